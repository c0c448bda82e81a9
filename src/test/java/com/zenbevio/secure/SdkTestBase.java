package com.zenbevio.secure;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.util.PayInfoHolder;
import com.zenbevio.server.PayServer;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The pay server stand-in on pay.server, an order, and a way to wait for the SDK's requests. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public abstract class SdkTestBase {

	/**
	 * Shared by the pay tests so that bindCard, issuedCode and the typed card number all refer to
	 * the same card.
	 */
	protected static final String ICBC_CARD = "6222020200112233445";
	/**
	 * Ends in an uppercase X, which the ID fields keep. Only lowercase x is removed.
	 */
	protected static final String ID_NO = "11010519491231002X";
	protected PayServer server;

	@Before
	public void startServer() throws Exception {
		server = PayServer.start();
		// The SDK pages read the server address from this property. It is cleared in stopServer so
		// later tests never see it.
		System.setProperty("pay.server", server.address());
	}

	@After
	public void stopServer() {
		System.clearProperty("pay.server");
		server.stop();
	}

	protected static PayRequest order() {
		PayRequest order = new PayRequest();
		order.oid_partner = "201700000001";
		order.oid_userno = "u1001";
		order.name_goods = "会员充值";
		order.money_order = "100.00";
		return order;
	}

	/** What a host starts: BaseActivity with the page's name and the key of the PayInfo. */
	protected static Intent hostIntent(String proxy, PayInfo payInfo) {
		// Every call uses the same key, and the pay_info_key extra below must match it.
		PayInfoHolder.put("order-1", payInfo);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class);
		intent.putExtra("activity_proxy", proxy);
		intent.putExtra("pay_info_key", "order-1");
		return intent;
	}

	protected static BaseActivity start(String proxy, PayInfo payInfo) {
		return build(hostIntent(proxy, payInfo));
	}

	protected static BaseActivity build(Intent intent) {
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/** The page that the activity started last. */
	protected static BaseActivity next(android.app.Activity from) {
		// Each call takes the next intent from the shadow's queue, so two calls return two
		// different pages.
		return build(shadowOf(from).getNextStartedActivity());
	}

	/** Runs the main looper until the condition holds (the SDK's requests answer on it). */
	protected static void waitUntil(Callable<Boolean> condition) throws Exception {
		// Waits at most 250 rounds of 20 ms, about five seconds plus idle time. Idling first lets
		// work already posted settle the condition without any sleep.
		for (int i = 0; i < 250; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			// The sleep gives the server time to answer, and the next idle delivers that answer.
			Thread.sleep(20);
		}
		throw new AssertionError("timed out");
	}

	protected String issuedCode(String key) {
		// Reads under the server object's lock, matching how the codes are guarded when written.
		synchronized (server) {
			return server.smsCodes.get(key);
		}
	}

	protected static void type(android.app.Activity root, int id, String text) {
		((EditText) root.findViewById(id)).setText(text);
		// Idles so that work posted by the text change, such as a BIN query or input filtering,
		// runs before the next step.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Types the code into the SMS dialog shown last and confirms the pay. */
	protected static void confirmSmsCode(String code) {
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		find(dialog, EditText.class, null).setText(code);
		find(dialog, Button.class, "确认支付").performClick();
	}

	/** The first view of the type (with the text, if given) under root. */
	protected static <T extends View> T find(View root, Class<T> type, String text) {
		// The match is depth-first with the root checked first. A non-null text assumes the type
		// is a TextView. The search returns null when nothing matches.
		if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
			return type.cast(root);
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T found = find(((ViewGroup) root).getChildAt(i), type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
