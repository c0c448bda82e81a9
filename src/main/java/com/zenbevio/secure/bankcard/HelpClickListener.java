/*
 * Closes the owning activity's confirmation dialog when clicked.
 */
package com.zenbevio.secure.bankcard;

import android.view.View;

import com.zenbevio.secure.util.CommonUtils;

class HelpClickListener
        implements View.OnClickListener
{
    final BankCardListActivity owner;

    HelpClickListener(BankCardListActivity owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View view)
    {
        CommonUtils.dismissDialog(owner.confirmDialog);
    }
}
