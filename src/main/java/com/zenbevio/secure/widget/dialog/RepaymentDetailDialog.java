/*
 * Parses payRequest.repayment_plan as a JSON object, reads its repaymentPlan array and writes one
 * line per instalment into a TextView under a close button.
 */
package com.zenbevio.secure.widget.dialog;

import android.content.Context;
import android.widget.TextView;

import com.zenbevio.secure.model.PayRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the instalments of the order's repayment_plan: date and amount of each.
 */
public class RepaymentDetailDialog extends BaseDialog {

	public RepaymentDetailDialog(Context context, PayRequest payRequest) {
		super(context);
		title("还款详情");
		StringBuilder sb = new StringBuilder();
		try {
			// A missing array gives an empty list. Malformed JSON is caught below, and the dialog
			// shows whatever lines were built before the failure.
			JSONArray plan = new JSONObject(payRequest.repayment_plan).optJSONArray("repaymentPlan");
			for (int i = 0; plan != null && i < plan.length(); i++) {
				JSONObject item = plan.getJSONObject(i);
				// The first entry, with an amount of 100.00, becomes "第1期", its date, then
				// "100.00元". Missing keys print as empty.
				sb.append("第").append(i + 1).append("期  ").append(item.optString("date", "")).append("  ")
						.append(item.optString("amount", "")).append("元\n");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		TextView text = new TextView(context);
		text.setText(sb.toString());
		body.addView(text);
		addButton("关闭", null);
	}
}
