/*
 * Fetches the bank list for a card-number prefix and writes the result into the owning
 * BankCardPage. A reply is applied only if the task was not cancelled and the prefix still matches
 * the page's current prefix, so a reply for an older prefix does not override newer input.
 * Clearing page.bankQueryTask on each response lets queryBankByNo start the next query.
 */
package com.zenbevio.secure.bankcard;

import android.content.Context;
import android.widget.Toast;

import com.zenbevio.secure.payform.PayResources.StringRes;
import com.zenbevio.secure.util.BankListUtils;
import com.zenbevio.secure.util.CommonUtils;
import com.zenbevio.secure.task.BankListQueryBase;
import com.zenbevio.secure.model.PayInfo;

import java.util.List;

import org.json.JSONObject;

/**
 * 银行卡列表查询任务
 */
class BankListQueryTask extends BankListQueryBase
{
    final BankCardPage page;

    BankListQueryTask(BankCardPage page, Context context, PayInfo payInfo, int noProgress)
    {
        super(context, payInfo, noProgress);
        this.page = page;
    }

    @Override
    protected void onPostResult(Object obj)
    {
        // The result object is taken to be a JSONObject and passed to the response handler.
        onResponse((JSONObject) obj);
    }

    @Override
    protected void onResponse(JSONObject response)
    {
        super.onResponse(response);
        // The base handling runs first, and then the page reference is cleared to mark that no
        // query is in flight.
        page.bankQueryTask = null;
    }

    @Override
    public void onQueryFailed()
    {
        if(!isTaskCancelled())
        {
            // The duration value 1 equals Toast.LENGTH_LONG.
            Toast.makeText(page.activity, StringRes.bankQueryFailedHint, 1).show();
        }
    }

    @Override
    public void onBankListLoaded(List list, boolean needBindingCard, String bankNo)
    {
        if(!isTaskCancelled())
        {
            // The prefix is recorded even for a stale reply, which makes queryBankByNo skip that
            // prefix later.
            page.lastQueriedBankNo = bankNo;
            if(bankNo.equals(page.getBankNoPrefix()) && list != null)
            {
                if(1 == list.size())
                {
                    // With a single entry, the entry matching the entered card length is chosen,
                    // and the form updates at once.
                    page.bankItem = BankListUtils.findBankItemByLength(list, page.bankNoEdit.getText().toString().replace(" ", "").length());
                    if(page.bankItem != null)
                    {
                        page.updateCardView(page.bankItem.cardtype, page.bankItem.bank_para, page.bankItem.bankname, page.bankItem.idtype_list);
                        page.cardLength = page.bankItem.cardlength;
                    }
                }
                page.bankList = list;
                // A preset card number goes through onBankNoChanged for full matching, while typed
                // input only gets the partial bank line.
                if(!CommonUtils.isEmpty(page.payRequest.bank_no))
                {
                    page.onBankNoChanged();
                }
                else
                {
                    page.showFirstBank();
                }
            }
            // querying is cleared only on this non-cancelled path.
            page.querying = false;
        }
    }
}
