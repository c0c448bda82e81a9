/*
 * Routes the start of a payment to the next page or task. onCreate loads the PayInfo for
 * payInfoKey and picks one start: a signing task in sign mode, an agreement-record task for
 * pay_product 7, or the user-info task through startPayRequest. selectPayFlow chooses mobile
 * banking for product 8, SMS payment with a bound card found by agreement number, a card-support
 * check by card-number prefix, the bank list or PayMain. The page also holds the SMS and
 * complete-info dialogs and payStatus, which SmsPayTask and PayCompleteListener update.
 */
package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.payform.PayResources.StringRes;
import com.zenbevio.secure.util.CardInfoUtils;
import com.zenbevio.secure.util.CommonUtils;
import com.zenbevio.secure.util.PayInfoHolder;
import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

import java.util.List;

/**
 * 支付主route：按签约模式、支付产品、协议号和绑卡信息分发到对应页面。
 * @see BaseActivity
 */
public class PayController extends BasePage {

    PayInfo payInfo;

    /**
     * Must be set before selectPayFlow or verifyBankCard runs, as both read bindcards or
     * mod_passwd from it.
     */
    BasicInfo basicInfo;
    PayRequest payRequest;

    PaySmsDialogPreCard smsDialog = null;
    CompletePayInfoDialog completeDialog = null;

    /**
     * Passed as the fourth task parameter in verifyBankCard, with the value it has at that moment.
     */
    String payStatus = "0";  // 补全信息是否完成，1：完成。0：取消

    @Override
    public void onCreate(Bundle savedInstanceState) {
        payInfo = PayInfoHolder.getPayInfo(activity.payInfoKey);
        payRequest = payInfo.getPayRequest();

        // Sign mode takes precedence over pay_product 7.
        if (payRequest.isSignMode) {
            // 签约模式
            new ProtocolAgreeListener(this, activity, payRequest, StringRes.SIGNING).startTask(new String[0]);
        } else if ("7".equals(payRequest.pay_product)) {
            new AgreementRecordCallback(this, activity, payInfo).startTask(new String[0]);
        } else {
            startPayRequest();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // Only the SMS dialog is dismissed here; completeDialog is left as it is.
        if (smsDialog != null) {
            smsDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    final void startPayRequest() {
        new UserInfoCallback(this, activity, payInfo.getPayRequest(), StringRes.LOADING).startTask(new String[0]);
    }

    final void selectPayFlow() {
        // Product "8" skips all card lookup and hands off to the mobile-banking page.
        if (payRequest.getPay_product().equals("8")) {
            startMobileBankProxy();
        } else {
            String agreement_no = payRequest.agree_no;
            List bindcards = basicInfo.bindcards;
            // 传入的银行卡号取前10位
            String bankNo = "";
            // Example: bank_no "12345678901234" gives "1234567890"; a value of 10 characters or
            // fewer leaves bankNo empty, so no support check runs.
            if (payRequest.bank_no.length() > 10) {
                bankNo = payRequest.bank_no.substring(0, 10);
            }
            // 未传入协议号时使用预置卡协议号
            if (!CommonUtils.isEmpty(basicInfo.pre_card_agreeno)
                    && CommonUtils.isEmpty(agreement_no)) {
                // The preset agreement number is used only when none was passed in.
                agreement_no = basicInfo.pre_card_agreeno;
            }

            if (!TextUtils.isEmpty(agreement_no)) {
                // 按协议号查找绑定的卡
                BankCard card = null;
                List bankCards = basicInfo.bindcards;
                // Linear search where the first card whose agreementno equals the number wins;
                // each card's agreementno must be non-null.
                if (bankCards != null && !bankCards.isEmpty()) {
                    for (int i = 0; i < bankCards.size(); i++) {
                        if (((BankCard) bankCards.get(i)).agreementno.equals(agreement_no)) {
                            card = (BankCard) bankCards.get(i);
                            break;
                        }
                    }
                }
                if (card != null) {
                    String mod_passwd = basicInfo.mod_passwd;
                    // Only mod_passwd 1 and 4 go on to the SMS payment; any other value stores
                    // ret_code 1011 and opens no page.
                    if (mod_passwd.equals("1")) {
                        verifyBankCard(card);
                    } else if (mod_passwd.equals("4")) {
                        verifyBankCard(card);
                    } else {
                        PayResult payResult = new PayResult(
                                "{'ret_code':'1011','ret_msg':'该SDK并未支持此验密方式[mod_passwd]'}");
                        payInfo.setPayResult(payResult);
                    }
                } else {
                    // When no bound card matches the agreement number, ret_code 1007 is stored and
                    // nothing else runs.
                    PayResult payResult = new PayResult(
                            "{'ret_code':'1007','ret_msg':'不存在绑定的卡'}");
                    payInfo.setPayResult(payResult);
                }
            } else if (!TextUtils.isEmpty(bankNo)) {
                // 无协议号,先验证银行卡是否支持
                new BankCardCheckTask(this, activity, payInfo, StringRes.LOADING).startTask(new String[]{bankNo, "1"});
            } else if (bindcards != null && !bindcards.isEmpty() && CardInfoUtils.hasUsableCard(basicInfo, bindcards)) {
                // 显示所有的bankcardlist
                Intent intent = new Intent(activity, BaseActivity.class);
                // The card list opens only when there is at least one card and CardInfoUtils
                // reports a usable one; otherwise PayMain follows. Each branch finishes the
                // current activity after starting the next.
                intent.putExtra("activity_proxy", "PayBankList");
                activity.startActivity(intent);
                activity.finish();
            } else {
                // 进入payMain
                Intent intent = new Intent(activity, BaseActivity.class);
                intent.putExtra("activity_proxy", "PayMain");
                activity.startActivity(intent);
                activity.finish();
            }
        }


    }

    private void startMobileBankProxy() {
        Intent i = new Intent(activity, BaseActivity.class);
        i.putExtra("activity_proxy", "MobileBankProxy");
        activity.startActivity(i);
        activity.finish();
    }

    /**
     * 用绑定的银行卡发起需要短信验证的支付请求。
     *
     * @param card 绑定的银行卡
     */
    private void verifyBankCard(BankCard card) {
        // Task parameters are mod_passwd, two empty strings and the current payStatus, in that
        // order.
        new SmsPayTask(this, activity, payInfo, CommonUtils.buildPayCard(card, payInfo),
                StringRes.PAYING, true, card).startTask(new String[]{basicInfo.mod_passwd, "", "",
                payStatus});
    }

    final void startSignActivity() {
        // Product "0" opens SignQuickCard; any other value opens SignCard.
        if (payRequest.pay_product.equals("0")) {
            Intent intent = new Intent(activity, BaseActivity.class);
            intent.putExtra("activity_proxy", "SignQuickCard");
            activity.startActivity(intent);
            activity.finish();
        } else {
            Intent intent = new Intent(activity, BaseActivity.class);
            intent.putExtra("activity_proxy", "SignCard");
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
