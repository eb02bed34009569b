/*
 * Creates its content in Builder.create. newDialog makes the dialog, createContent inflates
 * dialog_update into it without a title bar and with a transparent window, and each text view and
 * button is filled from the builder's fields through setTextOrGone and bindButton. Any field left
 * unset, or set to empty text, removes its view from the layout.
 */
package com.quarevex.purecalendar.kalendar.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quarevex.purecalendar.R;

/**
 * "New version" dialog: title, version line, size line, release notes and two buttons. Built only
 * through Builder; a button's listener gets the dialog and decides itself whether to dismiss it.
 */
public class UpdateDialog extends Dialog {

    public UpdateDialog(Context context) {
        super(context);
    }

    /** Shows one text, or removes its view when there is no text. */
    private static void setTextOrGone(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    private static void bindButton(Dialog dialog, TextView button, String text, DialogInterface.OnClickListener listener) {
        setTextOrGone(button, text);
        // Which constant the listener receives depends only on the view id: tv_update_positive
        // gives BUTTON_POSITIVE, any other button BUTTON_NEGATIVE.
        button.setOnClickListener(v -> listener.onClick(dialog, button.getId() == R.id.tv_update_positive
                ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE));
    }

    private static View createContent(Dialog dialog, Context context) {
        // Window features must be requested before content is set, so this comes before
        // setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, so the layout root's own layout_ attributes are not applied.
        View content = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            // Transparent, so only the layout's own background shows around the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return content;
    }

    /**
     * Collects values only; nothing is inflated until create, and each create call builds a new
     * dialog that is not yet shown.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String version;
        private String size;
        private String content;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int resId) {
            // The resource is read at once with the builder's context.
            this.title = context.getString(resId);
            return this;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder setSize(String size) {
            this.size = size;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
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
         * Package-private factory; create always builds through it, so a subclass builder can
         * return its own dialog type.
         */
        UpdateDialog newDialog(Context context) {
            return new UpdateDialog(context);
        }

        public UpdateDialog create() {
            UpdateDialog dialog = newDialog(context);
            View view = createContent(dialog, context);
            setTextOrGone(view.findViewById(R.id.tv_update_title), title);
            setTextOrGone(view.findViewById(R.id.tv_update_version), version);
            setTextOrGone(view.findViewById(R.id.tv_update_size), size);
            TextView contentView = view.findViewById(R.id.tv_update_content);
            setTextOrGone(contentView, content);
            // Lets the release notes scroll inside their own view.
            contentView.setMovementMethod(new ScrollingMovementMethod());
            bindButton(dialog, view.findViewById(R.id.tv_update_positive), positiveText, positiveListener);
            bindButton(dialog, view.findViewById(R.id.tv_update_negative), negativeText, negativeListener);
            return dialog;
        }
    }
}
