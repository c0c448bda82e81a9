/*
 * Combines two String results into one Blender as an RxJava Func2: the first argument is kept as
 * hkData and the second as repaySummary, while the third Blender field is always null.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.entity.Blender;

import rx.functions.Func2;

class UserInfoCalendarBlenderCreator implements Func2<String, String, Blender> {

    final UserInfoCalendarViewActivity activity;

    UserInfoCalendarBlenderCreator(UserInfoCalendarViewActivity activity) {
        this.activity = activity;
    }

    public Blender createBlender(String hkData, String repaySummary) {
        return new Blender(hkData, repaySummary, null);
    }

    @Override
    public Blender call(String hkData, String repaySummary) {
        return createBlender(hkData, repaySummary);
    }

}
