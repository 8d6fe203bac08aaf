/*
 * Drives an app-update dialog through data binding: it holds observable fields for the version
 * text, progress and pause state, and exposes click commands that start, pause, resume or close an
 * update download. When a usable patch exists, download() fetches the patch and merges it with the
 * installed APK on an IO thread, checking SHA-1. A failure marks downloadPatchFailed so later
 * attempts fetch the whole APK. The single task field is shared by both paths and resumed or
 * rebuilt depending on whether it was cleared. If the result cannot be verified, the download URL
 * is opened in the system browser.
 */
package com.dortania.newcore.version.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.dortania.core.cores.utils.CoreToast;
import com.dortania.newcore.binding.command.ReplyCommand;
import com.dortania.newcore.patchmanager.base.CommonApplicationLike;
import com.dortania.newcore.patchmanager.util.Utils;
import com.dortania.newcore.version.VersionHelper;
import com.dortania.newcore.version.model.ApkPatch;
import com.dortania.newcore.version.notify.NotifycationHelper;
import com.dortania.newcore.version.view.CircleProgressView;
import com.evmedor.patch.FileDigest;
import com.evmedor.patch.PatchUtils;

import java.io.File;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UpdateFragmentVm {


    public ObservableField<String> versionName= new ObservableField<String>();

    public ObservableField<String> content = new ObservableField<String>();

    public ObservableBoolean isNormalType = new ObservableBoolean(true);

    public ObservableBoolean isPause = new ObservableBoolean(false);

    public ObservableBoolean isDownloadSuccess = new ObservableBoolean(false);

    public ObservableBoolean isMust = new ObservableBoolean(false);

    /**
     * Progress from 0 to 100; the patch path fills only 0–60, and the whole-APK path never lowers
     * a value already shown.
     */
    public ObservableInt  percent = new ObservableInt();

    /**
     * Downloaded and total sizes in whole megabytes, truncated, e.g. 5,242,880 bytes gives 5.
     */
    public ObservableInt  currentSize = new ObservableInt();

    public ObservableInt  totleSize = new ObservableInt();

    /**
     * Set to null on close so observers of this LiveData can dismiss the dialog.
     */
    public MutableLiveData close = new MutableLiveData();

    private String TAG  ="UpdateFragmentVm";


    /**
     * One download at a time; a non-null task is re-enqueued to resume, and a null one makes the
     * next download build a fresh task.
     */
    private DownloadTask task;

    private String downloadUrl;
    private String fileDir;

    private String filePath;

    private String downloadPath;

    private int logoId;
    private String channel;
    private ApkPatch apkPatch;
    private String sha1;
    private NotifycationHelper notifycationHelper;

    private VersionHelper.OnUpdateListener onUpdateListener;

    /**
     * Once true, download() skips the patch path for the rest of this view model's life.
     */
    private boolean downloadPatchFailed;

    private String fileName;
    private String downloadName;
    private String patchName;

    /**
     * isMust is true only when suggestionLevel equals VersionHelper.LEVEL_MUST.
     */
    public UpdateFragmentVm(String downloadUrl, String fileDir, int logoId, String versionName, String content, int suggestionLevel, String sha1, String channel, ApkPatch apkPatch, VersionHelper.OnUpdateListener onUpdateListener) {
        this.downloadUrl  =downloadUrl;
        this.fileDir = fileDir;
        this.logoId = logoId;
        this.channel = channel;
        this.apkPatch = apkPatch;
        this.sha1 = sha1;
        this.versionName.set(versionName);
        this.content.set(content);
        this.isMust.set(suggestionLevel==VersionHelper.LEVEL_MUST);
        this.onUpdateListener = onUpdateListener;
        fileName = Utils.getAppName(VersionHelper.applicationContext) +"_"+ this.versionName.get()+".apk";
        // The whole APK downloads under this MD5-derived name and is renamed to fileName only when
        // complete, so a file at filePath means an earlier download finished.
        downloadName = Util.md5(fileName);


        // Joins fileDir with both names whether or not it already ends in a slash.
        if(fileDir.endsWith("/")) {
            this.filePath = fileDir+fileName;
            this.downloadPath = fileDir + downloadName;
        }else {
            this.filePath = fileDir + "/" + fileName;
            this.downloadPath = fileDir + "/" + downloadName;
        }

        //文件是否存在
        isDownloadSuccess.set(new File(filePath).exists());


        // notifycationHelper receives filePath, the same final path that the merged or renamed APK
        // is written to.
        notifycationHelper = new NotifycationHelper(logoId,filePath);
    }

    //下载逻辑
    public ReplyCommand updateCilck = new ReplyCommand<>(() -> {

        // Any click leaves the initial layout, whatever branch follows.
        isNormalType.set(false);
        if(isDownloadSuccess.get()){
            //下载成功
            if(isApkIllegal()){
                startDownSystem();
                return;
            }
            notifycationHelper.downloadSuccess();
        }else{
            //下载逻辑
            download();
        }
    });

    //关闭逻辑
    public ReplyCommand closeClick = new ReplyCommand<>(() -> {
        // MutableLiveData.setValue must run on the main thread, which holds for click commands.
        close.setValue(null);
        if(onUpdateListener!=null) {
            onUpdateListener.onClose();
        }
        if(task!=null) {
            // Cancelling and clearing the task means reopening the dialog starts a new task
            // instead of resuming this one.
            task.cancel();
            task = null;
        }
    });



    //暂停下载逻辑
    public ReplyCommand progressClick = new ReplyCommand<>(() -> {
        //如果下载完成，直接安装
        if(!isDownloadSuccess.get()){
            //如果已经暂停 再次点击二开始下载
            if(isPause.get()){
                download();
            }else {
                //否则暂停下载
                if(task!=null) {
                    task.cancel();
                }
            }
            // The flag flips after the action. Cancel callbacks also set it to true, so both paths
            // agree on the paused state.
            isPause.set(!isPause.get());
        }else{
            if(isApkIllegal()){
                startDownSystem();
                return;
            }
            notifycationHelper.downloadSuccess();
        }

    });


    /**
     * 是否有可用的补丁包
     */
    private boolean checkApkPatch(){
        // Without patch data only the whole APK can be downloaded.
        if (apkPatch == null) {
            return false;
        }
        //渠道相同、本地版本与targetVersion匹配、源apk路径存在、补丁路径存在，新包sha1存在
        return TextUtils.equals(channel, apkPatch.getTargetChannel())
                && TextUtils.equals(apkPatch.getTargetVersion(), PatchUtils.getVersionName(VersionHelper.applicationContext))
                && !TextUtils.isEmpty(PatchUtils.getApkPath(VersionHelper.applicationContext))
                && !TextUtils.isEmpty(apkPatch.getPatchUrl())
                && !TextUtils.isEmpty(sha1);

    }

    /**
     * 下载补丁包，与本地安装的apk合成为完整包，并校验SHA-1
     */
    private void downPatchApk(){
        if(task==null) {
            // A leftover patch from an earlier run is deleted before building the task so it is
            // never reused, and setPassIfAlreadyCompleted(false) forces a real download.
            File patchFile = new File(fileDir,"outPatch.patch");
            if(patchFile.exists()){
                patchFile.delete();
            }
            DownloadTask.Builder builder =  new DownloadTask.Builder(apkPatch.getPatchUrl(), new File(fileDir));
            builder.setFilename("outPatch.patch");
            // Progress callbacks come at most every 30 ms.
            builder.setMinIntervalMillisCallbackProcess(30);
            builder.setPassIfAlreadyCompleted(false);
            task = builder.build();
        }
        task.enqueue(new DownloadListener1() {
            @Override
            public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model info) {
            }

            @Override
            public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long total) {
                totleSize.set((int) ((total / 1024f)/1024));
            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, long total) {
                if(total>0) {
                    // Scaled to 60 percent, e.g. half the patch bytes gives 0.6 × 0.5 × 100 = 30.
                    percent.set((int) (0.6f * (currentOffset / (float) total) * 100));
                    currentSize.set((int) ((currentOffset / 1024f)/1024));
                    notifycationHelper.setDownLoadAppProgress(percent.get());
                }

            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
                if(cause == EndCause.COMPLETED) {
                    currentSize.set(totleSize.get());
                     // Merging and hashing run on the IO scheduler and the result is handled on
                     // the main thread; null means failure.
                     Observable.just(new File(fileDir, "outPatch.patch").getAbsolutePath()).map(new Func1<String, String>() {
                        @Override
                        public String call(String s) {
                            String wholeApkPath = null;
                            try {
                                String apkPath = PatchUtils.getApkPath(VersionHelper.applicationContext);
                                if (!TextUtils.isEmpty(apkPath)) {
                                    // Writes the merged APK straight to filePath; only state 0, an
                                    // existing file and an exactly equal SHA-1 string produce a
                                    // path.
                                    int state = PatchUtils.patch(apkPath, filePath, s);
                                    Log.d(TAG, "patch result=" + state);
                                    if (state == 0 && new File(filePath).exists()) {
                                        //校验 Sha1 否则返回null
                                        String outSha1 = FileDigest.computeFileDigest(filePath, "SHA-1");
                                        Log.d(TAG, "patch getHash=" + outSha1 + " webMd5=" + sha1);
                                        if (TextUtils.equals(outSha1, sha1)) {
                                            wholeApkPath = filePath;
                                        }

                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                Log.e(TAG, "patch e=" + e);
                            }finally {
                                // The patch file is deleted in every case, so a retry always
                                // downloads it again.
                                new File(s).delete();

                            }
                            return wholeApkPath;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String path) {
                            if(path!=null) {
                                notifycationHelper.downloadSuccess();
                                if (onUpdateListener != null) {
                                    onUpdateListener.onSuccess();
                                }
                                isDownloadSuccess.set(true);
                                downloadPatchFailed = false;
                            }else{
                                // A failed merge switches to the whole APK immediately, with no
                                // user action.
                                downloadPatchFailed = true;
                                //合成失败，改为下载全量包
                                retryDownWholeApk();
                            }
                            }
                        }
                    );

                }else if(cause == EndCause.SAME_TASK_BUSY||cause ==  EndCause.FILE_BUSY){
                        // Another run of the same task or file is still active, so the download is
                        // shown as running.
                        isPause.set(false);
                }else if(cause ==  EndCause.CANCELED){
                         isPause.set(true);
                }else{
                    // Dropping the failed patch task lets the next click build a whole-APK task,
                    // because downloadPatchFailed now routes download() there.
                    if(UpdateFragmentVm.this.task!=null) {
                        UpdateFragmentVm.this.task.cancel();
                        UpdateFragmentVm.this.task = null;
                    }
                    //补丁包下载失败，标记本次不支持补丁
                    isPause.set(true);
                    downloadPatchFailed = true;
                }
            }

            @Override
            public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {

            }
        });
    }

    /**
     * 下载全量包
     */
    private void downWholeApk(){
        // When this runs after a patch failure, retryDownWholeApk has already cleared the patch
        // task, so this builds a task for downloadUrl.
        if(task==null) {
            DownloadTask.Builder builder =  new DownloadTask.Builder(downloadUrl, new File(fileDir));
            builder.setFilename(downloadName);
            builder.setMinIntervalMillisCallbackProcess(30);
            builder.setPassIfAlreadyCompleted(false);
            task = builder.build();
        }
        task.enqueue(new DownloadListener1() {
            @Override
            public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model info) {
            }

            @Override
            public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long total) {
                totleSize.set((int) ((total / 1024f)/1024));
            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, long total) {
                if(total>0) {
                    // Math.max keeps the bar from jumping back. After a patch attempt reached 60,
                    // it stays at 60 until the whole download passes 60 percent.
                    percent.set(Math.max(percent.get(),(int) (1f * (currentOffset / (float) total) * 100)));
                    currentSize.set(Math.max(currentSize.get(),(int) ((currentOffset / 1024f)/1024)));
                    notifycationHelper.setDownLoadAppProgress(percent.get());
                }

            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
                if(cause == EndCause.COMPLETED) {
                    File file = new File(downloadPath);
                    // The file is renamed before checking, so isApkIllegal hashes the file at
                    // filePath.
                    boolean renameResult = file.renameTo(new File(filePath));
                    currentSize.set(totleSize.get());
                        percent.set(100);
                        // A failed rename or a hash mismatch falls back to the browser instead of
                        // reporting success.
                        if(!renameResult||isApkIllegal()){
                            startDownSystem(); //走系统
                        }else {
                            if (onUpdateListener != null) {
                                onUpdateListener.onSuccess();
                            }
                            isDownloadSuccess.set(true);
                            notifycationHelper.downloadSuccess();
                        }

                }else if(cause == EndCause.SAME_TASK_BUSY||cause ==  EndCause.FILE_BUSY){
                    isPause.set(false);
                }else{
                    // A plain cancel usually has no realCause, so only real errors show a toast,
                    // notify the listener and cancel the notification; every other end shows
                    // paused.
                    if(realCause!=null) {
                        CoreToast.showToast("下载失败：" + realCause.getMessage());
                        if (onUpdateListener != null) {
                            onUpdateListener.onFailed(realCause);
                        }

                        notifycationHelper.cancle();

                    }
                    isPause.set(true);

                }
            }

            @Override
            public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {

            }
        });
    }

    private void download(){

        // The patch path is used only while its checks pass and no patch attempt has failed.
        if(!checkApkPatch()||downloadPatchFailed){
            //普通全量下载
            downWholeApk();
        }else{
            //增量包下载
            downPatchApk();
        }


    }

    /**
     * Returns true for a hash mismatch or any error while reading the file. With no sha1 the file
     * is never treated as illegal, since there is nothing to compare.
     */
    private boolean isApkIllegal(){
        if (TextUtils.isEmpty(sha1)){
            return false;
        }
        boolean matches = true;
        try {
            // Only the expected value is lowercased before the exact string comparison.
            matches = sha1.toLowerCase().equals(FileDigest.computeFileDigest(filePath, "SHA-1"));
        }catch (Exception e){
            e.printStackTrace();
            return true;
        }
        return !matches;
    }

    private void retryDownWholeApk(){
        // Cancels and clears the current task so downWholeApk builds a new one for the whole APK.
        if(task!=null) {
            task.cancel();
            task = null;
        }
        downWholeApk();
    }

    /**
     * Binds the layout attribute isPause on a CircleProgressView to its pause state.
     */
    @BindingAdapter(value = {"isPause"})
    public static void setPause(CircleProgressView progressBar, boolean isPause) {
        progressBar.setPause(isPause);
    }

    /**
     * Binds the layout attribute percent on a CircleProgressView to its drawn progress.
     */
    @BindingAdapter(value = {"percent"})
    public static void setPercent(CircleProgressView progressBar, int percent) {
        progressBar.setPercent(percent);
    }

    private void startDownSystem(){
        CoreToast.showToast("更新异常，将使用系统浏览器继续下载");
        // Always opens the whole-APK URL, even when the failure came from the patch path.
        Uri uri =Uri.parse(downloadUrl);
        Intent intent  = new Intent(Intent.ACTION_VIEW, uri);
        //从非Activity的Context启动需要NEW_TASK
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Uses the application context, which is why the NEW_TASK flag is set above.
        Context context = CommonApplicationLike.context;
        context.startActivity(intent);
    }



}
