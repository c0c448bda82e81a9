/*
 * Binds NewBorrowList items to rows of borrow_list_item through a cached holder, picking texts,
 * colours and badge icons from the item's fields. The bind runs in a fixed order. Header
 * visibility comes first, then the deadline, type, title, rate and repayment texts. A status
 * branch follows, which sets one of two colour schemes and stores the badge backgrounds in the
 * defaultBgRes and interestBgRes fields. The special, interest and tender-time checks then read
 * those fields to choose the icon. Each later check can override the icon set by an earlier one.
 */
package com.alvotro.app.activity.main.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.adapter.BaseListAdapter;
import com.alvotro.app.entity.NewBorrowList;
import com.alvotro.app.utils.DateUtil2;
import com.alvotro.app.utils.FormatUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Calendar;

public class BorrowListAdapter extends BaseListAdapter<NewBorrowList> {

    /**
     * Shared across rows and set only by the status branches. A row whose status matches none of
     * them reuses the backgrounds left by the row bound before it.
     */
    private int defaultBgRes;
    private int interestBgRes;

    public BorrowListAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        // With an empty item list, borrow stays null and the inflated or recycled view is returned
        // with nothing bound.
        NewBorrowList borrow = null;
        if (items.size() > 0) {
            borrow = items.get(i);
        }
        BorrowItemHolder holder;
        // A new row is inflated and its views are cached in a holder set as the tag. Recycled rows
        // read the holder back instead of searching for views again.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.borrow_list_item, null);
            holder = new BorrowItemHolder(this);
            holder.titleText = (TextView) view.findViewById(R.id.item_title);
            holder.tenderTimeText = (TextView) view.findViewById(R.id.tendertime);
            holder.typeText = (TextView) view.findViewById(R.id.item_type);
            holder.investPercentText = (TextView) view.findViewById(R.id.value_invest_percent1);
            holder.dayUnitText = (TextView) view.findViewById(R.id.day2);
            holder.amountText = (TextView) view.findViewById(R.id.amout1);
            holder.rateText = (TextView) view.findViewById(R.id.value_rate);
            holder.deadlineText = (TextView) view.findViewById(R.id.day1);
            holder.repayTypeText = (TextView) view.findViewById(R.id.repay_type);
            holder.headLayout = (LinearLayout) view.findViewById(R.id.listview_head);
            holder.specialText = (TextView) view.findViewById(R.id.txt_special);
            holder.investTypeText = (TextView) view.findViewById(R.id.txt_investType);
            holder.iconView = (ImageView) view.findViewById(R.id.item_icon);
            holder.amountLabel = (TextView) view.findViewById(R.id.amout);
            view.setTag(holder);
        } else {
            holder = (BorrowItemHolder) view.getTag();
        }
        if (borrow != null) {
            try {
                // Only the first row can hide its head layout, and only when the item carries no
                // user id; every other row always shows it.
                if (i == 0) {
                    if (FormatUtil.isBlank(borrow.getUserId())) {
                        holder.headLayout.setVisibility(View.GONE);
                    } else {
                        holder.headLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.headLayout.setVisibility(View.VISIBLE);
                }

                // The deadline text is only set when the day flag matches one of these values.
                // Otherwise the recycled row keeps the texts from its earlier item.
                if (!FormatUtil.isBlank(borrow.getIsDayThe())) {
                    if ("".equals(borrow.getIsDayThe())) {
                        holder.deadlineText.setText(borrow.getDeadline());
                        holder.dayUnitText.setText("");
                    } else if ("".equals(borrow.getIsDayThe())) {
                        holder.deadlineText.setText(borrow.getDeadline());
                        holder.dayUnitText.setText("");
                    }
                }

                // The type label is made visible before the checks, so each row starts visible and
                // is hidden only when a non-blank business type matches no branch.
                holder.typeText.setVisibility(View.VISIBLE);
                if (!FormatUtil.isBlank(borrow.getBusinessType())) {
                    if ("".equals(borrow.getBusinessType())) {
                        holder.typeText.setText("");
                    } else if ("".equals(borrow.getBusinessType())) {
                        holder.typeText.setText("");
                    } else if ("".equals(borrow.getBusinessType())) {
                        holder.typeText.setText("");
                    } else if ("".equals(borrow.getBusinessType())) {
                        holder.typeText.setText("");
                    } else if ("".equals(borrow.getBusinessType())) {
                        holder.typeText.setText("");
                    } else {
                        holder.typeText.setVisibility(View.GONE);
                    }
                }
                if (!FormatUtil.isBlank(borrow.getBorrowTitle())) {
                    // The title is URL-decoded with the given charset name. An
                    // UnsupportedEncodingException jumps to the catch below and skips the rest of
                    // the bind for this row.
                    holder.titleText.setText(URLDecoder.decode(borrow.getBorrowTitle(), ""));
                }
                if (!FormatUtil.isBlank(borrow.getAnnualRate())) {
                    holder.rateText.setText(borrow.getAnnualRate());
                }
                // Runs after the business-type checks, so a match here overwrites the type text
                // set above.
                if ("".equals(borrow.getProductType())) {
                    holder.typeText.setText("");
                } else if ("".equals(borrow.getBorrowWay())) {
                    holder.typeText.setText("");
                }
                if (!FormatUtil.isBlank(borrow.getPaymentMode())) {
                    if ("".equals(borrow.getPaymentMode())) {
                        holder.repayTypeText.setText("");
                    } else if ("".equals(borrow.getPaymentMode())) {
                        holder.repayTypeText.setText("");
                    } else if ("".equals(borrow.getPaymentMode())) {
                        holder.repayTypeText.setText("");
                    } else if ("".equals(borrow.getPaymentMode())) {
                        holder.repayTypeText.setText("");
                    } else if ("".equals(borrow.getPaymentMode())) {
                        holder.repayTypeText.setText("");
                    }
                }
                // The first two branches use the amber and grey scheme with the invest count as
                // the amount. The others show a tender-time text and use applyDefaultStyle. Every
                // branch also sets the badge backgrounds used further down.
                if (!FormatUtil.isBlank(borrow.getBorrowStatus())) {

                    if ("".equals(borrow.getBorrowStatus())) {
                        holder.tenderTimeText.setVisibility(View.VISIBLE);
                        holder.tenderTimeText.setText(borrow.getTenderTime() + "");
                        holder.tenderTimeText.setTextColor(activity.getResources().getColor(R.color.material_color_amber_900));
                        holder.investPercentText.setText("");
                        holder.amountText.setText(borrow.getInvestNum());
                        holder.investTypeText.setTextColor(activity.getResources().getColor(R.color.material_color_amber_900));
                        holder.rateText.setTextColor(activity.getResources().getColor(R.color.material_color_amber_900));
                        holder.amountText.setTextColor(activity.getResources().getColor(R.color.material_color_grey_700));
                        holder.typeText.setBackgroundResource(R.drawable.bg_et_amber);
                        holder.deadlineText.setTextColor(activity.getResources().getColor(R.color.material_color_grey_700));
                        holder.dayUnitText.setTextColor(activity.getResources().getColor(R.color.material_color_grey_700));
                        // Amounts longer than five characters get 13sp text; for example, a
                        // six-character value such as "123456" is shrunk.
                        if (borrow.getInvestNum().length() > 5) {
                            holder.amountText.setTextSize(13);
                        }
                        holder.titleText.setTextColor(activity.getResources().getColor(R.color.material_color_grey_700));
                        holder.specialText.setTextColor(activity.getResources().getColor(R.color.material_color_amber_900));
                        defaultBgRes = R.drawable.item_auto_bg;
                        interestBgRes = R.drawable.item_earnest_auto_bg;
                    } else if ("".equals(borrow.getBorrowStatus())) {
                        holder.tenderTimeText.setVisibility(View.GONE);
                        holder.amountText.setText(borrow.getInvestNum());
                        holder.amountLabel.setTextColor(activity.getResources().getColor(R.color.material_color_grey_700));
                        holder.deadlineText.setTextColor(activity.getResources().getColor(R.color.material_color_grey_700));
                        holder.dayUnitText.setTextColor(activity.getResources().getColor(R.color.material_color_grey_700));
                        holder.amountText.setTextColor(activity.getResources().getColor(R.color.material_color_grey_700));
                        holder.investTypeText.setTextColor(activity.getResources().getColor(R.color.material_color_amber_900));
                        holder.rateText.setTextColor(activity.getResources().getColor(R.color.material_color_amber_900));
                        holder.specialText.setTextColor(activity.getResources().getColor(R.color.material_color_amber_900));
                        holder.titleText.setTextColor(activity.getResources().getColor(R.color.material_color_grey_700));
                        holder.typeText.setBackgroundResource(R.drawable.bg_et_amber);
                        holder.investPercentText.setText("");
                        if (borrow.getInvestNum().length() > 5) {
                            holder.amountText.setTextSize(13);
                        }
                        defaultBgRes = R.drawable.item_auto_bg;
                        interestBgRes = R.drawable.item_earnest_auto_bg;
                    } else if ("".equals(borrow.getBorrowStatus())) {
                        holder.tenderTimeText.setVisibility(View.VISIBLE);
                        holder.tenderTimeText.setText("");
                        applyDefaultStyle(holder, borrow);
                    } else if ("".equals(borrow.getBorrowStatus())) {
                        holder.tenderTimeText.setVisibility(View.VISIBLE);
                        holder.tenderTimeText.setText("");
                        applyDefaultStyle(holder, borrow);
                    } else if ("".equals(borrow.getBorrowStatus())) {
                        holder.tenderTimeText.setVisibility(View.VISIBLE);
                        holder.tenderTimeText.setText("");
                        applyDefaultStyle(holder, borrow);
                    } else if ("".equals(borrow.getBorrowStatus())) {
                        holder.tenderTimeText.setVisibility(View.VISIBLE);
                        holder.tenderTimeText.setText("");
                        applyDefaultStyle(holder, borrow);
                    }
                }
                // Both badge views are hidden first so that a recycled row does not keep the badge
                // of its earlier item.
                holder.iconView.setVisibility(View.GONE);
                holder.specialText.setVisibility(View.GONE);
                if (!FormatUtil.isBlank(borrow.getSpecial())) {
                    if ("".equals(borrow.getSpecial())) {
                        holder.iconView.setVisibility(View.VISIBLE);
                        holder.iconView.setBackgroundResource(defaultBgRes);
                    }
                }
                // Checked after the special flag, so a positive interest replaces the special icon
                // with the interest background, and a zero or negative one hides both views. A
                // value that is not a number throws NumberFormatException, which this catch does
                // not handle.
                if (!FormatUtil.isBlank(borrow.getInterest())) {
                    if (Double.parseDouble(borrow.getInterest()) > 0) {
                        holder.iconView.setVisibility(View.VISIBLE);
                        holder.specialText.setVisibility(View.VISIBLE);
                        holder.specialText.setText("" + borrow.getInterest() + "");
                        holder.iconView.setBackgroundResource(interestBgRes);
                    } else {
                        holder.iconView.setVisibility(View.GONE);
                        holder.specialText.setVisibility(View.GONE);
                    }
                }
                if (!FormatUtil.isBlank(borrow.getTenderTime())) {
                    // Builds the tender time by putting the current calendar year in front of the
                    // item's time text, then parses the result.
                    Calendar tenderTime = Calendar.getInstance();
                    String time = borrow.getTenderTime().replace("", "");
                    tenderTime.setTime(DateUtil2.parseDateTime(tenderTime.get(Calendar.YEAR) + "" + time.replace("", "")));

                    Calendar rangeStart = Calendar.getInstance();
                    rangeStart.setTime(DateUtil2.parseDateTime(""));

                    Calendar rangeEnd = Calendar.getInstance();
                    rangeEnd.setTime(DateUtil2.parseDateTime(""));

                    // The bounds are inclusive, so a tender time equal to either end still counts
                    // as in range and can show the plane icon, replacing any badge set above.
                    if (rangeStart.getTimeInMillis() <= tenderTime.getTimeInMillis() &&
                            tenderTime.getTimeInMillis() <= rangeEnd.getTimeInMillis()) {
                        if (!"".equals(borrow.getBorrowWay()) || !"".equals(borrow.getProductType())) {
                            holder.iconView.setVisibility(View.VISIBLE);
                            holder.iconView.setBackgroundResource(R.drawable.item_xz_plane);
                        }
                    }
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The item is stored on the row view under item_data, so code that holds only the view
            // can read the item back.
            view.setTag(R.id.item_data, borrow);
        }
        return view;
    }

    /**
     * Applies the white scheme used by the later status branches. It shows the borrow amount
     * rather than the invest count, and sets item_bg and item_earnest_bg as the badge backgrounds
     * for the checks that follow in getView.
     */
    private void applyDefaultStyle(BorrowItemHolder holder, NewBorrowList borrow) {
        holder.investPercentText.setText("");
        holder.amountText.setText(borrow.getBorrowAmt() + "");
        holder.amountLabel.setTextColor(activity.getResources().getColor(R.color.material_color_white));
        holder.deadlineText.setTextColor(activity.getResources().getColor(R.color.material_color_white));
        holder.dayUnitText.setTextColor(activity.getResources().getColor(R.color.material_color_white));
        holder.amountText.setTextColor(activity.getResources().getColor(R.color.material_color_white));
        holder.investTypeText.setTextColor(activity.getResources().getColor(R.color.material_color_white));
        holder.rateText.setTextColor(activity.getResources().getColor(R.color.material_color_white));
        holder.titleText.setTextColor(activity.getResources().getColor(R.color.material_color_white));
        holder.tenderTimeText.setTextColor(activity.getResources().getColor(R.color.material_color_white));
        holder.typeText.setBackgroundResource(R.drawable.bg_et);
        holder.specialText.setTextColor(activity.getResources().getColor(R.color.material_color_white));
        defaultBgRes = R.drawable.item_bg;
        interestBgRes = R.drawable.item_earnest_bg;
    }
}
