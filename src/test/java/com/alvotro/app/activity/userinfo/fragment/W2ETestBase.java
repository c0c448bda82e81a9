package com.alvotro.app.activity.userinfo.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.UserInfo;
import com.alvotro.server.AppServer;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Server stand-in at app.server, one logged-in user (id 10001) and a host for fragments. */
abstract class W2ETestBase {
	AppServer server;

	@Before
	public void startServer() throws Exception {
		server = AppServer.start();
		System.setProperty("app.server", server.address());
		AppServer.User user = new AppServer.User();
		user.id = "10001";
		user.username = "13800000000";
		user.sessionId = "s10001";
		server.users.put(user.username, user);
		server.sessions.put(user.sessionId, user);
		UserInfoDao dao = UserInfoDao.getInstance(RuntimeEnvironment.getApplication());
		dao.clearUsers();
		UserInfo info = new UserInfo();
		info.setId(user.id);
		info.setSessionId(user.sessionId);
		dao.insertUser(info);
	}

	@After
	public void stopServer() {
		// the DAO is a singleton that outlives the test
		UserInfoDao.getInstance(RuntimeEnvironment.getApplication()).clearUsers();
		System.clearProperty("app.server");
		server.stop();
	}

	static <T extends Fragment> T host(T fragment) {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		activity.getSupportFragmentManager().executePendingTransactions();
		return fragment;
	}

	/** runs the main looper until done is true (replies come on the io threads) */
	static void await(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 500 && !done.call(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
