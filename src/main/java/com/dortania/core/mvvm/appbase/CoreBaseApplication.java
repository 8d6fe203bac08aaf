package com.dortania.core.mvvm.appbase;

import androidx.multidex.MultiDexApplication;

public abstract class CoreBaseApplication extends MultiDexApplication {
	@Override
	public void onCreate() {
		// Order matters: initMVVM runs before http, Fresco and the API setup, and sendReport runs
		// last, after every other init step.
		super.onCreate();
		initMVVM();
		initGlobleEnvConfig();
		initHttp();
		initFresco();
		initLogUtil();
		initHttpApis();
		initAppServicesMediators();
		initToast();
		initDB();
		sendReport();
	}

	/**
	 * initialize context mvvm
	 */
	public abstract void initMVVM();
	
	public abstract void initGlobleEnvConfig();

	/**
	 * 上报信息
	 */
	protected void sendReport() {
	}

	/**
	 * initialize context http
	 */
	public abstract void initHttp();

	/**
	 * initialize context fresco
	 */
	public abstract void initFresco();

	/**
	 * initialize the context loging utils
	 */
	public abstract void initLogUtil();

	/**
	 * corresponding http apis
	 */
	public abstract void initHttpApis();

	/**
	 * init mediators
	 */
	public abstract void initAppServicesMediators();

	/**
	 * Private and empty, so subclasses cannot hook toast setup here.
	 */
	private void initToast() {
	}

	/**
	 * 初始化数据库
	 */
	protected abstract void initDB();

	@Override
	public void onTerminate() {
		super.onTerminate();
	}
}
