/*
 * Shows the signed-in user's recharge records in a pull list and lets the user filter them by
 * result from a drop-down popup. onCreate inflates the layout, binds the views and the data-access
 * object, builds the popup, then requests all records if the first stored user has a non-blank
 * session id. Each filter choice clears the shared dataList, starts a new
 * TotalRechargeDetailCallback request with a result code, notifies the adapter and closes the
 * popup.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.adapter.RechargeDetailAdapter;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.RechargeList;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.widget.zrclistview.ZrcListView;

import java.util.ArrayList;
import java.util.List;

@ActivityConfig(bgResId = R.string.title_recharge_record)
public class UserInfoTotalRechargeDetailActivity extends BaseActivity  implements View.OnClickListener{
	ZrcListView listView;
	private LinearLayout loadMoreLayout;
	private RelativeLayout filterLayout;
	private TextView filterText;
	private View emptyView;
	
	private UserInfoDao userManager;
	/**
	 * Set only in onCreate from the first stored user; if no user has a session it stays null, and
	 * the filter clicks then send null as the sessionId parameter.
	 */
	private String sessionId;
	
	private PopupWindow filterPopup;
	private View popupView;


	/**
	 * Shared record list; every filter choice empties it before the next request is issued.
	 */
	List<RechargeList.ReturnDataBean> dataList = new ArrayList<RechargeList.ReturnDataBean>();
	RechargeDetailAdapter adapter;
	protected boolean loading = false;
	
	/**
	 * Launches this screen with a plain explicit intent; no extras are passed.
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, UserInfoTotalRechargeDetailActivity.class);
		context.startActivity(intent);
	}

	@Override protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Binds views, creates the data-access object and the adapter, and shows the filter control
	 * wired to onClick. It must run before onCreate reads userManager, because userManager is
	 * assigned only here.
	 */
	private void applyNavigationAnnotation(){
		
		userManager = UserInfoDao.getInstance(this);
		
		listView = (ZrcListView) viewFinder.findView(R.id.mListView);
		loadMoreLayout = (LinearLayout) viewFinder.findView(R.id.load_more_layout);
		
		filterLayout = (RelativeLayout) viewFinder.findView(R.id.filterLayout);
		filterText = (TextView) viewFinder.findView(R.id.filterTextView);
		
		filterLayout.setVisibility(View.VISIBLE);
		filterText.setVisibility(View.VISIBLE);
		filterText.setTextColor(getResources().getColor(R.color.colore));
		filterText.setText("筛选");
		
		emptyView = (View) viewFinder.findView(R.id.empty_view_id);

		filterLayout.setOnClickListener(this);
		adapter = new RechargeDetailAdapter(context);
		// Checked once, at setup, before any records are requested: the load-more row is shown
		// only when the last visible position equals the last index.
		if(listView.getLastVisiblePosition() == listView.getCount() - 1) {
			loadMoreLayout.setVisibility(View.VISIBLE);
		} else {
			loadMoreLayout.setVisibility(View.GONE);
		}
	}
	

    /**
     * Builds the filter popup from a shared layout, relabels its first two options for recharge
     * success and failure, and routes all three options to onClick. It must run before the filter
     * control can be tapped, since onClick uses filterPopup.
     */
    private void initPopup(){
    	popupView = getLayoutInflater().inflate(R.layout.order_screen, null);
    	TextView successView = (TextView) popupView.findViewById(R.id.OrderCompletedText);
    	TextView failView = (TextView) popupView.findViewById(R.id.OrderNotCompletedText);
    	TextView allView = (TextView) popupView.findViewById(R.id.AllOrderText);
    	successView.setText("充值成功");
    	failView.setText("充值失败");
    	
    	// Size is 250 by 300 pixels; focusable plus outside-touchable with a transparent
    	// background lets a touch outside the popup close it.
    	filterPopup = new PopupWindow(popupView,250,300);
    	filterPopup.setFocusable(true);     
    	filterPopup.setOutsideTouchable(true);
    	filterPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  
    	
    	successView.setOnClickListener(this);
    	failView.setOnClickListener(this);
    	allView.setOnClickListener(this);
    }
    
    /**
     * Sends sessionId, client type ANDROID and the result code as name/value pairs; onClick passes
     * "1" for success, "0" for failure and an empty string for all.
     */
    public void loadRecords(String sessionId,String state){

		List<String[]> params = new ArrayList<String[]>();
		params.add(new String[]{ "sessionId", sessionId });
		params.add(new String[]{ "clientType", "ANDROID" });
		params.add(new String[]{ "result", state});
	
    	TotalRechargeDetailCallback callback = new TotalRechargeDetailCallback(this,UserInfoTotalRechargeDetailActivity.this,"https://app.service.example/user/getRechargedetailList","ANDROID",true);
    	callback.execute(params);
    }
    
    /**
     * True shows the list and the load-more row and hides the empty view; false hides the list and
     * shows the empty view but leaves the load-more row as it was.
     */
    public void showList(boolean showFlag) {
    	if(showFlag) {
    		listView.setVisibility(View.VISIBLE);
    		emptyView.setVisibility(View.GONE);
    		loadMoreLayout.setVisibility(View.VISIBLE);
    	} else {
    		listView.setVisibility(View.GONE);
    		emptyView.setVisibility(View.VISIBLE);
    	}
    }

	@Override public void onClick(View v) {
		switch(v.getId())
		{
			case R.id.filterLayout:
				// Opens the popup under the filter control, shifted 20 pixels to the left.
				filterPopup.showAsDropDown(filterLayout,-20,0);
				break;
			case R.id.OrderCompletedText://充值成功
				// Empties the shared list; the adapter is notified right after the request starts,
				// before any of its results arrive.
				dataList.clear();
				loadRecords(sessionId,"1");
				adapter.notifyDataSetChanged();
				filterPopup.dismiss();
				break;
			case R.id.OrderNotCompletedText://充值失败
				dataList.clear();
				loadRecords(sessionId,"0");
				adapter.notifyDataSetChanged();
				filterPopup.dismiss();
				break;
			case R.id.AllOrderText://全部
				dataList.clear();
				loadRecords(sessionId,"");
				adapter.notifyDataSetChanged();
				filterPopup.dismiss();
				break;
			default:
				break;
		}
	}
	
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_root);
        applyNavigationAnnotation();
        initPopup();
        // queryUsers is called up to four times here; records load only when a first stored user
        // exists and its session id is non-blank, otherwise nothing is requested.
        if(userManager.queryUsers() != null &&  userManager.queryUsers().size() > 0 && !FormatUtil.isBlank(userManager.queryUsers().get(0).getSessionId())) {
        	sessionId = userManager.queryUsers().get(0).getSessionId();
           loadRecords(sessionId,"");
        }
    }
}
