/*
 * Holds a list of Resource objects and answers whether a key matches a resource name. The
 * single-key check is bypassed when the option option.system.acl.enable does not convert to true.
 */
package com.valdevel.framework.acl;

import com.valdevel.framework.util.ResourcesTools;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.pojo.Resource;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存资源处理类
 */
public class CacheResources
{
	private List<Resource> resources = new ArrayList<Resource>();

	/**
	 * 判断是否有权限
	 * 
	 * @param key
	 *            需要判断的权限KEY值
	 * @return
	 */
	public boolean authorized(String key)
	{
		String mes = ResourcesTools.getOptionsMessage("option.system.acl.enable");

		// When the option converts to false, every key is allowed.
		if (ResourcesTools.convertToBoolean(mes))
		{
			for (int i = 0; i < this.resources.size(); i++)
			{
				Resource resource=this.resources.get(i);
				if (StringTools.equals(resource.getName(), key))
				{
					return true;
				}
			}
			return false;
		} else
		{
			return true;
		}
	}

	/**
	 * 检查是否有权限
	 * 
	 * @param keys
	 * @return
	 */
	public boolean authorized(String keys[])
	{

		// This overload does not consult the option; it returns true as soon as any key equals any
		// resource name, and false for an empty key array or resource list.
		for (int i = 0; i < this.resources.size(); i++)
		{
			Resource resource=this.resources.get(i);
			for(int j=0;j<keys.length;j++)
			{
				if (StringTools.equals(resource.getName(), keys[j]))
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 初始化权限数组
	 * 
	 * @param resources
	 */
	public void initResources(List<Resource> resources)
	{
		// Keeps the caller's list itself, so later changes to that list show here.
		this.resources = resources;
	}
	
}
