/*
 * Converts dip and sp values to pixels, using the display's density and scaled density.
 */
package com.alvotro.app.widget;

import android.content.res.Resources;

public class Utils {

    public static float dp2px(Resources resources, float dp) {
        final float scale = resources.getDisplayMetrics().density;
        // Adding 0.5 makes a later int cast round to the nearest pixel. For example, 11 dip at
        // density 1.5 gives 17.0, which becomes 17.
        return  dp * scale + 0.5f;
    }

    public static float sp2px(Resources resources, float sp){
        final float scale = resources.getDisplayMetrics().scaledDensity;
        // No rounding offset is added here, unlike dp2px.
        return sp * scale;
    }
}
