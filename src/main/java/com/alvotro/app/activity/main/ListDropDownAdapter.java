/*
 * Adapts a list of strings for a drop-down menu, one string per row. The row at selectedIndex gets
 * the checked text colour on a gray background, and every other row gets the unchecked colour on
 * white. getView either reuses a recycled row with its tagged ViewHolder or inflates a new one,
 * then bindItem fills it.
 */
package com.alvotro.app.activity.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alvotro.app.R;

import java.util.List;

public class ListDropDownAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;
    /**
     * With its default of 0, row 0 is drawn as the selected one.
     */
    private int selectedIndex;

    public ListDropDownAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    
    static class ViewHolder {
        @Bind(R.id.title)
        TextView mText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;

    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id only stays tied to the same string while the
        // list is not reordered.
        return position;

    }


    private void bindItem(int position, ViewHolder mHolder) {
        mHolder.mText.setText(items.get(position));
        // -1 means nothing is selected, the item keeps its inflated colours
        if (selectedIndex != -1) {
            // Both branches set colour and background, because a recycled row may still carry the
            // other state.
            if (selectedIndex == position) {
                mHolder.mText.setTextColor(context.getResources().getColor(R.color.text_menu_checked_color));
                mHolder.mText.setBackgroundResource(R.color.bgs_gray);
            } else {
                mHolder.mText.setTextColor(context.getResources().getColor(R.color.text_menu_no_checked_color));
                mHolder.mText.setBackgroundResource(R.color.white);
            }
        }

    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // A non-null convertView comes from the inflate branch below, so its tag holds a
        // ViewHolder.
        if (convertView != null) {
            mHolder = (ViewHolder) convertView.getTag();
        } else {
            // A null parent means the root's layout params from the XML are not applied to the
            // row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_menu_right, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        }
        bindItem(position, mHolder);
        return convertView;
    }
}
