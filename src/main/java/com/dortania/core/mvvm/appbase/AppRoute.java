/*
 * Launches activities on behalf of an activity or fragment, creating a view model for the target
 * and passing its id in the intent under ACTIVITY_TOKEN_KEY. CoreBaseActivity reads that id in
 * onCreate and looks the model up by it in onStart. The variants differ in three ways. The caller
 * is an activity or a fragment, the intent is built here or supplied by the caller, and an
 * optional localKey starts a TaskManager task on the new model before launch. Every variant uses
 * resultCode to choose between a plain start and a start for result.
 */
package com.dortania.core.mvvm.appbase;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dortania.core.cores.excep.ExceptionController;
import com.dortania.core.cores.utils.LogUtil;
import com.dortania.core.mvvm.apptask.TaskManager;
import com.dortania.core.mvvm.apptask.TaskToken;
import com.dortania.core.mvvm.apptask.ViewModelManager;

import java.util.HashMap;

public class AppRoute {
	/**
	 * Sentinel for resultCode. Passing exactly -1 launches with startActivity. Any other value,
	 * for example 100, becomes the request code of startActivityForResult(intent, 100), and the
	 * answer comes back to the launcher's onActivityResult.
	 */
	public static int WITHOUT_RESULTCODE = -1;

	// 存储最终的activity token
	public static String ACTIVITY_TOKEN_KEY = "activity_token_key";
	private ExceptionController controller;
	private static AppRoute sRoute;

	/**
	 * 获取分发单例
	 */
	public static AppRoute getInstance() {
		// Locks on the class for every call, so concurrent first calls create only one instance;
		// later calls still take the lock before returning it.
		synchronized (AppRoute.class) {
			if (sRoute == null) {
				sRoute = new AppRoute();
			}
			return sRoute;
		}
	}

