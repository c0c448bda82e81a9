/*
 * Rx Func2 that zips two String results, home first and banner second, into one Blender whose
 * third field is left null.
 */
package com.alvotro.app.activity.main;

import com.alvotro.app.entity.Blender;

class BlenderCreator implements rx.functions.Func2 {
    final MineFragment fragment;

    BlenderCreator(MineFragment fragment) {
        this.fragment = fragment;
    }

    public Blender createBlender(String home, String banner) {
        return new Blender(home, banner, null);
    }

    @Override
    public Object call(Object x, Object y) {
        return createBlender((String) x, (String) y);
    }
}
