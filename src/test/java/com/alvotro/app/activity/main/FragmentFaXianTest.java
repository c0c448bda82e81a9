package com.alvotro.app.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alvotro.app.AppTestBase;
import com.alvotro.app.R;
import com.alvotro.app.activity.NewLoginActivity;
import com.alvotro.app.activity.userinfo.MainLunBoTuDetailActivity;
import com.alvotro.app.activity.userinfo.SignActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FragmentFaXianTest extends AppTestBase {

	/** Not signed in today: the dot shows; the news entry opens the information page. */
	@Test
	public void unsignedUserSeesTheDotAndNewsOpensTheInformationPage() throws Exception {
		login();
		final FragmentFaXian fragment = host(new FragmentFaXian());
		waitFor(() -> fragment.faxian_dot.getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, fragment.faxian_dot.getVisibility());

		click(fragment.getView().findViewById(R.id.faxian_pig_information_disclosure));
		Intent next = nextStarted();
		assertEquals(MainLunBoTuDetailActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(hasExtra(next, "https://m.finance-app.example//information"));
	}

	/** The fifth day in a row earns 11 coins (SignActivity's table); signed, the dot goes. */
	@Test
	public void fifthDayInARowEarnsElevenCoinsAndClearsTheDot() throws Exception {
		login();
		for (int i = 1; i <= 4; i++) {
			user.signDays.add(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - i * 24L * 3600 * 1000)));
		}
		final SignActivity activity = Robolectric.buildActivity(SignActivity.class).setup().get();
		final TextView coins = (TextView) activity.findViewById(R.id.tv_sign_anuobi);
		waitFor(() -> "我的阿诺币：11".equals(coins.getText().toString()));

		final FragmentFaXian fragment = host(new FragmentFaXian());
		waitFor(() -> fragment.faxian_dot.getVisibility() == View.GONE);
		assertEquals(View.GONE, fragment.faxian_dot.getVisibility());
	}

	@Test
	public void guestSigningInGoesToLogin() throws Exception {
		click(host(new FragmentFaXian()).faxian_pig_sign);
		assertEquals(NewLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
	}
}
