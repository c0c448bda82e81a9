/*
 * Stores one UserInfo through the UserInfoDao singleton and reads it back as the first row of
 * queryUsers, checking that its id, session id and phone came through. It then clears the store
 * and expects an empty list.
 */
package com.alvotro.app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvotro.app.AppTestBase;
import com.alvotro.app.entity.UserInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class UserInfoDaoTest extends AppTestBase {

	@Test
	public void storedUserIsReadBackUntilCleared() {
		UserInfoDao dao = UserInfoDao.getInstance(RuntimeEnvironment.getApplication());
		UserInfo user = new UserInfo();
		user.setId("42");
		user.setSessionId("s-1");
		user.setMobilePhone("13800000000");
		dao.insertUser(user);

		UserInfo stored = dao.queryUsers().get(0);
		assertEquals("42", stored.getId());
		assertEquals("s-1", stored.getSessionId());
		assertEquals("13800000000", stored.getMobilePhone());

		dao.clearUsers();
		assertTrue(dao.queryUsers().isEmpty());
	}
}
