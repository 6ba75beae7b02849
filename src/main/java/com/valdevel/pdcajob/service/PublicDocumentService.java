/*
 * handles PublicDocument entities: single lookups, save, update and delete go through
 * BaseServiceImpl, and getPublicDocumentPage pages the HQL built by getSearchHQL. The search reads
 * publicDirectoryPk and name from the current request through WebContext, so it can only run while
 * a request is being served. No owner check is made on any operation.
 */
package com.valdevel.pdcajob.service;

import com.valdevel.framework.common.Page;
import com.valdevel.framework.common.WebContext;
import com.valdevel.framework.exception.DataAccessException;
import com.valdevel.framework.service.BaseServiceImpl;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.pojo.PublicDocument;

import javax.servlet.http.HttpServletRequest;

public class PublicDocumentService extends BaseServiceImpl {
	public PublicDocument getPublicDocument(Integer pk) throws DataAccessException {
		return (PublicDocument) getObject(new PublicDocument(), pk);
	}
	public Page getPublicDocumentPage() throws Exception, DataAccessException {
		String hql = getSearchHQL();
		return getPage(hql);
	}
	public PublicDocument savePublicDocument(PublicDocument publicDocument) throws DataAccessException {
		return (PublicDocument) saveObject(publicDocument);
	}
	public PublicDocument updatePublicDocument(PublicDocument publicDocument) throws DataAccessException {
		return (PublicDocument) updateObject(publicDocument);
	}
	public boolean deletePublicDocument(PublicDocument publicDocument) throws DataAccessException {
		// only the pk of the argument matters; the freshly loaded entity is the one deleted.
		publicDocument = this.getPublicDocument(publicDocument.getPk());
		return deleteObject(publicDocument);
	}
	public boolean deletePublicDocuments(String[] pks) throws DataAccessException {
		// true is returned regardless of how many rows the in(...) list actually matched.
		String hql = "delete from PublicDocument where pk in("+ StringTools.Array2String(pks)+")";
		this.executeHQL(hql);
		return true;
	}
	public String getSearchHQL() throws Exception {
		HttpServletRequest request = WebContext.getWebContext().getRequest();
		String hql = "from PublicDocument as publicDocument";
		String where = " where 1 = 1 ";
		if(StringTools.isNotEmpty(request.getParameter("publicDirectoryPk"))) {
			where += " and publicDocument.publicDirectory.pk = " + Integer.valueOf(request.getParameter("publicDirectoryPk").trim());
		}
		if(StringTools.isNotEmpty(request.getParameter("name"))) {
			// quotes are doubled so the value stays inside the HQL string literal
			where += " and publicDocument.name like '%" + request.getParameter("name").trim().replace("'", "''") + "%'";
		}
		hql+=where;
		String orderString = this.getOrderString("publicDocument");
		if(!StringTools.isEmpty(orderString)) {
			hql+=orderString;
		} else {
			// without a requested sort, the highest pk comes first.
			hql+= " order by publicDocument.pk desc";
		}
		return hql;
	}
}
