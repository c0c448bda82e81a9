// Stand-in for the server's invest endpoints (loan, pool and claim detail; income calculator; investing; the
// anti-money-laundering agreement; the depository pages). Details read the rows the product lists serve
// (AppServer's lists); an investment takes its amount from the user's usableSum and what is left of the
// product, and goes into AppServer's investments; a balance below the amount answers 10034 (the code the
// app reads as "balance too low").
package com.alvotro.server;

import static com.alvotro.server.AppServer.blank;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

final class InvestEndpoints {
	private static final String HOST = "https://app.lending.example";
	/** the depository's auto-invest authorization page */
	static final String AUTO_INVEST = "/hf/page/autoInvest";
	/** repayment codes 1-5 of the lists, by name */
	private static final String[] REPAYMENT = {"", "等额本息", "先息后本", "一次性", "等额本金", "按月付息"};

	private InvestEndpoints() {
	}

	static void register(final AppServer s) {
		s.endpoints.put("/invest/borrowDetail", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				JSONObject loan = HomeEndpoints.byId(HomeEndpoints.all(s), req.getString("borrowId"));
				return loan == null ? AppServer.fail("20", "标的不存在") : AppServer.ok(loanDetail(s, loan));
			}
		});
		s.endpoints.put("/invest/poolBallDetail", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				JSONObject pool = HomeEndpoints.byId(s.pools, req.getString("id"));
				return pool == null ? AppServer.fail("20", "标的不存在") : AppServer.ok(poolDetail(s, pool));
			}
		});
		s.endpoints.put("/credit/creditDetail", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				JSONObject claim = HomeEndpoints.byId(s.credits, req.getString("id"));
				return claim == null ? AppServer.fail("20", "债权不存在") : AppServer.ok(claimDetail(s, claim));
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
				return page(AUTO_INVEST, user);
			}
		});
		// the authorization page's form (this page and HomeEndpoints' grant page) posts here: the user is then
		// authorized for auto-invest (autoInvestState "1")
		s.endpoints.put(AUTO_INVEST, new AppServer.CustomerHandler(s, "10900") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				user.info.put("autoInvestState", "1");
				return AppServer.ok(null);
			}
		});
		// the depository's open-account page (its form: AccountEndpoints' /openAccount)
		s.endpoints.put("/hf/userRegister", new AppServer.CustomerHandler(s, "13") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				JSONObject data = new JSONObject(true);
				data.put("url", UserCentreEndpoints.DEPOSITORY + "/openAccount");
				data.put("postData", "customerId=" + user.id);
				return AppServer.ok(data);
			}
		});
		// 散标 row: investNum is what is left (元), borrowAmt the total (万); full, it is 满标 (4)
		s.endpoints.put("/invest/invest", new AppServer.SessionHandler(s) {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				JSONObject loan = HomeEndpoints.byId(HomeEndpoints.all(s), req.getString("borrowId"));
				BigDecimal amount = amount(req.getString("investAmt"));
				if (loan == null || amount == null || !"2".equals(loan.getString("borrowStatus"))) {
					return AppServer.fail("20019", "该标暂不可投");
				}
				if (amount.compareTo(money(loan, "minTenderedSum")) < 0 || amount.compareTo(money(loan, "investNum")) > 0) {
					return AppServer.fail("20019", "投资金额须在起投金额与剩余可投金额之间");
				}
				if (!take(user, amount)) {
					return AppServer.fail("10034", "可用余额不足");
				}
				add(loan, "investNum", amount.negate());
				if (money(loan, "investNum").signum() == 0) {
					loan.put("borrowStatus", "4");
				}
				RecordsEndpoints.invest(s, user, "loan", loan.getString("id"), amount, req);
				return page("/hf/page/invest", user);
			}
		});
		s.endpoints.put("/invest/newFinanceInvest", new AppServer.SessionHandler(s) {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				JSONObject pool = HomeEndpoints.byId(s.pools, req.getString("productId"));
				BigDecimal amount = amount(req.getString("investAmt"));
				if (pool == null || amount == null || amount.compareTo(money(pool, "minTenderedSum")) < 0
						|| amount.compareTo(money(pool, "residueInvest")) > 0) {
					return AppServer.fail("20019", "投资金额须在起投金额与剩余可投金额之间");
				}
				if (!take(user, amount)) {
					return AppServer.fail("10034", "可用余额不足");
				}
				add(pool, "residueInvest", amount.negate());
				RecordsEndpoints.invest(s, user, "pool", pool.getString("id"), amount, req);
				JSONObject reply = AppServer.fail("1", "投资成功");
				reply.put("returnData", amount.toPlainString());
				return reply;
			}
		});
		// 债转 row: status 0 on offer, 1 sold (收益中)
		s.endpoints.put("/credit/creditInvest", new AppServer.SessionHandler(s) {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				JSONObject claim = HomeEndpoints.byId(s.credits, req.getString("creditId"));
				BigDecimal amount = amount(req.getString("amount"));
				if (claim == null || amount == null || claim.getIntValue("status") != 0
						|| amount.compareTo(money(claim, "residualAmount")) > 0) {
					return AppServer.fail("20019", "该债权暂不可购买");
				}
				if (!take(user, amount)) {
					return AppServer.fail("10034", "可用余额不足");
				}
				add(claim, "residualAmount", amount.negate());
				if (money(claim, "residualAmount").signum() == 0) {
					claim.put("status", 1);
				}
				RecordsEndpoints.invest(s, user, "claim", claim.getString("id"), amount, req);
				return page("/hf/page/creditInvest", user);
			}
		});
	}

	/** the loan detail: the list row in the detail's units (元), with progress and investor count */
	private static JSONObject loanDetail(AppServer s, JSONObject loan) {
		JSONObject data = new JSONObject(true);
		data.putAll(loan);
		BigDecimal total = money(loan, "borrowAmt").multiply(new BigDecimal(10000));
		data.put("borrowTitle", RecordsEndpoints.decode(loan.getString("borrowTitle")));
		data.put("borrowAmt", total.setScale(2).toPlainString());
		data.put("investAmt", HomeEndpoints.raised(loan).setScale(2, BigDecimal.ROUND_DOWN).toPlainString());
		data.put("schedules", HomeEndpoints.raised(loan).multiply(new BigDecimal(100))
				.divide(total, 0, BigDecimal.ROUND_DOWN).toPlainString());
		data.put("paymentMode", REPAYMENT[Math.max(0, Math.min(REPAYMENT.length - 1, loan.getIntValue("paymentMode")))]);
		data.put("voucherUsed", "1");
		data.put("totalNum", RecordsEndpoints.of(s, "loan", loan.getString("id")).size());
		return data;
	}

	/** the pool detail: the list row with what was invested and by how many */
	private static JSONObject poolDetail(AppServer s, JSONObject pool) {
		JSONObject data = new JSONObject(true);
		data.putAll(pool);
		BigDecimal invested = BigDecimal.ZERO;
		for (JSONObject i : RecordsEndpoints.of(s, "pool", pool.getString("id"))) {
			invested = invested.add(money(i, "amount"));
		}
		data.put("totalInvestAmount", invested.setScale(2).toPlainString());
		data.put("totalLeagueNum", String.valueOf(RecordsEndpoints.of(s, "pool", pool.getString("id")).size()));
		data.put("voucherUsed", "1");
		return data;
	}

	/** the claim detail: the list row, status "1" while on offer, time the ms left of the offer */
	private static JSONObject claimDetail(AppServer s, JSONObject claim) {
		JSONObject data = new JSONObject(true);
		data.putAll(claim);
		boolean open = claim.getIntValue("status") == 0;
		data.put("title", RecordsEndpoints.decode(claim.getString("title")));
		data.put("status", open ? "1" : "2");
		data.put("statusName", open ? "转让中" : "已转让");
		data.put("repaymentTypeName", REPAYMENT[Math.max(0, Math.min(REPAYMENT.length - 1, claim.getIntValue("repaymentType")))]);
		data.put("time", String.valueOf(Math.max(0, claim.getLongValue("endTime") - System.currentTimeMillis())));
		data.put("totalNum", String.valueOf(RecordsEndpoints.of(s, "claim", claim.getString("id")).size()));
		return data;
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
	static JSONObject page(String path, AppServer.User user) {
		JSONObject data = new JSONObject(true);
		data.put("url", HOST + path);
		data.put("postData", "customerId=" + user.id);
		return AppServer.ok(data);
	}

	static BigDecimal money(JSONObject o, String key) {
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
