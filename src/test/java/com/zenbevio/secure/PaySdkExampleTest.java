package com.zenbevio.secure;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.payform.PayResources.IdRes;
import com.zenbevio.secure.util.PayInfoHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** How a host app starts the payment SDK; a new user without cards reaches the card pay form. */
public class PaySdkExampleTest extends SdkTestBase {

	@Test
	public void hostStartsThePayAndReachesThePayForm() throws Exception {
		Context host = RuntimeEnvironment.getApplication();
		// the host's order, kept under a key that the SDK's pages read
		PayRequest order = new PayRequest();
		order.oid_partner = "201700000001";
		order.oid_userno = "u1001";
		order.name_goods = "会员充值";
		order.money_order = "100.00";
		PayInfo payInfo = new PayInfo(order);
		PayInfoHolder.put("order-1", payInfo);
		Intent intent = new Intent(host, BaseActivity.class);
		intent.putExtra("activity_proxy", "PayController");
		intent.putExtra("pay_info_key", "order-1");
		// in the app: host.startActivity(intent); afterwards payInfo.getPayResult() holds the result
		BaseActivity router = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();

		waitUntil(router::isFinishing);
		Intent next = shadowOf(router).getNextStartedActivity();
		assertEquals("PayMain", next.getStringExtra("activity_proxy"));
		BaseActivity form = Robolectric.buildActivity(BaseActivity.class, next).setup().get();
		assertEquals("会员充值", ((TextView) form.findViewById(IdRes.GOODS_TEXT)).getText().toString());
		assertEquals("100.00元", ((TextView) form.findViewById(IdRes.GOODS_PRICE)).getText().toString());
	}
}
