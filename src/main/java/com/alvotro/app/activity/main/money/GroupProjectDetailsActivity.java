/*
 * Shows the detail of one pool item passed in through the intent. A bottom button takes its text,
 * enabled state and background from the item's borrow status and remaining amount, and four tabbed
 * fragments are built from the same item. onCreate calls setupViews, which reads the extra, styles
 * the button, registers the tabs in order and selects the first page. Tapping the button closes
 * the screen.
 */
package com.alvotro.app.activity.main.money;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alvotro.app.R;
import com.alvotro.app.activity.ScrollableActivity;
import com.alvotro.app.activity.userinfo.fragment.PoolBallDetailFragment;
import com.alvotro.app.activity.userinfo.fragment.PoolBallJsFragment;
import com.alvotro.app.activity.userinfo.fragment.PoolBorrowListFragment;
import com.alvotro.app.activity.userinfo.fragment.PoolInvestListFragment;
import com.alvotro.app.entity.PoolBallDetail;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.widget.BaseFragment;

import java.util.LinkedHashMap;

public class GroupProjectDetailsActivity extends ScrollableActivity implements View.OnClickListener{
    private LinearLayout bottomLayout;
    private Button investButton;
    private PoolBallDetail detail;
    /**
     * The extra key carries the whole detail object, which setupViews reads back with
     * getSerializableExtra, so the object must travel as a Serializable.
     */
    public static void start(Context context, PoolBallDetail detail) {
        Intent intent = new Intent(context, GroupProjectDetailsActivity.class);
        intent.putExtra("ball_borrow_id", detail);
        context.startActivity(intent);
    }
    /**
     * Insertion order is kept, so the order of the put calls in setupViews is the tab order handed
     * to setupPages; keys are tab titles, so two equal titles would share one entry.
     */
    LinkedHashMap<String, BaseFragment> tabFragments = new LinkedHashMap<String, BaseFragment>();
    private void setupViews() {
        try {
            detail = (PoolBallDetail) getIntent().getSerializableExtra("ball_borrow_id");
            bottomLayout = (LinearLayout) viewFinder.findView(R.id.ll_bottom);
            investButton = (Button) viewFinder.findView(R.id.btn_activity_project_detail_pay);

            bottomLayout.setVisibility(View.VISIBLE);
            investButton.setText(getResources().getString(R.string.pool_ball_tranfer));
            setTitle(R.string.pool_ball_detail);
            investButton.setOnClickListener(this);
            // With a blank status none of these branches runs, and the button keeps the
            // pool_ball_tranfer text and its current enabled state.
            if(!FormatUtil.isBlank(detail.getBorrowStatus())) {
                if ("0".equals(detail.getBorrowStatus())) {
                    //审核中
                    investButton.setEnabled(false);
                    investButton.setText("审核中");
                    investButton.setBackgroundResource(R.drawable.bg_gray_button);
                } else if ("1".equals(detail.getBorrowStatus())) {
                    //即将上标
                    investButton.setEnabled(false);
                    investButton.setText("即将上标");
                    investButton.setBackgroundResource(R.drawable.bg_gray_button);
                } else if ("3".equals(detail.getBorrowStatus())) {
                    //收益中
                    investButton.setEnabled(false);
                    investButton.setText("收益中");
                    investButton.setBackgroundResource(R.drawable.bg_gray_button);
                } else if ("4".equals(detail.getBorrowStatus())) {
                    //已售罄
                    investButton.setEnabled(false);
                    investButton.setText("已售罄");
                    investButton.setBackgroundResource(R.drawable.bg_gray_button);
                } else {
                    // Any other status enables the button only when at least 100 remains after
                    // commas are stripped: "1,250.00" becomes 1250.0 and is enabled, while "80"
                    // shows 已售罄.
                    if (Double.parseDouble(FormatUtil.removeCommas(detail.getResidueInvest())) >= 100) {
                        investButton.setText("立即投标");
                        investButton.setEnabled(true);
                        investButton.setBackgroundResource(R.drawable.bg_button);
                    } else {
                        investButton.setText("已售罄");
                        investButton.setEnabled(false);
                        investButton.setBackgroundResource(R.drawable.bg_gray_button);
                    }
                }
            }

            PoolBallJsFragment fragment = PoolBallJsFragment.newInstance(detail.getId(), detail);
            tabFragments.put(getString(R.string.tab_ball_js), fragment);
            PoolBorrowListFragment borrowListFragment = PoolBorrowListFragment.newInstance(detail.getId());
            tabFragments.put(getString(R.string.tab_ball_list), borrowListFragment);
            PoolInvestListFragment poolInvestListFragment = PoolInvestListFragment.newInstance(detail.getId());
            tabFragments.put(getString(R.string.tab_ball_tender_list), poolInvestListFragment);
            PoolBallDetailFragment detailFragment = PoolBallDetailFragment.newInstance(detail);
            tabFragments.put(getString(R.string.tab_ball_proj), detailFragment);
            setupPages(tabFragments);
            selectPage(0);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }




    @Override
    public void onClick(View v) {
        // Any click calls finish on the inherited activity reference; investButton is the only
        // view this class registers with this listener.
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }
}
