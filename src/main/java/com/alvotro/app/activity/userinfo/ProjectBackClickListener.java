/*
 * Finishes ProjectHuoDongActivity on click, returning to the screen beneath it in the task.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

class ProjectBackClickListener implements View.OnClickListener{

	final ProjectHuoDongActivity activity;
	ProjectBackClickListener(ProjectHuoDongActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
