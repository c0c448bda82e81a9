/*
 * Hosts the app's four-tab main screen and the pop-up dialogs shown at launch. onCreate opens the
 * user store, then initTabs reads the first stored user's id and session, may post a sign-in
 * reminder notification, starts the banner and user-info requests, and adds the start fragment
 * chosen from intent extras. Tab taps hide every created fragment and show or lazily add the
 * chosen one in one transaction. Once-a-day dialogs are gated by yyyy-MM-dd stamps in time.txt and
 * time2.txt under external storage, which each back press rewrites and isSameDay compares with
 * today.
 */
package com.alvotro.app.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import rx.Observable;
import rx.Subscription;

import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.analytics.agent.AnalyticsAgent;
import com.alvotro.app.activity.main.FragmentFaXian;
import com.alvotro.app.activity.main.MainTabsFragment;
import com.alvotro.app.activity.main.MineFragment;
import com.alvotro.app.activity.main.NewFragmentMain;
import com.alvotro.app.activity.userinfo.SignActivity;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.base.BaseFragmentActivity;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.ShowImage;
import com.alvotro.app.entity.UserInfo;
import com.alvotro.app.utils.DateUtil2;
import com.alvotro.app.utils.DialogUtil;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.JsonParser;
import com.alvotro.app.utils.NotificationUtil;
import com.alvotro.app.utils.UpdateChecker;
import com.alvotro.app.widget.bottomview.TabView;
import com.alvotro.app.widget.bottomview.TabViewChild;
import com.alvotro.apps.PIGApplication;
import com.alvotro.app.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Implements OnTabChildClickListener so the bottom TabView reports taps to onTabChildClick; tab
 * fragment fields start null and are created either by initTabs for the launch tab or lazily on
 * the first tap of a tab.
 */
@TargetApi(19)
public class NewMainActivity extends BaseFragmentActivity implements TabView.OnTabChildClickListener {
	/**
	 * Tab fragments for positions 0 to 3; each stays null until first added, and hideFragments
	 * skips the null ones.
	 */
	private NewFragmentMain mainFragment;// 首页
	public MainTabsFragment licaiFragment;// 理财
	private FragmentFaXian faXianFragment;// 发现
	private MineFragment mineFragment;// 我
	TabView tabView;
	private FrameLayout fragmentContainer;
	String sessionId;
	private String userId;
	private UserInfoDao userInfoStore;
	/**
	 * Time in ms of the back press that showed the exit toast; another press within 2000 ms of it
	 * exits the app.
	 */
	private long lastBackPressTime;
	public static boolean appRunning = false;
	AlertDialog dialog;
	private Subscription userInfoRequest;
	private String mineExtra;
	/**
	 * Int from the "licaifragment" extra, 0 when absent; 1 and -1 both open the 理财 tab.
	 */
	private int launchTabIndex;
	ShowImage advertisement;
	AnimationDrawable loadingAnimation;
	AlertDialog signReminderDialog;
	/**
	 * External storage root, read once when the activity object is built; readFile and writeFile
	 * join it to a file name with "//".
	 */
	String storageDir = Environment.getExternalStorageDirectory().getPath();
	
	public static NewMainActivity instance = null; 
	/**
	 * Holds one SimpleDateFormat per thread, created lazily by getDateFormat, because a
	 * SimpleDateFormat instance must not be shared between threads.
	 */
	private ThreadLocal<SimpleDateFormat> dateFormatHolder = new ThreadLocal<SimpleDateFormat>();
	UserInfo userInfo;

	/**
	 * Stores tabIndex under the "licaifragment" extra that initTabs reads: 1 or -1 selects the 理财
	 * tab, any other value the home tab.
	 */
	public static void launch(Context context, int tabIndex) {
		Intent intent = new Intent(context, NewMainActivity.class);
		intent.putExtra("licaifragment", tabIndex);
		context.startActivity(intent);
	}

	/**
	 * Only queues hide operations for fragments already created; the caller adds its show or add
	 * and commits.
	 */
	private void hideFragments(FragmentTransaction ft) {
		if (licaiFragment != null)
			ft.hide(licaiFragment);
		if (mainFragment != null)
			ft.hide(mainFragment);
		if (faXianFragment != null)
			ft.hide(faXianFragment);
		if (mineFragment != null)
			ft.hide(mineFragment);

	}

