/*
 * Reads a whole stream into memory and decodes it as UTF-8 text.
 */
package com.evmedor.full;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {
    /** Reads the stream to its end as UTF-8 text and closes it. */
    public static String readInputStream(InputStream inputStream) throws IOException {
        // try-with-resources closes the stream on a normal return and on IOException alike.
        try (InputStream in = inputStream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // read returns -1 only at the end; each chunk of up to 4096 bytes is appended in
            // order.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        }
    }
}
