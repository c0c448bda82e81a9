/*
 * Shows the signed-in user's transaction flow records in a pull list, with no filtering. onCreate
 * binds the views and adapter, gets the data-access object and, if the first stored user has a
 * non-blank session id, requests records once through TransctionFlowCallback with an empty result
 * parameter. showList switches between the list and the empty view.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.adapter.TransactionFlowAdapter;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.NewDealRecord;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.widget.zrclistview.ZrcListView;

import java.util.ArrayList;
import java.util.List;

@ActivityConfig(bgResId = R.string.title_transaction_flow)
public class UserInfoTransctionFlowActivity extends BaseActivity {
	ZrcListView listView;
	private LinearLayout loadMoreLayout;
	private View emptyView;
	
	private UserInfoDao userManager;
	private String sessionId;

	List<NewDealRecord.ReturnDataBean> dataList = new ArrayList<NewDealRecord.ReturnDataBean>();
	TransactionFlowAdapter adapter;
	protected boolean loading = false;
	
	public static void start(Context context) {
		Intent intent = new Intent(context, UserInfoTransctionFlowActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Binds the list, empty view and load-more row and creates the adapter; userManager is not set
	 * here, so onCreate assigns it afterwards.
	 */
	private void applyNavigationAnnotation(){
		listView = (ZrcListView) viewFinder.findView(R.id.mListView);
		emptyView = (View) viewFinder.findView(R.id.empty_view_id);
		loadMoreLayout = (LinearLayout) viewFinder.findView(R.id.load_more_layout);
		adapter = new TransactionFlowAdapter(context);
		// Runs once at setup, before any records are requested: the load-more row is shown only
		// when the last visible position equals the last index.
		if(listView.getLastVisiblePosition() == listView.getCount() - 1) {
			loadMoreLayout.setVisibility(View.VISIBLE);
		} else {
			loadMoreLayout.setVisibility(View.GONE);
		}
	}

    /**
     * Builds sessionId, client type ANDROID and the method argument, sent under the name result,
     * as name/value pairs; onCreate passes an empty string.
     */
    public void loadRecords(String sessionId,String method){

		List<String[]> params = new ArrayList<String[]>();
		params.add(new String[]{ "sessionId", sessionId });
		params.add(new String[]{ "clientType", "ANDROID" });
		params.add(new String[]{ "result", method});
	
    	TransctionFlowCallback callback = new TransctionFlowCallback(this,UserInfoTransctionFlowActivity.this,"https://app.service.example/user/newDealRecord","ANDROID",true);
    	callback.execute(params);
    }
    
    /**
     * True shows the list and the load-more row and hides the empty view; false hides the list and
     * shows the empty view, leaving the load-more row unchanged.
     */
    public void showList(boolean showFlag) {
    	if(showFlag) {
    		listView.setVisibility(View.VISIBLE);
    		loadMoreLayout.setVisibility(View.VISIBLE);
    		emptyView.setVisibility(View.GONE);
    	} else {
    		listView.setVisibility(View.GONE);
    		emptyView.setVisibility(View.VISIBLE);
    	}
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_root);
        applyNavigationAnnotation();
        userManager = UserInfoDao.getInstance(this);
        // Loads only when a stored user exists and its session id is non-blank; otherwise no
        // request is made and sessionId stays null.
        if(userManager.queryUsers() != null &&  userManager.queryUsers().size() > 0 && !FormatUtil.isBlank(userManager.queryUsers().get(0).getSessionId())) {
        	sessionId = userManager.queryUsers().get(0).getSessionId();
           loadRecords(userManager.queryUsers().get(0).getSessionId(),"");
        }
    }
}
