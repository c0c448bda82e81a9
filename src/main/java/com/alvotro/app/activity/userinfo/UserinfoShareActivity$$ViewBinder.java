/*
 * Connects UserinfoShareActivity's five view fields to their layout views: bind looks up each id
 * in source through the finder and casts it into the matching field, and for the two share buttons
 * also attaches click listeners built from this binder and the target. unbind nulls the same five
 * fields so the activity stops holding the views. ButterKnife.bind in onCreate and
 * ButterKnife.unbind in onDestroy run these two methods.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.alvotro.app.R;

public class UserinfoShareActivity$$ViewBinder<T extends UserinfoShareActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing, so every one of
    // these views must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'");
    target.imageView1 = finder.castView(view, R.id.imageView1, "field 'imageView1'");
    view = finder.findRequiredView(source, R.id.iv_qr, "field 'iv_qr'");
    target.iv_qr = finder.castView(view, R.id.iv_qr, "field 'iv_qr'");
    view = finder.findRequiredView(source, R.id.rl_qr, "field 'rl_qr'");
    target.rl_qr = finder.castView(view, R.id.rl_qr, "field 'rl_qr'");
    // The description names the method click as well, because this view also carries a click
    // binding.
    view = finder.findRequiredView(source, R.id.userinfo_share_my_connection, "field 'userinfo_share_my_connection' and method 'click'");
    target.userinfo_share_my_connection = finder.castView(view, R.id.userinfo_share_my_connection, "field 'userinfo_share_my_connection'");
    view.setOnClickListener(
      new ShareChannelClickListener(this, target));
    view = finder.findRequiredView(source, R.id.userinfo_share_my_poster, "field 'userinfo_share_my_poster' and method 'click'");
    target.userinfo_share_my_poster = finder.castView(view, R.id.userinfo_share_my_poster, "field 'userinfo_share_my_poster'");
    view.setOnClickListener(
      new ShareActionClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.imageView1 = null;
    target.iv_qr = null;
    target.rl_qr = null;
    target.userinfo_share_my_connection = null;
    target.userinfo_share_my_poster = null;
  }
}
