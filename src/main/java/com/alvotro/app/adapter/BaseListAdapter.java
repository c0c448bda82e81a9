/*
 * Base list adapter that holds an item list and an activity, and fills in count, item lookup and
 * position-as-id so subclasses only supply getView. Each instance also owns a ScrollDispatcher
 * that passes scroll events on to its listeners.
 */
package com.alvotro.app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter implements AbsListView.RecyclerListener{
	
	protected List<T> items;
	protected Activity activity;
	
	protected final ScrollDispatcher scrollDispatcher = new ScrollDispatcher(this);

	/**
	 * 构造方法
	 * @param activity
	 */
	public BaseListAdapter(Activity activity) {
		this.activity = activity;
	}

	/**
	 * 设置 items,并更新数据 注：此方法会直接给items赋值 ，并不作判断
	 * 
	 * @param list
	 */
	public void setItems(List<T> list) {
		// Keeps the caller's list reference as given, so a null list or one shared with other code
		// is used as is.
		items = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so the list never asks for a view.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// The id is the position itself, so a row's id changes when rows before it are added or
		// removed.
		return position;
	}

	@Override
	public void onMovedToScrapHeap(View view) {

	}

	
}
