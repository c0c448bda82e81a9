/*
 * Builds the app's custom pop-up dialogs. Each method creates an AlertDialog, shows it, then
 * replaces its window content with a layout resource and wires that layout's buttons to small
 * listener classes. Several of those listeners pass the button to the caller's ClickCallback and
 * then dismiss the dialog. No method returns the dialog, so callers act on it only through these
 * listeners.
 */
package com.alvotro.app.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.http.LoadingDialog;

public class DialogUtil {

    /**
     * Shows a text prompt with caller-labelled confirm and cancel buttons; left goes straight to
     * setVisibility of the idLin1 view, so it takes View.VISIBLE, INVISIBLE or GONE. Cancel only
     * dismisses, while confirm calls the callback and then dismisses.
     */
    public static void showConfirmDialog(Context context, int left, String text, String confirmText, String cancelText, ClickCallback callback) {

        AlertDialog dialog = new AlertDialog.Builder(context).create();
        // show() must come before setContentView, because AlertDialog installs its own content on
        // first show and would replace a custom layout set earlier.
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = LayoutParams.FILL_PARENT;

        window.setGravity(Gravity.CENTER);
        // Makes the window full width and as tall as its content, centred on screen.
        window.setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

        window.setContentView(R.layout.mytextdialog2);
        TextView tv_text = (TextView) window.findViewById(R.id.tv_text);
        final Button btn_cancel = (Button) window.findViewById(R.id.btn_cancel);
        // 竖直分割线
        window.findViewById(R.id.idLin1).setVisibility(left);
        btn_cancel.setText(cancelText);
        Button btn_confirm = (Button) window.findViewById(R.id.btn_confirm);
        btn_confirm.setText(confirmText);
        tv_text.setText(text);

        btn_cancel.setOnClickListener(new DismissButtonListener(dialog));

        btn_confirm.setOnClickListener(new CancelCallbackListener(callback, btn_confirm, dialog));
    }

    // 提示的dialog
    public static void showMessageDialog(Context context, ClickCallback callback) {

        // Shows the mytextdialogend layout with its texts as the layout defines them; the single
        // button calls the callback, then dismisses.
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = LayoutParams.FILL_PARENT;

        window.setGravity(Gravity.CENTER);
        window.setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

        window.setContentView(R.layout.mytextdialogend);
        TextView tv_title = (TextView) window.findViewById(R.id.idPromtTx);
        TextView tv_text = (TextView) window.findViewById(R.id.tv_text);
        Button btn_confirm = (Button) window.findViewById(R.id.btn_confirm);

        btn_confirm.setOnClickListener(new OkCallbackListener(callback, btn_confirm, dialog));

    }

    /**
     * Shows the rechargedialog layout, which touching outside cannot close. Only the exact string
     * "1" selects the first button background; any other value, null included, gets the second.
     * The close image just dismisses, and the button starts HfOpenAccountActivity and then
     * dismisses.
     */
    public static void showImageDialog(final Context context, String checkBox) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

        lp.width = LayoutParams.FILL_PARENT;

        window.setGravity(Gravity.CENTER);

        // No setLayout call here, so this window keeps the dialog's default size.
        window.setContentView(R.layout.rechargedialog);
        ImageView img = (ImageView) window.findViewById(R.id.idCLoseImg);

        TextView tips_txt = (TextView) window.findViewById(R.id.idTXT2);
        String str = context.getResources().getString(R.string.hfcz_tips);
        tips_txt.setText(str);

