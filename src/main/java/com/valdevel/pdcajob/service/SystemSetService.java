/*
 * manages SystemSet entities keyed by a String through BaseServiceImpl, with lookup, save, update,
 * single delete and a paged search. getSystemSetPage pages the HQL that getSearchHQL builds from
 * the request's optional pk parameter and sort order; there is no bulk delete here.
 */
package com.valdevel.pdcajob.service;

import com.valdevel.framework.common.Page;
import com.valdevel.framework.common.WebContext;
import com.valdevel.framework.exception.DataAccessException;
import com.valdevel.framework.service.BaseServiceImpl;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.pojo.SystemSet;

import javax.servlet.http.HttpServletRequest;

public class SystemSetService extends BaseServiceImpl {
	public SystemSet getSystemSet(String pk) throws DataAccessException {
		// the String key is handed to getObject as it is.
		return (SystemSet) getObject(new SystemSet(), pk);
	}
	public Page getSystemSetPage() throws Exception, DataAccessException {
		String hql = getSearchHQL();
		return getPage(hql);
	}
	public SystemSet saveSystemSet(SystemSet systemSet) throws DataAccessException {
		return (SystemSet) saveObject(systemSet);
	}
	public SystemSet updateSystemSet(SystemSet systemSet) throws DataAccessException {
		return (SystemSet) updateObject(systemSet);
	}
	public boolean deleteSystemSet(SystemSet systemSet) throws DataAccessException {
		// only the pk of the argument is used; the reloaded entity is the one deleted.
		systemSet = this.getSystemSet(systemSet.getPk());
		return deleteObject(systemSet);
	}
	/**
	 * 创建查询的HQL语句
	 * @return HQL语句的字符串
	 * @throws Exception
	 */
	public String getSearchHQL() throws Exception {
		// WebContext supplies the request bound to the current call, so the search only works
		// while a request is being served.
		WebContext wc = WebContext.getWebContext();
		HttpServletRequest request = wc.getRequest();
		String hql = "from SystemSet as systemSet";
		String where = " where 1 = 1 ";
		if(StringTools.isNotEmpty(request.getParameter("pk"))) {
			// quotes are doubled so the value stays inside the HQL string literal
			where += " and systemSet.pk = '" + request.getParameter("pk").replace("'", "''") + "'";
		}
		hql+=where;
		String orderString = this.getOrderString("systemSet");
		if(!StringTools.isEmpty(orderString)) {
			hql+=orderString;
		} else {
			// descending order on a string key is string order, so "b" comes before "a".
			hql+= " order by systemSet.pk desc";
		}
		return hql;
	}
}
