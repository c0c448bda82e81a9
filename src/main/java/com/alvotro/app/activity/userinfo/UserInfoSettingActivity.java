/*
 * Shows the settings screen, with the current cache size and app version on open. It also offers
 * rows for clearing the cache, checking for updates, account security, push settings and rating
 * the app in the store. onCreate binds the views, creates the data-access singletons, fills the
 * size and version labels, then reads the first stored user's ID. onClick switches on the tapped
 * row's ID to open another screen, show a clear-cache confirmation or start an update check.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.data.MessageDao;
import com.alvotro.app.data.SignalCodeDao;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.utils.DialogUtil;
import com.alvotro.app.utils.FileSizeUtil;
import com.alvotro.app.utils.FileUtil;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.UpdateChecker;

/**
 * 设置主页
 */
@ActivityConfig(bgResId = R.string.title_userinfo_setting)
public class UserInfoSettingActivity extends BaseActivity implements
        View.OnClickListener {
	@Bind(R.id.tv_bb)
    TextView tv_bb;
	@Bind(R.id.layout_dqbb)
    RelativeLayout layout_dqbb;
	@Bind(R.id.tv_hc)
    TextView tv_hc;
	@Bind(R.id.iv_jtbb)
    ImageView iv_jtbb;
	@Bind(R.id.iv_jt4)
    ImageView iv_jt4;
	@Bind(R.id.iv_jt2)
    ImageView iv_jt2;
	@Bind(R.id.layout_score)
    RelativeLayout layout_score;
	@Bind(R.id.layout_tuisong_setting)
    RelativeLayout layout_tuisong_setting;
	@Bind(R.id.layout_safe_setting)
    RelativeLayout layout_safe_setting;
	@Bind(R.id.iv_jt3)
	ImageView iv_jt3;
	@Bind(R.id.tv_current_version)
	TextView tv_current_version;
	@Bind(R.id.layout_qchc)
    RelativeLayout layout_qchc;
    private SignalCodeDao cacheManager;
    private UserInfoDao userInfoManager;
    private final String userServiceName = "userService";
    private String userId;
    MessageDao accountManager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_userinfo_setting);
		// applyNavigationAnnotation below writes into bound views, so binding must stay before it.
		ButterKnife.bind(this);
		cacheManager = SignalCodeDao.getInstance(this);
		userInfoManager = UserInfoDao.getInstance(this);
		accountManager = MessageDao.getInstance(this);
		applyNavigationAnnotation();
        // userId is set only when a user is stored and that user's ID is not blank; otherwise it
        // stays null.
        if(userInfoManager.queryUsers().size()>0){
        	if (!FormatUtil.isBlank(userInfoManager.queryUsers().get(0).getId())) {
        		userId = userInfoManager.queryUsers().get(0).getId();
			}
        }
	}
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, UserInfoSettingActivity.class);
        context.startActivity(intent);
    }

    private int cacheState = 0;
    /**
     * Instance field initialisers run before onCreate, so this path is ready when
     * applyNavigationAnnotation reads it.
     */
    String cachePath = FileUtil.getSdCardPath() + "/PiggyCan";

    public void applyNavigationAnnotation() {
        // Appends M to whatever FileSizeUtil returns for the cache folder. The version label
        // becomes V followed by the package's versionName, for example V 2.3.1. If the package
        // lookup fails, the label keeps its layout text.
        tv_hc.setText(FileSizeUtil.getFileSize(cachePath,3) + "M");
        PackageManager manager = getPackageManager();
        PackageInfo info;
		try {
			 info = manager.getPackageInfo(getPackageName(), 0);
			 String version = info.versionName;
			 tv_current_version.setText("V "+version);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
    }

    @OnClick(value = { R.id.layout_dqbb, R.id.layout_safe_setting,
            R.id.layout_tuisong_setting, R.id.layout_score, R.id.layout_qchc }) @Override
    public void onClick(View v) {
        switch (v.getId()) {
		case R.id.layout_qchc:
			// Clearing waits for the user's answer; the dialog's action goes to
			// SettingClearCacheListener.
			DialogUtil.showActionDialog(this,this.getResources().getString(R.string.clear_cache_confirm), new SettingClearCacheListener(this));
			break;
		case R.id.layout_dqbb:
			UpdateChecker updateChecker = new UpdateChecker(activity);
			updateChecker.checkVersion(true);
			break;
		case R.id.layout_safe_setting:
			AccountSecurityActivity.start(activity);
			break;
		case R.id.layout_tuisong_setting:
			AccountPushActivity.start(activity);
			break;
		case R.id.layout_score:
			try {
				// A market: URI opens the store entry for this package. If no installed app can
				// handle it, startActivity throws and the catch shows a toast instead.
				Uri uri = Uri.parse("market://details?id="+ getPackageName());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			} catch (Exception e) {
				Toast.makeText(activity, "Couldn't launch the market !",Toast.LENGTH_SHORT).show();
			}
			break;

		default:
			break;
		}
    }
}
