/*
 * Base activity that picks up the view model id passed in by AppRoute and binds that model in
 * onStart, creating a new one if the lookup returns none. Event-bus messages go to handleMessage,
 * and three failure codes are also turned into requestFailed calls. Tasks are dispatched through
 * TaskManager against the bound model. The activity also keeps one toast at a time, a static
 * progress dialog shared across activities, and an optional double-press exit for home pages. The
 * required order is onCreate (read id, register), then onStart (bind), then back press or
 * onDestroy (release model, unregister).
 */
package com.dortania.core.mvvm.appbase;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.dortania.core.cores.event.CoreEventBusMessage;
import com.dortania.core.cores.event.CoreEventCenter;
import com.dortania.core.cores.permission.PermissionUtils;
import com.dortania.core.cores.services.CoreServiceResponse;
import com.dortania.core.cores.utils.LogUtil;
import com.dortania.core.mvvm.apptask.TaskManager;
import com.dortania.core.mvvm.apptask.TaskToken;
import com.dortania.core.mvvm.apptask.ViewModelManager;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import org.greenrobot.eventbus.Subscribe;

public abstract class CoreBaseActivity extends AppCompatActivity implements CoreBaseController {

	/**
	 * Only one toast is kept; showToast cancels the previous one before making the next.
	 */
	private Toast mToast;
	/**
	 * Static, so one dialog is shared by every activity of this type. Nothing here creates it, so
	 * showProgress and dismissProgress do nothing until something assigns it.
	 */
	public static Dialog coreProgressDialog;
	private boolean isHome;
	public CoreBaseViewModel coreBaseViewModel;

