// Stand-in for the app's server: the endpoints of the userinfo/fragment screens (coupons
// for an investment, my rewards, news and notices, my pool records and their detail, leaving a
// pool, a pool's borrows and investors, agreements, investment and transfer lists).
// Each user's records are made on first use from the user id; lists come in pages of 10.
package com.alvotro.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordsEndpoints {
	static final int PAGE_SIZE = 10;

	private final AppServer server;
	/** user id -> pool investments (GroupInvestmentRecord fields) */
	private final Map<String, List<JSONObject>> poolRecords = new HashMap<String, List<JSONObject>>();
	/** user id -> investments (InvestmentRecord fields) */
	private final Map<String, List<JSONObject>> investments = new HashMap<String, List<JSONObject>>();

	private RecordsEndpoints(AppServer server) {
		this.server = server;
	}

	static void register(final AppServer s) {
		final RecordsEndpoints e = new RecordsEndpoints(s);
		// 投资可用的现金券: only for a known customer
		s.endpoints.put("/invest/investPage", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				if (e.userById(req.getString("customerId")) == null) {
					return AppServer.fail("13", "登录已失效,请重新登录");
				}
				JSONArray list = new JSONArray();
				list.add(voucher("101", "10", "1000", "30", "1"));
				list.add(voucher("102", "20", "5000", "90", "0"));
				list.add(voucher("103", "50", "20000", "180", "0"));
				JSONObject data = new JSONObject();
				data.put("voucherList", list);
				return AppServer.ok(data);
			}
		});
		// 我的奖励: usestatus "0" unused, "3" used, other values all
		s.endpoints.put("/user/getMyReward", new AppServer.SessionHandler(s) {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				String status = req.getString("usestatus");
				List<JSONObject> rewards = new ArrayList<JSONObject>();
				for (int i = 1; i <= 12; i++) {
					String used = i % 3 == 0 ? "1" : "0";
					if ("0".equals(status) && !"0".equals(used) || "3".equals(status) && !"1".equals(used)) {
						continue;
					}
					JSONObject r = new JSONObject(true);
					r.put("type", String.valueOf(i % 3 + 1));
					r.put("usestatus", used);
					r.put("main", (i * 5) + "元");
					r.put("rule", "投资满" + (i * 500) + "元可用");
					r.put("minreqinvamt", String.valueOf(i * 500));
					r.put("productterm", "30");
					r.put("endtime", "2030-12-31");
					rewards.add(r);
				}
				return AppServer.ok(page(rewards, req, "page", "pageNum", "totalPageNum"));
			}
		});
		// 新闻/公告: 15 of each type
		s.endpoints.put("/home/getNewsList", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				String type = req.getString("type");
				List<JSONObject> news = new ArrayList<JSONObject>();
				for (int i = 1; i <= 15; i++) {
					JSONObject n = new JSONObject(true);
					n.put("title", ("2".equals(type) ? "公告" : "新闻") + i);
					n.put("url", "https://app.service.example/home/news?type=" + type + "&id=" + i);
					news.add(n);
				}
				return AppServer.ok(page(news, req, "newList", "currentPage", "totalPage"));
			}
		});
		// 我的投资池记录, by investStatus
		s.endpoints.put("/user/myPoolRecordsList", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				List<JSONObject> all = e.poolRecords(req.getString("customerId"));
				if (all == null) {
					return AppServer.fail("13", "登录已失效,请重新登录");
				}
				List<JSONObject> list = new ArrayList<JSONObject>();
				for (JSONObject r : all) {
					if (r.getString("investStatus").equals(req.getString("status"))) {
						list.add(r);
					}
				}
				return AppServer.ok(page(list, req, "page", "pageNum", "totalPageNum"));
			}
		});
		s.endpoints.put("/user/myPoolRecordDetail", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				JSONObject r = e.poolRecord(req.getString("customerId"), req.getString("invstId"));
				if (r == null) {
					return AppServer.fail("20", "投资记录不存在");
				}
				JSONObject d = new JSONObject(true);
				d.put("borrowTitle", r.getString("borrowTitle"));
				d.put("annualRate", r.getString("annualRate"));
				d.put("addRatio", "0.5");
				d.put("realAmount", r.getString("realAmount"));
				d.put("income", r.getString("totalInterest"));
				d.put("addAmt", "0");
				d.put("voucherAmt", r.getString("voucherAmt"));
				d.put("bonusAmt", "0");
				d.put("hasPeriod", r.getString("hasPeriod"));
				d.put("residualClosePeriod", r.getString("residualClosePeriod"));
				d.put("exitDate", "2030-06-30");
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
				JSONObject r = e.poolRecord(null, req.getString("investId"));
				if (r == null) {
					return AppServer.fail("20", "投资记录不存在");
				}
				if (!"1".equals(r.getString("investStatus"))) {
					return AppServer.fail("21", "该投资已申请退出");
				}
				r.put("investStatus", "3");
				r.put("leaveTime", "2030-06-30");
				return AppServer.fail("1", "申请成功");
			}
		});
		// the borrows of one pool investment
		s.endpoints.put("/user/myPoolRecordDetailsList", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				JSONObject r = e.poolRecord(req.getString("customerId"), req.getString("invstId"));
				if (r == null) {
					return AppServer.fail("20", "投资记录不存在");
				}
				List<JSONObject> list = new ArrayList<JSONObject>();
				for (int i = 1; i <= 3; i++) {
					JSONObject d = new JSONObject(true);
					d.put("id", r.getString("id") + "0" + i);
					d.put("borrowTitle", r.getString("borrowTitle") + "-" + i);
					d.put("annualRate", r.getString("annualRate"));
					d.put("deadline", String.valueOf(i * 3));
					d.put("investAmount", "1000");
					d.put("borrowAmount", "100000");
					d.put("borrowStatus", "4");
					list.add(d);
				}
				return AppServer.ok(page(list, req, "page", "pageNum", "totalPageNum"));
			}
		});
		// the borrows that make up a pool (ballBorrowId): 12
		s.endpoints.put("/invest/getPoolBorrowPageList", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				List<JSONObject> list = new ArrayList<JSONObject>();
				for (int i = 1; i <= 12; i++) {
					JSONObject b = new JSONObject(true);
					b.put("id", req.getString("ballBorrowId") + "-" + i);
					b.put("borrowTitle", "借款项目" + i);
					b.put("annualRate", "9.5");
					b.put("deadline", String.valueOf(i));
					b.put("isDayThe", "2");
					b.put("borrowAmt", String.valueOf(i * 10000));
					b.put("borrowStatus", "4");
					list.add(b);
				}
				return AppServer.ok(page(list, req, "borrowList", "currentPage", "totalPage"));
			}
		});
		// investors of a pool, of a borrow, of a borrow (form post)
		s.endpoints.put("/invest/getPoolInvestPageList", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				return AppServer.ok(page(investors(12), req, "poolInvestList", "currentPage", "totalPage"));
			}
		});
		s.endpoints.put("/invest/getBorrowInvestPageListForPB", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				return AppServer.ok(page(investors(12), req, "poolInvestDetailList", "currentPage", "totalPage"));
			}
		});
		s.endpoints.put("/invest/investRecord", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				return AppServer.ok(page(investors(12), req, "page", "pageNum", "totalPageNum"));
			}
		});
		// transfers of a borrow's claims
		s.endpoints.put("/invest/queryTransferRecord", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				List<JSONObject> list = new ArrayList<JSONObject>();
				for (int i = 1; i <= 3; i++) {
					JSONObject t = new JSONObject(true);
					t.put("mobilePhone1", "1380000000" + i);
					t.put("mobilePhone2", "1390000000" + i);
					t.put("investAmount", String.valueOf(i * 1000));
					t.put("investTime", "2024-01-0" + i);
					list.add(t);
				}
				return AppServer.ok(page(list, req, "transferRecordList", "currentPage", "totalPage"));
			}
		});
		s.endpoints.put("/credit/transferInvestList", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				List<JSONObject> list = new ArrayList<JSONObject>();
				for (int i = 1; i <= 3; i++) {
					JSONObject t = new JSONObject(true);
					t.put("id", req.getString("transferId") + "-" + i);
					t.put("invester", "投资人" + i);
					t.put("investerMobile", "1380000000" + i);
					t.put("investAmount", String.valueOf(i * 100));
					t.put("time", "2024-02-0" + i);
					list.add(t);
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
		// 我的投资记录, by borrowStatus
		s.endpoints.put("/user/investRecord", new AppServer.SessionHandler(s) {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				List<JSONObject> list = new ArrayList<JSONObject>();
				for (JSONObject r : e.investments(user)) {
					if (r.getString("borrowStatus").equals(req.getString("borrowStatus"))) {
						list.add(r);
					}
				}
				return AppServer.ok(page(list, req, "page", "pageNum", "totalPageNum"));
			}
		});
		s.endpoints.put("/user/investRecordDetail", new AppServer.SessionHandler(s) {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				for (JSONObject r : e.investments(user)) {
					if (r.getString("investId").equals(req.getString("investId"))) {
						JSONObject d = new JSONObject(true);
						d.putAll(r);
						d.put("investAmount", r.getString("realAmount"));
						d.put("vipRate", "1.0");
						d.put("interest", "45.00");
						d.put("repayDate", "2030-01-01");
						return AppServer.ok(d);
					}
				}
				return AppServer.fail("20", "投资记录不存在");
			}
		});
	}

	AppServer.User userById(String id) {
		for (AppServer.User u : server.users.values()) {
			if (u.id.equals(id)) {
				return u;
			}
		}
		return null;
	}

	/** the user's pool investments: one in each status 1 (持有中), 3 (退出中) and 5 (已退出) */
	List<JSONObject> poolRecords(String customerId) {
		AppServer.User user = userById(customerId);
		if (user == null) {
			return null;
		}
		List<JSONObject> list = poolRecords.get(user.id);
		if (list == null) {
			list = new ArrayList<JSONObject>();
			String[] statuses = {"1", "3", "5"};
			for (int i = 0; i < statuses.length; i++) {
				JSONObject r = new JSONObject(true);
				r.put("id", user.id + "P" + (i + 1));
				r.put("ballBorrowId", "B" + (i + 1));
				r.put("borrowTitle", "投资池" + (i + 1) + "号");
				r.put("annualRate", "10.0");
				r.put("investStatus", statuses[i]);
				r.put("poolBallType", "1");
				r.put("realAmount", "5000");
				r.put("investAmount", "5000");
				r.put("totalInterest", "250.00");
				r.put("voucherAmt", "10");
				r.put("hasPeriod", "30");
				r.put("residualClosePeriod", i == 0 ? "60" : "0");
				r.put("investTime", "2024-01-15");
				r.put("leaveTime", i == 0 ? "" : "2024-06-30");
				list.add(r);
			}
			poolRecords.put(user.id, list);
		}
		return list;
	}

	/** one pool investment by id, of the given customer or (null) of anyone */
	JSONObject poolRecord(String customerId, String id) {
		for (AppServer.User u : server.users.values()) {
			if (customerId == null || u.id.equals(customerId)) {
				for (JSONObject r : poolRecords(u.id)) {
					if (r.getString("id").equals(id)) {
						return r;
					}
				}
			}
		}
		return null;
	}

	/** the user's investments: 12 repaying (borrowStatus 4) and 3 repaid (5) */
	List<JSONObject> investments(AppServer.User user) {
		List<JSONObject> list = investments.get(user.id);
		if (list == null) {
			list = new ArrayList<JSONObject>();
			for (int i = 1; i <= 15; i++) {
				JSONObject r = new JSONObject(true);
				r.put("investId", user.id + "I" + i);
				r.put("borrowId", "D" + i);
				r.put("borrowTitle", "散标" + i);
				r.put("borrowStatus", i <= 12 ? "4" : "5");
				r.put("annualRate", "9.0");
				r.put("deadline", "6");
				r.put("isDayThe", "2");
				r.put("realAmount", String.valueOf(i * 1000));
				r.put("investTime", "2024-02-01");
				list.add(r);
			}
			investments.put(user.id, list);
		}
		return list;
	}

	static JSONObject voucher(String id, String amount, String min, String term, String recommend) {
		JSONObject v = new JSONObject(true);
		v.put("id", id);
		v.put("preferentialAmt", amount);
		v.put("minreqinvamt", min);
		v.put("productterm", term);
		v.put("isrecommend", recommend);
		v.put("lag", "1");
		v.put("rule", "投资满" + min + "元可用");
		v.put("end_time", "2030-12-31");
		return v;
	}

	static List<JSONObject> investors(int n) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (int i = 1; i <= n; i++) {
			JSONObject p = new JSONObject(true);
			p.put("mobilePhone", "1370000" + String.format("%04d", i));
			p.put("investAmount", String.valueOf(i * 100));
			p.put("investTime", "2024-01-01 10:00:00");
			p.put("channel", String.valueOf(i % 5 + 1));
			list.add(p);
		}
		return list;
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
