/*
 * Number, money and text helpers: an installment interest total, cent truncation, fixed-decimal
 * formatting, masking the middle of strings, trimming an EditText amount as it is typed, and null
 * or empty checks. calculateTotalInterest passes each monthly figure through truncateToCents, so
 * that method's rules shape its result.
 */
package com.alvotro.app.utils;

import android.text.TextUtils;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * 对数据的格式化工具类
 */
@SuppressWarnings({"rawtypes"})
public class FormatUtil {
	private static final char[] CHINESE_DIGITS = {'\u4e00', '\u4e8c', '\u4e09', '\u56db', '\u4e94', '\u516d', '\u4e03', '\u516b',
			'\u4e5d', '\u5341'};
	private static final char[] ARABIC_DIGITS = {'1', '2', '3', '4', '5', '6', '7', '8', '9', '0'};

	// For type 2 only, computes the level monthly payment amount*r*(1+r)^n/((1+r)^n-1), with r =
	// rate/100/12, then walks the months summing each month's interest truncated to cents; any
	// other type returns 0. With amount 1200, rate 12 and month 12, r = 0.01, the payment is about
	// 106.62, the first interest is 12.00 and 1105.39 of principal is left.
	public static Double calculateTotalInterest(double amount, double rate, double month, int type) {
		double aa = 0;
		if (type == 2) {
			double rateMonth = rate * 0.01 / 12;
			// A zero rate makes this 0/0 = NaN; truncateToCents turns each NaN figure into 0, so
			// the total comes out 0.
			double monthAmountInterest = (amount * rateMonth * Math.pow((1 + rateMonth), month)) //
					/ (Math.pow((1 + rateMonth), month) - 1);
			double totalPayMonth = monthAmountInterest * (month);
			double totalPrincipal = 0;
			double rPayable = amount;
			aa = 0;
			for (int i = 1; i <= month; i++) {
				double planInterest = FormatUtil.truncateToCents(rPayable * rateMonth);
				double planPrincipal = monthAmountInterest - planInterest;
				rPayable -= FormatUtil.truncateToCents(planPrincipal);
				// The last month takes whatever principal is still unpaid and the rest of the
				// total as interest, absorbing truncation drift; this only happens when month is a
				// whole number, since i is an int.
				if (i == month) {
					planPrincipal = amount - totalPrincipal;
					planInterest = totalPayMonth - planPrincipal;
					monthAmountInterest = totalPayMonth;
				}
				totalPrincipal += FormatUtil.truncateToCents(planPrincipal);
				totalPayMonth = (totalPayMonth * 1000 - (monthAmountInterest * 1000)) / 1000;
				monthAmountInterest = (monthAmountInterest * 1000) / 1000;
				double remainingPayable = (totalPayMonth - rPayable);

				if (i == month) {
					totalPayMonth = 0;
				}
				if (planInterest <= 0) {
					planInterest = 0;
				}

				aa += FormatUtil.truncateToCents(planInterest);
			}
		}
		return aa;
	}

	// Cuts to two decimals toward zero instead of rounding: 12.3456 becomes 12.34 and -1.239
	// becomes -1.23. Null and NaN give 0.
	public static Double truncateToCents(Double v) {
		if (v == null) {
			v = 0.0d;
		}

		if (v.isNaN()) {
			v = 0.0d;
		}
		// US symbols make the separator the '.' that indexOf looks for below; the value is first
		// rounded at the eleventh decimal, so 0.299999999999 becomes 0.30.
		DecimalFormat df = new DecimalFormat("#0.00000000000", new DecimalFormatSymbols(Locale.US));
		String s = df.format(v);
		// 截取到小数点后两位
		int endIndex = (s.indexOf(".") + 3) <= s.length() ? (s.indexOf(".") + 3) : s.length();
		String result = s.substring(0, endIndex);
		return Double.parseDouble(result);
	}

	public static String formatTwoDecimals(double price) {
		String s;
		// Rounds half-even to two places using the default locale's separator, so 3 gives "3.00".
		DecimalFormat df = new DecimalFormat("0.00");
		s = df.format(price);
		return s;
	}

	public static String formatMonths(double rate, int months) {
		String s = "";
		DecimalFormat df = new DecimalFormat("0");
		// Computes rate/100 * months/360 * 12 and rounds it half-even to a whole number: rate 10
		// and months 360 give 1.2, shown as "1".
		s = df.format(rate / 100 * months / 360 * 12);
		return s;
	}

	public static String formatFloatTwoDecimals(Float money) {
		String s = "";
		DecimalFormat df = new DecimalFormat("0.00");
		s = df.format(money);
		return s;
	}

