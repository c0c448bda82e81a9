/*
 * Adapts Blender construction to RxJava's two-argument function. Two emitted values, cast to
 * String as user id and session id, become one Blender whose third argument is null.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.entity.Blender;

class BlenderCreator implements rx.functions.Func2 {

	final NewUserInfoCalendarViewActivity activity;

	BlenderCreator(NewUserInfoCalendarViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call(Object userId, Object sessionId) {
		return createBlender((String) userId, (String) sessionId);
	}

	public Blender createBlender(String userId, String sessionId) {
		return new Blender(userId, sessionId,null);
	}
}
