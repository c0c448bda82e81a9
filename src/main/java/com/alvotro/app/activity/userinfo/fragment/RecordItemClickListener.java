/*
 * Opens RecordQianDetailActivity for the tapped row of InvestRecordFragment2.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.view.View;

import com.alvotro.app.R;
import com.alvotro.app.entity.InvestmentRecord;
import com.alvotro.app.widget.zrclistview.ZrcListView;

class RecordItemClickListener implements ZrcListView.OnItemClickListener {
	RecordItemClickListener(final InvestRecordFragment2 fragment) {
		this.owner = fragment;
	}

	@Override
	public void onItemClick(ZrcListView parent, View view, int position, long id) {
		// The record comes from the row's view tag under tag_userinfo_ivrecord_item, and a row
		// without that tag does nothing.
		Object object = view.getTag(R.id.tag_userinfo_ivrecord_item);
		if (object != null) {
			InvestmentRecord record = (InvestmentRecord) object;
			RecordQianDetailActivity.launch(owner.activity, record);
		}
	}

	final InvestRecordFragment2 owner;
}
