package com.zenbevio.secure.bankcard;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.payform.PayResources.StringRes;
import com.zenbevio.secure.task.BankListQueryBase;
import com.zenbevio.secure.util.BankListUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * BankCardPayPage's card BIN query: stores the card kinds, selects the one matching the typed
 * length, else shows what the kinds share and offers the bank chooser when banks differ.
 */
class BankQueryTask extends BankListQueryBase {

	final BankCardPayPage page;

	BankQueryTask(BankCardPayPage p, Context context, PayInfo payInfo, int i) {
		super(context, payInfo, i);
		page = p;
	}

	@Override
	protected void onResponse(JSONObject response) {
		super.onResponse(response);
		// Any answer, success or failure, frees the page's bankTask slot.
		page.bankTask = null;
	}

	@Override
	public void onQueryFailed() {
		// A cancelled query fails silently; only a live one shows the toast.
		if (!isTaskCancelled()) {
			Toast.makeText(page.activity, StringRes.bankQueryFailedHint, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onBankListLoaded(List list, boolean needBindingCard, String bankNo) {
		if (isTaskCancelled()) {
			return;
		}
		// Recorded before the prefix check, so even a dropped answer counts as the last one
		// queried.
		page.lastQueryCardNo = bankNo;
		// an answer for a prefix the user has typed over is dropped
		if (!bankNo.equals(page.getCardBinPrefix()) || list == null || list.isEmpty()) {
			return;
		}
		page.bankList = list;
		page.checkCardLength = true;
		// When no kind matches the typed length, the shared fields show; the chooser appears only
		// if the kinds span banks.
		if (!page.matchBankByNo()) {
			page.refreshBankDisplay();
			if (!BankListUtils.isSameBank(list)) {
				page.bankPanel.setVisibility(View.VISIBLE);
			}
		}
	}
}
