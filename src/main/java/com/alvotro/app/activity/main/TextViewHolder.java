/*
 * Caches a row's TextView so recycled rows skip findViewById.
 */
package com.alvotro.app.activity.main;

import android.widget.TextView;

class TextViewHolder {
    TextView textView;
    final TextListAdapter adapter;

    TextViewHolder(TextListAdapter adapter) {
        this.adapter = adapter;
    }
}