	/**
	 * Posts the session, password and auto-invest state with clientType ANDROID to the
	 * queryCurrent endpoint; the reply goes to AutoInvestResponseCallback. Any exception thrown
	 * while building or subscribing is printed and the request is dropped.
	 */
	final void queryCurrentUser(String sessionId, String passWord,
			String autoInvestState) {
		try {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("sessionId", sessionId);
			map.put("passWord", passWord);
			map.put("autoInvestState", autoInvestState);
			map.put("clientType", "ANDROID");
			ApiService service = ApiClient.getInstance().createService(
					ApiService.class);
			String url = "https://service.lending.example/user/queryCurrent";
			Observable observable = service.postJson(url,
					ApiClient.buildRequestBody(map, "ANDROID"));
			Subscription subscription = observable
					.compose(ApiClient.createTransformer()).subscribe(
							new AutoInvestResponseCallback(
									this, activity, true));
			// Registered with the base activity so the subscription is tracked alongside the
			// others.
			addSubscription(subscription);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts a sign-in reminder only when a user is stored, that user's notification flag is
	 * exactly "1", the local hour is 10 or later, and the stored sign value is non-blank and names
	 * a day other than today.
	 */
	private void showSignReminder() {
		if (userInfoStore.queryUsers().size() > 0) {
			UserInfo storedUser = this.userInfoStore
					.queryUsers().get(0);
			if (FormatUtil.isBlank(storedUser.getIsOpenNotificationed()))
				return;
			if (!"1".equals(storedUser.getIsOpenNotificationed()))
				return;

			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new Date());
			if (calendar.get(Calendar.HOUR_OF_DAY) < 10)
				return;
			if (FormatUtil.isBlank(storedUser.getIsSigned())) {
					return;
			} else if (!(calendar.get(Calendar.DAY_OF_MONTH) + "")
					.equals(storedUser.getIsSigned().replaceFirst("^0*", ""))) {
				// Notification id 100 with a 签到 action that opens SignActivity.
				NotificationUtil.create(
						100,
						R.drawable.logo,
						"签到提醒",
						"亲爱的罐头，阿诺提醒您签到啦",
						null)
						.prepare()
						.addAction(R.drawable.sign_bt, "签到",
								NotificationUtil.createIntent(SignActivity.class))
						.show();
			}

		}
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, NewMainActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Always requests the banner list; a logged-in user (non-blank userId) also gets the user-info
	 * request, and the two responses are combined by BlenderFactory before reaching
	 * HomeBannerResponseCallback. Without a user only the banner reply is handled, by
	 * HomeResponseCallback. Relies on initTabs having set userId and sessionId first.
	 */
	private void loadUserData() {
		HashMap<String, String> bannerParams = new HashMap<String, String>();
		bannerParams.put("clientType", "ANDROID");
		HashMap<String, String> userInfoParams = new HashMap<String, String>();
		userInfoParams.put("sessionId", sessionId);
		userInfoParams.put("clientType", "ANDROID");

		ApiService apiService = ApiClient.getInstance().createService(ApiService.class);
		String bannerUrl = "https://service.lending.example/user/getBannerList";
		Observable bannerCall = apiService.postJson(bannerUrl,
				ApiClient.buildRequestBody(bannerParams, "ANDROID"));
		if (!FormatUtil.isBlank(this.userId)) {
			String userInfoUrl = "https://service.lending.example/user/userInfo";
			Observable userInfoCall = ApiClient.getInstance()
					.createService(ApiService.class)
					.postJson(userInfoUrl, ApiClient.buildRequestBody(userInfoParams, "ANDROID"));
			userInfoRequest = Observable
					.zip(userInfoCall, bannerCall, new BlenderFactory(this))
					.compose(ApiClient.createTransformer())
					.subscribe(new HomeBannerResponseCallback(this, this.activity, true));
		} else {
			userInfoRequest = bannerCall.compose(ApiClient.createTransformer())
					.subscribe(new HomeResponseCallback(this, this.activity, true));
		}
		// Kept in userInfoRequest and also registered with the base activity.
		addSubscription(userInfoRequest);
	}

	/**
	 * Passes the string "1" under the "minefrgment" extra, which initTabs reads.
	 */
	public static void startMine(Context context) {
		Intent intent = new Intent(context, NewMainActivity.class);
		intent.putExtra("minefrgment", "1");
		context.startActivity(intent);
	}

	/**
	 * Opens HfInvestActivity on the doAgreeTransfer URL with a form-style body carrying only the
	 * session id, titled 自动投标.
	 */
	final void openTransferAgreement() {
		String url = "https://service.lending.example/user/doAgreeTransfer";
		String postData = "sessionId=" + this.sessionId;
		HfInvestActivity.start(this.activity, url, postData, "自动投标");
	}

	AlertDialog investDialog;
	EditText editText;
	Button confirmButton;
	TextView dialogTitle;

	/**
	 * Builds a full-width input dialog that cannot be dismissed by tapping outside; its confirm
	 * button, close icon and text field are wired to listener classes that receive this activity.
	 */
	public void showInvestDialog() {
		investDialog = new AlertDialog.Builder(activity).create();
		investDialog.setCanceledOnTouchOutside(false);
		// The dialog is shown before its window content is set, because setContentView on the
		// window replaces the AlertDialog's default layout only after it has been created by
		// show().
		investDialog.show();
		Window window = investDialog.getWindow();
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.width = -1;
		// Clearing these two flags lets the EditText inside the AlertDialog take focus and bring
		// up the soft keyboard.
		investDialog.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		window.setGravity(Gravity.CENTER);
		// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
		window.setLayout(-1, -2);
		window.setWindowAnimations(R.style.dialogstyle);
		window.setContentView(R.layout.tip_new_main);
		confirmButton = (Button) window.findViewById(R.id.bt_app_delete);
		ImageView closeButton = (ImageView) window
				.findViewById(R.id.iv_app_delete);
		dialogTitle = (TextView) window
				.findViewById(R.id.tv_app_delete_title);
		editText = (EditText) window.findViewById(R.id.editText);
		confirmButton.setOnClickListener(new InputValidateClickListener(this));
		closeButton.setOnClickListener(new DismissClickListener(this));
		editText.addTextChangedListener(new InvestInputWatcher(this));
		investDialog.setOnShowListener(new DialogShowKeyboardListener(this));

	}

	/**
	 * Shows the tip_main notice dialog with a notice button, a close icon and a debt-settlement
	 * link, each handled by a listener class that receives this activity; the dialog is kept in
	 * the shared dialog field.
	 */
	public void showNoticeDialog(Context context) {

		dialog = new AlertDialog.Builder(context).create();
		if (!dialog.isShowing()) {
			dialog.show();
			Window window = dialog.getWindow();
			// 550 dp converted to pixels for this screen, e.g. 1100 px at density 2.0; used as a
			// fixed height with wrap-content width.
			int height = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 550, context
							.getResources().getDisplayMetrics());
			WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
			layoutParams.width = -1;
			window.setGravity(Gravity.CENTER);
			window.setLayout(-2, height);
			window.setContentView(R.layout.tip_main);
			Button noticeButton = (Button) window
					.findViewById(R.id.btn_app_notice);
			ImageView closeButton = (ImageView) window
					.findViewById(R.id.iv_close_notice);
			TextView tvDebtSettlement = (TextView) window
					.findViewById(R.id.tv_app_debt_settlement);
			closeButton.setOnClickListener(new DismissDialogClickListener(
					this));
			tvDebtSettlement
					.setOnClickListener(new DebtSettlementClickListener(this));
			noticeButton
					.setOnClickListener(new MainRefreshClickListener(this));
		}
	}

	/**
	 * Reads "returnData" from the JSON as a UserInfo; the notice dialog is shown only when that
	 * object exists and its doAgree value is exactly "1".
	 */
	protected void parseUserInfo(String jsonStr) {
		JSONObject json = JSON.parseObject(jsonStr);
		userInfo = json.getObject("returnData", UserInfo.class);
		if (userInfo == null || !"1".equals(userInfo.getDoAgree())) {
			return;
		}
		showNoticeDialog(activity);
	}

	/**
	 * Must run after userInfoStore is set. Loads the first stored user's id and session, fires the
	 * reminder and network requests, shows the sign dialog for a logged-out user, then adds the
	 * launch fragment and configures the TabView. Any exception is printed and the rest of the
	 * setup is skipped.
	 */
	public void initTabs(Bundle savedInstanceState) {
		try {
			if (userInfoStore.queryUsers().size() > 0) {
				userId = this.userInfoStore.queryUsers().get(0)
						.getId();
				sessionId = this.userInfoStore.queryUsers().get(0)
						.getSessionId();
			}
			showSignReminder();
			// Runs after userId and sessionId are read, since it picks the request set from
			// userId.
			loadUserData();
			// Only for a logged-out user with no notice or ad dialog in the dialog field; the sign
			// dialog appears once per day unless time2.txt already holds today's date.
			if (FormatUtil.isBlank(userId) && dialog == null) {
				File time2File = new File(storageDir + "//" + "time2.txt");
				if (time2File.exists()) {
					String time = readFile("time2.txt");
					// an empty file would make the date parsing throw
					if (FormatUtil.isBlank(time) || !(isSameDay(time)))
						showSignDialog(this.activity);
				} else {
					showSignDialog(this.activity);
				}

			}

			// Tab order here fixes the positions onTabChildClick switches on: 0 首页, 1 理财, 2 发现, 3
			// 我.
			List<TabViewChild> tabs = new ArrayList<TabViewChild>();
			TabViewChild homeTab = new TabViewChild(R.drawable.ic_home_mainsel, R.drawable.ic_home_mainnol, "首页", new NewFragmentMain());// 首页
			TabViewChild LicaiTab = new TabViewChild(R.drawable.ic_home_lcsel, R.drawable.ic_home_lcnol, "理财",new MainTabsFragment());// 理财
			TabViewChild FaxianTab = new TabViewChild(R.drawable.ic_home_fxsel, R.drawable.ic_home_fxnol, "发现",new FragmentFaXian());// 发现
			TabViewChild MineTab = new TabViewChild(R.drawable.ic_home_minesel, R.drawable.ic_home_minenol, "我",new MineFragment());// 我
			tabs.add(homeTab);
			tabs.add(LicaiTab);
			tabs.add(FaxianTab);
			tabs.add(MineTab);

			fragmentContainer = (FrameLayout) this.viewFinder.findView(R.id.content);
			tabView = (TabView) this.viewFinder.findView(R.id.tab_view);
			try {
				// "licaifragment" 1 adds a plain 理财 fragment and -1 one made by newInstance(-1);
				// "minefrgment" equal to "2" or a fresh start adds the home fragment.
				launchTabIndex = getIntent().getIntExtra("licaifragment", 0);
				mineExtra = this.getIntent().getStringExtra(
						"minefrgment");
				if (1 == launchTabIndex) {
					this.licaiFragment = new MainTabsFragment();
					getSupportFragmentManager().beginTransaction()
							.add(R.id.content, licaiFragment).commit();
					this.tabView.setTabViewDefaultPosition(1);
				} else if (-1 == launchTabIndex) {
					this.licaiFragment = MainTabsFragment.newInstance(-1);
					getSupportFragmentManager().beginTransaction()
							.add(R.id.content, licaiFragment).commit();
					this.tabView.setTabViewDefaultPosition(1);

				} else if ("2".equals(mineExtra)) {
					this.mainFragment = new NewFragmentMain();
					getSupportFragmentManager().beginTransaction()
							.add(R.id.content, mainFragment).commit();
					this.tabView.setTabViewDefaultPosition(0);
				} else if (savedInstanceState == null) {
					this.mainFragment = new NewFragmentMain();
					getSupportFragmentManager().beginTransaction()
							.add(R.id.content, mainFragment).commit();
					this.tabView.setTabViewDefaultPosition(0);
				}

				// An int extra "minesin" equal to 1 also offers a dialog leading to
				// gesture-password setup.
				if (1 == this.getIntent().getIntExtra("minesin", 0))
					DialogUtil.showActionDialog(this.activity, "前往设置手势密码",
							new MainLoginSzCodeClickListener(this));

			} catch (Exception e) {
				e.printStackTrace();
			}
			// setTabViewChild runs after the launch branches above, so the default position is
			// set again from the launch index chosen there.
			this.tabView.setTabViewChild(tabs, getSupportFragmentManager());
			this.tabView.setOnTabChildClickListener(this);
			this.tabView.setTabViewDefaultPosition(
					(1 == launchTabIndex || -1 == launchTabIndex) ? 1 : 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the advertisement dialog: the image at imgPath is loaded into one view while a frame
	 * animation plays in another; closing and tapping the ad are handled by listener classes that
	 * receive this activity.
	 */
	public void showAdDialog(String imgPath, Context context) {

		this.dialog = new AlertDialog.Builder(context).create();
		if (!this.dialog.isShowing()) {
			this.dialog.show();
			Window window = this.dialog.getWindow();
			int height = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 550.0F, context
							.getResources().getDisplayMetrics());
			WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
			layoutParams.width = -1;
			window.setGravity(Gravity.CENTER);
			window.setLayout(-2, height);
			window.setContentView(R.layout.tip_gg);
			ImageView closeButton = (ImageView) window
					.findViewById(R.id.iv_close_notice);
			RelativeLayout adLayout = (RelativeLayout) window
					.findViewById(R.id.new_main_all);
			ImageView loadingImage = (ImageView) window
					.findViewById(R.id.iv_gg);
			ImageView adImage = (ImageView) window
					.findViewById(R.id.iv);
			ImageLoader.getInstance().displayImage(imgPath, adImage);
			loadingImage
					.setImageResource(R.anim.new_main_animation);
			// The AnimationDrawable is kept in a field so it stays reachable after this method
			// returns.
			this.loadingAnimation = ((AnimationDrawable) loadingImage
					.getDrawable());
			this.loadingAnimation.start();
			closeButton.setOnClickListener(new SaveTimeStopClickListener(
					this));
			adLayout
					.setOnClickListener(new BannerDetailClickListener(
							this));
		}
	}

	/**
	 * Overwrites the named file under storageDir with content in the platform default charset;
	 * exceptions are swallowed, so the caller gets no sign of success or failure.
	 */
	public void writeFile(String content, String path) {
		try {
			File dirs = new File(storageDir + "//" + path);
			FileOutputStream os = new FileOutputStream(dirs);
			OutputStreamWriter writer = new OutputStreamWriter(os);
			writer.write(content);
			writer.close();
		} catch (Exception e) {
		}
	}

	/**
	 * Always yields a yyyy-MM-dd parser for the calling thread, creating it on that thread's first
	 * call.
	 */
	public SimpleDateFormat getDateFormat() {
		if (null == this.dateFormatHolder.get()) {
			this.dateFormatHolder
					.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
		}
		return this.dateFormatHolder.get();
	}

	/**
	 * Shows the daily sign-in dialog from main_gg; both its sign and close icons go to listener
	 * classes that receive this activity.
	 */
	public void showSignDialog(Context context) {
		signReminderDialog = new AlertDialog.Builder(context)
				.create();
		if (!signReminderDialog.isShowing()) {
			signReminderDialog.show();
			Window window = signReminderDialog.getWindow();
			int height = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 550.0F, context
							.getResources().getDisplayMetrics());
			WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
			layoutParams.width = -1;
			window.setGravity(Gravity.CENTER);
			window.setLayout(-2, height);
			window.setContentView(R.layout.main_gg);
			ImageView closeButton = (ImageView) window
					.findViewById(R.id.iv_close_ad);
			ImageView signButton = (ImageView) window
					.findViewById(R.id.iv_app_sign);
			signButton.setOnClickListener(new SaveDateClickListener(
					this));
			closeButton.setOnClickListener(new SaveDateCloseClickListener(
					this));
		}
	}

	/**
	 * Acts only when returnCode is non-blank; the ad from returnData.advertisement is shown when
	 * it exists, has a non-blank image path and time.txt does not hold today's date. A malformed
	 * stamp makes isSameDay throw, which is caught here, so no ad is shown.
	 */
	protected void handleAdvertisement(String content) {
		JsonParser jsonParser = new JsonParser(content);
		try {
			if (!FormatUtil.isBlank(jsonParser.getString("returnCode"))) {
				this.advertisement = (ShowImage) jsonParser
						.getObject("returnData", "advertisement",
								ShowImage.class);
				// a missing or empty time.txt (new install) counts as not shown today
				String time = readFile("time.txt");
				if ((this.advertisement != null)
						&& (FormatUtil.isBlank(time) || !isSameDay(time))
						&& (!(FormatUtil.isBlank(this.advertisement
								.getImgPath())))) {
					showAdDialog(this.advertisement.getImgPath(), activity);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses inputTime as yyyy-MM-dd and compares its year and day of year with now: day 64
	 * against day 64 of the same year gives true, day 64 of last year fails the year test. Throws
	 * ParseException on text the format cannot read.
	 */
	public boolean isSameDay(String inputTime) throws ParseException {
		Calendar presentDay = Calendar.getInstance();
		presentDay.setTime(new Date(System.currentTimeMillis()));

		Calendar inputDay = Calendar.getInstance();
		inputDay.setTime(getDateFormat().parse(inputTime));

		// True only for the same calendar day, e.g. 2024-03-05 parsed at any time on 2024-03-05.
		return ((inputDay.get(Calendar.YEAR) == presentDay.get(Calendar.YEAR)) && (0 == inputDay
				.get(Calendar.DAY_OF_YEAR) - presentDay.get(Calendar.DAY_OF_YEAR)));
	}

	/**
	 * Returns the whole file as a string, or the part read before an error; a missing file yields
	 * "" after printing the exception.
	 */
	public String readFile(String path) {
		StringBuffer stringBuffer = new StringBuffer();
		File file = new File(storageDir + "//" + path);
		try {
			FileInputStream input = new FileInputStream(file);
			int c;
			while (-1 != (c = input.read())) {
				// Each byte is cast straight to a char, which reads the ASCII date stamps written
				// by writeFile correctly.
				stringBuffer.append((char) c);
			}
			input.close();
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return stringBuffer.toString();
	}

	/**
	 * Order matters: the layout must be set before initTabs looks up views, and userInfoStore must
	 * be assigned before initTabs queries it. Update checking starts after the tabs are built.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newmain);
		appRunning = true;
		userInfoStore = UserInfoDao.getInstance(this);
		PIGApplication.getInstance().addActivity(this);
		initTabs(savedInstanceState);
		new UpdateChecker(this.activity).checkVersion(false);

	}

	/**
	 * Consumes only the back key. Every back press, whether it shows the toast or exits, rewrites
	 * both date stamps with today, so the ad and sign dialogs stay hidden for the rest of the day.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			// E.g. a press 1500 ms after the toast exits; one 2500 ms after shows the toast again
			// and restarts the window.
			if (System.currentTimeMillis() - this.lastBackPressTime > 2000L) {
				this.lastBackPressTime = System.currentTimeMillis();
				Toast.makeText(this, R.string.press_again_exit, Toast.LENGTH_LONG).show();
			} else {
				PIGApplication.getInstance().finishAllActivities();
				System.exit(0);
				appRunning = false;
			}
			writeFile(DateUtil2.formatDate(new Date(),
					"yyyy-MM-dd"), "time.txt");
			writeFile(DateUtil2.formatDate(new Date(),
					"yyyy-MM-dd"), "time2.txt");
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	/**
	 * Forwards the pause to the analytics agent and JPush so their session tracking matches this
	 * screen.
	 */
	@Override
	public void onPause() {
		super.onPause();
		AnalyticsAgent.onPause(this);
		JPushInterface.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		AnalyticsAgent.onResume(this);
		JPushInterface.onResume(this);
	}

	/**
	 * Runs every tap in one transaction: all created fragments are hidden, then the tapped one is
	 * shown or, on first use, created and added to R.id.content.
	 */
	@Override
	public void onTabChildClick(int position, ImageView imageView,
			TextView textView) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		hideFragments(ft);
		switch (position) {

		case 0:// 首页
			if (mainFragment == null) {
				mainFragment = new NewFragmentMain();
				ft.add(R.id.content, mainFragment);
			} else {
				ft.show(mainFragment);
			}
			break;
		case 1:// 理财
			if (licaiFragment == null) {
				licaiFragment = new MainTabsFragment();
				ft.add(R.id.content, licaiFragment);
			} else {
				ft.show(licaiFragment);
			}
			break;
		case 2:// 发现
			if (faXianFragment == null) {
				faXianFragment = new FragmentFaXian();
				ft.add(R.id.content, faXianFragment);
			} else {
				ft.show(faXianFragment);
			}
			break;
		case 3:// 我
			// With no stored user the login screen opens and the method returns before commit, so
			// the queued hides never apply and the current tab stays visible.
			if (userInfoStore.queryUsers().size() <= 0) {
				NewLoginActivity.start(activity);
				return;
			} else {
				if (mineFragment == null) {
					mineFragment = new MineFragment();
					ft.add(R.id.content, mineFragment);
				} else {
					ft.show(mineFragment);
				}
			}
			break;
		}
		ft.commit();
	};
}
