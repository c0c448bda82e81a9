/*
 * Handles taps on rows of an AgreementListActivity list by reading the tapped row's AgreementList
 * from its view tag and passing it to the activity's openPreservation.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.view.View;

import com.alvotro.app.R;
import com.alvotro.app.entity.AgreementList;
import com.alvotro.app.widget.zrclistview.ZrcListView;

class AgreementItemClickListener implements ZrcListView.OnItemClickListener {

    final AgreementListActivity activity;

    AgreementItemClickListener(AgreementListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ZrcListView parent, View view, int position, long id) {
        // Rows with no AgreementList under R.id.TAG_ID2 are ignored, and the position and id
        // arguments are not used.
        AgreementList agreementlist = (AgreementList) view.getTag(R.id.TAG_ID2);
        if (agreementlist != null) {
            activity.openPreservation(agreementlist);
        }
    }
}
