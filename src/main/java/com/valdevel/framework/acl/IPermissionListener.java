package com.valdevel.framework.acl;

/**
 * Interface to be implemented by {@link FilterInvocationDefinitionSource}s when
 * they need to know when the permission set has changed
 * 
 */
public interface IPermissionListener
{
	/**
	 * Called when permissions change. Implementors drop their cached permissions. eventSource is
	 * the class that raised the change.
	 */
	public void updatePermission(Class eventSource);
}
