// Stand-in endpoints of the app's server for the account screens of activity/userinfo (N..Z) and the
// user centre: recharge, withdrawal (fee, balance check), sign-in, password, nickname, phone change,
// asset ledgers, Anuo-coins, repayment calendar, invites, withdrawal coupons, bind card page.
// Part of AppServer (see there). State per server: each user's recharges, withdrawals and coins; sign-in
// days, nickname and phone on AppServer.User; invitees are the users whose referrer is the user's phone;
// the fund records' trades and the calendar's repayment days come from AppServer's investments.
package com.alvotro.server;

import static com.alvotro.server.AppServer.blank;
import static com.alvotro.server.AppServer.encode;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class UserCentreEndpoints {
	/** the depository's own pages (not served by the app's server) */
	static final String DEPOSITORY = "https://depository.example";
	/** coins for a plain day's sign-in (more for streaks and totals, see signCoins) */
	static final int SIGN_COINS = 1;
	/** invitees' investments earn the inviter this share */
	static final BigDecimal COMMISSION = new BigDecimal("0.01");
	/** a fund record's title by its type: 1 recharge, 2 withdrawal, 3 trade (an investment) */
	static final String[] TITLES = {"", "充值", "提现", "投资"};

	/** one user's state besides AppServer.User */
	static class Account {
		/** recharges ("1"), withdrawals ("2"), newest first: type, amount, fee, time, result */
		final List<JSONObject> funds = new ArrayList<JSONObject>();
		/** coin changes, newest first */
		final List<JSONObject> coinRecords = new ArrayList<JSONObject>();
		int coins;
	}

	static void register(final AppServer s) {
		final Map<String, Account> accounts = new HashMap<String, Account>();

		s.endpoints.put("/srBankMobileRecharge", new AppServer.SessionHandler(s, "10900") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				BigDecimal money = money(req.getString("money"));
				if (money == null || money.compareTo(new BigDecimal(100)) < 0) {
					return AppServer.fail("10006", "充值金额大于等于100元");
				}
				// the depository's page does the recharge; the stand-in books it at once
				user.usableSum = money(user.usableSum).add(money).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
				account(accounts, user).funds.add(0, fund("1", money, BigDecimal.ZERO));
				JSONObject data = new JSONObject(true);
				data.put("url", DEPOSITORY + "/recharge?customerId=" + user.id + "&money=" + money.toPlainString());
				return AppServer.ok(data);
			}
		});
		s.endpoints.put("/findWithdrawFee", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				BigDecimal money = money(req.getString("money"));
				if (money == null) {
					return AppServer.fail("10006", "提现金额不正确");
				}
				BigDecimal cost = fee(req.getString("wtype"), money);
				JSONObject data = new JSONObject(true);
				data.put("realAmount", money.subtract(cost).max(BigDecimal.ZERO).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
				data.put("cost", cost.toPlainString());
				return AppServer.ok(data);
			}
		});
		// answers in returnData: code "000" and the depository's url, or another code and msg
		s.endpoints.put("/withdraw", new AppServer.SessionHandler(s, "10900") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				String type = req.getString("wtype");
				BigDecimal money = money(req.getString("money"));
				JSONObject data = new JSONObject(true);
				String msg = null;
				if (money == null) {
					msg = "提现金额不正确";
				} else if ("2".equals(type) && money.compareTo(new BigDecimal(50000)) < 0) {
					msg = "大额提现金额最少50000元起";
				} else if ("2".equals(type) && blank(req.getString("bankNumber"))) {
					msg = "联行号不能为空";
				} else if (!"2".equals(type) && (money.compareTo(BigDecimal.ONE) <= 0 || money.compareTo(new BigDecimal(50000)) > 0)) {
					msg = "小额提现金额为1-50000元";
				} else if (money(user.usableSum).compareTo(money) < 0) {
					msg = "可用余额不足";
				}
				if (msg != null) {
					data.put("code", "001");
					data.put("msg", msg);
					return AppServer.ok(data);
				}
				user.usableSum = money(user.usableSum).subtract(money).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
				account(accounts, user).funds.add(0, fund("2", money, fee(type, money)));
				data.put("code", "000");
				data.put("url", DEPOSITORY + "/withdraw?customerId=" + user.id + "&money=" + money.toPlainString());
				return AppServer.ok(data);
			}
		});
		s.endpoints.put("/user/getNewAssets", new AppServer.SessionHandler(s, "10900") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				return AppServer.ok(sums(account(accounts, user), user));
			}
		});
		s.endpoints.put("/user/getRechargedetailList", new AppServer.SessionHandler(s, "10900") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				return AppServer.ok(byMonth(s, account(accounts, user), user, "1", req.getString("result")));
			}
		});
		s.endpoints.put("/user/getWithdrawdetailList", new AppServer.SessionHandler(s, "10900") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				return AppServer.ok(byMonth(s, account(accounts, user), user, "2", req.getString("result")));
			}
		});
		s.endpoints.put("/user/newDealRecord", new AppServer.SessionHandler(s, "10900") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				return AppServer.ok(byMonth(s, account(accounts, user), user, null, null));
			}
		});
		// queryType "0" all, "1" recharges, "2" withdrawals, "3" trades; yearAndMonth "yyyy-MM" or empty
		s.endpoints.put("/user/getFundrecordList", new AppServer.SessionHandler(s, "10900") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				Account account = account(accounts, user);
				String type = req.getString("queryType");
				String month = req.getString("yearAndMonth");
				List<JSONObject> rows = new ArrayList<JSONObject>();
				for (JSONObject f : funds(s, account, user)) {
					boolean typeOk = blank(type) || "0".equals(type) || type.equals(f.getString("type"));
					if (typeOk && (blank(month) || f.getString("time").startsWith(month))) {
						JSONObject row = new JSONObject(true);
						row.put("title", TITLES[f.getIntValue("type")]);
						row.put("amount", ("1".equals(f.getString("type")) ? "+" : "-") + f.getString("amount"));
						row.put("recordTime", f.getString("time"));
						rows.add(row);
					}
				}
				int size = number(req.getString("pagesize"), 10);
				JSONObject data = sums(account, user);
				data.put("totalNum", String.valueOf(rows.size()));
				data.put("totalPage", String.valueOf((rows.size() + size - 1) / size));
				data.put("data", page(rows, number(req.getString("page"), 1), size));
				return AppServer.ok(data);
			}
		});
		s.endpoints.put("/user/getArnoReco", new AppServer.SessionHandler(s, "10900") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				JSONObject reply = AppServer.ok(page(account(accounts, user).coinRecords, number(req.getString("page"), 1),
						number(req.getString("pagesize"), 10)));
				// a page without records comes without returnData, which ends the app's list
				if (reply.getJSONArray("returnData").isEmpty()) {
					reply.remove("returnData");
				}
				return reply;
			}
		});
		s.endpoints.put("/user/getSignRecord", new AppServer.CustomerHandler(s, "10900") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				Account account = account(accounts, user);
				String month = new SimpleDateFormat("yyyy-MM").format(new Date());
				JSONArray days = new JSONArray();
				for (int i = 0; i < user.signDays.size() && user.signDays.get(i).startsWith(month); i++) {
					JSONObject day = new JSONObject(true);
					day.put("customerId", user.id);
					day.put("signTime", user.signDays.get(i).substring(8));
					day.put("scount", String.valueOf(streak(user.signDays, i)));
					days.add(day);
				}
				JSONObject record = new JSONObject(true);
				record.put("nowmonth", days);
				JSONObject data = new JSONObject(true);
				data.put("signRecord", record);
				data.put("signreward", encode("每日签到得" + SIGN_COINS + "个阿诺币"));
				data.put("now", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
				data.put("usableSum", String.valueOf(account.coins));
				return AppServer.ok(data);
			}
		});
		// issignRecord "1": signed in now; "0": already signed in today
		s.endpoints.put("/user/signRecord", new AppServer.CustomerHandler(s, "10900") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				Account account = account(accounts, user);
				String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
				JSONObject data = new JSONObject(true);
				if (user.signDays.contains(today)) {
					data.put("issignRecord", "0");
					return AppServer.ok(data);
				}
				user.signDays.add(0, today);
				int coins = signCoins(user.signDays);
				account.coins += coins;
				JSONObject coin = new JSONObject(true);
				coin.put("detailType", "1");
				coin.put("remark", "签到奖励");
				coin.put("changeTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
				coin.put("wType", "2");
				coin.put("handleSum", String.valueOf(coins));
				account.coinRecords.add(0, coin);
				data.put("issignRecord", "1");
				return AppServer.ok(data);
			}
		});
		// both passwords come encoded as the app sends them
		s.endpoints.put("/user/udpatePwd", new AppServer.CustomerHandler(s, "10900") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				if (user.password == null || !user.password.equals(req.getString("password"))) {
					return AppServer.fail("10010", "原密码错误");
				}
				user.password = req.getString("newPwd");
				// the app logs in again with the new password
				s.sessions.remove(user.sessionId);
				return AppServer.ok(null);
			}
		});
		// 2 too short, 3 not letters/digits/Chinese, 6 digits only, 7 has blanks
		s.endpoints.put("/user/updateUserName", new AppServer.SessionHandler(s, "10900") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				String name = req.getString("username");
				if (name == null || name.trim().length() < 4) {
					return AppServer.fail("2", "昵称太短");
				}
				if (name.matches(".*\\s.*")) {
					return AppServer.fail("7", "昵称不能包含空格");
				}
				if (name.matches("\\d+")) {
					return AppServer.fail("6", "昵称不能全为数字");
				}
				if (!name.matches("[A-Za-z0-9_\\u4e00-\\u9fa5]+")) {
					return AppServer.fail("3", "昵称含有非法字符");
				}
				user.info.put("username", name);
				return AppServer.ok(null);
			}
		});
		// phone is RSA-encrypted (opaque here); the code must be one the server sent and not used yet.
		// The user moves to the phone as sent: the old number no longer names an account.
		s.endpoints.put("/user/updatePhone", new AppServer.SessionHandler(s, "10900") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				String code = req.getString("code");
				String address = null;
				for (Map.Entry<String, String> e : s.smsCodes.entrySet()) {
					if (e.getValue().equals(code)) {
						address = e.getKey();
					}
				}
				if (address == null) {
					return AppServer.fail("10007", "验证码错误");
				}
				s.smsCodes.remove(address);
				s.users.remove(user.username);
				user.username = req.getString("phone");
				s.users.put(user.username, user);
				return AppServer.ok(null);
			}
		});
		// status "0": the device leaves the account; its session ends
		s.endpoints.put("/user/updateAppUser", new AppServer.CustomerHandler(s, "10900") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				if ("0".equals(req.getString("status"))) {
					s.sessions.remove(user.sessionId);
				}
				return AppServer.ok(null);
			}
		});
		// FileUploader's avatar (part "image", no session): kept in files, its address answered
		s.endpoints.put("/user/uploadFile", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				if (!(req.get("image") instanceof byte[])) {
					return AppServer.fail("10006", "文件为空");
				}
				String path = "/upload/" + (s.files.size() + 1) + ".jpg";
				s.files.put(path, (byte[]) req.get("image"));
				return AppServer.ok(s.address() + path);
			}
		});
		s.endpoints.put("/user/updateHeadImg", new AppServer.SessionHandler(s, "10900") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				if (blank(req.getString("headImg"))) {
					return AppServer.fail("10006", "头像地址为空");
				}
				user.info.put("headImg", req.getString("headImg"));
				return AppServer.ok(null);
			}
		});
		s.endpoints.put("/hf/userBindCard", new AppServer.CustomerHandler(s, "10900") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				JSONObject data = new JSONObject(true);
				data.put("url", DEPOSITORY + "/hf/bindCard");
				data.put("postData", "customerId=" + user.id);
				return AppServer.ok(data);
			}
		});
		s.endpoints.put("/user/getWithdrawCoupons", new AppServer.CustomerHandler(s, "10900") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				JSONObject data = new JSONObject(true);
				data.put("page", new JSONArray());
				return AppServer.ok(data);
			}
		});
		// this month's and all invitees, those of them who invested (达标), commissions on their investments
		s.endpoints.put("/user/myInvite", new AppServer.CustomerHandler(s, "10900") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				String month = new SimpleDateFormat("yyyy-MM").format(new Date());
				String yesterday = RecordsEndpoints.day(new Date(System.currentTimeMillis() - 24L * 3600 * 1000));
				int invited = 0, invitedMonth = 0, standard = 0, standardMonth = 0;
				BigDecimal all = BigDecimal.ZERO, duein = BigDecimal.ZERO, lastDay = BigDecimal.ZERO;
				for (AppServer.User friend : invitees(s, user)) {
					boolean thisMonth = String.valueOf(friend.info.get("createTime")).startsWith(month);
					List<JSONObject> invested = RecordsEndpoints.mine(s, friend, null);
					invited++;
					invitedMonth += thisMonth ? 1 : 0;
					standard += invested.isEmpty() ? 0 : 1;
					standardMonth += !invested.isEmpty() && thisMonth ? 1 : 0;
					for (JSONObject i : invested) {
						BigDecimal commission = InvestEndpoints.money(i, "amount").multiply(COMMISSION);
						all = all.add(commission);
						duein = RecordsEndpoints.repaid(s, i) ? duein : duein.add(commission);
						lastDay = i.getString("investTime").startsWith(yesterday) ? lastDay.add(commission) : lastDay;
					}
				}
				JSONObject data = new JSONObject(true);
				data.put("standardCount", String.valueOf(standardMonth));
				data.put("inviteInvestCount", String.valueOf(invitedMonth));
				data.put("standardCountSum", String.valueOf(standard));
				data.put("inviteInvestCountSum", String.valueOf(invited));
				data.put("comsSum", all.setScale(2, BigDecimal.ROUND_DOWN).toPlainString());
				data.put("dueinComsSum", duein.setScale(2, BigDecimal.ROUND_DOWN).toPlainString());
				data.put("yesterdayComsSum", lastDay.setScale(2, BigDecimal.ROUND_DOWN).toPlainString());
				data.put("url", "https://m.example/register?inviter=" + user.username);
				return AppServer.ok(data);
			}
		});
		// isSentAuthMSM "3" 已实名 (a depository account), "1" not yet
		s.endpoints.put("/user/newFriendList", new AppServer.CustomerHandler(s, "10900") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				List<JSONObject> rows = new ArrayList<JSONObject>();
				for (AppServer.User friend : invitees(s, user)) {
					JSONObject row = new JSONObject(true);
					row.put("id", friend.id);
					row.put("mobilePhone", RecordsEndpoints.mask(friend.username));
					row.put("isSentAuthMSM", blank(friend.info.getString("usrCustId")) ? "1" : "3");
					row.put("createTime", friend.info.getString("createTime"));
					rows.add(row);
				}
				return AppServer.ok(RecordsEndpoints.page(rows, req, "page", "pageNum", "totalPageNum"));
			}
		});
		// the repayment calendar: each investment comes back (principal and interest) at the end of its term;
		// a month's days ("time", status "2" back, "1" to come), its sums to come and back
		s.endpoints.put("/user/queryRepayDateAndCountByUserId", new AppServer.SessionHandler(s, "10900") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				JSONArray days = new JSONArray();
				BigDecimal estimate = BigDecimal.ZERO, back = BigDecimal.ZERO;
				for (JSONObject i : RecordsEndpoints.mine(s, user, null)) {
					Date due = RecordsEndpoints.due(s, i);
					if (new SimpleDateFormat("yyyyMM").format(due).equals(req.getString("yearMonth"))) {
						boolean repaid = RecordsEndpoints.repaid(s, i);
						JSONObject day = new JSONObject(true);
						day.put("time", new SimpleDateFormat("d").format(due));
						day.put("status", repaid ? "2" : "1");
						day.put("prize", "");
						days.add(day);
						BigDecimal sum = InvestEndpoints.money(i, "amount").add(RecordsEndpoints.interest(s, i));
						estimate = repaid ? estimate : estimate.add(sum);
						back = repaid ? back.add(sum) : back;
					}
				}
				JSONObject data = new JSONObject(true);
				data.put("data", days);
				data.put("estimate", estimate.setScale(2).toPlainString());
				data.put("hasback", back.setScale(2).toPlainString());
				return AppServer.ok(data);
			}
		});
		// the investments coming back on yearMonthDay (yyyyMM and the day's number, e.g. 2027025)
		s.endpoints.put("/user/queryInvestInfoByUserId", new AppServer.CustomerHandler(s, "10900") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				JSONArray list = new JSONArray();
				for (JSONObject i : dueOn(s, user, req.getString("yearMonthDay"))) {
					JSONObject p = RecordsEndpoints.product(s, i);
					JSONObject row = new JSONObject(true);
					row.put("id", i.getString("investId"));
					row.put("borrowTitle", RecordsEndpoints.decode(p.containsKey("title") ? p.getString("title") : p.getString("borrowTitle")));
					row.put("deadline", String.valueOf(RecordsEndpoints.days(s, i)));
					row.put("isDayThe", "1");
					row.put("investAmount", i.getString("amount"));
					row.put("realAmount", i.getString("amount"));
					row.put("investTime", i.getString("investTime"));
					row.put("recievedInterest", RecordsEndpoints.interest(s, i).toPlainString());
					row.put("sum", InvestEndpoints.money(i, "amount").add(RecordsEndpoints.interest(s, i)).toPlainString());
					list.add(row);
				}
				return AppServer.ok(list);
			}
		});
		s.endpoints.put("/user/queryInvestInfoCountByUserId", new AppServer.CustomerHandler(s, "10900") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				BigDecimal sum = BigDecimal.ZERO;
				List<JSONObject> due = dueOn(s, user, req.getString("yearMonthDay"));
				for (JSONObject i : due) {
					sum = sum.add(InvestEndpoints.money(i, "amount")).add(RecordsEndpoints.interest(s, i));
				}
				JSONObject data = new JSONObject(true);
				data.put("count", sum.toPlainString());
				data.put("hasBackCount", String.valueOf(due.size()));
				data.put("prize", "");
				return AppServer.ok(data);
			}
		});
	}

	/** the users who gave this user's phone as their referrer */
	static List<AppServer.User> invitees(AppServer s, AppServer.User user) {
		List<AppServer.User> list = new ArrayList<AppServer.User>();
		for (AppServer.User other : s.users.values()) {
			if (user.username.equals(other.referrer)) {
				list.add(other);
			}
		}
		return list;
	}

	/** the user's investments that come back on the day yyyyMM + the day's number, as the calendar sends it */
	static List<JSONObject> dueOn(AppServer s, AppServer.User user, String day) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		try {
			String wanted = RecordsEndpoints.day(new SimpleDateFormat("yyyyMMd").parse(day));
			for (JSONObject i : RecordsEndpoints.mine(s, user, null)) {
				if (RecordsEndpoints.day(RecordsEndpoints.due(s, i)).equals(wanted)) {
					list.add(i);
				}
			}
		} catch (java.text.ParseException e) {
			// no such day: nothing
		}
		return list;
	}

	/**
	 * Coins for the sign-in just made (newest first in signDays), by SignActivity's table: with no 5-day
	 * streak this month, 11 for a streak of 5, else 1; otherwise 11 for the month's first streak of 5, 41 on
	 * the month's 15th day signed (51 if all in a row), 81 on the 25th, else 1.
	 */
	static int signCoins(List<String> signDays) {
		String month = signDays.get(0).substring(0, 7);
		int total = 0, fives = 0;
		for (int i = 0; i < signDays.size() && signDays.get(i).startsWith(month); i++) {
			total++;
			fives += streak(signDays, i) == 5 ? 1 : 0;
		}
		int streak = streak(signDays, 0);
		if (fives == 0 || streak == 5 && fives == 1) {
			return streak == 5 ? 11 : SIGN_COINS;
		}
		if (total == 15) {
			return streak == 15 ? 51 : 41;
		}
		return total == 25 ? 81 : SIGN_COINS;
	}

	static Account account(Map<String, Account> accounts, AppServer.User user) {
		Account account = accounts.get(user.id);
		if (account == null) {
			account = new Account();
			accounts.put(user.id, account);
		}
		return account;
	}

	/** small withdrawals cost 2.00, large ones 0.1% */
	static BigDecimal fee(String type, BigDecimal money) {
		if ("2".equals(type)) {
			return money.multiply(new BigDecimal("0.001")).setScale(2, BigDecimal.ROUND_HALF_UP);
		}
		return new BigDecimal("2.00");
	}

	static JSONObject fund(String type, BigDecimal money, BigDecimal fee) {
		JSONObject f = new JSONObject(true);
		f.put("type", type);
		f.put("amount", money.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
		f.put("fee", fee.toPlainString());
		f.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		f.put("result", "1");
		return f;
	}

	static JSONObject sums(Account account, AppServer.User user) {
		BigDecimal recharge = BigDecimal.ZERO;
		BigDecimal withdraw = BigDecimal.ZERO;
		for (JSONObject f : account.funds) {
			if ("1".equals(f.getString("type"))) {
				recharge = recharge.add(money(f.getString("amount")));
			} else {
				withdraw = withdraw.add(money(f.getString("amount")));
			}
		}
		JSONObject data = new JSONObject(true);
		data.put("rechargeSum", recharge.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
		data.put("withdrawSum", withdraw.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
		data.put("usableSum", user.usableSum);
		return data;
	}

	/** the user's fund records, newest first: recharges, withdrawals and each investment (type "3") */
	static List<JSONObject> funds(AppServer s, Account account, AppServer.User user) {
		List<JSONObject> all = new ArrayList<JSONObject>(account.funds);
		for (JSONObject i : RecordsEndpoints.mine(s, user, null)) {
			JSONObject f = fund("3", InvestEndpoints.money(i, "amount"), BigDecimal.ZERO);
			f.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(i.getDate("investTime")));
			all.add(f);
		}
		Collections.sort(all, new Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				return b.getString("time").compareTo(a.getString("time"));
			}
		});
		return all;
	}

	/** fund records of one type (all when null) with the given result (all when blank), by month */
	static JSONArray byMonth(AppServer s, Account account, AppServer.User user, String type, String result) {
		Map<String, JSONArray> months = new LinkedHashMap<String, JSONArray>();
		// the usable balance after each record: the user's balance after the newest, back from there
		BigDecimal usable = money(user.usableSum);
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject f : funds(s, account, user)) {
			boolean in = "1".equals(f.getString("type"));
			if ((type == null || type.equals(f.getString("type"))) && (blank(result) || result.equals(f.getString("result")))) {
				JSONObject row = new JSONObject(true);
				String amount = f.getString("amount");
				String time = f.getString("time");
				row.put("time", time);
				row.put("result", f.getString("result"));
				row.put("bankName", "存管账户");
				row.put("rechargeMoney", amount);
				row.put("rechargeTime", time);
				row.put("applyTime", time);
				row.put("sum", amount);
				row.put("poundage", f.getString("fee"));
				row.put("remark", TITLES[f.getIntValue("type")]);
				row.put("recordTime", time);
				row.put("inAmount", in ? amount : "0");
				row.put("outAmount", in ? "0" : amount);
				row.put("formatInAmount", in ? amount : "0.00");
				row.put("formatOutAmount", in ? "0.00" : amount);
				row.put("formatUsableSum", usable.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
				rows.add(row);
			}
			usable = in ? usable.subtract(money(f.getString("amount"))) : usable.add(money(f.getString("amount")));
		}
		for (JSONObject row : rows) {
			String month = row.getString("time").substring(0, 7);
			if (!months.containsKey(month)) {
				months.put(month, new JSONArray());
			}
			months.get(month).add(row);
		}
		JSONArray list = new JSONArray();
		for (Map.Entry<String, JSONArray> e : months.entrySet()) {
			JSONObject month = new JSONObject(true);
			month.put("time", e.getKey());
			month.put("data", e.getValue());
			list.add(month);
		}
		return list;
	}

	/** days signed in a row ending with signDays[i] (newest first) */
	static int streak(List<String> signDays, int i) {
		int n = 1;
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		try {
			for (int j = i; j + 1 < signDays.size(); j++) {
				long gap = format.parse(signDays.get(j)).getTime() - format.parse(signDays.get(j + 1)).getTime();
				if (gap != 24L * 3600 * 1000) {
					break;
				}
				n++;
			}
		} catch (java.text.ParseException e) {
			throw new IllegalStateException(e);
		}
		return n;
	}

	static JSONArray page(List<JSONObject> rows, int page, int size) {
		JSONArray list = new JSONArray();
		for (int i = (page - 1) * size; i >= 0 && i < rows.size() && i < page * size; i++) {
			list.add(rows.get(i));
		}
		return list;
	}

	static BigDecimal money(String s) {
		try {
			return blank(s) ? BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP) : new BigDecimal(s.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	static int number(String s, int otherwise) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return otherwise;
		}
	}
}
