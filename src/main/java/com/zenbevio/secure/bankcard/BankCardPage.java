/*
 * Drives a bank-card payment form: the user enters or receives a card number, and the page asks
 * the server which bank the card belongs to. The reply reshapes the rows for name, ID type, ID
 * number and CVV2, and the page then checks the inputs and submits an SMS or payment request.
 * onCreate loads the shared pay data, builds and binds the views, and attaches the SMS countdown.
 * Card-number watchers call queryBankByNo and refreshBankInfo, which start a BankListQueryTask.
 * That task writes bankList, bankItem, cardLength, lastQueriedBankNo and querying back into this
 * page and calls updateCardView or showFirstBank. Button state is recomputed from the field
 * contents, the row visibility and whether the countdown has finished.
 */
package com.zenbevio.secure.bankcard;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.payform.PayResources.DimenRes;
import com.zenbevio.secure.payform.PayResources.IdRes;
import com.zenbevio.secure.payform.PayResources.StringRes;
import com.zenbevio.secure.payform.KeyboardLayout;
import com.zenbevio.secure.util.BankListUtils;
import com.zenbevio.secure.util.CardValidator;
import com.zenbevio.secure.util.CommonUtils;
import com.zenbevio.secure.util.EditTextUtils;
import com.zenbevio.secure.util.IdCardValidator;
import com.zenbevio.secure.util.PayInfoHolder;
import com.zenbevio.secure.task.BankListQueryBase;
import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.SignCardMode;
import com.zenbevio.secure.widget.HelpTextView;
import com.zenbevio.secure.widget.InputSmsEditText;
import com.zenbevio.secure.widget.SendSmsTimeCount;
import com.zenbevio.secure.widget.ValidTimeTextView;
import com.zenbevio.secure.widget.dialog.BaseDialog;
import com.zenbevio.secure.widget.dialog.IDCardTypeSelectDialog;
import com.zenbevio.secure.widget.dialog.MessageDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Listeners such as PayStepListener, PhoneNumberWatcher and BankListQueryTask read and write this
 * page's package-private fields directly, so those fields act as shared state between the classes.
 */
public class BankCardPage extends BasePage implements View.OnClickListener
{
    private LinearLayout detailLayout;

    private LinearLayout validLayout;

    private KeyboardLayout keyboardLayout;

    private View bankInfoLayout;

    private TextView bankNameText;

    private ImageView helpIconOne;

    private ImageView helpIconTwo;

    private ImageView helpIconThree;

    private ImageView helpIconFour;

    EditText bankNoEdit;

    private View accountNameLayout;

    EditText accountNameEdit;

    View idNoLayout;

    EditText idNoEdit;

    View cvvLayout;

    EditText cvvEdit;

    private View expiryLayout;

    ValidTimeTextView validTimeView;

    EditText phoneEdit;

    InputSmsEditText smsCodeEdit;

    private View promptLayout;

    private TextView bankTipText;

    private TextView agreementText;

    Button nextButton;

    private Button sendSmsButton;

    private ImageView creditTimeIcon, creditCvv2Icon;

    /**
     * The shared countdown that gates nextButton in updateConfirmButton; refreshBankInfo stops it
     * when the card number changes.
     */
    SendSmsTimeCount smsTimer = null;

    private final Calendar calendar = Calendar.getInstance();

    // 银行卡查询相关
    List bankList = null; // 银行卡列表

    /**
     * Reset by BankListQueryTask when a list arrives; while it is true, onBankNoChanged shows no
     * not-found toast and validateInputs skips the bank-specific length check.
     */
    boolean querying = false; // 是否正在查询银行卡列表

    /**
     * Holds the unmasked name from payRequest, while the field shows only the masked form;
     * validateInputs swaps this value back in when the field still shows that mask.
     */
    private String savedAcctName = ""; // 本地保存的姓名

    /**
     * Unmasked ID number from payRequest, restored in validateInputs the same way as
     * savedAcctName.
     */
    private String savedIdNo = ""; // 本地保存的身份证号

    private String bankCardState = "0"; // 0：正常不是签约卡，1：签约卡

    /**
     * Non-null only while a query is running; BankListQueryTask clears it in onResponse, so
     * queryBankByNo can tell a running query for the same prefix from a finished one.
     */
    BankListQueryBase bankQueryTask = null;

    /**
     * The prefix of the last list that loaded; queryBankByNo skips a repeat query for it, and
     * refreshBankInfo clears it once fewer than ten digits remain.
     */
    String lastQueriedBankNo = "";

    private BasicInfo basicInfo;

    PayInfo payInfo;

