/*
 * Fills a fresh ShareBean on the detail activity from the page's share data, passes it to
 * setShareContent, then calls runAsSu with the decoded title.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.entity.ShareBean;

import java.net.URLDecoder;

class ShareRunnable implements Runnable {
    final ShareJsInterface jsInterface;
    private final String url;
    private final String description;
    private final String image;
    private final String content;
    private final String isReward;
    private final String title;

    ShareRunnable(ShareJsInterface sharejsinterface, String s, String s1, String s2, String s3, String s4, String s5) {
        jsInterface = sharejsinterface;
        url = s;
        description = s1;
        image = s2;
        content = s3;
        isReward = s4;
        title = s5;
    }

    @Override
    public void run() {
        // The owner's previous bean is replaced before any field is set, so if a later step
        // throws, the owner keeps a partly filled bean and setShareContent is not called.
        jsInterface.owner.shareBean = new ShareBean();
        try {
            jsInterface.owner.shareBean.setUrl(url);
            // description, content and title arrive URL-encoded and are decoded as UTF-8, e.g.
            // "a%20b+c" becomes "a b c"; url, image and isReward are stored as given. A malformed
            // escape such as a trailing "%" throws and is caught below.
            jsInterface.owner.shareBean.setDescription(URLDecoder.decode(description, "utf-8"));
            jsInterface.owner.shareBean.setImage(image);
            jsInterface.owner.shareBean.setContent(URLDecoder.decode(content, "utf-8"));
            jsInterface.owner.shareBean.setIsReward(isReward);
            jsInterface.owner.shareBean.setTitle(URLDecoder.decode(title, "utf-8"));
            jsInterface.owner.setShareContent(jsInterface.owner.shareBean);
            jsInterface.owner.runAsSu(URLDecoder.decode(title, "utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
