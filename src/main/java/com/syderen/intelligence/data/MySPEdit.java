/*
 * Wraps one private preferences file as a lazily created singleton, with typed getters that fall
 * back to fixed defaults and setters that each write one key and commit at once.
 */
package com.syderen.intelligence.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/*
 * 操作SharedPreferences的类
 * 当找不到需要的key值时，就返回这里定义的默认值。
 */
@SuppressLint("CommitPrefEdits")
public class MySPEdit {

	/**
	 * Static, yet assigned in the constructor, so it is set only after getInstance has run once.
	 */
	private static SharedPreferences sPreferences;
	/**
	 * One editor is reused by every setter; each put is followed by commit, so every change is
	 * written synchronously rather than batched.
	 */
	private SharedPreferences.Editor editor;

	// 设置全局唯一实例
	private static MySPEdit _instancePublic = null;

	private MySPEdit(Context context) {
		sPreferences = context.getSharedPreferences("MySharedPreferencesEdit",
				Context.MODE_PRIVATE);
		editor = sPreferences.edit();
	}

	/**
	 * Only the first call's context builds the instance; contexts passed on later calls are
	 * ignored.
	 */
	public static MySPEdit getInstance(Context context) {
		if (_instancePublic == null) {
			_instancePublic = new MySPEdit(context);
		}
		return _instancePublic;
	}

//	======================================================================

	/** 上一次完成的题目位置 */
	public int getLastCompletPosition() {
		// Int keys here read as 0 until a setter stores a value.
		return sPreferences.getInt("LastCompletPosition", 0);
	}

	public void setLastCompletPosition(int LastCompletPosition) {
		editor.putInt("LastCompletPosition", LastCompletPosition).commit();
	}

	/** 测试模式：速算训练、快乐效率、手忙精算 */
	public int getTestModle() {
		return sPreferences.getInt("TestModle", 0);
	}

	public void setTestModle(int TestModle) {
		editor.putInt("TestModle", TestModle).commit();
	}

	/** youku上显示提示 */
	public boolean getShowYoukuHint() {
		// Boolean keys here read as true until a setter stores false.
		return sPreferences.getBoolean("ShowYoukuHint", true);
	}

	public void setShowYoukuHint(boolean ShowYoukuHint) {
		editor.putBoolean("ShowYoukuHint", ShowYoukuHint).commit();
	}

	/** 第一次使用提示 */
	public boolean getIsFirstUse() {
		return sPreferences.getBoolean("IsFirstUse", true);
	}

	public void setIsFirstUse(boolean IsFirstUse) {
		editor.putBoolean("IsFirstUse", IsFirstUse).commit();
	}

	/** 启动的图片索引 */
	public int getLaunchImageIndex() {
		return sPreferences.getInt("LaunchImageIndex", 0);
	}

	public void setLaunchImageIndex(int LaunchImageIndex) {
		editor.putInt("LaunchImageIndex", LaunchImageIndex).commit();
	}
}
