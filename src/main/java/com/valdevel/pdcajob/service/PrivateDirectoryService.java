/*
 * Provides get, save, update and delete for PrivateDirectory entities through the inherited
 * BaseServiceImpl helpers, plus a paged list. getPrivateDirectoryPage passes the HQL built by
 * getSearchHQL to getPage. That search only returns directories whose operator is the logged-in
 * user. An optional exact pk from the current request can narrow it further. Bulk deletes parse
 * every key as an integer before a single HQL delete.
 */
package com.valdevel.pdcajob.service;

import com.valdevel.framework.common.Page;
import com.valdevel.framework.common.WebContext;
import com.valdevel.framework.exception.DataAccessException;
import com.valdevel.framework.service.BaseServiceImpl;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.pojo.PrivateDirectory;

import javax.servlet.http.HttpServletRequest;

public class PrivateDirectoryService extends BaseServiceImpl {
	
	public PrivateDirectory getPrivateDirectory(Integer pk) throws DataAccessException {
		
		return (PrivateDirectory)getObject(new PrivateDirectory(), pk);
	}
	
	public Page getPrivateDirectoryPage() throws Exception, DataAccessException {

		String hql = getSearchHQL();
		return getPage(hql);
	}
	
	public PrivateDirectory savePrivateDirectory(PrivateDirectory privateDirectory) throws DataAccessException {
		
		return (PrivateDirectory)saveObject(privateDirectory);
	}
	
	public PrivateDirectory updatePrivateDirectory(PrivateDirectory privateDirectory) throws DataAccessException  {
		
		return (PrivateDirectory)updateObject(privateDirectory);
	}
	
	public boolean deletePrivateDirectory(PrivateDirectory privateDirectory) throws DataAccessException {
		
		// The directory is reloaded by pk, so deleteObject receives the stored instance rather
		// than the caller's object.
		privateDirectory = getPrivateDirectory(privateDirectory.getPk());
		return deleteObject(privateDirectory);
	}
	
	public boolean deletePrivateDirectorys(String[] pks) throws DataAccessException {
		
		// Keys are checked by toPkValues before the statement is built, so a non-numeric key
		// aborts the whole delete.
		String hql = "delete from PrivateDirectory where pk in(" + StringTools.Array2String(toPkValues(pks)) + ")";
		executeHQL(hql);
		// Returns true whenever executeHQL finishes without throwing.
		return true;
	}		
	
	private static String[] toPkValues(String[] pks) {
		if (pks == null) {
			return null;
		}
		String[] values = new String[pks.length];
		for (int i = 0; i < pks.length; i++) {
			// Each key is trimmed and parsed, so " 6 " becomes "6".
			values[i] = String.valueOf(Integer.valueOf(pks[i].trim()));
		}
		return values;
	}
	
	/**
	 * 获取PrivateDirectory搜索语句
	 * hibernate hql语句
	 * @return 返回hql语句
	 * */
	public String getSearchHQL() throws Exception {
		
		HttpServletRequest request = WebContext.getWebContext().getRequest();
		String hql = "from PrivateDirectory as privateDirectory";
		// Every search starts limited to the logged-in user's directories.
		String where = " where privateDirectory.operator.pk = " + getLoginUser().getPk();
		
		// The pk is parsed as an Integer, so "6" adds " and privateDirectory.pk = 6" and text such
		// as "six" throws NumberFormatException.
		if(StringTools.isNotEmpty(request.getParameter("pk"))) {
			where += " and privateDirectory.pk = " + Integer.valueOf(request.getParameter("pk").trim());
		}
		hql += where;
		String orderString = getOrderString("privateDirectory");
		if(!StringTools.isEmpty(orderString)) {
			// The requested ordering is appended verbatim in place of the default.
			hql += orderString;
		} else {
			// Default order: the highest pk first.
			hql += " order by privateDirectory.pk desc";
		}
		return hql;
	}
}
