/*
 * Shows one system message's send time and content, and puts its title in the top navigation, from
 * a message object passed in the start intent. start stores the message under EXTRA_MESSAGE, and
 * applyNavigationAnnotation reads it back into mail and fills the two text views. onCreate sets
 * the title only after that call, because mail is null until then.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.entity.NewQuerySysMails;
import com.alvotro.app.utils.FormatUtil;

/**
 * 消息详情
 */
@ActivityConfig(bgResId = R.string.message_detail_title)
public class MyMessageDetailActivity extends BaseActivity {

    /**
     * The same key is used to write the extra in start and to read it back in
     * applyNavigationAnnotation.
     */
    private static String EXTRA_MESSAGE = "to_message";

    private TextView timeText;
    private TextView contentText;

    private NewQuerySysMails mail;

    public static void start(Context context, NewQuerySysMails msg) {
        Intent intent = new Intent(context, MyMessageDetailActivity.class);
        intent.putExtra(EXTRA_MESSAGE, msg);
        context.startActivity(intent);
    }

    public void applyNavigationAnnotation() {
        try {
            mail = (NewQuerySysMails) getIntent().getSerializableExtra(EXTRA_MESSAGE);
            timeText = (TextView) viewFinder.findView(R.id.message_detail_time);
            contentText = (TextView) viewFinder.findView(R.id.message_detail_context);
            // A missing message, or a blank time or content, leaves the layout's text in that view
            // unchanged.
            if(mail !=null){
                if(!FormatUtil.isBlank(mail.getSendTime())){
                    timeText.setText(mail.getSendTime());
                }
                if(!FormatUtil.isBlank(mail.getContent())){
                    contentText.setText(mail.getContent());
                }
            }
        }catch (Exception e){
            // Errors here are printed and swallowed, so the screen still opens with the layout's
            // text.
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userinfo_messagedetail);
        applyNavigationAnnotation();
        // With no message or a blank title, the navigation keeps whatever title it already had.
        if(mail !=null&&!FormatUtil.isBlank(mail.getTitle())){
            getTopNavigation().setTitle(mail.getTitle());
        }
    }
}
