/*
 * Subclasses the platform ProgressDialog, passing the context straight through.
 */
package com.dortania.core.cores.widget.dialogue;

import android.app.ProgressDialog;
import android.content.Context;

public class CoreProgressDialog extends ProgressDialog {
    public CoreProgressDialog(Context context) {
        super(context);
    }
}
