/*
 * Reads the account's push settings from a network reply and sets the activity's three switches to
 * match. CorrectResult parses the body with JsonParser and acts only when returnCode is "0". It
 * then walks returnData as PushInfo items. Each item's id picks the switch and its isReceive picks
 * the state, with "0" meaning opened. The new-message switch also shows or hides
 * account_vis_or_invis.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;
import android.view.View;

import com.alvotro.app.entity.PushInfo;
import com.alvotro.app.http.HttpResult;
import com.alvotro.app.http.NetworkTask;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.JsonParser;

import java.util.List;

class AccountPushQueryCallback extends NetworkTask {

	final AccountPushActivity activity;
	AccountPushQueryCallback(AccountPushActivity activity,Context context, String url, String methodName, boolean isLoadDialog) {
		super(context, url, methodName, isLoadDialog);
		this.activity = activity;
	}

	@Override
	public void CorrectResult(Object result) {
		HttpResult httpResult = (HttpResult) result;
		// A blank body leaves every switch as it was.
		if (!FormatUtil.isBlank(httpResult.getBody())) {
			JsonParser parser = new JsonParser(httpResult.getBody());
			try {
				String returnCode = parser.getString("returnCode");
				// 获取正确结果
				if ("0".equals(returnCode)) {
					List<Object> list = parser.getList("returnData", PushInfo.class);
					if(null != list && list.size()>0){
						for (int i = 0; i < list.size(); i++) {
							PushInfo pushInfo = (PushInfo) list.get(i);
							// Ids other than 6, 8 and 9 are skipped. If an id repeats, the later
							// item decides the switch.
							if("6".equals(pushInfo.getId())){//新消息开关
								if("0".equals(pushInfo.getIsReceive())){
									activity.push_new_three.setOpened(true);
									activity.account_vis_or_invis.setVisibility(View.VISIBLE);
								}else{
									activity.push_new_three.setOpened(false);
									activity.account_vis_or_invis.setVisibility(View.GONE);
								}
							}else if("8".equals(pushInfo.getId())){//优惠券
								if("0".equals(pushInfo.getIsReceive())){
									activity.push_coupon_one.setOpened(true);
								}else{
									activity.push_coupon_one.setOpened(false);
								}
							}else if("9".equals(pushInfo.getId())){//支付结果
								if("0".equals(pushInfo.getIsReceive())){
									activity.push_payment_two.setOpened(true);
								}else{
									activity.push_payment_two.setOpened(false);
								}
							}
						}
					}
				}
			} catch (Exception e) {
				// A parse failure is only logged, and switches set by earlier items keep their new
				// state.
				e.printStackTrace();
			}
		}
	}

	@Override
	public void doNOResult() {
	}
}
