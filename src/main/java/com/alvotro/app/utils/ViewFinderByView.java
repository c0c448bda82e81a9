/*
 * Finds views by ID under one View, so lookups cover only that view and its descendants.
 */
package com.alvotro.app.utils;

import android.view.View;

class ViewFinderByView implements ViewFinderSource {
    private final View view;

    /**
     * 构造函数
     * 
     * @param view 作为查找来源
     */
    ViewFinderByView(final View view) {
        this.view = view;
    }

    @Override
    public View findViewById(final int resId) {
        return this.view.findViewById(resId);
    }
}
