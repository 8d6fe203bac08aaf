package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Flutter engine's messenger (no registry serves the embedding, and the engine is
 * not rebuilt). One messenger is one side of the link; {@link #connect()} gives the other side (the
 * Dart side for a plugin's messenger). Messages pass as objects, synchronously, with no codec.
 */
public class BinaryMessenger {
    private final Map<String, BasicMessageChannel.MessageHandler<Object>> handlers = new HashMap<>();
    /**
     * Until connect is called, a message reaches this messenger's own handlers, while Flutter's
     * messenger always reaches the Dart side.
     */
    private BinaryMessenger other = this;

    /** The messenger of the other side, linked to this one. */
    public BinaryMessenger connect() {
        BinaryMessenger side = new BinaryMessenger();
        side.other = this;
        other = side;
        return side;
    }

    void setMessageHandler(String channel, BasicMessageChannel.MessageHandler<Object> handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Hands the message to the other side's handler of the channel; with none, the reply is null. */
    void send(String channel, Object message, BasicMessageChannel.Reply<Object> reply) {
        BasicMessageChannel.MessageHandler<Object> handler = other.handlers.get(channel);
        if (handler != null) {
            handler.onMessage(message, reply);
        } else if (reply != null) {
            reply.reply(null);
        }
    }
}
