/*
 * Zips two response strings into one Blender, with the home data as the first argument, the banner
 * data as the second, and null as the third.
 */
package com.alvotro.app.activity;

import com.alvotro.app.entity.Blender;

import rx.functions.Func2;

// 合并首页数据与广告数据
class BlenderFactory implements Func2<String,String,Blender> {
    final NewMainActivity activity;

    BlenderFactory(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Blender call(String t, String banner) {
        Blender home = new Blender(t, banner, null);
        return home;
    }
}
