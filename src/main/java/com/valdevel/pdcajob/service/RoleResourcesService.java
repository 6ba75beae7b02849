/*
 * provides CRUD and paging for RoleResources entities on top of BaseServiceImpl. Single deletes
 * reload the entity by pk before removing it, and bulk deletes build one HQL statement from an
 * array of ids. getSearchHQL reads an optional pk from the current request, adds the requested
 * sort or pk descending, and getRoleResourcesPage passes the result to getPage.
 */
package com.valdevel.pdcajob.service;

import com.valdevel.framework.common.Page;
import com.valdevel.framework.common.WebContext;
import com.valdevel.framework.exception.DataAccessException;
import com.valdevel.framework.service.BaseServiceImpl;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.pojo.RoleResources;

import javax.servlet.http.HttpServletRequest;

public class RoleResourcesService extends BaseServiceImpl {
	public RoleResources getRoleResources(Integer pk) throws DataAccessException {
		return (RoleResources) getObject(new RoleResources(), pk);
	}
	public Page getRoleResourcesPage() throws Exception, DataAccessException {
		String hql = getSearchHQL();
		return getPage(hql);
	}
	public RoleResources saveRoleResources(RoleResources roleResources) throws DataAccessException {
		return (RoleResources) saveObject(roleResources);
	}
	public RoleResources updateRoleResources(RoleResources roleResources) throws DataAccessException {
		return (RoleResources) updateObject(roleResources);
	}
	public boolean deleteRoleResources(RoleResources roleResources) throws DataAccessException {
		// the argument contributes only its pk; getObject supplies the instance that is actually
		// deleted.
		roleResources = this.getRoleResources(roleResources.getPk());
		return deleteObject(roleResources);
	}
	public boolean deleteRoleResourcess(String[] pks) throws DataAccessException {
		// every id is joined by StringTools.Array2String into a single in(...) list, and true is
		// returned unconditionally.
		String hql = "delete from RoleResources where pk in("+ StringTools.Array2String(pks)+")";
		this.executeHQL(hql);
		return true;
	}
	public String getSearchHQL() throws Exception {
		HttpServletRequest request = WebContext.getWebContext().getRequest();
		String hql = "from RoleResources as roleResources";
		// "1 = 1" keeps the clause valid when no filter parameter is present.
		String where = " where 1 = 1 ";
		if(StringTools.isNotEmpty(request.getParameter("pk"))) {
			where += " and roleResources.pk = " + Integer.valueOf(request.getParameter("pk").trim());
		}
		hql+=where;
		String orderString = this.getOrderString("roleResources");
		if(!StringTools.isEmpty(orderString)) {
			hql+=orderString;
		} else {
			// when getOrderString returns nothing, pk descending is used.
			hql+= " order by roleResources.pk desc";
		}
		return hql;
	}
}
