/*
 * Lists the friends invited by the current user in a pull-to-refresh list that loads pages from
 * the server. onCreate binds the views and calls applyNavigationAnnotation, which reads the first
 * stored user's id, sets up header, footer and item animations, starts a refresh and installs the
 * refresh and load-more listeners. loadFriendPage posts one page request, retried through
 * RetryWithDelay and handled by InviteFriendsSubscriber. parseFriends merges a page into items,
 * attaches the adapter once data exists and ends the list's refresh or load-more state.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.activity.main.adapter.FriendListAdapter;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.InviteRecord;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.api.RetryWithDelay;
import com.alvotro.app.widget.zrclistview.SimpleFooter;
import com.alvotro.app.widget.zrclistview.SimpleHeader;
import com.alvotro.app.widget.zrclistview.ZrcListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邀请好友
 */

@ActivityConfig(bgResId = R.string.title_my_friends)
public class UserinfoInviteFriendsActivity extends BaseActivity {

	public static void start(Context context) {
        context.startActivity(new Intent(context, UserinfoInviteFriendsActivity.class));
    }

	private UserInfoDao userStore;

	@Bind(R.id.tv_desc)
	LinearLayout tv_desc;
	@Bind(R.id.iv_data)
	ImageView iv_data;
	@Bind(R.id.tv_data)
	TextView tv_data;
	@Bind(R.id.credit_transfer)
	ZrcListView credit_transfer;
	@Bind(R.id.view_nodata)
	View view_nodata;

	private View emptyFooter;
	private TextView footerText;
	private FriendListAdapter adapter;

	/**
	 * Turns true the first time items is non-empty and is never reset, so the adapter is attached
	 * to the list only once.
	 */
	private boolean hasData;

	private List<InviteRecord> items = new ArrayList<InviteRecord>();

	String customerId;
	//当前页数
	int pageNum;

	//最大页数
	int totalPageNum;

	/**
     * 加载数据
     */
	protected void loadFriendPage(int currentPage, boolean isLoadMore, boolean isNeedLoading, String customerId) {

		// The page number goes as a string, e.g. page 2 as "2", and the second argument to
		// buildRequestBody is the customerId argument followed by "ANDROID".
		Map<String, String> params = new HashMap<String, String>();
		params.put("clientType", "ANDROID");
		params.put("page", currentPage+"");
		params.put("customerId", customerId);
		ApiService apiService = ApiClient.getInstance().createService(
				ApiService.class);

		// RetryWithDelay wraps the request itself, ahead of the shared transformer, and isLoadMore
		// is handed to the subscriber together with false.
		addSubscription(apiService.postJson(
				"https://app.example/user/newFriendList",
				ApiClient.buildRequestBody(params, customerId + "ANDROID"))
				.retryWhen(new RetryWithDelay())
				.compose(ApiClient.createTransformer())
				.subscribe(
						new InviteFriendsSubscriber(this, activity, false, isLoadMore)));
	}
	//解析名下好友列表
	protected void parseFriends(String result,boolean isLoadMore) {

		// Parsing is not inside a try block, so a response without returnData or page makes this
		// method throw to its caller.
		JSONObject jsonObject = JSON.parseObject(result);
		JSONObject data = jsonObject.getJSONObject("returnData");
		//当前页数
		pageNum = data.getIntValue("pageNum");

		//最大页数
		totalPageNum = data.getIntValue("totalPageNum");

		List<InviteRecord> friendList = JSON.parseArray(data.get("page").toString(), InviteRecord.class);



		// The adapter is attached by the first non-empty page; a refresh replaces the items and
		// other pages are appended.
		if (isLoadMore) {
			// Reached only when isLoadMore is true: held items are dropped so the list shows just
			// this page, whereas with false the page is added after them; e.g. 20 held plus a
			// 10-item page gives 10 here and 30 otherwise.
			items.clear();
		}
		items.addAll(friendList);
		// An empty first page leaves hasData false, so no adapter is attached and setItems and
		// notifyDataSetChanged are skipped until a page brings items.
		if(items.size()>0&&!hasData){
			credit_transfer.setAdapter(adapter);
			hasData = true;
		}
		if (hasData) {
			adapter.setItems(items);
		}
		// isLoadMore true ends the pull-to-refresh with a success message and starts a load-more;
		// false only marks the load-more as finished.
		if (isLoadMore) {
			credit_transfer.setRefreshSuccess("加载成功");
			credit_transfer.startLoadMore();
		}else {
			credit_transfer.setLoadMoreSuccess();
		}
		if (hasData){
			adapter.notifyDataSetChanged();
		}
	}
	/**
	 * Switches between the list and the empty-state view; in the empty case the image and the
	 * message are set again on each call.
	 */
	public void  showEmptyView(boolean ishasDate){
		if (ishasDate){
			credit_transfer.setVisibility(View.VISIBLE);
			view_nodata.setVisibility(View.GONE);
		}else {
			credit_transfer.setVisibility(View.GONE);
			view_nodata.setVisibility(View.VISIBLE);
			iv_data.setImageResource(2130837504);
			tv_data.setText("名下暂无邀请好友");
		}

	}
	public void applyNavigationAnnotation() {
		adapter = new FriendListAdapter(activity);
		// customerId stays null when no user is stored.
		if (userStore.queryUsers().size() > 0) {
			customerId = userStore.queryUsers().get(0).getId();
		}
//		一下是刷新
		SimpleHeader header = new SimpleHeader(activity);
		header.setTextColor(getResources().getColor(R.color.theme_color));
		header.setCircleColor(getResources().getColor(R.color.theme_color));
		credit_transfer.setHeadable(header);
		SimpleFooter footer = new SimpleFooter(activity);
		footer.setCircleColor(getResources().getColor(R.color.theme_color));
		credit_transfer.setFootable(footer);
		// 设置列表项出现动画
		credit_transfer.setItemAnimForTopIn(R.anim.topitem_in);
		credit_transfer.setItemAnimForBottomIn(R.anim.bottomitem_in);
		credit_transfer.refresh();
		emptyFooter = LayoutInflater.from(activity).inflate(
				R.layout.foot_view_layout, null);
		footerText = (TextView) emptyFooter
				.findViewById(R.id.autolistview_footer_hint_textview);
		credit_transfer.setOnRefreshStartListener(new InviteFriendsRefreshListener(this));
		credit_transfer.setOnLoadMoreStartListener(new InviteFriendsLoadMoreListener(this));
		// The footer is added once here and stays below the list with its fixed text.
		if (emptyFooter != null) {
			footerText.setText("没有更多了");
			credit_transfer.addFooterView(emptyFooter);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.licai_hot_financial);
		ButterKnife.bind(activity);
		userStore = UserInfoDao.getInstance(this);
		applyNavigationAnnotation();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// unsubscribeAll is the counterpart of the addSubscription call in loadFriendPage and runs
		// after the base teardown.
		unsubscribeAll();
	}

}
