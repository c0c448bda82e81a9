/*
 * Handles a product record page response for InvestRecordFragment through the NetworkTask hooks,
 * writing directly into the fragment's list, page counters and adapter state. A non-blank body
 * first ends the refresh or load-more indicator, then is parsed, and its records are appended to
 * owner.recordList. The first time records exist, the list view is decorated, given the adapter
 * and refreshed; after that, only notifyDataSetChanged runs.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.content.Context;

import com.alvotro.app.R;
import com.alvotro.app.entity.ProductRecord;
import com.alvotro.app.http.HttpResult;
import com.alvotro.app.http.NetworkTask;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.JsonParser;
import com.alvotro.app.widget.zrclistview.SimpleFooter;
import com.alvotro.app.widget.zrclistview.SimpleHeader;

import java.util.List;

class ProductPageCallback extends NetworkTask {
	private final boolean refresh;

	ProductPageCallback(final InvestRecordFragment fragment, final Context context, final String url,
			final String progressMessage, final boolean showProgress, final boolean refresh) {
		super(context, url, progressMessage, showProgress);
		this.owner = fragment;
		this.refresh = refresh;
	}

	@Override
	public void CorrectResult(Object result) {
		HttpResult response = (HttpResult) result;
		String responseBody = response.getBody();
		// A blank body counts as no data and shows the empty view.
		if (FormatUtil.isBlank(responseBody)) {
			owner.setContentVisible(false);
		} else {
			owner.setContentVisible(true);
			// The indicator is ended before parsing, so it ends even when the body holds an error
			// code or cannot be parsed.
			if (refresh) {
				owner.listView.setRefreshSuccess("加载成功");
				owner.listView.startLoadMore();
			} else {
				owner.listView.setLoadMoreSuccess();
			}
			JsonParser jsonParser = new JsonParser(response.getBody());
			try {
				String returnCode = jsonParser.getString("returnCode");
				// Returning here also skips the adapter setup below.
				if (!"0".equals(returnCode)) {
					owner.setContentVisible(false);
					return;
				}
				owner.currentPage = Integer.parseInt(jsonParser.getNestedString("returnData", "pageNum"));
				owner.totalPage = Integer.parseInt(jsonParser.getNestedString("returnData", "totalPageNum"));
				List<Object> temppRecordList = jsonParser.getList("returnData",
						"page", ProductRecord.class);
				if (temppRecordList == null || temppRecordList.size() <= 0) {
					owner.setContentVisible(false);
					return;
				}
				for (int i = 0; i < temppRecordList.size(); i++) {
					ProductRecord record = (ProductRecord) temppRecordList.get(i);
					owner.recordList.add(record);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Runs once, because adapterLoaded stops the header, footer and adapter from being set
			// again on later pages.
			if (owner.recordList.size() > 0 && !owner.adapterLoaded) {
				SimpleHeader header = new SimpleHeader(owner.getActivity());
				header.setTextColor(owner.getActivity().getResources().getColor(R.color.app_red_color));
				header.setCircleColor(owner.getActivity().getResources().getColor(R.color.app_red_color));
				owner.listView.setHeadable(header);
				SimpleFooter footable = new SimpleFooter(owner.getActivity());
				footable.setCircleColor(owner.getActivity().getResources().getColor(R.color.app_red_color));
				owner.listView.setFootable(footable);
				owner.listView.setItemAnimForTopIn(R.anim.topitem_in);
				owner.listView.setItemAnimForBottomIn(R.anim.bottomitem_in);
				owner.listView.setAdapter(owner.adapter);
				owner.listView.refresh();
				owner.adapter.setItems(owner.recordList);
				owner.adapterLoaded = true;
				owner.firstPage = false;
			}
			if (owner.adapterLoaded) {
				owner.adapter.notifyDataSetChanged();
			} else {
				owner.setContentVisible(false);
			}
		}
	}

	@Override
	public void doNOResult() {
		owner.setContentVisible(false);
	}

	final InvestRecordFragment owner;
}
