/*
 * provides CRUD and paging for TaskControl entities on top of BaseServiceImpl, with Integer keys.
 * getTaskControlPage pages the HQL from getSearchHQL, which can restrict results to the
 * TaskControl rows of one task via the taskPk request parameter and then applies the requested
 * order or pk descending.
 */
package com.valdevel.pdcajob.service;

import com.valdevel.framework.common.Page;
import com.valdevel.framework.common.WebContext;
import com.valdevel.framework.exception.DataAccessException;
import com.valdevel.framework.service.BaseServiceImpl;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.pojo.TaskControl;

import javax.servlet.http.HttpServletRequest;

public class TaskControlService extends BaseServiceImpl {
	public TaskControl getTaskControl(Integer pk) throws DataAccessException {
		return (TaskControl) getObject(new TaskControl(), pk);
	}
	public Page getTaskControlPage() throws Exception, DataAccessException {
		String hql = getSearchHQL();
		return getPage(hql);
	}
	public TaskControl saveTaskControl(TaskControl taskControl) throws DataAccessException {
		return (TaskControl) saveObject(taskControl);
	}
	public TaskControl updateTaskControl(TaskControl taskControl) throws DataAccessException {
		return (TaskControl) updateObject(taskControl);
	}
	public boolean deleteTaskControl(TaskControl taskControl) throws DataAccessException {
		// the argument supplies only its pk; the entity loaded by getTaskControl is what
		// deleteObject removes.
		taskControl = this.getTaskControl(taskControl.getPk());
		return deleteObject(taskControl);
	}
	public boolean deleteTaskControls(String[] pks) throws DataAccessException {
		// the ids are joined by StringTools.Array2String into one in(...) list, and true is
		// returned regardless of the rows affected.
		String hql = "delete from TaskControl where pk in("+ StringTools.Array2String(pks)+")";
		this.executeHQL(hql);
		return true;
	}
	public String getSearchHQL() throws Exception {
		HttpServletRequest request = WebContext.getWebContext().getRequest();
		String hql = "from TaskControl as taskControl";
		String where = " where 1 = 1 ";
		if(StringTools.isNotEmpty(request.getParameter("taskPk"))) {
			where += " and taskControl.task.pk = " + Integer.valueOf(request.getParameter("taskPk").trim());
		}
		hql+=where;
		String orderString = this.getOrderString("taskControl");
		if(!StringTools.isEmpty(orderString)) {
			hql+=orderString;
		} else {
			// with no sort from getOrderString, the newest rows by pk come first.
			hql+= " order by taskControl.pk desc";
		}
		return hql;
	}
}
