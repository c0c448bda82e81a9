/*
 * Daily sign-in screen. On creation it binds views, takes the first stored user and queries that
 * user's sign records for the current month. handleSignRecord parses the records, sends a sign
 * request when no record matches today's server day, persists the latest sign day and works out
 * the coin reward shown on screen. handleSignResult shows the success dialog and posts an event
 * when the sign succeeded, then re-queries with refresh set. The reward field is shared across
 * these steps, so the dialog shows the value predicted by the earlier query. The loaded flag keeps
 * taps inert until a response has been handled, and the notification switch persists its state
 * into the stored user.
 */
package com.alvotro.app.activity.userinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.R;
import com.alvotro.app.activity.main.faxian.ProductionIntruductionActivity;
import com.alvotro.app.activity.main.faxian.WbShowActivity;
import com.alvotro.app.adapter.SignCalendarAdapter;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.SignBean;
import com.alvotro.app.entity.SignDay;
import com.alvotro.app.entity.SignMessage;
import com.alvotro.app.entity.SignRecord;
import com.alvotro.app.entity.UserInfo;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.utils.DateUtil;
import com.alvotro.app.utils.DateUtil2;
import com.alvotro.app.utils.DensityUtils;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.widget.MyGridView;
import com.alvotro.app.widget.SlideSwitch;
import com.alvotro.app.widget.SlideSwitch.OnStateChangedListener;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 签到界面
 */
public class SignActivity extends Activity implements OnStateChangedListener {
    /**
     * Filled by ButterKnife.bind in onCreate and cleared by ButterKnife.unbind in onDestroy, so
     * these fields are only usable between those two calls.
     */
    @Bind(R.id.nav_left_img)
    ImageView nav_left_img;
    @Bind(R.id.nav_right_text)
    TextView nav_right_text;
    @Bind(R.id.tv_sign_anuobi)
    TextView tv_sign_anuobi;
    @Bind(R.id.iv_sign_rule)
    ImageView iv_sign_rule;
    @Bind(R.id.nav_right)
    RelativeLayout nav_right;
    @Bind(R.id.tv_sign_continue_day)
    TextView tv_sign_continue_day;
    @Bind(R.id.iv_sign_calender)
    ImageView iv_sign_calender;
    @Bind(R.id.nav_left_tx)
    TextView nav_left_tx;
    @Bind(R.id.ll_sign_huodong_rule)
    LinearLayout ll_sign_huodong_rule;
    @Bind(R.id.nav_right_img)
    ImageView nav_right_img;
    @Bind(R.id.push_sign_remind)
    SlideSwitch push_sign_remind;
    @Bind(R.id.tv_continuous_sign)
    TextView tv_continuous_sign;
    @Bind(R.id.top_layout)
    RelativeLayout top_layout;
    @Bind(R.id.ll_sign_huodong_calender)
    LinearLayout ll_sign_huodong_calender;
    @Bind(R.id.tv_sign_total_day)
    TextView tv_sign_total_day;
    @Bind(R.id.bt_sign_to_mall)
    Button bt_sign_to_mall;
    @Bind(R.id.nav_title_tv)
    TextView nav_title_tv;
    @Bind(R.id.nav_left)
    LinearLayout nav_left;

    /**
     * Stored-user access and the user it returned; user stays null when the store holds no users,
     * and both switch handlers then do nothing.
     */
    private UserInfoDao userStore;
    private UserInfo user;
    private String customerId;
    /**
     * Current-month records from the query response. The code treats entry 0 as the most recent
     * sign, comparing its day to today and reading its streak count.
     */
    List<SignBean> signRecords = new ArrayList<SignBean>();
    private int fiveDayCount = 0;//周期内累计签的5天的个数

    private List<SignDay> signDays = new ArrayList<SignDay>();//日历记录的集合
    private CalendarModel calendarHelper;
    private SignDay signDay;
    /**
     * Becomes true once a sign result or a full record response has been handled; until then click
     * ignores every tap.
     */
    private boolean loaded;
    private SignCalendarAdapter calendarAdapter;
    AlertDialog dialog;
    /**
     * Server time string from the last query. Characters 8–9 are read as the day of the month, and
     * the calendar title parses it with DateUtil.
     */
    private String currentTime;

    /**
     * Coin count shown in tv_continuous_sign and in the success dialog; it stays 1 unless
     * handleSignRecord picks a bonus.
     */
    private int reward = 1;//1代表签到获取的额度

