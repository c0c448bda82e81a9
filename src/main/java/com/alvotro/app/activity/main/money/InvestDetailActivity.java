/*
 * Base class for the screens where a user buys a product. Subclasses call readUser first so that
 * customerId and sessionId are set, then send requests through post, which adds clientType and
 * signs the body with a given prefix plus "ANDROID". readyToRecharge and readyToInvest lead the
 * user through login, the depository account and card binding before any money moves. income,
 * allIn and checkAmount do the amount maths. vouchers holds the last investPage reply;
 * chooseCoupons sends it to UserCouponActivity, and chosenCoupon reads back what that screen left
 * in the application cache.
 */
package com.alvotro.app.activity.main.money;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.activity.HfInvestActivity;
import com.alvotro.app.activity.NewLoginActivity;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.api.ApiSubscriber;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.BorrowDetail;
import com.alvotro.app.entity.HongLi;
import com.alvotro.app.entity.Jxq;
import com.alvotro.app.entity.MyTreasureVoucher;
import com.alvotro.app.entity.UserInfo;
import com.alvotro.app.entity.Xjq;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ToastUtil;
import com.alvotro.apps.PIGApplication;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * What the loan, pool and claim detail screens share: the signed-in user, the user info request,
 * the depository pages, the coupons of the invest page and those chosen on UserCouponActivity.
 */
abstract class InvestDetailActivity extends BaseActivity {
	/**
	 * Stays null while the user is signed out or until the user info reply is parsed. Both readyTo
	 * checks treat null as not ready.
	 */
	UserInfo userInfo;
	/**
	 * Both stay unset until readUser finds a stored user. A blank customerId is how these screens
	 * decide the user is signed out.
	 */
	String customerId, sessionId;
	// investPage 回复里可用的券
	List<MyTreasureVoucher> vouchers = new ArrayList<MyTreasureVoucher>();

	// 登录的用户
	void readUser(UserInfoDao userInfoDao) {
		// Only the first stored user is used. With no stored user, both ids keep whatever values
		// they had before.
		if (userInfoDao.queryUsers().size() > 0) {
			customerId = userInfoDao.queryUsers().get(0).getId();
			sessionId = userInfoDao.queryUsers().get(0).getSessionId();
		}
	}

	ApiService service() {
		return ApiClient.getInstance().createService(ApiService.class);
	}

	/**
	 * The request is returned without subscribing to it, so callers can zip it with another
	 * request. Its signature prefix is empty, leaving only "ANDROID".
	 */
	Observable<String> userInfoRequest() {
		HashMap<String, String> userParams = new HashMap<String, String>();
		userParams.put("sessionId", sessionId);
		userParams.put("clientType", "ANDROID");
		return service().postJson("https://app.lending.example/user/userInfo",
				ApiClient.buildRequestBody(userParams, "ANDROID"));
	}

	void post(String url, HashMap<String, String> params, String sign, ApiSubscriber subscriber) {
		// This changes the caller's map in place. The body is signed with sign + "ANDROID"; for
		// example, customerId "42" gives "42ANDROID".
		params.put("clientType", "ANDROID");
		// The subscription goes through addSubscription, so unsubscribeAll can cancel it; the
		// claims screen calls unsubscribeAll in onDestroy.
		addSubscription(service().postJson(url, ApiClient.buildRequestBody(params, sign + "ANDROID"))
				.compose(ApiClient.<String>createTransformer()).subscribe(subscriber));
	}