    private SignCardMode signCardMode;

    /**
     * The matched bank entry; requestSms fills its account fields before submitting, and isFlagSet
     * and the ID-type dialog read it.
     */
    BankItem bankItem;

    /**
     * Card length expected by the matched bank, kept as text; validateInputs compares it with the
     * number of digits entered.
     */
    String cardLength;

    PayRequest payRequest;

    /**
     * Reused by the help and credit-card dialogs; it is dismissed before each new one and in
     * onDestroy.
     */
    BaseDialog messageDialog;

    Dialog dialog = null;

    private List itemList = null;

    // 证件类型选择
    private View idTypeLayout;

    TextView idTypeText;

    /**
     * Only the value "0" makes validateInputs check the ID number with IdCardValidator; other
     * values skip that check.
     */
    String idType = "0";

    private HelpTextView helpTextView;

    // 提示文案
    private TextView validTimeLabel;

    @Override
    public void onPause()
    {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The pay data must load before the views, because bindViews reads payRequest.pay_product
        // and passes basicInfo to the help view.
        payInfo = PayInfoHolder.getPayInfo(activity.payInfoKey);
        basicInfo = payInfo.getBasicInfo();
        payRequest = payInfo.getPayRequest();
        signCardMode = payInfo.getmSignCardMode();
    
        setContentView(new KeyboardLayout(activity));
        // Views are bound before listeners, since bindListeners attaches to the fields that
        // bindViews fills.
        bindViews();
        bindListeners();
        smsTimer = SendSmsTimeCount.getTimeCount(4);
        // smsTickListener is a field initializer, so it already exists when onCreate runs.
        smsTimer.setTimeTickListener(smsTickListener);
    }

    @Override
    public void onResume()
    {
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState)
    {
        // A card number supplied by the request is shown formatted and locked, so the user cannot
        // change it.
        if(!CommonUtils.isEmpty(payRequest.bank_no))
        {
            bankNoEdit.setText(CommonUtils.formatCardNo(payRequest.bank_no));
            bankNoEdit.setOnKeyListener(null);
            bankNoEdit.setFocusable(false);
        }
    }

    @Override
    public void onDestroy()
    {
        CommonUtils.dismissDialog(messageDialog);
    }

    /**
     * Reshapes the form for a matched card: it resets the rows if the card was a signed card,
     * clears the SMS code and shows the bank line. It then picks the rows from bankPara and
     * idTypeList and fills any values supplied in payRequest. For example, bankPara "0100011"
     * shows the name row (character 1), the ID row (character 5) and the CVV row (character 6).
     */
    final void updateCardView(String cardType, String bankPara, String bankname, HashMap idTypeList)
    { // 装配填入银行卡时，底部-四栏的显示问题
        // Leaving the signed-card state rebuilds the detail rows in their default order before the
        // new card's rows are chosen.
        if(bankCardState.equals("1"))
        {
            resetSignViews();
            bankCardState = "0";
        }

        smsCodeEdit.setText("");
        bankInfoLayout.setVisibility(View.VISIBLE);
        // A card type of "1" gets the debit label; any other value gets the credit label.
        String cardTypeText = cardType.equals("1") ? StringRes.debitCardLabel : StringRes.creditCardLabel;
        bankNameText.setText(bankname + "  " + cardTypeText); // 装填以及银行卡的信息位置，显示在图片右边2行上
        detailLayout.setVisibility(View.VISIBLE);
        validLayout.setVisibility(View.VISIBLE);

        // 根据支持的证件类型来判断是否显示证件类型选择
        if((idTypeList != null && idTypeList.size() <= 1) || !CommonUtils.isEmpty(payRequest.id_no))
        {
            // The selector is hidden when the bank offers at most one ID type or when the request
            // already fixes the ID number; a null list with no preset ID number leaves it visible.
            idTypeLayout.setVisibility(View.GONE);
            validTimeLabel.setText(StringRes.idNoLabel);
        }
        else
        {
            idTypeLayout.setVisibility(View.VISIBLE);
            validTimeLabel.setText(StringRes.idTypeLabel);

            // 动态设置证件标签的宽度
            ViewGroup.LayoutParams params = validTimeLabel.getLayoutParams();
            // The label is widened to the dimension resource plus 20 pixels to fit the longer
            // ID-type text.
            params.width = CommonUtils.dimenPx(activity, DimenRes.idTypeLabelWidth) + 20;
            validTimeLabel.setLayoutParams(params);
        }

        // 姓名
        if((bankPara != null && bankPara.length() >= 2 && bankPara.charAt(1) == '1') || !CommonUtils.isEmpty(payRequest.acct_name))
        {
            accountNameLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            accountNameLayout.setVisibility(View.GONE);
        }
        // cvv2
        if(bankPara != null && bankPara.length() >= 6 && bankPara.charAt(5) == '1')
        {
            idNoLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            idNoLayout.setVisibility(View.GONE);
        }

        if(bankPara != null && bankPara.length() >= 7 && bankPara.charAt(6) == '1')
        {
            cvvLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            cvvLayout.setVisibility(View.GONE);
        }

        // 如果PayRequest中有姓名，则使用PayRequest中的姓名并设为不可修改
        if(payRequest != null)
        {
            if(accountNameLayout.getVisibility() == View.VISIBLE)
            {
                // A preset name is shown only in masked form and cannot be edited; requestSms and
                // validateInputs use the real value from payRequest instead of the field text.
                savedAcctName = payRequest.acct_name;
                if(!CommonUtils.isEmpty(savedAcctName))
                {
                    accountNameEdit.setText(CommonUtils.maskName(savedAcctName));
                    accountNameLayout.setOnKeyListener(null);
                    accountNameLayout.setFocusable(false);
                    accountNameEdit.setOnKeyListener(null);
                    accountNameEdit.setFocusable(false);
                }
            }

            savedIdNo = payRequest.id_no;
            if(!CommonUtils.isEmpty(savedIdNo))
            {
                idNoEdit.setText(CommonUtils.maskIdNo(savedIdNo));
                idNoEdit.setOnKeyListener(null);
                idNoEdit.setFocusable(false);
            }
        }

        // Posts message 1 to the page handler after the rows have changed.
        handler.obtainMessage(1).sendToTarget();
    }

