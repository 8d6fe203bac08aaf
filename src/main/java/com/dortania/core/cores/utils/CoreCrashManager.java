/*
 * Writes stack traces, strings or Gson-serialized objects to a log file, each stamped with a time
 * and written with CRASH_END_SYMBOL through CoreFileUtil. getInstance builds the single instance
 * from the application context. Its constructor resolves the log file, saves the previous default
 * uncaught-exception handler and installs itself in its place. On an uncaught exception it records
 * the trace and then forwards to the saved handler.
 */
package com.dortania.core.cores.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.File;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 记录服务型警底层日志的管理类
 */
public class CoreCrashManager implements Thread.UncaughtExceptionHandler {

    /**
     * Passed to CoreFileUtil with every record written by this class.
     */
    public static String CRASH_END_SYMBOL = "------<applog_carsh_br>-------";
    private static final String TAG = "<<CrashCatch>>";
    private static CoreCrashManager instance;
    /**
     * 400 * 1024 = 409600 bytes.
     */
    public static final int MEMORY_LOG_FILE_MAX_SIZE = 400 * 1024;
    private static Context context;
    // 用于格式化日期
    private SimpleDateFormat myLogSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private File crashLogFile;
    private OutputStreamWriter writer;
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private File file;

    /** 保证只有一个CrashHandler实例 */
    private CoreCrashManager(Context context) {
        this.context = context;
        init(context);
        // The previous handler must be read before installing this one, or mDefaultHandler would
        // point back to this object.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    private String addTime(String message) {
        // hh is a 12-hour field with no AM/PM marker, so 13:05:07.250 prints as 01:05:07.250.
        SimpleDateFormat sdt = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss.SSS");
        String generateDate = sdt.format(new Date(System.currentTimeMillis()));
        return generateDate + " " + message;
    }

    /** 获取CrashHandler实例 ,单例模式 */
    public static CoreCrashManager getInstance(Context context) {
        // Only the first call's context is used; later contexts are ignored once the instance
        // exists.
        if (instance == null) {
            synchronized (CoreCrashManager.class) {
                if (instance == null) {
                    instance = new CoreCrashManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private void init(Context context) {
        // Every record method writes to this file, resolved once per instance.
        crashLogFile = CoreFileUtil.createAllLogDirAccordingAppName(context);
    }

    /**
     * 获取错误日志为字符串.
     */
    public String getErrorInfo(Throwable throwable) {
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        // printStackTrace also prints the chain of causes, so the string holds the full trace.
        throwable.printStackTrace(pw);
        pw.close();
        return writer.toString();
    }

    /**
     * 
     *
     * @Description: 往Log文件记录string信息
     */
    public void recordLogServiceLog(Throwable throwable) {
        String message = getErrorInfo(throwable);
        CoreFileUtil.writeFileToPathNoTime(crashLogFile, addTime(message), CRASH_END_SYMBOL);
    }

    /**
     * 当UncaughtException发生时会转入该重写的方法来处理
     */
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // A failure while writing is caught, so the saved handler below still receives the
        // exception.
        try {
            recordLogServiceLog(throwable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mDefaultHandler.uncaughtException(thread, throwable);
    }

    /**
     * 
     *
     * @Description: 往Log文件记录object对象信息
     */
    public void recordLogServiceLog(Object object) {

        if (object != null) {
            // A null object is skipped; any other object is written as its Gson JSON form.
            String message = new Gson().toJson(object);
            CoreFileUtil.writeFileToPathNoTime(crashLogFile, addTime(message), CRASH_END_SYMBOL);
        }
    }

    /**
     * 
     *
     * @Description: 往Log文件记录string信息
     */
    public void recordLogServiceLog(String message) {

        // Null or empty messages are skipped.
        if (!TextUtils.isEmpty(message)) {
            CoreFileUtil.writeFileToPathNoTime(crashLogFile, addTime(message), CRASH_END_SYMBOL);
        }
    }

}
