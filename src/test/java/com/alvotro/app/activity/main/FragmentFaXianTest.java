package com.alvotro.app.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alvotro.app.R;
import com.alvotro.app.activity.NewLoginActivity;
import com.alvotro.app.activity.userinfo.MainLunBoTuDetailActivity;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.server.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FragmentFaXianTest {
	private AppServer server;

	@Before
	public void setUp() throws Exception {
		server = AppServer.start();
		System.setProperty("app.server", server.address());
		UserInfoDao.getInstance(RuntimeEnvironment.getApplication()).clearUsers();
	}

	@After
	public void tearDown() {
		System.clearProperty("app.server");
		server.stop();
		// the store outlives the test
		UserInfoDao.getInstance(RuntimeEnvironment.getApplication()).clearUsers();
	}

	/** Not signed in today: the dot shows; the news entry opens the information page. */
	@Test
	public void unsignedUserSeesTheDotAndNewsOpensTheInformationPage() throws Exception {
		MainTestSupport.login(server, "13900000003", "123456");
		final FragmentFaXian fragment = new FragmentFaXian();
		FragmentActivity activity = MainTestSupport.host(fragment);
		MainTestSupport.waitFor(() -> fragment.faxian_dot.getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, fragment.faxian_dot.getVisibility());

		MainTestSupport.click(fragment.getView().findViewById(R.id.faxian_pig_information_disclosure));
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainLunBoTuDetailActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(MainTestSupport.hasExtra(next, "https://m.finance-app.example//information"));
	}

	@Test
	public void guestSigningInGoesToLogin() {
		FragmentFaXian fragment = new FragmentFaXian();
		FragmentActivity activity = MainTestSupport.host(fragment);
		MainTestSupport.click(fragment.faxian_pig_sign);
		assertEquals(NewLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