    void showMessageDialog(JSONObject object)
    {
        CommonUtils.dismissDialog(dialog);
        // An absent ret_msg gives an empty message rather than an error.
        String message = object.optString("ret_msg", "");
        dialog = MessageDialog.show(activity, message, new CancelClickListener(this, object), new CloseClickListener(this));
    }

    private void showBankItem(BankItem bankItem)
    {
        bankInfoLayout.setVisibility(View.VISIBLE);
        String cardType = bankItem.getCardTypeString();
        bankNameText.setText(bankItem.bankname + "  " + cardType);
    }

    /**
     * Reads a flag string and shows help icons for characters 0, 1, 3 and 4 that equal '1'; a
     * non-empty mask is read up to index 4, so it needs at least five characters. For example,
     * "10001" shows icons one and four.
     */
    void showHelpIcons(String helpmask)
    {
        if(!CommonUtils.isEmpty(helpmask)) { // ##支持证件，6开通cvv2
            Drawable drawable = CommonUtils.getDrawable(activity, "ll_help_hint");
            if(helpmask.charAt(0) == '1')
            {
                helpIconOne.setVisibility(View.VISIBLE);
                helpIconOne.setImageDrawable(drawable);
            }
            if(helpmask.charAt(1) == '1')
            { // 是第二位
                helpIconTwo.setVisibility(View.VISIBLE);
                helpIconTwo.setImageDrawable(drawable);
            }
            if(helpmask.charAt(3) == '1')
            { // 第四位
                helpIconThree.setVisibility(View.VISIBLE);
                helpIconThree.setImageDrawable(drawable);
            }
            if(helpmask.charAt(4) == '1')
            { // 第五位
                helpIconFour.setVisibility(View.VISIBLE);
                helpIconFour.setImageDrawable(drawable);
                helpIconFour.setOnClickListener(this);
            }
            helpTextView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * The countdown starts before the request is sent. Each bankItem field takes the payRequest
     * value when one is present, so preset values reach the task unmasked, and the typed text is
     * used otherwise. The task receives the verification code, phone, expiry string, CVV2 and user
     * number in that order.
     */
    private void requestSms(String verifyCode, String desc)
    {
        smsTimer.start();
        String validString = validTimeView.getValidString();
       
        // 处理不可编辑的数据
        if(bankItem != null)
        {
            bankItem.acct_name = CommonUtils.isEmpty(payRequest.acct_name) ? accountNameEdit.getText().toString().trim() : payRequest.acct_name;
            bankItem.id_no = CommonUtils.isEmpty(payRequest.id_no) ? idNoEdit.getText().toString().trim() : payRequest.id_no;
            bankItem.card_no = CommonUtils.isEmpty(payRequest.bank_no) ? bankNoEdit.getText().toString().replace(" ", "").trim() : payRequest.bank_no;
            bankItem.id_type = idType;
        }
        // 提交请求
        new BankItemPayTask(this, activity, payInfo, desc, bankItem, verifyCode).startTask(new String[] { verifyCode, phoneEdit.getText().toString().replace(" ", ""),
                validString, cvvEdit.getText().toString().replace(" ", ""), payRequest.oid_userno });
    }
    /**
     * Looks up this card's bank_para in basicInfo.mAddParams, keyed by the bank code followed
     * directly by the card type. It returns true only when that string has at least seven
     * characters and holds '1' at index, and false when any part is missing.
     */
    final boolean isFlagSet(int index)
    {
        boolean isFlagSet = false;
        if(basicInfo != null && bankItem != null)
        {
            Map addParams = basicInfo.mAddParams;
            if(addParams != null)
            {
                String bank_para = (String) addParams.get(bankItem.bankcode + bankItem.cardtype);
                return (bank_para != null && bank_para.length() >= 7 && bank_para.charAt(index) == '1');
            }
        }
        return isFlagSet;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return false;
    }

    private void bindViews()
    {
        keyboardLayout = (KeyboardLayout) findView(IdRes.keyboardLayout);
        bankInfoLayout = findView(IdRes.bankInfoLayout);
        detailLayout = (LinearLayout) findView(IdRes.detailLayout);
        validLayout = (LinearLayout) findView(IdRes.validLayout);
        accountNameLayout = findView(IdRes.accountNameLayout);
        cvvLayout = findView(IdRes.cvvLayout);
        idNoLayout = findView(IdRes.idNoLayout);
        expiryLayout = findView(IdRes.expiryLayout);
        promptLayout = findView(IdRes.promptLayout);
        agreementText = (TextView) findView(IdRes.agreementText);
        bankTipText = (TextView) findView(IdRes.bankTipText);

        // 设置协议文案
        SpannableString usageString = null;
        // Any pay_product other than "1", "6" or "7" gets the default agreement text.
        if(!payRequest.pay_product.equals("1") && !payRequest.pay_product.equals("6") && !payRequest.pay_product.equals("7"))
        {
            usageString = new SpannableString(StringRes.agreementDefault);
        }
        else
        {
            usageString = new SpannableString(StringRes.agreementAlternative);
        }
       
        // The colour span starts at index 2, so the first two characters keep the default colour.
        usageString.setSpan(new ForegroundColorSpan(CommonUtils.getColor(activity, "ll_stand_blue_color")), 2, usageString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setText(usageString);

        validTimeView = (ValidTimeTextView) findView(IdRes.validTimeView);
        validTimeView.setProxy(this);
        validTimeView.setValidTime(2000, 1);

        bankNameText = (TextView) findView(IdRes.bankNameText);
        helpIconOne = (ImageView) findView(IdRes.helpIconOne);
        helpIconTwo = (ImageView) findView(IdRes.helpIconTwo);
        helpIconThree = (ImageView) findView(IdRes.helpIconThree);
        helpIconFour = (ImageView) findView(IdRes.helpIconFour);
        bankNoEdit = (EditText) findView(IdRes.bankNoEdit);

        accountNameEdit = (EditText) findView(IdRes.accountNameEdit);
        idNoEdit = (EditText) findView(IdRes.idNoEdit);
        cvvEdit = (EditText) findView(IdRes.cvvEdit);

        phoneEdit = (EditText) findView(IdRes.phoneEdit);
        smsCodeEdit = (InputSmsEditText) findView(IdRes.smsCodeEdit);
        nextButton = (Button) findView(IdRes.nextButton);

        sendSmsButton = (Button) findView(IdRes.sendSmsButton);

        helpTextView = (HelpTextView) findView(IdRes.helpTextView);
        helpTextView.setProxy(this);
        helpTextView.setBasicInfo(basicInfo);
        helpTextView.setBaseDialog(messageDialog);

        // 证件类型
        idTypeLayout = findView(IdRes.idTypeLayout);
        idTypeText = (TextView) findView(IdRes.idTypeText);

        // 文案
        validTimeLabel = (TextView) findView(IdRes.validTimeLabel);

        // 信用卡的有效期
        creditTimeIcon = (ImageView) findView(IdRes.creditTimeIcon);
        creditCvv2Icon = (ImageView) findView(IdRes.creditCvv2Icon);
    }

    private void bindListeners()
    {
        // 设置键盘事件监听
        keyboardLayout.setOnkbdStateListener(new PayStepListener(this));
        // 设置卡号输入框文本变化监听
        bankNoEdit.addTextChangedListener(new PhoneNumberWatcher(this));
        // 设置卡号输入框搜素事件处理监听
        bankNoEdit.setOnEditorActionListener(new ImeActionListener(this));
        // 设置姓名输入框文本变化监听
        accountNameEdit.addTextChangedListener(new HandlerNotifyWatcher(this));
        // 设置证件号码框文本变化监听
        idNoEdit.addTextChangedListener(new IdNumberWatcher(this));

        // Each field's watcher lets edits update the page state through the handler or the page's
        // methods.
        cvvEdit.addTextChangedListener(new ExpiryDateWatcher(this));
        phoneEdit.addTextChangedListener(new CardNumberWatcher(this));
        smsCodeEdit.addTextChangedListener(new SmsTextWatcher(this));

        // The SMS code field is limited to numeric input.
        smsCodeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        agreementText.setOnClickListener(this);

        nextButton.setOnClickListener(this);

        sendSmsButton.setOnClickListener(this);

        helpIconOne.setOnClickListener(this);
        helpIconTwo.setOnClickListener(this);
        helpIconThree.setOnClickListener(this);
        helpIconFour.setOnClickListener(this);

        // 设置证件类型选择监听
        idTypeLayout.setOnClickListener(this);

        // 设置信用卡CVV2、有效期说明
        creditTimeIcon.setOnClickListener(this);
        creditCvv2Icon.setOnClickListener(this);
    }

    /**
     * Matches the current card number against the loaded bankList and updates the rows when a bank
     * is found. With no match and no query running, it shows a toast. For ten or more digits it
     * then shows the best partial bank line and hides only the input rows; for shorter input it
     * hides the whole bank section.
     */
    final void onBankNoChanged()
    {
        String cardNo = "";
        if(!CommonUtils.isEmpty(payRequest.bank_no))
        {
            cardNo = payRequest.bank_no;
        }
        else
        {
            cardNo = bankNoEdit.getText().toString().replace(" ", "");
        }
        if(cardNo != null && cardNo.length() > 0)
        {
            bankItem = BankListUtils.findBank(bankList, cardNo); // 银行卡列表是否包含了刚输入或者是移过来的支付物
            if(bankItem != null)
            {
                updateCardView(bankItem.cardtype, bankItem.bank_para, bankItem.bankname, bankItem.idtype_list); // 更新底下的显示
                cardLength = bankItem.cardlength;
            }
            else if(!querying)
            {
                Toast.makeText(activity, StringRes.bankQueryFailedHint, Toast.LENGTH_LONG).show();
                if(cardNo.length() >= 10)
                {
                    // showFirstBank runs before hideBankInfoSimple, which leaves bankInfoLayout
                    // alone, so any bank line it shows stays visible.
                    showFirstBank();
                    hideBankInfoSimple();
                }
                else
                {
                    hideBankInfo();
                }
            }
        }
    }
    /**
     * Starts a query only when no running task already handles this prefix and the prefix did not
     * load last time; a running query for another prefix is cancelled first, so only one is in
     * flight.
     */
    public void queryBankByNo(String cardNoPrefix)
    {
        if((null == bankQueryTask || !bankQueryTask.queryCardNo.equals(cardNoPrefix)) && !lastQueriedBankNo.equals(cardNoPrefix))
        {
            if(null != bankQueryTask)
            {
                bankQueryTask.cancelTask(true);
                bankQueryTask = null;
            }
            bankQueryTask = new BankListQueryTask(this, activity, payInfo, 0);
            bankQueryTask.startTask(new String[] { cardNoPrefix, "1" });
        }
    }

    /**
     * Hides the bank section and its rows, clears the CVV2 and tip text, and returns to the
     * unsigned state "0".
     */
    private void hideBankInfo()
    {
        // 隐藏已有的银行卡信息界面，同时恢复初始化状态
        bankInfoLayout.setVisibility(View.GONE);
        accountNameLayout.setVisibility(View.GONE);
        detailLayout.setVisibility(View.GONE);
        validLayout.setVisibility(View.GONE);
        cvvEdit.setText("");
        bankTipText.setText("");
        bankTipText.setVisibility(View.GONE);
        bankCardState = "0";
    }

    /**
     * Same as hideBankInfo but keeps bankInfoLayout, so a bank name already shown stays on screen.
     */
    private void hideBankInfoSimple()
    {
        accountNameLayout.setVisibility(View.GONE);
        detailLayout.setVisibility(View.GONE);
        validLayout.setVisibility(View.GONE);
        cvvEdit.setText("");
        bankTipText.setText("");
        bankTipText.setVisibility(View.GONE);
        bankCardState = "0";
    }

    /**
     * Shows a bank line only when the list is unambiguous. A single entry, or several entries of
     * the same bank and card type, shows the first entry with its type. The same bank with mixed
     * card types shows just the bank name, and different banks show nothing.
     */
    final void showFirstBank()
    {
        if(null != bankList)
        {
            int size = bankList.size();
            if(size > 0)
            {
                BankItem item = (BankItem) bankList.get(0);
                if(1 == size)
                {
                    showBankItem(item);
                }
                else if(BankListUtils.isSameBank(bankList))
                {
                    if(BankListUtils.isSameCardType(bankList))
                    {
                        showBankItem(item);
                    }
                    else
                    {
                        bankInfoLayout.setVisibility(View.VISIBLE);
                        bankNameText.setText(item.bankname);
                    }
                }
            }
        }
    }

    // 重新装配明细栏，并隐藏各输入栏
    private void resetSignViews()
    {
        // Re-adding the rows fixes their order as name, expiry, CVV, ID number, prompt and tip,
        // whatever order an earlier signed-card layout left.
        if(detailLayout != null)
        {
            detailLayout.removeAllViews();
            detailLayout.addView(accountNameLayout);
            detailLayout.addView(expiryLayout);
            detailLayout.addView(cvvLayout);
            detailLayout.addView(idNoLayout);
            detailLayout.addView(promptLayout);
            detailLayout.addView(bankTipText);
        }
        accountNameLayout.setVisibility(View.GONE);
        cvvLayout.setVisibility(View.GONE);
        idNoLayout.setVisibility(View.GONE);
        bankTipText.setVisibility(View.GONE);
    }

    // 卡号前10位，用于查询银行卡列表
    final String getBankNoPrefix()
    {
        String cardNo;
        if(!CommonUtils.isEmpty(payRequest.bank_no))
        {
            cardNo = payRequest.bank_no;
        }
        else
        {
            cardNo = bankNoEdit.getText().toString().replace(" ", "");
        }
        return cardNo.length() >= 10 ? cardNo.substring(0, 10) : cardNo;
    }

    /**
     * Checks run in a fixed order, and only the first failure shows a toast. The order is name,
     * CVV2, card length between 14 and 19, the length the matched bank expects, ID number when
     * idType is "0", and then phone. Calling it also clears the name and CVV2 fields when their
     * rows are hidden. For example, 16 digits against a cardLength of "19" fails with the
     * card-number hint.
     */
    private boolean validateInputs()
    {
        boolean isValid = true;
        int cardNoLength = bankNoEdit.getText().toString().replace(" ", "").length();
        // If the field still shows the masked saved name, the real saved name is validated; the ID
        // number is compared ignoring case.
        String accountName = CommonUtils.maskName(savedAcctName).equals(accountNameEdit.getText().toString().replace(" ", "")) ? savedAcctName
                : accountNameEdit.getText().toString().replace(" ", "");
        String idNo = CommonUtils.maskIdNo(savedIdNo).equalsIgnoreCase(idNoEdit.getText().toString().replace(" ", "")) ? savedIdNo : idNoEdit.getText()
                .toString().replace(" ", "");
        String cardPhoneNum = phoneEdit.getText().toString().replace(" ", "");
        String cvv2 = cvvEdit.getText().toString().replace(" ", "");

        // 如果姓名有效校验没有通过，则不启动请求短信操作。
        if(accountNameLayout.getVisibility() == View.VISIBLE)
        {
            if(!CardValidator.isValidName(accountName))
            {
                CommonUtils.showToast(activity, StringRes.invalidNameHint, Toast.LENGTH_SHORT);
                return false;
            }
        }
        else
        {
            accountNameEdit.setText("");
        }

        if(idNoLayout.getVisibility() == View.VISIBLE)
        {
            // An empty CVV2 fails without a toast, while three characters are required once text
            // is present.
            if(CommonUtils.isEmpty(cvv2))
            {
                return false;
            }
            if(cvv2.length() != 3)
            {
                CommonUtils.showToast(activity, StringRes.invalidCvv2Hint, Toast.LENGTH_SHORT);
                return false;
            }
        }
        else
        {
            cvvEdit.setText("");
        }        
        if(cardNoLength < 14 || cardNoLength > 19)
        {
            isValid = false;
            CommonUtils.showToast(activity, StringRes.invalidCardNoHint, Toast.LENGTH_SHORT);
        }
        else if(!querying && !CommonUtils.isEmpty(cardLength) && cardNoLength != Integer.valueOf(cardLength))
        { // 号码长度有效不，
            isValid = false;
            CommonUtils.showToast(activity, StringRes.invalidCardNoHint, Toast.LENGTH_SHORT);
        }
        else if(idType.equals("0") && !IdCardValidator.isValidIdNo(idNo))
        { // 身份证有效不
            isValid = false;
            CommonUtils.showToast(activity, StringRes.invalidIdNoHint, Toast.LENGTH_SHORT);
        }
        else if(!CardValidator.isValidPhone(cardPhoneNum))
        { // 手机号码有效不
            isValid = false;
            CommonUtils.showToast(activity, StringRes.invalidPhoneHint, Toast.LENGTH_SHORT);
        }
        return isValid;
    }

    /**
     * Enables sendSmsButton only when validateInputs passes and the SMS code field is not empty;
     * every call can show a toast and clear hidden fields as side effects of validateInputs.
     */
    final void updateNextButton()
    {
        String cardPhoneNum = smsCodeEdit.getText().toString().replace(" ", "");
        if(validateInputs() && !CommonUtils.isEmpty(cardPhoneNum))
        {
            sendSmsButton.setEnabled(true);
        }
        else
        {
            sendSmsButton.setEnabled(false);
        }
    }

    /**
     * While the countdown runs, nextButton stays disabled. Otherwise the ID number and phone are
     * required in every branch, the name is also required when its row is visible, and CVV2 is
     * also required when the ID row is visible. A row that is INVISIBLE matches no branch and
     * leaves the button unchanged.
     */
    final void updateConfirmButton()
    {
        String accountName = accountNameEdit.getText().toString().replace(" ", "");
        String idNo = idNoEdit.getText().toString().replace(" ", "");
        String cardPhoneNo = phoneEdit.getText().toString().replace(" ", "");
        String cvv2 = cvvEdit.getText().toString().replace(" ", "");
        if(!smsTimer.isFinish())
        {
            nextButton.setEnabled(false);
        }
        else if(accountNameLayout.getVisibility() == View.VISIBLE && idNoLayout.getVisibility() == View.VISIBLE)
        {
            if(CommonUtils.isEmpty(accountName) || CommonUtils.isEmpty(idNo) || CommonUtils.isEmpty(cardPhoneNo) || CommonUtils.isEmpty(cvv2))
            {
                nextButton.setEnabled(false);
            }
            else
            {
                nextButton.setEnabled(true);
            }
        }
        else if(accountNameLayout.getVisibility() == View.VISIBLE && idNoLayout.getVisibility() == View.GONE)
        {
            if(CommonUtils.isEmpty(accountName) || CommonUtils.isEmpty(idNo) || CommonUtils.isEmpty(cardPhoneNo))
            {
                nextButton.setEnabled(false);
            }
            else
            {
                nextButton.setEnabled(true);
            }
        }
        else if(accountNameLayout.getVisibility() == View.GONE && idNoLayout.getVisibility() == View.VISIBLE)
        {
            if(CommonUtils.isEmpty(idNo) || CommonUtils.isEmpty(cardPhoneNo) || CommonUtils.isEmpty(cvv2))
            {
                nextButton.setEnabled(false);
            }
            else
            {
                nextButton.setEnabled(true);
            }
        }
        else if(accountNameLayout.getVisibility() == View.GONE && idNoLayout.getVisibility() == View.GONE)
        {
            if(CommonUtils.isEmpty(idNo) || CommonUtils.isEmpty(cardPhoneNo))
            {
                nextButton.setEnabled(false);
            }
            else
            {
                nextButton.setEnabled(true);
            }
        }
    }

    @Override
    public void focusNextField()
    {
        // When the ID row is visible and flag 6 of bank_para is set, focus skips CVV2 and goes to
        // the SMS code.
        if(idNoLayout.getVisibility() == View.VISIBLE && isFlagSet(6))
        {
            EditTextUtils.focus(smsCodeEdit);
        }
        else if(idNoLayout.getVisibility() == View.VISIBLE)
        {
            EditTextUtils.focus(cvvEdit);
        }
        else
        {
            EditTextUtils.focus(phoneEdit);
        }
    }

    /**
     * Runs after a card-number change. With ten or more digits it queries by prefix, and in the
     * signed-card state it reapplies the signed card's layout. updateCardView itself resets the
     * rows and sets the state back to "0". With fewer digits it forgets the last prefix so the
     * same prefix can be queried again, then hides the bank section. In both cases a running
     * countdown is stopped.
     */
    protected void refreshBankInfo()
    {
        String cardNo = "";
        if(!CommonUtils.isEmpty(payRequest.bank_no))
        {
            cardNo = payRequest.bank_no;
        }
        else
        {
            cardNo = bankNoEdit.getText().toString().replace(" ", "");
        }
        if(cardNo.length() >= 10)
        {
            queryBankByNo(cardNo.substring(0, 10));
            if(bankCardState.equals("1") && null != signCardMode && null != signCardMode.idtype_list)
            {
                updateCardView(signCardMode.cardtype, signCardMode.bank_para, signCardMode.bankname, signCardMode.idtype_list);
            }
        }
        else
        {
            lastQueriedBankNo = "";
            hideBankInfo();
        }
        if(!smsTimer.isFinish())
        {
            smsTimer.finish();            
        }
    }

    @Override
    public void onClick(View v)
    {
        if(v == agreementText)
        {
            Intent intent = new Intent(activity, BaseActivity.class);
            intent.putExtra("activity_proxy", "Agreement");
            startActivity(intent);
        }
        else if(v == nextButton)
        {
            if(validateInputs())
            {
                // An empty verification code and description are sent for the first step; the SMS
                // button sends the typed code with the confirm hint.
                requestSms("", "");
            }
        }
        else if(v == sendSmsButton)
        {
            String smsCode = smsCodeEdit.getText().toString().replace(" ", "");
            if(smsCode.length() > 0)
            {
                requestSms(smsCode, StringRes.confirmPayHint);
            }
        }
        else if(v == helpIconOne)
        {
            Intent intent = new Intent(activity, BaseActivity.class);
            intent.putExtra("activity_proxy", "PayIntro");
            intent.putExtra("EXTRA_SUPPORT_BANKITEM", bankItem);
            startActivity(intent);
        }
        else if(v == helpIconTwo || v == helpIconThree)
        {
            CommonUtils.dismissDialog(messageDialog);
            // Help icons two and three show the same dialog, built from
            // signCardMode.service_phone.
            messageDialog = MessageDialog.show(activity, String.format(Locale.getDefault(), StringRes.helpMessageFormat, signCardMode.service_phone), null, new HintDialogClickListener(this));
            messageDialog.title(StringRes.helpDialogTitle);
        }
        else if(v == helpIconFour)
        {
            Intent intent = new Intent(activity, BaseActivity.class);
            intent.putExtra("activity_proxy", "PayIntro");
            intent.putExtra("EXTRA_SUPPORT_BANKITEM", bankItem);
            startActivity(intent);
        }
        else if(v == idTypeLayout)
        { // 击证件类型栏
            if(null != bankItem)
            {
                HashMap idtype_list = bankItem.idtype_list;
                if(null != idtype_list)
                {
                    // 生成证件类型
                    Iterator iterator = idtype_list.keySet().iterator();
                    // Builds one [key, value] row per supported ID type, in the HashMap's
                    // iteration order, for the selection dialog.
                    String[][] idTypeArray = new String[idtype_list.size()][2];
                    for(int i = 0; i < idtype_list.size(); i++)
                    {
                        idTypeArray[i][0] = (String) iterator.next();
                        idTypeArray[i][1] = (String) idtype_list.get(idTypeArray[i][0]);
                    }

                    IDCardTypeSelectDialog idcardTypeSelect = new IDCardTypeSelectDialog();
                    idcardTypeSelect.setIdtypeArray(idTypeArray);
                    idcardTypeSelect.show(activity, new IdCardTypeListener(this));
                }
            }
        }
        else if(v == creditTimeIcon)
        { // 点击信用卡有效时间栏
            CommonUtils.dismissDialog(messageDialog);
            messageDialog = MessageDialog.show(activity, String.format(Locale.getDefault(), StringRes.creditTimeMessageFormat, signCardMode.service_phone), null, new ClearFieldClickListener(this), CommonUtils.getDrawable(activity, "ll_credit_time"));
            messageDialog.title(StringRes.creditTimeTitle);
        }
        else if(v == creditCvv2Icon)
        {
            CommonUtils.dismissDialog(messageDialog);
            messageDialog = MessageDialog.show(activity, String.format(Locale.getDefault(), StringRes.creditCvv2MessageFormat, signCardMode.service_phone), null, new ClearTextClickListener(this), CommonUtils.getDrawable(activity, "ll_credit_cvv2"));
            messageDialog.title(StringRes.creditCvv2Title);
        }
    }

    /**
     * Field initializers run during construction, so this listener and the handler exist before
     * onCreate and before any watcher posts a message.
     */
    SendSmsTimeCount.OnTimeTick smsTickListener = new CodeTickListener(this);
    Handler handler = new CountdownHandler(this);
}
