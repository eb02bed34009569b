/*
 * Collects a title, a message and two button labels with their click listeners in a builder, then
 * hands them all to a platform AlertDialog.Builder in create. The builder shows nothing itself;
 * the caller shows the returned Dialog.
 */
package com.common.base.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Confirm/cancel dialog: a title, a message and two buttons.
 */
public class CustomDialog {

    public static class Builder {

        /**
         * Used both to resolve string resources and to build the AlertDialog.
         */
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int titleRes) {
            // Resolved immediately through the context, so styled text in the resource is kept.
            this.title = context.getText(titleRes);
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Fields never set are passed as null. Each call builds a new Dialog from the current
         * values, so the builder can be reused after further setter calls.
         */
        public Dialog create() {
            return new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(positiveText, positiveListener)
                    .setNegativeButton(negativeText, negativeListener)
                    .create();
        }
    }
}
