/*
 * Wraps the inherited BaseServiceImpl calls to get, save, update and delete OperatorRole entities,
 * and builds the HQL for their paged list. getOperatorRolePage runs the query from getSearchHQL
 * through getPage. The search filters only on an optional exact pk from the current request.
 * Without a requested order, the highest pk comes first. Bulk deletes convert each key to an
 * integer before one HQL delete.
 */
package com.valdevel.pdcajob.service;

import com.valdevel.framework.common.Page;
import com.valdevel.framework.common.WebContext;
import com.valdevel.framework.exception.DataAccessException;
import com.valdevel.framework.service.BaseServiceImpl;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.pojo.OperatorRole;

import javax.servlet.http.HttpServletRequest;

public class OperatorRoleService extends BaseServiceImpl {
	
	public OperatorRole getOperatorRole(Integer pk) throws DataAccessException {
		
		return (OperatorRole)getObject(new OperatorRole(), pk);
	}
	
	public Page getOperatorRolePage() throws Exception, DataAccessException {

		String hql = getSearchHQL();
		return getPage(hql);
	}
	
	public OperatorRole saveOperatorRole(OperatorRole operatorRole) throws DataAccessException {
		
		return (OperatorRole)saveObject(operatorRole);
	}
	
	public OperatorRole updateOperatorRole(OperatorRole operatorRole) throws DataAccessException  {
		
		return (OperatorRole)updateObject(operatorRole);
	}
	
	public boolean deleteOperatorRole(OperatorRole operatorRole) throws DataAccessException {
		
		// The role is reloaded by pk so the instance that is deleted is the one getObject returns.
		operatorRole = getOperatorRole(operatorRole.getPk());
		return deleteObject(operatorRole);
	}
	
	public boolean deleteOperatorRoles(String[] pks) throws DataAccessException {
		
		// A single non-numeric key makes toPkValues throw, so no row is deleted.
		String hql = "delete from OperatorRole where pk in(" + StringTools.Array2String(toPkValues(pks)) + ")";
		executeHQL(hql);
		// Returns true regardless of how many rows the delete removed.
		return true;
	}		
	
	private static String[] toPkValues(String[] pks) {
		if (pks == null) {
			return null;
		}
		String[] values = new String[pks.length];
		for (int i = 0; i < pks.length; i++) {
			// Each key is trimmed and parsed, for example "08" becomes "8".
			values[i] = String.valueOf(Integer.valueOf(pks[i].trim()));
		}
		return values;
	}
	
	/**
	 * 获取OperatorRole搜索语句
	 * hibernate hql语句
	 * @return 返回hql语句
	 * */
	public String getSearchHQL() throws Exception {
		
		HttpServletRequest request = WebContext.getWebContext().getRequest();
		String hql = "from OperatorRole as operatorRole";
		// The "1 = 1" condition lets the optional filter start with "and".
		String where = " where 1 = 1 ";
		
		if(StringTools.isNotEmpty(request.getParameter("pk"))) {
			where += " and operatorRole.pk = " + Integer.valueOf(request.getParameter("pk").trim());
		}
		hql += where;
		String orderString = getOrderString("operatorRole");
		if(!StringTools.isEmpty(orderString)) {
			hql += orderString;
		} else {
			// Used only when getOrderString returns an empty value.
			hql += " order by operatorRole.pk desc";
		}
		return hql;
	}
}
