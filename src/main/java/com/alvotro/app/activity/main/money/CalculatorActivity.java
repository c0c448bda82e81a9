/*
 * Hosts three calculator fragments in one container and swaps them when the segment control is
 * tapped, while the back layout closes the screen. onCreate inflates the layout, adds the first
 * fragment only on a fresh start, then wires the views in initView. Each segment tap builds a new
 * fragment and replaces whatever is in the container, so input entered in the previous tab is not
 * kept.
 */
package com.alvotro.app.activity.main.money;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alvotro.app.R;
import com.alvotro.app.base.BaseFragmentActivity;
import com.alvotro.app.widget.selector.SegmentControl;
import com.alvotro.app.widget.selector.SegmentControl.OnSegmentControlClickListener;

public class CalculatorActivity extends BaseFragmentActivity implements View.OnClickListener,
        OnSegmentControlClickListener{
    private SegmentControl segmentControl;
    private InvestCalculatorFragment calculatorFragment;
    private LinearLayout backLayout;
    /**
     * Launches the screen with no extras, and none are read.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CalculatorActivity.class);
        context.startActivity(intent);
    }

    /**
     * Must run after setContentView, since the ids it looks up belong to the inflated layout;
     * index 0 matches the fragment added in onCreate.
     */
    public void initView() {
        segmentControl = (SegmentControl) viewFinder.findView(R.id.sg_counter);
        backLayout = (LinearLayout) viewFinder.findView(R.id.layout_new_cancel);
        segmentControl.setOnSegmentControlClickListener(this);
        segmentControl.setSelectedIndex(0);
        backLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_new_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invest_calculator_activity);

        // The fragment is only created on a fresh start; on recreation the fragment manager
        // restores what was shown before.
        if (savedInstanceState == null && calculatorFragment == null) {
            calculatorFragment = new InvestCalculatorFragment();
            getFragmentManager().beginTransaction().replace(R.id.fragment_container, calculatorFragment).commit();

        }

        initView();
    }


    @Override
    public void onSegmentControlClick(int index) {
        // Indexes outside 0 to 2 leave the container unchanged.
        switch (index) {
            case 0:
                InvestCalculatorFragment fragment1 = new InvestCalculatorFragment();
                getFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment1).commit();
                break;
            case 1:
                CouponExchangeFragment fragment = new CouponExchangeFragment();
                getFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
                break;
            case 2:
                CalculatorRewardFragment fragment2 = new CalculatorRewardFragment();
                getFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment2).commit();
                break;
        }

    }
}
