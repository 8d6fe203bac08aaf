/*
 * Uploads crash reports in the background. doInBackground reads the crash log file and splits it
 * into entries at CoreCrashManager.CRASH_END_SYMBOL. formatContent turns each non-blank entry into
 * an ApmExceptionBean, adding time, user and device details from getInfo and a one-line title from
 * getTitle. uploadError serializes the bean with Gson, and requestBegin posts it asynchronously
 * through the Retrofit ApmApi built in the constructor. The crash file is deleted after any
 * successful response. Nothing is sent unless type is 0 and appId is non-empty.
 */
package com.dortania.newcore.apm;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.dortania.core.cores.utils.CoreCrashManager;
import com.dortania.core.cores.utils.CoreDeviceUtil;
import com.dortania.core.cores.utils.CoreFileUtil;
import com.dortania.core.cores.utils.CorePersistenceUtil;
import com.dortania.core.cores.utils.LogUtil;

import consumer.ttpc.com.httpmodule.config.HttpConfig;
import consumer.ttpc.com.httpmodule.converterfactory.SSLSocketFactoryCompat;
import consumer.ttpc.com.httpmodule.utils.HttpCoreUtils;
import consumer.ttpc.com.httpmodule.utils.HttpDns;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

import rx.schedulers.Schedulers;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;
import okhttp3.internal.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApmReportTask extends AsyncTask{


    /**
     * Only 0 triggers the crash-file upload in doInBackground; any other value makes the task do
     * nothing.
     */
    private int type = 0;

    /**
     * Sent as the appid field of every request; when it is empty, uploadError sends nothing.
     */
    private String appId;

    /**
     * Read only in the constructor, so a new value affects only tasks built afterwards.
     */
    public static String API_URL = "https://reports.example" ;

    private Context mContext;

    private ApmApi apmApiEx;

    private Retrofit retrofit;

    /**
     * Builds the Retrofit client eagerly, so each task has its own OkHttp client and ApmApi proxy.
     * Keeping the application context means the task holds no reference to an Activity that may
     * have been passed in.
     */
    public ApmReportTask(Context context, String appId, int type){
        mContext = context.getApplicationContext();
        this.appId = appId;
        this.type = type;

        retrofit = new Retrofit.Builder()
                .baseUrl(HttpConfig.resolve(API_URL))
                .client(initOkHttpClient()) //配置OkHttp
                .addConverterFactory(GsonConverterFactory.create()) //请求结果转换
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io())) //配置rx
                .build();
        apmApiEx = retrofit.create(ApmApi.class);

    }

    /**
     * Wraps one crash entry: the full text goes into error, the first line or first 100 characters
     * go into msg, and info comes from getInfo. Any exception returns null, and doInBackground
     * skips null results.
     */
    private ApmExceptionBean formatContent(String content){
        try {
            ApmExceptionBean bean = new ApmExceptionBean();
            ApmExceptionItemBean itemBean = new ApmExceptionItemBean();
            itemBean.error = content;
            itemBean.msg = getTitle(content);
            bean.info = getInfo(mContext);
            bean.guid = HttpConfig.getUuUserId();
            // uid is always sent blank; the user id travels only inside the info string.
            bean.uid = "";
            bean.error = itemBean;
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds one string from the local time, both user ids, the stored phone number and device and
     * version details. A missing phoneNumber is concatenated as the text null, and the result is
     * also written to the error log.
     */
    private String getInfo(Context context) {
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        String dateStr = df.format(date);// new Date()为获取当前系统时间
        String phoneInfo = CoreDeviceUtil.getMobileInfoFix(";");
        String versionInfo = CoreDeviceUtil.getVersionInfo(context);
        String uid = HttpConfig.getTtpUid();
        String uuUserId = HttpConfig.getUuUserId();
        Object phone = CorePersistenceUtil.getObject("phoneNumber");
        String info = dateStr + " " + "UUID: " + uuUserId + " userId: " + uid + " phone: " + phone + "\n"
                + " phoneInfo: " + versionInfo
                + ";" + phoneInfo;
        Log.e("ApmReportTaskEx", " exception info :" + info);
        return info;
    }

    /**
     * Joins selected Build fields as KEY=value pairs separated by semicolons, such as
     * BOARD=a;BOOTLOADER=b. If an exception occurs, the pairs appended so far are returned.
     */
    public static String getMobileInfoFix() {
        StringBuffer sb = new StringBuffer();
        String SEPARATOR = ";";
        try {
            sb.append("BOARD=" + android.os.Build.BOARD);
            sb.append(SEPARATOR + "BOOTLOADER=" + android.os.Build.BOOTLOADER);
            sb.append(SEPARATOR + "BRAND=" + android.os.Build.BRAND);
            sb.append(SEPARATOR + "MODEL=" + android.os.Build.MODEL);
            sb.append(SEPARATOR + "CPU_ABI=" + android.os.Build.CPU_ABI);
            sb.append(SEPARATOR + "CPU_ABI2=" + android.os.Build.CPU_ABI2);
            sb.append(SEPARATOR + "PRODUCT=" + android.os.Build.PRODUCT);
            sb.append(SEPARATOR + "DISPLAY=" + android.os.Build.DISPLAY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Returns the text before the first newline or, when there is no newline, at most the first
     * 100 characters. A trace starting with NullPointerException and a newline yields
     * NullPointerException, while a first line longer than 100 characters is kept whole.
     */
    private String getTitle(String content) {
        int pos = content.indexOf("\n");

        if(pos == -1) {
            if(content.length() > 100) {
                return content.substring(0, 100);
            }
            else {
                return content;
            }
        } else {
            return content.substring(0, pos);
        }
    }

    /**
     * The read timeout is the configured connect timeout plus 5 seconds. DNS goes through HttpDns,
     * and TLS goes through SSLSocketFactoryCompat with the trust manager from HttpCoreUtils.
     */
    private OkHttpClient initOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(HttpConfig.getTimeOut(), TimeUnit.SECONDS)
                .readTimeout(HttpConfig.getTimeOut() + 5, TimeUnit.SECONDS)
                .dns(new HttpDns());

        X509TrustManager trustManager = HttpCoreUtils.getX509TrustManager();
        builder.sslSocketFactory(new SSLSocketFactoryCompat(trustManager), trustManager);
        CipherSuite[] cipherSuites = new CipherSuite[]{
                CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384,
                CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,
                CipherSuite.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256,
                CipherSuite.TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256,
                CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA,
                CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA,
                CipherSuite.TLS_RSA_WITH_AES_128_GCM_SHA256,
                CipherSuite.TLS_RSA_WITH_AES_256_GCM_SHA384,
                CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA,
                CipherSuite.TLS_RSA_WITH_AES_256_CBC_SHA,
                CipherSuite.TLS_RSA_WITH_3DES_EDE_CBC_SHA,
                CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA,
                CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA
        };
        // Two connection specs are set: TLS 1.2, 1.1 or 1.0 limited to the cipher suites above,
        // and CLEARTEXT, so a plain http base URL also connects.
        builder.connectionSpecs(Util.immutableList(new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                .tlsVersions(TlsVersion.TLS_1_2,TlsVersion.TLS_1_1,TlsVersion.TLS_1_0)
                .cipherSuites(cipherSuites).build(),ConnectionSpec.CLEARTEXT));


        // Registered with addInterceptor, so it runs once per call rather than once per network
        // attempt.
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
        builder.addInterceptor(loggingInterceptor);
        return builder.build();
    }

    /**
     * Posts the content and appid as a map through ApmApi.addExceptionEx; enqueue returns at once
     * and the outcome arrives in the callback.
     */
    private void requestBegin(String content) {
        Map<String, String> map= new HashMap<>();
        map.put("content",content);
        map.put("appid",appId);

        apmApiEx.addExceptionEx(map).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // On a successful response the whole crash file is deleted, not only the entry
                // just sent, and the result of the deletion is logged.
                if (response.isSuccessful())
                    LogUtil.e("ApmReportTaskEx", "--crash file deleted--" + CoreFileUtil.deleteFile(CoreFileUtil.LOG_FILE_FOR_CRASH_REPORT));
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A failure is only logged and leaves the crash file in place.
                if(t != null) {
                    LogUtil.e("ApmReportTaskEx", "--crash upload error--" + t.getMessage());
                    t.printStackTrace();
                }
                else {
                    LogUtil.e("ApmReportTaskEx", "--crash upload error--");
                }
            }

        });

    }

    /**
     * Skips the upload when appId is empty; a Gson failure is logged and that entry is dropped.
     */
    private void uploadError(ApmExceptionBean bean){
        if(!TextUtils.isEmpty(appId)) {
            try {
                String jsonStr = new Gson().toJson(bean);
                requestBegin(jsonStr);
            } catch (Exception e) {
                LogUtil.e("ApmReportTaskEx", "--gson.toJson error--");
                e.printStackTrace();
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        try {
            // A null crash file or a non-zero type ends the task without doing any work.
            if(CoreFileUtil.LOG_FILE_FOR_CRASH_REPORT != null && type == 0) {
                LogUtil.e("--crash file name--", CoreFileUtil.LOG_FILE_FOR_CRASH_REPORT.getName());
                LogUtil.e("--crash file path--", CoreFileUtil.LOG_FILE_FOR_CRASH_REPORT.getAbsolutePath());

                if(CoreFileUtil.LOG_FILE_FOR_CRASH_REPORT.exists()) {
                    String crashString = CoreFileUtil.readFileByLinesWithEndSymbol(CoreFileUtil.LOG_FILE_FOR_CRASH_REPORT);

                    if(!TextUtils.isEmpty(crashString)) {
                        // String.split treats CRASH_END_SYMBOL as a regular expression and drops
                        // trailing empty strings.
                        String[] texts = crashString.split(CoreCrashManager.CRASH_END_SYMBOL);

                        if(texts != null) {
                            for(int i = 0; i < texts.length; i++) {
                                String text = texts[i];

                                // Pieces that are empty or a lone newline carry no crash text and
                                // are skipped; every other piece becomes one upload.
                                if(TextUtils.isEmpty(text)) {
                                    continue;
                                } 
                                else {
                                    if("\n".equals(text)) {
                                        continue;
                                    }
                                    else {
                                        ApmExceptionBean bean = formatContent(text);
                                        if(bean != null) {
                                            uploadError(bean);
                                        }
                                    }
                                }
                        
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            LogUtil.e("ApmReportTaskEx", "--doInBackgrounderror--");
            e.printStackTrace();
        }
        return null;
    }


}
