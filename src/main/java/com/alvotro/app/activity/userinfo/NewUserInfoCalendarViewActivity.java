/*
 * Shows a month-by-month repayment calendar. onCreate binds views and reads the first stored
 * user's id and session. It then records the current year and month, builds pager pages from now
 * to a year ahead, and requests the current month's data. handlePaymentData parses a month
 * response into paymentItems and the two totals, then refreshCalendar rebuilds 42 grid cells
 * marked by status codes. showInvestInfo opens a dialog and fires two zipped requests, whose
 * parsed parts handleHkDays and handleSummary render. onPageSelected stores currentPage, and
 * applyNavigationAnnotation reads it to choose the header wording.
 */
package com.alvotro.app.activity.userinfo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import rx.Observable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnPageChange;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.adapter.CalendarDayAdapter;
import com.alvotro.app.adapter.CalendarListAdapter;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.Blender;
import com.alvotro.app.entity.HkOneDay;
import com.alvotro.app.entity.MyCalendar;
import com.alvotro.app.entity.PaymentCalendar;
import com.alvotro.app.http.LoadingHelper;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.api.RetryWithDelay;
import com.alvotro.app.utils.DateUtil2;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.widget.MyGridViews;
import com.alvotro.app.widget.headview.CommonNavigator;
import com.alvotro.app.widget.headview.MagicIndicator;
import com.alvotro.app.widget.headview.ViewPagerHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

@ActivityConfig(bgResId = R.string.title_repay_calendar)
public class NewUserInfoCalendarViewActivity extends BaseActivity {
    @Bind(R.id.calendarCenter)
    LinearLayout calendarCenter;
    @Bind(R.id.layout_hktype)
    LinearLayout layout_hktype;

    private ListView listView;
    private View emptyView;
    private RelativeLayout listContainer;
    private CalendarDayAdapter listAdapter;
    
    @Bind(R.id.layout_calendar)
    RelativeLayout layout_calendar;

    private TextView totalText;
    private TextView todayDueText;
    private TextView prizeText;
    
    
    @Bind(R.id.view)
    View view;
    @Bind(R.id.tv_dhk)
    TextView tv_dhk;
    @Bind(R.id.tv_dhk_acount)
    TextView tv_dhk_acount;
    @Bind(R.id.tv_yhk)
    TextView tv_yhk;
    @Bind(R.id.tv_yhk_acount)
    TextView tv_yhk_acount;
    @Bind(R.id.tv_today)
    TextView tv_today;
    CalendarListAdapter calendarAdapter;
    MyGridViews calendarGrid;

