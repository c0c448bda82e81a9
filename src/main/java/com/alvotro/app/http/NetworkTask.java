/*
 * Base for screens that post a JSON request in the background and react on the UI thread.
 * onPreExecute may show a loading dialog, doInBackground hands the first parameter list to
 * HttpRequestExecutor and waits, and onPostExecute dismisses the dialog and routes the outcome: a
 * 200 response with a non-blank body goes to CorrectResult unless its returnCode calls for a new
 * login, and anything else goes to doNOResult and a toast.
 */
package com.alvotro.app.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.alvotro.app.R;
import com.alvotro.app.activity.NewLoginActivity;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.JsonParser;
import com.alvotro.app.utils.LogUtils;
import com.alvotro.app.utils.NetworkUtils;
import com.alvotro.app.utils.ToastUtil2;
import com.alvotro.apps.PIGApplication;

import java.util.List;
import java.util.concurrent.Future;

import org.json.JSONException;

@SuppressLint("NewApi")
public abstract class NetworkTask extends
		AsyncTask<List<String[]>, Integer, HttpResult> {

	private LoadingDialog dlg;
	private Context mcontext;
	private boolean isShowDialog = false;
	private String msignkey;
	private String url;
	private UserInfoDao userinfodb;

	public NetworkTask(Context context) {
		this.mcontext = context;
	}

	public NetworkTask(Context context, String url, String signkey,
			boolean isShowDialog) {
		this.mcontext = context;
		this.isShowDialog = isShowDialog;
		this.url = url;
		this.msignkey = signkey;
	}

	public NetworkTask(Context context, String url, boolean isShowDialog) {
		this.mcontext = context;
		this.isShowDialog = isShowDialog;
		this.url = url;
	}

	private void waitingView() {
		dlg = new LoadingDialog(mcontext);
		if (dlg != null && (!dlg.isShowing())) {

			// Touches outside the dialog do not close it while the request runs.
			dlg.setCanceledOnTouchOutside(false);
			dlg.show();
		}
	}

	public abstract void CorrectResult(Object obj);

	@Override
	protected HttpResult doInBackground(List<String[]>... params) {
		LogUtils.log("test","doInBackground");
		HttpResult result = null;
		try {
			List<String[]> lis = null;
			Future<HttpResult> future = null;
			// Only the first list is sent; extra arguments to execute are ignored, and no
			// arguments post an object with no pair fields.
			if (params != null && params.length > 0) {
				lis = params[0];
				future = HttpRequestExecutor.postJson(url, msignkey, lis);
			} else {
				future = HttpRequestExecutor.postJson(url, msignkey, null);
			}
			// Blocks this background thread until the shared executor has run the request; any
			// failure is logged and leaves result null, which onPostExecute treats as no result.
			result = future.get();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public abstract void doNOResult();

	/**
	 * 如果网络不通可以在子类做处理
	 */
	public void doStuffWithNoResult(HttpResult result) {
		// Picks one of two toast messages by whether a network connection is available.
		if (!NetworkUtils.isNetworkAvailable(PIGApplication.getInstance())) {
			ToastUtil2.showToast(PIGApplication.getInstance(),
					R.drawable.approval_fail, R.string.alert_no_netword);
		} else {
			ToastUtil2.showToast(PIGApplication.getInstance(),
					R.drawable.approval_fail, R.string.alert_network_result);
		}
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();

		if (isShowDialog) {
			dlg.dismiss();
		}

	}

	@Override
	protected void onPostExecute(HttpResult result) {
		super.onPostExecute(result);
		LogUtils.log("test", "onPostExecute");

		if (dlg != null) {
			dlg.dismiss();
		}
		if (result != null && !(FormatUtil.isBlank(result.getBody()))
				&& result.getStatusCode() == 200) {
			userinfodb = UserInfoDao.getInstance(mcontext);
			String resultJson = result.getBody();
			JsonParser parser = new JsonParser(resultJson);
			try {
				String result_code = parser.getString("returnCode");
				// Either of these two returnCode values shows its own toast, opens the login
				// screen and clears stored users, then returns without calling CorrectResult.
				if (("10900").equals(result_code)) {
					ToastUtil2.showToast(PIGApplication.getInstance(),
							R.drawable.approval_fail, R.string.alert_to_relogin);
					NewLoginActivity.start(mcontext);
					userinfodb.clearUsers();
					return;
				} else if (("10905").equals(result_code)) {
					ToastUtil2.showToast(PIGApplication.getInstance(),
							R.drawable.approval_fail, R.string.alert_relogin);
					NewLoginActivity.start(mcontext);
					userinfodb.clearUsers();
					return;

				}
			} catch (JSONException e) {
				// If reading returnCode throws JSONException, the result still goes to
				// CorrectResult.
				e.printStackTrace();
			}
			CorrectResult(result);
		} else {
			// Covers a null result, a blank body or any status other than 200; doNOResult runs
			// first, then the toast.
			doNOResult();
			doStuffWithNoResult(result);
		}

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		LogUtils.log("test", "onPreExecute");
		if (isShowDialog) {
			waitingView();
		}

	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
		LogUtils.log("test", "onPostExecute");
	}

}
