package com.alvotro.app.activity.userinfo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.UserInfo;
import com.alvotro.app.utils.ToastUtil2;
import com.alvotro.server.AppServer;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** Server stand-in at app.server and one logged-in user (id 10001, 100.00 usable) in the server and the DAO. */
abstract class W2D2TestBase {
	AppServer server;
	AppServer.User user;
	UserInfo info;

	@Before
	public void startServer() throws Exception {
		server = AppServer.start();
		System.setProperty("app.server", server.address());
		user = new AppServer.User();
		user.id = "10001";
		user.username = "13800000000";
		user.sessionId = "s10001";
		user.password = "old-md5";
		user.usableSum = "100.00";
		server.users.put(user.username, user);
		server.sessions.put(user.sessionId, user);
		UserInfoDao dao = UserInfoDao.getInstance(RuntimeEnvironment.getApplication());
		dao.clearUsers();
		info = new UserInfo();
		info.setId(user.id);
		info.setSessionId(user.sessionId);
		info.setMobilePhone(user.username);
		info.setUsableSum(user.usableSum);
		dao.insertUser(info);
		// ToastUtil2 keeps one toast in a static field; a toast of an earlier test shows no new text
		java.lang.reflect.Field toast = ToastUtil2.class.getDeclaredField("toast");
		toast.setAccessible(true);
		toast.set(null, null);
	}

	@After
	public void stopServer() {
		// the DAO is a singleton that outlives the test
		UserInfoDao.getInstance(RuntimeEnvironment.getApplication()).clearUsers();
		System.clearProperty("app.server");
		server.stop();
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
