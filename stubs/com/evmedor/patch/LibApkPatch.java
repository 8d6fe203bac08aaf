package com.evmedor.patch;

import io.sigpipe.jbsdiff.Patch;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the native libApkPatch that PatchUtils wrapped (not shipped): applies a bsdiff
 * patch to the old APK through jbsdiff. Returns 0 on success and -1 when the merge fails.
 */
public class LibApkPatch {
    public static int patch(String oldApkPath, String newApkPath, String patchPath) {
        try (OutputStream out = new FileOutputStream(newApkPath)) {
            Patch.patch(Files.readAllBytes(Paths.get(oldApkPath)), Files.readAllBytes(Paths.get(patchPath)), out);
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }
}
