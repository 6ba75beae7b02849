/*
 * Provides persistence for PlanChangeHistory entities through the inherited BaseServiceImpl
 * helpers, and builds the HQL for their paged list. getPlanChangeHistoryPage passes the query from
 * getSearchHQL to getPage. The search matches an optional code from the current request exactly.
 * It sorts by ascending pk unless another order is requested. Bulk deletion parses every key as an
 * integer and then runs a single HQL delete.
 */
package com.valdevel.pdcajob.service;

import com.valdevel.framework.common.Page;
import com.valdevel.framework.common.WebContext;
import com.valdevel.framework.exception.DataAccessException;
import com.valdevel.framework.service.BaseServiceImpl;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.pojo.PlanChangeHistory;

import javax.servlet.http.HttpServletRequest;

public class PlanChangeHistoryService extends BaseServiceImpl {
	
	public PlanChangeHistory getPlanChangeHistory(Integer pk) throws DataAccessException {
		
		return (PlanChangeHistory)getObject(new PlanChangeHistory(), pk);
	}
	
	public Page getPlanChangeHistoryPage() throws Exception, DataAccessException {

		String hql = getSearchHQL();
		return getPage(hql);
	}
	
	public PlanChangeHistory savePlanChangeHistory(PlanChangeHistory planChangeHistory) throws DataAccessException {
		
		return (PlanChangeHistory)saveObject(planChangeHistory);
	}
	
	public PlanChangeHistory updatePlanChangeHistory(PlanChangeHistory planChangeHistory) throws DataAccessException  {
		
		return (PlanChangeHistory)updateObject(planChangeHistory);
	}
	
	public boolean deletePlanChangeHistory(PlanChangeHistory planChangeHistory) throws DataAccessException {
		
		// The stored row is fetched by pk and then deleted, so the argument only needs a valid pk.
		planChangeHistory = getPlanChangeHistory(planChangeHistory.getPk());
		return deleteObject(planChangeHistory);
	}
	
	public boolean deletePlanChangeHistorys(String[] pks) throws DataAccessException {
		
		// If any key is not numeric, toPkValues throws and no row is removed.
		String hql = "delete from PlanChangeHistory where pk in(" + StringTools.Array2String(toPkValues(pks)) + ")";
		executeHQL(hql);
		// true only shows that executeHQL did not throw.
		return true;
	}		
	
	private static String[] toPkValues(String[] pks) {
		if (pks == null) {
			return null;
		}
		String[] values = new String[pks.length];
		for (int i = 0; i < pks.length; i++) {
			// Each key is trimmed and parsed, so " 9" becomes "9".
			values[i] = String.valueOf(Integer.valueOf(pks[i].trim()));
		}
		return values;
	}
	
	/**
	 * 获取PlanChangeHistory搜索语句
	 * hibernate hql语句
	 * @return 返回hql语句
	 * */
	public String getSearchHQL() throws Exception {
		
		HttpServletRequest request = WebContext.getWebContext().getRequest();
		String hql = "from PlanChangeHistory as planChangeHistory";
		// The always-true clause lets the code filter start with "and".
		String where = " where 1 = 1 ";
		
		// The code is compared by equality and is not trimmed, so "A1 " matches only a stored "A1
		// ". Its quotes are doubled to keep it inside the literal.
		if(StringTools.isNotEmpty(request.getParameter("code"))) {
			where += " and planChangeHistory.code = '" + request.getParameter("code").replace("'", "''") + "'";
		}
		hql += where;
		String orderString = getOrderString("planChangeHistory");
		if(!StringTools.isEmpty(orderString)) {
			// A non-empty value from getOrderString replaces the default order.
			hql += orderString;
		} else {
			// The default is ascending pk, so the lowest pk is listed first, unlike the descending
			// default of the other searches here.
			hql += " order by planChangeHistory.pk asc";
		}
		return hql;
	}
}
