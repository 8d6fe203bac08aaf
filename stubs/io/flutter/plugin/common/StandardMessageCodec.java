package io.flutter.plugin.common;

/**
 * Stand-in for Flutter's standard codec: the stand-in messenger passes objects as they are, so the
 * codec only names the encoding a channel asks for.
 */
public final class StandardMessageCodec {
    /**
     * Has no encode or decode methods, unlike Flutter's codec.
     */
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();

    private StandardMessageCodec() {
    }
}
