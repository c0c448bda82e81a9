/*
 * Shows the signed-in user's fund records as a paged pull-to-refresh list with a summary row,
 * filtered by record type and month. onCreate binds the views and reads the session id from the
 * first stored user, then calls applyNavigationAnnotation, which configures the list and requests
 * page 1. loadRecords posts the query and hands the reply to LjzcSubscriber. handleResponse parses
 * a reply, updates the summary for the current queryType and appends rows to records. Choosing a
 * type in the category popup clears records and reloads page 1.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.activity.main.TextListAdapter;
import com.alvotro.app.activity.main.adapter.FinancingAdapter;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.LjzcBean;
import com.alvotro.app.utils.DateUtil;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.widget.pop.view.PopWindow;
import com.alvotro.app.widget.zrclistview.SimpleFooter;
import com.alvotro.app.widget.zrclistview.SimpleHeader;
import com.alvotro.app.widget.zrclistview.ZrcListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * 新的用户信息/累计资产+资金记录
 */
@ActivityConfig(bgResId = R.string.title_ljzc)
public class NewUserInfoLjzcActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.credit_ljzc)
    ZrcListView credit_ljzc;
    /**
     * Built in applyNavigationAnnotation but attached to the list only when handleResponse
     * receives the first non-empty page.
     */
    FinancingAdapter adapter;
    @Bind(R.id.iv_arrow)
    ImageView iv_arrow;
    @Bind(R.id.ljzc_time)
    LinearLayout ljzc_time;
    @Bind(R.id.all_style)
    LinearLayout all_style;
    @Bind(R.id.ljzc_all_style)
    LinearLayout ljzc_all_style;
    @Bind(R.id.tv_ljzc_sum)
    TextView tv_ljzc_sum;
    @Bind(R.id.view_nodata)
    View view_nodata;
    @Bind(R.id.iv_time_arrow)
    ImageView iv_time_arrow;
    @Bind(R.id.tv_ljzc_type)
     TextView tv_ljzc_type;
    @Bind(R.id.ljzc_all_style_tv)
    TextView ljzc_all_style_tv;
    @Bind(R.id.nav_right_text)
    TextView nav_right_text;
    @Bind(R.id.ljzc_time_tv)
    TextView ljzc_time_tv;
    @Bind(R.id.rl_ljzc)
    RelativeLayout rl_ljzc;
    private View timePopupView, categoryPopupView;
    PopWindow timePopWindow;
    String sessionId;
    private PopWindow categoryPopWindow;
    private Calendar calendar;
    String currentYearMonth;
    String totalPage;
    private String rechargeSum,withdrawSum,usableSum;
   /**
    * Rows collected across pages; handleResponse only appends, so starting a new query means
    * clearing this list first, as onClick does.
    */
   List<LjzcBean>records=new ArrayList<LjzcBean>();
    List<String> years;
    List<String> months;
    /**
     * Becomes true once the list has its adapter, so later pages only notify the adapter and do
     * not attach it again.
     */
    private boolean adapterBound;
    /**
     * Set by handleResponse when a page comes back empty.
     */
    protected boolean noMoreData;
    protected int pageIndex = 1;
    protected String extraText;
     private UserInfoDao userStore;
       String totalNum;
       // the page size that the first page was asked for with; later pages use the same size
       String pageSize;
       /**
        * Record type code sent as queryType. onClick sets "0" for all types, "1" for recharge, "2"
        * for withdrawal and "3" for trades, and handleResponse uses the code to choose the summary
        * it shows.
        */
       String queryType="0";
    String selectedYear;
    String selectedMonth;


    public static void start(Context context) {
        Intent intent = new Intent(context, NewUserInfoLjzcActivity.class);
        context.startActivity(intent);
    }
    /**
     * 计算两个日期之间相差的年数
     */
    public static int yearsBetween(String firstText, String secondText) {
        // Only the year fields are compared, so months and days never change the result. Under the
        // yyyy pattern, parse reads just the leading digits: "2014.01.01" against "2016.12.31"
        // gives 2016 - 2014 = 2.
        Calendar firsstr = Calendar.getInstance();
        Calendar secondstr = Calendar.getInstance();
        firsstr.setTime(parseDate(firstText, "yyyy"));
        secondstr.setTime(parseDate(secondText, "yyyy"));
        int year = secondstr.get(Calendar.YEAR) - firsstr.get(Calendar.YEAR);
        return year;
    }

    /**
     * 按格式解析日期，文本为空时取当前日期
     */
    public static Date parseDate(String text, String pattern) {
        Date date = null;
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        if (text != null && !text.equals("")) {
            try {
                // Parsing, formatting and parsing again drops every field the pattern lacks; with
                // "yyyy" the result is 1 January of that year at midnight.
                date = format.parse(format.format(format.parse(text)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // Null or empty text gives the current date, cut down to the pattern's fields in the
            // same way.
            String nowText = format.format(new Date());
            try {
                date = format.parse(nowText);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(activity);
        userStore = UserInfoDao.getInstance(this);
        // get(0) requires at least one stored user. A blank session id leaves sessionId null, and
        // loadRecords still receives it as it is.
        if (!FormatUtil.isBlank(userStore.queryUsers().get(0).getSessionId())) {
            sessionId = userStore.queryUsers().get(0).getSessionId();
        }
        calendar = Calendar.getInstance();

        currentYearMonth = DateUtil.formatYearMonth(new Date());
        // Must run after sessionId and currentYearMonth are set, because it sends the first
        // request with them.
        applyNavigationAnnotation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the bind in onCreate; the bound fields are null afterwards.
        ButterKnife.unbind(activity);
    }

    /**
     * 加载数据
     */
    final void loadRecords(String sessionId, String pageNumber, String pageSize, String recordType, final boolean isClear, String applyYear) {

        // For example, applyNavigationAnnotation stores "19" here, and a later type choice in
        // onClick replaces it with "10".
        if ("1".equals(pageNumber)) this.pageSize = pageSize;
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("sessionId", sessionId);
        paramsMap.put("page", pageNumber);
        paramsMap.put("pagesize", pageSize);
        paramsMap.put("queryType", recordType);
        // Every call in this class passes currentYearMonth as applyYear.
        paramsMap.put("yearAndMonth", applyYear);
        paramsMap.put("clientType", "ANDROID");

        ApiService service = ApiClient.getInstance().createService(ApiService.class);
        Observable<String> observable = service.postJson("https://app.example/user/getFundrecordList",
                ApiClient.buildRequestBody(paramsMap, "ANDROID"));

        // The reply passes through ApiClient's shared transformer before LjzcSubscriber receives
        // it, together with the isClear flag for a fresh first page.
        addSubscription(observable.compose(ApiClient.<String>createTransformer())
                .subscribe(new LjzcSubscriber(this,activity, false, isClear)));
    }

    /**
     * 显示或隐藏列表
     */
    public void showList(boolean isShow) {
        // The list and the empty-state view are always shown in opposite states.
        if (isShow) {
            credit_ljzc.setVisibility(View.VISIBLE);
            view_nodata.setVisibility(View.GONE);
        } else {
            credit_ljzc.setVisibility(View.GONE);
            view_nodata.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ljzc_all_style,R.id.ljzc_time,R.id.nav_right_text})
    void click(View v) {
        switch (v.getId()) {
            case R.id.ljzc_all_style :
                // A new popup view is inflated on every tap, so setupCategoryPopup must run
                // afterwards to attach listeners to the fresh TextViews.
                categoryPopupView = View.inflate(this, R.layout.pop_layout_recharge_category, null);
                categoryPopWindow = new PopWindow.Builder(this).setStyle(PopWindow.PopWindowStyle.PopDown)
                        .setIsShowCircleBackground(false).addContentView(categoryPopupView)
                        .setControlViewAnim(iv_arrow, R.anim.pop_arrow_up,
                                R.anim.pop_arrow_down, true)
                        .show(all_style);
                setupCategoryPopup();
        break;
            case R.id.nav_right_text:
                // Tapping the nav text only navigates; it does not reload this list.
                UseInfoAnuoBiActivity.start(activity);
                break;
            case R.id.ljzc_time:
                // The time popup is anchored to all_style like the category popup, but it animates
                // iv_time_arrow instead of iv_arrow.
                timePopupView = View.inflate(this, R.layout.popup_time, null);
                timePopWindow = new PopWindow.Builder(this).setStyle(PopWindow.PopWindowStyle.PopDown)
                        .setIsShowCircleBackground(false).addContentView(timePopupView)
                        .setControlViewAnim(iv_time_arrow, R.anim.pop_arrow_up,
                                R.anim.pop_arrow_down, true)
                        .show(all_style);
                // 弹窗时背景变暗
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                setupTimePopup();
                break;
        }
    }

    /**
     * 设置头部数据
     */
    private void applyNavigationAnnotation() {
        nav_right_text.setVisibility(View.VISIBLE);
        nav_right_text.setText(getResources().getString(R.string.nuomi_record));
        ljzc_time_tv.setText( DateUtil.formatDateChinese(new Date()));
        // The adapter is only created here; handleResponse attaches it once data arrives.
        adapter = new FinancingAdapter(activity);

        SimpleHeader header = new SimpleHeader(activity);
        header.setTextColor(getResources().getColor(R.color.color_main_theme));
        header.setCircleColor(getResources().getColor(R.color.color_main_theme));
        credit_ljzc.setHeadable(header);
        // 设置加载更多的样式（可选）
        SimpleFooter footer = new SimpleFooter(activity);
        footer.setCircleColor(getResources().getColor(R.color.color_main_theme));
        credit_ljzc.setFootable(footer);
        // 设置列表项出现动画（可选）
        credit_ljzc.setItemAnimForTopIn(R.anim.topitem_in);
        credit_ljzc.setItemAnimForBottomIn(R.anim.bottomitem_in);

        credit_ljzc.setOnRefreshStartListener(new LjzcRefreshListener(this));

        // 加载更多（可选）
        credit_ljzc.setOnLoadMoreStartListener(new LjzcLoadMoreListener(this));
         // First request: page "1", page size "19", the current type code and the current month.
         loadRecords(sessionId,"1","19",queryType,true,currentYearMonth);
    }

    /**
     * 弹窗设置点击事件
     */
    private void setupCategoryPopup() {
        TextView take_all = (TextView) categoryPopupView.findViewById(R.id.take_all);
        TextView denglu = (TextView) categoryPopupView.findViewById(R.id.denglu);
        TextView chongzhi = (TextView) categoryPopupView.findViewById(R.id.chongzhi);
        TextView tixian = (TextView) categoryPopupView.findViewById(R.id.tixian);
        // All four options are handled by this activity's onClick, which sets queryType and
        // reloads.
        denglu.setOnClickListener(this);
        tixian.setOnClickListener(this);
        take_all.setOnClickListener(this);
        chongzhi.setOnClickListener(this);
    }


    /**
     * 弹窗设置
     */
    private void setupTimePopup() {
        ListView listView = (ListView) timePopupView.findViewById(R.id.lv_list);
        ListView listView_month = (ListView) timePopupView.findViewById(R.id.listView_month);
        // 设置年份
        years = new ArrayList<>();
        String secondText = DateUtil.formatDateWithDots(new Date());
        // The year list runs from 2014 to the current year inclusive: if between is 2, the loop
        // adds "2014", "2015" and "2016".
        int between = yearsBetween("2014.01.01", secondText);
        for (int i = 0; i <= between; i++) {
            years.add((i + 2014) + "");
        }
        months = new ArrayList<>();
        // Months are the strings "1" to "12", with no leading zero.
        for (int i = 1; i < 13; i++) {
            months.add(i + "");
        }
        final TextListAdapter adapter = new TextListAdapter(this);
        final TextListAdapter adapter_month = new TextListAdapter(this);
        listView.setAdapter(adapter);
        listView_month.setAdapter(adapter_month);
        // Only the year adapter is filled here. The month adapter starts empty, and both adapters
        // are handed to the item listeners.
        adapter.setItems(years);
        listView.setOnItemClickListener(new YearItemClickListener(this, adapter_month, adapter));
        listView_month.setOnItemClickListener(new MonthItemClickListener(this, adapter, adapter_month));

    }

    protected void handleResponse(String responseBodyJson, boolean isClearData) {
        JSONObject returnJson = JSON.parseObject(responseBodyJson);
        // The reply must contain a returnData object, since the sums, page counts and the data
        // array are all read from it.
        JSONObject returnData = returnJson.getJSONObject("returnData");
        rechargeSum=returnData.getString("rechargeSum");
        withdrawSum=returnData.getString("withdrawSum");
        usableSum=returnData.getString("usableSum");
        totalPage=returnData.getString("totalPage");
        totalNum=returnData.getString("totalNum");
        // The summary row depends on the type: "1" shows rechargeSum followed by 元, "2" shows
        // withdrawSum, and any other code hides the row.
        if("1".equals(queryType)){
            tv_ljzc_type.setText("累计充值");
            tv_ljzc_sum.setText(rechargeSum+"元");
            rl_ljzc.setVisibility(View.VISIBLE);
        }else if("2".equals(queryType)){
            tv_ljzc_type.setText("累计提现");
            tv_ljzc_sum.setText(withdrawSum+"元");
            rl_ljzc.setVisibility(View.VISIBLE);
        }else{
           rl_ljzc.setVisibility(View.GONE);
        }

        // Rows are appended to records, not replaced; the reset for a new query happens in
        // onClick, before loadRecords runs.
        List<LjzcBean> fundRecords = JSON.parseArray(returnData.get("data").toString(), LjzcBean.class);
        if(fundRecords.size()>0){
            this.showList(true);
            for(LjzcBean temp:fundRecords){
                records.add(temp);}
            // The adapter is attached only once, on the first non-empty page; adapterBound stops
            // later pages from calling setAdapter again.
            if (records.size() > 0 && !adapterBound) {
            credit_ljzc.setAdapter(adapter);
            adapter.setItems(records);
                adapterBound = true;}
            // A first-page load ends the pull-to-refresh and at once starts load-more, while an
            // appended page only reports load-more success.
            if(isClearData){
                credit_ljzc.setRefreshSuccess("加载成功"); // 通知加载成功
                credit_ljzc.startLoadMore();}else{
                credit_ljzc.setLoadMoreSuccess();}
            if (adapterBound) {
                adapter.notifyDataSetChanged();}
        }else {
            //记录has_loadmore状态
            this.showList(false);
            // An empty page ends paging and stops the footer; the adapter is still notified so the
            // list redraws what records holds.
            noMoreData=true;
            credit_ljzc.stopLoadMore();
            adapter.notifyDataSetChanged();}
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // 全部类型
            case R.id.take_all:
                queryType = "0";
                ljzc_all_style_tv.setText("全部类型");
                ljzc_all_style_tv.setTextColor(getResources().getColor(R.color.color_main));
                categoryPopWindow.dismiss();
                break;
            // 充值
            case R.id.chongzhi:
                queryType = "1";
                ljzc_all_style_tv.setText("充值");
                ljzc_all_style_tv.setTextColor(getResources().getColor(R.color.color_main));
                categoryPopWindow.dismiss();
                break;
            // 提现
            case R.id.tixian:
                queryType = "2";
                ljzc_all_style_tv.setText("提现");
                ljzc_all_style_tv.setTextColor(getResources().getColor(R.color.color_main));
                categoryPopWindow.dismiss();
                break;
            // 交易
            case R.id.denglu:
                queryType = "3";
                ljzc_all_style_tv.setText("交易");
                ljzc_all_style_tv.setTextColor(getResources().getColor(R.color.color_main));
                categoryPopWindow.dismiss();
                break;
        }
        // This runs after any of the four options, so each choice clears the old rows and requests
        // page 1 with size "10" under the new type.
        records.clear();//选择时清除数据
        loadRecords(sessionId,"1","10",queryType, true,currentYearMonth);
    }
}
