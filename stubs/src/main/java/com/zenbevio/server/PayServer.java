// Stand-in for the bank-card payment SDK's server (com.zenbevio.secure; its hosts
// *.pay-sdk.example are placeholders and not to be had). It answers the SDK's task requests
// (com.zenbevio.secure.task.BaseTask: a JSON body POSTed to a path) with flat JSON
// {"ret_code":"0000","ret_msg":"...",...}: card BIN lookup from a small bank table, SMS codes it
// issues and then checks, pay results, bound cards per user, all in memory.
// Run: main() prints its address; set -Dpay.server=<that address> for the SDK.
package com.zenbevio.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.server.JsonHttpServer;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;

public class PayServer extends JsonHttpServer {

	/** One card kind of the bank table. bank_para: position 1 name, 5 CVV2, 6 expiry required. */
	public static class CardKind {
		public final String bin, bankcode, bankname, cardtype, cardlength, bank_para;

		CardKind(String bin, String bankcode, String bankname, String cardtype, String cardlength, String bank_para) {
			this.bin = bin;
			this.bankcode = bankcode;
			this.bankname = bankname;
			this.cardtype = cardtype;
			this.cardlength = cardlength;
			this.bank_para = bank_para;
		}

		JSONObject toJson() {
			JSONObject o = new JSONObject();
			o.put("bankcode", bankcode);
			o.put("bankname", bankname);
			o.put("cardtype", cardtype);
			o.put("cardlength", cardlength);
			o.put("bank_para", bank_para);
			JSONObject types = new JSONObject();
			types.put("0", "身份证");
			o.put("idtype_list", types);
			return o;
		}
	}

	public static final List<CardKind> BANKS = new ArrayList<CardKind>();

	static {
		BANKS.add(new CardKind("622202", "01020000", "工商银行", "1", "19", "01000000"));
		BANKS.add(new CardKind("621700", "01050000", "建设银行", "1", "19", "00000000"));
		BANKS.add(new CardKind("622588", "03080000", "招商银行", "2", "16", "01000110"));
	}

	/** A user of a partner, by oid_userno. */
	public static class User {
		public final List<JSONObject> bindcards = new ArrayList<JSONObject>();
		public String lastAgreeNo = "";
		/** the card signed in sign mode (/paysubmit): the pre-set card of later pays while bound */
		public String preCardAgreeNo = "";
		public String pattern;
		/** a token sign opened by /token/signinit and not yet made */
		public boolean signOpened;

		String token() {
			return "TK" + Integer.toHexString(hashCode());
		}

		/** "4" (SMS after completing the card's details) when a bound card's bank asks for CVV2 or expiry */
		String modPasswd() {
			for (JSONObject card : bindcards) {
				String para = kind(card.getString("cardno")).bank_para;
				if (para.charAt(5) == '1' || para.charAt(6) == '1') {
					return "4";
				}
			}
			return "1";
		}
	}

	public final Map<String, User> users = new HashMap<String, User>();
	/** card number or phone -> SMS code issued and not yet used */
	public final Map<String, String> smsCodes = new HashMap<String, String>();
	/** card number -> the phone the bank has for it (bound cards: their bind_mob) */
	public final Map<String, String> reservedPhones = new HashMap<String, String>();
	private final Random random = new Random();
	/** signs the results of /paysubmit (partner_sign, SHA1withRSA over the sorted fields) */
	public final KeyPair signKeys;

