package cn.sharesdk.integhelper;

/** 用户在主界面点击“确定”后的回调 */
public interface ResultHandler {

	/**
	 * selectedPlatform[i] tells whether platform i of the list shown in the frame was checked.
	 */
	void onResult(
			String projName, 
			String packageName, 
			boolean includeShareSDK, 
			boolean[] selectedPlatform);

}
