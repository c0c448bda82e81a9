/*
 * Joins two string results from an RxJava combining step into one Blender object. The third
 * Blender constructor argument is always null.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.entity.Blender;

/**
 * Blender合并器
 *
 */
class UserInfoBlenderCombiner implements rx.functions.Func2 {

    /**
     * UserInfoActivity
     */
    final UserInfoActivity activity;

    /**
     * 构造方法
     * @param userInfoActivity
     */
    UserInfoBlenderCombiner(UserInfoActivity userInfoActivity){
        activity = userInfoActivity;
    }


    @Override
    public Object call(Object s, Object s2) {
        // Both items are cast to String, so a non-String value throws ClassCastException.
        return createBlender((String) s, (String) s2);
    }

    public Blender createBlender(String s, String s2){
        // The argument order matters: s and s2 go into the first and second Blender slots in that
        // order.
        return new Blender(s,s2,null);
    }
}
