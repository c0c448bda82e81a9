/*
 * Opens RecordQianDetailActivity for the tapped row of InvestRecordFragmentAlt.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.view.View;

import com.alvotro.app.R;
import com.alvotro.app.entity.InvestmentRecord;
import com.alvotro.app.widget.zrclistview.ZrcListView;

class RecordItemClickListenerAlt implements ZrcListView.OnItemClickListener {
	RecordItemClickListenerAlt(final InvestRecordFragmentAlt fragment) {
		this.owner = fragment;
	}

	@Override
	public void onItemClick(ZrcListView parent, View view, int position, long id) {
		// The record is read from the row's view tag under tag_userinfo_ivrecord_item, and a row
		// with no such tag is ignored.
		Object object = view.getTag(R.id.tag_userinfo_ivrecord_item);
		if (object != null) {
			InvestmentRecord record = (InvestmentRecord) object;
			RecordQianDetailActivity.launch(owner.activity, record);
		}
	}

	final InvestRecordFragmentAlt owner;
}
