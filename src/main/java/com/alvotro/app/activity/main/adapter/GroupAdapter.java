/*
 * Binds Group items to rows of the pool product list, reusing row views through a GroupViewHolder
 * stored as each view's tag. Each bind fills title, rate, period, remaining amount and the
 * add-rate label only when the field is not blank, so a recycled row keeps its earlier text for
 * blank fields. Row colors follow the borrow status and the remaining amount: rows with 100 or
 * more left use blue and black, others gray. The bound Group is also stored under
 * R.id.convert_view, where PoolItemClickListener reads it to open the detail screen.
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
import com.alvotro.app.entity.Group;
import com.alvotro.app.utils.DateUtil2;
import com.alvotro.app.utils.FormatUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 新团队基金列表适配器
 */
public class GroupAdapter extends BaseListAdapter<Group> {
    /**
     * Holds the remaining amount of the row being bound in the else branch of the status check. It
     * is overwritten on each such bind and read only within that same call.
     */
    private String residueInvest;

    public GroupAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // group stays null when items is empty. The view is then still created or recycled but
        // left unbound.
        Group group = null;
        if (items.size() > 0) {
            group = items.get(position);
        }
        GroupViewHolder holder;
        // A new row inflates the layout and looks up each child once. Recycled rows reuse the
        // holder from the tag, so activity_groupmoneyitem must contain every one of these ids.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.activity_groupmoneyitem, null);
            holder = new GroupViewHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.item_title);
            holder.labelView = (TextView) convertView.findViewById(R.id.preRate);
            holder.addRateView = (TextView) convertView.findViewById(R.id.addRate);
            holder.backgroundView = (TextView) convertView.findViewById(R.id.img);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.subtitle);
            holder.periodTypeView = (TextView) convertView.findViewById(R.id.month);
            holder.residueView = (TextView) convertView.findViewById(R.id.residue_invest);
            holder.annualRateView = (TextView) convertView.findViewById(R.id.rate);
            holder.closePeriodView = (TextView) convertView.findViewById(R.id.timeLimit);
            holder.poolBallTypeView = (TextView) convertView.findViewById(R.id.ljtg);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
            holder.unitView = (TextView) convertView.findViewById(R.id.unit);
            holder.iconView = (ImageView) convertView.findViewById(R.id.tag);
            holder.statusView = (TextView) convertView.findViewById(R.id.status);
            holder.detailView = (TextView) convertView.findViewById(R.id.detail);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        if (group != null) {
            // Visibility is set only at position 0. The layout is hidden when the item carries no
            // user id (PoolFragment copies the signed-in id into each group) and shown otherwise.
            // A view reused at another position keeps whatever visibility it had.
            if (position == 0) {
                if (FormatUtil.isBlank(group.getUserid())) {
                    holder.layout.setVisibility(View.GONE);
                } else {
                    holder.layout.setVisibility(View.VISIBLE);
                }
            }
            if (!FormatUtil.isBlank(group.getAnnualRate())) {
                holder.annualRateView.setText(group.getAnnualRate());
            }
            if (!FormatUtil.isBlank(group.getBorrowTitle())) {
                holder.titleView.setText(group.getBorrowTitle());
            }
            if (!FormatUtil.isBlank(group.getPeriodType())) {
                if ("".equals(group.getPeriodType())) {
                    holder.periodTypeView.setText("");
                } else {
                    holder.periodTypeView.setText("");
                }
            }
            if (!FormatUtil.isBlank(group.getClosePeriod())) {
                holder.closePeriodView.setText(group.getClosePeriod());
            }
            if (!FormatUtil.isBlank(group.getAnnualRate())) {
                holder.annualRateView.setText(group.getAnnualRate());
            }
            /**
             * 显示加息标
             */
            if (!FormatUtil.isBlank(group.getShowAddRate())) {
                holder.addRateView.setVisibility(View.VISIBLE);
                holder.addRateView.setText("" + group.getShowAddRate() + "");
            } else {
                // Hiding the label on a blank value keeps a recycled row from showing an earlier
                // item's add-rate.
                holder.addRateView.setVisibility(View.GONE);
            }
            if (!FormatUtil.isBlank(group.getResidueInvest())) {
                // throws if the remaining amount is not a number
                Double.parseDouble(FormatUtil.removeCommas(group.getResidueInvest()));
                // The view shows the server's string unchanged; the parsed number is not used for
                // display.
                holder.residueView.setText(group.getResidueInvest() + "");
            }
            // This unbraced if governs the whole status if/else below. With a blank status none of
            // the color rules run, and a recycled row keeps its previous colors.
            if (!FormatUtil.isBlank(group.getBorrowStatus()))
                if ("".equals(group.getBorrowStatus()) || "".equals(group.getBorrowStatus())) {
                    // In this branch every text, the background and the add-rate icon turn gray
                    // regardless of the remaining amount.
                    holder.statusView.setTextColor(activity.getResources().getColor(R.color.main_back_gray));
                    holder.closePeriodView.setTextColor(activity.getResources().getColor(R.color.main_back_gray));
                    holder.periodTypeView.setTextColor(activity.getResources().getColor(R.color.main_back_gray));
                    holder.residueView.setTextColor(activity.getResources().getColor(R.color.main_back_gray));
                    holder.unitView.setTextColor(activity.getResources().getColor(R.color.main_back_gray));
                    holder.annualRateView.setTextColor(activity.getResources().getColor(R.color.main_back_gray));
                    holder.titleView.setTextColor(activity.getResources().getColor(R.color.main_back_gray));
                    holder.labelView.setTextColor(activity.getResources().getColor(R.color.main_back_gray));
                    holder.backgroundView.setBackgroundResource(R.drawable.tz_gray_bg);
                    if (!FormatUtil.isBlank(group.getShowAddRate())) {
                        holder.iconView.setVisibility(View.VISIBLE);
                        holder.iconView.setImageResource(R.drawable.addrate_gray_icon);
                        holder.addRateView.setTextColor(activity.getResources().getColor(R.color.main_back_gray));
                    } else {
                        holder.iconView.setVisibility(View.GONE);
                    }
                } else {
                    // In this branch the color depends on the remaining amount, and the amount
                    // text is set again just as in the block above.
                    residueInvest = group.getResidueInvest();
                    if (!FormatUtil.isBlank(group.getResidueInvest())) {
                        holder.residueView.setText(group.getResidueInvest() + "");
                    }
                    // A remaining amount of 100 or more gives blue rate text, black detail text
                    // and the blue background. For example, "250" turns blue while "99.99" stays
                    // gray. A blank amount skips parsing and falls to gray.
                    if (!FormatUtil.isBlank(residueInvest) && Double.parseDouble(FormatUtil.removeCommas(residueInvest)) >= 100) {
                        holder.labelView.setTextColor(activity.getResources().getColor(R.color.money_rate_blue));
                        holder.unitView.setTextColor(activity.getResources().getColor(R.color.money_rate_blue));
                        holder.annualRateView.setTextColor(activity.getResources().getColor(R.color.money_rate_blue));
                        holder.residueView.setTextColor(activity.getResources().getColor(R.color.black));
                        holder.closePeriodView.setTextColor(activity.getResources().getColor(R.color.black));
                        holder.periodTypeView.setTextColor(activity.getResources().getColor(R.color.black));
                        holder.titleView.setTextColor(activity.getResources().getColor(R.color.black));
                        holder.backgroundView.setBackgroundResource(R.drawable.tz_blue_bg);
                        // The add-rate icon takes the same color as the row and is hidden when
                        // there is no add-rate value.
                        if (!FormatUtil.isBlank(group.getShowAddRate())) {
                            holder.iconView.setVisibility(View.VISIBLE);
                            holder.iconView.setImageResource(R.drawable.addrate_blue_icon);
                            holder.addRateView.setTextColor(activity.getResources().getColor(R.color.money_rate_blue));
                        } else {
                            holder.iconView.setVisibility(View.GONE);
                        }
                    } else {//灰色背景和字体
                        holder.statusView.setTextColor(activity.getResources().getColor(R.color.main_back_gray));
                        holder.closePeriodView.setTextColor(activity.getResources().getColor(R.color.main_back_gray));
                        holder.periodTypeView.setTextColor(activity.getResources().getColor(R.color.main_back_gray));
                        holder.residueView.setTextColor(activity.getResources().getColor(R.color.main_back_gray));
                        holder.unitView.setTextColor(activity.getResources().getColor(R.color.main_back_gray));
                        holder.annualRateView.setTextColor(activity.getResources().getColor(R.color.main_back_gray));
                        holder.titleView.setTextColor(activity.getResources().getColor(R.color.main_back_gray));
                        holder.labelView.setTextColor(activity.getResources().getColor(R.color.main_back_gray));
                        holder.backgroundView.setBackgroundResource(R.drawable.tz_gray_bg);
                        if (!FormatUtil.isBlank(group.getShowAddRate())) {
                            holder.iconView.setVisibility(View.VISIBLE);
                            holder.iconView.setImageResource(R.drawable.addrate_gray_icon);
                            holder.addRateView.setTextColor(activity.getResources().getColor(R.color.main_back_gray));
                        } else {
                            holder.iconView.setVisibility(View.GONE);
                        }
                    }
                }

            // the window's dates are blank: they parse to null, and then there is no window
            Date start = DateUtil2.parseDateTime(""), end = DateUtil2.parseDateTime("");
            if (start != null && end != null) {
                Calendar config1 = Calendar.getInstance();
                config1.setTime(start);
                Calendar config2 = Calendar.getInstance();
                config2.setTime(end);
                Date nowDate = new Date();
                // Both comparisons are strict, so a time exactly equal to either bound counts as
                // outside the window.
                if (nowDate.getTime() > config1.getTimeInMillis() && nowDate.getTime() < config2.getTimeInMillis()) {
                    if ("".equals(group.getBorrowTitle())) {
                        holder.iconView.setVisibility(View.VISIBLE);
                        holder.iconView.setBackgroundResource(R.drawable.withoutpre);
                    }
                }
            }
            if ("".equals(group.getPoolBallType())) {
                holder.poolBallTypeView.setText("");
            } else {
                holder.poolBallTypeView.setText("");
            }
            // These four labels are cleared on every bind, replacing any text from the layout or
            // from a previous item.
            holder.subtitleView.setText("");
            holder.statusView.setText("");
            holder.detailView.setText("");
            holder.backgroundView.setText("");
            // Stored under a key rather than with setTag(Object), so the holder tag used for view
            // reuse stays intact.
            convertView.setTag(R.id.convert_view, group);
        }
        return convertView;
    }
}
