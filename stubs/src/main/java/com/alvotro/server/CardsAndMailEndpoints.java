// Stand-in endpoints of the app's server for the account screens of activity/userinfo (A..M) and
// the coupon code screen: push settings, depository pages and forms (trade password, bind card), bank card,
// inbox, coupon codes (an exchanged code becomes one of the user's rewards). Part of AppServer (see
// there); state per server: cards, push settings, used codes; mails and rewards on AppServer.User.
package com.alvotro.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class CardsAndMailEndpoints {
	/** the depository's own pages (not served by the app's server) */
	static final String DEPOSITORY = "https://depository.example";
	/** mails a page of the inbox holds */
	static final int MAIL_PAGE = 10;
	/** coupon code -> the reward it gives: type (1 加息券, 3 现金券) and amount */
	static final Map<String, String[]> COUPON_CODES = new HashMap<String, String[]>();

	static {
		COUPON_CODES.put("PIG888", new String[] { "3", "10" });
		COUPON_CODES.put("PIG666", new String[] { "1", "1" });
	}

	static void register(final AppServer s) {
		// userId -> the card bound at the depository
		final Map<String, JSONObject> cards = new HashMap<String, JSONObject>();
		// userId -> push type id (6 new product, 8 coupon, 9 payment) -> isReceive ("0" on)
		final Map<String, Map<String, String>> pushTypes = new HashMap<String, Map<String, String>>();
		// userId -> {sign, days}
		final Map<String, JSONObject> pushNums = new HashMap<String, JSONObject>();
		// userId -> coupon codes already used
		final Map<String, Set<String>> usedCodes = new HashMap<String, Set<String>>();

		s.endpoints.put("/user/getSendType", new AppServer.CustomerHandler(s, "10900") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				JSONObject data = new JSONObject(true);
				data.put("type", pushList(pushTypes(pushTypes, user)));
				if (pushNums.containsKey(user.id)) {
					data.put("num", pushNums.get(user.id));
				}
				return AppServer.ok(data);
			}
		});
		s.endpoints.put("/user/updateReceiveBySendType", new AppServer.CustomerHandler(s, "10900") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				Map<String, String> types = pushTypes(pushTypes, user);
				String typeId = req.getString("typeid");
				String receive = req.getString("receive");
				if (!types.containsKey(typeId) || !("0".equals(receive) || "1".equals(receive))) {
					return AppServer.fail("10006", "参数错误");
				}
				types.put(typeId, receive);
				return AppServer.ok(pushList(types));
			}
		});
		s.endpoints.put("/user/updateBySendNew", new AppServer.CustomerHandler(s, "10900") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				String sign = req.getString("sign");
				int days;
				try {
					days = Integer.parseInt(req.getString("days"));
				} catch (NumberFormatException e) {
					return AppServer.fail("10006", "天数不正确");
				}
				if (!"0".equals(sign) && !"1".equals(sign) && !"2".equals(sign) || days < 0 || days > 360) {
					return AppServer.fail("10006", "参数错误");
				}
				JSONObject num = new JSONObject(true);
				num.put("sign", sign);
				num.put("days", String.valueOf(days));
				pushNums.put(user.id, num);
				return AppServer.ok(null);
			}
		});
		s.endpoints.put("/srBankMobileSetPasswordPage", new AppServer.SessionHandler(s, "10900") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				JSONObject data = new JSONObject(true);
				data.put("url", DEPOSITORY + "/setPassword?customerId=" + user.id);
				return AppServer.ok(data);
			}
		});
		// the depository's set-password form posts here: customerId, password (as the app sends it); the
		// user then has a trade password (pwdLevel, which the mine tab reads)
		s.endpoints.put("/setPassword", new AppServer.CustomerHandler(s, "10900") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				if (AppServer.blank(req.getString("password"))) {
					return AppServer.fail("10006", "交易密码不能为空");
				}
				user.tradePassword = req.getString("password");
				user.info.put("pwdLevel", "1");
				return AppServer.ok(null);
			}
		});
		s.endpoints.put("/hf/hfAddBankCard", new AppServer.CustomerHandler(s, "10900") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				if (cards.containsKey(user.id)) {
					return AppServer.fail("10020", "已绑定银行卡");
				}
				JSONObject data = new JSONObject(true);
				data.put("url", DEPOSITORY + "/hf/bindCard");
				data.put("postData", "customerId=" + user.id);
				return AppServer.ok(data);
			}
		});
		s.endpoints.put("/bindBankCard", new AppServer.SessionHandler(s, "10900") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				JSONObject data = new JSONObject(true);
				data.put("url", DEPOSITORY + "/hf/bindCard?customerId=" + user.id);
				return AppServer.ok(data);
			}
		});
		// the depository's bind-card form posts here: customerId, cardNo, bankCode; the user is then
		// isAuth "1" (a bound card), which the mine tab and the detail screens read
		s.endpoints.put("/hf/bindCard", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				AppServer.User user = s.byId(req.getString("customerId"));
				String cardNo = req.getString("cardNo");
				if (user == null) {
					return AppServer.fail("10900", "登录已失效,请重新登录");
				}
				if (cardNo == null || !cardNo.matches("\\d{12,19}")) {
					return AppServer.fail("10021", "银行卡号不正确");
				}
				JSONObject card = new JSONObject(true);
				card.put("cardNo", cardNo);
				card.put("bankCode", req.getString("bankCode"));
				card.put("singleMax", "50000");
				card.put("dayMax", "200000");
				cards.put(user.id, card);
				user.info.put("isAuth", "1");
				return AppServer.ok(null);
			}
		});
		s.endpoints.put("/findBankCardinfo", new AppServer.SessionHandler(s, "10900") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				JSONArray list = new JSONArray();
				if (cards.containsKey(user.id)) {
					list.add(cards.get(user.id));
				}
				return AppServer.ok(list);
			}
		});
		// pwd is the trade password as the screen sends it; returnCode stays "0": the screen reads
		// returnData.code and returnData.msg
		s.endpoints.put("/unbindBankCard", new AppServer.SessionHandler(s, "10900") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				JSONObject data = new JSONObject(true);
				if (!cards.containsKey(user.id)) {
					data.put("code", "2");
					data.put("msg", "未绑定银行卡");
				} else if (user.tradePassword == null || !user.tradePassword.equals(req.getString("pwd"))) {
					data.put("code", "1");
					data.put("msg", "密码错误");
				} else {
					cards.remove(user.id);
					user.info.put("isAuth", "0");
					data.put("code", "0");
					data.put("msg", "解绑成功");
				}
				return AppServer.ok(data);
			}
		});
		s.endpoints.put("/user/newQuerySysMails", new AppServer.SessionHandler(s, "10900") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				List<JSONObject> all = mails(user);
				int page = 1;
				try {
					page = Math.max(1, Integer.parseInt(req.getString("page")));
				} catch (NumberFormatException e) {
					// first page
				}
				int total = Math.max(1, (all.size() + MAIL_PAGE - 1) / MAIL_PAGE);
				JSONObject data = new JSONObject(true);
				data.put("pageNum", String.valueOf(page));
				data.put("totalPageNum", String.valueOf(total));
				int from = Math.min(all.size(), (page - 1) * MAIL_PAGE);
				data.put("page", new JSONArray(new ArrayList<Object>(all.subList(from, Math.min(all.size(), from + MAIL_PAGE)))));
				return AppServer.ok(data);
			}
		});
		s.endpoints.put("/user/newsContent", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				String id = req.getString("newsId");
				for (AppServer.User user : s.users.values()) {
					for (JSONObject mail : mails(user)) {
						if (mail.getString("id").equals(id)) {
							mail.put("status", "3");
							return AppServer.ok(mail);
						}
					}
				}
				return AppServer.fail("10030", "消息不存在");
			}
		});
		s.endpoints.put("/user/updateUserReadAllMsg", new AppServer.CustomerHandler(s, "10900") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				for (JSONObject mail : mails(user)) {
					mail.put("status", "3");
				}
				return AppServer.ok(null);
			}
		});
		s.endpoints.put("/user/getCouponcode", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				JSONObject code = new JSONObject(true);
				code.put("imgPath", "https://app.lending.example/images/couponcode_banner.png");
				JSONObject data = new JSONObject(true);
				data.put("couponcode", code);
				return AppServer.ok(data);
			}
		});
		// isGetCouponCode "1": prizeName granted; otherwise msg says why
		s.endpoints.put("/user/exchangeCouponcode", new AppServer.CustomerHandler(s, "10900") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				String code = req.getString("couponCode") == null ? "" : req.getString("couponCode").trim().toUpperCase();
				Set<String> used = usedCodes.get(user.id);
				if (used == null) {
					used = new HashSet<String>();
					usedCodes.put(user.id, used);
				}
				JSONObject data = new JSONObject(true);
				if (!COUPON_CODES.containsKey(code)) {
					data.put("isGetCouponCode", "0");
					data.put("msg", "兑换码不存在");
				} else if (!used.add(code)) {
					data.put("isGetCouponCode", "2");
					data.put("msg", "该兑换码已使用");
				} else {
					String[] prize = COUPON_CODES.get(code);
					JSONObject reward = new JSONObject(true);
					reward.put("id", user.id + "-" + code);
					reward.put("type", prize[0]);
					reward.put("amount", prize[1]);
					reward.put("minreqinvamt", "100");
					reward.put("productterm", "30");
					reward.put("endtime", RecordsEndpoints.day(new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000)));
					user.rewards.add(reward);
					data.put("isGetCouponCode", "1");
					data.put("prizeName", prize[1] + ("1".equals(prize[0]) ? "%加息券" : "元现金券"));
					data.put("msg", "兑换成功");
				}
				return AppServer.ok(data);
			}
		});
	}

	/** a user's push settings; every type is on until changed */
	static Map<String, String> pushTypes(Map<String, Map<String, String>> all, AppServer.User user) {
		Map<String, String> types = all.get(user.id);
		if (types == null) {
			types = new LinkedHashMap<String, String>();
			types.put("8", "0");
			types.put("9", "0");
			types.put("6", "0");
			all.put(user.id, types);
		}
		return types;
	}

	static JSONArray pushList(Map<String, String> types) {
		JSONArray list = new JSONArray();
		for (Map.Entry<String, String> type : types.entrySet()) {
			JSONObject info = new JSONObject(true);
			info.put("id", type.getKey());
			info.put("isReceive", type.getValue());
			list.add(info);
		}
		return list;
	}

	/** a user's inbox, first with the welcome mails the platform sends on registration, unread */
	static List<JSONObject> mails(AppServer.User user) {
		if (user.mails == null) {
			user.mails = new ArrayList<JSONObject>();
			String now = RecordsEndpoints.now();
			user.mails.add(mail(user.id + "-2", "新手礼包已到账", "您的新手礼包&lt;288元&gt;已发放到账户", now));
			user.mails.add(mail(user.id + "-1", "注册成功", "欢迎加入存钱罐", now));
		}
		return user.mails;
	}

	static JSONObject mail(String id, String title, String content, String time) {
		JSONObject mail = new JSONObject(true);
		mail.put("id", id);
		mail.put("title", title);
		mail.put("content", content);
		mail.put("sendTime", time);
		mail.put("status", "1");
		return mail;
	}
}