    /**
     * Runs right after binding because it touches push_sign_remind. Without a stored user, or with
     * a blank id, no query is sent, so loaded stays false and all taps stay ignored.
     */
    private void initUserState() {
        userStore = UserInfoDao.getInstance(this);
        push_sign_remind.setOnStateChangedListener(this);
        if (userStore.queryUsers() != null && userStore.queryUsers().size() > 0) {
            user = userStore.queryUsers().get(0);
            if (!FormatUtil.isBlank(user.getId())) {
                customerId = user.getId();
                requestSignData(customerId, false);
            }
            if ("1".equals(user.getIsOpenNotificationed())) {
                push_sign_remind.setOpened(true);
            } else {
                push_sign_remind.setOpened(false);
            }
        }
    }

    /**
     * 签到
     *
     * @param customerId
     */
    private void requestSignRecord(String customerId) {
        // Same parameters as the record query. The second buildRequestBody argument concatenates
        // the customer id and the client type in that order, and the response goes to
        // SignSubscriber.
        HashMap<String, String> params;
        params = new HashMap<String, String>();
        params.put("clientType", "ANDROID");
        params.put("customerId", customerId);

        ApiClient.getInstance()
                .createService(ApiService.class)
                .postJson(
                        "https://app.mall.example/user/signRecord",
                        ApiClient.buildRequestBody(params, customerId + "ANDROID"))
                .compose(ApiClient.createTransformer())
                .subscribe(new SignSubscriber(this, this, false));

    }

