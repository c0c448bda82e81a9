/*
 * Wires the fragment's layout into its fields and its click handling. bind looks up each required
 * view in the source by id, casts it to the declared widget type and stores it on the target. For
 * seven of those views, plus one view that has no field, it installs a listener that forwards the
 * click to target.onClicks. unbind clears the eight stored references so the target stops holding
 * the views. bind must run before the fields are used.
 */
package com.alvotro.app.activity.main;

import com.alvotro.app.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FragmentFaXian$$ViewBinder<T extends com.alvotro.app.activity.main.FragmentFaXian>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // The description string only feeds the error message: findRequiredView throws when the id is
    // absent, so every later step can rely on having a view.
    View view = (View)finder.findRequiredView(source, R.id.faxian_pig_brand, "field 'faxian_pig_brand' and method 'onClicks'");
    target.faxian_pig_brand = ((LinearLayout)finder.castView(view, R.id.faxian_pig_brand, "field 'faxian_pig_brand'"));
    // The debouncing listener ignores further clicks until the main thread re-enables them, so a
    // rapid double tap forwards only one click to onClicks.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClicks(clicked);
      }
    });
    // The single local `view` is reused for each lookup, so it must be reassigned before
    // setOnClickListener or the listener would land on the previous widget.
    view = (View)finder.findRequiredView(source, R.id.faxian_pig_sign, "field 'faxian_pig_sign' and method 'onClicks'");
    target.faxian_pig_sign = ((LinearLayout)finder.castView(view, R.id.faxian_pig_sign, "field 'faxian_pig_sign'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClicks(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.faxian_pig_new_guide, "field 'faxian_pig_new_guide' and method 'onClicks'");
    target.faxian_pig_new_guide = ((LinearLayout)finder.castView(view, R.id.faxian_pig_new_guide, "field 'faxian_pig_new_guide'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClicks(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.faxian_pig_invite, "field 'faxian_pig_invite' and method 'onClicks'");
    // Invite and mall are cast to RelativeLayout, unlike the LinearLayout rows. castView fails if
    // the widget in the layout has a different type from the cast.
    target.faxian_pig_invite = ((RelativeLayout)finder.castView(view, R.id.faxian_pig_invite, "field 'faxian_pig_invite'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClicks(clicked);
      }
    });
    // The dot gets only a field and no listener; the fragment toggles its visibility but never
    // handles taps on it.
    target.faxian_dot = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.faxian_dot, "field 'faxian_dot'"), R.id.faxian_dot, "field 'faxian_dot'"));
    view = (View)finder.findRequiredView(source, R.id.faxian_pig_help, "field 'faxian_pig_help' and method 'onClicks'");
    target.faxian_pig_help = ((LinearLayout)finder.castView(view, R.id.faxian_pig_help, "field 'faxian_pig_help'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClicks(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.faxian_pig_mall, "field 'faxian_pig_mall' and method 'onClicks'");
    target.faxian_pig_mall = ((RelativeLayout)finder.castView(view, R.id.faxian_pig_mall, "field 'faxian_pig_mall'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClicks(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.faxian_pig_cal, "field 'faxian_pig_cal' and method 'onClicks'");
    target.faxian_pig_cal = ((LinearLayout)finder.castView(view, R.id.faxian_pig_cal, "field 'faxian_pig_cal'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClicks(clicked);
      }
    });
    ((View)finder.findRequiredView(source, R.id.faxian_pig_information_disclosure, "method 'onClicks'")).setOnClickListener(new DebouncingOnClickListener()
    {
      // The information-disclosure view has no field on the target, so it is looked up only to
      // attach this listener. onClicks tells it apart by its id.
      @Override
      public void doClick(View clicked)
      {
        target.onClicks(clicked);
      }
    });
  }
  
  @Override
  public void unbind(T target)
  {
    // Only the target's references are cleared; the listeners stay attached to the views
    // themselves.
    target.faxian_pig_brand = null;
    target.faxian_pig_sign = null;
    target.faxian_pig_new_guide = null;
    target.faxian_pig_invite = null;
    target.faxian_dot = null;
    target.faxian_pig_help = null;
    target.faxian_pig_mall = null;
    target.faxian_pig_cal = null;
  }
}
