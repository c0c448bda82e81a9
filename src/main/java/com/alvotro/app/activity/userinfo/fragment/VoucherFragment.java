/*
 * Lists investment vouchers for one investment and lets the user pick them, sharing the pick
 * through the PIGApplication value store, whose TO_HONGLILIST and TO_JXQLIST keys the HongLi and
 * Jxq fragments write. With loadType "1" it posts the customer, day count, borrow way and amount,
 * then rebuilds the list from the response through VoucherListSubscriber, or through
 * VoucherRefreshSubscriber when investMode is "1". With loadType "0" it shows the list from the
 * arguments. A tap on an allowed row goes to onVoucherSelected, which allows one pick, when
 * investMode is "1", and otherwise to toggleVoucher, which allows several. Both write the ids to
 * TO_XJQLILIST and the summed je amount to TO_XJQLIST.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvotro.app.adapter.XjqAdapter;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.BorrowDetail;
import com.alvotro.app.entity.MyTreasureVoucher;
import com.alvotro.app.entity.Xjq;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.JsonParser;
import com.alvotro.app.utils.ToastUtil2;
import com.alvotro.app.widget.BaseFragment;
import com.alvotro.app.widget.zrclistview.ZrcListView;
import com.alvotro.apps.PIGApplication;
import com.alvotro.app.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VoucherFragment extends BaseFragment {
	private ZrcListView listView;
	private TextView emptyText;
	private View emptyView;
	private XjqAdapter adapter;
	private UserInfoDao userManager;
	Activity activity;
	/**
	 * The caller's list, from the arguments; the response handlers clear and refill that same list
	 * in place.
	 */
	private List<Xjq> vouchers = new ArrayList<Xjq>();
	private static List<Xjq> cachedVouchers = new ArrayList<Xjq>();
	private String investAmount;
	private String loadType;
	private BorrowDetail borrowDetail;
	String investMode;
	private String selectedIds = "";
	private String customerId;
	private String selectedVoucherId;
	/**
	 * Sum of the je amounts of checked vouchers. toggleVoucher adds or subtracts one voucher at a
	 * time, while onVoucherSelected sets it to the single pick.
	 */
	private int totalAmount;
	/**
	 * Copy of totalAmount taken after each change; this is the value written to TO_XJQLIST.
	 */
	private int totalSelectedAmount;
	private String jxqId = "";
	private String hongLiId = "";
	private Xjq selectedVoucher;
	private String deadline;
	private String isDayOrMonth;
	/**
	 * Term of the last tapped voucher that had a non-blank productterm; it starts at "0".
	 */
	private String productTerm = "0";
	/**
	 * Investment length in days, set by initData; it stays 0 when isDayThe is neither "1" nor "2".
	 */
	private int days;
	private int minReqInvAmt;
	/**
	 * Sum of the minimum investment amounts of checked vouchers. Any selection that would push it
	 * above the investment amount is refused.
	 */
	private int totalMinReqInvAmt;

	/**
	 * 初始化
	 * 
	 * @param resource
	 * @param investAmount
	 * @param _loadType
	 * @param borrowDetail
	 * @param _investMode
	 * @return
	 */
	public static VoucherFragment newInstance(List<Xjq> resource,
			String investAmount, String _loadType, BorrowDetail borrowDetail,
			String _investMode) {
		VoucherFragment fragment = new VoucherFragment();
		// Each instance keeps its own arguments, which a restored fragment gets back.
		Bundle args = new Bundle();
		args.putString("investAmount", investAmount);
		args.putSerializable("vouchers", (Serializable) resource);
		args.putString("loadType", _loadType);
		args.putSerializable("borrowDetail", borrowDetail);
		args.putString("investMode", _investMode);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_ui_list, null);
		investAmount = getArguments().getString("investAmount");
		vouchers = (List<Xjq>) getArguments().getSerializable("vouchers");
		loadType = getArguments().getString("loadType");
		borrowDetail = (BorrowDetail) getArguments().getSerializable("borrowDetail");
		investMode = getArguments().getString("investMode");
		userManager = UserInfoDao.getInstance(getActivity());
		activity = getActivity();
		adapter = new XjqAdapter(getActivity());
		emptyView = view.findViewById(R.id.ui_refresh_empty);
		emptyText = (TextView) view.findViewById(R.id.emptytext);
		listView = (ZrcListView) view.findViewById(R.id.ui_list);
		// initData must run before the requests, which send the days and customerId it sets.
		initData();
		// A loadType other than "0" or "1" neither loads the vouchers nor attaches the list.
		if ("1".equals(loadType)) {
			emptyText.setText(R.string.load_show);
			if ("1".equals(investMode)) {
				// investMode "1" goes through VoucherRefreshSubscriber, whose handler neither
				// pre-checks recommended vouchers nor writes the store.
				requestInvestAlt(customerId, borrowDetail.getBorrowWay(), days,
						investAmount);
			} else {
				requestInvest(customerId, borrowDetail.getBorrowWay(), days,
						investAmount);
			}
		} else if ("0".equals(loadType)) {
			emptyText.setText(R.string.refresh_show);
			refreshList();
		}
		listView.setOnItemClickListener(new ZrcListView.OnItemClickListener() {
			@Override
			public void onItemClick(ZrcListView parent, View view, int position,
					long id) {
				// The voucher comes from the row view's tag under item_xjq_id. A non-blank isShow,
				// which the response handlers set when the amount, term or load type does not fit,
				// blocks the tap in both modes.
				Xjq voucher = (Xjq) view.getTag(R.id.item_xjq_id);
				// isShow 不为空时提示不可选
				if ("1".equals(investMode)) {
					if (!FormatUtil.isBlank(voucher.getIsShow())) {
						ToastUtil2.showToast(activity, R.drawable.tips_warning,
								R.string.jxq_warning);
					} else {
						onVoucherSelected(position);
					}
				} else {
					if (!FormatUtil.isBlank(voucher.getIsShow())) {
						ToastUtil2.showToast(activity, R.drawable.tips_warning,
								R.string.jxq_warning);
					} else {
						toggleVoucher(position);
					}
				}
			}
		});
		return view;
	}

	/** 请求服务數據 */
	private void requestInvest(String customerId, String borrowWay, int day,
			String amountStr) {
		// Both request methods send the same parameters; only the subscriber, and so the response
		// handler, differs. days is sent as text, so 90 becomes "90".
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("customerId", customerId);
		params.put("days", day + "");
		params.put("borrowWay", borrowWay);
		params.put("amountDouble", amountStr);
		params.put("clientType", "ANDROID");
		addSubscribe(ApiClient
				.getInstance()
				.createService(ApiService.class)
				.postJson(
						"https://app.example/invest/investPage",
						ApiClient.buildRequestBody(params, customerId
								+ "ANDROID"))
				.compose(ApiClient.createTransformer())
				.subscribe(new VoucherListSubscriber(this, activity, false, day)));
	}

	/** 请求服务數據 */
	private void requestInvestAlt(String customerId, String borrowWay, int day,
			String amountStr) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("customerId", customerId);
		params.put("days", day + "");
		params.put("borrowWay", borrowWay);
		params.put("amountDouble", amountStr);
		params.put("clientType", "ANDROID");
		addSubscribe(ApiClient
				.getInstance()
				.createService(ApiService.class)
				.postJson(
						"https://app.example/invest/investPage",
						ApiClient.buildRequestBody(params, customerId
								+ "ANDROID"))
				.compose(ApiClient.createTransformer())
				.subscribe(new VoucherRefreshSubscriber(this, activity, false, day)));
	}

	/**
	 * 初始化數據
	 */
	private void initData() {
		// Example: deadline "3" with isDayThe "2" gives 90 days, and with isDayThe "1" it gives 3.
		// borrowDetail must be non-null and deadline a whole number.
		if ("1".equals(borrowDetail.getIsDayThe())) {
			days = Integer.parseInt(borrowDetail.getDeadline());
		} else if ("2".equals(borrowDetail.getIsDayThe())) {
			days = Integer.parseInt(borrowDetail.getDeadline()) * 30;
		}
		// customerId stays null unless the first stored user has a non-blank id.
		if (userManager.queryUsers().size() > 0
				&& !FormatUtil.isBlank(userManager.queryUsers().get(0).getId())) {
			customerId = userManager.queryUsers().get(0).getId();
		}
	}

	/** 刷新列表 */
	private void refreshList() {
		// An empty list shows now_voucher_empty and a null one shows load_show; the response
		// handlers call this after rebuilding vouchers.
		if (vouchers != null) {
			if (vouchers.size() > 0) {
				listView.setAdapter(adapter);
				adapter.setItems(vouchers);
			} else {
				showContent(false);
				emptyText.setText(R.string.now_voucher_empty);
			}
		} else {
			showContent(false);
			emptyText.setText(R.string.load_show);
		}
	}

	// 获得使用的选择按钮id
	public String getSelectedIds() {
		// Joins the xjq_id of each checked voucher with commas and drops the last comma: checked
		// ids "12" and "15" give "12,15", and none gives "". vouchers must be non-null.
		StringBuffer sb = new StringBuffer();
		if (vouchers.size() > 0) {
			for (int sele = 0; sele < vouchers.size(); sele++) {
				if (vouchers.get(sele).isCheck()) {
					sb.append(vouchers.get(sele).getXjq_id() + ",");
				}
			}
		}
		if (sb.length() > 0) {
			selectedIds = sb.substring(0, sb.length() - 1);
		} else
			selectedIds = "";
		return selectedIds;
	}

	/**
	 * Single-choice selection: the tapped voucher is toggled and every other one unchecked, then
	 * its id, je amount and minimum are written to the store.
	 */
	protected void onVoucherSelected(int position) {
		// 判断不允许混用条件
		hongLiId = (String) PIGApplication.getInstance().getValue("TO_HONGLILIST");
		jxqId = (String) PIGApplication.getInstance().getValue("TO_JXQLIST");
		if (!FormatUtil.isBlank(hongLiId) && !FormatUtil.isBlank(jxqId)) {
			ToastUtil2.showToast(activity, R.drawable.tips_warning,
					R.string.cannot_mixType);
		} else {
			if (vouchers.size() > 0) {
				selectedVoucher = vouchers.get(position);

				// Each of these keeps its previous value when the voucher's field is blank, so
				// productTerm may come from an earlier tap.
				if (!FormatUtil.isBlank(selectedVoucher.getDeadline()))
					deadline = selectedVoucher.getDeadline();

				if (!FormatUtil.isBlank(selectedVoucher.getIsDayOrMonth()))
					isDayOrMonth = selectedVoucher.getIsDayOrMonth();

				if (!FormatUtil.isBlank(selectedVoucher.getProductterm()))
					productTerm = selectedVoucher.getProductterm();

				int productTerms = Integer.parseInt(productTerm);// 选择使用的加息券的使用期限
				// investAmount and je must parse as whole numbers, and so must the minimum after
				// stripTrailingZeros, or NumberFormatException is thrown.
				minReqInvAmt = Integer.parseInt(FormatUtil
						.stripTrailingZeros(selectedVoucher.getMinreqinvamt()));
				int isRecommended = Integer.parseInt(selectedVoucher.getJe());
				int inverstAmounts = Integer.parseInt(investAmount);

				selectedVoucher.setCheck(!selectedVoucher.isCheck());

				for (int i = 0; i < vouchers.size(); i++) {
					if (i != position) {
						vouchers.get(i).setCheck(false);
					}
					if (selectedVoucher.isCheck()) {// 如果加息券选中
						// With a single pick, the minimum total is just this voucher's minimum.
						// Example: a minimum of 10000 against an amount of 5000, or a term of 180
						// against 90 days, shows not_select_xjq and returns before the store is
						// written.
						totalMinReqInvAmt = minReqInvAmt;
						// 加息券的选中多个的条件 油使用限制
						if (inverstAmounts < minReqInvAmt
								|| days < productTerms
								|| totalMinReqInvAmt > inverstAmounts) {
							ToastUtil2.showToast(activity,
									R.drawable.tips_warning,
									R.string.not_select_xjq);
							return;
						}
						totalAmount = Integer.parseInt(selectedVoucher.getJe());
						selectedVoucherId = selectedVoucher.getXjq_id();
					} else {
						totalAmount = 0;
						selectedVoucherId = "";
					}
					adapter.notifyDataSetChanged();
				}
				totalSelectedAmount = totalAmount;
			}
			// TO_XJQLILIST gets one id, or "" after unchecking. TO_XJQLIST gets the je amount as
			// text, such as "50", or "0" after unchecking.
			PIGApplication.getInstance().putValue("TO_XJQLILIST",
					selectedVoucherId);
			PIGApplication.getInstance().putValue("TO_XJQLIST",
					totalSelectedAmount + "");
			PIGApplication.getInstance().putValue("TO_XJQ_MINREQINVAMT",
					selectedVoucher.getMinreqinvamt());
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

	/**
	 * Rebuilds vouchers from a list response, pre-checks recommended vouchers and writes their ids
	 * and summed amount to the store. VoucherListSubscriber calls it with the day count sent in
	 * the request.
	 */
	protected void handleVoucherResponse(String result, int day) {
		JsonParser jsonParser = new JsonParser(result);
		try {
			String code = jsonParser.getString("returnCode");
			// Any returnCode other than "0" shows the empty view and leaves vouchers unchanged.
			if ("0".equals(code)) {
				// 解析投资券列表
				List<MyTreasureVoucher> list = jsonParser.getList("returnData",
						"voucherList", MyTreasureVoucher.class);
				List<MyTreasureVoucher> items = new ArrayList<MyTreasureVoucher>();

				// A null voucherList leaves items empty, so vouchers ends up empty and refreshList
				// shows now_voucher_empty.
				if (list != null && list.size() > 0) {
					for (int i = 0; i < list.size(); i++) {
						MyTreasureVoucher mvd = list.get(i);
						items.add(mvd);
					}
				}
				vouchers.clear();
				totalAmount = 0;
				totalMinReqInvAmt = 0;
				// 投資卷
				String tzj = getResources().getString(R.string.tzj);
				// 投资卷数据的封装
				if (items.size() > 0) {
					for (int i = 0; i < items.size(); i++) {
						Xjq voucher = null;
						// 不满足金额、期限或加载方式条件时标记为"1"
						if (Double.parseDouble(items.get(i)
								.getMinreqinvamt()) > Double
								.parseDouble(investAmount)
								|| Integer.parseInt(items.get(i)
										.getProductterm()) > day
								|| "0".equals(loadType)) {
							// Example: investAmount "2000" with a minimum of "5000" marks the
							// voucher "1", as does a productterm of 180 with day 90. The tap
							// handler then refuses that voucher.
							voucher = new Xjq(items.get(i).getId(),
									tzj, items.get(i)
											.getPreferentialAmt(), items
											.get(i).getEnd_time(),
									items.get(i).getLag(),
									items.get(i).getRule(),
									items.get(i).getMinreqinvamt(),
									items.get(i).getProductterm(),
									borrowDetail.getDeadline(),
									borrowDetail.getIsDayThe(), items
											.get(i).getIsrecommend(), "1");
						} else {
							voucher = new Xjq(items.get(i).getId(),
									tzj, items.get(i)
											.getPreferentialAmt(), items
											.get(i).getEnd_time(),
									items.get(i).getLag(),
									items.get(i).getRule(),
									items.get(i).getMinreqinvamt(),
									items.get(i).getProductterm(),
									borrowDetail.getDeadline(),
									borrowDetail.getIsDayThe(), items
											.get(i).getIsrecommend(), "");
						}

						// Recommended vouchers start checked and their amounts build up
						// totalAmount and totalMinReqInvAmt. Both fields are reset above, so a
						// second response starts from zero.
						if ("1".equals(voucher.getIsrecommend())) {
							totalAmount += Integer.parseInt(voucher.getJe());
							voucher.setCheck(true);
							totalMinReqInvAmt += Integer
									.parseInt(FormatUtil
											.stripTrailingZeros(FormatUtil
													.removeCommas(voucher
															.getMinreqinvamt())));
						}
						vouchers.add(voucher);
					}
				}
				// The store now mirrors the pre-checked vouchers, so a later toggleVoucher builds
				// on these totals.
				totalSelectedAmount = totalAmount;
				PIGApplication.getInstance().putValue("TO_XJQLIST",
						totalSelectedAmount + "");
				PIGApplication.getInstance().putValue("TO_XJQLILIST",
						getSelectedIds());
				refreshList();
			} else {
				showContent(false);
			}
		} catch (Exception e) {
			// Any exception, such as a number that fails to parse or getResources on a detached
			// fragment, is printed and dropped, leaving vouchers only as far as it was rebuilt.
			e.printStackTrace();
		}
	}

	/**
	 * Multiple-choice selection: each tap adds one voucher to the running totals or removes it,
	 * and the change is kept only if the checks still pass.
	 */
	protected void toggleVoucher(int position) {
		// 判断不允许混用的条件
		hongLiId = (String) PIGApplication.getInstance().getValue("TO_HONGLILIST");
		jxqId = (String) PIGApplication.getInstance().getValue("TO_JXQLIST");
		if (!FormatUtil.isBlank(hongLiId) && !FormatUtil.isBlank(jxqId)) {
			ToastUtil2.showToast(activity, R.drawable.tips_warning,
					R.string.cannot_mixType);
		} else {
			if (vouchers.size() > 0) {
				selectedVoucher = vouchers.get(position);

				if (!FormatUtil.isBlank(selectedVoucher.getDeadline()))
					deadline = selectedVoucher.getDeadline();

				if (!FormatUtil.isBlank(selectedVoucher.getIsDayOrMonth()))
					isDayOrMonth = selectedVoucher.getIsDayOrMonth();

				if (!FormatUtil.isBlank(selectedVoucher.getProductterm()))
					productTerm = selectedVoucher.getProductterm();

				int productTerms = Integer.parseInt(productTerm);// 选择使用的加息券的使用期限
				minReqInvAmt = Integer.parseInt(FormatUtil
						.stripTrailingZeros(selectedVoucher.getMinreqinvamt()));
				// isRecommended holds the parsed je amount that is added to or taken from
				// totalAmount.
				int isRecommended = Integer.parseInt(selectedVoucher.getJe());
				int inverstAmounts = Integer.parseInt(investAmount);

				// Example: amount 10000 with a checked voucher of minimum 6000. Tapping one of
				// minimum 5000 raises the total to 11000, above 10000, so both totals are put back
				// and the voucher stays unchecked.
				if (!selectedVoucher.isCheck()) {
					totalAmount += isRecommended;
					totalMinReqInvAmt += minReqInvAmt;
					// 加息券的选中多个的条件的判断
					if (inverstAmounts < minReqInvAmt
							|| days < productTerms
							|| totalMinReqInvAmt > inverstAmounts) {
						totalAmount -= isRecommended;
						totalMinReqInvAmt -= minReqInvAmt;
						ToastUtil2.showToast(activity,
								R.drawable.tips_warning,
								R.string.not_select_xjq);
						return;
					}

					Xjq voucher = vouchers.get(position);
					voucher.setCheck(!voucher.isCheck());
					adapter.notifyDataSetChanged();
				} else {
					// Unchecking a voucher is still validated against its own minimum and term; on
					// refusal the totals are restored and the voucher stays checked.
					totalAmount -= isRecommended;
					totalMinReqInvAmt -= minReqInvAmt;
					// 加息券的选中多个的条件的判断
					if (inverstAmounts < minReqInvAmt
							|| days < productTerms
							|| totalMinReqInvAmt > inverstAmounts) {
						totalAmount += isRecommended;
						totalMinReqInvAmt += minReqInvAmt;
						ToastUtil2.showToast(activity,
								R.drawable.tips_warning,
								R.string.not_select_xjq);
						return;
					}

					Xjq voucher = vouchers.get(position);
					voucher.setCheck(!voucher.isCheck());
					adapter.notifyDataSetChanged();
				}
				totalSelectedAmount = totalAmount;
			}
			// TO_XJQLILIST gets the comma-joined ids of all checked vouchers, while
			// TO_XJQ_MINREQINVAMT gets only the tapped voucher's minimum, not totalMinReqInvAmt.
			PIGApplication.getInstance().putValue("TO_XJQLILIST",
					getSelectedIds());
			PIGApplication.getInstance().putValue("TO_XJQLIST",
					totalSelectedAmount + "");
			PIGApplication.getInstance().putValue("TO_XJQ_MINREQINVAMT",
					selectedVoucher.getMinreqinvamt());
		}
	}

	/**
	 * Rebuilds vouchers from a list response like handleVoucherResponse, but checks none of them,
	 * does not reset the totals and does not write the store. VoucherRefreshSubscriber calls it.
	 */
	protected void handleVoucherRefreshResponse(String result, int days) {
		JsonParser jsonParser = new JsonParser(result);
		try {
			String code = jsonParser.getString("returnCode");
			if ("0".equals(code)) {
				// 解析投资券列表
				List<MyTreasureVoucher> list = jsonParser.getList("returnData",
						"voucherList", MyTreasureVoucher.class);
				List<MyTreasureVoucher> items = new ArrayList<MyTreasureVoucher>();

				if (list != null && list.size() > 0) {
					for (int i = 0; i < list.size(); i++) {
						MyTreasureVoucher mvd = list.get(i);
						items.add(mvd);
					}
				}
				vouchers.clear();
				String tzj = getResources().getString(R.string.tzj);
				// 投资卷数据的封装
				if (items.size() > 0) {
					// Each productterm is compared against the days parameter, which the
					// subscriber passes back from the request.
					for (int i = 0; i < items.size(); i++) {
						Xjq voucher = null;
						// 不满足金额、期限或加载方式条件时标记为"1"
						if (Double.parseDouble(items.get(i)
								.getMinreqinvamt()) > Double
								.parseDouble(investAmount)
								|| Integer.parseInt(items.get(i)
										.getProductterm()) > days
								|| "0".equals(loadType)) {
							voucher = new Xjq(items.get(i).getId(),
									tzj, items.get(i)
											.getPreferentialAmt(), items
											.get(i).getEnd_time(),
									items.get(i).getLag(),
									items.get(i).getRule(),
									items.get(i).getMinreqinvamt(),
									items.get(i).getProductterm(),
									borrowDetail.getDeadline(),
									borrowDetail.getIsDayThe(), items
											.get(i).getIsrecommend(), "1");
						} else {
							voucher = new Xjq(items.get(i).getId(),
									tzj, items.get(i)
											.getPreferentialAmt(), items
											.get(i).getEnd_time(),
									items.get(i).getLag(),
									items.get(i).getRule(),
									items.get(i).getMinreqinvamt(),
									items.get(i).getProductterm(),
									borrowDetail.getDeadline(),
									borrowDetail.getIsDayThe(), items
											.get(i).getIsrecommend(), "");
						}
						vouchers.add(voucher);
					}
				}
				refreshList();
			} else {
				// A returnCode other than "0" shows the empty view, and vouchers stays as it was.
				showContent(false);
			}
		} catch (Exception e) {
			// Exceptions are printed and dropped, as in handleVoucherResponse.
			e.printStackTrace();
		}
	}
}
