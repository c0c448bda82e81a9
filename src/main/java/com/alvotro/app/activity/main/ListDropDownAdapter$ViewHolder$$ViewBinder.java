/*
 * Looks up the required view with id text in the row, casts it to TextView and stores it in the
 * holder's mText; unbind clears that reference.
 */
package com.alvotro.app.activity.main;

import com.alvotro.app.R;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ListDropDownAdapter$ViewHolder$$ViewBinder<T extends com.alvotro.app.activity.main.ListDropDownAdapter.ViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.mText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.text, "field 'mText'"), R.id.text, "field 'mText'"));
  }
  
  @Override
  public void unbind(T target)
  {
    target.mText = null;
  }
}
