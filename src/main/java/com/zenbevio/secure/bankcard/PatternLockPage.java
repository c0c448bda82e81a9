/*
 * Runs the gesture-pattern screen in modes taken from the intent. In SET and FOUND the pattern is
 * drawn twice and saved through PatternVerifyTask; in VERIFY one drawing is sent to
 * PatternSetTask. onCreate reads payInfo and the action, initViews applies the mode, and
 * onPatternDetected routes each finished pattern by mode and patternStep. The forget link starts
 * an ID-card check, then an SMS check, and on success switches to FOUND so a new pattern can be
 * drawn. onStart closes the page when the remembered card is no longer bound.
 */
package com.zenbevio.secure.bankcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.payform.PayResources.IdRes;
import com.zenbevio.secure.payform.PatternLayout;
import com.zenbevio.secure.payform.PayResources.StringRes;
import com.zenbevio.secure.util.CommonUtils;
import com.zenbevio.secure.util.PayInfoHolder;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.widget.LockIndicator;
import com.zenbevio.secure.widget.LockPatternUtils;
import com.zenbevio.secure.widget.LockPatternView;

import java.util.List;

public class PatternLockPage extends BasePage implements
		LockPatternView.OnPatternListener, View.OnClickListener {
	
	LockPatternView patternView;
	/**
	 * Holds the starting mode from the intent; the field mode holds the current one, which can
	 * later change to FOUND.
	 */
	String signAction; // SET, FOUND, VERIFY
	private String mode;
	/** 模式保存变量 */
	private String savedPattern;
	/**
	 * 0 before the first drawing in SET or FOUND, and 1 once that drawing is saved and awaits
	 * confirmation.
	 */
	private int patternStep = 0;
	private LockIndicator indicator;
	private TextView titleView;

	private PayInfo payInfo;
	private String idNo;

	private TextView cardLinkView;
	private PayRequest payRequest;

	@Override
	public void onStart() {
		/** 获取支付记录的安全卡。 */
		selectedCard = (BankCard) activity.getIntent().getParcelableExtra(
				"SIGNCODE_SELECT_CARD");
		// Nothing more is checked when payInfo or its basic info is missing. payInfo is set in
		// onCreate.
		if (payInfo == null || payInfo.getBasicInfo() == null)
			return;
		// The bound-card list is fetched again from PayInfoHolder rather than read from the
		// payInfo field.
		List<BankCard> cards = PayInfoHolder.getPayInfo(activity.payInfoKey)
				.getBasicInfo().bindcards;

		// An empty list closes the page. A null list skips both checks.
		if (cards != null && cards.isEmpty()) {
			// 安全卡已删除
			finishPage();
			return;
		}
		// 判断记录的安全卡是否在绑定列表中
		if (selectedCard != null && cards != null) {
			// Matching is by agreementno, and the first equal entry ends the search. With no card
			// in the intent nothing is checked.
			boolean valid = false;
			for (BankCard card : cards) {
				if (selectedCard.agreementno.equals(card.agreementno)) {
					// 安全卡有效
					valid = true;
					break;
				}
			}

			if (!valid) {
				// 需要重新设置安全卡
				finishPage();
			}
		}
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// Request 2 returns from the ID-card check started by the forget link. Request 3 returns
		// from the SMS check started here.
		if (resultCode == Activity.RESULT_OK
				&& requestCode == 2) {
			Intent it = new Intent(activity, BaseActivity.class);
			// For products "1", "6" and "7", the ID number returned by that check replaces the one
			// from the launching intent, so verifyPattern later sends the new value.
			if (payRequest.pay_product.equals("1") || payRequest.pay_product.equals("6")
					|| payRequest.pay_product.equals("7")) {
				idNo = intent.getStringExtra("intent_id_no");
			}
			it.putExtra("activity_proxy", "PayAuthSms");
			startActivityForResult(it, 3);
		} else if (resultCode == Activity.RESULT_OK
				&& requestCode == 3) {

			// FOUND reuses the two-step set flow, so the user draws a replacement pattern.
			setMode("FOUND");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(new PatternLayout(activity));
		payInfo = PayInfoHolder.getPayInfo(activity.payInfoKey);
		payRequest = payInfo.getPayRequest();
		// setMode calls equals on this value through initViews, so the intent must carry it.
		signAction = activity.getIntent().getStringExtra("SIGNCODE_EXTRA_ACTION");
		// Only products "1", "6" and "7" read an ID number from the intent. The others later use
		// the first bound card's ID.
		if (payRequest.pay_product.equals("1") || payRequest.pay_product.equals("6")
				|| payRequest.pay_product.equals("7")) {
			idNo = activity.getIntent().getStringExtra("intent_id_no");
		}
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public void onDestroy() {
	}

	private void initViews() {
		patternView = (LockPatternView) findView(IdRes.lockPatternView);
		patternView.setOnPatternListener(this);
		indicator = (LockIndicator) findView(IdRes.lockIndicator);

		titleView = (TextView) findView(IdRes.lockTitle);
		cardLinkView = (TextView) findView(IdRes.forgetPattern);

		//设置标题布局 模式
		setMode(signAction);

		cardLinkView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == IdRes.forgetPattern) {
			Intent it = new Intent(activity, BaseActivity.class);
			it.putExtra("activity_proxy", "PayAuthIdCard");
			startActivityForResult(it, 2);
		}
	}

	@Override
	public void onPatternStart() {
	}

	@Override
	public void onPatternCleared() {

	}

	@Override
	public void onPatternCellAdded(List pattern) {

	}

	@Override
	public void onPatternDetected(List pattern) {
		// A pattern of fewer than 4 cells, for example 3, is rejected with a toast and cleared,
		// and patternStep does not advance.
		if (pattern.size() < 4) {
			CommonUtils.showToast(activity,
					StringRes.patternTooShortTip,
					Toast.LENGTH_SHORT);

			patternView.clearPattern();
		} else if ("SET".equals(mode)
				|| "FOUND".equals(mode)) {
			// The first drawing is stored and previewed; the second is compared with it.
			if (patternStep == 0) {
				showPattern(pattern);
				patternStep++;
			} else {
				verifyPattern(pattern);
			}
		} else {
			// Any mode other than SET or FOUND, such as VERIFY, sends the single drawing for
			// checking.
			checkPattern(pattern);
		}
	}

	private void setMode(String s) {
		// Both views are cleared so no cells from the previous mode remain on screen.
		indicator.clearPattern();
		patternView.clearPattern();
		mode = s;
		if (mode.equals("VERIFY")) {
			// verify模式
			indicator.setVisibility(View.GONE);
			titleView.setText(StringRes.verifyPatternTip);
			cardLinkView.setVisibility(View.VISIBLE);

			setTitle(CommonUtils.getStringByName(activity, "ll_title"));
			setTitleLogo(CommonUtils.getDrawable(activity,
					"ll_title_logo"));
		} else {
			// SET, FOUND and any other value show the indicator and the set-pattern title with no
			// logo.
			indicator.setVisibility(View.VISIBLE);
			titleView.setText(StringRes.drawPatternTip);
			cardLinkView.setVisibility(View.GONE);

			setTitle(StringRes.setPatternTitle);
			setTitleLogoRes(0);
		}
	}

	/**
	 * 输入密码
	 */
	private void showPattern(List pattern) {
		// The drawn cells are kept as a string so the second drawing can be compared with equals.
		// The indicator is fed the pattern rebuilt from that string.
		savedPattern = LockPatternUtils.patternToString(pattern);
		titleView.setText(StringRes.confirmPatternTip);
		indicator.setPattern(LockPatternUtils.stringToPattern(savedPattern));
		indicator.setDisplayMode(LockPatternView.DisplayMode.Animate);
		patternView.clearPattern();
	}

	/**
	 * 确认输入密码
	 */
	private void verifyPattern(List pattern) {
		// On a mismatch the step goes back to 0, so the next drawing becomes the new first
		// pattern.
		if (!savedPattern.equals(LockPatternUtils.patternToString(pattern))) {
			CommonUtils.showToast(activity, StringRes.patternMismatchTip,
					Toast.LENGTH_SHORT);
			patternStep = 0;
			indicator.clearPattern();
			patternView.clearPattern();
		} else {
			patternView.clearPattern();
			// Stays "" when payInfo, its basic info or the first bound card is missing.
			String idNoBinded = "";
			if (payInfo != null) {
				BasicInfo basicInfo = payInfo.getBasicInfo();
				if (basicInfo != null) {
					BankCard firstCard = basicInfo.firstcard_bind;
					if (firstCard != null) {
						idNoBinded = firstCard.idCard;
					}
				}
			}

			String id = payRequest.pay_product.equals("1")
					|| payRequest.pay_product.equals("6")
					|| payRequest.pay_product.equals("7") ? idNo : idNoBinded;
			// The task receives the saved pattern string and the chosen ID number, in that order.
			new PatternVerifyTask(this, activity,
					payInfo, StringRes.savingPatternTip).startTask(new String[]{savedPattern, id});
		}
	}

	private void checkPattern(List pattern) {
		String savePatternStr = LockPatternUtils.patternToString(pattern);
		// The pattern string is passed both to the constructor and as the task argument.
		new PatternSetTask(
				this, activity, payInfo, StringRes.verifyingPatternTip,
				savePatternStr).startTask(new String[]{savePatternStr});
	}

	private BankCard selectedCard;

}