        Button goHf = (Button) window.findViewById(R.id.idGoHf);
        if ("1".equals(checkBox)) {
            goHf.setBackgroundResource(R.drawable.uiplus_hf_cl_btn);
        } else {
            goHf.setBackgroundResource(R.drawable.uiplus_hf_kh_btn);
        }
        img.setOnClickListener(new DismissImageListener(dialog));
        goHf.setOnClickListener(new OpenAccountClickListener(context, dialog));
    }

    /**
     * Shows str in a one-button tip layout; id goes to setVisibility of the idPromtTx view, so it
     * must be a View visibility constant. The button calls the callback, then dismisses.
     */
    public static void showTipDialog(final Context context, String str, int id, ClickCallback callback) {

        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = LayoutParams.FILL_PARENT;
        // 设置位置
        window.setGravity(Gravity.CENTER);
        window.setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

        window.setContentView(R.layout.uplus_tiplayout_dialog);
        TextView title_text = (TextView) window.findViewById(R.id.tv_text);
        TextView tv_promet = (TextView) window.findViewById(R.id.idPromtTx);
        tv_promet.setVisibility(id);

        Button btnConfirm = (Button) window.findViewById(R.id.btn_confirm);

        title_text.setText(str);

        btnConfirm.setOnClickListener(new NeutralCallbackListener(callback, btnConfirm, dialog));
    }

    /**
     * Same two-button layout as showConfirmDialog, but the button labels and divider keep the
     * layout's own state; cancel only dismisses, confirm calls the callback and dismisses.
     */
    public static void showActionDialog(final Context context, String str, ClickCallback callback) {

        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = LayoutParams.FILL_PARENT;
        // 设置位置
        window.setGravity(Gravity.CENTER);
        window.setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

        window.setContentView(R.layout.mytextdialog2);
        TextView tv_text = (TextView) window.findViewById(R.id.tv_text);
        Button btn_cancel = (Button) window.findViewById(R.id.btn_cancel);

        Button btn_confirm = (Button) window.findViewById(R.id.btn_confirm);

        tv_text.setText(str);

        btn_cancel.setOnClickListener(new DismissTouchListener(dialog));
        btn_confirm.setOnClickListener(new ConfirmCallbackListener(callback, btn_confirm, dialog));
    }

    /**
     * Like showTipDialog, but the idPromtTx view also gets a fixed caption and the button label
     * comes from btnConfirmText.
     */
    public static void showTitledDialog(final Context context, String btnConfirmText, String text, int id, ClickCallback callback) {

        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = LayoutParams.FILL_PARENT;

        // 设置位置
        window.setGravity(Gravity.CENTER);
        window.setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

        window.setContentView(R.layout.uplus_tiplayout_dialog);
        TextView tv_title = (TextView) window.findViewById(R.id.tv_text);
        TextView tv_promet = (TextView) window.findViewById(R.id.idPromtTx);
        tv_promet.setText("提示");
        tv_promet.setVisibility(id);

        Button btn_confirm = (Button) window.findViewById(R.id.btn_confirm);

        tv_title.setText(text);
        btn_confirm.setText(btnConfirmText);
        btn_confirm.setOnClickListener(new YesCallbackListener(callback, btn_confirm, dialog));
    }

    /**
     * Fills the tip layout with title, text and button label. Outside touches don't close it, and
     * its listener never dismisses, so the dialog stays up after the callback returns.
     */
    public static void showThreeLineDialog(Context context, String title, String text, String buttonText, ClickCallback callback) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = LayoutParams.FILL_PARENT;

        // 设置位置
        window.setGravity(Gravity.CENTER);
        window.setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

        window.setContentView(R.layout.uplus_tiplayout_dialog);
        dialog.setCanceledOnTouchOutside(false);
        TextView title_text = (TextView) window.findViewById(R.id.tv_text);
        TextView tv_promet = (TextView) window.findViewById(R.id.idPromtTx);
        Button btnConfirm = (Button) window.findViewById(R.id.btn_confirm);

        tv_promet.setText(text);
        title_text.setText(title);
        btnConfirm.setText(buttonText);
        btnConfirm.setOnClickListener(new CallbackOnlyListener(callback, btnConfirm));
    }

    /**
     * Shows url in a WebView inside a dialog; the confirm button closes the dialog and ticks
     * check. LoadingWebViewClient shows a LoadingDialog when a page starts and hides it when the
     * page finishes.
     */
    public static void showWebDialog(String url, Context context, CheckBox check) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        // Handed to the web client below, which decides when it is shown and hidden.
        final LoadingDialog down_dialog = new LoadingDialog(context);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = LayoutParams.FILL_PARENT;
        // 设置位置
        window.setGravity(Gravity.CENTER);
        window.setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.weblayout_dialog);

        WebView web_view = (WebView) window.findViewById(R.id.web_view);
        web_view.loadUrl(url);

        Button btn_web_confirm = (Button) window.findViewById(R.id.btn_confirm);

        btn_web_confirm.setOnClickListener(new ConfirmCheckListener(dialog, check));

        web_view.setWebViewClient(new LoadingWebViewClient(down_dialog));

    }

    // 提示的dialog
    public static void showTextDialog(Context context, String text, ClickCallback callback) {

        // Shows text in the untitled layout's tv_text2 view with one button that calls the
        // callback, then dismisses.
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = LayoutParams.FILL_PARENT;

        window.setGravity(Gravity.CENTER);
        window.setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

        window.setContentView(R.layout.mytextdialognotitle);
        TextView tv_text = (TextView) window.findViewById(R.id.tv_text2);
        Button btn_confirm = (Button) window.findViewById(R.id.btn_confirm);

        tv_text.setText(text);
        btn_confirm.setOnClickListener(new PositiveCallbackListener(callback, btn_confirm, dialog));

    }

}
