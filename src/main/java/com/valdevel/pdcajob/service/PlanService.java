/*
 * Manages Plan entities through the inherited BaseServiceImpl helpers: lookup by pk or by code,
 * save, update, delete and a paged search. getPlanPage runs the HQL from getSearchHQL through
 * getPage. That search always keeps to the logged-in user's plans whose delIt equals
 * BaseForm.ITEM_DEL_NO. Optional request parameters for name, type, quality status and a time
 * range can narrow it further. Bulk deletes parse every key as an integer before one HQL delete
 * runs.
 */
package com.valdevel.pdcajob.service;

import com.valdevel.framework.common.Page;
import com.valdevel.framework.common.WebContext;
import com.valdevel.framework.exception.DataAccessException;
import com.valdevel.framework.form.BaseForm;
import com.valdevel.framework.service.BaseServiceImpl;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.pojo.Plan;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public class PlanService extends BaseServiceImpl {
	
	public Plan getPlan(Integer pk) throws DataAccessException {
		
		return (Plan)getObject(new Plan(), pk);
	}
	
	public Plan getPlanByCode(String code) throws DataAccessException {
		
		// The result stays null when no plan has this code.
		Plan plan = null;
		@SuppressWarnings("unchecked")
		List<Plan> list = (List<Plan>)getList("from Plan plan where plan.code = ?", new Object[]{code});
		// A code is expected to identify at most one plan. Two or more matches throw
		// DataAccessException with the code in the message.
		if (list.size() > 1) {
			throw new DataAccessException("two same code plan in the db code = " + code);
		} else if (list.size() == 1) {
			plan = list.get(0);
		}
		
		return plan;
	}
	
	public Page getPlanPage() throws Exception, DataAccessException {

		String hql = getSearchHQL();
		return getPage(hql);
	}
	
	public Plan savePlan(Plan plan) throws DataAccessException {
		
		return (Plan)saveObject(plan);
	}
	
	public Plan updatePlan(Plan plan) throws DataAccessException  {
		
		return (Plan)updateObject(plan);
	}
	
	public boolean deletePlan(Plan plan) throws DataAccessException {
		
		// Only the pk of the argument is used; the stored plan is reloaded and deleted.
		plan = getPlan(plan.getPk());
		return deleteObject(plan);
	}
	
	public boolean deletePlans(String[] pks) throws DataAccessException {
		
		// toPkValues throws on the first non-numeric key, before any plan is deleted.
		String hql = "delete from Plan where pk in(" + StringTools.Array2String(toPkValues(pks)) + ")";
		executeHQL(hql);
		return true;
	}		
	
	private static String[] toPkValues(String[] pks) {
		if (pks == null) {
			return null;
		}
		String[] values = new String[pks.length];
		for (int i = 0; i < pks.length; i++) {
			// For example, " 31" becomes "31".
			values[i] = String.valueOf(Integer.valueOf(pks[i].trim()));
		}
		return values;
	}
	
	/**
	 * 获取Plan搜索语句
	 * hibernate hql语句
	 * @return 返回hql语句
	 * */
	public String getSearchHQL() throws Exception {
		
		HttpServletRequest request = WebContext.getWebContext().getRequest();
		String hql = "from Plan as plan";
		// Owner and deletion flag restrict every search before any optional filter applies.
		String where = " where plan.operator.pk = " + getLoginUser().getPk() + 
						" and plan.delIt = " + BaseForm.ITEM_DEL_NO;
		if(StringTools.isNotEmpty(request.getParameter("name"))) {
			where += " and plan.name like '%" + request.getParameter("name").trim().replace("'", "''") + "%'";
		}
		
		// planType and qualityStatusType are parsed as Integers, so "2" adds " and plan.planType =
		// 2" and non-numeric text throws.
		if(StringTools.isNotEmpty(request.getParameter("planType"))) {
			where += " and plan.planType = " + Integer.valueOf(request.getParameter("planType").trim());
		}
		
		if(StringTools.isNotEmpty(request.getParameter("qualityStatusType"))) {
			where += " and plan.qualityStatusType = " + Integer.valueOf(request.getParameter("qualityStatusType").trim());
		}
		
		// This is an inclusive lower bound on startTime. The raw parameter is inserted untrimmed
		// as a quoted literal, with its quotes doubled.
		if(StringTools.isNotEmpty(request.getParameter("startTime"))) {
			where += " and plan.startTime >= '" + request.getParameter("startTime").replace("'", "''") + "'";
		}
		
		// This is an inclusive upper bound on endTime. With both bounds set, only plans that start
		// on or after startTime and end on or before endTime are kept.
		if(StringTools.isNotEmpty(request.getParameter("endTime"))) {
			where += " and plan.endTime <= '" + request.getParameter("endTime").replace("'", "''") + "'";
		}		
		hql += where;
		String orderString = getOrderString("plan");
		if(!StringTools.isEmpty(orderString)) {
			hql += orderString;
		} else {
			// Applied only when getOrderString gives an empty value: the highest pk comes first.
			hql += " order by plan.pk desc";
		}
		return hql;
	}
}
