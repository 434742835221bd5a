/*
 * Keeps the process-wide application instance and three integers that activities share: the
 * session mode, an end-of-session time, and a countOrTime value.
 */
package com.syderen.intelligence;

import android.app.Application;

public class MyApp extends Application {
	private static MyApp myApp;
	public int modle_type = 0;
	public int time = 0;
	public int countOrTime = 0;

	public void onCreate() {
		super.onCreate();
		myApp = this;

	}

	public static MyApp getInstance() {
		// Falls back to constructing a new object when onCreate has not yet stored the instance.
		if (myApp == null) {
			myApp = new MyApp();
		}
		return myApp;
	}

	public int getModle_type() {
		return modle_type;
	}

	public void setModle_type(int modle_type) {
		this.modle_type = modle_type;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public int getCountOrTime() {
		return countOrTime;
	}

	public void setCountOrTime(int countOrTime) {
		this.countOrTime = countOrTime;
	}

}
