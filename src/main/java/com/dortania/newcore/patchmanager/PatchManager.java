/*
 * Downloads the patch on an OkHttp worker thread into the app's files directory, then hands the
 * file path to Tinker and opens PatchCueDialogActivity. The stored file's name is built from
 * appName and the uuid field, which startCheck reads, so setUUID has to be called before it.
 * initTinker is static and independent of any instance, and a second call does nothing once Tinker
 * is installed.
 */
package com.dortania.newcore.patchmanager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dortania.core.cores.utils.LogUtil;
import com.dortania.newcore.patchmanager.base.CommonApplicationLike;
import com.dortania.newcore.patchmanager.base.PatchCueDialogActivity;
import com.dortania.newcore.patchmanager.model.MobilePatch;
import com.evmedor.patch.FileDigest;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Hot patches through Tinker: initTinker installs it for the application; startCheck fetches a
 * patch offered for this app version, checks its MD5, hands it to Tinker and asks to restart.
 */
public class PatchManager {
    /**
     * One client is shared by every instance, so connections and threads are pooled across checks.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Activity activity;
    private final String appName;
    private String uuid;

    public PatchManager(Activity activity, String appName) {
        this.activity = activity;
        this.appName = appName;
    }

    /**
     * Returns the digest string from FileDigest, or null when computing it throws; a null digest
     * never equals a given patch MD5.
     */
    private static String md5(File file) {
        try {
            return FileDigest.computeFileDigest(file.getAbsolutePath(), "MD5");
        } catch (Exception e) {
            return null;
        }
    }

    /** Installs Tinker for the process once. */
    public static void initTinker(CommonApplicationLike applicationLike) {
        if (!Tinker.isTinkerInstalled()) {
            TinkerInstaller.install(applicationLike);
        }
    }

    public void setUUID(String uuid) {
        this.uuid = uuid;
    }

    public void startCheck(final MobilePatch patch) {
        if (activity == null || patch == null || TextUtils.isEmpty(patch.getPatchUrl())) return;
        // The target file is overwritten on each download; e.g. appName "App" and uuid "u1" give
        // App_u1.patch under the files directory.
        final File file = new File(activity.getFilesDir(), appName + "_" + uuid + ".patch");
        Request request;
        // Request.Builder.url throws IllegalArgumentException for a URL it cannot parse, and such
        // a patch is dropped with no callback.
        try {
            request = new Request.Builder().url(patch.getPatchUrl()).build();
        } catch (IllegalArgumentException e) {
            return;
        }
        // enqueue runs these callbacks on an OkHttp worker thread, not the main thread.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed download is only logged; no file reaches Tinker and no dialog opens.
                LogUtil.e("PatchManager", "download failed: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Streams the body to the file in 8 KB chunks. Both streams close before the
                // response does, and an IOException here leaves onResponse before the MD5 check
                // and install.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                } finally {
                    response.close();
                }
                // The MD5 check runs only when the patch names one, comparing without regard to
                // letter case; a mismatch deletes the file and stops.
                if (patch.getMd5() != null && !patch.getMd5().equalsIgnoreCase(md5(file))) {
                    file.delete();
                    return;
                }
                // Tinker receives only the path; the dialog that follows is started from this
                // worker thread, with the activity as context.
                TinkerInstaller.onReceiveUpgradePatch(activity.getApplicationContext(), file.getAbsolutePath());
                activity.startActivity(new Intent(activity, PatchCueDialogActivity.class));
            }
        });
    }
}
