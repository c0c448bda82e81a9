/*
 * Shows a paged, pull-to-refresh list of investment records for the first stored user's session.
 * Pulling down makes RecordRefreshListener clear the records and request page 1, and reaching the
 * bottom makes RecordLoadMoreListener request the next page while pageNum is below totalPages.
 * Each request goes through loadRecords, and InvestRecordCallback returns the response to
 * onRecordsLoaded, which appends records, attaches the adapter once and ends the matching
 * indicator. Tapping a row opens RecordQianDetailActivity for its record.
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

public class InvestRecordFragment2 extends BaseFragment {
	/**
	 * The adapter is given this same list through setItems, and RecordRefreshListener clears it,
	 * so it holds every page loaded since the last refresh.
	 */
	List<InvestmentRecord> records = new ArrayList<InvestmentRecord>();
	/**
	 * Current and last page numbers as reported by the server; RecordLoadMoreListener compares
	 * them, so pageNum 2 of 3 requests page 3, while 3 of 3 stops load-more.
	 */
	int pageNum;
	int totalPages;
	InvestmentRecordAdapter adapter;
	Activity activity;
	UserInfoDao userManager;
	ZrcListView listView;
	private View emptyView;
	/**
	 * adapterSet keeps the adapter from being attached more than once.
	 */
	private boolean adapterSet = false, firstLoad = true;

	public static InvestRecordFragment2 newInstance(String sessionId) {
		InvestRecordFragment2 borrowRecord = new InvestRecordFragment2();
		return borrowRecord;
	}

	/**
	 * refresh is true for a refresh (page 1) and false for load-more; it picks which list indicator
	 * gets ended.
	 */
	final void loadRecords(final String sessionId, int pageNum, int pageSize, final boolean refresh) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionId", sessionId);
		params.put("page", pageNum + "");
		params.put("pageCount", pageSize + "");
		// Status filter fixed at "5" for this list; InvestRecordFragmentAlt sends "4" to the same
		// endpoint.
		params.put("borrowStatus", "5");
		params.put("type", "-1");
		params.put("clientType", "ANDROID");
		// Registered through addSubscribe with no progress display; the response reaches
		// onRecordsLoaded through InvestRecordCallback.
		addSubscribe(ApiClient.getInstance().createService(ApiService.class)
				.postJson("https://api.lending.example/user/investRecord", ApiClient.buildRequestBody(params, "5ANDROID"))
				.compose(ApiClient.<String> createTransformer()).subscribe(new InvestRecordCallback(this, activity, false, refresh)));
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
		listView.refresh();
		listView.setOnRefreshStartListener(new RecordRefreshListener(this));
		listView.setOnLoadMoreStartListener(new RecordLoadMoreListener(this));
	}

	protected void onRecordsLoaded(String response, boolean isFirstPage) {
		JsonParser jsonParser = new JsonParser(response);
		try {
			String returnCode = jsonParser.getString("returnCode");
			// Any returnCode other than "0" hides the list and shows the empty view.
			if (!"0".equals(returnCode)) {
				setContentVisible(false);
				return;
			}
			// A missing or non-numeric page field throws here and is caught below, so no records
			// are added.
			pageNum = Integer.parseInt(jsonParser.getNestedString("returnData", "pageNum"));
			totalPages = Integer.parseInt(jsonParser.getNestedString("returnData", "totalPageNum"));
			List<Object> temppRecordList = jsonParser.getList("returnData", "page", InvestmentRecord.class);
			// An empty page hides the list even on load-more, so a page 2 with no items shows the
			// empty view in place of page 1's records.
			if (temppRecordList == null || temppRecordList.size() <= 0) {
				setContentVisible(false);
				return;
			}
			for (int i = 0; i < temppRecordList.size(); i++) {
				InvestmentRecord record = (InvestmentRecord) temppRecordList.get(i);
				records.add(record);
			}
			// The adapter is attached only on the first result with items; later pages reach the
			// view through the shared records list and notifyDataSetChanged.
			if (records.size() > 0 && !adapterSet) {
				listView.setAdapter(adapter);
				adapter.setItems(records);
				adapterSet = true;
				firstLoad = false;
			}
			// A refresh response ends the header and starts load-more at once; a load-more
			// response ends the footer.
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

		View view = inflater.inflate(R.layout.fragment_my_invest_record_its, null);
		// activity must be set before initView, which builds the adapter, header and footer from
		// it.
		activity = getActivity();
		userManager = UserInfoDao.getInstance(activity);
		initView(view);
		listView.setOnItemClickListener(new RecordItemClickListener(this));

		return view;
	}

}