    /**
     * 请求签到记录数据
     */
    private void requestSignData(String customerId, final boolean refresh) {
        // The refresh flag is carried only through SignQuerySubscriber; this method itself does
        // not read it.
        HashMap<String, String> params;
        params = new HashMap<String, String>();
        params.put("clientType", "ANDROID");
        params.put("customerId", customerId);
        ApiClient.getInstance()
                .createService(ApiService.class)
                .postJson(
                        "https://app.mall.example/user/getSignRecord",
                        ApiClient.buildRequestBody(params, customerId
                                + "ANDROID"))
                .compose(ApiClient.createTransformer())
                .subscribe(new SignQuerySubscriber(this, this, false, refresh));

    }

    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, SignActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_sign);
        // Binding must come before initUserState, which reads the bound switch.
        ButterKnife.bind(this);
        initUserState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.ll_sign_huodong_calender, R.id.ll_sign_huodong_rule, R.id.bt_sign_to_mall, R.id.nav_left})
    public void click(View v) {
        // Blocks every action, including leaving through nav_left, until loaded is set.
        if (!loaded) {
            return;
        }

        switch (v.getId()) {
            case R.id.ll_sign_huodong_calender://签到日历
                showCalendarDialog(this);
                break;
            case R.id.ll_sign_huodong_rule://签到规则
                WbShowActivity.start(this, "https://app.mall.example/user/signrecord_rule", getResources().getString(R.string.sign_des_rule));
                break;
            case R.id.bt_sign_to_mall://去逛商城按钮
                ProductionIntruductionActivity.start(this, customerId);
                break;
            case R.id.nav_left:
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * 签到结果
     *
     * @param json
     */
    protected void handleSignResult(String json) {
        // Only an issignRecord value of "1" counts as a successful sign. loaded is set either way
        // so the screen becomes usable even when the sign did not succeed.
        String isSignedValue = JSON.parseObject(json).getJSONObject("returnData").getString("issignRecord");
        loaded = true;
        if (!FormatUtil.isBlank(isSignedValue) && "1".equals(isSignedValue)) {
            showSignSuccessDialog(this);
            org.greenrobot.eventbus.EventBus.getDefault().post(new SignMessage("isSigned"));
        }

        // Passing refresh as true makes handleSignRecord take its already-signed branch and
        // rewrite the stored user with the new latest sign day.
        requestSignData(customerId, true);//签到以后需要查询签到记录，刷新页面中需要待的数据
    }

    /**
     * 签到数据查询
     *
     * @param json
     */
    protected void handleSignRecord(String json, boolean refresh) {
        try {
            SignRecord record = JSON.parseObject(json, SignRecord.class);
            // signreward is decoded as UTF-8 from the response and not used further in this
            // method.
            signRecords = record.getReturnData().getSignRecord().getNowmonth();
            String signreward = URLDecoder.decode(record.getReturnData().getSignreward(), "utf-8");//签到奖励说明文字

            currentTime = record.getReturnData().getNow();//当前服务器时间
            String usableSum = record.getReturnData().getUsableSum();

            if (signRecords.size() > 0) {
                for (SignBean bean : signRecords) {
                    if ("5".equals(bean.getScount())) {
                        fiveDayCount++;
                    }
                }

                // Both sides drop leading zeros before comparing. A latest signTime of "7" and
                // server characters "07" both become "7", so today counts as signed and refresh is
                // forced to true; otherwise a sign request is sent.
                if (!signRecords.get(0).getSignTime().replaceAll("^(0+)", "").equals(currentTime.substring(8, 10).replaceAll("^(0+)", ""))) {
                    requestSignRecord(customerId);
                } else {
                    refresh = true;
                }
            } else {
                requestSignRecord(customerId);
            }

            // The store is cleared and the single user reinserted with isSigned set to the latest
            // sign day. This needs at least one record, since get(0) is read.
            if (refresh) {
                userStore.clearUsers();
                user.setIsSigned(signRecords.get(0).getSignTime());
                userStore.insertUser(user);
            }

            if (!FormatUtil.isBlank(usableSum)) {
                tv_sign_anuobi.setText("我的阿诺币：" + usableSum);//阿诺币
            }

            if (signRecords.size() > 0) {
                tv_sign_continue_day.setText(signRecords.get(0).getScount() + "天");//签到的天数
                tv_sign_total_day.setText(signRecords.size() + "天");//总签到的天数
            }


            // Not yet signed today, so the reward predicts what the next sign earns. With no 5-day
            // entry in the period, a current streak of "4" gives 11, because the next sign is the
            // fifth day; any other streak gives 1. With a 5-day entry, 14 records give 41 (51 if
            // the streak is also 14), 24 records give 82… see below.
            if (!refresh) {//未签到
                if (fiveDayCount >= 1) {
                    //总签到天数14
                    if (signRecords.size() == 14) {
                        reward = 41;
                        if ("14".equals(signRecords.get(0).getScount())) {
                            reward = 51;
                        }
                    } else if (signRecords.size() == 24) {
                        reward = 81;
                    } else {
                        reward = 1;
                    }
                } else {
                    if (!FormatUtil.isBlank(signRecords.get(0).getScount())) {
                        if ("4".equals(signRecords.get(0).getScount()))//第五天
                        {
                            reward = 11;
                        } else {
                            reward = 1;
                        }
                    }
                }
            } else { //已签到
                // Signed today, so today's record is already in the list and every threshold is
                // one higher than in the branch above. Example: with no 5-day entry and a latest
                // streak of "5", reward is 11, matching the value the unsigned branch showed at
                // streak "4".
                if (fiveDayCount >= 1) {
                    if ("5".equals(signRecords.get(0).getScount()) && fiveDayCount == 1) {
                        reward = 11;
                    } else {
                        if (signRecords.size() == 15) {
                            reward = 41;
                            if ("15".equals(signRecords.get(0).getScount())) {
                                reward = 51;
                            }
                        } else if (signRecords.size() == 25) {
                            reward = 81;
                        } else {
                            reward = 1;
                        }
                    }
                } else {
                    if (!FormatUtil.isBlank(signRecords.get(0).getScount())) {
                        if ("5".equals(signRecords.get(0).getScount())) {
                            reward = 11;
                        } else {
                            reward = 1;
                        }
                    }
                }
            }
            // Reached only when parsing and every get(0) above succeeded.
            loaded = true;
            tv_continuous_sign.setText(reward + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新日历
     *
     * @param date
     */
    protected void refreshCalendar(Date date) {
        //当月的签到信息
        calendarHelper = new CalendarModel(date);
        // Builds a 42-cell grid (six rows of seven) for the month of the given date from the
        // CalendarModel, then hands it to calendarAdapter. showCalendarDialog creates that adapter
        // before calling this.
        calendarHelper.computeDays();
        Calendar calendar = calendarHelper.getCalendar();
        calendar.setTime(calendarHelper.getCurrentDate());
        // Year and zero-based month are joined as strings so the current and selected dates can be
        // compared by month only.
        String checkCurrent = calendar.get(Calendar.YEAR) + "" + (calendar.get(Calendar.MONTH));
        calendar.setTime(calendarHelper.getSelectedDate());
        String checkSelected = calendar.get(Calendar.YEAR) + "" + (calendar.get(Calendar.MONTH));
        int selectedIndex = 0;
        if (checkCurrent.equals(checkSelected)) {
            selectedIndex = calendar.get(Calendar.DAY_OF_MONTH)
                    + calendarHelper.getFirstDayOffset() - 1;
        }

        signDays.clear();
        // Cell codes in newold: "1" marks a day from the previous month and "2" one from the
        // following month; both take the month from the grid's start or end date. "3" marks a
        // current-month day that has a sign record, and unsigned current-month days keep the
        // SignDay default.
        for (int i = 0; i < 42; i++) {
            signDay = new SignDay();
            if (calendarHelper.isBeforeCurrentMonth(i)) {
                signDay.setNewold("1");
                signDay.setNyr(DateUtil2.formatDate(
                        calendarHelper.getGridStartDate(), "yyyyMM"));
            } else if (calendarHelper.isAfterCurrentMonth(i)) {
                signDay.setNewold("2");
                signDay.setNyr(DateUtil2.formatDate(
                        calendarHelper.getGridEndDate(), "yyyyMM"));
            } else {
                //表示是本月的数据
                String signTime_1 = "" + calendarHelper.getDays()[i];
                if (signRecords.size() > 0) {
                    for (int j = 0; j < signRecords.size(); j++) {
                        // Day numbers are compared as text after stripping leading zeros from
                        // signTime, so grid day 7 matches a record of "07".
                        if (signTime_1.equals(signRecords.get(j).getSignTime().replaceAll("^(0+)", ""))) {
                            signDay.setNewold("3");
                        }
                    }
                }
            }
            signDay.setNumber(calendarHelper.getDays()[i] + "");
            signDays.add(signDay);
        }

        if (signDays.size() > 0) {
            calendarAdapter.setData(signDays);
        }
    }

    /**
     * 日历对话框
     *
     * @param context
     */
    public void showCalendarDialog(Context context) {
        // A new adapter and dialog are created on every open and the dialog field is overwritten,
        // so the close button dismisses whichever dialog was assigned last.
        calendarAdapter = new SignCalendarAdapter(this);
        dialog = new AlertDialog.Builder(context).create();
        if (!dialog.isShowing()) {
            dialog.show();
            Window window = dialog.getWindow();
            int margin = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 550, context.getResources().getDisplayMetrics());
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setGravity(Gravity.CENTER);
            // The dialog is 320 dp wide and as tall as its window, centred.
            window.setLayout(DensityUtils.dp2px(context, 320), WindowManager.LayoutParams.MATCH_PARENT);
            window.setContentView(R.layout.app_activity_sign_calendar);

            MyGridView gridView = (MyGridView) window.findViewById(R.id.gridView1);
            gridView.setGoNextCallback(new SignNextCallback(this));
            gridView.setGopreCallback(new SignPreCallback(this));

            ImageView iv_sign_close = (ImageView) window.findViewById(R.id.iv_sign_close);
            TextView tv_sign_calendar_title = (TextView) window.findViewById(R.id.tv_sign_calendar_title);

            Calendar ca = Calendar.getInstance();
            // The title month comes from the server time, plus one because Calendar.MONTH counts
            // from zero. The grid below is built from the device clock through new Date().
            ca.setTime(DateUtil.parseDate(currentTime));
            tv_sign_calendar_title.setText((1 + ca.get(Calendar.MONTH)) + "月签到日历");

            gridView.setAdapter(calendarAdapter);
            refreshCalendar(new Date());
            iv_sign_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * 签到成功提示对话框
     *
     * @param context
     */
    public void showSignSuccessDialog(Context context) {
        dialog = new AlertDialog.Builder(context).create();
        if (!dialog.isShowing()) {
            dialog.show();
            Window window = dialog.getWindow();
            int margin = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 450, context.getResources().getDisplayMetrics());
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            window.setContentView(R.layout.app_activity_sign_result);
            window.setGravity(Gravity.CENTER);
            TextView tv_sign_success_result = (TextView) window.findViewById(R.id.tv_sign_success_result);
            ImageView iv_sign_close = (ImageView) window.findViewById(R.id.iv_sign_close);
            // Shows the reward worked out by the previous record query; handleSignResult calls
            // this before re-querying.
            tv_sign_success_result.setText("签到成功，获得" + reward + "个阿诺币");
            iv_sign_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Persists the switch by clearing all stored users and reinserting this one with the flag "0".
     * setOpened keeps the switch's own display in step.
     */
    @Override
    public void toggleToOff(SlideSwitch slideSwitch) {
        if (user == null) return;
        userStore.clearUsers();
        push_sign_remind.setOpened(false);
        user.setIsOpenNotificationed("0");
        userStore.insertUser(user);
    }

    /**
     * Mirror of toggleToOff, storing "1"; initUserState reads the same value to restore the
     * switch.
     */
    @Override
    public void toggleToOn(SlideSwitch slideSwitch) {
        if (user == null) return;
        userStore.clearUsers();
        push_sign_remind.setOpened(true);
        user.setIsOpenNotificationed("1");
        userStore.insertUser(user);
    }

}