	/**
	 * 页面跳转，没有参数
	 * 
	 * @param activity
	 *            当前激活的activity
	 * @param targetActivityClass
	 *            要跳转到的activity
	 */
	public void nextController(Activity activity, Class targetActivityClass, int resultCode) {
		// The model is created before the intent so that its id exists to be put into the extras;
		// the target activity later fetches this same model by that id.
		CoreBaseViewModel model = ViewModelManager.getInstance().newViewModel(targetActivityClass.getName());
		LogUtil.e("--nextController--", "[Route][" + activity.getClass().getSimpleName() + "] go to [" + targetActivityClass.getSimpleName() + "]");
		LogUtil.e("--nextController--", "[viewModel][" + model.getActivityClass() + "]");
		try {
			// Resolves the class again by name. If that fails, the exception is only logged and no
			// activity starts, although the model above has already been created.
			Intent intent = new Intent(activity, Class.forName(targetActivityClass.getName()));
			// No task is started in this variant, so the model is marked not to show a progress
			// bar.
			model.showProgressBar = false;
			intent.putExtra(AppRoute.ACTIVITY_TOKEN_KEY, model.getViewModelId());
			// 启动
			if (resultCode == AppRoute.WITHOUT_RESULTCODE) {
				activity.startActivity(intent);
			} else {
				activity.startActivityForResult(intent, resultCode);
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			LogUtil.e("activity" , "[Route][nextController] catch ClassNotFoundException" + e);
		}
	}

	/**
	 * 从fragment页面跳转，没有参数
	 * 
	 * @param fragment
	 *            当前的fragment
	 * @param targetActivityClass
	 *            要跳转到的activity
	 */
	public void nextControllerForFragment(Fragment fragment, Class targetActivityClass, int resultCode) {
		String name = targetActivityClass.getName();
		LogUtil.e("--nextController--", "[Route][" + fragment.getClass().getSimpleName() + "] go to [" + targetActivityClass.getSimpleName() + "]");
		CoreBaseViewModel model = ViewModelManager.getInstance().newViewModel(name);
		LogUtil.e("--nextController--", "[viewModel][" + model.getActivityClass() + "]");
		try {
			// getActivity() is the intent's context, so the fragment must be attached. Launching
			// through the fragment delivers a result to the fragment's onActivityResult.
			Intent intent = new Intent(fragment.getActivity(), Class.forName(name));
			model.showProgressBar = false;
			intent.putExtra(AppRoute.ACTIVITY_TOKEN_KEY, model.getViewModelId());
			if (resultCode == AppRoute.WITHOUT_RESULTCODE) {
				fragment.startActivity(intent);
			} else {
				fragment.startActivityForResult(intent, resultCode);
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			LogUtil.e("activity" , "[Route][nextController] catch ClassNotFoundException" + e);
		}
	}

	/**
	 * activity页面跳转
	 * 
	 * @param activity
	 *            当前激活的activity
	 * @param targetActivityClass
	 *            要跳转到的activity的class
	 * @param resultCode
	 *            返回数据
	 */
	public void nextController(Activity activity, Class targetActivityClass, String localKey,
			HashMap<String, Object> params, int resultCode) {
		CoreBaseViewModel model = ViewModelManager.getInstance().newViewModel(targetActivityClass.getName());
		// Records localKey against the model's own id before any task starts; this call is made
		// even when localKey is null.
		model.setRequestMethod(localKey, model.getViewModelId());
		LogUtil.e("activity" , "[Route][" + activity.getClass().getSimpleName() + "] go to [" + targetActivityClass + "]");
		try {
			if (localKey != null) {
				// With a localKey the request is fired now, before the activity is launched, with
				// params handed to TaskManager unchanged; the model is then flagged to show
				// progress.
				TaskManager.getInstance().doTask(model, localKey, params);
				model.showProgressBar = true;
			}

			// 开启activity
			Intent intent = new Intent(activity, Class.forName(targetActivityClass.getName()));
			intent.putExtra(AppRoute.ACTIVITY_TOKEN_KEY, model.getViewModelId());
			if (resultCode == AppRoute.WITHOUT_RESULTCODE) {
				activity.startActivity(intent);
			} else {
				activity.startActivityForResult(intent, resultCode);
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			LogUtil.e("activity" , "[Route] [" + targetActivityClass + "] catch ClassNotFoundException" + e);
		}
	}

	public void nextControllerForFragment(Fragment fragment, Class targetActivityClass, String localKey,
			HashMap<String, Object> params, int resultCode) {
		CoreBaseViewModel model = ViewModelManager.getInstance().newViewModel(targetActivityClass.getName());
		model.setRequestMethod(localKey, model.getViewModelId());
		LogUtil.e("activity" , "[Route][" + fragment.getClass().getSimpleName() + "] go to [" + targetActivityClass + "]");
		try {
			// The task is started before the class lookup below, so a ClassNotFoundException there
			// leaves it already running with no activity launched. The returned token is kept on
			// the model.
			if (localKey != null) {
				TaskToken taskToken = TaskManager.getInstance().doTask(model, localKey, params);
				model.setTaskToken(taskToken);
				model.showProgressBar = true;
			}

			// 开启activity
			Intent intent = new Intent(fragment.getActivity(), Class.forName(targetActivityClass.getName()));
			intent.putExtra(AppRoute.ACTIVITY_TOKEN_KEY, model.getViewModelId());
			if (resultCode == AppRoute.WITHOUT_RESULTCODE) {
				fragment.startActivity(intent);
			} else {
				fragment.startActivityForResult(intent, resultCode);
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			LogUtil.e("activity" , "[Route] [" + targetActivityClass + "] catch ClassNotFoundException" + e);
		}
	}

	/**
	 * 
	 * @param fragment
	 *            当前的fragment
	 * @param targetActivityClass
	 *            目标activity的类
	 * @param resultCode
	 * @param intent
	 *            带参数跳转的 intent
	 */
	public void nextControllerForFragmentWithIntent(Fragment fragment, Class targetActivityClass, int resultCode,
			Intent intent) {
		// No Class.forName lookup or catch happens here. The caller's intent is retargeted with
		// setClass, which replaces any component it already named, keeps its extras and modifies
		// the caller's Intent object itself.
		String name = targetActivityClass.getName();
		LogUtil.e("--nextController--", "[Route][" + fragment.getClass().getSimpleName() + "] go to [" + targetActivityClass.getSimpleName() + "]");
		CoreBaseViewModel model = ViewModelManager.getInstance().newViewModel(name);
		LogUtil.e("--nextController--", "[viewModel][" + model.getActivityClass() + "]");
		model.showProgressBar = false;

		// 开启activity
		intent.setClass(fragment.getActivity(), targetActivityClass);
		intent.putExtra(AppRoute.ACTIVITY_TOKEN_KEY, model.getViewModelId());
		if (resultCode == AppRoute.WITHOUT_RESULTCODE) {
			fragment.startActivity(intent);
		} else {
			fragment.startActivityForResult(intent, resultCode);
		}
	}

	/**
	 * 跳转，带intent
	 * 
	 * @param activity
	 *            当前的activity
	 * @param targetActivityClass
	 *            目标activity的类
	 * @param resultCode
	 * @param intent
	 *            带参数的intent
	 */
	public void nextControllerWithIntent(Activity activity, Class targetActivityClass, int resultCode, Intent intent) {
		// Same steps as the fragment intent variant, with the activity serving as both context and
		// launcher.
		String name = targetActivityClass.getName();
		LogUtil.e("--nextController--", "[Route][" + activity.getClass().getSimpleName() + "] go to [" + targetActivityClass.getSimpleName() + "]");
		CoreBaseViewModel model = ViewModelManager.getInstance().newViewModel(name);
		LogUtil.e("--nextController--", "[viewModel][" + model.getActivityClass() + "]");
		model.showProgressBar = false;

		// 开启activity
		intent.setClass(activity, targetActivityClass);
		intent.putExtra(AppRoute.ACTIVITY_TOKEN_KEY, model.getViewModelId());
		if (resultCode == AppRoute.WITHOUT_RESULTCODE) {
			activity.startActivity(intent);
		} else {
			activity.startActivityForResult(intent, resultCode);
		}
	}

	/**
	 * 同上，跳转，带intent
	 * 
	 * @param activity
	 *            当前的activity
	 * @param targetActivityClass
	 *            目标activity的类，然后通过实例化拿到其model
	 * @param localKey
	 * @param params
	 *            跳转默认开启请求参数
	 * @param resultCode
	 * @param intent
	 *            带参数的intent
	 */
	public void nextControllerWithIntent(Activity activity, Class targetActivityClass, String localKey,
			HashMap<String, Object> params, int resultCode, Intent intent) {
		// Starts the optional task, stores its token on the model and flags progress, then
		// retargets the caller's intent. No lookup by name is done, so no ClassNotFoundException
		// path exists.
		CoreBaseViewModel model = ViewModelManager.getInstance().newViewModel(targetActivityClass.getName());
		LogUtil.e("activity" , "[Route][" + activity.getClass().getSimpleName() + "] go to [" + targetActivityClass + "]");
		if (localKey != null) {
			TaskToken taskToken = TaskManager.getInstance().doTask(model, localKey, params);
			model.setTaskToken(taskToken);
			model.showProgressBar = true;
		}

		// 开启activity
		intent.setClass(activity, targetActivityClass);
		intent.putExtra(AppRoute.ACTIVITY_TOKEN_KEY, model.getViewModelId());
		if (resultCode == AppRoute.WITHOUT_RESULTCODE) {
			activity.startActivity(intent);
		} else {
			activity.startActivityForResult(intent, resultCode);
		}
	}

	/**
	 * @param fragment
	 *            当前的fragment
	 * @param targetActivityClass
	 *            目标activity的类
	 * @param localKey
	 * @param params
	 * @param resultCode
	 * @param intent
	 *            带参数跳转
	 */
	public void nextControllerForFragmentWithIntent(Fragment fragment, Class targetActivityClass, String localKey,
			HashMap<String, Object> params, int resultCode, Intent intent) {
		// Fragment form of the previous method. The fragment must be attached for getActivity() to
		// supply the context.
		CoreBaseViewModel model = ViewModelManager.getInstance().newViewModel(targetActivityClass.getName());
		LogUtil.e("activity" , "[Route][" + fragment.getClass().getSimpleName() + "] go to [" + targetActivityClass + "]");
		if (localKey != null) {
			TaskToken taskToken = TaskManager.getInstance().doTask(model, localKey, params);
			model.setTaskToken(taskToken);
			model.showProgressBar = true;
		}

		// 开启activity
		intent.setClass(fragment.getActivity(), targetActivityClass);
		intent.putExtra(AppRoute.ACTIVITY_TOKEN_KEY, model.getViewModelId());
		if (resultCode == AppRoute.WITHOUT_RESULTCODE) {
			fragment.startActivity(intent);
		} else {
			fragment.startActivityForResult(intent, resultCode);
		}
	}

}
