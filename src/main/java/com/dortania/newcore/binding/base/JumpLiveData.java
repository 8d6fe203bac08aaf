/*
 * One process-wide LiveData shared by every view model and screen, so a post from any model
 * reaches every screen observing it. Its value is a JumpRequest or a FinishRequest, so observers
 * must check the type. Like any LiveData it keeps the last value and gives it to an observer that
 * starts watching later.
 */
package com.dortania.newcore.binding.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.MutableLiveData;

import java.io.Serializable;

/**
 * One LiveData that view models post screen changes to: a JumpRequest opens a screen, a
 * FinishRequest closes the current one with a result. The observing screens carry them out.
 */
public class JumpLiveData extends MutableLiveData<Object> {
    private static final JumpLiveData INSTANCE = new JumpLiveData();

    public static JumpLiveData getInstance() {
        return INSTANCE;
    }

    public static class JumpRequest {
        private Class<?> fromClazz;
        private Class<?> toClazz;
        /**
         * Used as the request code unless setRequestCode replaces it.
         */
        private int requestCode = 4112;
        /**
         * Final and built once, so putExtra calls fill the same bundle; a repeated key keeps only
         * its last value.
         */
        private final Bundle extra = new Bundle();

        public Class<?> getFromClazz() { return fromClazz; }
        public void setFromClazz(Class<?> fromClazz) { this.fromClazz = fromClazz; }
        public Class<?> getToClazz() { return toClazz; }
        public void setToClazz(Class<?> toClazz) { this.toClazz = toClazz; }
        public int getRequestCode() { return requestCode; }
        public void setRequestCode(int requestCode) { this.requestCode = requestCode; }
        public Bundle getExtra() { return extra; }

        public JumpRequest putExtra(String key, String value) {
            extra.putString(key, value);
            // Returns the request itself so several extras can be chained in one expression.
            return this;
        }

        public JumpRequest putExtra(String key, Serializable value) {
            extra.putSerializable(key, value);
            return this;
        }

        public JumpRequest putExtra(String key, Parcelable value) {
            extra.putParcelable(key, value);
            return this;
        }
    }

    public static class FinishRequest {
        private final int resultCode;
        private final Intent intent;

        public FinishRequest(int resultCode, Intent intent) {
            this.resultCode = resultCode;
            this.intent = intent;
        }

        public int getResultCode() { return resultCode; }
        public Intent getIntent() { return intent; }
    }
}
