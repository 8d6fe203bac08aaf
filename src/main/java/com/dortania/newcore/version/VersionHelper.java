/*
 * Holds one version-check result and turns it into a UI decision. check shows an UpdateFragment
 * built from these fields when the level is must, recommend or can-ignore; otherwise it tells the
 * listener there is no update. UpdateFragment reads the values back by the bundle keys written in
 * check, so the keys on both sides must match.
 */
package com.dortania.newcore.version;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.dortania.newcore.version.dialog.UpdateFragment;
import com.dortania.newcore.version.model.ApkPatch;

public class VersionHelper {
    /**
     * Only levels 1 to 3 open the dialog; LEVEL_NONE or any other value leads to onNone.
     */
    public static final int LEVEL_MUST = 1;
    public static final int LEVEL_RECOMMEND = 2;
    public static final int LEVEL_CAN_IGNORE = 3;
    public static final int LEVEL_NONE = 4;
    /**
     * Shared static context, set by UpdateFragment.init; null until an update dialog has created
     * its view.
     */
    public static Context applicationContext;
    private String version = "";
    private String downloadUrl = "";
    private int suggestionLevel;
    private String description;
    private int logoId;
    private String sha1;
    private String channel;
    private ApkPatch apkPatch;

    public VersionHelper(String version, String downloadUrl, int suggestionLevel,
                         String description, int logoId, String sha1, @Nullable String channel,
                         @Nullable ApkPatch apkPatch) {
        this.version = version;
        this.downloadUrl = downloadUrl;
        this.suggestionLevel = suggestionLevel;
        this.description = description;
        this.logoId = logoId;
        this.sha1 = sha1;
        this.channel = channel;
        this.apkPatch = apkPatch;
    }

    /**
     * 不带增量更新的版本
     */
    public VersionHelper(String version, String downloadUrl, int suggestionLevel,
                         String description, int logoId, String sha1) {
        // Leaves channel and apkPatch null, and check then stores them in the bundle as null.
        this.version = version;
        this.downloadUrl = downloadUrl;
        this.suggestionLevel = suggestionLevel;
        this.description = description;
        this.logoId = logoId;
        this.sha1 = sha1;
    }

    public void check(FragmentManager fm, @Nullable OnUpdateListener listener) {
        // For example, a level of 4 or 0 skips the dialog and goes to the else branch.
        if (suggestionLevel == LEVEL_MUST || suggestionLevel == VersionHelper.LEVEL_RECOMMEND
                || suggestionLevel == VersionHelper.LEVEL_CAN_IGNORE) {
            Bundle bundle = new Bundle();
            bundle.putString("version", version);
            bundle.putString("downloadUrl", downloadUrl);
            bundle.putString("description", description);
            bundle.putInt("suggestionLevel", suggestionLevel);
            bundle.putInt("logoId", logoId);
            // ApkPatch is stored as Serializable; null is stored when there is no patch.
            bundle.putSerializable("apkPatch", apkPatch);
            bundle.putString("channel", channel);
            bundle.putString("sha1", sha1);
            UpdateFragment fragment = new UpdateFragment();
            fragment.setArguments(bundle);
            fragment.setOnUpdateListener(listener);
            // show can throw IllegalStateException once the FragmentManager has saved its state.
            // The exception is only logged, so no dialog appears and the listener gets no
            // callback.
            try {
                fragment.show(fm, UpdateFragment.class.getSimpleName());
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else if (null != listener) listener.onNone();

    }

    /**
     * The listener is handed to UpdateFragmentVm through the fragment; onNone is also called
     * directly by check.
     */
    public interface OnUpdateListener {
        void onClose();

        void onFailed(Exception e);

        void onSuccess();

        void onNone();
    }


}
