/*
 * Hosts every SDK screen in one Activity class. onCreate looks up the activity_proxy extra in
 * PAGES, creates that BasePage by reflection, gives it this activity, and then forwards each
 * lifecycle, result, key and back callback to it. payInfoKey, read from the launching intent, is
 * added to every intent this activity starts unless the intent already has one, so one pay
 * session's key follows the chain of pages. A missing or unknown page name finishes the activity
 * with page left null, so every forward first checks page for null.
 */
package com.zenbevio.secure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import com.zenbevio.secure.bankcard.AgreementPage;
import com.zenbevio.secure.bankcard.BankCardListActivity;
import com.zenbevio.secure.bankcard.BankCardPage;
import com.zenbevio.secure.bankcard.BankCardPayPage;
import com.zenbevio.secure.bankcard.BasePage;
import com.zenbevio.secure.bankcard.BindCardSmsPage;
import com.zenbevio.secure.bankcard.CardPayFragment;
import com.zenbevio.secure.bankcard.MobileBankProxyPage;
import com.zenbevio.secure.bankcard.MoreBankActivity;
import com.zenbevio.secure.bankcard.PatternLockPage;
import com.zenbevio.secure.bankcard.PayAuthIdCardPage;
import com.zenbevio.secure.bankcard.PayAuthSmsPage;
import com.zenbevio.secure.bankcard.PayController;
import com.zenbevio.secure.bankcard.PayFailurePage;
import com.zenbevio.secure.bankcard.PayInfoPage;
import com.zenbevio.secure.bankcard.TokenSignActivity;
import com.zenbevio.secure.util.CommonUtils;
import com.zenbevio.secure.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's only activity. The Intent extra "activity_proxy" names the page it shows; the extra
 * "pay_info_key" names the PayInfo (PayInfoHolder) of the session, and is passed on to every
 * activity it starts. A host starts the pay with activity_proxy "PayController".
 */
public class BaseActivity extends Activity {

	public static final String EXTRA_PROXY = "activity_proxy";
	public static final String EXTRA_PAY_INFO_KEY = "pay_info_key";

	/**
	 * Maps proxy names, which often differ from the class names, to page classes; each class needs
	 * a no-argument constructor for newInstance.
	 */
	private static final Map<String, Class<? extends BasePage>> PAGES = new HashMap<String, Class<? extends BasePage>>();

	static {
		PAGES.put("PayController", PayController.class);
		PAGES.put("PayMain", BankCardPayPage.class);
		PAGES.put("PayBankList", BankCardListActivity.class);
		PAGES.put("SignCard", CardPayFragment.class);
		PAGES.put("SignQuickCard", BankCardPage.class);
		PAGES.put("ModifyPhoneNum", BindCardSmsPage.class);
		PAGES.put("PayIntro", MoreBankActivity.class);
		PAGES.put("PatternLockPage", PatternLockPage.class);
		PAGES.put("PayInfoPage", PayInfoPage.class);
		PAGES.put("TokenSignActivity", TokenSignActivity.class);
		PAGES.put("PayFailure", PayFailurePage.class);
		PAGES.put("Agreement", AgreementPage.class);
		PAGES.put("PayAuthIdCard", PayAuthIdCardPage.class);
		PAGES.put("PayAuthSms", PayAuthSmsPage.class);
		PAGES.put("MobileBankProxy", MobileBankProxyPage.class);
	}

	public String payInfoKey;

	private BasePage page;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before any content view is set, which happens later in the page's onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Set before the page is created so page code can use it.
		CommonUtils.appContext = getApplicationContext();
		payInfoKey = getIntent().getStringExtra(EXTRA_PAY_INFO_KEY);
		String name = getIntent().getStringExtra(EXTRA_PROXY);
		Class<? extends BasePage> pageClass = PAGES.get(name);
		// A missing extra looks up a null key, which is not mapped, so it ends here too.
		if (pageClass == null) {
			LogUtil.log("BaseActivity", "no page for activity_proxy " + name);
			finish();
			return;
		}
		try {
			page = pageClass.newInstance();
		} catch (Exception e) {
			// A page class that cannot be instantiated crashes the activity.
			throw new IllegalStateException(e);
		}
		// Assigned before onCreate because BasePage helpers all go through activity.
		page.activity = this;
		page.onCreate(savedInstanceState);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		if (page != null) {
			page.onPostCreate(savedInstanceState);
			// Runs after the page's onPostCreate so the fields to focus already exist.
			page.requestDefaultFocus();
		}
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
		// startActivity in Activity also reaches this method; an extra already present wins, and a
		// null key adds nothing.
		if (payInfoKey != null && !intent.hasExtra(EXTRA_PAY_INFO_KEY)) {
			intent.putExtra(EXTRA_PAY_INFO_KEY, payInfoKey);
		}
		super.startActivityForResult(intent, requestCode, options);
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (page != null) {
			page.onStart();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (page != null) {
			page.onResume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (page != null) {
			page.onPause();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (page != null) {
			page.onStop();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (page != null) {
			page.onDestroy();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (page != null) {
			page.onSaveInstanceState(outState);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (page != null) {
			page.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The page gets the key first; returning true stops the default handling.
		if (page != null && page.onKeyDown(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// The page decides what back does; BasePage's default finishes the activity.
		if (page != null) {
			page.onBackPressed();
		} else {
			super.onBackPressed();
		}
	}
}
