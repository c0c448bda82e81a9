/*
 * Shows a borrow project as swipeable pages with a status-dependent bottom button. start puts the
 * BorrowDetail and a record count into the intent; onCreate reads them back and then initViews
 * runs. initViews sets the button label and enabled state from the borrow status, picks the first
 * tab's title from the borrow way and product type, and adds up to three fragments in order to the
 * map passed to setupPages.
 */
package com.alvotro.app.activity.main.money;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alvotro.app.R;
import com.alvotro.app.activity.ScrollableActivity;
import com.alvotro.app.activity.userinfo.fragment.BorrowDetailWebFragment;
import com.alvotro.app.activity.userinfo.fragment.BorrowGuideFragment;
import com.alvotro.app.activity.userinfo.fragment.InvestRecordFragment;
import com.alvotro.app.entity.BorrowDetail;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.widget.BaseFragment;

import java.util.LinkedHashMap;

public class ProjectDetailsActivity extends ScrollableActivity implements View.OnClickListener {
    private BorrowDetail borrowDetail;
    LinkedHashMap<String, BaseFragment> fragments4 = new LinkedHashMap<String, BaseFragment>();
    private String totalNum;

    /**
     * The keys must match loadIntentData; totalNum is later shown unparsed in a tab title.
     */
    public static void start(Context context, String totalNum, BorrowDetail borrowDetail) {
        Intent intent = new Intent(context, ProjectDetailsActivity.class);
        intent.putExtra("TO_BORROWDETAIL_TOTALNUM", totalNum);
        intent.putExtra("to_BorrowDetail", borrowDetail);
        context.startActivity(intent);
    }

    /**
     * Failures are only printed, leaving borrowDetail or totalNum null for initViews.
     */
    private void loadIntentData() {
        try {
            borrowDetail = (BorrowDetail) getIntent().getSerializableExtra(
                    "to_BorrowDetail");
            totalNum = getIntent().getStringExtra("TO_BORROWDETAIL_TOTALNUM");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("ResourceAsColor")
    private void initViews() {
        bottomLayout = (LinearLayout) viewFinder
                .findView(R.id.project_detail_bottombar);
        bottomButton = (Button) viewFinder
                .findView(R.id.project_detail_bottombar_btn);

        bottomLayout.setVisibility(View.VISIBLE);
        bottomButton.setText(getResources().getString(
                R.string.invest_now));
        setTitle(R.string.project_detail);

        // borrowDetail must be non-null at this point. Statuses "0", "1", "3", "4", "5" and "6"
        // each disable the button and give it its own label; "2" enables it, and a blank or any
        // other value keeps the enabled invest_now label.
        if(!FormatUtil.isBlank(borrowDetail.getBorrowStatus())){
            if ("0".equals(borrowDetail.getBorrowStatus())) {
                bottomButton.setEnabled(false);
                bottomButton.setText(getResources().getString(
                        R.string.is_early));
                bottomButton.setBackgroundResource(R.drawable.account_rechange_select);
            } else if ("1".equals(borrowDetail.getBorrowStatus())) {
                bottomButton.setText(getResources()
                        .getString(R.string.is_full));
                bottomButton
                        .setBackgroundResource(R.drawable.account_rechange_select);
                bottomButton.setEnabled(false);
            } else if ("3".equals(borrowDetail.getBorrowStatus())) {
                bottomButton.setEnabled(false);
                bottomButton.setText(getResources().getString(
                        R.string.is_refunding));
                bottomButton.setBackgroundResource(R.drawable.account_rechange_select);
            } else if ("2".equals(borrowDetail.getBorrowStatus())) {
                // The label stays invest_now from above; special "0" selects the loadbtn
                // background, while any other value, null included, selects the other drawable.
                bottomButton.setEnabled(true);
                if ("0".equals(borrowDetail.getSpecial())) {
                    bottomButton.setBackgroundResource(R.drawable.loadbtn);
                } else {
                    bottomButton
                            .setBackgroundResource(R.drawable.shouyi_in_center_btn);
                }
            } else if ("4".equals(borrowDetail.getBorrowStatus())) {
                bottomButton.setEnabled(false);
                bottomButton.setText(getResources().getString(
                        R.string.is_full_scale));
                bottomButton.setBackgroundResource(R.drawable.account_rechange_select);
            } else if ("5".equals(borrowDetail.getBorrowStatus())) {
                bottomButton.setEnabled(false);
                bottomButton.setText(getResources().getString(
                        R.string.is_recover));
                bottomButton.setBackgroundResource(R.drawable.account_rechange_select);
            } else if ("6".equals(borrowDetail.getBorrowStatus())) {
                bottomButton.setEnabled(false);
                bottomButton.setText(getResources().getString(
                        R.string.is_back));
                bottomButton.setBackgroundResource(R.drawable.account_rechange_select);
            }
        }
        // The listener is attached after the state is set, and a disabled button delivers no
        // clicks, so finish runs only for the enabled states.
        bottomButton.setOnClickListener(this);


        BorrowDetailWebFragment fragment1 = BorrowDetailWebFragment
                .newInstance(borrowDetail);
        if(borrowDetail!=null){
            // The same fragment is used either way; only its tab title changes, to creditdetail
            // when both borrow way and product type are "1".
            if("1".equals(borrowDetail.getBorrowWay())&&"1".equals(borrowDetail.getProductType())){
                fragments4.put(getString(R.string.creditdetail), fragment1);
            }else{
                fragments4.put(getString(R.string.project_detail), fragment1);
            }
        }

        // The guide page is added whether or not borrowDetail is null, unlike the other two pages.
        BorrowGuideFragment fragment3 = BorrowGuideFragment
                .newInstance(borrowDetail);
        fragments4.put(getString(R.string.lend_guide), fragment3);

        if(borrowDetail!=null){
            InvestRecordFragment fragment4 = InvestRecordFragment
                    .newInstance(borrowDetail.getId());
            // totalNum is concatenated as is, so a null count yields a title ending in "(null)"
            // and "7" yields "(7)".
            fragments4.put(getString(R.string.invest_list)+"("+totalNum+")",
                    fragment4);
        }



        // Tab order follows insertion: detail, guide, then the invest list.
        setupPages(fragments4);

        selectPage(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.project_detail_bottombar_btn:
                // Clicking the enabled bottom button just closes this screen.
                finish();
                break;
            default:
                break;
        }
    }

    private LinearLayout bottomLayout;
    private Button bottomButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loading the intent data must come first, since initViews reads both fields.
        loadIntentData();
        initViews();
    }
}
