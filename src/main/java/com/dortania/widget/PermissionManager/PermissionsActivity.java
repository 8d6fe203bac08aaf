/*
 * Runs a runtime-permission flow for a caller and reports PERMISSIONS_GRANTED or
 * PERMISSIONS_DENIED through its activity result. Callers launch it through the static
 * startActivityForResult helpers, which put the runtime list, the app-op list and an optional
 * denial message into the intent. Each onResume checks runtime permissions first, requesting any
 * that are missing, then checks app ops, and only then runs a final grant check. Any failure shows
 * a non-cancelable dialog that either exits with PERMISSIONS_DENIED or opens the app's settings
 * page. isRequireCheck skips the one onResume that follows a denied request, so the dialog is not
 * immediately replaced by a new request.
 */
package com.dortania.widget.PermissionManager;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.List;

import weight.ttpc.com.weight.R;

/**
 * 3、使用运行时权限检查和开启设置界面
 */
public class PermissionsActivity extends Activity {

    /**
     * Intent extra keys shared by the static starters and the getters that read them back.
     */
    private static final String EXTRA_RUN_TIME_PERMISSIONS = "com.pelnevo.widget.runTime.permission";
    private static final String EXTRA_OPS_PROMISSIONS = "com.pelnevo.widget.ops.permission";
    private static final String EXTRA_DENIED_MSG = "com.pelnevo.widget.denied.msg";
    /**
     * Request code for the system permission prompt; results with any other code count as denied.
     */
    private static final int PERMISSION_REQUEST_CODE = 0; // 系统权限管理页面的参数
    private PermissionsChecker mChecker;
    private boolean isRequireCheck;
    private String deniedMsg;
    /**
     * Result codes delivered to the caller's onActivityResult.
     */
    public static final int PERMISSIONS_GRANTED = 0; // 权限授权
    public static final int PERMISSIONS_DENIED = 1; // 权限拒绝
    public static final int PERMISSIONS_WAITING = 2; // 等待权限设置
    private static final String PACKAGE_URL_SCHEME = "package:"; // 方案

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the static starters put this extra, so a plain startActivity fails fast here.
        if (getIntent() == null || !getIntent().hasExtra(EXTRA_RUN_TIME_PERMISSIONS)) {
            throw new RuntimeException("PermissionsActivity需要使用静态startActivityForResult方法启动!");
        }
        // The four-argument starters pass an empty string, which makes the dialog fall back to the
        // string resource.
        deniedMsg = getIntent().getStringExtra(EXTRA_DENIED_MSG);
        mChecker = new PermissionsChecker(this);
        isRequireCheck = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grantResults array passes the all-granted test, so an interrupted request also
        // leads to allPermissionsGranted.
        if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {
            isRequireCheck = true;
            allPermissionsGranted();
        } else {
            // Clearing the flag makes the onResume that follows the system prompt skip its check,
            // leaving the dialog on screen.
            isRequireCheck = false;
            showMissingPermissionDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRequireCheck) {
            String[] permissions = getRunTimePermissions();
            String[] opsPermission = getOpsPermissions();
            // Runtime permissions come first because they can be requested in-app; missing app ops
            // only get the dialog, whose settings button is the way forward.
            if (mChecker.lacksRunTimePermissions(permissions)) {
                requestPermissions(permissions);
            } else if (mChecker.lacksOpsPermissions(opsPermission)){
                showMissingPermissionDialog();
            } else {
                allPermissionsGranted();
            }
        } else {
            // Resets the flag after the skipped resume, so a later return, for example from the
            // settings page, checks again.
            isRequireCheck = true;
        }
    }

    /**
     * 应用运行时权限
     */
    private String[] getRunTimePermissions() {
        return getIntent().getStringArrayExtra(PermissionsActivity.EXTRA_RUN_TIME_PERMISSIONS);
    }

    /**
     * 应用操作权限
     */
    private String[] getOpsPermissions() {
        return getIntent().getStringArrayExtra(PermissionsActivity.EXTRA_OPS_PROMISSIONS);
    }

    // 运行时权限请求，结果回到onRequestPermissionsResult
    private void requestPermissions(String... permissions) {
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
    }

    // 含有全部的权限
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            // Only PERMISSION_DENIED fails the check; an empty array returns true.
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    // 显示缺失权限提示
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");

        // 设置提示信息
        if (TextUtils.isEmpty(deniedMsg)) {
            builder.setMessage(R.string.string_help_text);
        } else {
            builder.setMessage(deniedMsg);
        }

        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Exit ends the flow with PERMISSIONS_DENIED.
                setResult(PERMISSIONS_DENIED);
                finish();
            }
        });

        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The activity stays open; when the user comes back from settings, onResume runs
                // the checks again.
                startAppSettings();
            }
        });

        // Not cancelable, so back or an outside tap cannot close it without a choice.
        builder.setCancelable(false);
        builder.show();
    }

    // 全部权限均已获取
    private void allPermissionsGranted() {
        // Granting needs more than the listed permissions: RECORD_AUDIO must be in the runtime
        // list and the live microphone probe must succeed. For example, a runtime list of only
        // CAMERA that is fully granted still shows the dialog.
        List<String> list = Arrays.asList(PermissionsActivity.this.getRunTimePermissions());
        if(list != null && list.contains(Manifest.permission.RECORD_AUDIO) && PermissionsChecker.hasRecordPermission()){
            setResult(PERMISSIONS_GRANTED);
            finish();
        }else{
            showMissingPermissionDialog();
        }
    }

    // 启动当前应用设置页面
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI targets this app's own details page in system settings.
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + getPackageName()));
        startActivity(intent);
    }

    /**
     * Activity的静态开启方法
     *
     * @param activity           启动PermissionsActivity的Activity
     * @param requestCode        交给activity使用
     * @param runTimePermissions 运行时权限
     * @param opsPermissions     操作时权限
     */
    public static void startActivityForResult(Activity activity, int requestCode,
                                              String[] runTimePermissions,
                                              String[] opsPermissions) {
        // An empty message makes the dialog use the default help text.
        startActivityForResult(activity, requestCode, runTimePermissions, opsPermissions, "");
    }

    /**
     * Activity的静态开启方法
     *
     * @param activity           启动PermissionsActivity的Activity
     * @param requestCode        交给activity使用
     * @param runTimePermissions 运行时权限
     * @param opsPermissions     操作时权限
     * @param deniedMsg          被拒绝后的提示信息
     */
    public static void startActivityForResult(Activity activity, int requestCode,
                                              String[] runTimePermissions,
                                              String[] opsPermissions, String deniedMsg) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_RUN_TIME_PERMISSIONS, runTimePermissions);
        intent.putExtra(EXTRA_OPS_PROMISSIONS, opsPermissions);
        intent.putExtra(EXTRA_DENIED_MSG, deniedMsg);
        // The result arrives in the activity's onActivityResult under requestCode; no launch
        // options are passed.
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    /**
     * Fragment的静态开启方法
     *
     * @param fragment           启动PermissionsActivity的Fragment
     * @param requestCode        交给fragment使用
     * @param runTimePermissions 运行时权限
     * @param opsPermissions     操作时权限
     */
    public static void startActivityForResultFromFragment(Fragment fragment, int requestCode,
                                                          String[] runTimePermissions,
                                                          String[] opsPermissions) {
        startActivityForResultFromFragment(fragment, requestCode, runTimePermissions, opsPermissions, "");
    }

    /**
     * Fragment的静态开启方法
     *
     * @param fragment           启动PermissionsActivity的Fragment
     * @param requestCode        交给fragment使用
     * @param runTimePermissions 运行时权限
     * @param opsPermissions     操作时权限
     * @param deniedMsg          被拒绝后的提示信息
     */
    public static void startActivityForResultFromFragment(Fragment fragment, int requestCode,
                                                          String[] runTimePermissions,
                                                          String[] opsPermissions, String deniedMsg) {
        Intent intent = new Intent(fragment.getActivity(), PermissionsActivity.class);
        intent.putExtra(EXTRA_RUN_TIME_PERMISSIONS, runTimePermissions);
        intent.putExtra(EXTRA_OPS_PROMISSIONS, opsPermissions);
        intent.putExtra(EXTRA_DENIED_MSG, deniedMsg);
        // The result arrives in the fragment's onActivityResult; the intent is built from its host
        // activity, so the fragment must be attached.
        fragment.startActivityForResult(intent, requestCode);
    }

}
