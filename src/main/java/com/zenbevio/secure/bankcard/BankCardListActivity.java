/*
 * Lists the user's bound cards, taken from the BasicInfo of the PayInfo held under the activity's
 * payInfoKey. Tapping a row records selectedCard and opens an options dialog whose first action
 * depends on pay_product: select card for "1", "6" or "7", unbind otherwise; both also offer a
 * phone change. Unbinding goes through confirmUnbind and then unbindCard, which starts
 * UnbindCardTask. A phone number returned through onActivityResult is written into the selected
 * card and, on back, merged into the bound-card list and reported as RESULT_OK.
 */
package com.zenbevio.secure.bankcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenbevio.secure.adapter.BankCardAdapter;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.payform.BankListLayout;
import com.zenbevio.secure.payform.PayResources.IdRes;
import com.zenbevio.secure.payform.PayResources.StringRes;
import com.zenbevio.secure.util.CardInfoUtils;
import com.zenbevio.secure.util.CommonUtils;
import com.zenbevio.secure.util.PayInfoHolder;
import com.zenbevio.secure.util.ProtocolLauncher;
import com.zenbevio.secure.widget.dialog.BaseDialog;
import com.zenbevio.secure.widget.dialog.MessageDialog;

public class BankCardListActivity extends BasePage implements
        AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Created only after payInfo and basicInfo are found, so it stays null when onCreate returns
     * early.
     */
    private BankCardAdapter adapter;

    private ListView bankListView;

    // 解除银行卡绑定的确认窗口
    BaseDialog messageDialog = null;
    // 卡片操作选择窗口
    BaseDialog confirmDialog = null;

    // 当前点击的卡片
    BankCardAdapter.CardItem selectedCard;

    private PayInfo payInfo;
    BasicInfo basicInfo;

    /**
     * Set once a new phone number comes back for the selected card; onBackPressed reads it to
     * decide whether to sync the card and set RESULT_OK.
     */
    private boolean phoneChanged = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(new BankListLayout(activity));

        setTitleBarVisibility(View.VISIBLE);
        setTitle(StringRes.BANK_LIST_TITLE);

        // With no PayInfo or no BasicInfo, onCreate stops after setting the title, so the list
        // view, adapter and click listener are never wired and refreshBindList is not called.
        payInfo = PayInfoHolder.getPayInfo(activity.payInfoKey);
        if (payInfo == null) {
            return;
        }
        basicInfo = payInfo.getBasicInfo();
        if (basicInfo == null) {
            return;
        }

        bankListView = (ListView) findView(IdRes.BANK_LIST);
        adapter = new BankCardAdapter(activity, payInfo);
        bankListView.setAdapter(adapter);
        bankListView.setOnItemClickListener(this);

        // 初始化绑定列表
        refreshBindList();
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
        // Closes whichever options or unbind-confirm dialog was opened, so neither outlives the
        // page.
        CommonUtils.dismissDialog(messageDialog);
        CommonUtils.dismissDialog(confirmDialog);
    }

    /**
     * Pushes basicInfo.bindcards into the adapter; when basicInfo or its card list is null nothing
     * happens and the adapter keeps its previous contents.
     */
    final void refreshBindList() {
        if (basicInfo != null) {
            if (basicInfo.bindcards != null) {
                // 刷新绑卡列表
                adapter.setBankCards(basicInfo.bindcards);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false, so no key is consumed here.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 6 carries a new phone number back; it replaces bind_mob on the card in
        // selectedCard, which onItemClick set before the dialog led here.
        if (requestCode == 6 &&
                Activity.RESULT_OK == resultCode && data != null) {
            String phone = data.getStringExtra("intent_extra_phone_num");
            selectedCard.card.bind_mob = phone;
            phoneChanged = true;
        }
    }

    @Override
    public void onBackPressed() {
        // Only after a phone change is the edited card merged into the BasicInfo card list through
        // ProtocolLauncher.updateBindCard and RESULT_OK set with an empty intent, before the
        // normal back handling runs.
        if (phoneChanged && selectedCard != null) {
            BankCard card = selectedCard.card;
            if (card != null) {
                ProtocolLauncher.updateBindCard(payInfo.getBasicInfo().bindcards, card);
                Intent intent = new Intent();
                activity.setResult(Activity.RESULT_OK, intent);
            }
        }
        super.onBackPressed();
    }

    /**
     * 点击列表项
     *
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position,
                            long id) {
        // Any earlier options dialog is dismissed before a new one is shown, so only one is open
        // at a time.
        selectedCard = adapter.getCardItem(position);
        CommonUtils.dismissDialog(confirmDialog);
        showCardChoiceDialog();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 展示卡片选择弹框
     */
    private void showCardChoiceDialog() {

        final PayRequest payRequest = payInfo.getPayRequest();
        // Without a PayRequest no dialog appears, although selectedCard has already been replaced.
        if (payRequest == null) {
            return;
        }

        String payProduct = payRequest.pay_product;
        // For pay_product "1", "6" or "7" the first button selects the card; any other value, null
        // included, offers unbind instead.
        if ("1".equals(payProduct) || "6".equals(payProduct) || "7".equals(payProduct)) {
            confirmDialog = MessageDialog.show(activity,
                    StringRes.CARD_OPTIONS, new SelectCardClickListener(this), StringRes.SELECT_CARD,
                    new ChangePhoneClickListener(this), StringRes.CHANGE_PHONE);
        } else {
            confirmDialog = MessageDialog.show(activity,
                    StringRes.CARD_OPTIONS, new UnbindClickListener(this), StringRes.UNBIND,
                    new ChangePhoneClickListener(this), StringRes.CHANGE_PHONE);
        }
    }

    /**
     * 确认解除绑定
     *
     * @param bankCard
     */
    void confirmUnbind(final BankCard bankCard) {
        // The previous confirm dialog is closed first; only the confirm button gets a listener,
        // ConfirmUnbindClickListener, bound to this card.
        CommonUtils.dismissDialog(messageDialog);
        messageDialog = MessageDialog.show(activity, StringRes.UNBIND_CONFIRM, null, null,
                new ConfirmUnbindClickListener(this, bankCard), StringRes.UNBIND);
    }

    /**
     * 解除绑定
     *
     * @param bankCard
     */
    void unbindCard(BankCard bankCard) {
        // hasOrder is sent as "1" or "0"; the task receives the card's agreement number followed
        // by this flag.
        String hasOrder = CardInfoUtils.hasOrder(bankCard) ? "1" : "0";
        new UnbindCardTask(this, activity, payInfo, StringRes.UNBINDING,
                bankCard).startTask(new String[]{bankCard.agreementno, hasOrder});
    }
}
