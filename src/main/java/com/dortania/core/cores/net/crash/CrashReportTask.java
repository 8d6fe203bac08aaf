/*
 * Uploads stored crash and server log files to a remote log endpoint from a background AsyncTask.
 * The constructors fill in a built-in URL and host whenever the ones passed in are empty.
 * doInBackground handles the two static files in CoreFileUtil one after the other. For each file
 * that is set and exists, it reads the text, builds a form map, and posts it through
 * ConnectUtil.postForHostUrl. It deletes the file only when that post returns true.
 */
package com.dortania.core.cores.net.crash;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.dortania.core.cores.net.ConnectUtil;
import com.dortania.core.cores.utils.CoreDeviceUtil;
import com.dortania.core.cores.utils.CoreFileUtil;
import com.dortania.core.cores.utils.LogUtil;

import java.io.File;
import java.util.HashMap;

/**
 * Description: 上传异常日志
 */
public class CrashReportTask extends AsyncTask{

    private String mUrl;
    private Context mContext;
    private HashMap<String, String> maps;
    private String mAppName;
    private String mHost;
    /**
     * Sent as the "isServer" field of the crash upload only; the four-argument constructor leaves
     * it empty.
     */
    private String isServer="";

    public CrashReportTask(Context mContext, String mAppName, String mUrl, String mHost) {
        this.mContext = mContext;
        this.mUrl = mUrl;
        this.mAppName = mAppName;
        this.mHost = mHost;
        // Null or empty URL and host fall back to the built-in defaults, so the post always has a
        // target.
        if (TextUtils.isEmpty(mUrl)) {
            this.mUrl = "http://api.logservice.example/logappapi/add";
        }
        if (TextUtils.isEmpty(mHost)) {
            this.mHost = "logapp.logservice.example";
        }
    }

    /**
     * Same as the other constructor, but also sets isServer; the server-file upload ignores it and
     * always sends "1".
     */
    public CrashReportTask(Context mContext, String mAppName, String mUrl, String mHost, String isServer) {
        this.mContext = mContext;
        this.mUrl = mUrl;
        this.mAppName = mAppName;
        this.mHost = mHost;
        if (TextUtils.isEmpty(mUrl)) {
            this.mUrl = "http://api.logservice.example/logappapi/add";
        }
        if (TextUtils.isEmpty(mHost)) {
            this.mHost = "logapp.logservice.example";
        }
        this.isServer = isServer;
    }



    /**
     * Uploads run when LogUtil.getLogType() is false, or when getExceptionType() is true;
     * otherwise nothing is read or sent.
     */
    @Override
    protected Object doInBackground(Object[] params) {
        // 非调试模式下, 上传异常日志
        if (!LogUtil.getLogType() || LogUtil.getExceptionType()) {

            if (CoreFileUtil.LOG_FILE_FOR_CRASH_REPORT != null) {
                LogUtil.e("--crash file name--", CoreFileUtil.LOG_FILE_FOR_CRASH_REPORT.getName());
                LogUtil.e("--crash file path--", CoreFileUtil.LOG_FILE_FOR_CRASH_REPORT.getAbsolutePath());
                if (CoreFileUtil.LOG_FILE_FOR_CRASH_REPORT.exists()) {
                    String log = CoreFileUtil.readFileByLines(CoreFileUtil.LOG_FILE_FOR_CRASH_REPORT);
                    // The maps field is replaced for each upload, so the server upload never
                    // carries crash-file entries.
                    maps = new HashMap<>();
                    maps.put("app", mAppName);
                    maps.put("isServer", isServer);
                    maps.put("version", CoreDeviceUtil.getVersionAll(mContext));
                    maps.put("type", "Android");
                    maps.put("content", log);
                    // A false result keeps the file on disk, so the same content is sent again by
                    // a later run.
                    boolean userState = ConnectUtil.postForHostUrl(mUrl, mHost, maps);
                    if (userState) {
                        boolean isDeleted = CoreFileUtil.deleteFile(CoreFileUtil.LOG_FILE_FOR_CRASH_REPORT);
                        LogUtil.e("--crash file deleted--", isDeleted);
                    } else {
                        LogUtil.e("--crash file not deleted--", "");
                    }
                }
            }
            if (CoreFileUtil.LOG_FILE_FOR_SERVER_REPORT != null) {
                LogUtil.e("--server file name--", CoreFileUtil.LOG_FILE_FOR_SERVER_REPORT.getName());
                LogUtil.e("--server file path--", CoreFileUtil.LOG_FILE_FOR_SERVER_REPORT.getAbsolutePath());
                if (CoreFileUtil.LOG_FILE_FOR_SERVER_REPORT.exists()) {
                    String log = CoreFileUtil.readFileByLines(CoreFileUtil.LOG_FILE_FOR_SERVER_REPORT);
                    maps = new HashMap<>();
                    maps.put("app", mAppName);
                    // The server file is always tagged "1", whatever isServer holds.
                    maps.put("isServer", "1");
                    maps.put("version", CoreDeviceUtil.getVersionAll(mContext));
                    maps.put("type", "Android");
                    maps.put("content", log);
                    boolean userState = ConnectUtil.postForHostUrl(mUrl, mHost, maps);
                    if (userState) {
                        boolean isDeleted = CoreFileUtil.deleteFile(CoreFileUtil.LOG_FILE_FOR_SERVER_REPORT);
                        LogUtil.e("--server file deleted--", isDeleted);
                    } else {
                        LogUtil.e("--server file not deleted--", "");
                    }
                }
            }

        }
        // No result is produced, so onPostExecute receives null.
        return null;
    }
}
