/*
 * Hosts four list pages under a tab indicator and swaps them inside R.id.fl_msg_content. onCreate
 * adds the first page, onCreateView builds the navigator through TabNavigatorAdapter, and each tab
 * click goes through TabClickListener to showTab, which hides every page and then shows or lazily
 * creates the chosen one. The starting page comes from the static startTab set by newInstance: -1
 * means the page at index 0, any other value the page at index 1. Each page fragment is created at
 * most once per instance and reused after that.
 */
package com.alvotro.app.activity.main;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alvotro.app.R;
import com.alvotro.app.activity.main.adapter.BorrowForNewerFragment;
import com.alvotro.app.activity.main.adapter.BorrowListFragment;
import com.alvotro.app.activity.main.adapter.CreditListFragment;
import com.alvotro.app.activity.main.adapter.PoolFragment;
import com.alvotro.app.utils.DensityUtils;
import com.alvotro.app.utils.ViewFinder;
import com.alvotro.app.widget.BaseFragment;
import com.alvotro.app.widget.headview.CommonNavigator;
import com.alvotro.app.widget.headview.FragmentContainerHelper;
import com.alvotro.app.widget.headview.MagicIndicator;

import java.util.Arrays;
import java.util.List;

public class MainTabsFragment extends BaseFragment {
    /**
     * Four titles, one per page; their order matches the indexes 0 to 3 used by showTab.
     */
    private static final String[] TAB_TITLES = new String[]{"新手", "散标", "团标", "债转"};
    /**
     * Static, so the value from the last newInstance call applies to every instance created
     * afterwards; it defaults to 1.
     */
    private static int startTab = 1;
    Activity activity;
    private BorrowListFragment loanListFragment;
    private PoolFragment groupFragment;
    private CreditListFragment debtTransferFragment;
    private BorrowForNewerFragment noviceFragment;
    private MagicIndicator indicator;
    FragmentContainerHelper helper = new FragmentContainerHelper();
    List<String> titles = Arrays.asList(TAB_TITLES);

    /**
     * Sets the shared static startTab, so a later call changes the start page for every instance.
     */
    public static MainTabsFragment newInstance(int start) {
        MainTabsFragment fragment = new MainTabsFragment();
        startTab = start;
        return fragment;
    }

    private void initTabNavigator() {
        CommonNavigator navigator = new CommonNavigator(this.activity);
        navigator.setAdapter(new TabNavigatorAdapter(this));
        this.indicator.setNavigator(navigator);
        LinearLayout titleContainer = navigator.getTitleContainer();
        // 2 is LinearLayout.SHOW_DIVIDER_MIDDLE, so the drawable sits only between titles, padded
        // 20dp converted to pixels.
        titleContainer.setShowDividers(2);
        titleContainer.setDividerPadding(DensityUtils.dp2px(this.activity, 20.0d));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.mipmap.index_touzi));
        this.helper.attachMagicIndicator(this.indicator);
    }

    /**
     * Hides whichever pages already exist; pages never created are null and skipped.
     */
    private void hideAllFragments(FragmentTransaction ft) {
        if (this.noviceFragment != null) {
            ft.hide(this.noviceFragment);
        }
        if (this.debtTransferFragment != null) {
            ft.hide(this.debtTransferFragment);
        }
        if (this.debtTransferFragment != null) {
            ft.hide(this.debtTransferFragment);
        }
        if (this.groupFragment != null) {
            ft.hide(this.groupFragment);
        }
        if (this.loanListFragment != null) {
            ft.hide(this.loanListFragment);
        }
    }

    private void initViews(View view) {
        this.indicator = (MagicIndicator) new ViewFinder(view).findView(R.id.id_msg_indicator);
        initTabNavigator();
        // Selection mirrors the page onCreate added: index 0 for -1, index 1 otherwise.
        if (-1 == startTab) {
            this.helper.handlePageSelected(0, false);
        } else {
            this.helper.handlePageSelected(1, false);
        }
    }

    /**
     * Called from TabClickListener after the indicator is updated. Indexes 0 to 3 map to the
     * novice, loan list, group and debt-transfer pages; any other index leaves every page hidden.
     * A page already created is shown; otherwise it is created and added to fl_msg_content, so it
     * is built only on its first selection.
     */
    final void showTab(int index) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        hideAllFragments(transaction);
        switch (index) {
            case 0:
                if (this.noviceFragment != null) {
                    transaction.show(this.noviceFragment);
                    break;
                }
                this.noviceFragment = new BorrowForNewerFragment();
                transaction.add(R.id.fl_msg_content, this.noviceFragment);
                break;
            case 1:
                if (this.loanListFragment != null) {
                    transaction.show(this.loanListFragment);
                    break;
                }
                this.loanListFragment = new BorrowListFragment();
                transaction.add(R.id.fl_msg_content, this.loanListFragment);
                break;
            case 2:
                if (this.groupFragment != null) {
                    transaction.show(this.groupFragment);
                    break;
                }
                this.groupFragment = new PoolFragment();
                transaction.add(R.id.fl_msg_content, this.groupFragment);
                break;
            case 3:
                if (this.debtTransferFragment != null) {
                    transaction.show(this.debtTransferFragment);
                    break;
                }
                this.debtTransferFragment = new CreditListFragment();
                transaction.add(R.id.fl_msg_content, this.debtTransferFragment);
                break;
        }
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on a fresh start; with saved state the first page is not added again here.
        if (savedInstanceState == null) {
            if (-1 == startTab) {
                if (this.noviceFragment == null) {
                    this.noviceFragment = new BorrowForNewerFragment();
                    getFragmentManager().beginTransaction().add(R.id.fl_msg_content, this.noviceFragment).commit();
                }
            } else if (this.loanListFragment == null) {
                this.loanListFragment = new BorrowListFragment();
                getFragmentManager().beginTransaction().add(R.id.fl_msg_content, this.loanListFragment).commit();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.activity = getActivity();
        View rootView = inflater.inflate(R.layout.fragment_msg, container, false);
        initViews(rootView);
        return rootView;
    }

    /**
     * Empty body: nothing is put into outState and the base implementation is not called.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
