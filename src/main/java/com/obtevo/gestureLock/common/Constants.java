package com.obtevo.gestureLock.common;

/**
 * 常量参数。
 *
 * 包含手势密码的三种状态。
 */
public class Constants
{

	/**
	 * 初始状态
	 */
	public static final int POINT_STATE_NORMAL      = 0;

	/**
	 * 选中的状态
	 */
	public static final int POINT_STATE_SELECTED    = 1;

	/**
	 * 手势错误的状态
	 */
	public static final int POINT_STATE_WRONG       = 2;

}
