/*
 * Long-click listener for HfTiXianActivity views whose handler always reports the event as
 * handled, so the view's default long-press behaviour never runs.
 */
package com.alvotro.app.activity;

import android.view.View;

/**
 * Consumes long clicks.
 */
class HfTiXianLongClickListener implements View.OnLongClickListener
{

    final HfTiXianActivity activity;

    HfTiXianLongClickListener(final HfTiXianActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v)
    {
        return true;
    }

}
