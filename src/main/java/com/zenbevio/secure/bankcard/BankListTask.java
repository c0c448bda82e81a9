/*
 * Loads a card list for the given pro_id through CardListCallbackTask and stores it in the owning
 * CardPayFragment's bankList field, replacing whatever list that field held before.
 */
package com.zenbevio.secure.bankcard;

import android.content.Context;

import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.task.CardListCallbackTask;

import java.util.List;

class BankListTask extends CardListCallbackTask {

    final CardPayFragment owner;

    BankListTask(final CardPayFragment owner, final Context context, final String pro_id,
                        final PayInfo payInfo, final String desc, final boolean needVoiceDialog) {
        super(context, pro_id, payInfo, desc, needVoiceDialog);
        this.owner = owner;
    }

    @Override
    public void onCardsLoaded(List cards) {
        owner.bankList = cards;
    }
}
