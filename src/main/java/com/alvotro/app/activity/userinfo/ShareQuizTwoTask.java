/*
 * Builds the same share as ShareQuizTask, except that the bean url is XIAOZHU_QUIZ_TWO while the
 * share text still embeds XIAOZHU_QUIZ. It then passes the bean to setShareContent and calls
 * runAsSu with the title.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.entity.ShareBean;
import com.alvotro.app.widget.AppConfig;

class ShareQuizTwoTask implements Runnable {
  final ShareQuizTwoBridge jsInterface;

  ShareQuizTwoTask(ShareQuizTwoBridge jsInterface) {
    this.jsInterface = jsInterface;
  }

  @Override public void run() {
    ShareBean bean = new ShareBean();
    bean.setImage(AppConfig.XIAOZHU_LOGO);
    bean.setContent(
        "告诉你一个赚钱的秘密，加入青木宝盒，立减88元，百元投资赚利息，戳：" + AppConfig.XIAOZHU_QUIZ);
    bean.setTitle("青木宝盒，你的存钱罐");
    bean.setUrl(AppConfig.XIAOZHU_QUIZ_TWO);
    jsInterface.activity.setShareContent(bean);
    jsInterface.activity.runAsSu("青木宝盒，你的存钱罐");
  }
}
