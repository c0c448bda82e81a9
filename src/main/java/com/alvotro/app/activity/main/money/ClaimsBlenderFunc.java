/*
 * Rx two-argument function that packs two strings into a new Blender whose third part is null; a
 * non-String argument fails the cast with ClassCastException.
 */
package com.alvotro.app.activity.main.money;

import com.alvotro.app.entity.Blender;

class ClaimsBlenderFunc
        implements rx.functions.Func2 {

    ClaimsBlenderFunc(NewClaimsDetalsActivity activity) {
        this.activity = activity;
    }

    public Blender createBlender(String s, String s1) {
        return new Blender(s, s1, null);
    }

    @Override
    public Object call(Object obj, Object obj1) {
        return createBlender((String) obj, (String) obj1);
    }

    final NewClaimsDetalsActivity activity;
}
