/*
 * Builds a whole payment form in code and watches its own layout to tell when the soft keyboard
 * opens or closes. The constructor stacks a title, a goods and price header, a divider and the
 * form body inside a scroll view, with each block coming from a private builder that returns a
 * detached subtree. No field keeps a reference to any child view, so the IdRes ids set here are
 * the only way to reach them later. Many rows, sections and both buttons start hidden or disabled.
 * onLayout compares each bottom edge with the largest one seen so far and reports states 1, 2 and
 * 3 through KbdStateListener, which must be set before the first layout pass to receive state 1.
 */
package com.zenbevio.secure.payform;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenbevio.secure.util.CommonUtils;
import com.zenbevio.secure.widget.BankCardNoEdit;
import com.zenbevio.secure.widget.BankCardStateImageView;
import com.zenbevio.secure.widget.BasePayInfoTipImageView;
import com.zenbevio.secure.widget.CAPTCHAEdit;
import com.zenbevio.secure.widget.CVVEdit;
import com.zenbevio.secure.widget.CVVStateImageView;
import com.zenbevio.secure.widget.ChooseBankCardTextView;
import com.zenbevio.secure.widget.ChooseBankImageView;
import com.zenbevio.secure.widget.HelpTextView;
import com.zenbevio.secure.widget.IDInfoImageView;
import com.zenbevio.secure.widget.IDNumberEdit;
import com.zenbevio.secure.widget.IDValidEdit;
import com.zenbevio.secure.widget.InputEditText;
import com.zenbevio.secure.widget.LLCheckBox;
import com.zenbevio.secure.widget.PhoneNumberEdit;
import com.zenbevio.secure.widget.PhoneStateImageView;
import com.zenbevio.secure.widget.SupportBankNumberTextView;
import com.zenbevio.secure.widget.TitleView;
import com.zenbevio.secure.widget.UserNameEdit;
import com.zenbevio.secure.widget.ValidTimeStateImageView;
import com.zenbevio.secure.widget.ValidTimeTextView;

/**
 * Root view of the payment form. Its state is limited to the keyboard-tracking fields; everything
 * else is view structure built once in the constructor.
 */
public class PaymentFormView extends PayBaseLayout {

    /**
     * Receives keyboard state changes from onLayout. It stays null until setOnkbdStateListener is
     * called, and each notification checks for null first.
     */
    private KbdStateListener kbdStateListener;
    /**
     * False until the first onLayout call. That first call takes the first-layout branch, which
     * records the baseline bottom and reports state 1.
     */
    private boolean laidOut = false;
    /**
     * Set when a layout pass finds the bottom above maxBottom. While it is true, a later pass
     * whose bottom equals maxBottom reports state 3 and clears it.
     */
    private boolean keyboardShown = false;
    /**
     * Largest bottom coordinate seen by onLayout. It only grows and is treated as the
     * keyboard-closed height.
     */
    private int maxBottom;

    /**
     * Callback for keyboard state, using the codes in the comment below: 1 after the first layout,
     * 2 while the bottom is above its maximum, and 3 when it returns to the maximum after a state
     * 2.
     */
    public interface KbdStateListener {
        // 1 首次布局，2 显示键盘，3 键盘已被关闭
        void onKbdStateChanged(int state);
    }

