/*
 * Has the same effect as the back listener: each click on the attached view calls closeActivity on
 * the held BaseActivity.
 */
package com.alvotro.app.activity;

import android.view.View;

class BaseActivityClickListener implements View.OnClickListener
{

    final BaseActivity activity;

    BaseActivityClickListener(final BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.closeActivity();
    }
}
