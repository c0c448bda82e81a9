/*
 * Caches one friend row's child views, which FriendListAdapter fills on each bind.
 */
package com.alvotro.app.activity.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class FriendViewHolder {
  final FriendListAdapter adapter;

	TextView phoneView;
	
	TextView authStatusView;
	
	ImageView avatarView;
	
	TextView timeView;

  FriendViewHolder(FriendListAdapter adapter) {
    this.adapter = adapter;
  }
}
