package com.alvotro.app.utils;

import android.view.View;

/**
 * Called with the button that was tapped. Whether the dialog is dismissed afterwards depends on
 * the listener.
 */
public interface ClickCallback {
    /**
     * 点击事件实现
     * 
     * @param view
     *            view视图
     */
    void onClick(View view);
}
