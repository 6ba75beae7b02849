/*
 * Handles persistence for OperatorResource entities through the inherited BaseServiceImpl helpers
 * and builds the query for their paged list. getOperatorResourcePage passes the HQL from
 * getSearchHQL to getPage. The search takes only an optional exact pk from the request and
 * otherwise lists every row, highest pk first. Bulk deletion parses each key as an integer before
 * a single HQL delete runs.
 */
package com.valdevel.pdcajob.service;

import com.valdevel.framework.common.Page;
import com.valdevel.framework.common.WebContext;
import com.valdevel.framework.exception.DataAccessException;
import com.valdevel.framework.service.BaseServiceImpl;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.pojo.OperatorResource;

import javax.servlet.http.HttpServletRequest;

public class OperatorResourceService extends BaseServiceImpl {
	
	public OperatorResource getOperatorResource(Integer pk) throws DataAccessException {
		
		return (OperatorResource)getObject(new OperatorResource(), pk);
	}
	
	public Page getOperatorResourcePage() throws Exception, DataAccessException {

		String hql = getSearchHQL();
		return getPage(hql);
	}
	
	public OperatorResource saveOperatorResource(OperatorResource operatorResource) throws DataAccessException {
		
		return (OperatorResource)saveObject(operatorResource);
	}
	
	public OperatorResource updateOperatorResource(OperatorResource operatorResource) throws DataAccessException  {
		
		return (OperatorResource)updateObject(operatorResource);
	}
	
	public boolean deleteOperatorResource(OperatorResource operatorResource) throws DataAccessException {
		
		// The stored entity is looked up by the argument's pk, and that instance is passed to
		// deleteObject.
		operatorResource = getOperatorResource(operatorResource.getPk());
		return deleteObject(operatorResource);
	}
	
	public boolean deleteOperatorResources(String[] pks) throws DataAccessException {
		
		// Keys are parsed by toPkValues before the statement is built, so a bad key aborts the
		// whole batch.
		String hql = "delete from OperatorResource where pk in(" + StringTools.Array2String(toPkValues(pks)) + ")";
		executeHQL(hql);
		// Always true once executeHQL returns without an exception.
		return true;
	}		
	
	private static String[] toPkValues(String[] pks) {
		if (pks == null) {
			return null;
		}
		String[] values = new String[pks.length];
		for (int i = 0; i < pks.length; i++) {
			// For example, " 3" becomes "3", and "x" throws NumberFormatException.
			values[i] = String.valueOf(Integer.valueOf(pks[i].trim()));
		}
		return values;
	}
	
	/**
	 * 获取OperatorResource搜索语句
	 * hibernate hql语句
	 * @return 返回hql语句
	 * */
	public String getSearchHQL() throws Exception {
		
		HttpServletRequest request = WebContext.getWebContext().getRequest();
		String hql = "from OperatorResource as operatorResource";
		// The constant condition lets the optional pk filter begin with "and".
		String where = " where 1 = 1 ";
		
		// The pk is parsed as an Integer, so "5" gives " and operatorResource.pk = 5". Text that
		// is not a number throws out of getSearchHQL and so out of getOperatorResourcePage.
		if(StringTools.isNotEmpty(request.getParameter("pk"))) {
			where += " and operatorResource.pk = " + Integer.valueOf(request.getParameter("pk").trim());
		}
		hql += where;
		String orderString = getOrderString("operatorResource");
		if(!StringTools.isEmpty(orderString)) {
			// The value from getOrderString is appended verbatim. The descending pk order applies
			// only when that value is empty.
			hql += orderString;
		} else {
			hql += " order by operatorResource.pk desc";
		}
		return hql;
	}
}
