/*
 * Opens each page screen the way the app does: the screen's static start method launches it from a
 * bare host activity, and the test builds the screen from the Intent that was started. It then
 * calls the JavaScript interface registered on the screen's WebView by name, as a page script
 * would. Results are read from the screen's fields, toasts, dialogs and next started activity.
 * EventMessage posts are collected by onEvent while this test object is registered on the default
 * EventBus.
 */
package com.alvotro.app.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.alvotro.app.AppTestBase;
import com.alvotro.app.R;
import com.alvotro.app.activity.main.MainNoticeActivity;
import com.alvotro.app.entity.EventMessage;
import com.alvotro.app.entity.NewQuerySysMails;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The web pages' js bridges, called as the pages call them. */
public class WebPageBridgesTest extends AppTestBase {
	/**
	 * Filled only during the authorization test's bridge call, the one window in which this object
	 * is registered.
	 */
	private final List<EventMessage> events = new ArrayList<EventMessage>();

	@Subscribe
	public void onEvent(EventMessage message) {
		events.add(message);
	}

	/**
	 * Each test instance builds its own host, so its queue of started activities holds only that
	 * test's start() calls.
	 */
	private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void pageSharesWhatItAsksForAndTheShareIsReported() throws Exception {
		MainLunBoTuDetailActivity.start(host, "https://app.lending.example/activity/a", "0", "活动");
		Intent intent = shadowOf(host).getNextStartedActivity();
		MainLunBoTuDetailActivity activity = Robolectric.buildActivity(MainLunBoTuDetailActivity.class, intent).setup().get();
		assertEquals("https://app.lending.example/activity/a", shadowOf(activity.webView).getLastLoadedUrl());

		ShareJsInterface share = (ShareJsInterface) shadowOf(activity.webView).getJavascriptInterface("share");
		// The third and fourth arguments arrive percent-encoded, and the share content is expected
		// back decoded as "赚".
		share.clickOnAndroid("https://app.lending.example/s", "https://app.lending.example/i.png", "%E8%B5%9A", "%E5%88%86%E4%BA%AB", "0", "d");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("分享", shadowOf(dialog).getTitle());
		shadowOf(dialog).clickOnItem(0);
		// Runs pending main-thread work so the share's result toast has been shown before the
		// checks.
		idle();

		assertEquals("赚", activity.shareBean.getContent());
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void authorizationPageReportsItsResultAndCloses() {
		GoToGrantAuthorizationActivity.start(host, "https://depository.example/auth", "customerId=7");
		Intent intent = shadowOf(host).getNextStartedActivity();
		GoToGrantAuthorizationActivity activity = Robolectric.buildActivity(GoToGrantAuthorizationActivity.class, intent).setup().get();
		WebView webView = (WebView) activity.findViewById(R.id.wv_show);
		// Registered just around the call and unregistered in finally, so a failing call cannot
		// leave this test object subscribed to the shared default bus.
		EventBus.getDefault().register(this);
		try {
			((GoToGrantJsBridge) shadowOf(webView).getJavascriptInterface("backhome")).clickOnAndroid();
		} finally {
			EventBus.getDefault().unregister(this);
		}

		assertEquals("1", activity.extraUrl);
		// One bridge call is expected to post exactly one EventMessage, set extraUrl to "1" and
		// finish the screen.
		assertEquals(1, events.size());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void messageDetailShowsTheMailUnderItsTitle() {
		NewQuerySysMails mail = new NewQuerySysMails();
		mail.setTitle("注册成功");
		mail.setSendTime("2024-01-02 10:00:00");
		mail.setContent("欢迎加入");
		MyMessageDetailActivity.start(host, mail);
		Intent intent = shadowOf(host).getNextStartedActivity();
		MyMessageDetailActivity activity = Robolectric.buildActivity(MyMessageDetailActivity.class, intent).setup().get();

		assertEquals("注册成功", ((android.widget.TextView) activity.findViewById(R.id.title_tv)).getText().toString());
		assertEquals("欢迎加入", ((android.widget.TextView) activity.findViewById(R.id.message_detail_context)).getText().toString());
	}

	@Test
	public void noticeBridgeOpensTheNoticesAtTheirThirdTab() throws Exception {
		MainLunBoTuDetailActivity.start(host, "https://app.lending.example/notice/1.html", "0", "公告");
		MainLunBoTuDetailActivity activity = Robolectric.buildActivity(MainLunBoTuDetailActivity.class,
				shadowOf(host).getNextStartedActivity()).setup().get();
		((NoticeJsBridge) shadowOf(activity.webView).getJavascriptInterface("notice")).clickOnAndroid();
		// Idling runs any main-thread work the bridge left pending, so the notice screen's Intent
		// is there to read.
		idle();

		MainNoticeActivity notices = Robolectric.buildActivity(MainNoticeActivity.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		// Index 2 is the third tab.
		assertEquals(2, ((ViewPager) notices.findViewById(R.id.viewPager)).getCurrentItem());
		assertTrue(activity.isFinishing());
	}
}
