/*
 * manages PrivateDocument records owned by the logged-in user. Single reads, bulk deletes and
 * listings all match the document's operator pk against getLoginUser().getPk(), while save and
 * update pass the entity straight to the inherited BaseServiceImpl methods. getPrivateDocumentPage
 * asks getSearchHQL for an HQL string built from the current request's privateDirectoryPk and name
 * parameters and hands it to getPage. Any method that reads the login user can throw
 * SessionTimeOutException, and the search relies on WebContext holding the current request.
 */
package com.valdevel.pdcajob.service;

import com.valdevel.framework.common.Page;
import com.valdevel.framework.common.WebContext;
import com.valdevel.framework.exception.DataAccessException;
import com.valdevel.framework.exception.SessionTimeOutException;
import com.valdevel.framework.service.BaseServiceImpl;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.pojo.PrivateDocument;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public class PrivateDocumentService extends BaseServiceImpl {
	public PrivateDocument getPrivateDocument(Integer pk) throws DataAccessException, SessionTimeOutException {
		//只取当前用户自己的文档
		List list = getList("from PrivateDocument privateDocument where privateDocument.pk = ? and privateDocument.operator.pk = ?",
				new Object[] {pk, this.getLoginUser().getPk()});
		// both keys must match, so a pk owned by another user gives an empty list and null is
		// returned instead of an exception.
		return list.isEmpty() ? null : (PrivateDocument) list.get(0);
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
	public boolean deletePrivateDocument(PrivateDocument privateDocument) throws DataAccessException, SessionTimeOutException {
		// reloading through the owner-filtered lookup means the caller's object supplies only its
		// pk, and only a stored copy owned by the current user reaches deleteObject.
		privateDocument = this.getPrivateDocument(privateDocument.getPk());
		return deleteObject(privateDocument);
	}
	public boolean deletePrivateDocuments(String[] pks) throws DataAccessException, SessionTimeOutException {
		//只删除当前用户自己的文档，主键以参数传入
		Object[] values = new Object[pks.length + 1];
		values[0] = this.getLoginUser().getPk();
		String marks = "";
		for (int i = 0; i < pks.length; i++) {
			// a non-numeric id throws NumberFormatException here, before any delete runs.
			values[i + 1] = Integer.valueOf(pks[i].trim());
			marks += (i == 0) ? "?" : ",?";
		}
		String hql = "delete from PrivateDocument where operator.pk = ? and pk in("+ marks +")";
		this.executeHQL(hql, values);
		// the affected row count is not read, so ids belonging to other users simply match nothing
		// and true is still returned.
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
			// with no sort from getOrderString, the newest documents by pk come first.
			hql+= " order by privateDocument.pk desc";
		}
		return hql;
	}
}
