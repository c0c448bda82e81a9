/*
 * Adapts a list of bound BankCard objects to one TextView row each, wrapping every card in a
 * CardItem. setBankCards replaces the contents and notifies the list, and getView reuses a
 * TextView when given one.
 */
package com.zenbevio.secure.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The bound cards, one line each: "bank card type 尾号1234".
 */
public class BankCardAdapter extends BaseAdapter {

	public static class CardItem {
		public BankCard card;
	}

	private final Context context;
	private final List<CardItem> items = new ArrayList<CardItem>();

	public BankCardAdapter(Context context, PayInfo payInfo) {
		this.context = context;
	}

	/**
	 * Raw list: each element is cast to BankCard, so a non-BankCard element throws
	 * ClassCastException after items was cleared and partly refilled.
	 */
	public void setBankCards(List cards) {
		items.clear();
		for (Object o : cards) {
			CardItem item = new CardItem();
			item.card = (BankCard) o;
			items.add(item);
		}
		notifyDataSetChanged();
	}

	public CardItem getCardItem(int position) {
		return items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change whenever setBankCards reorders the cards.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A convertView that is not a TextView is ignored and a new one is built.
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		int pad = CommonUtils.dpToPx(context, 16);
		view.setPadding(pad, pad, pad, pad);
		BankCard card = items.get(position).card;
		// Builds the row from the bank name, the card type text and the last digits of the card
		// number.
		view.setText(card.bankname + " " + card.getCardTypeString() + " 尾号" + CommonUtils.getLastDigits(card.cardno));
		return view;
	}
}
