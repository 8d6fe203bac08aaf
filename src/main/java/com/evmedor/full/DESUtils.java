/*
 * Holds one decoding entry point, which throws UnsupportedOperationException for every input,
 * including null.
 */
package com.evmedor.full;

public class DESUtils {
    /**
     * Decrypts text the app ships hidden from a reader. Its key and algorithm are not part of this
     * source, so no decoder is written: the call fails, and callers answer as when the text can't be
     * read.
     */
    public static String decryptDESwithBase64(String text) {
        throw new UnsupportedOperationException("hidden text is not decoded in this build");
    }
}
