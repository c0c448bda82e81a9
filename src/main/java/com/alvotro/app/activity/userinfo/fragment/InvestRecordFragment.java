/*
 * Lists the investment records of one borrow in a pull-to-refresh ZrcListView. newInstance stores
 * the borrow id. onCreateView inflates the layout and, when that id is not blank, requests page 1
 * of ten records. The refresh and load-more listeners request further pages through
 * requestInvestRecords, and each request is handed to a ProductPageCallback together with this
 * fragment.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvotro.app.R;
import com.alvotro.app.adapter.ProductRecordAdapter;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.ProductRecord;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ViewFinder;
import com.alvotro.app.widget.BaseFragment;
import com.alvotro.app.widget.zrclistview.ZrcListView;

import java.util.ArrayList;
import java.util.List;

public class InvestRecordFragment extends BaseFragment {

    ZrcListView listView;
    private View emptyView;
    ProductRecordAdapter adapter;

    private UserInfoDao userManager;
    List<ProductRecord> recordList = new ArrayList<ProductRecord>();

    /**
     * Static, so newInstance writes it and both listeners read it through the class rather than
     * from fragment arguments.
     */
    static String borrowId;

    /**
     * currentPage and totalPage both start at 0. InvestRecordLoadMoreListener compares them to
     * decide whether another page exists.
     */
    int currentPage;

    int totalPage;

    private final String sourceTag = "main";

    boolean adapterLoaded = false;

    boolean firstPage = true;

    public static InvestRecordFragment newInstance(String id) {
        InvestRecordFragment fragment = new InvestRecordFragment();
        borrowId = id;
        return fragment;
    }

    public void initViews(View v) {

        ViewFinder finder = new ViewFinder(v);
        emptyView = finder.findView(R.id.rl_nodata);
        listView = (ZrcListView) finder.findView(R.id.listView_transferInvest);

        adapter = new ProductRecordAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnRefreshStartListener(new InvestRecordRefreshListener(this));
        listView.setOnLoadMoreStartListener(new InvestRecordLoadMoreListener(this));
    }

    /**
     * Sends borrowId, page, pageCount and clientType as ordered name/value pairs. The key passed
     * with them is the id followed by ANDROID, so an id of 42 gives 42ANDROID. firstPage and
     * prefrence are passed along unchanged.
     */
    public void requestInvestRecords(String id, int page, int count, boolean prefrence) {

        List<String[]> maps = new ArrayList<String[]>(5);

        maps.add(new String[]{"borrowId", id});
        maps.add(new String[]{"page", "" + page});
        maps.add(new String[]{"pageCount", "" + count});
        maps.add(new String[]{"clientType", "ANDROID"});

        ProductPageCallback callback = new ProductPageCallback(this, getActivity(),
                "https://app.loanplatform.example/invest/investRecord", id + "ANDROID", firstPage, prefrence);

        callback.execute(maps);

    }

    public void setContentVisible(boolean visible) {

        if (visible) {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_product_list, null);

        userManager = UserInfoDao.getInstance(getActivity());

        initViews(v);

        // A blank id sends no request here, and both listeners make the same check before
        // requesting.
        if (!FormatUtil.isBlank(borrowId)) {

            requestInvestRecords(borrowId, 1, 10, true);

        }

        return v;
    }

}
