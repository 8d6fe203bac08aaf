package io.flutter.plugin.common;

/**
 * Stand-in for Flutter's MethodChannel: invokeMethod sends a call to the other side of the
 * messenger, whose handler answers it through a Result (success, error or not implemented).
 */
public class MethodChannel {
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /**
     * The callback must not be null here, since every reply calls it, unlike Flutter, which allows
     * a null callback.
     */
    public void invokeMethod(String method, Object arguments, final Result callback) {
        messenger.send(name, new MethodCall(method, arguments), reply -> {
            // The handler's answer travels as {"success", value}, {"error", code, message, details} or null.
            Object[] answer = (Object[]) reply;
            if (answer == null) {
                callback.notImplemented();
            } else if ("success".equals(answer[0])) {
                callback.success(answer[1]);
            } else {
                callback.error((String) answer[1], (String) answer[2], answer[3]);
            }
        });
    }

    public void setMethodCallHandler(final MethodCallHandler handler) {
        // A handler's exception reaches the invoking side here, unlike Flutter, which catches it
        // and replies with an error.
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) ->
                handler.onMethodCall((MethodCall) message, new Result() {
                    @Override
                    public void success(Object result) {
                        reply.reply(new Object[]{"success", result});
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        reply.reply(new Object[]{"error", errorCode, errorMessage, errorDetails});
                    }

                    @Override
                    public void notImplemented() {
                        reply.reply(null);
                    }
                }));
    }
}
