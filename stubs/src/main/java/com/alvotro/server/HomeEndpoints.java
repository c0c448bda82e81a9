// Stand-in for the server endpoints of the home, 理财 (product lists), 发现 and 我 tabs: list
// data from the server's product set (newcomer loans, loans, pool products, debt transfers; AppServer's
// lists, which investing changes), paged 10 a page, banners and notices (and the server's first news and
// activities), the user's counters (unread mails, today's sign-in, usable rewards) and the trade-password
// check.
package com.alvotro.server;

import static com.alvotro.server.AppServer.encode;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeEndpoints {
	static final int PAGE_SIZE = 10;

	static void register(final AppServer s) {
		addProducts(s);
		s.endpoints.put("/home/indexThree", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				JSONObject data = new JSONObject(true);
				// the newest newcomer loan, sold out or not
				data.put("newBorrow", s.newerLoans.isEmpty() ? new JSONObject() : s.newerLoans.get(0));
				data.put("jxBorrow", firstOpen(s.loans));
				data.put("borrow", firstOpen(s.loans));
				data.put("poolBallBorrow", firstOpen(s.pools));
				data.put("newPoolBallBorrow", new JSONObject());
				// 累计成交 (亿, 万, 元) and 累计收益 (万, 元) of the whole product set
				BigDecimal traded = BigDecimal.ZERO;
				for (JSONObject loan : all(s)) {
					traded = traded.add(raised(loan));
				}
				data.put("tradeMoneyList", split(traded, 3));
				data.put("forInvestEarnList", split(traded.multiply(new BigDecimal("0.08")), 2));
				return AppServer.ok(data);
			}
		});
		s.endpoints.put("/user/getBannerList", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				JSONObject data = new JSONObject(true);
				data.put("home", new JSONArray(new ArrayList<Object>(s.banners)));
				data.put("newList", new JSONArray(new ArrayList<Object>(s.notices)));
				data.put("advertisement", s.advertisement); // none while null
				return AppServer.ok(data);
			}
		});
		// unread mails, signed in today ("1") or not ("0"), usable rewards
		s.endpoints.put("/user/getUserAllCount", new AppServer.CustomerHandler(s, "10001") {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				int unread = 0;
				for (JSONObject mail : CardsAndMailEndpoints.mails(user)) {
					unread += "1".equals(mail.getString("status")) ? 1 : 0;
				}
				String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
				JSONObject data = new JSONObject(true);
				data.put("count", String.valueOf(unread));
				data.put("isTodaySign", user.signDays.contains(today) ? "1" : "0");
				data.put("myRewardUnused", String.valueOf(RecordsEndpoints.rewards(user, "0").size()));
				return AppServer.ok(data);
			}
		});
		s.endpoints.put("/invest/borrowForNewer", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				return AppServer.ok(page(s.newerLoans, req));
			}
		});
		s.endpoints.put("/invest/newBorrowList", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				return AppServer.ok(page(s.loans, req));
			}
		});
		s.endpoints.put("/invest/getPoolProductList", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				JSONObject data = new JSONObject(true);
				data.put("currentPage", String.valueOf(pageNo(req)));
				data.put("totalPage", String.valueOf(pages(s.pools.size())));
				data.put("poolBallBorrowList", page(s.pools, req));
				return AppServer.ok(data);
			}
		});
		s.endpoints.put("/credit/creditList", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				JSONObject data = new JSONObject(true);
				data.put("currentPage", pageNo(req));
				data.put("pageCount", pages(s.credits.size()));
				data.put("total", s.credits.size());
				data.put("rows", page(s.credits, req));
				JSONArray list = new JSONArray();
				list.add(data);
				return AppServer.ok(list);
			}
		});
		s.endpoints.put("/user/queryCurrent", new AppServer.SessionHandler(s) {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				String pwd = req.getString("passWord");
				if (pwd == null || !pwd.equals(user.tradePassword)) {
					return AppServer.fail("10014", "交易密码错误");
				}
				return InvestEndpoints.page(InvestEndpoints.AUTO_INVEST, user);
			}
		});
	}

	/** the server's first product set, banners and notices */
	private static void addProducts(AppServer s) {
		s.newerLoans.add(loan("n1", "新手专享1号", "12.00", "1", "30", "2", "50000.00", "5", "1", "1", "0.50"));
		s.newerLoans.add(loan("n2", "新手专享2号", "11.00", "2", "1", "4", "0.00", "10", "1", "1", "0"));
		for (int i = 1; i <= 12; i++) {
			// b3 pays more than 15%, which the loan list leaves out
			s.loans.add(loan("b" + i, "车贷" + i + "号", i == 3 ? "16.00" : "9.60", "2", String.valueOf(i % 6 + 1),
					i <= 8 ? "2" : "4", i <= 8 ? "20000.00" : "0.00", "20", "2", "2", "0"));
		}
		for (int i = 1; i <= 2; i++) {
			JSONObject pool = new JSONObject(true);
			pool.put("id", "p" + i);
			pool.put("borrowTitle", "团标" + i + "号");
			pool.put("borrowStatus", i == 1 ? "2" : "3");
			pool.put("annualRate", "9.00");
			pool.put("periodType", "1");
			pool.put("closePeriod", String.valueOf(3 * i));
			pool.put("showAddRate", "0.5");
			pool.put("residueInvest", i == 1 ? "100,000.00" : "0.00");
			pool.put("poolBallType", "1");
			pool.put("minTenderedSum", "100");
			// p1 is made of b1-b3, p2 of b4-b5
			pool.put("borrowIds", i == 1 ? JSONArray.parseArray("['b1','b2','b3']") : JSONArray.parseArray("['b4','b5']"));
			s.pools.add(pool);
		}
		for (int i = 1; i <= 3; i++) {
			JSONObject row = new JSONObject(true);
			row.put("id", i);
			row.put("title", encode("债权转让" + i + "号"));
			row.put("status", i == 3 ? 1 : 0);
			row.put("date", i + "个月15天");
			row.put("residualDate", String.valueOf(i));
			row.put("apr", "9.60");
			row.put("repaymentType", "1");
			row.put("residualAmount", "5000.00");
			row.put("amount", "10000.00");
			row.put("minInvestAmount", "100");
			// the loan whose claim is offered, its holder, and when the offer ends
			row.put("borrowId", "b" + i);
			row.put("transferor", "1390000000" + i);
			row.put("endTime", System.currentTimeMillis() + 3600000L);
			s.credits.add(row);
		}
		s.banners.add(image("https://app.lending.example/images/banner1.png", "https://app.lending.example/activity/newer.html", "0"));
		s.banners.add(image("https://app.lending.example/images/banner2.png", "https://app.lending.example/activity/invite.html", "1"));
		s.notices.add(notice("平台运营报告已发布", "https://app.lending.example/notice/1.html"));
		s.notices.add(notice("春节期间回款安排", "https://app.lending.example/notice/2.html"));
		s.news.add(notice("平台获得银行存管", "https://app.lending.example/news/1.html"));
		s.activities.add(notice("邀请好友得现金", "https://app.lending.example/activity/invite.html"));
	}

	private static JSONObject loan(String id, String title, String rate, String isDayThe, String deadline,
			String status, String investNum, String amountWan, String borrowWay, String productType, String interest) {
		JSONObject loan = new JSONObject(true);
		loan.put("id", id);
		// titles go URL-encoded, the lists decode them
		loan.put("borrowTitle", encode(title));
		loan.put("annualRate", rate);
		loan.put("isDayThe", isDayThe);
		loan.put("deadline", deadline);
		loan.put("borrowStatus", status);
		loan.put("investNum", investNum);
		loan.put("borrowAmt", amountWan);
		loan.put("borrowWay", borrowWay);
		loan.put("productType", productType);
		loan.put("businessType", "1");
		loan.put("paymentMode", "1");
		loan.put("tenderTime", "10:00");
		loan.put("special", "1");
		loan.put("interest", interest);
		loan.put("minTenderedSum", "100");
		return loan;
	}

	/** 新手标 and 散标 */
	static List<JSONObject> all(AppServer s) {
		List<JSONObject> all = new ArrayList<JSONObject>(s.newerLoans);
		all.addAll(s.loans);
		return all;
	}

	/** the row of this id, or null */
	static JSONObject byId(List<JSONObject> products, String id) {
		for (JSONObject product : products) {
			if (product.getString("id").equals(id)) {
				return product;
			}
		}
		return null;
	}

	/** 已募集 = 借款总额(万) - 剩余可投 */
	static BigDecimal raised(JSONObject loan) {
		BigDecimal total = new BigDecimal(loan.getString("borrowAmt")).multiply(new BigDecimal(10000));
		return total.subtract(new BigDecimal(loan.getString("investNum")));
	}

	/** 1234567890 in 3 parts: 12, 3456, 7890 (亿, 万, 元); in 2 parts: 123456, 7890 (万, 元) */
	private static JSONArray split(BigDecimal amount, int parts) {
		long yuan = amount.longValue();
		JSONArray list = new JSONArray();
		if (parts == 3) {
			list.add(String.valueOf(yuan / 100000000L));
		}
		list.add(String.valueOf(parts == 3 ? yuan / 10000L % 10000L : yuan / 10000L));
		list.add(String.valueOf(yuan % 10000L));
		return list;
	}

	private static JSONObject firstOpen(List<JSONObject> products) {
		for (JSONObject product : products) {
			if ("2".equals(product.getString("borrowStatus"))) {
				return product;
			}
		}
		return new JSONObject();
	}

	private static int pageNo(JSONObject req) {
		String page = req.getString("page");
		return page == null || page.length() == 0 ? 1 : Integer.parseInt(page);
	}

	private static int pages(int size) {
		return Math.max(1, (size + PAGE_SIZE - 1) / PAGE_SIZE);
	}

	private static JSONArray page(List<JSONObject> products, JSONObject req) {
		JSONArray rows = new JSONArray();
		int from = (pageNo(req) - 1) * PAGE_SIZE;
		for (int i = Math.max(0, from); i < products.size() && i < from + PAGE_SIZE; i++) {
			rows.add(products.get(i));
		}
		return rows;
	}

	private static JSONObject image(String imgPath, String url, String needLogin) {
		JSONObject image = new JSONObject(true);
		image.put("imgPath", imgPath);
		image.put("url", url);
		image.put("needLogin", needLogin);
		return image;
	}

	private static JSONObject notice(String title, String url) {
		JSONObject notice = new JSONObject(true);
		notice.put("title", title);
		notice.put("url", url);
		return notice;
	}
}
