package com.alvotro.app.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/**
 * Wraps a view source so views can be found with a typed result and no cast at the call site.
 */
public class ViewFinder {
    private final ViewFinderSource viewFinder; // 查找视图来源

    /**
     * 构造函数
     * 
     * @param activity 根据Activity作为视图查找源构造
     */
    public ViewFinder(final Activity activity) {
        // An Activity is searched through its Window.
        this(activity.getWindow());
    }

    /**
     * 构造函数
     * 
     * @param view 根据View作为视图查找源构造
     */
    public ViewFinder(final View view) {
        this.viewFinder = new ViewFinderByView(view);
    }

    /**
     * 构造函数
     * 
     * @param window 根据Window作为视图查找源构造
     */
    public ViewFinder(final Window window) {
        this.viewFinder = new ViewFinderByWindow(window);
    }

    /**
     * 查找视图
     * 
     * @param resId 视图ID
     * @return 视图对象
     */
    @SuppressWarnings("unchecked")
	public <V extends View> V findView(final int resId) {
        return (V)this.viewFinder.findViewById(resId);
    }
}
