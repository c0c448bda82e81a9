package com.zenbevio.secure.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.task.PayRequestTask;
import com.zenbevio.secure.util.CommonUtils;

/**
 * Asks for the SMS code the pay request sent and confirms the pay with it. A paid order ends the
 * SDK's screen with the result in PayInfo; a refused one (e.g. 1001 over the limit) goes, as the
 * SDK's pay tasks send it, to the PayFailure page.
 */
public class PaySmsDialog extends BaseDialog implements View.OnClickListener {

	private final PayInfo payInfo;
	private final BankCard card;
	private final String modPasswd;
	private final String payPasswd;
	private final EditText codeEdit;

	public PaySmsDialog(Context context, PayInfo payInfo, BankCard card, String modPasswd, String payPasswd) {
		super(context);
		this.payInfo = payInfo;
		this.card = card;
		this.modPasswd = modPasswd;
		this.payPasswd = payPasswd;
		title("请输入短信验证码");
		TextView hint = new TextView(context);
		// Tells the user which phone the code went to.
		hint.setText("验证码已发送至尾号" + CommonUtils.getLastDigits(card.bind_mob) + "的手机");
		body.addView(hint);
		codeEdit = new EditText(context);
		codeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		body.addView(codeEdit);
		addButton("取消", null);
		addButton("确认支付", this);
	}

	/** Fourth argument of the pay request: "1" once card details were completed. */
	String status() {
		// The plain dialog always sends "0". PaySmsDialogPreCard overrides this.
		return "0";
	}

	@Override
	public void onClick(View v) {
		String code = codeEdit.getText().toString().trim();
		// An empty code sends nothing and leaves the dialog open.
		if (code.length() == 0) {
			return;
		}
		new PayRequestTask(getContext(), payInfo, card, "正在支付...") {
			@Override
			public void onPaySuccess(PayResult payResult) {
				// The result is stored in PayInfo before the screen ends.
				payInfo.setPayResult(payResult);
				dismiss();
				if (getOwnerActivity() != null) {
					getOwnerActivity().finish();
				}
			}

			@Override
			public void onPayFailure(PayResult payResult, String code, String msg) {
				payInfo.setPayResult(payResult);
				dismiss();
				// A refusal opens the PayFailure page with the result, code and message as extras.
				getContext().startActivity(new Intent(getContext(), BaseActivity.class)
						.putExtra("activity_proxy", "PayFailure").putExtra("PAY_RESULT_FAILURE", payResult)
						.putExtra("PAY_RESULT_RETCODE", code).putExtra("PAY_RESULT_RETMSG", payResult.getRet_msg()));
			}
		}.startTask(modPasswd, payPasswd, code, status());
	}
}
