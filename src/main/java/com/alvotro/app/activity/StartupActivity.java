/*
 * Launch screen that shows a splash background and three page dots, plus a guide pager on request.
 * Unless the show_guide extra is 1, a delayed message goes to StartupHandler. navigateNext either
 * starts the guide on a first launch or picks NewMainActivity or gesture login from the stored
 * users and gesture codes. onDestroy recycles the decoded background bitmaps.
 */
package com.alvotro.app.activity;

import com.alvotro.app.R;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alvotro.app.data.SignalCodeDao;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.utils.ActivityStateUtils;
import com.alvotro.app.utils.StartupUtils;
import com.alvotro.app.widget.IndicatableViewPager;
import com.alvotro.apps.PIGApplication;

import java.util.ArrayList;

public class StartupActivity extends BaseActivity {

    private LinearLayout splashLayout;
    LinearLayout dotsLayout;
    private RelativeLayout backgroundLayout;
    private IndicatableViewPager guidePager;
    /**
     * accountCache holds the SignalCodeDao and signalCodeCache holds the UserInfoDao; navigateNext
     * reads both.
     */
    SignalCodeDao accountCache;
    private UserInfoDao signalCodeCache;
    boolean isFirstLaunch = false;// 用户是否首次登录客户端
    private boolean isStopped = false;
    private Handler delayHandler = new StartupHandler(this);
    int guideCount = 3;
    int selectedIndex = 0;
    public PagerAdapter guideAdapter = new GuideImagePagerAdapter(this);

    int pageIndex = 0;
    ArrayList<ImageView> guideViews = new ArrayList<ImageView>();

    /**
     * Returning true without calling super consumes every key event, Back included, so keys cannot
     * leave or affect this screen.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StartupUtils.init(this);

        // requestWindowFeature throws if called after setContentView, and
        // applyNavigationAnnotation's view lookups need the content view already set.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_comm_startup);
        this.accountCache = SignalCodeDao.getInstance(this);
        this.signalCodeCache = UserInfoDao.getInstance(this);
        /*
         * 获取控件
		 */
        applyNavigationAnnotation();
        /*
         * 判断用户是否是首次登录客户端
		 */
        isFirstLaunch = PIGApplication.getInstance().getAppConfig().getBoolean("start_up");
        try {
            // show_guide 为 1 时显示引导页，否则延迟后跳转
            int newInWelcom = this.getIntent().getIntExtra("show_guide", -1);
            if (newInWelcom == 1) {
                setupGuide();
            } else {
                ActivityStateUtils.setState(this, false);
                // Message 1 reaches StartupHandler after 1500 ms; when the guide is shown, no
                // message is sent from here.
                delayHandler.sendEmptyMessageDelayed(1, 1500L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        com.analytics.agent.AnalyticsAgent.init(this);
        com.analytics.agent.AnalyticsAgent.setDebugMode(true);


        // Dots are added whether or not the guide is shown. The dot views are never put into
        // guideViews, so recycleBitmaps does not touch them.
        this.addDots();//小圆点
        guidePager.addOnPageChangeListener(new StartupPageChangeListener(this));


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        recycleBitmaps();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStopped = true;
    }

    public void applyNavigationAnnotation() {
        guidePager = (IndicatableViewPager) findViewById(R.id.guidePager);
        splashLayout = (LinearLayout) findViewById(R.id.container);
        dotsLayout = (LinearLayout) findViewById(R.id.dotsLayout);
        backgroundLayout = (RelativeLayout) findViewById(R.id.backgroundLayout);

        // Decoded into a BitmapDrawable because recycleBitmaps casts this background back to one
        // and recycles its bitmap.
        Bitmap bm = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_launch);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bm);
        backgroundLayout.setBackgroundDrawable(drawable);

        splashLayout.setVisibility(View.GONE);
    }

    private void setupGuide() {
        guidePager.setAdapter(guideAdapter);
    }

    public void navigateNext() {
        // If the screen was stopped before this runs on a first launch, the else branch navigates
        // without saving start_up, so the next start still counts as a first launch.
        if (isFirstLaunch && !isStopped) {// 如果是首次使用则进入显示新版特性界面
            /*
			 * 设置当前程序已经启动过
			 */
            PIGApplication.getInstance().getAppConfig().saveBoolean("start_up", false);
            // With start_up already saved as false, later launches take the else branch; this
            // branch starts the guide but does not finish the activity.
            StartupUtils.onFirstLaunch(this);
            setupGuide();
        } else {// 直接进入首页
            // Goes to the main screen when no user or no gesture code is stored, and to gesture
            // login only when both exist; a null list counts as empty.
            if(this.signalCodeCache.queryUsers() == null || this.signalCodeCache.queryUsers().size() == 0){
                this.startActivity(new Intent(StartupActivity.this, NewMainActivity.class));
            }else if(this.accountCache.querySignalCodes() == null || this.accountCache.querySignalCodes().size() == 0){
                this.startActivity(new Intent(StartupActivity.this, NewMainActivity.class));
            }else{
                LoginSignalCodeActivity.start(this);
            }
            this.finish();
            // Overridden right after finish so that the slide animation applies to this exit.
            this.overridePendingTransition(R.anim.enter_from_right,
                    R.anim.exit_to_left);

        }
    }


    private void addDots() {
        if (guideCount > 0) {
            for (int i = 0; i < guideCount; i++) {

                ImageView dotImage = new ImageView(this);
                dotImage.setId(i);
                dotImage.setScaleType(ImageView.ScaleType.FIT_XY);
                // Sizes are raw pixels, 30 by 30 with 5 pixels of padding. Ids run from 0 to
                // guideCount-1, and only dot 0 starts selected.
                int w = 30;
                int h = 30;
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(w, h);
                dotImage.setLayoutParams(llp);
                dotImage.setPadding(5, 5, 5, 5);//左、上、右、下的内边距

                if (i == 0) {
                    dotImage.setImageResource(R.drawable.dot_selected);
                } else {
                    dotImage.setImageResource(R.drawable.dot_default);
                }
                dotsLayout.addView(dotImage);
            }
        }
    }

    private void recycleBitmaps() {
        // Each background is cleared and its callback detached before recycle, so no view draws or
        // holds the recycled bitmap. Every guide view must carry a BitmapDrawable background, or
        // the cast fails.
        for (ImageView guideView : guideViews) {
            BitmapDrawable d = (BitmapDrawable) guideView.getBackground();
            guideView.setBackgroundResource(0);
            d.setCallback(null);
            Bitmap bm = d.getBitmap();
            bm.recycle();
        }
        guideViews.clear();

        BitmapDrawable d = (BitmapDrawable) backgroundLayout.getBackground();
        backgroundLayout.setBackgroundResource(0);
        d.setCallback(null);
        Bitmap bm = d.getBitmap();
        bm.recycle();
    }
}
