package com.valdevel.pdcajob.service;

import com.valdevel.framework.common.Page;
import com.valdevel.framework.common.WebContext;
import com.valdevel.framework.exception.DataAccessException;
import com.valdevel.framework.service.BaseServiceImpl;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.pojo.PrivateDocument;

import javax.servlet.http.HttpServletRequest;

public class PrivateDocumentService extends BaseServiceImpl {
	public PrivateDocument getPrivateDocument(Integer pk) throws DataAccessException {
		return (PrivateDocument) getObject(new PrivateDocument(), pk);
	}
	public Page getPrivateDocumentPage() throws Exception, DataAccessException {
		String hql = getSearchHQL();
		return getPage(hql);
	}
	public PrivateDocument savePrivateDocument(PrivateDocument privateDocument) throws DataAccessException {
		return (PrivateDocument) saveObject(privateDocument);
	}
	public PrivateDocument updatePrivateDocument(PrivateDocument privateDocument) throws DataAccessException {
		return (PrivateDocument) updateObject(privateDocument);
	}
	public boolean deletePrivateDocument(PrivateDocument privateDocument) throws DataAccessException {
		privateDocument = this.getPrivateDocument(privateDocument.getPk());
		return deleteObject(privateDocument);
	}
	public boolean deletePrivateDocuments(String[] pks) throws DataAccessException {
		String hql = "delete from PrivateDocument where pk in("+ StringTools.Array2String(pks)+")";
		this.executeHQL(hql);
		return true;
	}
	public String getSearchHQL() throws Exception {
		HttpServletRequest request = WebContext.getWebContext().getRequest();
		String hql = "from PrivateDocument as privateDocument";
		String where = " where privateDocument.operator.pk = "+this.getLoginUser().getPk();
		if(StringTools.isNotEmpty(request.getParameter("privateDirectoryPk"))) {
			where += " and privateDocument.privateDirectory.pk = " + Integer.valueOf(request.getParameter("privateDirectoryPk").trim());
		}
		if(StringTools.isNotEmpty(request.getParameter("name"))) {
			// quotes are doubled so the value stays inside the HQL string literal
			where += " and privateDocument.name like '%" + request.getParameter("name").trim().replace("'", "''") + "%'";
		}
		hql+=where;
		String orderString = this.getOrderString("privateDocument");
		if(!StringTools.isEmpty(orderString)) {
			hql+=orderString;
		} else {
			hql+= " order by privateDocument.pk desc";
		}
		return hql;
	}
}
