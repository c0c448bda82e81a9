/*
 * Shows a monthly repayment calendar for the first stored user. onCreate reads that user's ids,
 * builds the views and a month-picker popup, and requests the current month's repayment dates.
 * onPaymentDataLoaded stores the parsed entries and month totals, then calls refreshCalendar,
 * which fills a 42-cell grid from a CalendarModel. showRepayDialog opens a day dialog and sends
 * two requests zipped into one Blender. onHkDataLoaded and onSummaryLoaded read its home and
 * banner parts into that dialog. initViews must run before refreshCalendar, since refreshCalendar
 * writes to the adapter and labels that initViews sets up.
 */
package com.alvotro.app.activity.userinfo;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import rx.Observable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.adapter.CalendarDayAdapter;
import com.alvotro.app.adapter.CalendarListAdapter;
import com.alvotro.app.adapter.DateListAdapter;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.http.LoadingHelper;
import com.alvotro.app.entity.Blender;
import com.alvotro.app.entity.HkOneDay;
import com.alvotro.app.entity.MyCalendar;
import com.alvotro.app.entity.PaymentCalendar;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.utils.DateUtil2;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.widget.MyGridView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

@ActivityConfig(bgResId = R.string.title_repay_calendar)
public class UserInfoCalendarViewActivity extends BaseActivity {
    TextView pendingText;
    private TextView hasBackText;
    private TextView estimateText;
    TextView repaidText;
    private MyGridView calendarGrid;
    TextView monthText;
    private View emptyView;
    LinearLayout pickerLayout;
    private CalendarListAdapter calendarAdapter;
    private DateListAdapter dateAdapter;
    private CalendarDayAdapter detailAdapter;
    /**
     * Today's year and 0-based month, captured in initViews; they limit the today mark to the real
     * current month.
     */
    private int currentYear;
    private int currentMonth;

    private RelativeLayout detailLayout;
    private ListView detailList;
    private TextView totalText;
    private TextView todayCountText;
    private TextView prizeText;
    private View loadingView;

    String userId;
    String userSessionId;

    /**
     * calendarItems holds the 42 grid cells, while paymentItems and hkItems hold the latest month
     * and day responses. Each list is cleared before it is refilled.
     */
    private List<MyCalendar> calendarItems = new ArrayList<MyCalendar>();
    private List<PaymentCalendar> paymentItems = new ArrayList<PaymentCalendar>();
    private List<HkOneDay> hkItems = new ArrayList<HkOneDay>();

    private UserInfoDao userManager;
    AlertDialog dialog;
    PopupWindow datePopup;
    private View popupView;
    /**
     * Months offered by the popup, from today through one year ahead as split by
     * DateUtil2.splitByMonth.
     */
    List<Date> dateList;
    Date selectedDate;

    /**
     * Compares the dates' toString() text, which has second precision, so two dates within the
     * same second count as equal; a null argument throws.
     */
    Boolean isSameDate(Date date1,Date date2){
        if(date1.toString().equals(date2.toString())){
            return true;
        }else{
            return false;
        }
    }
    int dayOffset = 0;
    private CalendarModel calendarModel;
    public static Date getDateByOffset(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, offset);
        calendar.add(Calendar.MONTH, offset);

