/*
 * manages ResourceClass entities, whose key is a String, through the inherited BaseServiceImpl
 * operations. getResourceClassPage pages the HQL from getSearchHQL, which filters on an optional
 * pk request parameter and then applies either the order from getOrderString or descending pk.
 */
package com.valdevel.pdcajob.service;

import com.valdevel.framework.common.Page;
import com.valdevel.framework.common.WebContext;
import com.valdevel.framework.exception.DataAccessException;
import com.valdevel.framework.service.BaseServiceImpl;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.pojo.ResourceClass;

import javax.servlet.http.HttpServletRequest;

public class ResourceClassService extends BaseServiceImpl {
	/**
	 * the key is a String here, so getObject is given the string as it is.
	 */
	public ResourceClass getResourceClass(String pk) throws DataAccessException {
		return (ResourceClass) getObject(new ResourceClass(), pk);
	}
	public Page getResourceClassPage() throws Exception, DataAccessException {
		String hql = getSearchHQL();
		return getPage(hql);
	}
	public ResourceClass saveResourceClass(ResourceClass resourceClass) throws DataAccessException {
		return (ResourceClass) saveObject(resourceClass);
	}
	public ResourceClass updateResourceClass(ResourceClass resourceClass) throws DataAccessException {
		return (ResourceClass) updateObject(resourceClass);
	}
	public boolean deleteResourceClass(ResourceClass resourceClass) throws DataAccessException {
		// the argument supplies only its pk; the instance loaded by getResourceClass is what
		// deleteObject receives.
		resourceClass = this.getResourceClass(resourceClass.getPk());
		return deleteObject(resourceClass);
	}
	public boolean deleteResourceClasss(String[] pks) throws DataAccessException {
		// the String keys are joined by StringTools.Array2String into the in(...) list, and true
		// is always returned.
		String hql = "delete from ResourceClass where pk in("+ StringTools.Array2String(pks)+")";
		this.executeHQL(hql);
		return true;
	}
	public String getSearchHQL() throws Exception {
		HttpServletRequest request = WebContext.getWebContext().getRequest();
		String hql = "from ResourceClass as resourceClass";
		String where = " where 1 = 1 ";
		if(StringTools.isNotEmpty(request.getParameter("pk"))) {
			// quotes are doubled so the value stays inside the HQL string literal
			where += " and resourceClass.pk = '" + request.getParameter("pk").trim().replace("'", "''") + "'";
		}
		hql+=where;
		String orderString = this.getOrderString("resourceClass");
		if(!StringTools.isEmpty(orderString)) {
			hql+=orderString;
		} else {
			// descending order is string order here, so "9" sorts before "10".
			hql+= " order by resourceClass.pk desc";
		}
		return hql;
	}
}
