/*
 * Click binding helper: a null command clears the view's click listener, otherwise each click runs
 * the command.
 */
package com.dortania.newcore.binding.bindingadapter.view;

import android.view.View;

import com.dortania.newcore.binding.command.ReplyCommand;

/** Binds a ReplyCommand to a view's clicks. */
public class ViewBindingAdapter {
    public static void clickCommand(View view, final ReplyCommand<?> command) {
        view.setOnClickListener(command == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view is not passed on; the command runs without arguments.
                command.execute();
            }
        });
    }
}
