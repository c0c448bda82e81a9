/*
 * Shows the signed-in user's withdrawal records in a pull list and lets the user filter them by
 * result from a drop-down popup. onCreate binds the views and adapter, gets the data-access
 * object, builds the popup, then requests all records if the first stored user has a non-blank
 * session id. Each filter option clears the shared dataList, starts a new WithDrawDetailCallback
 * request with a result code, notifies the adapter and closes the popup.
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
import com.alvotro.app.adapter.WithdrawListAdapter;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.WithdrawList;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.widget.zrclistview.ZrcListView;

import java.util.ArrayList;
import java.util.List;

@ActivityConfig(bgResId = R.string.title_withdraw_record)
public class UserInfoWithDrawDetailActivity extends BaseActivity implements View.OnClickListener{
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
	 * Shared record list; emptied before each filter request.
	 */
	List<WithdrawList.ReturnDataBean> dataList = new ArrayList<WithdrawList.ReturnDataBean>();
	WithdrawListAdapter adapter;
	protected boolean loading = false;
	
	public static void start(Context context) {
		Intent intent = new Intent(context, UserInfoWithDrawDetailActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Binds views, shows the filter control with its label, wires it to onClick and creates the
	 * adapter; the data-access object is created in onCreate instead.
	 */
	private void applyNavigationAnnotation(){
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
		adapter = new WithdrawListAdapter(context);
		// Checked once, at setup: the load-more row is shown only when the last visible position
		// equals the last index.
		if(listView.getLastVisiblePosition() == listView.getCount() - 1) {
			loadMoreLayout.setVisibility(View.VISIBLE);
		} else {
			loadMoreLayout.setVisibility(View.GONE);
		}
	}
	
    /**
     * Builds the filter popup from the shared order_screen layout without relabelling its options
     * and sends all three to onClick; onClick needs filterPopup, so this must run before the
     * filter control can be tapped.
     */
    private void initPopup(){
    	popupView = getLayoutInflater().inflate(R.layout.order_screen, null);
    	TextView successView = (TextView) popupView.findViewById(R.id.OrderCompletedText);
    	TextView failView = (TextView) popupView.findViewById(R.id.OrderNotCompletedText);
    	TextView allView = (TextView) popupView.findViewById(R.id.AllOrderText);
    	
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
     * Sends sessionId, client type ANDROID and result as name/value pairs; onClick uses "1", "0"
     * or an empty string, and onCreate the empty string.
     */
    public void loadRecords(String sessionId,String result){

		List<String[]> params = new ArrayList<String[]>();
		params.add(new String[]{ "sessionId", sessionId });
		params.add(new String[]{ "clientType", "ANDROID" });
		params.add(new String[]{ "result", result});
	
    	WithDrawDetailCallback callback = new WithDrawDetailCallback(this,UserInfoWithDrawDetailActivity.this,"https://app.service.example/user/getWithdrawdetailList","ANDROID",true);
    	callback.execute(params);
    }
    
    /**
     * Never changes the load-more row: true shows the list and hides the empty view, false does
     * the reverse.
     */
    public void showList(boolean showFlag) {
    	if(showFlag) {
    		listView.setVisibility(View.VISIBLE);
    		emptyView.setVisibility(View.GONE);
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
			case R.id.OrderCompletedText:
				// Clears the list, starts the request for result "1", then notifies the adapter
				// before any response and closes the popup; the other two options follow the same
				// order with "0" and an empty string.
				dataList.clear();
				loadRecords(sessionId,"1");
				adapter.notifyDataSetChanged();
				filterPopup.dismiss();
				break;
			case R.id.OrderNotCompletedText:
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
        userManager = UserInfoDao.getInstance(this);
        initPopup();
        // Records load only when a first stored user exists and its session id is non-blank;
        // queryUsers is called again for each check and for the value.
        if(userManager.queryUsers() != null &&  userManager.queryUsers().size() > 0 && !FormatUtil.isBlank(userManager.queryUsers().get(0).getSessionId())) {
        	sessionId = userManager.queryUsers().get(0).getSessionId();
           loadRecords(userManager.queryUsers().get(0).getSessionId(),"");
        }
    }
}
