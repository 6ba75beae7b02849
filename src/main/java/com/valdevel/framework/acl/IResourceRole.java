package com.valdevel.framework.acl;

/**
 * 资源与角色的对应关系
 * 
 */
public interface IResourceRole {

		/**
		 *
		 * @return 资源
		 */
		String getResource();
		
		/**
		 *
		 * @return 角色
		 */
		String getRole();

}
