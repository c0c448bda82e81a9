package com.alvotro.app.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alvotro.app.R;

/**
 * The text can be updated with setText only for toasts made by the factory methods here, which use
 * the custom_toast layout.
 */
public class CustomToast extends Toast {

	public CustomToast(Context context) {
		super(context);
	}

	/**
	 * 获取自定义的Toast
	 * 
	 * @param context
	 *            上下文对象
	 * @param resId
	 *            资源id
	 * @param duration
	 *            显示时长
	 * @return 返回Toast对象
	 */
	public static CustomToast makeTextFromResource(Context context, int resId, int duration) {
		// Throws Resources.NotFoundException for an unknown resId.
		return makeCustomToast(context, context.getResources().getText(resId), duration);
	}

	/**
	 * 创建自定义的Toast
	 * 
	 * @param context
	 *            上下文对象
	 * @param s
	 *            提示文字对应的字符串
	 * @param duration
	 *            Toast持续时间
	 * @return Toast对象
	 */
	public static CustomToast makeCustomToast(Context context, CharSequence s, int duration) {
		CustomToast result = new CustomToast(context);
		// 获得LayoutInflater对象
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// 获得view
		View view = inflater.inflate(R.layout.custom_toast, null);

		// 获得TextView对象
		TextView tv = (TextView) view.findViewById(R.id.message);
		tv.setText(s);

		result.setView(view);
		// The toast is centered vertically with no offset.
		result.setGravity(Gravity.CENTER_VERTICAL, 0, 0);

		result.setDuration(duration);

		return result;

	}

	/**
	 * 获取自定义Toast对象
	 * 
	 * @param context
	 *            上下文对象
	 * @param text
	 *            提示文字
	 * @param duration
	 *            显示时长
	 * @return Toast对象
	 */
	public static CustomToast makeStringToast(Context context, String text, int duration) {

		return makeCustomToast(context, text, duration);
	}

	@Override
	// 重写setText方法，这样就可以直接设置显示的文字了
	public void setText(CharSequence s) {

		// A toast built with the plain constructor has no view until setView is called, so this
		// fails fast.
		if (getView() == null) {
			throw new RuntimeException("This Toast was not created with Toast.makeText()");
		}

		// 找到TextView控件
		TextView tv = (TextView) getView().findViewById(R.id.message);

		// The view must contain R.id.message. A view without it is rejected the same way.
		if (tv == null) {
			throw new RuntimeException("This Toast was not created with Toast.makeText()");
		}
		// 设置新的文字
		tv.setText(s);
	}
}
