/*
 * Base screen with a title bar and a tabbed ViewPager of fragments. onCreate sets the layout
 * through initLayout and looks up the views, then setupPages fills the tabs and the pager from an
 * ordered map. The first selection of each titled fragment is timestamped, and onDestroy turns
 * these times into visit records.
 */
package com.alvotro.app.activity;

import com.alvotro.app.R;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotro.app.base.BaseFragmentActivity;
import com.alvotro.app.utils.DateFormatHolder;
import com.alvotro.app.utils.DensityUtils;
import com.alvotro.app.utils.ViewFinder;
import com.alvotro.app.widget.BaseFragment;
import com.alvotro.app.widget.TabPageIndicator;
import com.alvotro.apps.PIGApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ScrollableActivity extends BaseFragmentActivity{

    protected ViewFinder viewFinder;
    private RelativeLayout rootLayout;
    private LinearLayout containerLayout;
    private TextView titleView;
    private TextView subtitleView;
    private ImageView iconView;
    private ViewPager viewPager;
    TabPageIndicator tabIndicator;

    /**
     * tabTitles and fragments are filled side by side in setupPages, so index i in each describes
     * the same tab.
     */
    List<String> tabTitles = new ArrayList<String>();
    ScrollableFragmentAdapter pagerAdapter;
    private List<BaseFragment> fragments = new ArrayList<BaseFragment>();

    /**
     * Subclasses may override this to use another layout, but onCreate then looks up button_back,
     * viewPager and the other ids; a missing button_back or viewPager makes onCreate fail.
     */
    protected void initLayout() {
        this.setContentView(R.layout.activity_simple_scrollable_layout);
    }

    /**
     * titleView is only assigned in onCreate, so the title setters cannot be used before it.
     */
    @Override
    public void setTitle(int titleId) {
        this.titleView.setText(titleId);
    }

    public void setSubtitle(int titleId){
        this.subtitleView.setText(titleId);
    }

    @Override
    public void setTitleColor(int textColor) {
        this.titleView.setTextColor(textColor);
    }


    /**
     * Call after onCreate; a null map changes nothing. The map's iteration order becomes the tab
     * order, and the offscreen limit rises to the page count, so 4 pages keep 4 neighbours alive.
     * Each call adds one more page-change listener to the pager.
     */
    public void setupPages(LinkedHashMap<String, BaseFragment> pages) {
        if(pages != null) {
            this.tabTitles.clear();
            this.fragments.clear();

            for(String key : pages.keySet()) {
                this.tabTitles.add(key);
                this.fragments.add(pages.get(key));
                FragmentTitleRegistry.getInstance().register(pages.get(key), key);
            }

            pagerAdapter = new ScrollableFragmentAdapter(this, this.getSupportFragmentManager(), this.fragments);
            this.viewPager.setAdapter(pagerAdapter);
            this.tabIndicator.setViewPager(this.viewPager);
            this.viewPager.setOffscreenPageLimit(pages.size());
            this.viewPager.addOnPageChangeListener(new ScrollablePageChangeListener(this));

            selectPage(0);
        }
    }

    public void setIconResource(int resId) {
        this.iconView.setImageResource(resId);
    }

    /**
     * Out-of-range indexes are ignored. The fragment is read from pagerAdapter, which setupPages
     * builds before its own selectPage(0) call, and is then passed to recordVisit.
     */
    public void selectPage(int index) {
        if(this.fragments != null && index >= 0 && index < this.fragments.size()) {
            this.tabIndicator.setCurrentItem(index);
            // 记录所选栏目的访问时间
            BaseFragment postNewsF = pagerAdapter.fragments.get(index);
            recordVisit(postNewsF);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.viewFinder = new ViewFinder(this);

        this.initLayout();

        LinearLayout backButton = (LinearLayout) this.findViewById(R.id.button_back);
        backButton.setOnClickListener(new ScrollableCloseClickListener(this));

        this.viewPager = (ViewPager) this.viewFinder.findView(R.id.viewPager);
        this.tabIndicator = (TabPageIndicator) this.viewFinder.findView(R.id.tabIndicator);
        this.titleView = (TextView) this.viewFinder.findView(R.id.button_title);
        this.containerLayout = (LinearLayout) this.viewFinder.findView(R.id.container);
        this.iconView = (ImageView) this.viewFinder.findView(R.id.panel_icon);
        this.rootLayout = (RelativeLayout) this.viewFinder.findView(R.id.rootLayout);
        this.subtitleView = (TextView) this.viewFinder.findView(R.id.subtitle);

        // A limit of 1 holds until setupPages raises it.
        this.viewPager.setOffscreenPageLimit(1);

        PIGApplication.getInstance().addActivity(this);
    }

    /**
     * Holds the first-visit time per tab title. The title is the key, so two fragments registered
     * under one title share a single entry.
     */
    private Map<String, String> visitTimes = new HashMap<>();

    /**
     * 记录栏目首次访问时间
     */
    void recordVisit(BaseFragment fragment) {
        String title = FragmentTitleRegistry.getInstance().getTitle(fragment);

        // A fragment with no registered title is skipped, and a title already present keeps its
        // first time.
        if(title != null && visitTimes != null && !visitTimes.containsKey(title)) {
            SimpleDateFormat dateFormat = DateFormatHolder.dateTimeFormat;
            String current = dateFormat.format(new Date());
            visitTimes.put(title, current);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 记录每个栏目的访问起止时间
        SimpleDateFormat dateFormat = DateFormatHolder.dateTimeFormat;
        String leavetime = dateFormat.format(new Date());

        // Every record shares one leave time and has the form title|firstVisit|leaveTime; for
        // example, "News|t1|t2" is a tab first opened at t1 whose screen closed at t2.
        for(String title : visitTimes.keySet()) {
            StringBuffer sb = new StringBuffer();
            sb.append(title).append("|").append(visitTimes.get(title)).append("|").append(leavetime);
            DensityUtils.getVisitRecords().add(sb.toString());
        }
    }
}
