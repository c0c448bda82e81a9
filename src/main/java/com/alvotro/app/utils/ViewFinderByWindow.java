/*
 * Finds views by ID through a Window, which searches its whole decor view; this is the source used
 * when built from an Activity.
 */
package com.alvotro.app.utils;

import android.view.View;
import android.view.Window;

class ViewFinderByWindow implements ViewFinderSource {
    private final Window window;

    /**
     * 构造函数
     * 
     * @param window 作为查找来源
     */
    ViewFinderByWindow(final Window window) {
        this.window = window;
    }

    @Override
    public View findViewById(final int resId) {
        return this.window.findViewById(resId);
    }
}
