/*
 * offers CRUD for Resource entities by delegating to BaseServiceImpl, with Integer keys.
 * getResourcePage pages the HQL that getSearchHQL builds from the request's optional pk parameter,
 * ordered by getOrderString or, failing that, by pk descending.
 */
package com.valdevel.pdcajob.service;

import com.valdevel.framework.common.Page;
import com.valdevel.framework.common.WebContext;
import com.valdevel.framework.exception.DataAccessException;
import com.valdevel.framework.service.BaseServiceImpl;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.pojo.Resource;

import javax.servlet.http.HttpServletRequest;

public class ResourceService extends BaseServiceImpl {
	public Resource getResource(Integer pk) throws DataAccessException {
		return (Resource) getObject(new Resource(), pk);
	}
	public Page getResourcePage() throws Exception, DataAccessException {
		String hql = getSearchHQL();
		return getPage(hql);
	}
	public Resource saveResource(Resource resource) throws DataAccessException {
		return (Resource) saveObject(resource);
	}
	public Resource updateResource(Resource resource) throws DataAccessException {
		return (Resource) updateObject(resource);
	}
	public boolean deleteResource(Resource resource) throws DataAccessException {
		// the stored entity is reloaded by pk so the object deleted is the persisted one, not the
		// caller's copy.
		resource = this.getResource(resource.getPk());
		return deleteObject(resource);
	}
	public boolean deleteResources(String[] pks) throws DataAccessException {
		// the ids from StringTools.Array2String fill the in(...) list; the result is true however
		// many rows go.
		String hql = "delete from Resource where pk in("+ StringTools.Array2String(pks)+")";
		this.executeHQL(hql);
		return true;
	}
	public String getSearchHQL() throws Exception {
		HttpServletRequest request = WebContext.getWebContext().getRequest();
		String hql = "from Resource as resource";
		String where = " where 1 = 1 ";
		if(StringTools.isNotEmpty(request.getParameter("pk"))) {
			where += " and resource.pk = " + Integer.valueOf(request.getParameter("pk").trim());
		}
		hql+=where;
		String orderString = this.getOrderString("resource");
		if(!StringTools.isEmpty(orderString)) {
			hql+=orderString;
		} else {
			// the default listing is newest first by pk.
			hql+= " order by resource.pk desc";
		}
		return hql;
	}
}
