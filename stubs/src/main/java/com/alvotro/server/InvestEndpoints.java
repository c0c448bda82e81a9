// Stand-in for the server's invest endpoints (loan, pool and claim detail; income calculator; investing; the
// anti-money-laundering agreement; the depository pages). Products are made on first request from
// their id and keep what was invested; an investment takes its amount from the user's usableSum,
// and a balance below the amount answers 10034 (the code the app reads as "balance too low").
package com.alvotro.server;

import static com.alvotro.server.AppServer.blank;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

final class InvestEndpoints {
	private static final String HOST = "https://app.lending.example";

	private InvestEndpoints() {
	}

	static void register(final AppServer s) {
		final Map<String, JSONObject> loans = new HashMap<String, JSONObject>();
		final Map<String, JSONObject> pools = new HashMap<String, JSONObject>();
		final Map<String, JSONObject> claims = new HashMap<String, JSONObject>();

		s.endpoints.put("/invest/borrowDetail", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				JSONObject loan = loan(loans, req.getString("borrowId"), req.getString("borrowWay"));
				JSONObject data = new JSONObject(true);
				data.putAll(loan);
				data.put("schedules", money(loan, "investAmt").multiply(new BigDecimal(100))
						.divide(money(loan, "borrowAmt"), 0, BigDecimal.ROUND_DOWN).toPlainString());
				return AppServer.ok(data);
			}
		});
		s.endpoints.put("/invest/poolBallDetail", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				return AppServer.ok(pool(pools, req.getString("id")));
			}
		});
		s.endpoints.put("/credit/creditDetail", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				return AppServer.ok(claim(claims, req.getString("id")));
			}
		});
		s.endpoints.put("/invest/incomeCalculate1", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				// 收益 = 金额 × 年利率 × 期限 / 360 (按月时 / 12)
				BigDecimal sum = amount(req.getString("borrowSum"));
				String rate = req.getString("yearRate");
				String time = req.getString("borrowTime");
				if (sum == null || blank(rate) || blank(time) || !(rate + time).matches("[0-9.]+")) {
					return AppServer.fail("20019", "请输入正确的金额、利率和期限");
				}
				BigDecimal income = sum.multiply(new BigDecimal(rate)).multiply(new BigDecimal(time))
						.divide(new BigDecimal("2".equals(req.getString("isDayThe")) ? 1200 : 36000), 2, BigDecimal.ROUND_DOWN);
				JSONObject data = new JSONObject(true);
				data.put("sum", income.toPlainString());
				data.put("result", "1");
				return AppServer.ok(data);
			}
		});
		s.endpoints.put("/user/agreeFxq", new AppServer.CustomerHandler(s, "13") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				user.info.put("fxqstate", "1");
				return AppServer.ok(null);
			}
		});
		s.endpoints.put("/user/autoInvestGrant", new AppServer.SessionHandler(s) {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				return page("/hf/page/autoInvest", user);
			}
		});
		for (final String path : new String[]{"/hf/userRegister", "/hf/userBindCard"}) {
			putIfAbsent(s, path, new AppServer.Handler() {
				public JSONObject handle(JSONObject req) {
					AppServer.User user = s.sessions.get(req.getString("sessionId"));
					if (user == null) {
						user = s.byId(req.getString("customerId"));
					}
					return user == null ? AppServer.fail("13", "登录已失效,请重新登录") : page("/hf/page" + path.substring(3), user);
				}
			});
		}
		s.endpoints.put("/invest/invest", new AppServer.SessionHandler(s) {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				JSONObject loan = loan(loans, req.getString("borrowId"), null);
				BigDecimal amount = amount(req.getString("investAmt"));
				BigDecimal remaining = money(loan, "borrowAmt").subtract(money(loan, "investAmt"));
				if (amount == null || !"2".equals(loan.getString("borrowStatus"))) {
					return AppServer.fail("20019", "该标暂不可投");
				}
				if (amount.compareTo(money(loan, "minTenderedSum")) < 0 || amount.compareTo(remaining) > 0) {
					return AppServer.fail("20019", "投资金额须在起投金额与剩余可投金额之间");
				}
				if (!take(user, amount)) {
					return AppServer.fail("10034", "可用余额不足");
				}
				add(loan, "investAmt", amount);
				loan.put("totalNum", loan.getIntValue("totalNum") + 1);
				return page("/hf/page/invest", user);
			}
		});
		s.endpoints.put("/invest/newFinanceInvest", new AppServer.SessionHandler(s) {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				JSONObject pool = pool(pools, req.getString("productId"));
				BigDecimal amount = amount(req.getString("investAmt"));
				if (amount == null || amount.compareTo(money(pool, "minTenderedSum")) < 0
						|| amount.compareTo(money(pool, "residueInvest")) > 0) {
					return AppServer.fail("20019", "投资金额须在起投金额与剩余可投金额之间");
				}
				if (!take(user, amount)) {
					return AppServer.fail("10034", "可用余额不足");
				}
				add(pool, "residueInvest", amount.negate());
				add(pool, "totalInvestAmount", amount);
				pool.put("totalLeagueNum", String.valueOf(pool.getIntValue("totalLeagueNum") + 1));
				JSONObject reply = AppServer.fail("1", "投资成功");
				reply.put("returnData", amount.toPlainString());
				return reply;
			}
		});
		s.endpoints.put("/credit/creditInvest", new AppServer.SessionHandler(s) {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				JSONObject claim = claim(claims, req.getString("creditId"));
				BigDecimal amount = amount(req.getString("amount"));
				if (amount == null || !"1".equals(claim.getString("status"))
						|| amount.compareTo(money(claim, "residualAmount")) > 0) {
					return AppServer.fail("20019", "该债权暂不可购买");
				}
				if (!take(user, amount)) {
					return AppServer.fail("10034", "可用余额不足");
				}
				add(claim, "residualAmount", amount.negate());
				return page("/hf/page/creditInvest", user);
			}
		});
	}

	// 散标: 总额 10 万, 3 个月, 年化 10%
	private static JSONObject loan(Map<String, JSONObject> loans, String id, String borrowWay) {
		JSONObject loan = loans.get(id);
		if (loan == null) {
			loan = new JSONObject(true);
			loan.put("id", id);
			loan.put("borrowTitle", "散标" + id);
			loan.put("borrowWay", borrowWay == null ? "2" : borrowWay);
			loan.put("productType", "2");
			loan.put("annualRate", "10.0");
			loan.put("deadline", "3");
			loan.put("isDayThe", "2");
			loan.put("borrowAmt", "100000.00");
			loan.put("investAmt", "0.00");
			loan.put("minTenderedSum", "100");
			loan.put("borrowStatus", "2");
			loan.put("paymentMode", "等额本息");
			loan.put("voucherUsed", "1");
			loan.put("totalNum", 0);
			loans.put(id, loan);
		}
		return loan;
	}

	// 团标: 剩余 5 万, 封闭 90 天, 年化 9%
	private static JSONObject pool(Map<String, JSONObject> pools, String id) {
		JSONObject pool = pools.get(id);
		if (pool == null) {
			pool = new JSONObject(true);
			pool.put("id", id);
			pool.put("borrowTitle", "团标" + id);
			pool.put("annualRate", "9.0");
			pool.put("closePeriod", "90");
			pool.put("periodType", "1");
			pool.put("borrowStatus", "2");
			pool.put("residueInvest", "50000.00");
			pool.put("minTenderedSum", "100");
			pool.put("totalInvestAmount", "0.00");
			pool.put("totalLeagueNum", "0");
			pool.put("poolBallType", "0");
			pool.put("voucherUsed", "1");
			pools.put(id, pool);
		}
		return pool;
	}

	// 债权: 转让 2 万, 年化 8%, 剩 6 期, 还有一小时
	private static JSONObject claim(Map<String, JSONObject> claims, String id) {
		JSONObject claim = claims.get(id);
		if (claim == null) {
			claim = new JSONObject(true);
			claim.put("id", id);
			claim.put("title", "债权转让" + id);
			claim.put("apr", "8.0");
			claim.put("amount", "20000.00");
			claim.put("residualAmount", "20000.00");
			claim.put("minInvestAmount", "100");
			claim.put("repaymentTypeName", "按月付息");
			claim.put("residualDate", "6");
			claim.put("status", "1");
			claim.put("statusName", "转让中");
			claim.put("time", "3600000");
			claim.put("totalNum", "0");
			claims.put(id, claim);
		}
		return claim;
	}

	/** takes amount from the user's usableSum; false (nothing taken) when it is too low */
	private static boolean take(AppServer.User user, BigDecimal amount) {
		BigDecimal usable = new BigDecimal(user.usableSum.replace(",", ""));
		if (usable.compareTo(amount) < 0) {
			return false;
		}
		user.usableSum = usable.subtract(amount).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
		return true;
	}

	/** the depository page the app opens: its url and post data */
	private static JSONObject page(String path, AppServer.User user) {
		JSONObject data = new JSONObject(true);
		data.put("url", HOST + path);
		data.put("postData", "customerId=" + user.id);
		return AppServer.ok(data);
	}

	private static void putIfAbsent(AppServer s, String path, AppServer.Handler handler) {
		if (!s.endpoints.containsKey(path)) {
			s.endpoints.put(path, handler);
		}
	}

	private static BigDecimal money(JSONObject o, String key) {
		String v = o.getString(key);
		return blank(v) ? BigDecimal.ZERO : new BigDecimal(v.replace(",", ""));
	}

	private static void add(JSONObject o, String key, BigDecimal amount) {
		o.put(key, money(o, key).add(amount).setScale(2, BigDecimal.ROUND_DOWN).toPlainString());
	}

	private static BigDecimal amount(String s) {
		return s == null || !s.matches("[0-9]+(\\.[0-9]{1,2})?") || new BigDecimal(s).signum() <= 0 ? null : new BigDecimal(s);
	}
}
