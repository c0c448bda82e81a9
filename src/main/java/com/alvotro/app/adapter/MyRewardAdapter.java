/*
 * Binds reward coupons to rows whose look depends on use status and type. Status 1 shows an active
 * coupon in a colour per type (rate boost, bonus, cash) and restores the layout's starting
 * colours, status image and badge visibility. Statuses 2 and 3 show it as used and 0 as expired,
 * both in gray with the badge made invisible and a status image shown. The starting look is
 * captured once from the first inflated row into adapter fields and reused for all later rows,
 * because a recycled row carries over whatever an earlier status set.
 */
package com.alvotro.app.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.entity.MyReward;
import com.alvotro.app.utils.FormatUtil;

public class MyRewardAdapter extends BaseListAdapter<MyReward>{
	
	// Colours, status drawable and visibilities the row layout starts with.
	private ColorStateList defaultRuleColors;
	private ColorStateList defaultRule2Colors;
	private ColorStateList defaultRemarkColors;
	/**
	 * Held as a ConstantState so each used row gets its own Drawable from newDrawable rather than
	 * sharing one instance.
	 */
	private Drawable.ConstantState defaultStatusImage;
	private int defaultStatusVisibility;
	private int defaultBadgeVisibility;
	
	public MyRewardAdapter(Activity activity) {
		super(activity);
	}

	/**
	 * Takes a resolved colour value (callers pass getColor results) and applies it to the main
	 * value, type label, tag text and cash hint.
	 */
	private void setTextColors(RewardHolder holder, int id){
		holder.mainValue.setTextColor(id);
		holder.typeLabel.setTextColor(id);
		holder.lagText.setTextColor(id);
		holder.cashTag.setTextColor(id);
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RewardHolder holder;
		MyReward myReward = null;
		// An empty list leaves myReward null and the row is returned unbound.
		if(items.size()>0){
			myReward = items.get(position);
		}
		
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.my_reward_item, null);
			holder = new RewardHolder(this);
			// 主要内容
			holder.mainValue = (TextView)convertView.findViewById(R.id.famount);
			
			// 标签或状态文字
			holder.lagText = (TextView)convertView.findViewById(R.id.ftypes);
			
			// 类型：加息券，红利，现金券
			holder.typeLabel = (TextView)convertView.findViewById(R.id.fdesc);
			
			// 状态：失效，已过期...
			holder.statusImage = (ImageView)convertView.findViewById(R.id.my_reward_item_rewardstatus_image);
			
			// 提示文字，加息券时隐藏，现金券时显示
			holder.cashTag = (TextView)convertView.findViewById(R.id.fhint);
			
			// 有这个布局标示显示正常的信息
			holder.badgeLayout = (RelativeLayout)convertView.findViewById(R.id.my_reward_item_reward_badge);
			
			// 备注
			holder.remarkText = (TextView)convertView.findViewById(R.id.uninvest);
			
			// 规则2
			holder.rule2Text = (TextView)convertView.findViewById(R.id.rule);
			
			// 正常使用规则1
			holder.ruleText = (TextView)convertView.findViewById(R.id.hint);
			
			// 有效期
			holder.endTimeText = (TextView)convertView.findViewById(R.id.my_reward_item_metorallview_text);
			
			// 备注显示布局
			holder.remarkLayout = (LinearLayout)convertView.findViewById(R.id.my_reward_item_remark_layout);
			holder.remarkIcon = (ImageView)convertView.findViewById(R.id.my_reward_item_rmark_image_backgroup);
			
			// One field serves as the flag: defaults come only from the first inflated row, before
			// any binding has changed it, so every later row is reset to those same values.
			if(defaultRemarkColors == null){
				defaultRuleColors = holder.ruleText.getTextColors();
				defaultRule2Colors = holder.rule2Text.getTextColors();
				defaultRemarkColors = holder.remarkText.getTextColors();
				Drawable statusDrawable = holder.statusImage.getDrawable();
				// A layout with no image leaves the default null, and used rows then get no
				// drawable.
				defaultStatusImage = statusDrawable == null ? null : statusDrawable.getConstantState();
				defaultStatusVisibility = holder.statusImage.getVisibility();
				defaultBadgeVisibility = holder.badgeLayout.getVisibility();
			}
			
