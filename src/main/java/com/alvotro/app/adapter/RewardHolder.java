/*
 * Holds every view of a reward row that MyRewardAdapter rebinds, so a recycled row can be restyled
 * for any status without looking up its children again. The adapter reference is set once when the
 * holder is built.
 */
package com.alvotro.app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class RewardHolder {
	//有效期
	TextView endTimeText;
	
	//主要内容
	TextView mainValue;
	//标签或状态文字
	TextView lagText;
	//类型(加息券，红利，现金券)
	TextView typeLabel;
	//状态：失效，已过期
	ImageView statusImage;
	//提示文字，加息券时隐藏，现金券时显示
	TextView cashTag;
	//有这个布局标示显示正常的信息
	RelativeLayout badgeLayout;
	//备注
	TextView remarkText;
	//规则2
	TextView rule2Text;
	//正常使用规则1
	TextView ruleText;
	// 备注的布局
	LinearLayout remarkLayout;
	// 备注的图标
	ImageView remarkIcon;
	final MyRewardAdapter adapter;
	
	
	
	RewardHolder(MyRewardAdapter switcher) {
		adapter = switcher;
	}
}
