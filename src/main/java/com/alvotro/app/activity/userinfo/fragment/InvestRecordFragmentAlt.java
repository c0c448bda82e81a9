/*
 * Lists investment records with status "4" for the first stored user's session, paged with
 * pull-to-refresh and load-more on a ZrcListView. RecordRefreshListenerAlt clears the records and
 * asks for page 1, and RecordLoadMoreListenerAlt asks for the next page until pageNum reaches
 * totalPages. Responses return through InvestRecordCallbackAlt to onRecordsLoaded, which appends
 * the items and ends the right indicator. onDestroy releases the pending subscriptions, and
 * tapping a row opens RecordQianDetailActivity.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.adapter.InvestmentRecordAdapter;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.InvestmentRecord;
import com.alvotro.app.utils.JsonParser;
import com.alvotro.app.utils.ViewFinder;
import com.alvotro.app.widget.BaseFragment;
import com.alvotro.app.widget.zrclistview.SimpleFooter;
import com.alvotro.app.widget.zrclistview.SimpleHeader;
import com.alvotro.app.widget.zrclistview.ZrcListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InvestRecordFragmentAlt extends BaseFragment {
	/**
	 * The same list is handed to the adapter, so appending here and then calling
	 * notifyDataSetChanged updates the view; a refresh empties it first.
	 */
	List<InvestmentRecord> records = new ArrayList<InvestmentRecord>();
	/**
	 * Both come from returnData in the last response; for example, page 1 of 4 lets load-more ask
	 * for page 2.
	 */
	int pageNum;
	int totalPages;
	InvestmentRecordAdapter adapter;
	Activity activity;
	UserInfoDao userManager;
	ZrcListView listView;
	private View emptyView;
	private boolean adapterSet = false, firstLoad = true;

	public static InvestRecordFragmentAlt newInstance(String sessionId) {
		InvestRecordFragmentAlt borrowRecord = new InvestRecordFragmentAlt();
		return borrowRecord;
	}

	/**
	 * refresh true means refresh of page 1, false means load-more; the callback passes it back to
	 * pick the indicator.
	 */
	final void loadRecords(final String sessionId, int pageNum, int pageSize, final boolean refresh) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionId", sessionId);
		params.put("page", pageNum + "");
		params.put("pageCount", pageSize + "");
		// Status "4" selects this list's records; InvestRecordFragment2 sends "5" to the same
		// endpoint.
		params.put("borrowStatus", "4");
		params.put("type", "-1");
		params.put("clientType", "ANDROID");
		// Tracked by addSubscribe, so unSubscribe in onDestroy can release it; no progress is
		// shown.
		addSubscribe(ApiClient.getInstance().createService(ApiService.class)
				.postJson("https://api.lending.example/user/investRecord", ApiClient.buildRequestBody(params, "4ANDROID"))
				.compose(ApiClient.<String> createTransformer()).subscribe(new InvestRecordCallbackAlt(this, activity, false, refresh)));
	}

	public void initView(View root) {
		ViewFinder viewFinder = new ViewFinder(root);
		TextView title = (TextView) viewFinder.findView(R.id.top_title);
		ImageView leftView = (ImageView) viewFinder.findView(R.id.left_btn);
		title.setText(R.string.my_invest_record_its);
		leftView.setImageDrawable(getResources().getDrawable(R.drawable.selector_btn_back));
		adapter = new InvestmentRecordAdapter(activity);
		listView = (ZrcListView) viewFinder.findView(R.id.contentList);
		emptyView = viewFinder.findView(R.id.empty_all);

		SimpleHeader header = new SimpleHeader(activity);
		header.setTextColor(activity.getResources().getColor(R.color.app_red_color));
		header.setCircleColor(activity.getResources().getColor(R.color.app_red_color));
		listView.setHeadable(header);
		SimpleFooter footer = new SimpleFooter(activity);
		footer.setCircleColor(activity.getResources().getColor(R.color.app_red_color));
		listView.setFootable(footer);
		// Entry animations for rows that appear from the top and from the bottom.
		listView.setItemAnimForTopIn(R.anim.topitem_in);
		listView.setItemAnimForBottomIn(R.anim.bottomitem_in);
		listView.refresh();
		listView.setOnRefreshStartListener(new RecordRefreshListenerAlt(this));
		listView.setOnLoadMoreStartListener(new RecordLoadMoreListenerAlt(this));
	}

	protected void onRecordsLoaded(String response, boolean isFirstPage) {
		JsonParser jsonParser = new JsonParser(response);
		try {
			String returnCode = jsonParser.getString("returnCode");
			// A returnCode other than "0" swaps in the empty view and leaves the indicators as
			// they are.
			if (!"0".equals(returnCode)) {
				setContentVisible(false);
				return;
			}
			// Parsing errors here jump to the catch block, so no records are added.
			pageNum = Integer.parseInt(jsonParser.getNestedString("returnData", "pageNum"));
			totalPages = Integer.parseInt(jsonParser.getNestedString("returnData", "totalPageNum"));
			List<Object> temppRecordList = jsonParser.getList("returnData", "page", InvestmentRecord.class);
			// An empty page shows the empty view, on a refresh or on a load-more.
			if (temppRecordList == null || temppRecordList.size() <= 0) {
				setContentVisible(false);
				return;
			}
			for (int i = 0; i < temppRecordList.size(); i++) {
				InvestmentRecord record = (InvestmentRecord) temppRecordList.get(i);
				records.add(record);
			}
			// The adapter is attached and given the list once, on the first response that has
			// items.
			if (records.size() > 0 && !adapterSet) {
				listView.setAdapter(adapter);
				adapter.setItems(records);
				adapterSet = true;
				firstLoad = false;
			}
			// isFirstPage carries the refresh flag from loadRecords: true ends the header and
			// starts load-more, and false ends the footer.
			if (isFirstPage) {
				listView.setRefreshSuccess("加载成功");
				listView.startLoadMore();
			} else
				listView.setLoadMoreSuccess();
			if (adapterSet) {
				adapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setContentVisible(boolean show) {
		if (show) {
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_my_invest_record_xms, null);
		// Set before initView, which builds the adapter and the list decorations from activity.
		activity = getActivity();
		userManager = UserInfoDao.getInstance(activity);
		initView(view);
		// Needs listView, which initView assigns.
		listView.setOnItemClickListener(new RecordItemClickListenerAlt(this));

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the subscriptions added by loadRecords.
		unSubscribe();
	}
}
