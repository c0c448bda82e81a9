/*
 * RxJava Func2 that merges two string results into one Blender, for use where two requests are
 * combined into a single result.
 */
package com.alvotro.app.activity.main.money;

import com.alvotro.app.entity.Blender;

class CreateBlenderFunc implements rx.functions.Func2<String, String, Blender> {
    final NewGroupMoneyDetailActivity activity;

    CreateBlenderFunc(NewGroupMoneyDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The third Blender constructor argument is always null here.
     */
    public Blender createBlender(String first, String second) {
        return new Blender(first, second, null);
    }

    @Override
    public Blender call(String first, String second) {
        return createBlender(first, second);
    }
}
