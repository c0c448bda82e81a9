/*
 * Runs one multipart POST per execution on a background thread and routes the outcome to subclass
 * callbacks. onPreExecute optionally shows a LoadingDialog, doInBackground sends the url, action
 * and first parameter list through HttpRequestExecutor and blocks on the returned Future, and
 * onPostExecute passes the result to handleResult. A result reaches onSuccess only when it is
 * non-null, has a non-blank body and status 200; otherwise onFailure runs and a toast reports
 * either no network or a bad response. Exceptions from sending or waiting are printed and leave a
 * null result, which takes the failure path.
 */
package com.alvotro.app.http;

import com.alvotro.app.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.LogUtils;
import com.alvotro.app.utils.NetworkUtils;
import com.alvotro.app.utils.ToastUtil2;
import com.alvotro.apps.PIGApplication;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;

/**
 * 异步任务类
 * 
 */
@SuppressLint("NewApi")
public abstract class RequestTask extends AsyncTask<List<NameValuePair>, Integer, HttpResult> {

    private Context  context;
    private boolean  showDialog = false;
    /**
     * Created only in showLoadingDialog, so it stays null when showDialog is false.
     */
    private LoadingDialog dialog;
    private String url;// 请求路径
    private String action;// 请求命令

    /**
     * @param context
     * @param url
     * @param action
     * @param showDialog 请求时是否显示加载框
     */
    public RequestTask(Context context,String url ,String action , boolean showDialog) {
        this.context = context;
        this.showDialog = showDialog;
        this.url = url;
        this.action = action;
    }

    private void showLoadingDialog() {
        dialog = new LoadingDialog(context);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 网络请求
     * @param params
     * @return
     */
	protected HttpResult doRequest(List<NameValuePair>... params) {
		LogUtils.log("test", "doInBackground");
		
		Future<HttpResult> future = null;
		try {
			
			// Only the first parameter list is sent; any further lists passed to execute are not
			// used.
			if (params != null && params.length > 0) {
				List<NameValuePair> mParams = params[0];
				future = HttpRequestExecutor.postMultipart(url, action, mParams);
			}else {
				// With no lists at all, the request is still sent, with null parameters.
				future = HttpRequestExecutor.postMultipart(url, action, null);
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		HttpResult result =null;
		if (future != null) {
			try {
				 // Blocks this background thread until the request finishes; an interruption or
				 // execution failure leaves result null.
				 result = future.get();
			} catch (InterruptedException e) {
				e.printStackTrace();
			} catch (ExecutionException e) {
				e.printStackTrace();
			}
		}
		
		return result;
		
	}

    public abstract void onFailure();
    
    protected void handleResult(HttpResult result) {
		// Calls AsyncTask's own onPostExecute, not this class's override, so control does not loop
		// back into handleResult.
		super.onPostExecute(result);
	   	LogUtils.log("test", "onPostExecute");
	   	 if (dialog != null) {
	   	 	dialog.dismiss();
	   	 }
	   	 // Example: a 200 response with a blank body still counts as failure, and so does a 404
	   	 // whose body is filled.
	   	 if (result == null || FormatUtil.isBlank(result.getBody())
	   	 		|| result.getStatusCode() != 200) {
	   		onFailure();
	   	 	showErrorToast();
	   	 	return;
	   	 }
	   	 onSuccess(result);
	    
    }
    

	/**
	 * Receives the whole HttpResult typed as Object, so subclasses cast it back before reading the
	 * body.
	 */
	public abstract void onSuccess(Object object);
    

    protected void handleProgress(Integer... values) {
	   super.onProgressUpdate(values);
	   LogUtils.log("test", "onPostExecute");
    }
    /**
     * Picks the message by checking network availability at the moment of failure, using the
     * application instance rather than the task's context.
     */
    public void showErrorToast() {
        // 参数为提示图标与提示文字的资源id
        if (!NetworkUtils.isNetworkAvailable(PIGApplication
                .getInstance())) {
            ToastUtil2.showToast(PIGApplication.getInstance(),
                    R.drawable.tips_error, R.string.alert_no_netword);
        }else {
            ToastUtil2.showToast(PIGApplication.getInstance(),
                    R.drawable.tips_error,
                    R.string.alert_network_result);
        }
    }
	  
	/**
	 * Delegates to the protected doRequest, so a subclass can override the request step while this
	 * stays the AsyncTask entry point.
	 */
	@Override
	protected HttpResult doInBackground(List<NameValuePair>... params) {
		return doRequest(params);
	}

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // When a task is cancelled AsyncTask calls onCancelled instead of onPostExecute, so the
        // dialog opened in onPreExecute has to be closed here.
        if (showDialog) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onPostExecute(HttpResult result) {
       handleResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        LogUtils.log("test", "onPreExecute");
        if (showDialog) {
            showLoadingDialog();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        handleProgress(values);
    }

}
