/*
 * provides create, read, update and delete for PublicDirectory entities by delegating to
 * BaseServiceImpl, plus a paged listing. getPublicDirectoryPage takes the HQL that getSearchHQL
 * builds from the current request's optional pk parameter and sort settings and passes it to
 * getPage. No filter on the logged-in user is applied anywhere here.
 */
package com.valdevel.pdcajob.service;

import com.valdevel.framework.common.Page;
import com.valdevel.framework.common.WebContext;
import com.valdevel.framework.exception.DataAccessException;
import com.valdevel.framework.service.BaseServiceImpl;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.pojo.PublicDirectory;

import javax.servlet.http.HttpServletRequest;

public class PublicDirectoryService extends BaseServiceImpl {
	public PublicDirectory getPublicDirectory(Integer pk) throws DataAccessException {
		return (PublicDirectory) getObject(new PublicDirectory(), pk);
	}
	public Page getPublicDirectoryPage() throws Exception, DataAccessException {
		String hql = getSearchHQL();
		return getPage(hql);
	}
	public PublicDirectory savePublicDirectory(PublicDirectory publicDirectory) throws DataAccessException {
		return (PublicDirectory) saveObject(publicDirectory);
	}
	public PublicDirectory updatePublicDirectory(PublicDirectory publicDirectory) throws DataAccessException {
		return (PublicDirectory) updateObject(publicDirectory);
	}
	public boolean deletePublicDirectory(PublicDirectory publicDirectory) throws DataAccessException {
		// the passed object is used only for its pk; the entity loaded by getObject is the
		// instance handed to deleteObject.
		publicDirectory = this.getPublicDirectory(publicDirectory.getPk());
		return deleteObject(publicDirectory);
	}
	public boolean deletePublicDirectorys(String[] pks) throws DataAccessException {
		// the ids are joined by StringTools.Array2String into the in(...) list, and true is
		// returned whatever the delete affects.
		String hql = "delete from PublicDirectory where pk in("+ StringTools.Array2String(pks)+")";
		this.executeHQL(hql);
		return true;
	}
	public String getSearchHQL() throws Exception {
		HttpServletRequest request = WebContext.getWebContext().getRequest();
		String hql = "from PublicDirectory as publicDirectory";
		// "1 = 1" lets each optional filter be appended the same way, as " and ...".
		String where = " where 1 = 1 ";
		if(StringTools.isNotEmpty(request.getParameter("pk"))) {
			where += " and publicDirectory.pk = " + Integer.valueOf(request.getParameter("pk").trim());
		}
		hql+=where;
		String orderString = this.getOrderString("publicDirectory");
		// a non-empty order fragment from getOrderString is appended as it is; otherwise rows come
		// in descending pk order.
		if(!StringTools.isEmpty(orderString)) {
			hql+=orderString;
		} else {
			hql+= " order by publicDirectory.pk desc";
		}
		return hql;
	}
}
