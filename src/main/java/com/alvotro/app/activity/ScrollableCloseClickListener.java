/*
 * Finishes ScrollableActivity when the close control is clicked, ending that screen.
 */
package com.alvotro.app.activity;

import android.view.View;

class ScrollableCloseClickListener implements android.view.View.OnClickListener {
    final ScrollableActivity activity;

    ScrollableCloseClickListener(ScrollableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
