/*
 * Shows the Jxq items passed in the fragment arguments and lets the user check one at a time,
 * publishing the choice through the PIGApplication value store. newInstance packs the list, amount
 * and mode into a Bundle. onCreateView unpacks them, sets the empty text by mode, fills the list
 * or shows the empty view, and routes each tap through an isShow check to onJxqSelected. The
 * chosen id and je go to TO_JXQLIST and TO_JXQLIST_JE, unless the store already holds non-blank
 * values under both TO_XJQLILIST and TO_HONGLILIST.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvotro.app.adapter.JxqAdapter;
import com.alvotro.app.entity.Jxq;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ToastUtil2;
import com.alvotro.app.widget.BaseFragment;
import com.alvotro.app.widget.zrclistview.ZrcListView;
import com.alvotro.apps.PIGApplication;
import com.alvotro.app.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JxqFragment extends BaseFragment {
	private String amount;// 投资金额
	private List<Jxq> jxqItems = new ArrayList<Jxq>();
	private ZrcListView listView;
	private View emptyView;
	private JxqAdapter adapter;
	private String selectedJxqId;
	private String selectedJxqAmount;
	private String selectedValue = "";
	private String xjqIds;
	private String hongLiIds;
	private String mode;
	Context context;

	/**
	 * 初始化
	 * 
	 * @param resource
	 * @param amount
	 * @param home
	 * @return
	 */
	public static JxqFragment newInstance(List<Jxq> resource, String amount,
			String home) {
		JxqFragment fragment = new JxqFragment();
		// Each instance keeps its own arguments, which a restored fragment gets back.
		Bundle args = new Bundle();
		args.putSerializable("jxqItems", (Serializable) resource);
		args.putString("amount", amount);
		args.putString("mode", home);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_ui_list, null);
		jxqItems = (List<Jxq>) getArguments().getSerializable("jxqItems");
		amount = getArguments().getString("amount");
		mode = getArguments().getString("mode");
		context = this.getActivity();
		adapter = new JxqAdapter(getActivity());
		emptyView = view.findViewById(R.id.ui_refresh_empty);
		listView = (ZrcListView) view.findViewById(R.id.ui_list);
		TextView emptyText = (TextView) view.findViewById(R.id.emptytext);
		// Mode "1" shows load_show; any other mode, null included, shows refresh_show_jxq.
		if ("1".equals(mode)) {
			emptyText.setText(R.string.load_show);
		} else {
			emptyText.setText(R.string.refresh_show_jxq);
		}
		refreshList();
		listView.setOnItemClickListener(new ZrcListView.OnItemClickListener() {
			@Override
			public void onItemClick(ZrcListView parent, View view, int position,
					long id) {
				// The item comes from the row view's tag under item_jxq_id, not from jxqItems. An
				// item with a blank isShow is refused with the hongli_warning toast.
				Jxq jxq = (Jxq) view.getTag(R.id.item_jxq_id);
				// 不可用条件
				if (FormatUtil.isBlank(jxq.getIsShow())) {
					ToastUtil2.showToast(context,
							R.drawable.tips_warning,
							R.string.hongli_warning);
				} else {
					onJxqSelected(position);
				}
			}
		});
		return view;
	}

	/** 刷新列表 */
	private void refreshList() {
		// Null and empty lists both end in the empty view; only a non-empty list attaches the
		// adapter, leaving visibility to the layout.
		if (jxqItems != null) {
			if (jxqItems.size() > 0) {
				listView.setAdapter(adapter);
				adapter.setItems(jxqItems);
			} else {
				showContent(false);
			}
		} else {
			showContent(false);
		}
	}

	protected void onJxqSelected(int position) {
		// 不允许混用条件
		hongLiIds = (String) PIGApplication.getInstance().getValue("TO_HONGLILIST");
		// No minimum applies here, but amount is still parsed, so a non-integer or null amount
		// throws NumberFormatException.
		int investAmount = Integer.parseInt(amount);
		xjqIds = (String) PIGApplication.getInstance().getValue("TO_XJQLILIST");

		if (!FormatUtil.isBlank(xjqIds) && !FormatUtil.isBlank(hongLiIds)) {
			ToastUtil2.showToast(context, R.drawable.tips_warning, R.string.cannot_mixType);
		} else{
			Jxq jxq = jxqItems.get(position);//选择按序号查询
			// Tapping a checked item unchecks it; the loop then clears every other item, so at
			// most one entry stays checked.
			jxq.setCheck(!jxq.isCheck());

			if (jxqItems.size() > 0) {
				for (int i = 0; i < jxqItems.size(); i++) {
					if (i != position) {//选择
						jxqItems.get(i).setCheck(false);
					}
					// Only the tapped item decides the stored id and je, so each pass writes the
					// same values; after unchecking, both become empty strings.
					if (jxq.isCheck()) {
						selectedJxqId = jxq.getId();
						selectedJxqAmount = jxq.getJe();
					} else {//取消
						selectedJxqId = "";
						selectedJxqAmount = "";
					}
					adapter.notifyDataSetChanged();
				}
			}
	
			PIGApplication.getInstance().putValue("TO_JXQLIST", selectedJxqId);
			PIGApplication.getInstance().putValue("TO_JXQLIST_JE",selectedJxqAmount);
		}
	}

	/** 显示列表或空视图 */
	public void showContent(Boolean show) {
		if (show) {
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
	}

}
