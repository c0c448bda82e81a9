package com.alvotro.app.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alvotro.app.AppTestBase;
import com.alvotro.app.R;
import com.alvotro.app.activity.NewLoginActivity;
import com.alvotro.app.activity.userinfo.MainLunBoTuDetailActivity;

import org.junit.Test;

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

	@Test
	public void guestSigningInGoesToLogin() throws Exception {
		click(host(new FragmentFaXian()).faxian_pig_sign);
		assertEquals(NewLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
	}
}
