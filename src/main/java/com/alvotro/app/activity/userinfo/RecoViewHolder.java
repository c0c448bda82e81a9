/*
 * Holds the three TextViews of one record row so getView can skip view lookups.
 */
package com.alvotro.app.activity.userinfo;

import android.widget.TextView;

class RecoViewHolder {
	final GetArnoRecoAdapter adapter;
	TextView typeView;
	TextView timeView;
	TextView amountView;
	RecoViewHolder(GetArnoRecoAdapter adapter){
		this.adapter = adapter;
	}
}
