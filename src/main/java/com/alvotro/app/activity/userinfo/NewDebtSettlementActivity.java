/*
 * Shows a debt-transfer agreement page in a WebView and builds a dialog for entering a password
 * that is sent with the auto-invest state to the queryCurrent endpoint. onCreate reads the
 * autoInvestState and doagree extras and, when a user is stored, takes that user's session and id.
 * It then calls initWebView, which loads the page, configures the WebView and wires the agree
 * button. Button, text-watcher, show and WebView-client behaviour sits in small helper classes
 * that each receive this activity. openTransferAgreement opens the transfer endpoint with the
 * session id in HfInvestActivity.
 */
package com.alvotro.app.activity.userinfo;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.activity.HfInvestActivity;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;

import java.util.HashMap;

@ActivityConfig(bgResId = R.string.title_debt_settlement)
public class NewDebtSettlementActivity extends BaseActivity {
    private UserInfoDao userManager;

    private String userId;

    WebView webView;

    ProgressBar progressBar;

    Button agreeButton;

    String sessionId;

    String autoInvestState;

    String doAgree;

    /**
     * The two values are stored under "doagree" and "autoInvestState", the keys onCreate reads
     * back.
     */
    public static void start(Context context,String autoInvestState,String doAgree) {
        Intent starter = new Intent(context, NewDebtSettlementActivity.class);
        starter.putExtra("doagree",doAgree);
        starter.putExtra("autoInvestState",autoInvestState);
        context.startActivity(starter);
    }

    /**
     * Sends session, password and auto-invest state, passing only ANDROID as the body builder's
     * second argument; DebtSettlementSubscriber handles the reply, and exceptions while building
     * the request are printed, not rethrown.
     */
    void queryCurrent(String sessionId,String passWord,String autoInvestState){
        try{
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("clientType","ANDROID");
            params.put("sessionId",sessionId);
            params.put("passWord",passWord);
            params.put("autoInvestState",autoInvestState);
            addSubscription(ApiClient.getInstance()
                    .createService(ApiService.class)
                    .postJson("https://app.lender.example/user/queryCurrent",ApiClient.buildRequestBody(params, "ANDROID"))
                    .compose(ApiClient.createTransformer())
                    .subscribe(new DebtSettlementSubscriber(this,activity,true)));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Set by applyNavigationAnnotation from the dialog's content, and null until it runs.
     */
    EditText passwordEdit;
    Button confirmButton;
    TextView titleText;

    AlertDialog dialog;

    private void initWebView() {
        try {
            webView = (WebView) findViewById(R.id.web_debt_settlement);
            progressBar = (ProgressBar) findViewById(R.id.web_progress);
            agreeButton = (Button) findViewById(R.id.web_type_switch);
            webView.loadUrl("https://app.lender.example/zzxy.jsp");
            configWebView();
            // Removes the JavaScript interfaces registered under these two names before the page
            // is loaded again.
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
            // This second load runs after configWebView, so the page is fetched with JavaScript,
            // DOM storage, no caching and the custom clients in effect.
            webView.loadUrl("https://app.lender.example/zzxy.jsp");
            agreeButton.setOnClickListener(new DebtSettlementTypeClick(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void openTransferAgreement() {
        String url  = "https://app.lender.example/user/doAgreeTransfer";
        // Example: session id abc gives the parameter string sessionId=abc, which is passed with
        // the url and the title 自动投标.
        String params = "sessionId="+sessionId;
        HfInvestActivity.start(activity, url, params, "自动投标");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configWebView() {
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setJavaScriptEnabled(true);
        // Network images are blocked here and unblocked a few lines below, so the final setting
        // loads them.
        webView.getSettings().setBlockNetworkImage(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // No caching, together with the cache and history clearing below, means each load fetches
        // the page afresh and the WebView has no earlier page to go back to.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.clearCache(true);
        webView.clearHistory();
        webView.setWebViewClient(new DebtSettlementSslClient(this));
        webView.setWebChromeClient(new DebtSettlementChromeClient(this));
    }

    public void applyNavigationAnnotation() {
        dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(false);
        // show() comes before the window's setContentView because AlertDialog installs its own
        // layout when first shown, which would replace any content set earlier.
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Clearing these flags lets the password field in the replaced content take focus and
        // raise the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setGravity(Gravity.CENTER);
        //  设置窗口宽度为充满全屏
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.dialogstyle);  //设置窗口弹出动画
        // tip_new_main must contain auto_btn, auto_dialog_close, auto_title and auto_pwd, since
        // the lookups below cast the results without checking them.
        window.setContentView(R.layout.tip_new_main);
        confirmButton = (Button)window.findViewById(R.id.auto_btn);
        ImageView closeButton = (ImageView) window.findViewById(R.id.auto_dialog_close);
        titleText = (TextView)window.findViewById(R.id.auto_title);
        passwordEdit = (EditText)window.findViewById(R.id.auto_pwd);
        confirmButton.setOnClickListener(new DebtSettlementSubmitClick(this));
        closeButton.setOnClickListener(new DebtSettlementDismissClick(this));
        // PasswordWatcher receives every edit to the password field.
        passwordEdit.addTextChangedListener(new PasswordWatcher(this));
        dialog.setOnShowListener(new DebtSettlementShowListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grant_zhai);
        autoInvestState = getIntent().getStringExtra("autoInvestState");
        doAgree = getIntent().getStringExtra("doagree");
        userManager = UserInfoDao.getInstance(NewDebtSettlementActivity.this);
        // Without a stored user, userId and sessionId stay null.
        if (userManager.queryUsers().size() > 0){
            userId = userManager.queryUsers().get(0).getId();
            sessionId = userManager.queryUsers().get(0).getSessionId();
        }
        initWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unsubscribeAll();
    }

}
