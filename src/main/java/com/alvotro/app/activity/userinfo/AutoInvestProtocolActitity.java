/*
 * Activity whose onCreate only defers to BaseActivity, adding no layout or behavior of its own.
 */
package com.alvotro.app.activity.userinfo;

import android.os.Bundle;

import com.alvotro.app.activity.BaseActivity;

public class AutoInvestProtocolActitity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
