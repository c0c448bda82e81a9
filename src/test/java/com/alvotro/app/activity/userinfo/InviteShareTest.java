package com.alvotro.app.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.ImageView;

import com.alvotro.app.AppTestBase;
import com.alvotro.app.R;
import com.alvotro.app.entity.MyInvite;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class InviteShareTest extends AppTestBase {

	@Test
	public void inviteLinkSharedToWechatFromTheShareSheet() throws Exception {
		MyInvite invite = new MyInvite();
		invite.setUrl("https://m.example/register?inviter=13800000000");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserinfoShareActivity.class);
		intent.putExtra("myinvite", invite);
		UserinfoShareActivity activity = Robolectric.buildActivity(UserinfoShareActivity.class, intent).setup().get();
		// the invite link as a QR code
		assertNotNull(((ImageView) activity.findViewById(R.id.iv_qr)).getDrawable());

		activity.findViewById(R.id.userinfo_share_my_connection).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.share_dialog_wechat).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
	}
}
