/*
 * Holds static helpers for an incremental APK update. patch merges a patch file into the old APK
 * to write a new one. getVersionName and getApkPath read this app's own package info, so the
 * running APK can serve as the old input. Both getters print a NameNotFoundException and then
 * return a fallback.
 */
package com.evmedor.patch;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;

/**
 * 合并差分包工具类
 */
public class PatchUtils {

    /**
     * Merges a patch into the old APK, producing newApkPath; 0 means success. The native
     * libApkPatch is not shipped: LibApkPatch in stubs/ stands in for it.
     */
    public static int patch(String oldApkPath,String newApkPath,String patchPath) {
        // The three paths go through unchanged, and the status code comes straight from
        // LibApkPatch.
        return LibApkPatch.patch(oldApkPath, newApkPath, patchPath);
    }

    /**
     * 获取当前应用版本名称
     */
    public static String getVersionName(Context context){
        try {
            // Flags 0 ask only for basic package info, which is enough for versionName.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info != null) {
                String ver = info.versionName;
                return ver;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The empty string is returned when the package lookup fails or yields no info. A null
        // versionName is returned as null.
        return "";
    }

    /**
     * 获取当前应用安装包路径
     */
    public static String getApkPath(Context context){
        // Returns null unless every step succeeds: the manager, package info and application info
        // are present, the info's package name matches this app, and the APK file is readable.
        PackageManager localPackageManager = context.getPackageManager();
        try {
            String pkgName = context.getPackageName();
            if (localPackageManager != null) {
                PackageInfo info = localPackageManager.getPackageInfo(pkgName, 0);
                if (info != null) {
                    ApplicationInfo appinfo = info.applicationInfo;
                    if (appinfo != null) {
                        String sourceDir = appinfo.sourceDir;
                        // TextUtils.equals treats two nulls as equal, so a mismatch returns null
                        // before any file access.
                        if (!TextUtils.equals(info.packageName, pkgName)) {
                            return null;
                        }
                        File file=new File(sourceDir);
                        if(file.canRead()){
                            return sourceDir;
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