    /**
     * Builds the complete view tree at once, so nothing here depends on later setup calls. Views
     * are added top to bottom in the order they appear on screen.
     */
    public PaymentFormView(Context context) {
        super(context);

        // Gives the root a fixed id so the form can be found like any other child view.
        setId(IdRes.PAY_FORM);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT));
        // Vertical orientation puts the title view above the scroll view.
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(CommonUtils.getColor(context, "ll_bg_activity"));

        TitleView titleView = new TitleView(context);
        addView(titleView);

        // WRAP_CONTENT height makes the scroll view take only the space its content needs, up to
        // the space left under the title.
        ScrollView scroll = new ScrollView(context);
        scroll.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT));
        scroll.setScrollBarStyle(8);
        addView(scroll);

        // A ScrollView may host only one direct child, so every scrolling section goes into this
        // vertical wrapper.
        LinearLayout scrollWrap = new LinearLayout(context);
        scrollWrap.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT));
        scrollWrap.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(scrollWrap);

        // Content order: goods info row, then the hidden price section, then a divider, then the
        // form body.
        scrollWrap.addView(buildGoodsInfoRow(context));
        scrollWrap.addView(buildPriceSection(context));
        View divider = new View(context);
        // The divider's height is the CommonUtils.dpToPx result for 1, and it fills the full
        // width.
        divider.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(context, 1)));
        divider.setBackgroundColor(Color.parseColor("#d7d7d7"));
        scrollWrap.addView(divider);
        scrollWrap.addView(buildFormBody(context));

    }

    /**
     * Groups the price row and the installment row under one container, so both can be shown or
     * hidden by changing a single visibility.
     */
    private View buildPriceSection(Context context) {
        LinearLayout priceSection = new LinearLayout(context);
        priceSection.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        priceSection.setBackgroundResource(android.R.color.white);
        priceSection.setOrientation(LinearLayout.VERTICAL);
        priceSection.setId(IdRes.PRICE_SECTION);
        // Starts GONE, so it takes no space until it is made visible through its PRICE_SECTION id.
        // Nothing in this class does that.
        priceSection.setVisibility(View.GONE);

        priceSection.addView(buildPriceRow(context));
        priceSection.addView(buildInstallmentRow(context));

        return priceSection;

    }

    /**
     * Shared styling for text inputs that sit in a row built by createRow. Width 0 with weight 1
     * makes the input take whatever width the label and icons leave, and full height fills the
     * row.
     */
    private void styleInputEdit(InputEditText edit) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                LayoutParams.FILL_PARENT);
        params.weight = 1;
        edit.setLayoutParams(params);
        // Clearing the input's own background lets the row's background, set in createRow, show
        // through as the field frame.
        edit.setBackgroundDrawable(null);
    }

    /**
     * Horizontal row: the detail text on the left takes the spare width, then a fixed price label,
     * then the price value with a right margin.
     */
    private View buildPriceRow(Context context) {
        LinearLayout priceRow = new LinearLayout(context);
        priceRow.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, CommonUtils.dpToPx(
                context, 60)));
        priceRow.setBackgroundColor(CommonUtils.getColor(context, "ll_priceinfo_bg"));
        priceRow.setOrientation(LinearLayout.HORIZONTAL);

        TextView priceDetail = new TextView(context);
        // Width 0 with weight 1 lets the detail text absorb all leftover width, so the two price
        // views keep their natural size at the right.
        LinearLayout.LayoutParams lpdetail = new LinearLayout.LayoutParams(0,
                LayoutParams.WRAP_CONTENT);
        int padding = CommonUtils.dimenPx(context, DimenRes.CONTENT_PADDING);
        lpdetail.setMargins(padding, 0, 0, 0);
        lpdetail.weight = 1;
        lpdetail.gravity = Gravity.CENTER_VERTICAL;
        priceDetail.setLayoutParams(lpdetail);
        // Limits the detail to two lines so long text cannot push the row past its fixed height.
        priceDetail.setMaxLines(2);
        priceDetail.setTextColor(CommonUtils
                .getColor(context, "ll_priceinfo_goods_textcolor"));
        priceDetail.setTextSize(CommonUtils.dimenSize(context, DimenRes.TEXT_SIZE));
        priceDetail.setId(IdRes.PRICE_DETAIL);
        priceRow.addView(priceDetail);

        // Static price label placed just before the value. It is vertically centred by its
        // MATCH_PARENT height and gravity.
        TextView aprice = new TextView(context);
        aprice.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
        aprice.setGravity(Gravity.CENTER);
        aprice.setTextColor(CommonUtils.getColor(context, "ll_priceinfo_price_textcolor"));
        aprice.setTextSize(CommonUtils.dimenSize(context, DimenRes.TEXT_SIZE));
        // Fake bold is drawn by the paint, so it works without a bold typeface.
        aprice.getPaint().setFakeBoldText(true);
        aprice.setText(StringRes.PRICE_LABEL);
        priceRow.addView(aprice);

        // The price value is left empty here and is only reachable by its PRICE_TEXT id.
        TextView priceText = new TextView(context);
        LinearLayout.LayoutParams lpprice = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        lpprice.setMargins(0, 0, CommonUtils.dimenPx(context, DimenRes.CONTENT_PADDING), 0);
        priceText.setLayoutParams(lpprice);
        priceText.setGravity(Gravity.CENTER);
        priceText.setTextColor(Color.parseColor(ColorRes.TEXT_COLOR));
        priceText.setTextSize(CommonUtils.dimenSize(context, DimenRes.TEXT_SIZE));
        priceText.getPaint().setFakeBoldText(true);
        priceText.setId(IdRes.PRICE_TEXT);
        priceRow.addView(priceText);

        return priceRow;
    }

    /**
     * Two text views side by side, each with left and bottom margins equal to the content padding.
     */
    private View buildInstallmentRow(Context context) {
        LinearLayout installmentRow = new LinearLayout(context);
        installmentRow.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        installmentRow.setBackgroundResource(android.R.color.white);
        installmentRow.setOrientation(LinearLayout.HORIZONTAL);

        TextView installment = new TextView(context);
        LinearLayout.LayoutParams lpinstallment = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpinstallment.setMargins(CommonUtils.dimenPx(context, DimenRes.CONTENT_PADDING), 0, 0,
                CommonUtils.dimenPx(context, DimenRes.CONTENT_PADDING));
        installment.setLayoutParams(lpinstallment);
        installment.setMaxLines(2);
        installment.setTextColor(Color.parseColor(ColorRes.TEXT_COLOR));
        installment.setTextSize(CommonUtils.dimenSize(context, DimenRes.TEXT_SIZE));
        installment.setId(IdRes.INSTALLMENT_INFO);
        // This text is assigned at build time and can be replaced through the INSTALLMENT_INFO id.
        installment.setText("分期信息: 每月123.45元 * 12个月");
        installmentRow.addView(installment);

        // No text is set here, so this view is empty until something fills it through
        // INSTALLMENT_FREE.
        TextView installmentFree = new TextView(context);
        LinearLayout.LayoutParams lpInstallmentFree = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpInstallmentFree.setMargins(CommonUtils.dimenPx(context, DimenRes.CONTENT_PADDING), 0, 0,
                CommonUtils.dimenPx(context, DimenRes.CONTENT_PADDING));
        installmentFree.setLayoutParams(lpInstallmentFree);
        installmentFree.setGravity(Gravity.CENTER_VERTICAL);
        installmentFree.setTextColor(Color.parseColor(ColorRes.TEXT_COLOR));
        installmentFree.setTextSize(CommonUtils.dimenSize(context, DimenRes.TEXT_SIZE));
        installmentFree.setId(IdRes.INSTALLMENT_FREE);
        installmentRow.addView(installmentFree);

        return installmentRow;
    }

    /**
     * Top header row. Goods text is on the left, a price is on the right, and the row height is
     * the CommonUtils.dpToPx result for 80.
     */
    private View buildGoodsInfoRow(Context context) {
        LinearLayout goodsInfoRow = new LinearLayout(context);
        goodsInfoRow.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, CommonUtils.dpToPx(
                context, 80)));
        goodsInfoRow.setBackgroundColor(CommonUtils.getColor(context, "ll_priceinfo_bg"));
        goodsInfoRow.setOrientation(LinearLayout.HORIZONTAL);
        goodsInfoRow.setId(IdRes.GOODS_INFO_ROW);
        int padding = CommonUtils.dimenPx(context, DimenRes.CONTENT_PADDING);

        TextView goodsText = new TextView(context);
        // With WRAP_CONTENT width plus weight 1, the goods text first takes its natural width and
        // then also receives all spare width. This keeps the price view flush right.
        LinearLayout.LayoutParams lpgoods = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpgoods.setMargins(padding, 0, 0, 0);
        lpgoods.weight = 1;
        lpgoods.gravity = Gravity.CENTER_VERTICAL;
        goodsText.setLayoutParams(lpgoods);
        goodsText.setMaxLines(2);
        // Uses the getColor overload that takes a named color plus ColorRes.TEXT_COLOR, unlike the
        // two-argument calls used elsewhere in this class.
        goodsText.setTextColor(CommonUtils.getColor(context,
                "ll_priceinfo_goods_textcolor", ColorRes.TEXT_COLOR));
        goodsText.setTextSize(CommonUtils.getDimen(context,
                "ll_priceinfo_goods_textsize", DimenRes.TEXT_SIZE));
        goodsText.setId(IdRes.GOODS_TEXT);
        goodsInfoRow.addView(goodsText);

        // Empty price view with its own id, GOODS_PRICE. It is separate from PRICE_TEXT in the
        // hidden price row.
        TextView priceText = new TextView(context);
        LinearLayout.LayoutParams lpprice = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lpprice.setMargins(0, 0, padding, 0);
        priceText.setLayoutParams(lpprice);
        priceText.setGravity(Gravity.CENTER);
        priceText.setTextColor(CommonUtils.getColor(context,
                "ll_priceinfo_price_textcolor", ColorRes.TEXT_COLOR));
        priceText.setTextSize(CommonUtils.getDimen(context,
                "ll_priceinfo_price_textsize", DimenRes.PRICE_TEXT_SIZE));
        priceText.setId(IdRes.GOODS_PRICE);
        goodsInfoRow.addView(priceText);
        return goodsInfoRow;
    }

    /**
     * Stacks the form sections in display order: bank count line, card number, card hint, bank
     * chooser, user info, and submit area.
     */
    private View buildFormBody(Context context) {
        LinearLayout formBody = new LinearLayout(context);
        formBody.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT));
        formBody.setBackgroundDrawable(null);
        formBody.setOrientation(LinearLayout.VERTICAL);
        formBody.addView(buildSupportBankRow(context));
        formBody.addView(buildBankCardRow(context));
        formBody.addView(buildCardHintRow(context));
        formBody.addView(buildBankChooserRow(context));
        formBody.addView(buildUserInfoSection(context));
        formBody.addView(buildSubmitSection(context));
        return formBody;
    }

    /**
     * Label on the left takes spare width, and the supported-bank count is on the right.
     */
    private View buildSupportBankRow(Context context) {
        LinearLayout supporBankRow = new LinearLayout(context);
        LayoutParams lpsbank = new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);
        // Side margins use the CommonUtils.dpToPx result for 10.3 and the top margin uses the
        // result for 20, instead of the DimenRes row margins used by createRow rows.
        lpsbank.setMargins(CommonUtils.dpToPx(context, 10.3F), CommonUtils.dpToPx(context,
                20), CommonUtils.dpToPx(context, 10.3F), 0);
        supporBankRow.setLayoutParams(lpsbank);
        supporBankRow.setBackgroundDrawable(null);
        supporBankRow.setOrientation(LinearLayout.HORIZONTAL);
        TextView supportBank = new TextView(context);
        LayoutParams lpsb = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        lpsb.weight = 1;
        supportBank.setLayoutParams(lpsb);
        supportBank.setTextColor(Color.parseColor(ColorRes.TEXT_COLOR));
        supportBank.setTextSize(CommonUtils.dimenSize(context, DimenRes.TEXT_SIZE));
        supportBank.setText(StringRes.SUPPORT_BANK_LABEL);
        supportBank.setBackgroundDrawable(null);
        supportBank.setId(IdRes.SUPPORT_BANK_LABEL);
        supporBankRow.addView(supportBank);
        // The count view gets its own id, SUPPORT_BANK_COUNT, so its text or click handling can be
        // changed elsewhere.
        SupportBankNumberTextView surportBankCount = new SupportBankNumberTextView(context);
        surportBankCount.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        surportBankCount.setTextColor(CommonUtils.getColor(context, "ll_stand_blue_color"));
        surportBankCount.setTextSize(CommonUtils.dimenSize(context, DimenRes.TEXT_SIZE));
        surportBankCount.setText(StringRes.SUPPORT_BANK_COUNT);
        surportBankCount.setBackgroundDrawable(null);
        surportBankCount.setId(IdRes.SUPPORT_BANK_COUNT);
        supporBankRow.addView(surportBankCount);
        return supporBankRow;
    }

    /**
     * The only input row that is not hidden at build time. It holds a label plus the card number
     * field.
     */
    private View buildBankCardRow(Context context) {
        LinearLayout bankCardRow = createRow(context);

        TextView bankStyle = createLabelView(context);
        bankStyle.setText(StringRes.BANK_CARD_LABEL);
        bankCardRow.addView(bankStyle);

        // MATCH_PARENT width here fills whatever the label leaves, because it is the last child of
        // the row.
        BankCardNoEdit cardNo = new BankCardNoEdit(context);
        cardNo.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        cardNo.setHint(StringRes.BANK_CARD_HINT);
        // Numeric input class, so the keyboard offered is numeric.
        cardNo.setInputType(InputType.TYPE_CLASS_NUMBER);
        cardNo.setBackgroundDrawable(null);
        // Caps the field at 19 + 4 = 23 characters. Anything typed or pasted beyond 23 is dropped
        // by the filter.
        cardNo.setFilters(new InputFilter[] {
            new InputFilter.LengthFilter(19 + 4)
        });
        cardNo.setId(IdRes.BANK_CARD_NO);

        bankCardRow.addView(cardNo);

        return bankCardRow;
    }

    /**
     * Hint line under the card number, with a text view on the left and a state icon on the right.
     * It starts hidden.
     */
    private View buildCardHintRow(Context context) {
        LinearLayout cardHintBody = new LinearLayout(context);
        LayoutParams lpcarhint = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        lpcarhint.setMargins(CommonUtils.dimenPx(context, DimenRes.ROW_MARGIN_SIDE),
                CommonUtils.dpToPx(context, 9.3F), CommonUtils.dimenPx(context, DimenRes.ROW_MARGIN_SIDE), 0);
        cardHintBody.setLayoutParams(lpcarhint);
        cardHintBody.setBackgroundDrawable(null);
        cardHintBody.setOrientation(LinearLayout.HORIZONTAL);
        // GONE means the row takes no space until it is shown through CARD_HINT_ROW.
        cardHintBody.setVisibility(View.GONE);
        cardHintBody.setId(IdRes.CARD_HINT_ROW);
        TextView cardHintText = new TextView(context);
        LayoutParams lphin = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        lphin.weight = 1;
        cardHintText.setLayoutParams(lphin);
        cardHintText.setBackgroundDrawable(null);
        cardHintText.setTextColor(Color.parseColor("#666666"));
        cardHintText.setTextSize(CommonUtils.dimenSize(context, DimenRes.HINT_TEXT_SIZE));
        cardHintText.setId(IdRes.CARD_HINT_TEXT);
        cardHintBody.addView(cardHintText);
        // The state icon is the last child, so it sits at the right edge. Its right padding keeps
        // it off the row border.
        BankCardStateImageView cardState = new BankCardStateImageView(context);
        cardState.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, CommonUtils.dpToPx(
                context, 20)));
        cardState.setPadding(0, 0, CommonUtils.dimenPx(context, DimenRes.CONTENT_PADDING), 0);
        cardState.setId(IdRes.CARD_STATE);
        cardState.setImageDrawable(CommonUtils.getDrawable(context, 300104));
        cardHintBody.addView(cardState);
        return cardHintBody;
    }

    /**
     * Clickable-looking bank chooser row: blue text on the left and a drop-down icon on the right.
     * It starts hidden.
     */
    private View buildBankChooserRow(Context context) {
        LinearLayout chooseBankLayout = new LinearLayout(context);
        LayoutParams lpchoose = new LayoutParams(LayoutParams.MATCH_PARENT,
                CommonUtils.dimenPx(context, DimenRes.ROW_HEIGHT));
        lpchoose.setMargins(CommonUtils.dimenPx(context, DimenRes.ROW_MARGIN_SIDE),
                CommonUtils.dpToPx(context, 16), CommonUtils.dimenPx(context, DimenRes.ROW_MARGIN_SIDE), 0);
        chooseBankLayout.setLayoutParams(lpchoose);
        chooseBankLayout.setBackgroundDrawable(CommonUtils.getDrawable(context, 300102));
        chooseBankLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Hidden at build time. It can only be made visible through BANK_CHOOSER_ROW.
        chooseBankLayout.setVisibility(View.GONE);
        chooseBankLayout.setId(IdRes.BANK_CHOOSER_ROW);
        ChooseBankCardTextView chooseBankText = new ChooseBankCardTextView(context);
        LayoutParams lpchoosebankchoose = new LinearLayout.LayoutParams(0,
                LayoutParams.WRAP_CONTENT);
        lpchoosebankchoose.weight = 1;
        lpchoosebankchoose.gravity = Gravity.CENTER_VERTICAL;
        chooseBankText.setLayoutParams(lpchoosebankchoose);
        chooseBankText.setBackgroundDrawable(null);
        chooseBankText.setPadding(CommonUtils.dimenPx(context, DimenRes.CONTENT_PADDING), 0, 0, 0);
        chooseBankText.setTextColor(CommonUtils.getColor(context, "ll_stand_blue_color"));
        chooseBankText.setTextSize(CommonUtils.dimenSize(context, DimenRes.TEXT_SIZE));
        chooseBankText.setText(StringRes.CHOOSE_BANK);
        chooseBankText.setId(IdRes.CHOOSE_BANK_TEXT);
        chooseBankLayout.addView(chooseBankText);
        ChooseBankImageView selectedDown = new ChooseBankImageView(context);
        LayoutParams lpselect = new LayoutParams(LayoutParams.WRAP_CONTENT,
                CommonUtils.dpToPx(context, 20));
        lpselect.gravity = Gravity.CENTER_VERTICAL;
        selectedDown.setLayoutParams(lpselect);
        selectedDown.setPadding(0, 0, CommonUtils.dimenPx(context, DimenRes.CONTENT_PADDING), 0);
        selectedDown.setImageDrawable(CommonUtils.getDrawable(context, 300105));
        selectedDown.setId(IdRes.CHOOSE_BANK_ICON);
        chooseBankLayout.addView(selectedDown);

        return chooseBankLayout;
    }

    /**
     * Holds all cardholder detail rows plus an orange reason line. The whole section starts GONE,
     * so none of its rows show until BANK_CHOOSER_ROW's sibling USER_INFO_SECTION is made visible.
     */
    private View buildUserInfoSection(Context context) {
        LinearLayout userInfoSect = new LinearLayout(context);
        userInfoSect.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        userInfoSect.setOrientation(LinearLayout.VERTICAL);
        userInfoSect.setId(IdRes.USER_INFO_SECTION);
        // Rows inside keep their own visibility. Showing this section reveals only the rows that
        // are not GONE themselves, which are cert type, ID number, ID validity and phone.
        userInfoSect.setVisibility(View.GONE);
        {
            userInfoSect.addView(buildNameRow(context));
            userInfoSect.addView(buildCertTypeRow(context));
            userInfoSect.addView(buildIdNumberRow(context));
            userInfoSect.addView(buildIdValidRow(context));
            userInfoSect.addView(buildValidTimeRow(context));
            userInfoSect.addView(buildCvvRow(context));
            userInfoSect.addView(buildPhoneRow(context));

            // Full-width line under the inputs for a reason message. It has no text and is hidden
            // until used through REASON_TEXT.
            TextView reasonText = new TextView(context);
            LayoutParams lpr = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lpr.setMargins(CommonUtils.dimenPx(context, DimenRes.ROW_MARGIN_SIDE),
                    CommonUtils.dimenPx(context, DimenRes.ROW_MARGIN_TOP),
                    CommonUtils.dimenPx(context, DimenRes.ROW_MARGIN_SIDE), 0);
            reasonText.setLayoutParams(lpr);
            reasonText.setBackgroundDrawable(null);
            reasonText.setTextColor(Color.parseColor("#ff8400"));
            reasonText.setTextSize(CommonUtils.dimenSize(context, DimenRes.TEXT_SIZE));
            reasonText.setId(IdRes.REASON_TEXT);
            reasonText.setVisibility(View.GONE);
            userInfoSect.addView(reasonText);
        }
        return userInfoSect;
    }

    /**
     * Captcha row, help line and submit button. All three are inside one container that starts
     * hidden.
     */
    private View buildSubmitSection(Context context) {
        LinearLayout submitSect = new LinearLayout(context);
        submitSect.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        submitSect.setOrientation(LinearLayout.VERTICAL);
        submitSect.setId(IdRes.SUBMIT_SECTION);
        submitSect.setVisibility(View.GONE);
        {
            submitSect.addView(buildCaptchaRow(context));
            submitSect.addView(buildHelpRow(context));

            // Submit button at row height with a larger bottom margin. That margin is the
            // CommonUtils.dpToPx result for 20 and leaves space at the end of the scroll.
            Button button = new Button(context);
            LayoutParams lpsb = new LayoutParams(LayoutParams.MATCH_PARENT,
                    CommonUtils.dimenPx(context, DimenRes.ROW_HEIGHT));
            lpsb.setMargins(CommonUtils.dimenPx(context, DimenRes.ROW_MARGIN_SIDE),
                    CommonUtils.dpToPx(context, 26), CommonUtils.dimenPx(context, DimenRes.ROW_MARGIN_SIDE),
                    CommonUtils.dpToPx(context, 20));
            button.setLayoutParams(lpsb);
            button.setBackgroundDrawable(CommonUtils.getDrawable(context, 300103));
            // Starts disabled. Nothing in this class enables it, so it stays disabled until other
            // code does so through SUBMIT_BUTTON.
            button.setEnabled(false);
            button.setTextColor(CommonUtils.getButtonTextColor(context));
            button.setTextSize(CommonUtils.dimenSize(context, DimenRes.BUTTON_TEXT_SIZE));
            button.setText(StringRes.SUBMIT);
            button.setId(IdRes.SUBMIT_BUTTON);
            submitSect.addView(button);
        }
        return submitSect;
    }

    /**
     * Row with the name label, the name input and an info icon, built on the shared createRow
     * frame. The row starts hidden.
     */
    private View buildNameRow(Context context) {
        LinearLayout userNameLayout = createRow(context);
        // Hidden even when the user info section is shown. It must be revealed on its own through
        // NAME_ROW.
        userNameLayout.setVisibility(View.GONE);
        userNameLayout.setId(IdRes.NAME_ROW);
        {

            TextView staticText = createLabelView(context);
            staticText.setText(StringRes.NAME_LABEL);
            {
                UserNameEdit name = new UserNameEdit(context);
                styleInputEdit(name);
                name.setHint(StringRes.NAME_HINT);
                name.setId(IdRes.NAME_EDIT);
                // Label and input are added only after both are configured. The add order fixes
                // the left-to-right order: label, input, then icon.
                userNameLayout.addView(staticText);
                userNameLayout.addView(name);
            }

            {
                // Info icon built by createIdInfoIcon. Each call makes a new view, so each row
                // gets its own id, here NAME_INFO_ICON.
                IDInfoImageView weninfo = createIdInfoIcon(context);
                weninfo.setId(IdRes.NAME_INFO_ICON);
                userNameLayout.addView(weninfo);
            }
        }
        return userNameLayout;
    }

    /**
     * Read-only certificate type row: label, type name and a drop-down icon. No input field is
     * present.
     */
    private View buildCertTypeRow(Context context) {
        LinearLayout certTypeLayout = createRow(context);
        certTypeLayout.setVisibility(View.VISIBLE);
        certTypeLayout.setId(IdRes.CERT_TYPE_ROW);
        {
            TextView certTypeStatic = new TextView(context);
            // This label is wider than the createLabelView ones. It adds 20 raw pixels to the
            // DimenRes label width, so it does not scale with density.
            certTypeStatic.setLayoutParams(new LinearLayout.LayoutParams(
                    CommonUtils.dimenPx(context, DimenRes.LABEL_WIDTH) + 20, LayoutParams.MATCH_PARENT));
            certTypeStatic.setGravity(Gravity.CENTER_VERTICAL);
            certTypeStatic.setPadding(CommonUtils.dimenPx(context, DimenRes.CONTENT_PADDING), 0, 0, 0);
            certTypeStatic.setTextColor(Color.parseColor(ColorRes.TEXT_COLOR));
            certTypeStatic.setTextSize(CommonUtils.dimenSize(context, DimenRes.TEXT_SIZE));
            certTypeStatic.setText(StringRes.CERT_TYPE_LABEL);
            certTypeLayout.addView(certTypeStatic);
        }
        {
            // Width 0 with weight 1 lets the type name fill the space between the label and the
            // icon.
            TextView certTypeName = new TextView(context);
            LinearLayout.LayoutParams lpct = new LinearLayout.LayoutParams(0,
                    LayoutParams.MATCH_PARENT);
            lpct.weight = 1;
            certTypeName.setLayoutParams(lpct);
            certTypeName.setGravity(Gravity.CENTER_VERTICAL);
            certTypeName.setTextColor(Color.parseColor(ColorRes.TEXT_COLOR));
            certTypeName.setTextSize(CommonUtils.dimenSize(context, DimenRes.TEXT_SIZE));
            certTypeName.setText(StringRes.CERT_NAME);
            certTypeName.setId(IdRes.CERT_TYPE_NAME);
            certTypeLayout.addView(certTypeName);
        }
        {
            // Drop-down icon with the same drawable number used for the bank chooser icon.
            ImageView selectedCertType = new ImageView(context);
            LayoutParams lpcertselect = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    CommonUtils.dpToPx(context, 20));
            lpcertselect.gravity = Gravity.CENTER_VERTICAL;
            selectedCertType.setLayoutParams(lpcertselect);
            selectedCertType.setPadding(0, 0, CommonUtils.dimenPx(context, DimenRes.CONTENT_PADDING), 0);
            selectedCertType.setImageDrawable(CommonUtils.getDrawable(context, 300105));
            selectedCertType.setId(IdRes.CERT_TYPE_ICON);
            certTypeLayout.addView(selectedCertType);
        }
        return certTypeLayout;
    }

    /**
     * Label, ID number input, info icon and a choose icon that starts hidden. The row itself
     * starts visible.
     */
    private View buildIdNumberRow(Context context) {
        LinearLayout iIdNumberLayout = createRow(context);
        iIdNumberLayout.setVisibility(View.VISIBLE);
        iIdNumberLayout.setId(IdRes.ID_NUMBER_ROW);
        {
            TextView idNumberStatic = createLabelView(context);
            // The label starts with the same StringRes.CERT_NAME text as the cert type name view.
            // It has its own id, so the text can be changed separately.
            idNumberStatic.setText(StringRes.CERT_NAME);
            idNumberStatic.setId(IdRes.ID_NUMBER_LABEL);
            iIdNumberLayout.addView(idNumberStatic);
        }
        {
            IDNumberEdit idNumber = new IDNumberEdit(context);
            styleInputEdit(idNumber);
            idNumber.setHint(StringRes.ID_NUMBER_HINT);
            idNumber.setId(IdRes.ID_NUMBER_EDIT);
            iIdNumberLayout.addView(idNumber);
        }
        {
            IDInfoImageView weninfo = createIdInfoIcon(context);
            weninfo.setId(IdRes.ID_NUMBER_INFO_ICON);
            iIdNumberLayout.addView(weninfo);
        }
        {
            // Unlike the other icons, this drawable is looked up by a name string rather than a
            // number.
            ImageView selectedCertType = new ImageView(context);
            LayoutParams lpcertselect = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    CommonUtils.dpToPx(context, 20));
            lpcertselect.gravity = Gravity.CENTER_VERTICAL;
            selectedCertType.setLayoutParams(lpcertselect);
            selectedCertType.setPadding(0, 0, CommonUtils.dimenPx(context, DimenRes.CONTENT_PADDING), 0);
            selectedCertType.setImageDrawable(CommonUtils.getDrawable(context,
                    "ll_choose_normal"));
            selectedCertType.setId(IdRes.ID_NUMBER_CHOOSE_ICON);
            // Hidden at build time while staying in the row, ready to be shown through
            // ID_NUMBER_CHOOSE_ICON.
            selectedCertType.setVisibility(View.GONE);
            iIdNumberLayout.addView(selectedCertType);
        }
        return iIdNumberLayout;
    }

    /**
     * Label, validity input, a checkbox and a help tip icon, in that left-to-right order.
     */
    private View buildIdValidRow(Context context) {
        LinearLayout idValidLayout = createRow(context);
        idValidLayout.setVisibility(View.VISIBLE);
        idValidLayout.setId(IdRes.ID_VALID_ROW);
        {
            TextView idValidStatic = createLabelView(context);
            idValidStatic.setText(StringRes.ID_VALID_LABEL);
            idValidStatic.setId(IdRes.ID_VALID_LABEL);
            idValidLayout.addView(idValidStatic);
        }
        {
            IDValidEdit idValidEdit = new IDValidEdit(context);
            styleInputEdit(idValidEdit);
            idValidEdit.setHint(StringRes.ID_VALID_HINT);
            idValidEdit.setId(IdRes.ID_VALID_EDIT);
            idValidLayout.addView(idValidEdit);
        }
        {
            // Wrap-sized checkbox with a right margin of 5 raw pixels before the tip icon.
            LLCheckBox takeOneCard = new LLCheckBox(context);
            LayoutParams lptcard = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            lptcard.setMargins(0, 0, 5, 0);
            takeOneCard.setLayoutParams(lptcard);
            takeOneCard.setText(StringRes.ID_VALID_CHECKBOX);
            takeOneCard.setId(IdRes.ID_VALID_CHECKBOX);
            idValidLayout.addView(takeOneCard);
        }
        // The tip icon always receives ID_VALID_TIP_ICON. If createTipIcon is reused in another
        // row, both icons would share that id.
        idValidLayout.addView(createTipIcon(context));
        return idValidLayout;
    }

    /**
     * Builds an icon that carries its own alert title and content text from StringRes. The icon is
     * tied to the ID validity row by its fixed id.
     */
    private BasePayInfoTipImageView createTipIcon(Context context) {
        BasePayInfoTipImageView takeOneCardHelpIcon = new BasePayInfoTipImageView(
                context);
        LayoutParams lptake = new LayoutParams(LayoutParams.WRAP_CONTENT,
                CommonUtils.dpToPx(context, 20));
        lptake.gravity = Gravity.CENTER_VERTICAL;
        takeOneCardHelpIcon.setLayoutParams(lptake);
        takeOneCardHelpIcon.setPadding(0, 0, CommonUtils.dimenPx(context, DimenRes.CONTENT_PADDING), 0);
        takeOneCardHelpIcon.setImageDrawable(CommonUtils.getDrawable(context, 300104));
        takeOneCardHelpIcon.setId(IdRes.ID_VALID_TIP_ICON);
        // Alert content and title are stored on the icon itself, so showing the tip needs nothing
        // from this class.
        takeOneCardHelpIcon.setAlertContent(StringRes.ID_VALID_TIP_CONTENT);
        takeOneCardHelpIcon.setTitleStr(StringRes.ID_VALID_TIP_TITLE);
        return takeOneCardHelpIcon;
    }

    /**
     * Label, tappable validity-time text in blue and a state icon. The row starts hidden.
     */
    private View buildValidTimeRow(Context context) {
        LinearLayout validTimeLayout = createRow(context);
        validTimeLayout.setVisibility(View.GONE);
        validTimeLayout.setId(IdRes.VALID_TIME_ROW);
        {

            TextView validTimeStatic = createLabelView(context);
            validTimeStatic.setText(StringRes.VALID_TIME_LABEL);
            validTimeLayout.addView(validTimeStatic);
        }
        {
            // A text view rather than an edit field, so the value is not typed directly here.
            ValidTimeTextView validTimeText = new ValidTimeTextView(context);
            LayoutParams lpvt = new LayoutParams(0, LayoutParams.MATCH_PARENT);
            lpvt.weight = 1;
            validTimeText.setLayoutParams(lpvt);
            validTimeText.setGravity(Gravity.CENTER_VERTICAL);
            validTimeText.setTextColor(CommonUtils.getColor(context, "ll_stand_blue_color"));
            validTimeText.setBackgroundDrawable(null);
            validTimeText.setTextSize(CommonUtils.dimenSize(context, DimenRes.TEXT_SIZE));
            validTimeText.setId(IdRes.VALID_TIME_TEXT);
            validTimeLayout.addView(validTimeText);
        }
        {
            // State icon at the right edge, using the same drawable number as the other state and
            // info icons.
            ValidTimeStateImageView state = new ValidTimeStateImageView(context);
            LayoutParams lpstate = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    CommonUtils.dpToPx(context, 20));
            lpstate.gravity = Gravity.CENTER_VERTICAL;
            state.setLayoutParams(lpstate);
            state.setPadding(0, 0, CommonUtils.dimenPx(context, DimenRes.CONTENT_PADDING), 0);
            state.setImageDrawable(CommonUtils.getDrawable(context, 300104));
            state.setId(IdRes.VALID_TIME_STATE);
            validTimeLayout.addView(state);
        }
        return validTimeLayout;
    }

    /**
     * Label, masked CVV input and a state icon. The row starts hidden.
     */
    private View buildCvvRow(Context context) {
        LinearLayout cvv2Layout = createRow(context);
        cvv2Layout.setId(IdRes.CVV_ROW);
        cvv2Layout.setVisibility(View.GONE);
        {
            TextView cvv2Student = createLabelView(context);
            cvv2Student.setText(StringRes.CVV_LABEL);
            cvv2Layout.addView(cvv2Student);
        }
        {
            // MATCH_PARENT width with weight 1 here differs from the width-0 pattern used by
            // styleInputEdit.
            CVVEdit cvv2Edit = new CVVEdit(context);
            LayoutParams lpcvv = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            lpcvv.weight = 1;
            cvv2Edit.setLayoutParams(lpcvv);
            cvv2Edit.setBackgroundDrawable(null);
            cvv2Edit.setHint(StringRes.CVV_HINT);
            // Caps input at three characters, so a fourth keystroke or longer paste is cut to
            // three.
            cvv2Edit.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(3)
            });
            cvv2Edit.setSingleLine(true);
            cvv2Edit.setId(IdRes.CVV_EDIT);
            cvv2Edit.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Password transformation masks the typed digits, and the numeric input class keeps
            // the keyboard numeric.
            cvv2Edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            cvv2Layout.addView(cvv2Edit);
        }
        {
            CVVStateImageView state = new CVVStateImageView(context);
            LayoutParams lpstate = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    CommonUtils.dpToPx(context, 20));
            lpstate.gravity = Gravity.CENTER_VERTICAL;
            state.setLayoutParams(lpstate);
            state.setPadding(0, 0, CommonUtils.dimenPx(context, DimenRes.CONTENT_PADDING), 0);
            state.setImageDrawable(CommonUtils.getDrawable(context, 300104));
            state.setId(IdRes.CVV_STATE);
            cvv2Layout.addView(state);
        }
        return cvv2Layout;
    }

    /**
     * Label, phone input and a state icon that starts hidden.
     */
    private View buildPhoneRow(Context context) {
        LinearLayout bindPhoneLayout = createRow(context);
        // Visibility is not changed here, so the row shows whenever the user info section does.
        bindPhoneLayout.setId(IdRes.PHONE_ROW);
        {
            TextView bindPhoneStatic = createLabelView(context);
            bindPhoneStatic.setText(StringRes.PHONE_LABEL);
            bindPhoneLayout.addView(bindPhoneStatic);
        }
        {
            PhoneNumberEdit bawPhone = new PhoneNumberEdit(context);
            styleInputEdit(bawPhone);
            bawPhone.setHint(StringRes.PHONE_HINT);
            bawPhone.setId(IdRes.PHONE_EDIT);
            bindPhoneLayout.addView(bawPhone);
        }
        {
            PhoneStateImageView state = new PhoneStateImageView(context);
            LayoutParams lpphone = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    CommonUtils.dpToPx(context, 20));
            lpphone.gravity = Gravity.CENTER_VERTICAL;
            state.setLayoutParams(lpphone);
            state.setPadding(0, 0, CommonUtils.dimenPx(context, DimenRes.CONTENT_PADDING), 0);
            state.setImageDrawable(CommonUtils.getDrawable(context, 300104));
            state.setId(IdRes.PHONE_STATE);
            // The state icon is hidden while the row stays visible. This keeps the input width
            // stable when the icon is later shown.
            state.setVisibility(View.GONE);
            bindPhoneLayout.addView(state);
        }
        return bindPhoneLayout;
    }

    /**
     * Two parts side by side: a framed label-and-input block taking spare width, and a fixed-width
     * button on the right.
     */
    private View buildCaptchaRow(Context context) {

        LinearLayout verifyTextLayout = new LinearLayout(context);
        LayoutParams lpverify = new LayoutParams(LayoutParams.MATCH_PARENT,
                CommonUtils.dimenPx(context, DimenRes.ROW_HEIGHT));
        lpverify.setMargins(CommonUtils.dimenPx(context, DimenRes.ROW_MARGIN_SIDE),
                CommonUtils.dimenPx(context, DimenRes.ROW_MARGIN_TOP),
                CommonUtils.dimenPx(context, DimenRes.ROW_MARGIN_SIDE), 0);
        verifyTextLayout.setLayoutParams(lpverify);
        verifyTextLayout.setOrientation(LinearLayout.HORIZONTAL);
        {
            LinearLayout vBodyText = new LinearLayout(context);
            LayoutParams lpvbody = new LayoutParams(0, CommonUtils.dimenPx(context,
                    DimenRes.ROW_HEIGHT));
            lpvbody.weight = 1;
            vBodyText.setLayoutParams(lpvbody);
            // The inner frame mirrors its children's drawable states, so focusing the captcha
            // field can change the frame's look.
            vBodyText.setAddStatesFromChildren(true);
            vBodyText.setBackgroundDrawable(CommonUtils.getDrawable(context, 300102));
            vBodyText.setOrientation(LinearLayout.HORIZONTAL);
            {
                TextView verifyTTText = createLabelView(context);
                verifyTTText.setText(StringRes.CAPTCHA_LABEL);
                vBodyText.addView(verifyTTText);
            }
            {
                CAPTCHAEdit verifyText = new CAPTCHAEdit(context);
                LayoutParams lpsvt = new LayoutParams(0, LayoutParams.MATCH_PARENT);
                lpsvt.weight = 1;
                verifyText.setLayoutParams(lpsvt);
                // Right padding keeps typed text clear of the frame's right edge next to the
                // button.
                verifyText.setPadding(0, 0, CommonUtils.dpToPx(context, 8), 0);
                verifyText.setBackgroundDrawable(null);
                verifyText.setHint(StringRes.CAPTCHA_HINT);
                verifyText.setSingleLine(true);
                verifyText.setId(IdRes.CAPTCHA_EDIT);
                vBodyText.addView(verifyText);
            }
            verifyTextLayout.addView(vBodyText);
        }
        {
            // Width is the CommonUtils.dpToPx result for 88, and height matches the row height, so
            // the button lines up with the input frame.
            Button getVerifyText = new Button(context);
            getVerifyText.setLayoutParams(new LayoutParams(CommonUtils.dpToPx(context, 88),
                    CommonUtils.dimenPx(context, DimenRes.ROW_HEIGHT)));
            getVerifyText.setBackgroundDrawable(CommonUtils.getDrawable(context, 300103));
            // Starts disabled. Enabling it is left to code holding CAPTCHA_BUTTON.
            getVerifyText.setEnabled(false);
            getVerifyText.setTextColor(CommonUtils.getButtonTextColor(context));
            getVerifyText.setTextSize(CommonUtils.dimenSize(context, DimenRes.TEXT_SIZE));
            getVerifyText.setText(StringRes.CAPTCHA_BUTTON);
            getVerifyText.setId(IdRes.CAPTCHA_BUTTON);
            getVerifyText.setPadding(0, 0, 0, 0);
            verifyTextLayout.addView(getVerifyText);
        }
        return verifyTextLayout;
    }

    /**
     * Message text on the left and a right-aligned help link that takes the rest of the width.
     */
    private View buildHelpRow(Context context) {
        LinearLayout helpRow = new LinearLayout(context);
        LinearLayout.LayoutParams lphelp = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        lphelp.setMargins(CommonUtils.dimenSize(context, DimenRes.ROW_MARGIN_SIDE),
                CommonUtils.dimenSize(context, DimenRes.HELP_MARGIN_TOP),
                CommonUtils.dimenSize(context, DimenRes.ROW_MARGIN_SIDE), 0);
        helpRow.setLayoutParams(lphelp);
        helpRow.setOrientation(LinearLayout.HORIZONTAL);
        helpRow.setVisibility(View.VISIBLE);
        {
            // Empty message view, filled later through HELP_MESSAGE.
            TextView msgText = new TextView(context);
            msgText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
            msgText.setBackgroundDrawable(null);
            msgText.setTextColor(Color.parseColor("#666666"));
            msgText.setTextSize(CommonUtils.dimenSize(context, DimenRes.SMALL_TEXT_SIZE));
            msgText.setId(IdRes.HELP_MESSAGE);
            helpRow.addView(msgText);
        }

        {
            HelpTextView helpText = new HelpTextView(context);
            LayoutParams lphelptext = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            lphelptext.weight = 1;
            lphelptext.setMargins(0, 0, CommonUtils.dimenSize(context, DimenRes.ROW_MARGIN_SIDE), 0);
            helpText.setLayoutParams(lphelptext);
            helpText.setBackgroundDrawable(null);
            helpText.setTextColor(CommonUtils.getColor(context, "ll_stand_blue_color"));
            helpText.setTextSize(CommonUtils.dimenSize(context, DimenRes.SMALL_TEXT_SIZE));
            helpText.setText(StringRes.HELP);
            // Right gravity inside a weight-1 view pushes the help text to the right edge, after
            // the right margin.
            helpText.setGravity(Gravity.RIGHT);
            helpText.setId(IdRes.HELP_TEXT);
            helpRow.addView(helpText);
        }
        return helpRow;
    }

    /**
     * Shared left-column label: fixed DimenRes width, full row height, vertically centred text
     * with left padding. Callers set the text and add it first.
     */
    private TextView createLabelView(Context context) {
        TextView staticText = new TextView(context);
        staticText.setLayoutParams(new LayoutParams(CommonUtils.dimenPx(context, DimenRes.LABEL_WIDTH),
                LayoutParams.MATCH_PARENT));
        staticText.setGravity(Gravity.CENTER_VERTICAL);
        staticText.setPadding(CommonUtils.dimenPx(context, DimenRes.CONTENT_PADDING), 0, 0, 0);
        staticText.setTextColor(Color.parseColor(ColorRes.TEXT_COLOR));
        staticText.setTextSize(CommonUtils.dimenSize(context, DimenRes.TEXT_SIZE));
        return staticText;
    }

    /**
     * Shared frame for input rows: full width, fixed row height, side and top margins, and a
     * background drawable. Callers add label, input and icons.
     */
    private LinearLayout createRow(Context context) {
        LinearLayout line = new LinearLayout(context);
        LayoutParams lpline = new LayoutParams(LayoutParams.MATCH_PARENT,
                CommonUtils.dimenPx(context, DimenRes.ROW_HEIGHT));
        lpline.setMargins(CommonUtils.dimenPx(context, DimenRes.ROW_MARGIN_SIDE),
                CommonUtils.dimenPx(context, DimenRes.ROW_MARGIN_TOP),
                CommonUtils.dimenPx(context, DimenRes.ROW_MARGIN_SIDE), 0);
        line.setLayoutParams(lpline);
        // Lets the row background reflect its children's states, such as a focused input. This is
        // why styleInputEdit removes the input's own background.
        line.setAddStatesFromChildren(true);
        line.setBackgroundDrawable(CommonUtils.getDrawable(context, 300102));
        line.setOrientation(LinearLayout.HORIZONTAL);
        return line;
    }

    /**
     * Builds a fresh info icon for each call. Callers must set a distinct id, since none is set
     * here.
     */
    private IDInfoImageView createIdInfoIcon(Context context) {
        IDInfoImageView imageView = new IDInfoImageView(context);
        LayoutParams lpweninfo = new LayoutParams(LayoutParams.WRAP_CONTENT,
                CommonUtils.dpToPx(context, 20));
        lpweninfo.gravity = Gravity.CENTER_VERTICAL;
        imageView.setLayoutParams(lpweninfo);
        imageView.setPadding(0, 0, CommonUtils.dimenPx(context, DimenRes.CONTENT_PADDING), 0);
        imageView.setImageDrawable(CommonUtils.getDrawable(context, 300104));
        return imageView;
    }

    // 记录布局底部的最大值，底部变小视为键盘弹出，恢复到最大值视为键盘收起
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The parent class lays out its children before the keyboard checks run.
        super.onLayout(changed, l, t, r, b);
        // First pass only: the current bottom becomes the baseline and state 1 is reported. A
        // listener set after this first pass never sees state 1.
        if (!laidOut) {
            laidOut = true;// 初始化
            maxBottom = b;
            if (kbdStateListener != null) {
                kbdStateListener.onKbdStateChanged(1);
            }
        } else {
            // Keeps the largest bottom seen. For example, with maxBottom at 1800 and a new bottom
            // of 1920, maxBottom becomes 1920.
            maxBottom = maxBottom < b ? b : maxBottom;
        }

        // A bottom above the maximum is taken as the keyboard being open. With maxBottom 1920 and
        // bottom 1100, state 2 is reported. It is reported again on every later layout while the
        // bottom stays lower.
        if (laidOut && (maxBottom > b)) {
            keyboardShown = true;
            if (kbdStateListener != null) {
                kbdStateListener.onKbdStateChanged(2);
            }
        }

        // Back at the maximum after state 2 means the keyboard closed. With 1920, then 1100, then
        // 1920, the sequence is 1, 2, 3. State 3 needs keyboardShown, so the first pass never
        // reports it.
        if (laidOut && keyboardShown && (maxBottom == b)) {
            keyboardShown = false;
            if (kbdStateListener != null) {
                kbdStateListener.onKbdStateChanged(3);
            }
        }
    }

    /**
     * Replaces any previous listener, and passing null stops notifications. It should be called
     * before the first layout to receive state 1.
     */
    public void setOnkbdStateListener(KbdStateListener onKbdStateListener) {
        this.kbdStateListener = onKbdStateListener;
    }
}
