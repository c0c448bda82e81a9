// Stand-in for ShareSDK's Platform and Platform.ShareParams (cn.sharesdk.framework): ShareSDK is not
// available. A share goes nowhere and reports completion to the listener.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
	public static final int SHARE_TEXT = 1;
	public static final int SHARE_IMAGE = 2;
	public static final int SHARE_WEBPAGE = 4;
	/** The action a share reports to the listener. */
	public static final int ACTION_SHARE = 9;

	private PlatformActionListener listener;

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void share(ShareParams params) {
		if (listener != null) {
			// Ignores params, completes at once; ShareSDK reports after the platform answers,
			// maybe via onError or onCancel.
			listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
		}
	}

	/** What is shared: the fields the app sets and reads back. */
	public static class ShareParams {
		private int shareType;
		private String title, titleUrl, text, url, imageUrl, imagePath, comment, site, siteUrl;

		public void setShareType(int shareType) { this.shareType = shareType; }
		public void setTitle(String title) { this.title = title; }
		public String getTitle() { return title; }
		public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
		public void setText(String text) { this.text = text; }
		public String getText() { return text; }
		public void setUrl(String url) { this.url = url; }
		public String getUrl() { return url; }
		public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
		public void setImagePath(String imagePath) { this.imagePath = imagePath; }
		public void setComment(String comment) { this.comment = comment; }
		public void setSite(String site) { this.site = site; }
		public void setSiteUrl(String siteUrl) { this.siteUrl = siteUrl; }
	}
}
