/*
 * Processes one page of the message list for MessageActivity. A non-blank body shows the content
 * and completes the refresh or load-more gesture. On returnCode "0" it stores the paging numbers,
 * decodes HTML entities in each message and appends it to activity.mails, and any status "1"
 * message enables the read-all button. An empty page disables that button and hides the content.
 * The adapter is attached only once, guarded by activity.loading, and after that it is only
 * notified.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.R;
import android.content.Context;

import com.alvotro.app.entity.NewQuerySysMails;
import com.alvotro.app.http.HttpResult;
import com.alvotro.app.http.NetworkTask;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.JsonParser;

class MessageListCallback extends NetworkTask {
  /**
   * True for a pull-to-refresh request, false for a load-more page.
   */
  private final boolean refresh;
  final MessageActivity activity;

  MessageListCallback(MessageActivity activity, Context context, String address, String paramsinfo,
      boolean needDismiss, boolean refresh) {
    super(context, address, paramsinfo, needDismiss);
    this.activity = activity;
    this.refresh = refresh;
  }

  @Override public void CorrectResult(Object rMessage) {
    HttpResult result = (HttpResult) rMessage;
    JsonParser jsonParser = new JsonParser(result.getBody());

    if (FormatUtil.isBlank(result.getBody())) {
      activity.setContentVisible(false);
    } else {
      activity.setContentVisible(true);

      if (refresh) {
        activity.listView.setRefreshSuccess("加载成功");
        activity.listView.startLoadMore();
      } else {
        activity.listView.setLoadMoreSuccess();
      }

      try {
        String stateCode = jsonParser.getString("returnCode");
        if ("0".equals(stateCode)) {
          // pageNum becomes the current page and totalPageNum is kept in pageSize, and
          // MessageLoadMoreListener compares the two. For example, pageNumber 2 with pageSize 3
          // still allows page 3. A non-numeric value throws into the catch below.
          activity.pageNumber = Integer.parseInt(jsonParser.getNestedString("returnData", "pageNum"));
          activity.pageSize = Integer.parseInt(jsonParser.getNestedString("returnData", "totalPageNum"));
          // items holds only this page, while mails keeps growing across pages until a refresh
          // clears it.
          activity.items = jsonParser.getList("returnData", "page", NewQuerySysMails.class);
          if (activity.items != null && activity.items.size() > 0) {
            for (int j = 0; j < activity.items.size(); j++) {
              NewQuerySysMails mails = (NewQuerySysMails) activity.items.get(j);
              // A single status "1" message enables read-all. On a non-empty page this loop never
              // disables the button, so a state set earlier can remain.
              if ("1".equals(mails.getStatus())) {
                //存在状态为1的消息时启用右侧按钮
                activity.getTopNavigation()
                    .getRightTxt()
                    .setTextColor(
                        activity.getResources().getColor(R.color.apply_leave_color));
                activity.getTopNavigation()
                    .getRightTxt()
                    .setText(
                        activity.getResources()
                            .getString(R.string.message_read_all));
                activity.getTopNavigation().getRightTxt().setEnabled(true);
              }
              String content = mails.getContent();
              // Entities are decoded in a fixed order, with &amp; first, so text like "&amp;lt;"
              // ends up as "&lt;".
              content = content.replaceAll("&amp;", "&");
              // replaceAll takes regular expressions, but none of these patterns contains special
              // characters, so each one matches literally.
              content = content.replaceAll("&lt;", "<");
              content = content.replaceAll("&gt;", ">");
              content = content.replaceAll("&quot;", "\"");
              content = content.replaceAll("&apos;", "'");
              content = content.replaceAll("&#37;", "%");
              // The replacement is the literal three-character text "[*]"; for example, "a&#42;b"
              // becomes "a[*]b".
              content = content.replaceAll("&#42;", "[*]");
              mails.setContent(content);
              // Messages are appended with no duplicate check.
              activity.mails.add(mails);
            }
          } else {
            // An empty or missing page list greys out and disables read-all, hides the content and
            // returns before the adapter step.
            activity.getTopNavigation()
                .getRightTxt()
                .setTextColor(
                    activity.getResources().getColor(R.color.message_read_all_disabled));
            activity.getTopNavigation()
                .getRightTxt()
                .setText(
                    activity.getResources()
                        .getString(R.string.message_read_all));
            activity.getTopNavigation().getRightTxt().setEnabled(false);
            activity.setContentVisible(false);
            return;
          }
        } else {
          // Any code other than "0" returns with the content still shown and the gesture already
          // completed.
          return;
        }
      } catch (Exception e) {
        // After an exception the code still reaches the adapter step, using whatever mails already
        // holds.
        e.printStackTrace();
      }

      // The adapter is set and given mails only once. Later pages add to that same list and only
      // notify.
      if ((activity.mails.size() > 0) && (!activity.loading)) {
        activity.listView.setAdapter(activity.adapter);
        activity.adapter.setData(activity.mails);
        activity.loading = true;
        activity.firstLoad = false;
      }

      if (activity.loading) {
        activity.adapter.notifyDataSetChanged();
      } else {
        // loading stays false until a non-empty mails list has been attached, so until then the
        // content stays hidden.
        activity.setContentVisible(false);
      }
    }
  }

  @Override public void doNOResult() {
    // A failed request hides the content but does not complete the refresh or load-more gesture
    // here.
    activity.setContentVisible(false);
  }
}
