/*
 * Shows an about screen. Setup fills the version text from the installed package's versionName and
 * registers this activity as the click listener of the website row. A click on that row opens a
 * fixed web page through an ACTION_VIEW intent.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;

@ActivityConfig(bgResId = R.string.title_about_us)
public class UserInfoAboutUsActivity extends BaseActivity implements View.OnClickListener {

    private TextView versionText;
    private RelativeLayout websiteLayout;

    public void applyNavigationAnnotation() {
        versionText = (TextView)viewFinder.findView(R.id.tv_activity_user_info_version);
        websiteLayout = (RelativeLayout)viewFinder.findView(R.id.rl_activity_user_info_website);

        websiteLayout.setOnClickListener(this);

        // Flag 0 asks for basic package info only, which is enough to read versionName.
        PackageManager manager = this.getPackageManager();
        String verName;
        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            verName = info.versionName;

            versionText.setText("版本号" + verName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("http://wap.example/");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userinfo_aboutus);
        applyNavigationAnnotation();
    }
}
