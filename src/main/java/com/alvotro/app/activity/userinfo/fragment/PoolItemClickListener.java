/*
 * Handles taps on rows of a HongLiFragment list. It reads the row's HongLi from the view tag, then
 * either shows a not-ready toast or hands the row position to the fragment.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.view.View;

import com.alvotro.app.R;
import com.alvotro.app.entity.HongLi;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ToastUtil2;
import com.alvotro.app.widget.zrclistview.ZrcListView;

class PoolItemClickListener implements ZrcListView.OnItemClickListener {

    final HongLiFragment owner;

    PoolItemClickListener(HongLiFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onItemClick(ZrcListView parent, View view, int position,
                            long id) {
        // The row's HongLi is read from the tag under R.id.item_hongli_id and is used without a
        // null check.
        HongLi t = (HongLi) view.getTag(R.id.item_hongli_id);
        // A blank isShow value shows a toast on the owner's context; any other value passes the
        // row on to onHongLiSelected.
        if (FormatUtil.isBlank(t.getIsShow())) {
            ToastUtil2.showToast(owner.context, R.drawable.bg_transparent, R.string.hongli_not_ready);
        } else {
            // The list position is passed on rather than the tagged HongLi.
            owner.onHongLiSelected(position);
        }
    }
}
