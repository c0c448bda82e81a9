/*
 * List adapter that shows each String item in one TextView, reusing recycled rows through a
 * TextViewHolder kept in the view's tag.
 */
package com.alvotro.app.activity.main;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.adapter.BaseListAdapter;

public class TextListAdapter extends BaseListAdapter<String> {
    public TextListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String item = null;
        // With no items the row is still built but left without text.
        if (this.items.size() > 0) {
            item = this.items.get(position);
        }

        TextViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.listview_text, null);
            holder = new TextViewHolder(this);
            holder.textView = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (TextViewHolder) convertView.getTag();
        }
        if (item != null) {
            holder.textView.setText(item);
            // The item is also stored under R.id.tag_object, separate from the holder kept in the
            // untagged slot.
            convertView.setTag(R.id.tag_object, item);
        }
        return convertView;
    }
}
