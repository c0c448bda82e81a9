package com.zenbevio.secure.util;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.Toast;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;

/**
 * Helpers of the code-built SDK screens: sizes in dp, colours and pictures looked up by name in the
 * host's resources, the SDK's own drawables 300102-300105, masking and formatting.
 */
public class CommonUtils {

	/** Set by BaseActivity; used by showMessage, which gets no context. */
	public static Context appContext;

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}

	public static void showToast(Context context, String msg, int duration) {
		Toast.makeText(context, msg, duration).show();
	}

	public static void showMessage(String msg) {
		// Without appContext, or with an empty message, nothing is shown and no error is raised.
		if (appContext != null && !isEmpty(msg)) {
			Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();
		}
	}

	public static void dismissDialog(Dialog dialog) {
		// A null dialog or one that is not showing is ignored.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	private static int resId(Context context, String name, String type) {
		// Looks up in the host's package. The result is 0 when the name is not there.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int getColor(Context context, String name) {
		return getColor(context, name, "#000000");
	}

	/** The host's colour of that name, else the hex default. */
	public static int getColor(Context context, String name, String hex) {
		int id = resId(context, name, "color");
		// The fallback hex is parsed on each call. A malformed hex throws
		// IllegalArgumentException.
		return id != 0 ? context.getResources().getColor(id) : Color.parseColor(hex);
	}

	/** A text size in sp: the host's dimen of that name, else the default. */
	public static float getDimen(Context context, String name, float sp) {
		int id = resId(context, name, "dimen");
		if (id == 0) {
			return sp;
		}
		Resources res = context.getResources();
		// getDimension returns pixels, so dividing by scaledDensity gives sp back. 24 px at
		// scaledDensity 2 is 12 sp.
		return res.getDimension(id) / res.getDisplayMetrics().scaledDensity;
	}

	/** A DimenRes value (dp) in pixels. */
	public static int dimenPx(Context context, float dp) {
		return dpToPx(context, dp);
	}

	/** A DimenRes value as it is, for text sizes (sp). */
	public static int dimenSize(Context context, float size) {
		// The cast truncates: 14.5 becomes 14.
		return (int) size;
	}

	public static int dpToPx(Context context, float dp) {
		// Adding 0.5 rounds to the nearest pixel. 1.5 dp at density 3 gives 5 px.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * The SDK's own pictures: 300102 input row background, 300103 button background, 300104
	 * info icon, 300105 drop-down arrow.
	 */
	public static Drawable getDrawable(Context context, int id) {
		switch (id) {
		case 300102:
			return shape(context, Color.WHITE, Color.parseColor("#d7d7d7"), GradientDrawable.RECTANGLE, 0);
		case 300103:
			StateListDrawable button = new StateListDrawable();
			// The disabled state must be added before the empty state set. That set matches
			// everything, and the first match wins.
			button.addState(new int[] { -android.R.attr.state_enabled },
					shape(context, Color.parseColor("#cccccc"), 0, GradientDrawable.RECTANGLE, 0));
			button.addState(new int[0], shape(context, Color.parseColor("#028ad7"), 0,
					GradientDrawable.RECTANGLE, 0));
			return button;
		case 300104:
			return shape(context, Color.parseColor("#028ad7"), 0, GradientDrawable.OVAL, 16);
		// Every other id, 300105 included, gets the 10 dp grey oval.
		default:
			return shape(context, Color.parseColor("#999999"), 0, GradientDrawable.OVAL, 10);
		}
	}

	private static Drawable shape(Context context, int fill, int stroke, int kind, int sizeDp) {
		GradientDrawable d = new GradientDrawable();
		d.setShape(kind);
		d.setColor(fill);
		// A stroke of 0 means no border, so a fully transparent stroke colour cannot be asked for.
		if (stroke != 0) {
			d.setStroke(dpToPx(context, 1), stroke);
		}
		// Rectangles get 4 dp corners and take their size from the view. Ovals get a fixed sizeDp
		// square.
		if (kind == GradientDrawable.RECTANGLE) {
			d.setCornerRadius(dpToPx(context, 4));
		} else {
			d.setSize(dpToPx(context, sizeDp), dpToPx(context, sizeDp));
		}
		return d;
	}

	/** The host's drawable of that name, or null. */
	public static Drawable getDrawable(Context context, String name) {
		int id = resId(context, name, "drawable");
		return id != 0 ? context.getResources().getDrawable(id) : null;
	}

	public static String getStringByName(Context context, String name) {
		int id = resId(context, name, "string");
		// Gives "" when the host has no string of that name.
		return id != 0 ? context.getString(id) : "";
	}

	public static ColorStateList getButtonTextColor(Context context) {
		// Disabled comes first for the same first-match reason as the button drawable.
		return new ColorStateList(new int[][] { { -android.R.attr.state_enabled }, {} },
				new int[] { Color.parseColor("#eeeeee"), Color.WHITE });
	}

	/** "张三丰" -> "**丰" */
	public static String maskName(String name) {
		if (isEmpty(name)) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		// One star for every character but the last. A one-character name comes back as it is.
		for (int i = 1; i < name.length(); i++) {
			sb.append('*');
		}
		return sb.append(name.charAt(name.length() - 1)).toString();
	}

	/** First 4 and last 4 shown: "4401**********1234". */
	public static String maskIdNo(String idNo) {
		return mask(idNo);
	}

	/** "6222021234567890" -> "6222********7890" */
	public static String maskCardNo(String cardNo) {
		return mask(cardNo);
	}

	private static String mask(String s) {
		// Up to 8 characters are returned unmasked, and null comes back as "".
		if (isEmpty(s) || s.length() <= 8) {
			return s == null ? "" : s;
		}
		StringBuilder sb = new StringBuilder(s.substring(0, 4));
		// Prints length minus 8 stars. A 16-digit card shows 4, then 8 stars, then 4.
		for (int i = 8; i < s.length(); i++) {
			sb.append('*');
		}
		return sb.append(s.substring(s.length() - 4)).toString();
	}

	public static String formatCardNo(String cardNo) {
		// The cursor is not needed, so it starts at 0 and its result is ignored.
		CardFormatter.FormatResult r = new CardFormatter.FormatResult(cardNo, 0);
		CardFormatter.formatBankNo(r);
		return r.text;
	}

	public static String getLastDigits(String cardNo) {
		// cardNo must not be null. Up to 4 characters are returned whole.
		return cardNo.length() > 4 ? cardNo.substring(cardNo.length() - 4) : cardNo;
	}

	/** A copy of the bound card to pay with; name and ID number missing on it come from the order. */
	public static BankCard buildPayCard(BankCard card, PayInfo payInfo) {
		// A Parcel round trip makes a separate copy, so the order fields filled in below leave the
		// bound card alone.
		BankCard pay = BankCard.CREATOR.createFromParcel(parcel(card));
		// payInfo must carry a PayRequest whenever the card lacks a name or ID number.
		PayRequest request = payInfo.getPayRequest();
		if (isEmpty(pay.acctname)) {
			pay.acctname = request.acct_name;
		}
		if (isEmpty(pay.idCard)) {
			pay.idCard = request.id_no;
		}
		return pay;
	}

	private static android.os.Parcel parcel(BankCard card) {
		android.os.Parcel p = android.os.Parcel.obtain();
		card.writeToParcel(p, 0);
		// Rewinds so that createFromParcel reads from the start.
		p.setDataPosition(0);
		return p;
	}
}