	/**
	 * Id of the view model handed over through the launch intent. It is null when the intent has
	 * no extras and is replaced in onStart if a new model must be made.
	 */
	private String viewModelId;
	public LayoutInflater mInflater;
	public View mView;
	/**
	 * Default parameters for doTask(String); null unless a subclass assigns them.
	 */
	public HashMap<String, Object> requestParams;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
		mInflater = LayoutInflater.from(this);
		Intent intent = this.getIntent();
		if (intent.getExtras() != null) {
			this.viewModelId = intent.getExtras().getString(AppRoute.ACTIVITY_TOKEN_KEY);
		}
		// Registering here and unregistering in onDestroy keeps the subscription for the whole
		// lifetime, including while stopped.
		CoreEventCenter.register(this);
	}

	@Subscribe
	public void onEventBusMessage(CoreEventBusMessage message) {
		// handleMessage sees every message first. Each of the three codes below is then wrapped in
		// a response carrying that same code and passed to requestFailed. Messages with any other
		// code go no further.
		handleMessage(message);
		if (message.getMessageCode().contentEquals(String.valueOf(999999))) {
			requestFailed(getRequestFailedResponse(message, 999999));
		} else if (message.getMessageCode().contentEquals(String.valueOf(999998))) {
			requestFailed(getRequestFailedResponse(message, 999998));
		} else if (message.getMessageCode().contentEquals(String.valueOf(999995))) {
			requestFailed(getRequestFailedResponse(message, 999995));
		}
	}

	/**
	 * Builds a response for a failed request from the message, with a fresh TaskToken carrying its
	 * method name and request code so requestFailed can tell which call it answers.
	 */
	private CoreServiceResponse getRequestFailedResponse(CoreEventBusMessage message, int resultCode) {
		TaskToken taskToken = new TaskToken();
		taskToken.methodName = message.getMethodName();
		taskToken.requestCode = message.getRequestCode();

		CoreServiceResponse coreServiceResponse = new CoreServiceResponse();
		coreServiceResponse.setRequestCode(message.getRequestCode());
		coreServiceResponse.setMessage(message.getMessage());
		coreServiceResponse.setTokenObj(taskToken);
		coreServiceResponse.setResultCode(resultCode);
		return coreServiceResponse;
	}

	public void handleMessage(CoreEventBusMessage message) {
	}

	@Override
	public void requestSuccess(CoreServiceResponse coreServiceResponse) {
	}

	@Override
	public void showToast(String text) {
		showToast(text, Toast.LENGTH_SHORT);
	}

	@Override
	public void showToast(String text, int duration) {
		if (mToast != null) {
			mToast.cancel();
			mToast = null;
		}
		mToast = Toast.makeText(this, text, duration);
		mToast.setGravity(Gravity.CENTER, 0, 0);
		mToast.show();

	}

	@Override
	public void cancelToast() {
		if (mToast != null) {
			mToast.cancel();
		}
	}

	public void showProgress() {
		// Guards against a null dialog and against showing it twice.
		if (coreProgressDialog != null && !coreProgressDialog.isShowing()) {
			coreProgressDialog.show();
		}
	}

	public void dismissProgress() {
		if (coreProgressDialog != null && coreProgressDialog.isShowing()) {
			coreProgressDialog.dismiss();
		}
	}

	public void doTask(String method) {
		// Runs against the model bound in onStart, using requestParams as the parameters.
		TaskToken taskToken = TaskManager.getInstance().doTask(coreBaseViewModel, method, this.requestParams);
		LogUtil.e("doTask get taskToken", taskToken);
	}

	public void doTask(String method, HashMap<String, Object> params) {
		TaskManager.getInstance().doTask(coreBaseViewModel, method, params);
	}

	public void cancelTask(String method) {
		// Dereferences the bound model directly, so onStart must have run first; the token found
		// for the method name is passed to TaskManager as is.
		TaskToken token = coreBaseViewModel.getTaskTokenByMethodName(method);
		TaskManager.getInstance().cancelTask(token);
	}

	protected void requestPermission(int tag) {
		PermissionUtils.requestPermission(this, tag);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults);
	}

	public void setHomePageAndExitApp(boolean ishome) {
		this.isHome = ishome;
	}

	/**
	 * Static flag shared by all instances. The first back press sets it, and a Timer clears it
	 * 2000 ms later.
	 */
	private static Boolean isExit = false;

	/**
	 * The first back press sets isExit and shows a toast. A second press at 1500 ms finds the flag
	 * still true and exits. A press at 2500 ms finds it reset and starts over. The reset runs on
	 * the Timer's own thread.
	 */
	private void exitBy2Click() {
		if (!isExit) {
			isExit = true;
			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			Timer tExit = new Timer();
			tExit.schedule(new TimerTask() {
				@Override
				public void run() {
					isExit = false;
				}
			}, 2000);
		} else {
			exit();
		}
	}

	private void exit() {
		finish();
		// The process is killed right after finish is requested.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	public void alreadyBindBaseViewModel() {
	}

	@Override
	public CoreBaseViewModel getViewModel() {
		return this.coreBaseViewModel;
	}

	@Override
	public void setViewModel(CoreBaseViewModel baseViewModel) {
		this.coreBaseViewModel = baseViewModel;
	}

	@Override
	protected void onStart() {
		super.onStart();

		LogUtil.e("--onStart--coreBaseViewModel == null --",
				this.coreBaseViewModel == null ? "是空的" : this.coreBaseViewModel.getClass().getName());
		LogUtil.e("--onStart--coreBaseViewModel == viewModelId --",
				this.viewModelId == null ? "没有viewModelId" : this.viewModelId);

		// A model may already be set through setViewModel or an earlier onStart; otherwise it is
		// fetched by the id taken from the intent.
		if (this.coreBaseViewModel == null) {
			// get ViewModel from memory.
			this.coreBaseViewModel = ViewModelManager.getInstance().viewModelForKey(this.viewModelId);
			if (this.coreBaseViewModel != null) {
				LogUtil.e("--onStart--根据viewModelId获得到的coreBaseViewModel--",
						"[CoreBaseActivity]当前的---coreBaseViewModel---" + this.coreBaseViewModel.getClass());
				LogUtil.e("--onStart--this--", CoreBaseActivity.class.getSimpleName());
				LogUtil.e("--onStart--this--coreBaseViewModel--", coreBaseViewModel);
				// Found: this activity is attached to the model, and subclasses react through
				// alreadyBindBaseViewModel.
				this.coreBaseViewModel.setActivity(this);
				alreadyBindBaseViewModel();
			} else {
				LogUtil.e("--onStart--根据viewModelId获得到的coreBaseViewModel--", "是空的，需要重新生成一个model");
				LogUtil.e("activity" , CoreBaseActivity.class.getSimpleName()
						+ "[onStart][baseviewmodel viewModelId]:" + this.viewModelId + " is null");
				// No model exists for the id, for example when the activity was not started
				// through AppRoute. A new model keyed by this base class's name is made, and its
				// id replaces viewModelId so the later destroy calls release this new model.
				this.coreBaseViewModel = ViewModelManager.getInstance().newViewModel(CoreBaseActivity.class.getName());
				this.coreBaseViewModel.showProgressBar = false;
				this.coreBaseViewModel.setActivity(this);
				this.viewModelId = this.coreBaseViewModel.getViewModelId();
				alreadyBindBaseViewModel();
				LogUtil.d("---corebaseactivity---", "create new viewModel:[" + this.viewModelId + "]");
			}
		} else {
			LogUtil.e("---corebaseactivity---", "[" + CoreBaseActivity.class.getSimpleName()
					+ "][onStart]: coreBaseViewModel is NOT null (should be null)");
			LogUtil.e("---corebaseactivity---",
					CoreBaseActivity.class.getSimpleName() + "[onStart][coreBaseViewModel]: is Not Null!");
			LogUtil.e("---corebaseactivity---", CoreBaseActivity.class.getSimpleName()
					+ "[onStart][coreBaseViewModel]:" + this.coreBaseViewModel.getClass());
		}
	}

	@Override
	public void onBackPressed() {
		LogUtil.e("--onBackPressed--", CoreBaseActivity.coreProgressDialog);
		// Toast and dialog are cleared before super handles the back press, and the model is
		// released after it; onDestroy releases the model again by the same id.
		cancelToast();
		dismissProgress();
		super.onBackPressed();
		this.destoryViewModel();
	}

	public void cancelTask() {
		if (coreBaseViewModel != null) {
			// Cancels every request token the model holds by calling cancelTask(String) with each
			// token's method name.
			Vector<CoreBaseVectorToken> vTokens = coreBaseViewModel.getRequestToken();
			if (vTokens != null) {
				for (CoreBaseVectorToken token : vTokens) {
					cancelTask(token.getTaskToken().methodName);
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A first, non-repeated back press hides the progress dialog. On a home page the press
		// then goes to the double-press exit and super.onKeyDown is skipped, so the default back
		// handling does not run.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			dismissProgress();
		}
		if (isHome && keyCode == KeyEvent.KEYCODE_BACK) {
			exitBy2Click();
			return false;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * 返回ViewModel的ID
	 */
	public String getViewModelId() {
		return this.viewModelId;
	}

	public void destoryViewModel() {
		LogUtil.e(CoreBaseActivity.class.getSimpleName(), " destoryViewModel() is called!!!");
		if (coreBaseViewModel != null)
			LogUtil.e("--destoryViewModel--", coreBaseViewModel);
		// Releases the model by id, which may be null if no id was ever set.
		ViewModelManager.getInstance().destoryViewModel(this.viewModelId);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		dismissProgress();
		this.destoryViewModel();
		// The event bus is unregistered last, after the dialog and the model are released.
		CoreEventCenter.unregister(this);
	}
}