	/**
	 * Used for both the open-account page and the bind-card page. It is signed with customerId, so
	 * it needs a signed-in user.
	 */
	void requestDepository(String url, ApiSubscriber subscriber) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionId", sessionId);
		params.put("customerId", customerId);
		post(url, params, customerId, subscriber);
	}

	// 可用的现金券
	void postInvestPage(String customerId, String borrowWay, String days, String amount, ApiSubscriber subscriber) {
		// The amount is sent as text under the key amountDouble. readVouchers reads the reply.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("customerId", customerId);
		params.put("days", days);
		params.put("borrowWay", borrowWay);
		params.put("amountDouble", amount);
		post("https://app.lending.example/invest/investPage", params, customerId, subscriber);
	}

	// investPage 的回复: 记下可用的券, 给出可用券数
	String readVouchers(String result) {
		// A missing returnData or voucherList gives an empty list instead of null. After this,
		// vouchers is never null, and the label reads "0张可用".
		JSONObject data = JSON.parseObject(result).getJSONObject("returnData");
		JSONArray list = data == null ? null : data.getJSONArray("voucherList");
		vouchers = list == null ? new ArrayList<MyTreasureVoucher>() : list.toJavaList(MyTreasureVoucher.class);
		return vouchers.size() + "张可用";
	}

	// 选券页: 带上 investPage 给的券 (红利和加息券它不给), 产品期限与可用的券种 (borrow), 投资金额; 没填金额时不打开
	void chooseCoupons(BorrowDetail borrow, boolean group, String amount, String poolBallType) {
		if (FormatUtil.isBlank(amount)) {
			ToastUtil.showToast(activity, R.string.toast_amount);
			return;
		}
		ArrayList<Xjq> xjq = new ArrayList<Xjq>();
		for (MyTreasureVoucher v : vouchers) {
			// Every voucher carries the product's deadline and day flag from borrow, so borrow
			// must not be null here. The last argument is always empty.
			xjq.add(new Xjq(v.getId(), getString(R.string.tzj), v.getPreferentialAmt(), v.getEnd_time(), v.getLag(), v.getRule(),
					v.getMinreqinvamt(), v.getProductterm(), borrow.getDeadline(), borrow.getIsDayThe(), v.getIsrecommend(), ""));
		}
		Intent intent = new Intent(activity, UserCouponActivity.class);
		intent.putExtra("to_xjq", xjq);
		intent.putExtra("to_jxq", new ArrayList<Jxq>());
		intent.putExtra("to_hl", new ArrayList<HongLi>());
		intent.putExtra("isgroup", group);
		intent.putExtra("to_borrow", borrow);
		intent.putExtra("to_inputje", amount);
		intent.putExtra("poolballtype", poolBallType);
		// Request code 1 marks this screen's result for the caller's onActivityResult.
		startActivityForResult(intent, 1);
	}

	// 同意反洗钱协议
	void agreeFxq(ApiSubscriber subscriber) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("customerId", customerId);
		post("https://app.lending.example/user/agreeFxq", params, customerId, subscriber);
	}

	// 充值前: 先登录, 再开通存管账户, 再绑卡; 都有了才去充值页 (true)
	boolean readyToRecharge(ApiSubscriber register, ApiSubscriber bindCard) {
		// The checks run in order: login, then the depository account, then card authorisation,
		// where isAuth must be "1". With a customerId but userInfo still null, no request is sent
		// and the result is false.
		if (FormatUtil.isBlank(customerId)) {
			NewLoginActivity.start(activity);
		} else if (userInfo != null && FormatUtil.isBlank(userInfo.getUsrCustId())) {
			requestDepository("https://app.lending.example/hf/userRegister", register);
		} else if (userInfo != null && !"1".equals(userInfo.getIsAuth())) {
			requestDepository("https://app.lending.example/hf/userBindCard", bindCard);
		} else {
			// This is the only path that can return true, and only after the user info has
			// arrived.
			return userInfo != null;
		}
		return false;
	}

	// 投资前: 先登录, 等详情与用户信息到了, 再开通存管账户 (register 接开户页)
	boolean readyToInvest(Object detail, ApiSubscriber register) {
		if (FormatUtil.isBlank(customerId)) {
			NewLoginActivity.start(activity);
			return false;
		}
		// A tap before the detail or the user info has loaded returns false without any message.
		// Unlike readyToRecharge, card binding is not checked here.
		if (detail == null || userInfo == null) {
			return false;
		}
		if (FormatUtil.isBlank(userInfo.getUsrCustId())) {
			requestDepository("https://app.lending.example/hf/userRegister", register);
			return false;
		}
		return true;
	}

	// 到期收益 = 金额 × 年利率 × 天数 / 360; 金额还没填完时为 0.00
	static String income(String amount, String annualRate, String days) {
		// While the amount ends in a dot, for example "100.", the income shows as 0.00.
		if (FormatUtil.isBlank(amount) || amount.endsWith(".")) {
			return "0.00";
		}
		// The rate is a percent, hence 36000 = 360 × 100. For example, amount 10000 at rate 12 for
		// 30 days gives 3600000 / 36000 = 100.00. Extra digits are cut off, not rounded.
		return new BigDecimal(amount).multiply(new BigDecimal(annualRate)).multiply(new BigDecimal(days))
				.divide(new BigDecimal(36000), 2, BigDecimal.ROUND_DOWN).toPlainString();
	}

	// 全投: 余额与剩余可投中较小的
	String allIn(BigDecimal residue) {
		// Needs userInfo to be loaded, and the balance may contain thousands commas. For example,
		// a usable balance of "1,234.56" and a residue of 5000 give min 1234.56, which is cut to
		// "1234".
		BigDecimal usable = new BigDecimal(FormatUtil.removeCommas(userInfo.getUsableSum()));
		return usable.min(residue).setScale(0, BigDecimal.ROUND_DOWN).toPlainString();
	}

	// 投资金额: 不空, 不低于起投, 不超过剩余可投
	boolean checkAmount(String amount, String min, BigDecimal residue) {
		if (FormatUtil.isBlank(amount)) {
			ToastUtil.showToast(activity, "请输入投资金额");
			return false;
		}
		BigDecimal value = new BigDecimal(amount);
		// A blank minimum skips this check. Commas are removed before parsing. For example, min
		// "100" with amount "50" is rejected.
		if (!FormatUtil.isBlank(min) && value.compareTo(new BigDecimal(FormatUtil.removeCommas(min))) < 0) {
			ToastUtil.showToast(activity, "投资金额不能低于起投金额" + min + "元");
			return false;
		}
		// An amount equal to the residue passes; only a larger one is rejected.
		if (value.compareTo(residue) > 0) {
			ToastUtil.showToast(activity, "投资金额不能超过剩余可投金额");
			return false;
		}
		return true;
	}

	// 存管页: returnData 的 url 与 postData
	void openDepository(JSONObject json, String title) {
		// Assumes returnData holds both url and postData; a missing returnData fails here.
		JSONObject data = json.getJSONObject("returnData");
		HfInvestActivity.start(activity, data.getString("url"), data.getString("postData"), title);
	}

	void openDepositoryIfOk(String s, String title) {
		JSONObject json = JSON.parseObject(s);
		// Any other returnCode does nothing and shows no message.
		if ("0".equals(json.getString("returnCode"))) {
			openDepository(json, title);
		}
	}

	// 所选的券 (UserCouponActivity 放在应用缓存里)
	static String chosenCoupon() {
		// The first key that is set decides the label, in the order cash voucher, bonus, rate
		// coupon. With none set, the label is empty.
		if (!FormatUtil.isBlank(cached("TO_XJQLILIST"))) {
			return cached("TO_XJQLIST") + "元现金券";
		} else if (!FormatUtil.isBlank(cached("TO_HONGLILIST"))) {
			return cached("TO_HONGLILIST_JE") + "元红利";
		} else if (!FormatUtil.isBlank(cached("TO_JXQLIST"))) {
			return cached("TO_JXQLIST_JE") + "%加息券";
		}
		return "";
	}

	static String cached(String key) {
		// A missing key reads as an empty string, so a blank check covers both unset and empty
		// values.
		Object value = PIGApplication.getInstance().getValue(key);
		return value == null ? "" : value.toString();
	}
}