    @Bind(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    // view pager for month display
    @Bind(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Holds one page per entry of monthDates, so a page index doubles as an index into monthDates
     * and monthLabels.
     */
    private CalendarPagerAdapter pagerAdapter;
    private List<MyCalendar> calendarItems = new ArrayList<>();
    private List<PaymentCalendar> paymentItems = new ArrayList<>();
    /**
     * Refilled from scratch on each handleHkDays call and then handed to the dialog's list
     * adapter.
     */
    private List<HkOneDay> hkDays=new ArrayList<>();
    /**
     * Replaced on every refreshCalendar call; applyNavigationAnnotation reads whichever instance
     * was built last.
     */
    private CalendarModel calendarHelper;
    private int selectedPage = 0;

    AlertDialog dialog;

    public static void start(Context activity) {
        Intent intent = new Intent(activity, NewUserInfoCalendarViewActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Both stay null when no stored user exists, and then every month request is skipped.
     */
    String userId,sessionId;
    private UserInfoDao userManager;
    List<String> monthLabels;
    List<Date> monthDates;

    void showInvestInfo(String userid,final String yearMonthDay) {
        // A new adapter and dialog are created per call, so each dialog lists only the day
        // requested for it.
        listAdapter = new CalendarDayAdapter(this);
        dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its window content is set, so the custom layout replaces the
        // default alert layout.
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Converts 500dp to pixels for the window height; at a density of 2.0 this gives 1000px.
        int ll=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 500,getResources().getDisplayMetrics());
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, ll);
        window.setContentView(R.layout.dialog_single_layout);
        TextView scheduleOk = (TextView) window.findViewById(R.id.tv_know_all);
        totalText = (TextView) window.findViewById(R.id.dialog_total);
        todayDueText = (TextView) window.findViewById(R.id.dialog_todaydue);
        prizeText = (TextView) window.findViewById(R.id.dialog_prize);
        listContainer = (RelativeLayout) window.findViewById(R.id.rl_list_container);
        listView = (ListView) window.findViewById(R.id.dialog_listview);
        emptyView = window.findViewById(R.id.view_empty);
        listView.setAdapter(listAdapter);
        scheduleOk.setOnClickListener(new CalendarDismissListener(this));
        // Passing false skips the global loading indicator, since the dialog is already on screen.
        loadInvestInfo(userid, false,yearMonthDay);
    }
    
    /**
     * Both requests share one params map and the same body key, userid plus "ANDROID". zip emits
     * only after both respond, combining them through BlenderCreator, and an error from either
     * ends the pair.
     */
    private void loadInvestInfo(String userid, boolean showPendingView,String yearMonthDay) {
        if (showPendingView) {
            LoadingHelper.showLoading(activity);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("clientType", "ANDROID");
        params.put("customerId", userid);
        params.put("yearMonthDay", yearMonthDay);
        addSubscription(
            Observable.zip(ApiClient.getInstance()
                            .createService(ApiService.class)
                            .postJson("https://app.example/user/queryInvestInfoByUserId",
                                ApiClient.buildRequestBody(params, userid + "ANDROID")),
                    ApiClient.getInstance()
                            .createService(ApiService.class)
                            .postJson("https://app.example/user/queryInvestInfoCountByUserId",
                                    ApiClient.buildRequestBody(params, userid + "ANDROID")),
                    new BlenderCreator(this))
                    .compose(ApiClient.createTransformer())
                    .subscribe(new BlenderSubscriber(this, activity, false))
        );
    }

    /**
     * 加载回款数据
     * @param date
     */
    final void loadRepayDates(String sessionId, Date date) {
        // The yearMonth value uses the "yyyyMM" pattern, so a date in the fourth month becomes the
        // four-digit year followed by "04".
        HashMap<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        params.put("yearMonth", DateUtil2.formatDate(date, "yyyyMM"));
        params.put("clientType","ANDROID");
        // The loading indicator is shown on every call, including each page swipe.
        LoadingHelper.showLoading(activity);
        addSubscription(
                ApiClient.getInstance()
                .createService(ApiService.class)
                .postJson("https://app.example/user/queryRepayDateAndCountByUserId",
                        ApiClient.buildRequestBody(params, "ANDROID"))
                .retryWhen(new RetryWithDelay())
                .compose(ApiClient.createTransformer())
                .subscribe(new CalendarDateSubscriber(this, activity, false, date))
        );
    }

    /**
     * 初始化月历切换
     */
    private void initCalendarPager() {
        // The range runs from today to the same day one year later, and DateUtil2.splitByMonth
        // turns it into the month list used for the pages.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.YEAR, 1);

        monthDates = DateUtil2.splitByMonth(new Date(), calendar.getTime());
        monthLabels = new ArrayList<>();
        for (Date date : monthDates) {
            // Date.getMonth is zero-based, so index 0 becomes the label "1月".
            monthLabels.add((date.getMonth() + 1) + "月");
        }
        pagerAdapter = new CalendarPagerAdapter(this);
        mViewPager.setAdapter(pagerAdapter);

        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // A scroll pivot of 0.8 sets where in the title bar the selected month's title is kept
        // during scrolling.
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdapter(new CalendarTitleAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * 加载回款列表数据
     * 
     * @param roots
     */
    protected void handleHkDays(Blender roots){
        // Reads the response's home part and expects returnData to hold an array of day records.
        // The method needs the dialog views from showInvestInfo to exist.
        setListVisible(true);
        JSONObject json=JSON.parseObject(roots.getHome());
        List<HkOneDay> items=JSON.parseArray(json.get("returnData").toString(), HkOneDay.class);
        hkDays.clear();
        if (items == null || items.size() <= 0) {
            // 如果没有数据，隐藏掉listview，显示空页面
            setListVisible(false);
        } else {
            for (int i = 0; i < items.size(); i++) {
                HkOneDay hkOneDay = items.get(i);
                hkDays.add(hkOneDay);
            }
        }
        // The final visibility is decided only by whether hkDays ended up non-empty, which
        // overrides the provisional calls above.
        if(hkDays.size()>0){
            setListVisible(true);
            listAdapter.setItems(hkDays);
        }else{
            setListVisible(false);
        }
    }

    // 处理当月回款数据
    protected void handlePaymentData(String roots, Date dueDate) {
        // Expects returnData to be an object with a data array plus estimate and hasback amounts.
        JSONObject jObject = JSON.parseObject(roots);
        List<PaymentCalendar> items = JSON.parseArray(jObject.getJSONObject("returnData")
                .getString("data"), PaymentCalendar.class);
        paymentItems.clear();
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                PaymentCalendar paymentCalendar = items.get(i);
                String str = paymentCalendar.getPrize();
                // These HTML entities are turned back into characters, and "&#42;" becomes the
                // literal text "[*]". A null prize from the server is left as it is.
                if (str != null) str = str.replaceAll("&amp;", "&").replaceAll("&lt;", "<").replaceAll("&gt;", ">")
                        .replaceAll("&quot;", "\"").replaceAll("&apos;", "'").replaceAll("&#37;", "%")
                        .replaceAll("&#42;", "[*]");
                paymentCalendar.setPrize(str);
                paymentItems.add(paymentCalendar);
            }
        }

        // A blank amount leaves the previous text in place. A non-blank one is parsed as a float
        // and formatted to two decimals with "元" appended.
        final String corpus = jObject.getJSONObject("returnData").getString("estimate");
        final String repaid = jObject.getJSONObject("returnData").getString("hasback");
        if (!FormatUtil.isBlank(corpus)) {
            tv_dhk_acount.setText(FormatUtil.formatFloatTwoDecimals(Float.parseFloat(corpus)) + "元");
        }
        if (!FormatUtil.isBlank(repaid)) {
            tv_yhk_acount.setText(FormatUtil.formatFloatTwoDecimals(Float.parseFloat(repaid)) + "元");
        }
        /*设置日历状态*/
        refreshCalendar(dueDate);
    }

    public void refreshCalendar(Date searchDate) {
        // applyNavigationAnnotation reads calendarHelper, so the new model must be assigned before
        // that call.
        calendarHelper = new CalendarModel(searchDate);
        // 更新回款标题
        applyNavigationAnnotation();
        // 填充日历格子
        calendarHelper.computeDays();
        Calendar selCalendar = calendarHelper.getCalendar();
        selCalendar.setTime(calendarHelper.getCurrentDate());
        // 获取当前选择年月
        String selYear = selCalendar.get(Calendar.YEAR)
                + "" + selCalendar.get(Calendar.MONTH);
        selCalendar.setTime(calendarHelper.getSelectedDate());
        String calYear = selCalendar.get(Calendar.YEAR)
                + "" + selCalendar.get(Calendar.MONTH);

        // selCalendar now holds the selected date. Its day plus the first-day offset minus one is
        // the grid index, so day 15 with an offset of 3 lands at index 17.
        int selectPos = selCalendar.get(Calendar.DATE) + calendarHelper.getFirstDayOffset() - 1;

        // The selection is kept only when the selected date lies in the displayed month; otherwise
        // no cell is marked selected.
        selectPos = selYear.equals(calYear) ? selectPos : -1;
        calendarItems.clear();
        // The grid is 6 weeks of 7 days. Code "3" marks an ordinary in-month cell, "1" a leading
        // cell from the previous month and "2" a trailing cell from the next month.
        for (int i = 0; i < 6 * 7; i++) {
            MyCalendar calendarItem = new MyCalendar();
            calendarItem.setNewold("3");
            calendarItem.setNyr(DateUtil2.formatDate(calendarHelper.getCurrentDate(), "yyyyMM"));
            if (calendarHelper.isBeforeCurrentMonth(i)) {
                calendarItem.setNewold("1");
                calendarItem.setNyr(DateUtil2.formatDate(calendarHelper.getGridStartDate(), "yyyyMM"));
            } else if (calendarHelper.isAfterCurrentMonth(i)) {
                calendarItem.setNewold("2");
                calendarItem.setNyr(DateUtil2.formatDate(calendarHelper.getGridEndDate(), "yyyyMM"));
            } else {
                // Code "0" marks the selected cell only when the device's current year and month
                // match the selected date's.
                if (selectPos != -1 && i == selectPos
                        && currentYear == selCalendar.get(Calendar.YEAR)
                        && currentMonth == selCalendar.get(Calendar.MONTH)) {
                    calendarItem.setNewold("0");
                }

                if(paymentItems.size()>0){
                    for(int j=0;j<paymentItems.size();j++){
                        String paymentDate=paymentItems.get(j).getTime();
                        String dateString=calendarHelper.getDays()[i]+"";
                        // A payment matches only when its time text equals the cell's day number
                        // text exactly. A later match in paymentItems overwrites an earlier one,
                        // and either match overwrites "0". Status "2" gives code "5", and any
                        // other status gives "4".
                        if(!FormatUtil.isBlank(paymentDate)&&!FormatUtil.isBlank(dateString)&&paymentDate.equals(dateString)){
                            if("2".equals(paymentItems.get(j).getStatus())){
                                calendarItem.setNewold("5");
                            }else{
                                calendarItem.setNewold("4");
                            }
                            if(!FormatUtil.isBlank(paymentItems.get(j).getPrize())){
                                calendarItem.setPrize(paymentItems.get(j).getPrize());
                            }
                        }
                    }
                }
            }
            calendarItem.setNumber(calendarHelper.getDays()[i]+""); // 用户在日历单元上看到的天
            calendarItems.add(calendarItem);
        }

        // The loop always adds 42 cells, so the adapter is refreshed on every call.
        if (this.calendarItems.size() > 0) {
            calendarAdapter.setItems(calendarItems);
        }
    }

    /**
     * 切换回款列表与空页面的显示
     * 
     * @param visible
     */
    public void setListVisible(boolean visible) {
        // These views are assigned only in showInvestInfo, so this method needs that dialog to
        // have been built.
        if (visible) {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            listContainer.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            listContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 加载当天回款汇总数据
     * 
     * @param roots
     */
    protected void handleSummary(Blender roots) {
        // Reads the response's banner part. A non-numeric hasBackCount or count makes the parse
        // calls below throw.
        JSONObject json = JSON.parseObject(roots.getBanner());
        String count = json.getJSONObject("returnData").getString("count");
        String hasBackCount = json.getJSONObject("returnData").getString("hasBackCount");
        String prize = json.getJSONObject("returnData").getString("prize");
        if (prize != null) prize = prize.replaceAll("&amp;", "&").replaceAll("&lt;", "<").replaceAll("&gt;", ">")
                .replaceAll("&quot;", "\"").replaceAll("&apos;", "'").replaceAll("&#37;", "%")
                .replaceAll("&#42;", "[*]");
        if (Integer.parseInt(hasBackCount) > 0) {
            todayDueText.setText("\t\t当天预计" + hasBackCount + "笔回款,");
        } else {
            todayDueText.setText("\t\t当天预计0笔回款,");
        }
        // Only positive totals are shown as sent, so "0" or a negative value displays as "共0.0元".
        if (Double.parseDouble(count) > 0) {
            totalText.setText("共" + count + "元");
        } else {
            totalText.setText("共0.0元");
        }

        // A blank prize leaves the dialog's prize text unchanged.
        if (!FormatUtil.isBlank(prize)) {
            prizeText.setText("奖励您" + prize);
        }
    }

    public void applyNavigationAnnotation() {
        String navTitle = calendarHelper.getYearMonth();
        String yearMonth = navTitle;
        // getYearMonth must contain at least two "-"-separated parts, or indexing the second part
        // throws.
        String[] yearMonthArray = yearMonth.split("-");
        yearMonthPrefix = yearMonthArray[0] + "-" + yearMonthArray[1] + "-";
        // Page 0 is the month containing today and gets the "本月" wording. Other pages use the
        // month part of the text, so a second part of "07" gives "07月预计待回款".
        if (currentPage == 0) {
            tv_dhk.setText("本月预计待回款");
            tv_yhk.setText("本月已回款");
        } else {
            tv_dhk.setText(yearMonthArray[1] + "月预计待回款");
            tv_yhk.setText(yearMonthArray[1] + "月已回款");
        }
    }

    private int currentYear;

    private int currentMonth;

    String yearMonthPrefix;

    public void initDate() {
        // 获取当前日期
        Calendar calendar = Calendar.getInstance();
        // The month is zero-based, matching the Calendar.MONTH values compared in refreshCalendar.
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        // The grid adapter is created here, so initDate must run before any refreshCalendar call.
        calendarAdapter = new CalendarListAdapter(this);
        tv_today.setText(calendar.get(Calendar.YEAR)+"");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_calendar_view);
        // Views are bound only after setContentView, because the binder looks each one up in the
        // inflated layout.
        ButterKnife.bind(activity);
        userManager=UserInfoDao.getInstance(this);
        // Only the first stored user is used; with none, userId and sessionId stay null.
        if(userManager!=null&&userManager.queryUsers().size()>0){
            userId = userManager.queryUsers().get(0).getId();
            sessionId=userManager.queryUsers().get(0).getSessionId();
        }
        initDate();
        initCalendarPager();
        if (!FormatUtil.isBlank(sessionId)) {
            loadRepayDates(sessionId, new Date());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subscriptions are cancelled before ButterKnife.unbind nulls the bound fields.
        unsubscribeAll();
        ButterKnife.unbind(activity);
    }
    
    /**
     * 切换月份时加载该月回款数据
     *
     * @param position
     */
    @OnPageChange(R.id.mViewPager)
    void onPageSelected(int position) {
        // currentPage is stored first, so that applyNavigationAnnotation sees the new page when
        // this month's data is handled.
        currentPage = position;
        if (!FormatUtil.isBlank(sessionId)) {
            loadRepayDates(sessionId, monthDates.get(position));
        }
        Date date=monthDates.get(position);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The year label follows the selected month, so swiping past a year boundary updates it.
        tv_today.setText(calendar.get(Calendar.YEAR)+"");
    }
    
    /**
     * Starts at 0, the page for the current month, to match the first load in onCreate.
     */
    int currentPage = 0;
}
