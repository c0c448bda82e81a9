/*
 * One-method lookup contract that lets view lookups run against either a View or a Window.
 */
package com.alvotro.app.utils;

import android.view.View;

interface ViewFinderSource {
    View findViewById(int resId);
}
