/*
 * Wraps the inherited BaseServiceImpl persistence calls for PlanCheckHistory and builds the HQL
 * behind their paged list. getPlanCheckHistoryPage takes its query from getSearchHQL, which reads
 * two optional filters from the current request. One is a partial match on summary and the other
 * an exact plan pk. Both are joined with "and", and the result is sorted by ascending pk unless an
 * order is requested. Bulk deletes first parse each key as an integer.
 */
package com.valdevel.pdcajob.service;

import com.valdevel.framework.common.Page;
import com.valdevel.framework.common.WebContext;
import com.valdevel.framework.exception.DataAccessException;
import com.valdevel.framework.service.BaseServiceImpl;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.pojo.PlanCheckHistory;

import javax.servlet.http.HttpServletRequest;

public class PlanCheckHistoryService extends BaseServiceImpl {
	
	public PlanCheckHistory getPlanCheckHistory(Integer pk) throws DataAccessException {
		
		return (PlanCheckHistory)getObject(new PlanCheckHistory(), pk);
	}
	
	public Page getPlanCheckHistoryPage() throws Exception, DataAccessException {

		String hql = getSearchHQL();
		return getPage(hql);
	}
	
	public PlanCheckHistory savePlanCheckHistory(PlanCheckHistory planCheckHistory) throws DataAccessException {
		
		return (PlanCheckHistory)saveObject(planCheckHistory);
	}
	
	public PlanCheckHistory updatePlanCheckHistory(PlanCheckHistory planCheckHistory) throws DataAccessException  {
		
		return (PlanCheckHistory)updateObject(planCheckHistory);
	}
	
	public boolean deletePlanCheckHistory(PlanCheckHistory planCheckHistory) throws DataAccessException {
		
		// The record is looked up again by pk, and that loaded instance is what deleteObject
		// removes.
		planCheckHistory = getPlanCheckHistory(planCheckHistory.getPk());
		return deleteObject(planCheckHistory);
	}
	
	public boolean deletePlanCheckHistorys(String[] pks) throws DataAccessException {
		
		// Keys go through toPkValues before the query is built, so one bad key stops the whole
		// batch.
		String hql = "delete from PlanCheckHistory where pk in(" + StringTools.Array2String(toPkValues(pks)) + ")";
		executeHQL(hql);
		// Returns true whenever the delete completes without an exception.
		return true;
	}		
	
	private static String[] toPkValues(String[] pks) {
		if (pks == null) {
			return null;
		}
		String[] values = new String[pks.length];
		for (int i = 0; i < pks.length; i++) {
			// Parsing through Integer turns "0015" into "15" and rejects values that are not whole
			// numbers.
			values[i] = String.valueOf(Integer.valueOf(pks[i].trim()));
		}
		return values;
	}
	
	/**
	 * 获取PlanCheckHistory搜索语句
	 * hibernate hql语句
	 * @return 返回hql语句
	 * */
	public String getSearchHQL() throws Exception {
		
		HttpServletRequest request = WebContext.getWebContext().getRequest();
		String hql = "from PlanCheckHistory as planCheckHistory";
		// The "1 = 1" condition lets either filter, or both, be appended with "and".
		String where = " where 1 = 1 ";
		
		// The summary is trimmed and its quotes are doubled, for example "late" becomes " and
		// planCheckHistory.summary like '%late%'".
		if(StringTools.isNotEmpty(request.getParameter("summary"))) {
			where += " and planCheckHistory.summary like '%" + request.getParameter("summary").trim().replace("'", "''") + "%'";
		}
		// planPk "42" gives " and planCheckHistory.plan.pk = 42". A non-numeric value throws
		// NumberFormatException out of getSearchHQL.
		if(StringTools.isNotEmpty(request.getParameter("planPk"))) {
			where += " and planCheckHistory.plan.pk = " + Integer.valueOf(request.getParameter("planPk").trim());
		}		
		hql += where;
		String orderString = getOrderString("planCheckHistory");
		if(!StringTools.isEmpty(orderString)) {
			hql += orderString;
		} else {
			// When no order is requested, the lowest pk is listed first.
			hql += " order by planCheckHistory.pk asc";
		}
		return hql;
	}
}
