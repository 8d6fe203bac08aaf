package com.leon.channel.helper;

import android.content.Context;

import java.io.IOException;
import java.util.zip.ZipFile;

/**
 * Stand-in for the channel reader (ChannelReaderUtil), which no registry serves. b reads the
 * channel written into the installed APK, here its zip comment; null when there is none.
 */
public class a {
    public static String b(Context context) {
        String apk = context.getApplicationInfo().sourceDir;
        if (apk == null) return null;
        try (ZipFile zip = new ZipFile(apk)) {
            String comment = zip.getComment();
            return comment == null || comment.trim().isEmpty() ? null : comment.trim();
        } catch (IOException e) {
            return null;
        }
    }
}
