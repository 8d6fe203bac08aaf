/*
 * Keeps two log files in a log folder under the app's private files directory and appends to or
 * reads them line by line. createAllLogDirAccordingAppName must run first, because until then both
 * static file fields are null and a write to them silently does nothing. Writes are synchronized,
 * so records written through this class from several threads never interleave.
 */
package com.dortania.core.cores.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * The app's log files (crash log, server log) under its files folder, and small file helpers.
 */
public class CoreFileUtil {
    /**
     * Null until createAllLogDirAccordingAppName sets them; every caller shares the same two File
     * objects.
     */
    public static File LOG_FILE_FOR_CRASH_REPORT;
    public static File LOG_FILE_FOR_SERVER_REPORT;

    /** Creates the log folder and returns the crash log file. */
    public static File createAllLogDirAccordingAppName(Context context) {
        File dir = new File(context.getFilesDir(), "log");
        // The boolean result is ignored, so an existing folder is fine; the log files themselves
        // appear only on the first write.
        dir.mkdirs();
        LOG_FILE_FOR_CRASH_REPORT = new File(dir, "crash.log");
        LOG_FILE_FOR_SERVER_REPORT = new File(dir, "server.log");
        return LOG_FILE_FOR_CRASH_REPORT;
    }

    public static String getDataBasePath(Context context) {
        return context.getApplicationInfo().dataDir + "/databases";
    }

    /** Appends the message and the end symbol as one record. */
    public static synchronized void writeFileToPathNoTime(File file, String message, String endSymbol) {
        if (file == null) return;
        file.getParentFile().mkdirs();
        // Append mode keeps earlier records, and UTF-8 matches what readFileByLines uses to read
        // them back.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            writer.write(message);
            writer.write(endSymbol == null ? "" : endSymbol);
            writer.write("\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String readFileByLines(File file) {
        StringBuilder out = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) out.append(line).append('\n');
        } catch (IOException e) {
            // A missing or unreadable file gives null rather than empty text, so callers must
            // check for null.
            return null;
        }
        return out.toString();
    }

    /** The records of the file, each line kept with its line break. */
    public static String readFileByLinesWithEndSymbol(File file) {
        return readFileByLines(file);
    }

    public static boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }
}
