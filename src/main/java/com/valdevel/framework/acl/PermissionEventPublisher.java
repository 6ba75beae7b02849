/*
 * Keeps one process-wide list of permission listeners and sends each change notice to all of them.
 * Both methods lock the class, so a listener is never added while a notice is going out.
 */
package com.valdevel.framework.acl;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限变更的通知者:权限改变时通知所有已登记的 IPermissionListener
 */
public class PermissionEventPublisher {

	/**
	 * Duplicates are not checked, so a listener attached twice is notified twice.
	 */
	private static List<IPermissionListener> listeners = new ArrayList<IPermissionListener>();

	/**
	 * 登记监听者
	 */
	public static synchronized void attach(IPermissionListener listener) {
		listeners.add(listener);
	}

	/**
	 * 通知所有监听者权限已改变,eventSource 为引起改变的类
	 */
	public static synchronized void updatePermission(Class eventSource) {
		for (IPermissionListener listener : listeners) {
			listener.updatePermission(eventSource);
		}
	}
}