	// 应用于身份证,手机号等的形如****
	/**
	 * @param name
	 *            (传入字符串)
	 * @param n
	 *            (前头保留n位)
	 * @param m
	 *            (尾部保留m位)
	 **/
	@SuppressWarnings("null")
	public static String maskMiddle(String name, int n, int m) {
		StringBuffer stringBuffer = new StringBuffer();
		int count = n + m;

		// Returns "" unless name is longer than n + m; otherwise each middle character becomes
		// '*', so ("abcdefghij", 2, 3) gives "ab*****hij".
		if (name != null && name.length() > 0) {
			if (name.length() > (count)) {
				stringBuffer.append(name.substring(0, n));
				for (int i = 0; i < name.length() - count; i++) {
					stringBuffer.append("*");
				}
				stringBuffer.append(name.substring(name.length() - m, name.length()));
			}
		}

		return stringBuffer.toString();
	}

	/**
	 * 钱数应该最多显示2位小数
	 */
	public static void limitDecimalInput(CharSequence s, EditText et) {
		// Keeps at most two digits after the dot: "1.234" is written back as "1.23" with the
		// cursor at the end. s is updated, so the checks below see the shortened text.
		if (s.toString().contains(".")) {
			if (s.length() - 1 - (s.toString().indexOf(".")) > 2) {
				s = s.toString().subSequence(0, (s.toString().indexOf(".")) + 3);
				et.setText(s);
				et.setSelection(s.length());
			}
		}
		if (s.toString().trim().substring(0).equals(".")) {
			s = "0" + s;
			et.setText(s);
			et.setSelection(2);
		}
		// A leading 0 followed by anything but a dot collapses to "0", so "05" becomes "0".
		if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !(s.toString().substring(1, 2)).equals(".")) {
			et.setText(s.subSequence(0, 1));
			et.setSelection(1);
		}
	}

	/**
	 * 判断集合是否为空(null或则空)
	 */
	public static boolean isEmptyList(List list) {
		return list == null || list.size() == 0;
	}

	/**
	 * 判断字符串是否为空(null或空)
	 */
	public static boolean isEmpty(String str) {
		// Whitespace counts as content here, whereas isBlank below also treats blank text and the
		// text "null" as empty.
		return str == null || str.equals("");
	}

	/**
	 * 日利率转换为年利率
	 */
	public static String formatDailyRate(double dailyRate, int periods) {
		String s = "";
		DecimalFormat df = new DecimalFormat("0.00");
		// Computes dailyRate * 100 * 360 / periods / 12 to two places: 0.0005 with periods 1 gives
		// 1.50.
		s = df.format(dailyRate * 100 * 360 / periods / 12);
		return s;
	}

	/**
	 * 判断字符串是否为空或null
	 */
	public static boolean isBlank(String s) {
		if (s == null) {
			return true;
		} else if (s.trim().equals("")) {
			return true;
		} else if (s.trim().equals("null")) {
			return true;
		}
		return false;
	}
	

    /**
     * 手机号中间四位显示代替
     */
    public static String maskPhoneMiddle(String phone) {
        // Only an exactly 11-character string is masked, at indices 3 to 6: "abcdefghijk" gives
        // "abc****hijk". Anything else, null included, comes back unchanged.
        if (phone != null && phone.length() == 11) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < phone.length(); i++) {
                if (i > 2 && i < 7) {
                    sb.append('*');
                } else {
                    sb.append(phone.charAt(i));
                }
            }
            phone = sb.toString();
        }
        return phone;
    }

    public static String abbreviatePhone(String phone) {
        // Needs at least 11 characters and drops any beyond the eleventh; shorter, empty or null
        // input yields "".
        if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
            StringBuilder sb = new StringBuilder();
            sb.append(phone.subSequence(0, 3)).append("****").append(phone.subSequence(7, 11));
            return sb.toString();
        } else {
            return "";
        }
    }

	/**
	 * 去掉一位小数的小数点后面的零
	 */
	public static String stripTrailingZeros(String number) {
		// The index > 0 guard leaves integers like "100" and strings that start with "."
		// untouched; "25.50" becomes "25.5" and "25.00" becomes "25".
		if (number.indexOf(".") > 0) {
			number = number.replaceAll("0+?$", "");// 去掉后面无用的零
			number = number.replaceAll("[.]$", "");// 如小数点后面全是零则去掉小数点
		}
		return number;
	}

	/**
	 * 去除小数点右边的数字（如25.47，去除后25）
	 */
	public static String stripDecimals(String number) {
		return	number.contains(".") ?
				number.substring(0, number.indexOf(".")):
				number;

	}

	/**
	 * 去除逗号（如1,000去除后1000）
	 */
	public static String removeCommas(String number) {
		return  TextUtils.isEmpty(number) ?
				"" :
				number.replace(",","");
	}
}
