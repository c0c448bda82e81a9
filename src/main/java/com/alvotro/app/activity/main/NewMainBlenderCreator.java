/*
 * Rx Func2 that joins the home and banner String results, in that order, into one Blender, leaving
 * its third value null.
 */
package com.alvotro.app.activity.main;

import com.alvotro.app.entity.Blender;

class NewMainBlenderCreator implements rx.functions.Func2 {
    final NewFragmentMain fragment;

    NewMainBlenderCreator(NewFragmentMain fragment) {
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
