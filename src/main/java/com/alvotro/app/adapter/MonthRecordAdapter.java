package com.alvotro.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotro.app.R;

import java.util.List;

/**
 * Records grouped by month: one row per month with its time as header and one line per record
 * (title, time, amount, state). The list given to setData is kept, so callers' clear() shows at
 * the next notifyDataSetChanged.
 */
public abstract class MonthRecordAdapter<M, D> extends BaseAdapter {
	protected final Context context;
	/**
	 * Null until setData is called; getCount then returns 0.
	 */
	private List<M> months;

	public MonthRecordAdapter(Context context) {
		this.context = context;
	}

	public void setData(List<M> list) {
		// The list is kept, not copied, so later changes to it show at the next
		// notifyDataSetChanged.
		months = list;
		notifyDataSetChanged();
	}

	protected abstract String getMonth(M month);

	protected abstract List<D> getRecords(M month);

	// 一条记录: 标题, 时间, 金额, 状态
	protected abstract String[] getTexts(D record);

	@Override
	public int getCount() {
		return months == null ? 0 : months.size();
	}

	@Override
	public Object getItem(int position) {
		// months is not null-checked here, unlike in getCount.
		return months.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.money_record_item, null);
		}
		M month = months.get(position);
		((TextView) convertView.findViewById(R.id.tv_date)).setText(getMonth(month));
		LinearLayout rows = (LinearLayout) convertView.findViewById(R.id.ll_add_view);
		// The month row may be recycled, so its old record lines are removed before new ones are
		// added.
		rows.removeAllViews();
		List<D> records = getRecords(month);
		// A month whose record list is null shows only its header.
		if (records != null) {
			for (D record : records) {
				// Inflating against rows with attach=false gives the row its layout params;
				// addView attaches it below.
				View row = inflater.inflate(R.layout.money_flow_record_item, rows, false);
				// getTexts must return at least four entries, or the indexes below throw
				// ArrayIndexOutOfBoundsException.
				String[] texts = getTexts(record);
				((TextView) row.findViewById(R.id.tv_type)).setText(texts[0]);
				((TextView) row.findViewById(R.id.tv_time)).setText(texts[1]);
				((TextView) row.findViewById(R.id.tv_je)).setText(texts[2]);
				((TextView) row.findViewById(R.id.tv_ppstatus)).setText(texts[3]);
				rows.addView(row);
			}
		}
		return convertView;
	}
}
