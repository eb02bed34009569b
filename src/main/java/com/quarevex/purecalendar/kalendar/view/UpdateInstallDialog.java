package com.quarevex.purecalendar.kalendar.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.quarevex.purecalendar.R;

/**
 * "New version downloaded, install?" dialog: a title and two buttons, in the same look as
 * UpdateDialog. Built only through Builder.
 */
public class UpdateInstallDialog extends Dialog {

    public UpdateInstallDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int resId) {
            this.title = context.getString(resId);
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

        public UpdateInstallDialog create() {
            UpdateInstallDialog dialog = new UpdateInstallDialog(context);
            View view = UpdateDialog.createContent(dialog, context);
            UpdateDialog.setTextOrGone(view.findViewById(R.id.tv_update_title), title);
            UpdateDialog.setTextOrGone(view.findViewById(R.id.tv_update_version), null);
            UpdateDialog.setTextOrGone(view.findViewById(R.id.tv_update_size), null);
            UpdateDialog.setTextOrGone(view.findViewById(R.id.tv_update_content), null);
            UpdateDialog.bindButton(dialog, view.findViewById(R.id.tv_update_positive), positiveText, positiveListener);
            UpdateDialog.bindButton(dialog, view.findViewById(R.id.tv_update_negative), negativeText, negativeListener);
            return dialog;
        }
    }
}
