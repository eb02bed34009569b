/*
 * Swaps the dialog type built by UpdateDialog.Builder while reusing its layout and filling; fields
 * the caller leaves unset are removed from view.
 */
package com.quarevex.purecalendar.kalendar.view;

import android.content.Context;

/**
 * "New version downloaded, install?" dialog: UpdateDialog with only a title and two buttons.
 * Built only through Builder.
 */
public class UpdateInstallDialog extends UpdateDialog {

    public UpdateInstallDialog(Context context) {
        super(context);
    }

    public static class Builder extends UpdateDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        UpdateDialog newDialog(Context context) {
            return new UpdateInstallDialog(context);
        }

        @Override
        public UpdateInstallDialog create() {
            // The cast holds because super.create builds through newDialog, which returns
            // UpdateInstallDialog here.
            return (UpdateInstallDialog) super.create();
        }
    }
}
