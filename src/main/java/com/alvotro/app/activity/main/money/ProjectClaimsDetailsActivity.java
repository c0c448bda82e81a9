/*
 * Shows the details of a claim as swipeable pages with a bottom button. start packs the claim and
 * a count into the intent; onCreate reads them back, then initViews sets the button according to
 * the claim status and builds three pages whose titles come from the map keys.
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
import com.alvotro.app.activity.userinfo.fragment.ClaimDetailWebFragment;
import com.alvotro.app.activity.userinfo.fragment.StaticHtmlFragment;
import com.alvotro.app.activity.userinfo.fragment.TransferInvestListFragment;
import com.alvotro.app.entity.ClaimDetails;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.widget.BaseFragment;

import java.util.LinkedHashMap;

public class ProjectClaimsDetailsActivity extends ScrollableActivity implements
		View.OnClickListener {
	LinkedHashMap<String, BaseFragment> fragments3 = new LinkedHashMap<String, BaseFragment>();
	private ClaimDetails claimDetails;
	/**
	 * The extra keys here must match the ones loadIntentData reads; totalNum must be an integer
	 * string because initViews parses it.
	 */
	public static void start(Context context, String totalNum,
			ClaimDetails claimDetails) {
		Intent intent = new Intent(context, ProjectClaimsDetailsActivity.class);
		intent.putExtra("to_BorrowDetail", claimDetails);
		intent.putExtra("to_transferinversttotal", totalNum);
		context.startActivity(intent);
	}

	/**
	 * Exceptions are only printed, so a missing or wrong extra leaves the fields null and the
	 * failure surfaces later in initViews.
	 */
	private void loadIntentData() {
		try {
			claimDetails = (ClaimDetails) getIntent().getSerializableExtra(
					"to_BorrowDetail");
			totalNum = getIntent().getStringExtra("to_transferinversttotal");

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private String totalNum;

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

		bottomButton.setOnClickListener(this);

		// Status "4" and status "1" or "2" each show a fixed label and disable the button; a blank
		// or any other status keeps the enabled invest_now label.
		if (!FormatUtil.isBlank(claimDetails.getStatus())) {
			if ("4".equals(claimDetails.getStatus())) {
				bottomButton.setText("\u5df2\u56de\u6b3e");
				bottomButton.setEnabled(false);
				bottomButton.setBackgroundResource(R.drawable.account_rechange_select);
			} else if ("1".equals(claimDetails.getStatus())||"2".equals(claimDetails.getStatus())) {
				bottomButton.setText("\u6536\u76ca\u4e2d");
				bottomButton.setEnabled(false);
				bottomButton.setBackgroundResource(R.drawable.account_rechange_select);
			}
		}

		ClaimDetailWebFragment fragment1 = ClaimDetailWebFragment
				.newInstance(claimDetails);
		// LinkedHashMap keeps insertion order, so tabs appear in the order put; a repeated title
		// would replace the earlier page.
		fragments3.put(getString(R.string.project_detail), fragment1);

		StaticHtmlFragment fragment3 = StaticHtmlFragment.newInstance("");
		fragments3.put(getString(R.string.lend_guide), fragment3);

        TransferInvestListFragment fragment4 = TransferInvestListFragment.newInstance(claimDetails.getId());
        // parseInt throws for a null or non-numeric count; for "12" the title becomes the
        // invest_list string followed by "(12)".
        fragments3.put(getString(R.string.invest_list)+"("+Integer.parseInt(totalNum)+")",
                fragment4);
		setupPages(fragments3);

		// Index 0 is the first page inserted, the project detail page.
		selectPage(0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.project_detail_bottombar_btn:
			// The bottom button only closes the screen, and it receives clicks only while it is
			// enabled.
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

		// The intent data has to be loaded first because initViews reads claimDetails and
		// totalNum.
		loadIntentData();
		initViews();
	}

}
