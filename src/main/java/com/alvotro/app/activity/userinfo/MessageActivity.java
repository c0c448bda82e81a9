/*
 * Shows the user's system messages in a pull-to-refresh list and sends the list, single-message
 * and mark-all-read requests. onCreate takes the session and user id from the first stored user.
 * It then calls applyNavigationAnnotation, which wires the list, its header, footer and item
 * animations, and the refresh and load-more listeners; the item click listener is attached only
 * after that. Each request builds name/value pairs with clientType ANDROID and hands them to a
 * callback object that receives this activity twice, the endpoint and a second string.
 * setContentVisible swaps the list and the empty tip.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.adapter.MessageAdapter;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.NewQuerySysMails;
import com.alvotro.app.utils.ViewFinder;
import com.alvotro.app.widget.zrclistview.SimpleFooter;
import com.alvotro.app.widget.zrclistview.SimpleHeader;
import com.alvotro.app.widget.zrclistview.ZrcListView;

import java.util.ArrayList;
import java.util.List;

@ActivityConfig(bgResId = R.string.message_title)
public class MessageActivity extends BaseActivity {
    ZrcListView listView;

    MessageAdapter adapter;

    List<NewQuerySysMails> mails = new ArrayList<NewQuerySysMails>();

    UserInfoDao userManager;

    private String sessionId;

    String userId;

    boolean loading = false;

    /**
     * Starts true and is handed as-is to MessageListCallback on every loadMessages call.
     */
    boolean firstLoad = true;

    private View emptyView;

    List<Object> items;

    private String tag = "MessageActivity";

    int pageNumber;

    int pageSize;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MessageActivity.class));
    }

    /**
     * Marks all messages read: the argument is sent as customerId, and the same string with
     * ANDROID appended is the fourth argument to ReadAllCallback.
     */
    protected void isSuCommandSuccessful(String json) {
        List<String[]> params = new ArrayList<String[]>();
        params.add(new String[]{"customerId",json});
        params.add(new String[]{"clientType","ANDROID"});
        new ReadAllCallback(this,this, "https://app.lender.example/user/updateUserReadAllMsg",
                json+"ANDROID",true).execute(params);
    }

    public void applyNavigationAnnotation() {
        ViewFinder f = new ViewFinder(this);
        TextView titleText = (TextView) f.findView(R.id.nav_title);
        ImageView leftImg = (ImageView) f.findView(R.id.nav_leftimg);
        titleText.setText(R.string.message_empty);
        leftImg.setImageDrawable(getResources().getDrawable(R.drawable.nodatamsg_icon));

        listView = (ZrcListView) f.findView(R.id.message_listView);
        emptyView = f.findView(R.id.empty_tip);

        // The read-all text starts disabled and in the disabled colour; nothing in this method
        // turns it back on.
        getTopNavigation().getRightTxt().setTextColor(getResources().getColor(R.color.message_read_all_disabled));
        getTopNavigation().getRightTxt().setText(getResources().getString(R.string.message_read_all));
        getTopNavigation().getRightTxt().setEnabled(false);

        adapter = new MessageAdapter(this);
        SimpleHeader header = new SimpleHeader(this);
        header.setTextColor(getResources().getColor(R.color.theme_color));
        header.setCircleColor(getResources().getColor(R.color.theme_color));
        listView.setHeadable(header);
        SimpleFooter footer = new SimpleFooter(this);
        footer.setCircleColor(getResources().getColor(R.color.theme_color));
        listView.setFootable(footer);
        listView.setItemAnimForTopIn(R.anim.topitem_in);
        listView.setItemAnimForBottomIn(R.anim.bottomitem_in);
        listView.refresh();

        listView.setOnRefreshStartListener(new MessageRefreshListener(this));
        listView.setOnLoadMoreStartListener(new MessageLoadMoreListener(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userinfo_message);
        userManager = UserInfoDao.getInstance(MessageActivity.this);
        // Requires at least one stored user, because get(0) throws on an empty result; only the
        // first user's session and id are used.
        sessionId = userManager.queryUsers().get(0).getSessionId();
        userId = userManager.queryUsers().get(0).getId();
        getTopNavigation().getRightTxt().setVisibility(View.VISIBLE);
        getTopNavigation().getRightTxt().setOnClickListener(new MessageRightButtonClick(this));
        // Must run before the next line, since it is what assigns listView; with the order
        // reversed the listener call would hit a null field.
        applyNavigationAnnotation();
        listView.setOnItemClickListener(new MessageItemClickListener(this));
    }

    /**
     * true shows the list and hides the empty tip; false does the reverse.
     */
    public void setContentVisible(boolean visible) {
        if (visible) {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 请求消息列表
     * @param sessionId
     * @param page
     */
    final void loadMessages(String sessionId,int page,boolean doRefresh) {
        // Posts the given session and page, for example page 2 as the string "2". The sessionId
        // parameter is used here, not the field, and the current firstLoad plus doRefresh go to
        // MessageListCallback.
        List<String[]> params = new ArrayList<String[]>();
        params.add(new String[]{"sessionId",sessionId});
        params.add(new String[]{"page",page+""});
        params.add(new String[]{"clientType","ANDROID"});
        new MessageListCallback(this,this,"https://app.lender.example/user/newQuerySysMails",
                "ANDROID",firstLoad,doRefresh).execute(params);
    }

    /**
     * 请求消息详情
     * @param newsId
     */
    protected void runAsSu(String newsId) {
        // Asks for one message's content by newsId; MessageStatusCallback receives the reply.
        List<String[]> params = new ArrayList<String[]>();
        params.add(new String[]{"newsId",newsId});
        params.add(new String[]{"clientType", "ANDROID"});
        new MessageStatusCallback(this,this,"https://app.lender.example/user/newsContent",
                "ANDROID",true).execute(params);
    }
}
