/*
 * Receives the raw record response for the list screen and passes it to the activity's
 * onRecordsLoaded, together with the reload flag fixed at construction. That flag lets the
 * activity tell a refresh from a load-more response.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

/**查询记录的回调订阅者
 *
 */
class UseInfoAnuoBiSubscriber extends ApiSubscriber {

    /**
     * 设置UseInfoAnuoBiActivity,为了获取组件
     */
    final UseInfoAnuoBiActivity activity;
    /**
     * 是否为刷新
     */
    private final boolean reload;

    /**
     * 构造方法
     * @param  UseInfoAnuoBiActivity 获取UseInfoAnuoBiActivity
     * @param context 上下文
     * @param showLoading 显示进度
     * @param reload 是否为刷新
     */
    UseInfoAnuoBiSubscriber(UseInfoAnuoBiActivity UseInfoAnuoBiActivity, Context context,
                            boolean showLoading,
                            boolean reload){
        // The base subscriber gets the context and whether to show loading.
        super(context, showLoading);
        activity = UseInfoAnuoBiActivity;
        // A separate subscriber is built for each request, so each response carries its own reload
        // value.
        this.reload = reload;
    }

    public void deliverResult(String result) {
        // _onNext casts the result to String before this call, so a non-String item throws
        // ClassCastException.
        activity.onRecordsLoaded(result, reload);
    }

    @Override
    public void _onNext(Object result) {
        deliverResult((String) result);
    }

}
