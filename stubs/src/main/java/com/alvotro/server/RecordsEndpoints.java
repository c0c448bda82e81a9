// Stand-in for the app's server: the endpoints of the userinfo/fragment screens (coupons for an
// investment, my rewards, news and notices, my pool records and their detail, leaving a pool, a pool's
// borrows and investors, agreements, investment and transfer lists). Records, investor and transfer
// lists are worked out from AppServer's investments (which investing writes) and the product rows;
// rewards come from each user's store (AppServer.User.rewards). Lists come in pages of 10.
package com.alvotro.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RecordsEndpoints {
	static final int PAGE_SIZE = 10;

	private RecordsEndpoints() {
	}

	static void register(final AppServer s) {
		// the user's usable 现金券 for an investment
		s.endpoints.put("/invest/investPage", new AppServer.CustomerHandler(s, "13") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				JSONArray list = new JSONArray();
				for (JSONObject r : rewards(user, "0")) {
					if ("3".equals(r.getString("type"))) {
						list.add(voucher(r));
					}
				}
				JSONObject data = new JSONObject();
				data.put("voucherList", list);
				return AppServer.ok(data);
			}
		});
		// 我的奖励: usestatus "0" usable, "3" used, other values all
		s.endpoints.put("/user/getMyReward", new AppServer.SessionHandler(s) {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				return AppServer.ok(page(rewards(user, req.getString("usestatus")), req, "page", "pageNum", "totalPageNum"));
			}
		});
		// type "0" 新闻, "1" 活动, "2" 公告 (the notices the home page shows)
		s.endpoints.put("/home/getNewsList", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				String type = req.getString("type");
				List<JSONObject> news = "1".equals(type) ? s.activities : "2".equals(type) ? s.notices : s.news;
				return AppServer.ok(page(news, req, "newList", "currentPage", "totalPage"));
			}
		});
		// 我的投资池记录, by investStatus (1 持有中, 3 退出中, 5 已退出)
		s.endpoints.put("/user/myPoolRecordsList", new AppServer.CustomerHandler(s, "13") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				List<JSONObject> list = new ArrayList<JSONObject>();
				for (JSONObject i : mine(s, user, "pool")) {
					if (i.getString("investStatus").equals(req.getString("status"))) {
						list.add(poolRecord(s, i));
					}
				}
				return AppServer.ok(page(list, req, "page", "pageNum", "totalPageNum"));
			}
		});
		s.endpoints.put("/user/myPoolRecordDetail", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				JSONObject i = poolInvestment(s, req.getString("customerId"), req.getString("invstId"));
				if (i == null) {
					return AppServer.fail("20", "投资记录不存在");
				}
				JSONObject r = poolRecord(s, i);
				JSONObject d = new JSONObject(true);
				d.put("borrowTitle", r.getString("borrowTitle"));
				d.put("annualRate", r.getString("annualRate"));
				// the 加息券 used for this investment
				d.put("addRatio", i.getString("addRate"));
				d.put("realAmount", r.getString("realAmount"));
				d.put("income", r.getString("totalInterest"));
				d.put("addAmt", "0");
				d.put("voucherAmt", r.getString("voucherAmt"));
				d.put("bonusAmt", i.getString("bonusAmt"));
				d.put("hasPeriod", r.getString("hasPeriod"));
				d.put("residualClosePeriod", r.getString("residualClosePeriod"));
				d.put("exitDate", day(due(s, i)));
				d.put("investTime", r.getString("investTime"));
				d.put("investFinishTime", r.getString("investTime"));
				d.put("poolBallType", r.getString("poolBallType"));
				d.put("ballBorrowId", r.getString("ballBorrowId"));
				return AppServer.ok(d);
			}
		});
		// 申请退团: "1" is the code the app takes as accepted; the record then counts as leaving
		s.endpoints.put("/invest/leavePool", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				JSONObject i = poolInvestment(s, null, req.getString("investId"));
				if (i == null) {
					return AppServer.fail("20", "投资记录不存在");
				}
				if (!"1".equals(i.getString("investStatus"))) {
					return AppServer.fail("21", "该投资已申请退出");
				}
				i.put("investStatus", "3");
				i.put("leaveTime", day(new Date()));
				return AppServer.fail("1", "申请成功");
			}
		});
		// the borrows of one pool investment
		s.endpoints.put("/user/myPoolRecordDetailsList", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				JSONObject i = poolInvestment(s, req.getString("customerId"), req.getString("invstId"));
				if (i == null) {
					return AppServer.fail("20", "投资记录不存在");
				}
				// the pool's loans, the investment shared out evenly among them (the last takes the rest)
				List<JSONObject> loans = poolLoans(s, product(s, i));
				BigDecimal left = InvestEndpoints.money(i, "amount");
				BigDecimal each = loans.isEmpty() ? left : left.divide(new BigDecimal(loans.size()), 2, BigDecimal.ROUND_DOWN);
				List<JSONObject> list = new ArrayList<JSONObject>();
				for (JSONObject d : loans) {
					BigDecimal share = list.size() == loans.size() - 1 ? left : each;
					left = left.subtract(share);
					d.put("investAmount", share.toPlainString());
					d.put("borrowAmount", d.getString("borrowAmt"));
					list.add(d);
				}
				return AppServer.ok(page(list, req, "page", "pageNum", "totalPageNum"));
			}
		});
		// the loans that make up a pool (ballBorrowId): those its row's borrowIds name, their amounts in 元
		s.endpoints.put("/invest/getPoolBorrowPageList", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				List<JSONObject> list = poolLoans(s, HomeEndpoints.byId(s.pools, req.getString("ballBorrowId")));
				return AppServer.ok(page(list, req, "borrowList", "currentPage", "totalPage"));
			}
		});
		// investors of a pool, of a borrow, of a borrow (form post)
		s.endpoints.put("/invest/getPoolInvestPageList", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				return AppServer.ok(page(investors(s, "pool", req.getString("ballBorrowId")), req, "poolInvestList", "currentPage", "totalPage"));
			}
		});
		s.endpoints.put("/invest/getBorrowInvestPageListForPB", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				return AppServer.ok(page(investors(s, "loan", req.getString("borrowId")), req, "poolInvestDetailList", "currentPage", "totalPage"));
			}
		});
		s.endpoints.put("/invest/investRecord", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				return AppServer.ok(page(investors(s, "loan", req.getString("borrowId")), req, "page", "pageNum", "totalPageNum"));
			}
		});
		// the claims of a borrow bought from their holders
		s.endpoints.put("/invest/queryTransferRecord", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				List<JSONObject> list = new ArrayList<JSONObject>();
				for (JSONObject i : s.investments) {
					JSONObject claim = product(s, i);
					if ("claim".equals(i.getString("kind")) && claim != null && claim.getString("borrowId").equals(req.getString("borrowId"))) {
						JSONObject t = new JSONObject(true);
						t.put("mobilePhone1", mask(claim.getString("transferor")));
						t.put("mobilePhone2", mask(phone(s, i)));
						t.put("investAmount", i.getString("amount"));
						t.put("investTime", day(i.getDate("investTime")));
						list.add(0, t);
					}
				}
				return AppServer.ok(page(list, req, "transferRecordList", "currentPage", "totalPage"));
			}
		});
		s.endpoints.put("/credit/transferInvestList", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				List<JSONObject> list = new ArrayList<JSONObject>();
				for (JSONObject i : of(s, "claim", req.getString("transferId"))) {
					JSONObject t = new JSONObject(true);
					t.put("id", i.getString("investId"));
					t.put("invester", mask(phone(s, i)));
					t.put("investerMobile", mask(phone(s, i)));
					t.put("investAmount", i.getString("amount"));
					t.put("time", day(i.getDate("investTime")));
					list.add(0, t);
				}
				return AppServer.ok(page(list, req, "page", "pageNum", "totalPageNum"));
			}
		});
		// 投资协议: the app reads pageNum and totalPageNum from the top level
		s.endpoints.put("/user/myPoolContactsList", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				List<JSONObject> list = new ArrayList<JSONObject>();
				for (int i = 1; i <= 2; i++) {
					JSONObject a = new JSONObject(true);
					a.put("preservationTitle", "借款协议" + i);
					a.put("preservationTime", "2024-03-0" + i);
					a.put("preservationUrl", "https://app.lending.example/user/preservation?investId="
							+ req.getString("bInvestId") + "&no=" + i);
					list.add(a);
				}
				JSONObject data = page(list, req, "page", "pageNum", "totalPageNum");
				JSONObject reply = AppServer.ok(data);
				reply.put("pageNum", data.get("pageNum"));
				reply.put("totalPageNum", data.get("totalPageNum"));
				return reply;
			}
		});
		// 我的投资记录 (散标), newest first: borrowStatus "4" those still to be repaid, "5" those repaid, any other value all
		s.endpoints.put("/user/investRecord", new AppServer.SessionHandler(s) {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				String status = req.getString("borrowStatus");
				List<JSONObject> list = new ArrayList<JSONObject>();
				for (JSONObject i : mine(s, user, "loan")) {
					if (!"4".equals(status) && !"5".equals(status) || "5".equals(status) == repaid(s, i)) {
						list.add(0, investRecord(s, i));
					}
				}
				return AppServer.ok(page(list, req, "page", "pageNum", "totalPageNum"));
			}
		});
		s.endpoints.put("/user/investRecordDetail", new AppServer.SessionHandler(s) {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				for (JSONObject i : mine(s, user, "loan")) {
					if (i.getString("investId").equals(req.getString("investId"))) {
						JSONObject d = investRecord(s, i);
						d.put("borrowTitle", decode(d.getString("borrowTitle")));
						d.put("investAmount", i.getString("amount"));
						d.put("vipRate", i.getString("addRate"));
						d.put("interest", interest(s, i).toPlainString());
						d.put("repayDate", day(due(s, i)));
						return AppServer.ok(d);
					}
				}
				return AppServer.fail("20", "投资记录不存在");
			}
		});
	}

	/** books an investment: the rewards chosen for it (voucherIds, interestIds, bonusIds) are used */
	static void invest(AppServer s, AppServer.User user, String kind, String productId, BigDecimal amount, JSONObject req) {
		JSONObject i = new JSONObject(true);
		i.put("investId", "I" + (s.investments.size() + 1));
		i.put("customerId", user.id);
		i.put("kind", kind);
		i.put("productId", productId);
		i.put("amount", amount.setScale(2).toPlainString());
		i.put("investTime", now());
		i.put("channel", "4");
		i.put("investStatus", "1");
		BigDecimal[] used = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
		String ids = "," + req.getString("interestIds") + "," + req.getString("bonusIds") + "," + req.getString("voucherIds") + ",";
		for (JSONObject r : user.rewards) {
			if (ids.contains("," + r.getString("id") + ",") && "1".equals(useStatus(r))) {
				r.put("used", true);
				int type = r.getIntValue("type");
				used[type - 1] = used[type - 1].add(InvestEndpoints.money(r, "amount"));
			}
		}
		i.put("addRate", used[0].toPlainString());
		i.put("bonusAmt", used[1].toPlainString());
		i.put("voucherAmt", used[2].toPlainString());
		s.investments.add(i);
	}

	/** the investments in one product */
	static List<JSONObject> of(AppServer s, String kind, String productId) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject i : s.investments) {
			if (kind.equals(i.getString("kind")) && i.getString("productId").equals(productId)) {
				list.add(i);
			}
		}
		return list;
	}

	/** the user's investments of one kind (all kinds when null) */
	static List<JSONObject> mine(AppServer s, AppServer.User user, String kind) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject i : s.investments) {
			if (user.id.equals(i.getString("customerId")) && (kind == null || kind.equals(i.getString("kind")))) {
				list.add(i);
			}
		}
		return list;
	}

	/** the loans a pool row's borrowIds name, as rows: titles decoded, amounts in 元; none for no pool */
	static List<JSONObject> poolLoans(AppServer s, JSONObject pool) {
		List<JSONObject> loans = new ArrayList<JSONObject>();
		JSONArray ids = pool == null ? null : pool.getJSONArray("borrowIds");
		for (Object id : ids == null ? new JSONArray() : ids) {
			JSONObject loan = HomeEndpoints.byId(HomeEndpoints.all(s), String.valueOf(id));
			JSONObject b = new JSONObject(true);
			for (String key : new String[]{"id", "annualRate", "deadline", "isDayThe", "borrowStatus"}) {
				b.put(key, loan.getString(key));
			}
			b.put("borrowTitle", decode(loan.getString("borrowTitle")));
			b.put("borrowAmt", InvestEndpoints.money(loan, "borrowAmt").multiply(new BigDecimal(10000)).setScale(2).toPlainString());
			loans.add(b);
		}
		return loans;
	}

	/** the product row an investment went into */
	static JSONObject product(AppServer s, JSONObject i) {
		String kind = i.getString("kind");
		List<JSONObject> rows = "pool".equals(kind) ? s.pools : "claim".equals(kind) ? s.credits : HomeEndpoints.all(s);
		return HomeEndpoints.byId(rows, i.getString("productId"));
	}

	/** repaid: its loan is 5 (已还款), its pool investment 5 (已退出), its claim 3 or 4 (已还款, 已回款) */
	static boolean repaid(AppServer s, JSONObject i) {
		JSONObject p = product(s, i);
		if ("pool".equals(i.getString("kind"))) {
			return "5".equals(i.getString("investStatus"));
		}
		return "claim".equals(i.getString("kind")) ? p.getIntValue("status") >= 3 : "5".equals(p.getString("borrowStatus"));
	}

	/** the investment's term in days: 散标 deadline, 团标 closePeriod (1 days, else months), 债转 "x个月y天" */
	static int days(AppServer s, JSONObject i) {
		JSONObject p = product(s, i);
		if ("claim".equals(i.getString("kind"))) {
			String[] parts = p.getString("date").split("\\D+");
			return Integer.parseInt(parts[0]) * 30 + (parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
		}
		boolean pool = "pool".equals(i.getString("kind"));
		int n = Integer.parseInt(p.getString(pool ? "closePeriod" : "deadline"));
		return "1".equals(p.getString(pool ? "periodType" : "isDayThe")) ? n : n * 30;
	}

	/** 收益 = 金额 × (年利率 + 加息) × 天数 / 360 */
	static BigDecimal interest(AppServer s, JSONObject i) {
		JSONObject p = product(s, i);
		BigDecimal rate = InvestEndpoints.money(p, "claim".equals(i.getString("kind")) ? "apr" : "annualRate")
				.add(InvestEndpoints.money(i, "addRate"));
		return InvestEndpoints.money(i, "amount").multiply(rate).multiply(new BigDecimal(days(s, i)))
				.divide(new BigDecimal(36000), 2, BigDecimal.ROUND_DOWN);
	}

	/** the day the investment is paid back */
	static Date due(AppServer s, JSONObject i) {
		Calendar c = Calendar.getInstance();
		c.setTime(i.getDate("investTime"));
		c.add(Calendar.DATE, days(s, i));
		return c.getTime();
	}

	/** UserInfo's amounts: frozen in loans still raising, principal and interest to come, interest earned, total */
	static JSONObject assets(AppServer s, AppServer.User user) {
		BigDecimal frozen = BigDecimal.ZERO, principal = BigDecimal.ZERO, interest = BigDecimal.ZERO, earned = BigDecimal.ZERO;
		for (JSONObject i : mine(s, user, null)) {
			if (repaid(s, i)) {
				earned = earned.add(interest(s, i));
			} else if ("loan".equals(i.getString("kind")) && "2,3".contains(product(s, i).getString("borrowStatus"))) {
				frozen = frozen.add(InvestEndpoints.money(i, "amount"));
				interest = interest.add(interest(s, i));
			} else {
				principal = principal.add(InvestEndpoints.money(i, "amount"));
				interest = interest.add(interest(s, i));
			}
		}
		JSONObject data = new JSONObject(true);
		data.put("freezeSum", frozen.setScale(2).toPlainString());
		data.put("dueinPrincipal", principal.setScale(2).toPlainString());
		data.put("dueinInterest", interest.setScale(2).toPlainString());
		data.put("newTotalAmt", frozen.add(principal).add(interest)
				.add(new BigDecimal(user.usableSum.replace(",", ""))).setScale(2, BigDecimal.ROUND_DOWN).toPlainString());
		data.put("newTotalProfit", earned.setScale(2).toPlainString());
		return data;
	}

	/** a row of 我的投资记录 (InvestmentRecord fields) */
	static JSONObject investRecord(AppServer s, JSONObject i) {
		JSONObject p = product(s, i);
		JSONObject r = new JSONObject(true);
		r.put("investId", i.getString("investId"));
		r.put("borrowId", p.getString("id"));
		for (String key : new String[]{"borrowTitle", "borrowStatus", "annualRate", "deadline", "isDayThe", "borrowWay", "productType"}) {
			r.put(key, p.getString(key));
		}
		r.put("realAmount", i.getString("amount"));
		r.put("investAmount", i.getString("amount"));
		r.put("investTime", day(i.getDate("investTime")));
		return r;
	}

	/** a row of 我的投资池记录 (GroupInvestmentRecord fields) */
	static JSONObject poolRecord(AppServer s, JSONObject i) {
		JSONObject p = product(s, i);
		int held = (int) ((System.currentTimeMillis() - i.getDate("investTime").getTime()) / (24L * 3600 * 1000));
		JSONObject r = new JSONObject(true);
		r.put("id", i.getString("investId"));
		r.put("ballBorrowId", p.getString("id"));
		r.put("borrowTitle", p.getString("borrowTitle"));
		r.put("annualRate", p.getString("annualRate"));
		r.put("investStatus", i.getString("investStatus"));
		r.put("poolBallType", p.getString("poolBallType"));
		r.put("realAmount", InvestEndpoints.money(i, "amount").setScale(2).toPlainString());
		r.put("investAmount", r.getString("realAmount"));
		r.put("totalInterest", interest(s, i).toPlainString());
		r.put("voucherAmt", i.getString("voucherAmt"));
		r.put("hasPeriod", String.valueOf(held));
		r.put("residualClosePeriod", String.valueOf(Math.max(0, days(s, i) - held)));
		r.put("investTime", day(i.getDate("investTime")));
		r.put("leaveTime", i.containsKey("leaveTime") ? i.getString("leaveTime") : "");
		return r;
	}

	/** one pool investment by id, of the given customer or (null) of anyone */
	static JSONObject poolInvestment(AppServer s, String customerId, String id) {
		for (JSONObject i : s.investments) {
			if ("pool".equals(i.getString("kind")) && i.getString("investId").equals(id)
					&& (customerId == null || customerId.equals(i.getString("customerId")))) {
				return i;
			}
		}
		return null;
	}

	/** the investors of one product, newest first (ProductRecord fields) */
	static List<JSONObject> investors(AppServer s, String kind, String productId) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject i : of(s, kind, productId)) {
			JSONObject p = new JSONObject(true);
			p.put("mobilePhone", mask(phone(s, i)));
			p.put("investAmount", i.getString("amount"));
			p.put("investTime", i.getString("investTime"));
			p.put("channel", i.getString("channel"));
			list.add(0, p);
		}
		return list;
	}

	/** the rewards of one usestatus ("0" usable, "3" used, any other value all) as 我的奖励 rows */
	static List<JSONObject> rewards(AppServer.User user, String status) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject r : user.rewards) {
			String use = useStatus(r);
			if ("0".equals(status) && !"1".equals(use) || "3".equals(status) && !"2".equals(use)) {
				continue;
			}
			JSONObject row = new JSONObject(true);
			row.putAll(r);
			row.put("usestatus", use);
			// 加息券 (1) is a rate the row shows with %, 红利 (2) and 现金券 (3) are yuan
			row.put("main", "1".equals(r.getString("type")) ? r.getString("amount") : r.getString("amount") + "元");
			row.put("rule", "投资满" + r.getString("minreqinvamt") + "元可用");
			// when it runs out, as investPage's vouchers carry it
			row.put("lag", r.getString("endtime"));
			list.add(row);
		}
		return list;
	}

	/** MyRewardAdapter's usestatus: 1 usable, 2 used, 0 expired */
	static String useStatus(JSONObject reward) {
		if (reward.getBooleanValue("used")) {
			return "2";
		}
		return day(new Date()).compareTo(reward.getString("endtime")) > 0 ? "0" : "1";
	}

	/** a 现金券 as investPage offers it */
	static JSONObject voucher(JSONObject reward) {
		JSONObject v = new JSONObject(true);
		v.put("id", reward.getString("id"));
		v.put("preferentialAmt", reward.getString("amount"));
		v.put("minreqinvamt", reward.getString("minreqinvamt"));
		v.put("productterm", reward.getString("productterm"));
		v.put("isrecommend", reward.containsKey("isrecommend") ? reward.getString("isrecommend") : "0");
		// when it runs out: the chooser shows it as "<lag>过期"
		v.put("lag", reward.getString("endtime"));
		v.put("rule", "投资满" + reward.getString("minreqinvamt") + "元可用");
		v.put("end_time", reward.getString("endtime"));
		return v;
	}

	/** the investor's phone */
	static String phone(AppServer s, JSONObject i) {
		AppServer.User user = s.byId(i.getString("customerId"));
		return user == null ? "" : user.username;
	}

	/** 13800000000 as 138****0000 */
	static String mask(String phone) {
		return phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static String day(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}

	/** a title as the lists send it (URL-encoded) in plain text */
	static String decode(String text) {
		try {
			return URLDecoder.decode(text, "utf-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** page "page" (from 1) of list under listKey, with the page number and page count keys the caller reads */
	static JSONObject page(List<JSONObject> list, JSONObject req, String listKey, String pageKey, String totalKey) {
		int page = req.getString("page") == null ? 1 : Math.max(1, Integer.parseInt(req.getString("page")));
		int total = (list.size() + PAGE_SIZE - 1) / PAGE_SIZE;
		JSONArray rows = new JSONArray();
		for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++) {
			rows.add(list.get(i));
		}
		JSONObject data = new JSONObject(true);
		data.put(pageKey, page);
		data.put(totalKey, total);
		data.put(listKey, rows);
		return data;
	}
}
