/*
 * Answers whether permissions are missing: runtime permissions through checkSelfPermission, and
 * app ops through AppOpsManager.checkOp against this app's uid and package. Both list checks stop
 * at the first missing entry. hasRecordPermission is separate and probes the microphone by
 * actually starting a short recording.
 */
package com.dortania.widget.PermissionManager;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Process;

import androidx.core.content.ContextCompat;

/**
 * 2、运行时权限和操作时权限检查
 */
public class PermissionsChecker {

    // 应用上下文
    private final Context mContext;

    // 通过context，拿到于app的application，作为成员变量保存
    public PermissionsChecker(Context context) {
        // Keeping the application context means a checker does not hold on to the activity that
        // created it.
        this.mContext = context.getApplicationContext();
    }

    /**
     * 检查所有的运行时权限
     * @param permissions 待检查的运行时权限数组
     * @return true, 已经存在权限没有授权
     */
    public boolean lacksRunTimePermissions(String... permissions) {
        // Returns true at the first lacking permission; an empty list returns false.
        for(String permission : permissions){
            if (lacksRunTimePermission(permission)){
                return true;
            }
        }
        return false;
    }

    /**
     * 检查所有的操作时权限
     * @param permissions 待检查的操作时权限数组
     * @return true, 已经存在权限没有授权
     */
    public boolean lacksOpsPermissions(String... permissions){
        for(String permission : permissions){
            if (lacksOpsPermission(permission)){
                return true;
            }
        }
        return false;
    }

    // 判断单个运行时权限是否授权
    private boolean lacksRunTimePermission(String permission){
        // Only PERMISSION_DENIED counts as lacking.
        return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_DENIED;
    }

    // 判断操作时权限是否授权
    private boolean lacksOpsPermission(String permission) {
        try {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                AppOpsManager appOpsManager = (AppOpsManager) mContext.getSystemService(Context.APP_OPS_SERVICE);
                // MODE_IGNORED counts as lacking, and so does MODE_ERRORED, where checkOp throws a
                // SecurityException. Below M, or when checkOp throws anything else (for example
                // on an unknown op name), the permission is treated as present.
                return appOpsManager.checkOp(permission, Process.myUid(), mContext.getPackageName()) == AppOpsManager.MODE_IGNORED;
            }
        }catch (SecurityException e){
            return true;
        }catch (Exception ignored){

        }
        return false;
    }

    /**
     * Opens an 8000 Hz mono 16-bit recorder with the platform's minimum buffer size; any exception
     * while creating or starting it means no permission.
     */
    public static boolean hasRecordPermission() {
        final int sampleRate = 8000; // Hertz
        final int channel = AudioFormat.CHANNEL_IN_MONO;
        final int encoding = AudioFormat.ENCODING_PCM_16BIT;
        int recordSize = AudioRecord.getMinBufferSize(sampleRate, channel, encoding);
        // 640 bytes is 320 sixteen-bit samples, which is 40 ms of audio at 8000 Hz.
        int buffSize = 640;
        byte[] buffer = new byte[buffSize];
        AudioRecord audioRecord = null;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT,
                    sampleRate, channel, encoding, recordSize);
            audioRecord.startRecording();
        } catch (Exception ignored) {
            if (null != audioRecord) {
                audioRecord.release();
            }
            return false;
        }
        // A recorder that started without error but is not in the recording state still counts as
        // no permission.
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.stop();
            audioRecord.release();
            return false;
        } else {
            // read returns the byte count or a negative error code, and only a positive count
            // proves audio arrived; both outcomes stop and release the recorder.
            int readCount = audioRecord.read(buffer, 0, buffSize);
            if (readCount <= 0) {
                audioRecord.stop();
                audioRecord.release();
                return false;
            } else {
                audioRecord.stop();
                audioRecord.release();
                return true;
            }
        }
    }
}
