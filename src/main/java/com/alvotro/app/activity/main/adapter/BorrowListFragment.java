/*
 * Shows a paged, pull-to-refresh list of loans fetched from the invest newBorrowList endpoint.
 * setupList wires the ZrcListView with a header, footer, animations and the sibling Borrow*
 * listener classes, which read and change this fragment's package-private fields directly. Each
 * request goes through loadPage, and its BorrowSubscriber either shows the empty view on error or
 * hands the JSON string to onDataLoaded. onDataLoaded appends rows to borrowList, attaches the
 * adapter on the first non-empty result, and marks the end of data when a later page comes back
 * empty.
 */
package com.alvotro.app.activity.main.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.R;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.api.RetryWithDelay;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.NewBorrowList;
import com.alvotro.app.entity.UserInfo;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ViewFinder;
import com.alvotro.app.widget.BaseFragment;
import com.alvotro.app.widget.zrclistview.SimpleFooter;
import com.alvotro.app.widget.zrclistview.SimpleHeader;
import com.alvotro.app.widget.zrclistview.ZrcListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BorrowListFragment extends BaseFragment implements
        View.OnClickListener {
    /**
     * Inflated once in setupList. The refresh listener removes it, and both end-of-data paths
     * (here and in BorrowLoadMoreListener) add it back.
     */
    View footerView;
    Activity activity;
    private UserInfoDao userManager;
    /**
     * Accumulates rows across pages, and the refresh listener clears it before reloading page 1.
     */
    List<NewBorrowList> borrowList = new ArrayList<NewBorrowList>();
    BorrowListAdapter adapter;
    ZrcListView listView;
    private View emptyView;
    TextView titleView;
    /**
     * Stays empty until setupList reads the first stored user. An empty id counts as signed out:
     * it adds the login banner and sends an empty customerId.
     */
    String userId = "";
    /**
     * Makes setAdapter and setItems run only for the first non-empty result. Later pages only call
     * notifyDataSetChanged.
     */
    private boolean adapterAttached = false;
    /**
     * A 1-based page counter, advanced by the load-more listener and reset to 1 on refresh.
     * onDataLoaded reads it to tell an empty first page from an empty later page.
     */
    int pageNo = 1;
    private int loadCount = 0;
    /**
     * Set once a later page returns no rows. The load-more listener then stops without sending
     * another request until a refresh clears it.
     */
    boolean reachedEnd = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.activity_borrowlist, null);
        activity = getActivity();
        userManager = UserInfoDao.getInstance(activity);
        bindViews(view);
        setupList();
        return view;
    }

    private void bindViews(View rootView) {
        ViewFinder finder = new ViewFinder(rootView);
        listView = (ZrcListView) finder.findView(R.id.list);
        emptyView = finder.findView(R.id.empty);

        titleView = (TextView) finder.findView(R.id.title);

        titleView.setVisibility(View.VISIBLE);

        emptyView.setOnClickListener(this);
    }


    /**
     * The user id is read first because both the login banner check at the end and every loadPage
     * call depend on it.
     */
    public void setupList() {
        adapter = new BorrowListAdapter(activity);
        List<UserInfo> users = userManager.queryUsers();
        if (users.size() > 0) {
            userId = users.get(0).getId();
        }
        SimpleHeader header = new SimpleHeader(activity);
        header.setTextColor(getResources().getColor(R.color.main_bg_red));
        header.setCircleColor(getResources().getColor(R.color.main_bg_red));
        listView.setHeadable(header);

        // 设置加载更多的样式（可选）
        SimpleFooter footer = new SimpleFooter(activity);
        footer.setCircleColor(getResources().getColor(R.color.main_bg_red));
        listView.setFootable(footer);

        // 设置列表项出现动画（可选）
        listView.setItemAnimForTopIn(R.anim.topitem_in);
        listView.setItemAnimForBottomIn(R.anim.bottomitem_in);

        listView.refresh();

        footerView = LayoutInflater.from(activity).inflate(R.layout.footer_no_more_data_view, null);
        
        // 下拉刷新事件回调（可选）
        listView.setOnRefreshStartListener(new BorrowRefreshListener(this));

        // 加载更多事件回调（可选）
        listView.setOnLoadMoreStartListener(new BorrowLoadMoreListener(this));

        listView.setOnItemClickListener(new BorrowItemClickListener(this));
        // Only a signed-out user gets the banner image as a list header.
        if (FormatUtil.isBlank(userId)) {
        	ImageView loginView = new ImageView(activity);
        	loginView.setImageResource(R.drawable.nologinbanner_newuser);
        	listView.addHeaderView(loginView);
        }
    }

    /**
     * more is handed to BorrowSubscriber as its refresh flag: it is true for page-1 requests and
     * false for later pages. With an empty uid the body's second argument is just "ANDROID".
     * RetryWithDelay is applied before the transformer, so retries happen before an error reaches
     * the subscriber.
     */
    protected void loadPage(int pageNo, boolean more, boolean loading, String uid) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("clientType", "ANDROID");
        params.put("page", pageNo + "");
        params.put("customerId", uid);
        addSubscribe(ApiClient
                .getInstance()
                .createService(ApiService.class)
                .postJson("https://api.lending.example/invest/newBorrowList",
                        ApiClient.buildRequestBody(params, uid + "ANDROID"))
                .retryWhen(new RetryWithDelay())
                .compose(ApiClient.createTransformer())
                .subscribe(new BorrowSubscriber(this, activity, false, more)));
    }


    /**
     * result must be a JSON object whose returnData holds an array of loans. A missing returnData
     * throws a NullPointerException before the list is touched.
     */
    protected void onDataLoaded(String result, boolean more) {
        List<NewBorrowList> list = JSON.parseArray(JSON.parseObject(result).get("returnData").toString(), NewBorrowList.class);
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                NewBorrowList borrow = list.get(i);
                borrow.setUserId(userId);
                //借款年利率只有小于等于15%显示出来
                if (Double.parseDouble(borrow.getAnnualRate()) <= 15) {
                    borrowList.add(borrow);
                }
            }
            // A page whose rows are all filtered out still reaches the status calls below. It
            // attaches no adapter if nothing has been kept so far.
            if (borrowList.size() > 0) {
                if (!adapterAttached) {
                    listView.setAdapter(adapter);
                    adapter.setItems(borrowList);
                    adapterAttached = true;
                }
            }
            // more is true for page-1 requests (refresh or a tap on the empty view), so the
            // refresh indicator is closed and load-more is started. For later pages only the
            // load-more indicator is finished.
            if (more) {
                listView.setRefreshSuccess("");
                listView.startLoadMore();
            } else {
                listView.setLoadMoreSuccess();
            }
            if (adapterAttached) adapter.notifyDataSetChanged();
        }else {
	        // An empty page 1 swaps the list for the empty view. An empty later page sets
	        // reachedEnd, stops loading and adds the no-more-data footer. For example, if pages 1
	        // and 2 return rows and page 3 is empty, pageNo is 3 and reachedEnd becomes true.
	        if (pageNo == 1) {
	        	setContentVisible(false);
			}else {
				reachedEnd = true;
				listView.stopLoadMore();
	            if (footerView != null) {
	            	listView.addFooterView(footerView);
	            }
	            adapter.notifyDataSetChanged();
			}
        }
    }


    /**
     * Toggles between the list and the tappable empty view. The subscriber passes false on error
     * and true before handling a response.
     */
    public void setContentVisible(boolean b) {
        if (b) {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.empty:
                loadPage(1, true, true , userId);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe();
    }
}
