/*
 * Handles the response of a transfer-investment list request for TransferInvestListFragment. A
 * non-blank body with returnCode "0" and a non-empty returnData.page replaces the fragment's
 * transferList. The first time items arrive, the list's header, footer, animations and adapter are
 * set up once, guarded by adapterLoaded. A blank body, another returnCode, an empty page list and
 * doNOResult each show the empty view.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.content.Context;

import com.alvotro.app.R;
import com.alvotro.app.entity.TransferInvestList;
import com.alvotro.app.http.HttpResult;
import com.alvotro.app.http.NetworkTask;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.JsonParser;
import com.alvotro.app.widget.zrclistview.SimpleFooter;
import com.alvotro.app.widget.zrclistview.SimpleHeader;

import java.util.List;

class TransferInvestCallback extends NetworkTask {

	/**
	 * True for a first load or a pull-to-refresh. It chooses refresh success plus enabling
	 * load-more over plain load-more success.
	 */
	private final boolean refresh;

	private final TransferInvestListFragment fragment;

	TransferInvestCallback(TransferInvestListFragment fragment, Context context,
			String url, String key, boolean showLoading, boolean refresh) {
		super(context, url, key, showLoading);
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public void CorrectResult(Object dataResult) {

		HttpResult result = (HttpResult) dataResult;

		if (!FormatUtil.isBlank(result.getBody())) {

			fragment.setContentVisible(true);

			// The success call is made before the body is parsed, so it runs even when parsing
			// below ends on the empty view.
			if (refresh) {
				fragment.listView.setRefreshSuccess("加载成功"); // 通知加载成功
				fragment.listView.startLoadMore(); // 开启LoadingMore功能
			} else {
				fragment.listView.setLoadMoreSuccess();
			}

			JsonParser parser = new JsonParser(result.getBody());

			try {
				if ("0".equals(parser.getString("returnCode"))) {

					List<Object> list = parser.getList("returnData", "page",
							TransferInvestList.class);

					// Cleared before refilling, so each response replaces the list rather than
					// adding to it.
					fragment.transferList.clear();

					if (null != list && list.size() > 0) {
						for (int i = 0; i < list.size(); i++) {
							TransferInvestList ne = (TransferInvestList) list
									.get(i);

							fragment.transferList.add(ne);
						}

					} else {

						fragment.setContentVisible(false);

						return;
					}
				} else {

					fragment.setContentVisible(false);

					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (fragment.transferList.size() > 0) {

				// One-time setup: adapterLoaded blocks it from repeating, and setting firstPage to
				// false makes later requests pass showLoading as false.
				if (!fragment.adapterLoaded) {

					// 设置下拉刷新的样式（可选，但如果没有Header则无法下拉刷新）
					SimpleHeader header = new SimpleHeader(fragment.getActivity());
					header.setTextColor(fragment.getActivity().getResources()
							.getColor(R.color.primary));
					header.setCircleColor(fragment.getActivity().getResources()
							.getColor(R.color.primary));
					fragment.listView.setHeadable(header);

					// 设置加载更多的样式（可选）
					SimpleFooter footer = new SimpleFooter(fragment.getActivity());
					footer.setCircleColor(fragment.getActivity().getResources()
							.getColor(R.color.primary));
					fragment.listView.setFootable(footer);

					// 设置列表项出现动画（可选）
					fragment.listView.setItemAnimForTopIn(R.anim.topitem_in);
					fragment.listView
							.setItemAnimForBottomIn(R.anim.bottomitem_in);

					// 开启自动刷新
					fragment.listView.setAdapter(fragment.adapter);
					fragment.listView.refresh();

					fragment.adapter.setItems(fragment.transferList);

					fragment.adapterLoaded = true;

					fragment.firstPage = false;
				}
			}

			if (fragment.adapterLoaded)
				fragment.adapter.notifyDataSetChanged();

			else {
				fragment.setContentVisible(false);
			}

		} else {
			fragment.setContentVisible(false);
		}

	}

	@Override
	public void doNOResult() {

		fragment.setContentVisible(false);
	}

}
