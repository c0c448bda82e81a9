/*
 * Click listener that passes a fixed string to isSuCommandSuccessful.
 */
package com.alvotro.app.activity.main.money;

import android.annotation.SuppressLint;
import android.view.View;

    class TextClickListener implements View.OnClickListener {
        private final String text;
        final NewGroupMoneyDetailActivity activity;

        TextClickListener(NewGroupMoneyDetailActivity activity, String text) {
            this.activity = activity;
            this.text = text;
        }

        @SuppressLint("SimpleDateFormat")
        @Override
        public void onClick(View v) {
            // The string is captured at construction, so each listener instance always passes the
            // same text.
            activity.isSuCommandSuccessful(text);
        }
    }
