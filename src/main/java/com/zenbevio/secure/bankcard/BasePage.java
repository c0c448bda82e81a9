package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.payform.PayResources.IdRes;
import com.zenbevio.secure.widget.TitleView;

/**
 * One SDK screen. BaseActivity creates the page named by the Intent extra activity_proxy and hands
 * it its lifecycle; the page builds its views in code. The hooks the SDK's input views call
 * (onMessage, focusNextField, ...) do nothing unless the page overrides them.
 */
public class BasePage {

	/** The proxy activity this page runs in. */
	public BaseActivity activity;

	/**
	 * Looks in the activity's content view, so it finds nothing before setContentView.
	 */
	public View findView(int id) {
		return activity.findViewById(id);
	}

	public void setContentView(View view) {
		activity.setContentView(view);
	}

	public void startActivity(Intent intent) {
		activity.startActivity(intent);
	}

	public void startActivityForResult(Intent intent, int requestCode) {
		activity.startActivityForResult(intent, requestCode);
	}

	public void finishPage() {
		activity.finish();
	}

	/**
	 * Null when the layout has no top bar; every title setter below then does nothing.
	 */
	private TitleView titleView() {
		return (TitleView) findView(IdRes.topBar);
	}

	public void setTitle(String title) {
		if (titleView() != null) {
			titleView().setTitle(title);
		}
	}

	public void setTitleLogo(Drawable logo) {
		if (titleView() != null) {
			titleView().setLogo(logo);
		}
	}

	public void setTitleLogoRes(int resId) {
		// Resource id 0 clears the logo instead of looking it up.
		setTitleLogo(resId == 0 ? null : activity.getResources().getDrawable(resId));
	}

	public void setTitleBarVisibility(int visibility) {
		if (titleView() != null) {
			titleView().setVisibility(visibility);
		}
	}

	public void setTitleButtonVisible(boolean visible) {
		if (titleView() != null) {
			titleView().setButtonVisible(visible);
		}
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public void onPostCreate(Bundle savedInstanceState) {
	}

	public void onStart() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/** True when the page used the key. */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// By default the key is left to the activity.
		return false;
	}

	public void onBackPressed() {
		// By default back closes the whole proxy activity; a page overrides this to stay open.
		activity.finish();
	}

	/** Called once the page is created, to put the cursor in its first field. */
	public void requestDefaultFocus() {
	}

	/** A field was filled in: a page's handler re-checks its buttons (1, 2). */
	public void onMessage(int what) {
	}

	public void focusNextField() {
	}

	/** The phone number changed (named for the old name field). */
	public void onNameTextChanged(Editable s) {
	}

	public void onCvvTextChanged(Editable s) {
	}

	public void onValidTimeTextChanged(Editable s) {
	}

	public BankItem getSelectedBank() {
		return null;
	}

	/** Opens the supported-banks page ("PayIntro") for the selected bank. */
	public void showSupportBanks() {
		// Opens another proxy activity; the page it runs is picked by the activity_proxy name.
		Intent intent = new Intent(activity, BaseActivity.class);
		intent.putExtra("activity_proxy", "PayIntro");
		// May be null, since the default getSelectedBank returns none.
		intent.putExtra("EXTRA_SUPPORT_BANKITEM", getSelectedBank());
		startActivity(intent);
	}
}
