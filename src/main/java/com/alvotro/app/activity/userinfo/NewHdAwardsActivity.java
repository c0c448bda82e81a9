/*
 * Builds a three-tab reward screen. onCreate calls initView after super.onCreate. initView hides
 * the content layout and sets the title and subtitle. It turns the right-hand header text into a
 * green button that opens CouponCodeActivity. It then registers three reward fragments under
 * localized tab titles, hands them to setupPages and selects page 0.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.activity.ScrollableActivity;
import com.alvotro.app.activity.userinfo.fragment.MyRewardFragment;
import com.alvotro.app.activity.userinfo.fragment.UnusedRewardFragment;
import com.alvotro.app.activity.userinfo.fragment.UsedRewardFragment;
import com.alvotro.app.widget.BaseFragment;

import java.util.LinkedHashMap;

public class NewHdAwardsActivity extends ScrollableActivity implements OnClickListener{
    private LinearLayout contentLayout;
    /**
     * A LinkedHashMap keeps insertion order, so iterating it yields the all, used and unused tabs
     * in that order. Reusing a title string as a key would replace the earlier fragment and drop
     * one tab.
     */
    LinkedHashMap<String,BaseFragment> tabFragments=new LinkedHashMap<>();
    private TextView couponButton;
    
    public static void start(Context activity) {
        Intent intent = new Intent(activity, NewHdAwardsActivity.class);
        activity.startActivity(intent);
    }
    
    public void initView(){
        contentLayout=(LinearLayout) viewFinder.findView(R.id.content_layout);
        contentLayout.setVisibility(View.GONE);
        setTitle(R.string.hdjl);
        setSubtitle(R.string.wdjc);
        couponButton=(TextView) viewFinder.findView(R.id.tv_right);
        couponButton.setVisibility(View.VISIBLE);
        couponButton.setTextColor(getResources().getColor(R.color.color_green_main));
        couponButton.setOnClickListener(this);
        // Each fragment is created with an empty-string argument, so none of the three is narrowed
        // by it.
        MyRewardFragment allFragment=MyRewardFragment.newInstance("");
        tabFragments.put(getString(R.string.all), allFragment);
        UsedRewardFragment usedFragment=UsedRewardFragment.newInstance("");
        tabFragments.put(getString(R.string.already), usedFragment);
        UnusedRewardFragment unusedFragment=UnusedRewardFragment.newInstance("");
        tabFragments.put(getString(R.string.unused), unusedFragment);
        setupPages(tabFragments);
        selectPage(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onClick(View v) {
        // Only the header button is handled; clicks from any other view fall through and do
        // nothing.
        switch(v.getId()){
            case R.id.tv_right:
                CouponCodeActivity.start(activity);
                break;
            default:
                break;
        }
        
    }
    
    
}
