/*
 * Delivers the repayment data for one queried date. The date is fixed at construction and passed
 * to onPaymentDataLoaded with the raw response string, so each response stays tied to the date it
 * was requested for.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;
import com.alvotro.app.http.LoadingHelper;

import java.util.Date;

/**
 *查询点击日期的回调
 *
 */
class UserInfoCalendarSubscriber extends ApiSubscriber {

    /**
     * activity
     */
    final UserInfoCalendarViewActivity activity;

    /**
     * 查询的日期
     */
    private final Date date;

    /**
     * 构造方法
     * @param userInfoCalendarViewActivity UserInfoCalendarViewActivity
     * @param context 上下文
     * @param showLoading 是否显示加载
     * @param date 查询的日期
     */
    UserInfoCalendarSubscriber(UserInfoCalendarViewActivity userInfoCalendarViewActivity,
                                      Context context, boolean showLoading, Date date){
        super(context, showLoading);
        activity = userInfoCalendarViewActivity;
        // Storing the date here matters when several queries are running: a late response still
        // reports the date of its own request.
        this.date = date;
    }


    @Override
    public void _onNext(Object result) {
        deliverResult((String) result);
    }

    public void deliverResult(String result) {
        // The loading indicator is dismissed before the data is handled, even if handling then
        // fails.
        LoadingHelper.dismissLoading();
        activity.onPaymentDataLoaded(result, date);
    }
}
