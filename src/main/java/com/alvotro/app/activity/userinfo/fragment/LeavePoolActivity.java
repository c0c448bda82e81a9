/*
 * An information screen about leaving the investment pool, whose only action, the confirm button,
 * closes it. start launches it from a Context, and ButterKnife binds the button after the layout
 * is set and unbinds it on destroy.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;

/**
 * @Description: 退出投资池说明
 * */
@ActivityConfig(bgResId = R.string.leave_pool_title)
public class LeavePoolActivity extends BaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, LeavePoolActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.leave_pool_ensure})
    void click(View view) {
        switch (view.getId()) {
        case R.id.leave_pool_ensure:
            // Finishing returns the user to whichever screen started this one.
            activity.finish();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_pool);
        // Binding must come after setContentView, because the binder looks the button up in that
        // layout.
        ButterKnife.bind(activity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(activity);
    }
}
