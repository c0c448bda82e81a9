/*
 * Shows the details of one pool investment passed in through the Intent, as a header of text
 * fields and a tabbed pager of four fragments. onCreate binds the views with Butter Knife first,
 * then applyNavigationAnnotation reads the extra, fills the header, builds the tabs in insertion
 * order and hands them to setupPager. setupPager rebuilds the shared titles and fragments lists,
 * registers each fragment's title with FragmentTitleRegistry and attaches the adapter, indicator
 * and page listener. selectPage marks a fragment as loaded and records the first time its tab was
 * shown, keyed by that registered title.
 */
package com.alvotro.app.activity.main.money;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alvotro.app.R;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.activity.FragmentTitleRegistry;
import com.alvotro.app.activity.userinfo.fragment.BorrowInvestFragment;
import com.alvotro.app.activity.userinfo.fragment.PoolBorrowInfoFragment;
import com.alvotro.app.activity.userinfo.fragment.PoolBorrowInfoMixedContentFragment;
import com.alvotro.app.activity.userinfo.fragment.TransferRecordFragment;
import com.alvotro.app.entity.PoolInvestPageList;
import com.alvotro.app.utils.DateFormatHolder;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.widget.BaseFragment;
import com.alvotro.app.widget.TabPageIndicator;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TargetCompositionDetailsActivity extends BaseActivity {

	/**
	 * Built in setupPager over the same fragments list, so selectPage can read
	 * pagerAdapter.fragments with indexes checked against fragments.
	 */
	TargetCompositionPagerAdapter pagerAdapter;
	List<String> titles = new ArrayList<>();

	private PoolInvestPageList investPage;

	@Bind(R.id.target_composition_viewpager)
	ViewPager pager;

	@Bind(R.id.target_composition_tabstrip)
	TabPageIndicator indicator;
    @Bind(R.id.nav_title_tv)
    TextView nav_title_tv;

	@Bind(R.id.new_group_one_target_borrowtitle)
	TextView new_group_one_target_borrowtitle;
	@Bind(R.id.new_group_one_target_annualRate)
	TextView new_group_one_target_annualRate;
	@Bind(R.id.new_group_one_target_borrowStatus)
	TextView new_group_one_target_borrowStatus;
	@Bind(R.id.new_group_one_target_borrowStatus_deadline)
	TextView new_group_one_target_borrowStatus_deadline;
	@Bind(R.id.new_group_one_target_borrowAmount)
	TextView new_group_one_target_borrowAmount;
	@Bind(R.id.new_group_one_target_borrowStatus_isdaythe)
	TextView new_group_one_target_borrowStatus_isdaythe;

	/**
	 * The PoolInvestPageList is sent as a Serializable extra under "poolInvestPageList", the key
	 * that applyNavigationAnnotation reads back.
	 */
	public static void start(Context context, PoolInvestPageList poolInvestPageList) {
		Intent intent = new Intent(context, TargetCompositionDetailsActivity.class);
		intent.putExtra("poolInvestPageList", poolInvestPageList);
		context.startActivity(intent);
	}

	private List<BaseFragment> fragments = new ArrayList<>();
	/**
	 * Maps a tab title to the formatted time it was first selected; later visits never overwrite
	 * it.
	 */
	private Map<String, String> tabLoadTimes = new HashMap<>();
	/**
	 * A LinkedHashMap, so iteration in setupPager yields the tabs in the order they were put,
	 * which fixes the page order; a duplicate title key would replace the earlier fragment.
	 */
	LinkedHashMap<String, BaseFragment> tabFragments = new LinkedHashMap<>();

	// Remembers the time at which each tab was first shown
	private void recordTabVisit(BaseFragment baseFragment) {
		// The title comes from the registry filled in setupPager, so a fragment that was never
		// registered yields no title and is not recorded.
		String tab = FragmentTitleRegistry.getInstance().getTitle(baseFragment);
		if ((tab != null) && (tabLoadTimes != null) && (!tabLoadTimes.containsKey(tab))) {
			String v = DateFormatHolder.dateTimeFormat.format(new Date());
			tabLoadTimes.put(tab, v);
		}
	}

	private void applyNavigationAnnotation() {
		try {
			investPage = (PoolInvestPageList) getIntent().getSerializableExtra("poolInvestPageList");
			if (investPage != null) {
				// An isDayThe of "1" labels the deadline in days; any other non-blank value labels
				// it in months, and a blank value leaves the label untouched.
				if (!FormatUtil.isBlank(investPage.getIsDayThe())) {
					if ("1".equals(investPage.getIsDayThe())) {
						new_group_one_target_borrowStatus_isdaythe.setText("天");
					} else {
						new_group_one_target_borrowStatus_isdaythe.setText("月");
					}
				}
				if (!FormatUtil.isBlank(investPage.getDeadline())) {
					new_group_one_target_borrowStatus_deadline.setText(investPage.getDeadline());
				}
				if (!FormatUtil.isBlank(investPage.getBorrowAmt())) {
					new_group_one_target_borrowAmount.setText(investPage.getBorrowAmt());
				}
				if (!FormatUtil.isBlank(investPage.getAnnualRate())) {
					new_group_one_target_annualRate.setText(investPage.getAnnualRate());
				}
				if (!FormatUtil.isBlank(investPage.getBorrowStatus())) {
					// Only the status codes "2" to "5" have labels; any other value leaves the
					// status text as it is in the layout.
					if ("2".equals(investPage.getBorrowStatus())) {
						new_group_one_target_borrowStatus.setText("招标中");
					} else if ("3".equals(investPage.getBorrowStatus())) {
						new_group_one_target_borrowStatus.setText("已满标");
					} else if ("4".equals(investPage.getBorrowStatus())) {
						new_group_one_target_borrowStatus.setText("还款中");
					} else if ("5".equals(investPage.getBorrowStatus())) {
						new_group_one_target_borrowStatus.setText("已还完");
					}
				}
				if (!FormatUtil.isBlank(investPage.getBorrowTitle())) {
					new_group_one_target_borrowtitle.setText(investPage.getBorrowTitle());
				}
                // Unlike the header title above, the navigation title is set without a blank
                // check.
                nav_title_tv.setText(investPage.getBorrowTitle());
			}
			// Each tab fragment is created for the same investment id; the second argument given
			// to the first two ("1" and "3") is passed through unchanged.
			PoolBorrowInfoFragment groupTargetIntroductionFragment = PoolBorrowInfoFragment.newInstance(investPage.getId(), "1");
			tabFragments.put(getString(R.string.inputcomposition_text), groupTargetIntroductionFragment);

			PoolBorrowInfoMixedContentFragment groupDataFragment = PoolBorrowInfoMixedContentFragment.newInstance(investPage.getId(), "3");
			tabFragments.put(getString(R.string.inputcomposition_text1), groupDataFragment);

			BorrowInvestFragment groupRecordFragment = BorrowInvestFragment.newInstance(investPage.getId());
			tabFragments.put(getString(R.string.inputcomposition_text2), groupRecordFragment);

			TransferRecordFragment groupTransferRecordFragment = TransferRecordFragment.newInstance(investPage.getId());
			tabFragments.put(getString(R.string.inputcomposition_text3), groupTransferRecordFragment);
			setupPager(tabFragments);
			// setupPager already selects page 0, so this second call only repeats setCurrentItem;
			// recordTabVisit ignores the repeat because the title is already recorded.
			selectPage(0);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void selectPage(int pageIndex) {
		// Indexes outside 0..size-1 are ignored; for example, with four tabs, selectPage(4) does
		// nothing.
		if ((fragments != null) && (pageIndex >= 0) && (pageIndex < fragments.size())) {
			indicator.setCurrentItem(pageIndex);
			BaseFragment baseFragment = pagerAdapter.fragments.get(pageIndex);
			// Sets the fragment's isload flag before the visit is recorded.
			baseFragment.isload = true;
			recordTabVisit(baseFragment);
		}
	}

	public void setupPager(LinkedHashMap<String, BaseFragment> tabFragments) {
		if (tabFragments != null) {
			// Both lists are cleared first so that calling setupPager again rebuilds the pages
			// instead of appending to them.
			titles.clear();
			fragments.clear();
			for (String title : tabFragments.keySet()) {
				titles.add(title);
				fragments.add(tabFragments.get(title));
				// Registration ties each fragment to its tab title, which recordTabVisit later
				// looks up.
				FragmentTitleRegistry.getInstance().register(tabFragments.get(title), title);
			}

			pagerAdapter = new TargetCompositionPagerAdapter(this, getSupportFragmentManager(), fragments);
			pager.setAdapter(pagerAdapter);
			indicator.setViewPager(pager);

			// Setting the offscreen limit to the tab count (four here) keeps every page's fragment
			// alive instead of recreating it when swiped away.
			pager.setOffscreenPageLimit(tabFragments.size());
			// Page changes are reported to TargetCompositionPageChangeListener, which is given
			// this activity.
			pager.addOnPageChangeListener(new TargetCompositionPageChangeListener(this));
			selectPage(0);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_targetcompositiondetails);
		// Must come before applyNavigationAnnotation, which writes to the bound TextViews and the
		// pager.
		ButterKnife.bind(this);
		applyNavigationAnnotation();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the views bound in onCreate after the superclass teardown.
		ButterKnife.unbind(this);
	}
}
