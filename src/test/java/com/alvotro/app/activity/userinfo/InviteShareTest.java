/*
 * Robolectric tests of invite rewards and sharing. The reward tests add AppServer users whose
 * referrer is the logged-in user, and sometimes an investment, then open the partner and
 * friend-list screens and wait for their asynchronous loads. The share tests pass a MyInvite extra
 * to UserinfoShareActivity, press a button in the share dialog and read the result from the latest
 * toast.
 */
package com.alvotro.app.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import com.alvotro.app.AppTestBase;
import com.alvotro.app.R;
import com.alvotro.app.entity.MyInvite;
import com.alvotro.server.AppServer;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class InviteShareTest extends AppTestBase {

	/** A friend who registered with the user's phone and invested 1000 counts as invited and reached, earning 1%. */
	@Test
	public void invitesAndCommissionComeFromTheFriendsInvestments() throws Exception {
		login();
		AppServer.User friend = new AppServer.User();
		friend.id = "10002";
		friend.username = "13900000001";
		friend.referrer = user.username;
		// The friend registered now, so they count toward this month's invites.
		friend.info.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		server.users.put(friend.username, friend);
		// The friend invests 1000 under their customerId, and 1% of it gives the 10.00 shown in
		// the total and the "10.00元" line.
		server.investments.add(JSON.parseObject("{investId:'I1',customerId:'10002',kind:'loan',productId:'b1',amount:'1000',investTime:'2024-01-01 10:00:00'}"));

		final UserOldFriendPartner partner = Robolectric.buildActivity(UserOldFriendPartner.class).setup().get();
		waitFor(() -> partner.old_partner_reward_total.length() > 0);
		// One person invited this month, and one friend who has invested.
		assertEquals("1", partner.old_partner_current_month_invite_people_number.getText().toString());
		assertEquals("1", partner.old_partner_reward_one.getText().toString());
		assertEquals("10.00", partner.old_partner_reward_total.getText().toString());
		assertEquals("10.00元", partner.old_partner_reward_three.getText().toString());

		// The title's right-hand text opens the friend list, built from the intent it started.
		partner.nav_right_text.performClick();
		final UserinfoInviteFriendsActivity friends = Robolectric.buildActivity(UserinfoInviteFriendsActivity.class, nextStarted()).setup().get();
		waitFor(() -> friends.findViewById(R.id.tv_phone) != null);
		// The phone number 13900000001 is shown with its middle four digits masked: the first
		// three, then ****, then the last four.
		assertEquals("139****0001", ((TextView) friends.findViewById(R.id.tv_phone)).getText().toString());
	}

	/** 12 invited friends come in two pages of 10; loading more shows all of them */
	@Test
	public void friendListLoadsTheLastPage() throws Exception {
		login();
		// Adds twelve friends with usernames 13900000010 to 13900000021, since 10 + i keeps every
		// number at eleven digits. The first page holds 10 of them and the second holds 2.
		for (int i = 0; i < 12; i++) {
			AppServer.User friend = new AppServer.User();
			friend.id = "2" + i;
			friend.username = "139000000" + (10 + i);
			friend.referrer = user.username;
			friend.info.put("createTime", "2024-01-01 10:00:00");
			server.users.put(friend.username, friend);
		}
		final UserinfoInviteFriendsActivity friends = Robolectric.buildActivity(UserinfoInviteFriendsActivity.class).setup().get();
		waitFor(() -> friends.credit_transfer.getAdapter() != null);
		// Calls the load-more listener directly to request the second page.
		new InviteFriendsLoadMoreListener(friends).onStart();
		// The adapter's count includes the footer view, so the footers are subtracted before
		// comparing with 12.
		waitFor(() -> friends.credit_transfer.getAdapter().getCount() - friends.credit_transfer.getFooterViewsCount() == 12);
	}

	/** the invite screen as the web page opens it (no invite given) loads the user's: its QR code shows and QQ shares it */
	@Test
	public void inviteScreenLaunchedFromTheWebPageLoadsTheUsersInvite() throws Exception {
		login();
		// launch is called from a plain activity with no invite, as the web page does, and the
		// invite screen is built from the intent it starts.
		UserInfoInviteYlActivity.launch(Robolectric.buildActivity(Activity.class).setup().get());
		final UserInfoInviteYlActivity invite = Robolectric.buildActivity(UserInfoInviteYlActivity.class, nextStarted()).setup().get();
		// The QR image appears only after the user's invite has loaded.
		waitFor(() -> invite.img_show.getDrawable() != null);
		// The QQ entry shares the loaded invite, which the toast reports as a success.
		click(invite.findViewById(R.id.layout_yqyl4));
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void inviteLinkSharedToWechatFromTheShareSheet() throws Exception {
		MyInvite invite = new MyInvite();
		invite.setUrl("https://m.example/register?inviter=13800000000");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserinfoShareActivity.class);
		intent.putExtra("myinvite", invite);
		UserinfoShareActivity activity = Robolectric.buildActivity(UserinfoShareActivity.class, intent).setup().get();
		// the invite link as a QR code
		assertNotNull(((ImageView) activity.findViewById(R.id.iv_qr)).getDrawable());

		// Opens the share dialog, reached below through the latest dialog.
		activity.findViewById(R.id.userinfo_share_my_connection).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.share_dialog_wechat).performClick();
		// The toast appears only after the share completes asynchronously, so the test waits for
		// it.
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
	}

	/** an invite whose link came back as "null" has nothing to share: QQ says the share failed */
	@Test
	public void shareSheetWithoutAnInviteLinkFailsToShare() throws Exception {
		MyInvite invite = new MyInvite();
		// The link is the four-letter string "null", not a null reference.
		invite.setUrl("null");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserinfoShareActivity.class);
		intent.putExtra("myinvite", invite);
		UserinfoShareActivity activity = Robolectric.buildActivity(UserinfoShareActivity.class, intent).setup().get();
		activity.findViewById(R.id.userinfo_share_my_connection).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.share_dialog_qq).performClick();
		// Runs the pending main-looper tasks so the failure toast exists before it is read.
		idle();
		assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
	}
}
