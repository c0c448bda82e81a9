package com.alvotro.app.activity.userinfo;

/**
 * Only stores a reference to a MainLunBoTuDetailActivity and has no other behavior.
 */
public class MainLunBoTuHolder {
  final MainLunBoTuDetailActivity activity;

  public MainLunBoTuHolder(MainLunBoTuDetailActivity activity) {
    this.activity = activity;
  }
}
