/*
 * Handles the reply to the income calculation. It extends ApiSubscriber, so the loading dialog and
 * error display come from there. _onNext parses returnCode and either hands the raw reply to
 * handleResult or wraps the code in an ApiException and sends it to onError.
 */
package com.alvotro.app.activity.main.money;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.api.ApiException;
import com.alvotro.app.api.ApiSubscriber;

/**
 * Income calculation reply: returnCode "0" goes to the fragment, any other code to the error path.
 */
class MoneyDetailReturnCodeSubscriber extends ApiSubscriber<String> {
	final InvestCalculatorFragment fragment;

	MoneyDetailReturnCodeSubscriber(InvestCalculatorFragment fragment, Context context, boolean showDialog) {
		super(context, showDialog);
		this.fragment = fragment;
	}

	@Override
	public void _onNext(String result) {
		String returnCode = JSON.parseObject(result).getString("returnCode");
		if (!"0".equals(returnCode)) {
			// The returnCode itself goes into the exception, so the error path receives the
			// server's code and not a generic failure.
			onError(new ApiException(returnCode));
		} else {
			fragment.handleResult(result);
		}
	}
}
