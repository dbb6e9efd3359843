/*
 * Wraps AlertDialog.Builder in a fluent builder that exposes only a message and the positive and
 * negative buttons. Each setter passes straight through and returns the same builder, and create
 * hands back the built dialog without showing it.
 */
package com.belmevia.shoppingguide.ui.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 确认对话框
 */
public class ConfirmDialog {
    public static class ConfirmDialogBuilder {
        private final AlertDialog.Builder builder;

        public ConfirmDialogBuilder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public ConfirmDialogBuilder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public ConfirmDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public ConfirmDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        /**
         * Each call builds a new dialog from the settings given so far.
         */
        public Dialog create() {
            return builder.create();
        }
    }
}
