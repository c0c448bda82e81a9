/*
 * On the UI thread, builds a ShareBean with the logo image, a fixed share text, a title and the
 * XIAOZHU_QUIZ link. It passes the bean to setShareContent and then calls runAsSu with the same
 * title.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.entity.ShareBean;
import com.alvotro.app.widget.AppConfig;

class ShareQuizTask implements Runnable {
  final ShareQuizBridge jsInterface;

  ShareQuizTask(ShareQuizBridge jsInterface) {
    this.jsInterface = jsInterface;
  }

  @Override public void run() {
    ShareBean bean = new ShareBean();
    bean.setImage(AppConfig.XIAOZHU_LOGO);
    bean.setContent("告诉你一个赚钱的秘密，加入青木宝盒，立减88元，百元投资赚利息，戳：" + AppConfig.XIAOZHU_QUIZ);
    bean.setTitle("青木宝盒，你的存钱罐");
    bean.setUrl(AppConfig.XIAOZHU_QUIZ);
    jsInterface.activity.setShareContent(bean);
    jsInterface.activity.runAsSu("青木宝盒，你的存钱罐");
  }
}