	private PayServer() throws IOException {
		try {
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(1024);
			signKeys = generator.generateKeyPair();
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	public static PayServer start() throws IOException {
		PayServer server = new PayServer();
		server.listen();
		return server;
	}

	public static void main(String[] args) throws IOException {
		System.out.println(start().address());
	}

	public synchronized User user(String userNo) {
		User user = users.get(userNo);
		if (user == null) {
			user = new User();
			users.put(userNo, user);
		}
		return user;
	}

	/** Binds a card to the user as a finished pay would; returns its agreement number. */
	public synchronized String bindCard(String userNo, String cardNo, String acctName, String idNo, String phone) {
		CardKind kind = kind(cardNo);
		JSONObject card = new JSONObject();
		card.put("cardno", cardNo);
		card.put("bankcode", kind.bankcode);
		card.put("bankname", kind.bankname);
		card.put("cardtype", kind.cardtype);
		card.put("acctname", acctName);
		card.put("idcard", idNo);
		card.put("bind_mob", phone);
		card.put("agreementno", "AG" + (100000 + random.nextInt(900000)));
		card.put("hasorder", "0");
		user(userNo).bindcards.add(card);
		return card.getString("agreementno");
	}

	static CardKind kind(String cardNo) {
		for (CardKind kind : BANKS) {
			if (cardNo != null && cardNo.startsWith(kind.bin)) {
				return kind;
			}
		}
		return null;
	}

	protected JSONObject reply(String path, String query, String body) {
		return handle(path, body.isEmpty() ? new JSONObject() : JSON.parseObject(body));
	}

	private static JSONObject reply(String code, String msg) {
		JSONObject o = new JSONObject();
		o.put("ret_code", code);
		o.put("ret_msg", msg);
		return o;
	}

	private JSONObject handle(String path, JSONObject r) {
		String userNo = r.getString("oid_userno");
		if (isEmpty(r.getString("oid_partner"))) {
			return reply("1010", "商户号不能为空");
		}
		if ("/userinfo".equals(path)) {
			return profile(reply("0000", "成功"), user(userNo));
		} else if ("/signinit".equals(path)) {
			CardKind kind = kind(r.getString("card_no"));
			if (kind == null) {
				return reply("1009", "暂不支持该银行卡");
			}
			JSONObject sign = kind.toJson();
			sign.put("service_phone", "400-000-0000");
			sign.put("name_trader", "示例商户");
			JSONObject o = profile(reply("0000", "成功"), user(userNo));
			o.put("sign_card", sign);
			return o;
		} else if ("/agreement".equals(path)) {
			JSONObject o = reply("0000", "成功");
			o.put("agree_no", user(userNo).lastAgreeNo);
			return o;
		} else if ("/bankcardbin".equals(path)) {
			CardKind kind = kind(r.getString("card_no"));
			if (kind == null) {
				return reply("1009", "暂不支持该银行卡");
			}
			JSONObject o = reply("0000", "成功");
			JSONArray list = new JSONArray();
			list.add(kind.toJson());
			o.put("card_list", list);
			o.put("flag_bind", r.getString("flag_bind"));
			return o;
		} else if ("/cardlist".equals(path)) {
			JSONObject o = reply("0000", "成功");
			JSONArray list = new JSONArray();
			for (CardKind kind : BANKS) {
				if (kind.bankcode.equals(r.getString("bankcode"))) {
					list.add(kind.toJson());
				}
			}
			o.put("card_list", list);
			return o;
		} else if ("/pay".equals(path)) {
			return pay(r, user(userNo));
		} else if ("/paysubmit".equals(path)) {
			return paySubmit(r, user(userNo));
		} else if ("/unbind".equals(path)) {
			if ("1".equals(r.getString("has_order"))) {
				return reply("1012", "该卡有未完成的订单，暂不能解绑");
			}
			JSONObject card = boundCard(user(userNo), r.getString("agreementno"));
			if (card == null) {
				return reply("1007", "不存在绑定的卡");
			}
			user(userNo).bindcards.remove(card);
			return reply("0000", "解绑成功");
		} else if ("/bindmob".equals(path)) {
			String phone = r.getString("bind_mob");
			if (isEmpty(r.getString("verify_code"))) {
				return sendCode(phone, "0000", phone);
			}
			if (!checkCode(phone, r.getString("verify_code"))) {
				return reply("1002", "短信验证码错误");
			}
			JSONObject card = boundCard(user(userNo), r.getString("agreementno"));
			if (card != null) {
				card.put("bind_mob", phone);
			} else {
				// a card not bound yet: the phone the bank keeps for it
				reservedPhones.put(r.getString("card_no"), phone);
			}
			return reply("0000", "手机号修改成功");
		} else if ("/pattern/save".equals(path)) {
			user(userNo).pattern = r.getString("pattern");
			return reply("0000", "手势密码已设置");
		} else if ("/pattern/check".equals(path)) {
			String saved = user(userNo).pattern;
			return saved != null && saved.equals(r.getString("pattern")) ? reply("0000", "验证成功")
					: reply("1013", "手势密码错误");
		} else if ("/token/signinit".equals(path)) {
			if (!user(userNo).token().equals(r.getString("token"))) {
				return reply("1014", "token无效");
			}
			user(userNo).signOpened = true;
			JSONObject o = reply("0000", "成功");
			o.put("token", r.getString("token"));
			return o;
		} else if ("/token/sign".equals(path)) {
			if (!user(userNo).signOpened) {
				return reply("1015", "签约未初始化");
			}
			user(userNo).signOpened = false;
			return reply("0000", "签约成功");
		} else if ("/cardcheck".equals(path)) {
			JSONObject card = boundCard(user(userNo), r.getString("agreementno"));
			return card != null && card.getString("cardno").equals(r.getString("card_no"))
					? reply("0000", "验证成功") : reply("1008", "银行卡号无效");
		} else if ("/auth/idcard".equals(path)) {
			for (JSONObject card : user(userNo).bindcards) {
				if (card.getString("idcard").equalsIgnoreCase(r.getString("id_no"))) {
					return reply("0000", "验证成功");
				}
			}
			return reply("1016", "证件号码与绑定的银行卡不符");
		} else if ("/auth/sms".equals(path)) {
			if (user(userNo).bindcards.isEmpty()) {
				return reply("1007", "不存在绑定的卡");
			}
			String phone = user(userNo).bindcards.get(0).getString("bind_mob");
			if (isEmpty(r.getString("verify_code"))) {
				return sendCode(phone, "0000", phone);
			}
			return checkCode(phone, r.getString("verify_code")) ? reply("0000", "验证成功")
					: reply("1002", "短信验证码错误");
		}
		return reply("9999", "未知的请求" + path);
	}

	private static JSONObject profile(JSONObject o, User user) {
		o.put("mod_passwd", user.modPasswd());
		o.put("token", user.token());
		o.put("pre_card_agreeno", boundCard(user, user.preCardAgreeNo) != null ? user.preCardAgreeNo : "");
		o.put("bindcards", new JSONArray(new ArrayList<Object>(user.bindcards)));
		return o;
	}

	private static JSONObject boundCard(User user, String agreementNo) {
		for (JSONObject card : user.bindcards) {
			if (card.getString("agreementno").equals(agreementNo)) {
				return card;
			}
		}
		return null;
	}

	private JSONObject sendCode(String key, String code, String phone) {
		if (phone == null || !phone.matches("1\\d{10}")) {
			return reply("1003", "手机号码格式不正确");
		}
		smsCodes.put(key, String.valueOf(100000 + random.nextInt(900000)));
		return reply(code, "短信验证码已发送至手机" + phone.substring(0, 3) + "****" + phone.substring(7));
	}

	private boolean checkCode(String key, String code) {
		String issued = smsCodes.get(key);
		if (issued != null && issued.equals(code)) {
			smsCodes.remove(key);
			return true;
		}
		return false;
	}

	/**
	 * PayRequestTask: without a code, asks for missing card details (8001 with the add_pay_para
	 * mask) or sends the code (8000); with the code, pays (0000), or refuses (1001 over the limit).
	 */
	private JSONObject pay(JSONObject r, User user) {
		String cardNo = r.getString("card_no");
		String phone = r.getString("bind_mob");
		String reserved = reservedPhones.get(cardNo);
		if (!isEmpty(r.getString("agreementno"))) {
			JSONObject bound = boundCard(user, r.getString("agreementno"));
			if (bound == null) {
				return reply("1007", "不存在绑定的卡");
			}
			cardNo = bound.getString("cardno");
			reserved = bound.getString("bind_mob");
			if (isEmpty(phone)) {
				phone = reserved;
			}
		}
		CardKind kind = kind(cardNo);
		if (kind == null) {
			return reply("1009", "暂不支持该银行卡");
		}
		if (isEmpty(r.getString("verify_code"))) {
			// position i of the 8-character mask is bit 7 - i: 0x40 name, 0x04 CVV2, 0x02 expiry
			char[] mask = "00000000".toCharArray();
			if (kind.bank_para.charAt(1) == '1' && isEmpty(r.getString("acct_name"))) {
				mask[1] = '1';
			}
			if (kind.bank_para.charAt(5) == '1' && isEmpty(r.getString("cvv2"))) {
				mask[5] = '1';
			}
			if (kind.bank_para.charAt(6) == '1' && isEmpty(r.getString("validate"))) {
				mask[6] = '1';
			}
			if (new String(mask).indexOf('1') >= 0) {
				JSONObject o = reply("8001", "请补全银行卡信息");
				o.put("add_pay_para", new String(mask));
				return o;
			}
			if (reserved != null && !reserved.equals(phone)) {
				return reply("700315", "手机号与银行预留手机号不一致");
			}
			return sendCode(cardNo, "8000", phone);
		}
		if (!checkCode(cardNo, r.getString("verify_code"))) {
			return reply("1002", "短信验证码错误");
		}
		if (new BigDecimal(isEmpty(r.getString("money_order")) ? "0" : r.getString("money_order"))
				.compareTo(new BigDecimal("50000")) > 0) {
			return reply("1001", "超过单笔支付限额");
		}
		String agreeNo = r.getString("agreementno");
		if (isEmpty(agreeNo)) {
			agreeNo = bindCard(r.getString("oid_userno"), cardNo, r.getString("acct_name"), r.getString("id_no"), phone);
		}
		user.lastAgreeNo = agreeNo;
		JSONObject o = reply("0000", "交易成功");
		o.put("oid_partner", r.getString("oid_partner"));
		o.put("money_order", r.getString("money_order"));
		o.put("oid_paybill", String.valueOf(System.currentTimeMillis()));
		o.put("agreementno", agreeNo);
		return o;
	}

	/** PaySubmitTask: without a code sends it (0000); with it pays and answers the signed result. */
	private JSONObject paySubmit(JSONObject r, User user) {
		String cardNo = r.getString("card_no");
		if (isEmpty(r.getString("verify_code"))) {
			return sendCode(cardNo, "0000", r.getString("bind_mob"));
		}
		if (!checkCode(cardNo, r.getString("verify_code"))) {
			return reply("1002", "短信验证码错误");
		}
		String agreeNo = bindCard(r.getString("oid_userno"), cardNo, r.getString("acct_name"), r.getString("id_no"),
				r.getString("bind_mob"));
		user.lastAgreeNo = agreeNo;
		user.preCardAgreeNo = agreeNo;
		JSONObject o = reply("0000", "交易成功");
		o.put("oid_partner", r.getString("oid_partner"));
		o.put("user_id", r.getString("oid_userno"));
		o.put("result_sign", "SUCCESS");
		o.put("no_agree", agreeNo);
		o.put("partner_sign", sign(o));
		o.put("partner_sign_type", "RSA");
		return o;
	}

	/** SHA1withRSA over the fields sorted by name, "k1=v1&k2=v2...", in Base64 */
	private String sign(JSONObject fields) {
		StringBuilder text = new StringBuilder();
		for (String key : new TreeSet<String>(fields.keySet())) {
			text.append(text.length() > 0 ? "&" : "").append(key).append('=').append(fields.getString(key));
		}
		try {
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initSign(signKeys.getPrivate());
			signature.update(text.toString().getBytes("UTF-8"));
			return Base64.getEncoder().encodeToString(signature.sign());
		} catch (GeneralSecurityException | UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}
}