			convertView.setTag(holder);
		} else {
			holder = (RewardHolder) convertView.getTag();
		}
		if(myReward!=null){
			// The end time is set before the status check, so it shows even when the status is
			// blank.
			holder.endTimeText.setText(myReward.getEndtime());
			// A blank status, or one other than 0 to 3, changes nothing past the end time and
			// leaves the rest as the recycled view last had it.
			if(!FormatUtil.isBlank(myReward.getUsestatus())){
				/**
				 * 状态: 1-正常使用 2、3-已使用 0-已过期
				 * 类型: 1-加息券,2-红利,3-现金券
				 */
				if("1".equals(myReward.getUsestatus())){
					// Each type sets its own value text, label and colour; a type other than 1, 2
					// or 3 skips these but still gets the shared resets after the type branch.
					if("1".equals(myReward.getType())){
						//加息券
						holder.mainValue.setText(myReward.getMain()+"%");
						holder.typeLabel.setText("加息券");
						// Rate-boost rows hide the cash hint and the cash type shows it; the bonus
						// type and the used and expired states leave its visibility as it was.
						holder.cashTag.setVisibility(View.GONE);
						if(!FormatUtil.isBlank(myReward.getRemark())){
							//公告
							holder.remarkText.setText(myReward.getRemark());
							holder.remarkText.setVisibility(View.VISIBLE);
							holder.remarkLayout.setVisibility(View.VISIBLE);
							holder.remarkIcon.setVisibility(View.VISIBLE);
						}else {
							holder.remarkText.setVisibility(View.GONE);
							holder.remarkLayout.setVisibility(View.GONE);
							holder.remarkIcon.setVisibility(View.GONE);
						}
						holder.lagText.setText(myReward.getLag());
						setTextColors(holder,activity.getResources().getColor((R.color.myrewardaddrate)));
						// Rate boosts show rule2 in the rule text view, while rule2Text itself is
						// given a fixed string after the type branch.
						if(!FormatUtil.isBlank(myReward.getRule2())){
							holder.ruleText.setText(myReward.getRule2());
						}
					}else if("2".equals(myReward.getType())){
						//红利
						holder.mainValue.setText(myReward.getMain());
						holder.typeLabel.setText("红利");
						
						if(!FormatUtil.isBlank(myReward.getRemark())){
							//公告
							holder.remarkText.setText(myReward.getRemark());
							holder.remarkText.setVisibility(View.VISIBLE);
							holder.remarkLayout.setVisibility(View.VISIBLE);
							holder.remarkIcon.setVisibility(View.VISIBLE);
						}else{
							holder.remarkLayout.setVisibility(View.GONE);
							holder.remarkText.setVisibility(View.GONE);
							holder.remarkIcon.setVisibility(View.GONE);
						}
						setTextColors(holder, activity.getResources().getColor(R.color.myrewardpig));
						holder.lagText.setText(myReward.getLag());
						// Only whether the rule is blank matters here; the text shown is a fixed
						// string resource, not the rule itself.
						if(!FormatUtil.isBlank(myReward.getRule())){
							holder.ruleText.setText(activity.getResources().getString(R.string.rewardrule));
						}
					}else if ("3".equals(myReward.getType())) {
						//现金券
						holder.cashTag.setVisibility(View.VISIBLE);
						holder.lagText.setText(myReward.getLag());
						
						holder.typeLabel.setText("现金券");
						
						holder.mainValue.setText(myReward.getMain());
						setTextColors(holder, activity.getResources().getColor(R.color.myrewardcash));
						
						if(!FormatUtil.isBlank(myReward.getRemark())){
							//公告
							holder.remarkText.setText(myReward.getRemark());
							holder.remarkText.setVisibility(View.VISIBLE);
							holder.remarkLayout.setVisibility(View.VISIBLE);
							holder.remarkIcon.setVisibility(View.VISIBLE);
						}else{
							holder.remarkText.setVisibility(View.GONE);
							holder.remarkLayout.setVisibility(View.GONE);
							holder.remarkIcon.setVisibility(View.GONE);
						}
						
						if(!FormatUtil.isBlank(myReward.getRule())){
							holder.ruleText.setText(myReward.getRule());
						}
					}
					// Resets that undo the used and expired looks: the status image and badge go
					// back to their captured visibility, and the rule, rule2 and remark texts to
					// their captured colours. The status drawable is not reset, so its visibility
					// alone hides it.
					holder.rule2Text.setText(activity.getResources().getString(R.string.rewardrule2));
					holder.statusImage.setVisibility(defaultStatusVisibility);
					holder.badgeLayout.setVisibility(defaultBadgeVisibility);
					holder.ruleText.setTextColor(defaultRuleColors);
					holder.rule2Text.setTextColor(defaultRule2Colors);
					holder.remarkText.setTextColor(defaultRemarkColors);
					if(!FormatUtil.isBlank(myReward.getEndtime()))
						holder.endTimeText.setText(myReward.getEndtime());
				}else if("2".equals(myReward.getUsestatus())||"3".equals(myReward.getUsestatus())){
					//2、3-已使用
					if("1".equals(myReward.getType())){
						//加息券
						holder.mainValue.setText(myReward.getMain()+"%");
						holder.typeLabel.setText("加息券");
					}else if("2".equals(myReward.getType())){
						//红利
						holder.mainValue.setText(myReward.getMain());
						holder.typeLabel.setText("红利");
					}else if("3".equals(myReward.getType())){
						//现金券
						holder.typeLabel.setText("现金券");
						holder.mainValue.setText(myReward.getMain());
					}
					if(!FormatUtil.isBlank(myReward.getRule())){
						holder.ruleText.setText(myReward.getRule());
					}
					if(!FormatUtil.isBlank(myReward.getRule2())){
						holder.rule2Text.setText(myReward.getRule2());
					}
					
					holder.statusImage.setVisibility(View.VISIBLE);
					// Each used row gets a fresh copy of the captured drawable, so an expired
					// row's setImageResource does not carry over into a later used row.
					holder.statusImage.setImageDrawable(defaultStatusImage == null ? null : defaultStatusImage.newDrawable(activity.getResources()));
					holder.lagText.setText("已使用");
					// INVISIBLE rather than GONE keeps the badge's space in the layout.
					holder.badgeLayout.setVisibility(View.INVISIBLE);
					if(!FormatUtil.isBlank(myReward.getRemark())){
						holder.remarkText.setText(myReward.getRemark());
						holder.remarkText.setVisibility(View.VISIBLE);
						holder.remarkLayout.setVisibility(View.VISIBLE);
						holder.remarkIcon.setVisibility(View.VISIBLE);
					}else{
						holder.remarkText.setVisibility(View.GONE);
						holder.remarkLayout.setVisibility(View.GONE);
						holder.remarkIcon.setVisibility(View.GONE);
					}
					// Gray goes on the four shared texts, rule2 and the remark; ruleText keeps its
					// colour here, while the expired branch also grays it.
					setTextColors(holder, activity.getResources().getColor(R.color.gray_c6c6c6));
					holder.rule2Text.setTextColor(activity.getResources().getColor(R.color.gray_c6c6c6));
					holder.remarkText.setTextColor(activity.getResources().getColor(R.color.gray_c6c6c6));
				}else if ("0".equals(myReward.getUsestatus())) {
					//加息券
					if("1".equals(myReward.getType())){
						holder.mainValue.setText(myReward.getMain()+"%");
						holder.typeLabel.setText("加息券");
					}//红利
					else if("2".equals(myReward.getType())){
						holder.mainValue.setText(myReward.getMain());
						holder.typeLabel.setText("红利");
					}//现金券
					else if ("3".equals(myReward.getType())){
						holder.typeLabel.setText("现金券");
						
						holder.mainValue.setText(myReward.getMain());
					}
					
					if(!FormatUtil.isBlank(myReward.getRemark())){
						//公告
						holder.remarkText.setText(myReward.getRemark());
						holder.remarkText.setVisibility(View.VISIBLE);
						holder.remarkLayout.setVisibility(View.VISIBLE);
						holder.remarkIcon.setVisibility(View.VISIBLE);
					}else {
						holder.remarkText.setVisibility(View.GONE);
						holder.remarkLayout.setVisibility(View.GONE);
						holder.remarkIcon.setVisibility(View.GONE);
					}
					
					if(!FormatUtil.isBlank(myReward.getRule())){
						holder.ruleText.setText(myReward.getRule());
						
					}
					
					if(!FormatUtil.isBlank(myReward.getRule2())){
						holder.rule2Text.setText(myReward.getRule2());
					}
					
					// Expired rows replace the tag text with 已过期 whatever getLag returns.
					holder.lagText.setText("已过期");
					holder.badgeLayout.setVisibility(View.INVISIBLE);
					holder.statusImage.setVisibility(View.VISIBLE);
					// The expired branch sets its own status image. The used branch restores
					// the drawable the layout started with.
					holder.statusImage.setImageResource(R.drawable.my_reward_item_rewardstatus_0);
					
					//字体颜色
					setTextColors(holder, activity.getResources().getColor(R.color.gray_c6c6c6));
					holder.ruleText.setTextColor(activity.getResources().getColor(R.color.gray_c6c6c6));
					holder.rule2Text.setTextColor(activity.getResources().getColor(R.color.gray_c6c6c6));
					holder.remarkText.setTextColor(activity.getResources().getColor(R.color.gray_c6c6c6));
				}
			}
		}
		return convertView;
	}

}
