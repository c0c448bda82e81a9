/*
 * Lets the user change their user name. The field is prefilled from the "to_name" intent extra,
 * and a clear icon shows while the field has text. The save text in the top navigation validates
 * the trimmed input with isSuCommandSuccessful, then updateUserName posts it with the session id
 * of the first stored user. The old name is kept in a field so validation can reject an unchanged
 * name.
 */
package com.alvotro.app.activity.userinfo;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

@ActivityConfig(bgResId = R.string.title_update_name)
public class UpdateUserNameActivity extends BaseActivity {
	EditText nameEdit;
	ImageView saveIcon;
	private ImageView clearIcon;
	private String oldName;
	UserInfoDao userManager;

	/**
	 * Builds the request as key/value string pairs and hands them to UpdateUserNameCallback. That
	 * callback also receives this activity twice, the name joined with "ANDROID", true, and the
	 * bare name.
	 */
	public void updateUserName(String userId, String name) {
		List<String[]> params = new ArrayList<String[]>();
		params.add(new String[] {"sessionId", userId });
		params.add(new String[] { "username", name });
		params.add(new String[] { "clientType", "ANDROID" });
		UpdateUserNameCallback callback = new UpdateUserNameCallback(this,this,"https://app.example/user/updateUserName", name + "ANDROID",true,name);
		callback.execute(params);
	}

	public void applyNavigationAnnotation() {
		userManager = UserInfoDao.getInstance(this);

		try {
			oldName = getIntent().getStringExtra("to_name");
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		getTopNavigation().getRightTxt().setVisibility(View.VISIBLE);
		getTopNavigation().getRightTxt().setText(getResources().getString(R.string.save));

		nameEdit = (EditText)viewFinder.findView(R.id.et_activity_change_name);
		clearIcon = (ImageView)viewFinder.findView(R.id.iv_activity_change_name_close);
		saveIcon = (ImageView)viewFinder.findView(R.id.iv_activity_change_name_save);
		// Only a non-blank extra is copied into the field; otherwise the field starts empty.
		if(!FormatUtil.isBlank(oldName)){
			nameEdit.setText(oldName);
		}
		nameEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs after every edit, so emptying the field through the clear icon below also
				// hides the icon.
				if(s.length()>0){
					clearIcon.setVisibility(View.VISIBLE);
				}else{
					clearIcon.setVisibility(View.GONE);
				}
			}
		});
		clearIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nameEdit.setText("");
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userinfo_updatename);
		applyNavigationAnnotation();

		getTopNavigation().getRightLayout().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimming first means surrounding spaces neither count toward the length limits
				// nor make an otherwise unchanged name look different.
				String val = nameEdit.getText().toString().trim();

				if (isSuCommandSuccessful(val)) {
					// queryUsers().get(0) assumes at least one stored user; with none, get(0)
					// throws.
					updateUserName(userManager.queryUsers().get(0).getSessionId(), val);
				}
			}
		});
	}

	/**
	 * Returns true only when all three checks pass; otherwise it shows one error toast for the
	 * first failing check. Length must be 4 to 9 characters inclusive: "abc" (3) and "abcdefghij"
	 * (10) fail, "abcd" passes. An unchanged name is rejected only when an old name was supplied.
	 */
	public boolean isSuCommandSuccessful(String val) {
		boolean flag = false;

		if (FormatUtil.isBlank(val)) {
			ToastUtil2.showToast(this, R.drawable.tips_error,R.string.username_empty);
		}else if(val.length()<4||val.length()>9){
			ToastUtil2.showToast(this, R.drawable.tips_error,R.string.username_length);
		}else if(!FormatUtil.isBlank(oldName) && oldName.equals(val)) {
			ToastUtil2.showToast(this, R.drawable.tips_error,R.string.username_same);
		}else {
			flag = true;
		}

		return flag;
	}

}
