/*
 * Gives get, save, update and delete for Operator entities through the inherited BaseServiceImpl
 * helpers, plus a department lookup and a paged search. getOperatorPage builds its HQL in
 * getSearchHQL from the current request. It always limits the list to operators whose delIt equals
 * BaseForm.ITEM_DEL_NO and whose leverFlag is 0. The request can narrow the list further by exact
 * pk and partial realName. Bulk deletes parse every key as an integer before running one HQL
 * delete.
 */
package com.valdevel.pdcajob.service;

import com.valdevel.framework.common.Page;
import com.valdevel.framework.common.WebContext;
import com.valdevel.framework.exception.DataAccessException;
import com.valdevel.framework.form.BaseForm;
import com.valdevel.framework.service.BaseServiceImpl;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.pojo.Operator;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public class OperatorService extends BaseServiceImpl {
	
	public Operator getOperator(Integer pk) throws DataAccessException {
		
		return (Operator)getObject(new Operator(), pk);
	}
	
	public Page getOperatorPage() throws Exception, DataAccessException {

		String hql = getSearchHQL();
		return getPage(hql);
	}
	
	public Operator saveOperator(Operator operator) throws DataAccessException {
		
		return (Operator)saveObject(operator);
	}
	
	public Operator updateOperator(Operator operator) throws DataAccessException  {
		
		return (Operator)updateObject(operator);
	}
	
	public boolean deleteOperator(Operator operator) throws DataAccessException {
		
		// Only the pk is taken from the argument; deleteObject receives the freshly loaded
		// operator.
		operator = getOperator(operator.getPk());
		return deleteObject(operator);
	}
	
	public boolean deleteOperators(String[] pks) throws DataAccessException {
		
		// toPkValues runs first, so a non-numeric key throws before the delete statement executes.
		String hql = "delete from Operator where pk in(" + StringTools.Array2String(toPkValues(pks)) + ")";
		executeHQL(hql);
		return true;
	}		
	
	private static String[] toPkValues(String[] pks) {
		if (pks == null) {
			return null;
		}
		String[] values = new String[pks.length];
		for (int i = 0; i < pks.length; i++) {
			// Parsing normalises keys, for example " 42 " becomes "42".
			values[i] = String.valueOf(Integer.valueOf(pks[i].trim()));
		}
		return values;
	}
	
	@SuppressWarnings("unchecked")
	public List<Operator> getOperatorsByDepartmentPk(Integer pk) throws DataAccessException {
		
		// Lists every operator whose department pk equals the argument, with the Integer written
		// straight into the query text.
		return (List<Operator>)getList("from Operator user where user.department.pk = " + pk);
	}
	
	/**
	 * 获取Operator搜索语句
	 * hibernate hql语句
	 * @return 返回hql语句
	 * */
	public String getSearchHQL() throws Exception {
		
		HttpServletRequest request = WebContext.getWebContext().getRequest();
		String hql = "from Operator as operator";
		// These two conditions apply to every search, before any request filter is added.
		String where = " where operator.delIt = " + BaseForm.ITEM_DEL_NO + " and operator.leverFlag = 0 ";
		if(StringTools.isNotEmpty(request.getParameter("pk"))) {
			where += " and operator.pk = " + Integer.valueOf(request.getParameter("pk").trim());
		}
		
		// realName is trimmed and its quotes are doubled, so "ann" becomes " and operator.realName
		// like '%ann%'".
		if(StringTools.isNotEmpty(request.getParameter("realName"))) {
			where += " and operator.realName like '%" + request.getParameter("realName").trim().replace("'", "''") + "%'";
		}
		hql += where;
		String orderString = getOrderString("operator");
		if(!StringTools.isEmpty(orderString)) {
			hql += orderString;
		} else {
			// Default when no ordering was requested: the highest pk first.
			hql += " order by operator.pk desc";
		}
		return hql;
	}
}
