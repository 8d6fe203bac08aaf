/*
 * Shows a download progress notification and, when the download completes, launches the package
 * installer for the APK at path. The constructor runs initNotify, which sets up manager and
 * notification. On O and above it uses a low-importance channel and builderO; below O it uses a
 * custom RemoteViews layout that is posted at 0% right away. setDownLoadAppProgress updates
 * whichever form was built and treats Integer.MAX_VALUE as the completion signal. downloadSuccess
 * sends that signal, then asks for the install-unknown-apps permission on O and above.
 */
package com.dortania.newcore.version.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.dortania.core.R;
import com.dortania.core.cores.utils.LogUtil;
import com.dortania.newcore.version.VersionHelper;
import com.dortania.newcore.version.util.FileProvider7;

import java.io.File;

public class NotifycationHelper {
    private Notification.Builder builderO;
    private Notification notification;
    /**
     * Used as the notification id and, as the string "18", as the channel id, so every notify,
     * every cancel and the channel refer to the same entry.
     */
    private final int NOTIFICATION_ID = 18;
    private int logoId;
    private String path;
    private NotificationManager manager;
    private RemoteViews notifyView;

    public NotifycationHelper(int logoId, String path) {
        this.logoId = logoId;
        this.path = path;
        initNotify();
    }

    public void cancle(){
        // manager is set in the constructor, so this only guards against getSystemService
        // returning null.
        if (manager != null){
            manager.cancel(NOTIFICATION_ID);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private boolean isHasInstallPermissionWithO(){
        return VersionHelper.applicationContext.getPackageManager().canRequestPackageInstalls();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        // Settings are opened only while installs from this app are not allowed; the new-task flag
        // is needed because the activity is started from the application context rather than an
        // activity.
        if (!isHasInstallPermissionWithO()) {
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    Uri.parse("package:" + VersionHelper.applicationContext.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            VersionHelper.applicationContext.startActivity(intent);
        }
    }

    public void downloadSuccess(){
        // The MAX_VALUE signal runs the completion branch, which builds the install intent and so
        // starts the installer before the permission check below.
        setDownLoadAppProgress(Integer.MAX_VALUE);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (VersionHelper.applicationContext.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O) {
                    startInstallPermissionSettingActivity();
                }
            }
        }catch (Exception e){
            LogUtil.e("install","install e = " +e.getMessage());
        }
    }

    public void setDownLoadAppProgress(int progress)  {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            /*
        适配oreo,用内容文字和进度条展示进度
         */
            if (builderO != null) {
                // Integer.MAX_VALUE marks completion; any other value is treated as a percentage
                // out of 100.
                if (progress == Integer.MAX_VALUE) {
            /*
            下载完成，不再刷新进度，设置点击后消失，并设置安装的点击意图
             */
                    builderO.setContentText("下载完毕,请稍等.");
                    // Plain assignment replaces the FLAG_NO_CLEAR set in initNotify, so the entry
                    // becomes dismissable.
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    // Evaluating install() starts the installer immediately; the same intent then
                    // becomes the tap action, with FLAG_IMMUTABLE combined with
                    // FLAG_UPDATE_CURRENT for the PendingIntent.
                    notification.contentIntent = PendingIntent.getActivity(VersionHelper.applicationContext,0, install(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    manager.notify(NOTIFICATION_ID, notification);
                    manager.cancel(NOTIFICATION_ID);
                } else {
                    // For example, progress 42 gives text ending in "42%" and a bar at 42 of 100.
                    builderO.setContentText("已经下载进度 " + progress + "%");
                    builderO.setProgress(100, progress, false);
                    manager.notify(NOTIFICATION_ID, notification);
                }
            }
        }else {
            if (progress == Integer.MAX_VALUE){
                notification.flags=Notification.FLAG_AUTO_CANCEL;
                notification.contentView.setTextViewText(R.id.download_tv, "下载完成");
                notification.contentIntent = PendingIntent.getActivity(VersionHelper.applicationContext,0, install(), PendingIntent.FLAG_UPDATE_CURRENT);
                manager.notify(NOTIFICATION_ID,notification);
                manager.cancel(NOTIFICATION_ID);
            }else {
                notification.contentView.setTextViewText(R.id.progress_tv,progress +"%");
                notification.contentView.setProgressBar(R.id.progressbar_down,100,progress,false);
                manager.notify(NOTIFICATION_ID,notification);
            }
        }
    }

    // 安装应用
    private Intent install() {
        // Starts the installer for the file at path at once from the application context, then
        // returns the intent for reuse as the tap action; path must point to the finished
        // download.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        FileProvider7.setIntentDataAndType(VersionHelper.applicationContext,
                intent,
                "application/vnd.android.package-archive",
                new File(path),
                true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        VersionHelper.applicationContext.startActivity(intent);
        return intent;
    }

    //初始化通知栏,8.0以上有changnelId进行通知
    private void initNotify() {
        // The custom layout is only attached to the notification below O; on O and above the
        // builder's own title, text and progress are used.
        notifyView = new RemoteViews(VersionHelper.applicationContext.getPackageName(), R.layout.notify);
        notifyView.setImageViewResource(R.id.icon_iv, logoId);
        manager = (NotificationManager) VersionHelper.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
        builderO = new Notification.Builder(VersionHelper.applicationContext)
                .setAutoCancel(true)
                .setContentTitle("下载app")
                .setContentText("正在下载，请稍侯...")//设置手机通知栏上面的显示效果
                .setSmallIcon(logoId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0以上使用通知渠道
            // IMPORTANCE_LOW keeps progress updates silent; the channel must exist before a
            // notification naming it is posted.
            NotificationChannel channel = new NotificationChannel(String.valueOf(NOTIFICATION_ID), "app_download", NotificationManager.IMPORTANCE_LOW);
            channel.canBypassDnd();//可否绕过，请勿打扰模式
            channel.canShowBadge();//桌面launcher消息角标
            channel.enableLights(true);//是否可以有灯光呢
            channel.enableVibration(false);//是否可以震动
            channel.setLightColor(Color.RED);//指示灯
            channel.shouldShowLights();//是否可以闪光
            manager.createNotificationChannel(channel);
            builderO.setChannelId(String.valueOf(NOTIFICATION_ID));
            // On O and above nothing is posted here; the first setDownLoadAppProgress call posts
            // it.
            notification=builderO.build();
            notification.flags |= Notification.FLAG_NO_CLEAR;//通知不可被清除
        }else{
            notifyView.setProgressBar(R.id.progressbar_down,100,0,false);
            notifyView.setTextViewText(R.id.progress_tv,"0%");
            notifyView.setTextViewText(R.id.download_tv,"正在下载，请稍侯...");
            // The channel id passed here has no effect on these older versions, where channels do
            // not exist.
            NotificationCompat.Builder builder=new NotificationCompat.Builder(VersionHelper.applicationContext,String.valueOf(NOTIFICATION_ID));
            builder.setSmallIcon(logoId);
            builder.setCustomContentView(notifyView);
            notification=builder.build();
        //设置通知不可被清除
            notification.flags|= Notification.FLAG_NO_CLEAR;
            manager.notify(NOTIFICATION_ID,notification);
        }
    }
}
