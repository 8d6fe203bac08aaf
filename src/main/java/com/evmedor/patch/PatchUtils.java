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

    static {
        // The library loads when this class initializes; if it is absent, every use of the class
        // fails, including the version and path helpers.
        System.loadLibrary("ApkPatch");
    }

    /**
     * Native merge of a patch into the old APK, producing newApkPath; the meaning of the returned
     * int is defined natively.
     */
    public static native int patch(String oldApkPath,String newApkPath,String patchPath);

    /**
     * 获取当前应用版本名称
     */
    public static String getVersionName(Context context){
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info != null) {
                String ver = info.versionName;
                return ver;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 获取当前应用安装包路径
     */
    public static String getApkPath(Context context){
        PackageManager localPackageManager = context.getPackageManager();
        try {
            String pkgName = context.getPackageName();
            if (localPackageManager != null) {
                PackageInfo info = localPackageManager.getPackageInfo(pkgName, 0);
                if (info != null) {
                    ApplicationInfo appinfo = info.applicationInfo;
                    if (appinfo != null) {
                        String sourceDir = appinfo.sourceDir;
                        // Returns null if the info is for a different package than the one
                        // requested.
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
