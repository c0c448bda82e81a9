package com.alvotro.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.alvotro.app.AppTestBase;
import com.alvotro.app.R;
import com.alvotro.app.data.SignalCodeDao;
import com.alvotro.app.entity.SignalCode;
import com.alvotro.apps.PIGApplication;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

public class StartupActivityTest extends AppTestBase {

	@Test
	public void firstLaunchShowsTheGuideWhoseLastPageOpensTheMainScreen() {
		StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
		ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);

		assertFalse(PIGApplication.getInstance().getAppConfig().getBoolean("start_up"));
		ViewPager pager = (ViewPager) activity.findViewById(R.id.guidePager);
		assertEquals(4, pager.getAdapter().getCount());
		pager.getAdapter().instantiateItem(pager, 3);
		activity.dotViews.get(3).performClick();

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void storedUserWithGestureCodeGoesToGestureUnlock() {
		PIGApplication.getInstance().getAppConfig().saveBoolean("start_up", false);
		login();
		SignalCodeDao.getInstance(RuntimeEnvironment.getApplication()).addSignalCode(new SignalCode("1235", "2024-1-1"));

		StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
		ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(LoginSignalCodeActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
