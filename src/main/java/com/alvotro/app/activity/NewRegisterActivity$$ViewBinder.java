package com.alvotro.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvotro.app.R;

/**
 * Binds NewRegisterActivity's views by id and attaches their listeners. Every lookup uses
 * findRequiredView, so a layout that lacks any of these ids fails here at bind time instead of
 * leaving a null field behind.
 */
public class NewRegisterActivity$$ViewBinder<T extends NewRegisterActivity>
    implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup. Each listener or watcher must be attached before
        // the next findRequiredView call reassigns it, or it lands on the wrong view.
        View view = null;

        // Find the View specified by the field annotation, cast it to the field's
        // type: EditText, and assign it to the field com.alvotro.app.activity.NewRegisterActivity.et_tx_yzm.
        view = (View) finder.findRequiredView(source, R.id.et_tx_yzm, "field 'et_tx_yzm' and method 'afterTextChangedName'");
        // castView casts to the field's declared type. A layout view of a different type fails
        // here, and the error names the field.
        target.et_tx_yzm = finder.castView(view, R.id.et_tx_yzm, "field 'et_tx_yzm'");

        // Add a TextWatcher on to the view
        RegisterCaptchaWatcher yOnTextChangedWatcher = new RegisterCaptchaWatcher(this, target);
        ((TextView) view).addTextChangedListener(yOnTextChangedWatcher);

        // Find the View specified by the field annotation, cast it to the field's
        // type: EditText, and assign it to the field com.alvotro.app.activity.NewRegisterActivity.et_invite_man.
        view = (View) finder.findRequiredView(source, R.id.et_invite_man, "field 'et_invite_man'");
        target.et_invite_man = finder.castView(view, R.id.et_invite_man, "field 'et_invite_man'");

        // Find the View specified by the field annotation, cast it to the field's
        // type: CheckBox, and assign it to the field com.alvotro.app.activity.NewRegisterActivity.cb_xy.
        view = (View) finder.findRequiredView(source, R.id.cb_xy, "field 'cb_xy'");
        target.cb_xy = finder.castView(view, R.id.cb_xy, "field 'cb_xy'");

        // Find the View specified by the field annotation, cast it to the field's
        // type: TextView, and assign it to the field com.alvotro.app.activity.NewRegisterActivity.tv_tx.
        view = (View) finder.findRequiredView(source, R.id.tv_tx, "field 'tv_tx'");
        target.tv_tx = finder.castView(view, R.id.tv_tx, "field 'tv_tx'");

        // Find the View specified by the field annotation, cast it to the field's
        // type: ImageView, and assign it to the field com.alvotro.app.activity.NewRegisterActivity.iv_register_phone.
        view = (View) finder.findRequiredView(source, R.id.iv_register_phone, "field 'iv_register_phone'");
        target.iv_register_phone = finder.castView(view, R.id.iv_register_phone, "field 'iv_register_phone'");

        // Find the View specified by the field annotation, cast it to the field's
        // type: ImageView, and assign it to the field com.alvotro.app.activity.NewRegisterActivity.iv_register_password.
        view = (View) finder.findRequiredView(source, R.id.iv_register_password, "field 'iv_register_password'");
        target.iv_register_password = finder.castView(view, R.id.iv_register_password, "field 'iv_register_password'");

        // Find the View specified by the field annotation, cast it to the field's
        // type: Button, and assign it to the field com.alvotro.app.activity.NewRegisterActivity.btn_txyzm.
        view = (View) finder.findRequiredView(source, R.id.btn_txyzm, "field 'btn_txyzm' and method 'onclick'");
        target.btn_txyzm = finder.castView(view, R.id.btn_txyzm, "field 'btn_txyzm'");

        // Set a ClickListener on the view
        view.setOnClickListener(new RegisterRefreshCaptchaClickListener(this, target));

        // Find the View specified by the field annotation, cast it to the field's
        // type: TextView, and assign it to the field com.alvotro.app.activity.NewRegisterActivity.register_login_phone_tx.
        view = (View) finder.findRequiredView(source, R.id.register_login_phone_tx, "field 'register_login_phone_tx'");
        target.register_login_phone_tx = finder.castView(view, R.id.register_login_phone_tx, "field 'register_login_phone_tx'");

        // Find the View specified by the field annotation, cast it to the field's
        // type: TextView, and assign it to the field com.alvotro.app.activity.NewRegisterActivity.tv_xy.
        view = (View) finder.findRequiredView(source, R.id.tv_xy, "field 'tv_xy' and method 'onclick'");
        target.tv_xy = finder.castView(view, R.id.tv_xy, "field 'tv_xy'");

        // Set a ClickListener on the view
        view.setOnClickListener(new RegisterAgreementClickListener(this, target));

        // Find the View specified by the field annotation, cast it to the field's
        // type: LinearLayout, and assign it to the field com.alvotro.app.activity.NewRegisterActivity.layout_body.
        view = (View) finder.findRequiredView(source, R.id.layout_body, "field 'layout_body'");
        target.layout_body = finder.castView(view, R.id.layout_body, "field 'layout_body'");

        // Find the View specified by the field annotation, cast it to the field's
        // type: ImageView, and assign it to the field com.alvotro.app.activity.NewRegisterActivity.login_ib_eyes.
        view = (View) finder.findRequiredView(source, R.id.login_ib_eyes, "field 'login_ib_eyes' and method 'onclick'");
        target.login_ib_eyes = finder.castView(view, R.id.login_ib_eyes, "field 'login_ib_eyes'");

        // Set a ClickListener on the view
        view.setOnClickListener(new RegisterPasswordEyeClickListener(this, target));

        // Find the View specified by the field annotation, cast it to the field's
        // type: EditText, and assign it to the field com.alvotro.app.activity.NewRegisterActivity.et_password.
        view = (View) finder.findRequiredView(source, R.id.et_password, "field 'et_password' and method 'afterTextChangedPassword'");
        target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");

        // Add a TextWatcher on to the view
        RegisterPasswordWatcher yOnTextChangedWatcher1 = new RegisterPasswordWatcher(this, target);
        ((TextView) view).addTextChangedListener(yOnTextChangedWatcher1);

        // Find the View specified by the field annotation, cast it to the field's
        // type: TextView, and assign it to the field com.alvotro.app.activity.NewRegisterActivity.btn_hqyzm.
        view = (View) finder.findRequiredView(source, R.id.btn_hqyzm, "field 'btn_hqyzm' and method 'onclick'");
        target.btn_hqyzm = finder.castView(view, R.id.btn_hqyzm, "field 'btn_hqyzm'");

        // Set a ClickListener on the view
        view.setOnClickListener(new RegisterSmsCodeClickListener(this, target));

        // Find the View specified by the field annotation, cast it to the field's
        // type: ImageView, and assign it to the field com.alvotro.app.activity.NewRegisterActivity.iv_register_phone_yz.
        view = (View) finder.findRequiredView(source, R.id.iv_register_phone_yz, "field 'iv_register_phone_yz'");
        target.iv_register_phone_yz = finder.castView(view, R.id.iv_register_phone_yz, "field 'iv_register_phone_yz'");

        // Find the View specified by the field annotation, cast it to the field's
        // type: EditText, and assign it to the field com.alvotro.app.activity.NewRegisterActivity.et_get_message.
        view = (View) finder.findRequiredView(source, R.id.et_get_message, "field 'et_get_message' and method 'afterTextChangedYZM'");
        target.et_get_message = finder.castView(view, R.id.et_get_message, "field 'et_get_message'");

        // Add a TextWatcher on to the view
        RegisterSmsWatcher yOnTextChangedWatcher2 = new RegisterSmsWatcher(this, target);
        ((TextView) view).addTextChangedListener(yOnTextChangedWatcher2);

        // Find the View specified by the field annotation, cast it to the field's
        // type: Button, and assign it to the field com.alvotro.app.activity.NewRegisterActivity.btn_next.
        view = (View) finder.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onclick'");
        target.btn_next = finder.castView(view, R.id.btn_next, "field 'btn_next'");

        // Set a ClickListener on the view
        view.setOnClickListener(new RegisterNextClickListener(this, target));
    }

    /**
     * Only the fields are cleared here. Listeners and watchers attached in bind are not removed
     * from the views.
     */
    @Override
    public void unbind(T target) {
        // Clear the field instances
        target.et_tx_yzm = null;
        target.et_invite_man = null;
        target.cb_xy = null;
        target.tv_tx = null;
        target.iv_register_phone = null;
        target.iv_register_password = null;
        target.btn_txyzm = null;
        target.register_login_phone_tx = null;
        target.tv_xy = null;
        target.layout_body = null;
        target.login_ib_eyes = null;
        target.et_password = null;
        target.btn_hqyzm = null;
        target.iv_register_phone_yz = null;
        target.et_get_message = null;
        target.btn_next = null;
    }
}