        return calendar.getTime();
    }
    /**
     * detailAdapter is recreated for each dialog, so list results land in the dialog currently
     * open. show() runs before the window's content is replaced with the day layout, and the view
     * fields below then point into this dialog.
     */
    void showRepayDialog(String userId2, String timeStamp) {
        detailAdapter = new CalendarDayAdapter(this);

        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        // 500dp converted to pixels, e.g. 1000 px on a screen with density 2.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,  500, getResources().getDisplayMetrics());
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,height);
        window.setContentView(R.layout.userinfo_hkrl_oneday);
        TextView leftTxt =(TextView)window.findViewById(R.id.left_txt);
        totalText = (TextView)window.findViewById(R.id.tv_calendar_day_month_total_count);
        todayCountText = (TextView)window.findViewById(R.id.tv_calendar_day_today_total_count);
        prizeText = (TextView)window.findViewById(R.id.tv_calendar_day_current_prize);
        detailLayout = (RelativeLayout)window.findViewById(R.id.rl_calendar_detail_container);
        detailList = (ListView)window.findViewById(R.id.lv_activity_calendar_day_detail);
        // setContentVisible, onHkDataLoaded and onSummaryLoaded write to these fields, so they
        // only work once a dialog has been opened here.
        loadingView = (View)window.findViewById(R.id.loading_view);

        detailList.setAdapter(detailAdapter);

        leftTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Passes false, so no extra loading indicator is shown for the dialog.
        queryInvestInfo(userId2, false, timeStamp);
    }
    /**
     * Sends both investment queries with the same params and combines them through
     * UserInfoCalendarBlenderCreator, so one subscriber receives both results.
     */
    private void queryInvestInfo(String userId, boolean isRepay, String timeStamp){
        // Only calls with isRepay true show the shared loading indicator.
        if (isRepay) {
            LoadingHelper.showLoading(activity);
        }

        // Both zipped requests are built from this same map and body argument, so they ask about
        // the same customer and day.
        HashMap<String, String> params = new HashMap<>();
        params.put("clientType", "ANDROID");
        params.put("customerId", userId);
        params.put("yearMonthDay", timeStamp);
        addSubscription(Observable.zip(
                ApiClient.getInstance().createService(ApiService.class)
                        .postJson("https://app.example/user/queryInvestInfoByUserId",
                                ApiClient.buildRequestBody(params,userId+"ANDROID")),
                ApiClient.getInstance().createService(ApiService.class)
                        .postJson("https://app.example/user/queryInvestInfoCountByUserId",
                                ApiClient.buildRequestBody(params,userId+"ANDROID")),
                new UserInfoCalendarBlenderCreator(this))
                .compose(ApiClient.createTransformer())
                .subscribe(new UserInfoCalendarBlenderSubscriber(this,
                        activity, false)));
    }
    final void queryRepayDate(String userId, Date date) {
        HashMap<String, String> params = new HashMap<>();
        params.put("sessionId", userId);
        // The month is sent as yyyyMM followed by "01", so any date in March sends a value ending
        // in "0301".
        params.put("yearMonth",DateUtil2.formatDate(date,"yyyyMM")+"01");
        params.put("clientType", "ANDROID");
        // The loading indicator appears before the request, and the date is handed to the
        // subscriber as well.
        LoadingHelper.showLoading( activity);

        addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .postJson("https://app.example/user/queryRepayDateAndCountByUserId",
                        ApiClient.buildRequestBody(params,"ANDROID"))
                .compose(ApiClient.createTransformer())
                .subscribe(new UserInfoCalendarSubscriber(this,
                        activity, false,date)));
    }
    private void initPopup(){
        popupView = getLayoutInflater().inflate(R.layout.pop_userinfo_hkrl,null);
        // This local list view shadows the dateList field; this.dateList below refers to the
        // field.
        ListView dateList = (ListView)popupView.findViewById(R.id.lv_activity_calendar_popup_date_list);
        final Date startDate = new Date();

        Calendar endDate = Calendar.getInstance();
        Date end =  new Date();
        endDate.setTime(end);
        endDate.add(Calendar.YEAR, 1);

        this.dateList = DateUtil2.splitByMonth(startDate, endDate.getTime());
        dateAdapter = new DateListAdapter(this);
        dateList.setAdapter(dateAdapter);
        if(this.dateList.size()>0){
            dateAdapter.setItems(this.dateList);
        }
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;

        //popup window
        datePopup = new PopupWindow(popupView, 300,height/2);
        // Focusable and outside-touchable, together with a non-null background, let a tap outside
        // or the back key dismiss the popup.
        datePopup.setFocusable(true);
        datePopup.setOutsideTouchable(true);
        datePopup.setBackgroundDrawable(new BitmapDrawable());

        dateList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking a month stores it, closes the popup and requests that month's data with
                // the session id.
                selectedDate = (Date)adapterView.getAdapter().getItem(i);
                datePopup.dismiss();
                queryRepayDate(userSessionId,selectedDate);
            }
        });
    }
    /**
     * Fills the dialog list from the Blender's home part. The final visibility follows hkItems:
     * with at least one record the list shows, otherwise the loading view does, overriding the
     * earlier calls.
     */
    protected void onHkDataLoaded(Blender blender) {
        setContentVisible(true);

        JSONObject homeJson = JSON.parseObject(blender.getHome());
        // If returnData is missing, get returns null and toString() throws.
        List<HkOneDay> hkDays = JSON.parseArray(homeJson.get("returnData").toString(), HkOneDay.class);

        hkItems.clear();

        if (hkDays != null && hkDays.size() > 0) {
            for (int i = 0; i < hkDays.size(); i++) {
                HkOneDay record = hkDays.get(i);
                hkItems.add(record);
            }
        }else{
            setContentVisible(false);
        }

        if(hkItems.size()>0){
            setContentVisible(true);
            detailAdapter.setItems(hkItems);
        }else{
            setContentVisible(false);
        }
    }
    protected void onPaymentDataLoaded(String jsonString, Date date) {
        JSONObject jo = JSON.parseObject(jsonString);
        // Entries come from returnData.data, and the estimate and hasback totals are read from
        // returnData below.
        List<PaymentCalendar> jsonList = JSON.parseArray(jo.getJSONObject("returnData").getString("data"), PaymentCalendar.class);

        paymentItems.clear();

        if (jsonList != null && jsonList.size() > 0) {
            for (int i = 0; i < jsonList.size(); i++) {
                PaymentCalendar record = jsonList.get(i);

                // 还原HTML转义字符
                if (record.getPrize() != null) {
                    // Entities are replaced in order, with &amp; first. "&#42;" becomes the three
                    // characters "[*]", because the replacement text is literal.
                    record.setPrize(record.getPrize().replaceAll("&amp;","&").replaceAll("&lt;", "<").replaceAll("&gt;", ">").replaceAll("&quot;", "\"").replaceAll("&apos;", "'").replaceAll("&#37;", "%").replaceAll("&#42;", "[*]"));
                }
                paymentItems.add(record);
            }
        }

        String estimate = jo.getJSONObject("returnData").getString("estimate");
        String hasBack = jo.getJSONObject("returnData").getString("hasback");
        if (!FormatUtil.isBlank(estimate)) {
            // Shown with two decimals and 元. A blank value leaves the previous text, and a
            // non-numeric value throws NumberFormatException.
            estimateText.setText(FormatUtil.formatFloatTwoDecimals(Float.parseFloat(estimate)) + "元");
        }
        if (!FormatUtil.isBlank(hasBack)) {
            hasBackText.setText(FormatUtil.formatFloatTwoDecimals(Float.parseFloat(hasBack)) + "元");
        }

        refreshCalendar(date);
    }
    /**
     * Rebuilds the model for the given month, then creates all 42 cells. Each cell gets a day
     * number, a yyyyMM of the month it belongs to, and a status code. Codes: 3 is a day of the
     * shown month, 1 a leading day of the previous month, 2 a trailing day of the next month, 0
     * today, 4 a pending repayment, and 5 an entry with status "2".
     */
    public void refreshCalendar(Date date) {
        int todayIndex = -1;
        calendarModel = new CalendarModel(date);
        // Header labels read calendarModel, so it must be assigned before this call.
        this.applyNavigationAnnotation();
        calendarModel.computeDays();
        Calendar selected = calendarModel.getCalendar();
        selected.setTime(calendarModel.getCurrentDate());
        // Keys join the year with the 0-based month of the model's current and selected dates; the
        // today index is computed only when both fall in the same month.
        String currentYearMonth = String.valueOf(selected.get(Calendar.YEAR)) + selected.get(Calendar.MONTH);
        selected.setTime(calendarModel.getSelectedDate());
        String selectedMonth = String.valueOf(selected.get(Calendar.YEAR)) + selected.get(Calendar.MONTH);

        if (currentYearMonth.equals(selectedMonth)) {
            // e.g. day 15 with a first-day offset of 3 gives cell index 17, since the grid is
            // 0-based.
            todayIndex = selected.get(Calendar.DAY_OF_MONTH) + calendarModel.getFirstDayOffset() - 1;

        }

        calendarItems.clear();

        // 日历共42格（6周×7天）
        for (int i = 0; i < 42; i++) {
            MyCalendar item = new MyCalendar();
            item.setNewold("3");
            item.setNyr(DateUtil2.formatDate(calendarModel.getCurrentDate(),"yyyyMM"));
            if (calendarModel.isBeforeCurrentMonth(i)) {
                item.setNewold("1");
                // Leading cells take the month of the grid start date and trailing cells the month
                // of the grid end date.
                item.setNyr(DateUtil2.formatDate(calendarModel.getGridStartDate(),"yyyyMM"));
            } else if (calendarModel.isAfterCurrentMonth(i)) {
                item.setNewold("2");
                item.setNyr(DateUtil2.formatDate(calendarModel.getGridEndDate(),"yyyyMM"));
            } else {
                // Today also requires the real current year and month, so the same day number in
                // another month stays at code 3.
                if (todayIndex != -1 && i == todayIndex&&currentYear==selected.get(Calendar.YEAR)&&currentMonth==selected.get(Calendar.MONTH)) {
                    item.setNewold("0");
                }
                if (paymentItems.size() > 0) {
                    for (int j = 0; j < paymentItems.size(); j++) {

                        String paymentTime = paymentItems.get(j).getTime();

                        String d = "" + calendarModel.getDays()[i];
                        // An entry matches when its time text equals the cell's day number text,
                        // e.g. "7". A match overrides the today code. When several entries match,
                        // the last one decides the status, and any later non-blank prize replaces
                        // an earlier one.
                        if (!FormatUtil.isBlank(paymentTime) && !FormatUtil.isBlank(d) && paymentTime.equals(d)) {
                            if ("2".equals(paymentItems.get(j).getStatus())) {
                                //已回款
                                item.setNewold("5");
                            } else {
                                //待回款
                                item.setNewold("4");
                            }
                            if (!FormatUtil.isBlank(paymentItems.get(j).getPrize())) {
                                item.setPrize(paymentItems.get(j).getPrize());
                            }
                        }
                    }
                }
            }
            item.setNumber("" + calendarModel.getDays()[i]);
            calendarItems.add(item);
        }

        if(calendarItems.size()>0) {
            calendarAdapter.setItems(calendarItems);
        }

    }


    /**
     * True shows the dialog's list and container and hides its loading view; false does the
     * reverse.
     */
    public void setContentVisible(boolean isShowContent){
        if(isShowContent){
            detailList.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            detailLayout.setVisibility(View.VISIBLE);
        }else{
            detailList.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            detailLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Fills the dialog's totals from the Blender's banner part, undoing the same HTML entities as
     * the payment prizes.
     */
    protected void onSummaryLoaded(Blender blender) {
        JSONObject jo = JSON.parseObject(blender.getBanner());
        String count = jo.getJSONObject("returnData").getString("count");
        String hasCount = jo.getJSONObject("returnData").getString("hasBackCount");
        String prize=jo.getJSONObject("returnData").getString("prize");
        if (prize != null) prize = prize.replaceAll("&amp;","&").replaceAll("&lt;", "<").replaceAll("&gt;", ">").replaceAll("&quot;", "\"").replaceAll("&apos;", "'").replaceAll("&#37;", "%").replaceAll("&#42;", "[*]");

        // parseInt and parseDouble throw on null or non-numeric text; zero or negative values show
        // the fixed 0 texts.
        if(Integer.parseInt(hasCount)>0){
            todayCountText.setText("\t\t当天预计"+hasCount+"笔回款,");
        }else{
            todayCountText.setText("\t\t当天预计0笔回款,");
        }
        if(Double.parseDouble(count)>0){
            totalText.setText("共"+count+"元");
        }else{
            totalText.setText("共0.0元");
        }
        // The prize line is written only for a non-blank prize; otherwise it keeps the layout's
        // text.
        if(!FormatUtil.isBlank(prize)){
            prizeText.setText("奖励您"+prize);
        }
    }

    /**
     * Splits getYearMonth() on "-" and needs at least two parts, as in yyyy-MM. It sets the month
     * label, the labels for pending and repaid amounts, and yearMonthPrefix as "yyyy-MM-".
     */
    public void applyNavigationAnnotation() {
        String headerDate = calendarModel.getYearMonth();
        String[] arr = headerDate.split("-");

        monthText.setText(arr[0] + "-" + arr[1]);
        yearMonthPrefix = arr[0] + "-" + arr[1] + "-";

        pendingText.setText(arr[1] + "月预计待回款");
        repaidText.setText(arr[1] + "月已回款");
    }

    String yearMonthPrefix;
    /**
     * Records today's year and month before anything compares against them. It then binds the
     * labels and grid and hands this activity to the grid's next-month, previous-month and
     * item-click handlers.
     */
    public void initViews() {
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth=calendar.get(Calendar.MONTH);
        emptyView = (View)viewFinder.findView(R.id.loading_view);
        pendingText = (TextView)viewFinder.findView(R.id.tv_calendar_pending_amount);
        hasBackText = (TextView)viewFinder.findView(R.id.tv_calendar_has_back_amount);
        estimateText = (TextView)viewFinder.findView(R.id.tv_calendar_estimate_amount);
        repaidText = (TextView)viewFinder.findView(R.id.tv_calendar_repaid_amount);
        monthText = (TextView)viewFinder.findView(R.id.tv_calendar_month);

        calendarAdapter = new CalendarListAdapter(this);
        calendarGrid = (MyGridView)viewFinder.findView(R.id.cl_calendar_calendar_detail);
        calendarGrid.setAdapter(calendarAdapter);

        pickerLayout = (LinearLayout)viewFinder.findView(R.id.cl_calendar_filter);

        calendarGrid.setGoNextCallback(new UserInfoCalendarNextMonthCallback(this));
        calendarGrid.setGopreCallback(new CalendarGoPreCallback(this));
        calendarGrid.setOnItemClickListener(new UserInfoCalendarItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userinfo_hkrl);

        userManager = UserInfoDao.getInstance(this);
        // Uses the first stored user; with none, both ids stay null and no month request is sent.
        if(userManager!=null&&userManager.queryUsers().size()>0){
            userId = userManager.queryUsers().get(0).getId();
            userSessionId = userManager.queryUsers().get(0).getSessionId();
        }
        initViews();
        initPopup();

        pickerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup drops directly below the picker, with no offset.
                datePopup.showAsDropDown(v, 0, 0);
            }
        });

        // The first load uses today's date, so the calendar opens on the current month.
        if(!FormatUtil.isBlank(userSessionId)){
            queryRepayDate(userSessionId, new Date());
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy() so the month and day requests added through addSubscription
        // are dropped with the screen.
        unsubscribeAll();
    }
}
