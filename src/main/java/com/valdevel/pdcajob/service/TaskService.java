/*
 * Builds the queries and the create, read, update and delete calls for Task records on top of
 * BaseServiceImpl. Reads go through getSearchHQL, which takes its filters from the current HTTP
 * request and the logged-in user, and getTaskPage hands that HQL to getPage. Single and bulk
 * deletes differ: one reloads the entity before deleting it, the other runs a bulk HQL delete.
 */
package com.valdevel.pdcajob.service;

import com.valdevel.framework.common.Page;
import com.valdevel.framework.common.WebContext;
import com.valdevel.framework.exception.DataAccessException;
import com.valdevel.framework.service.BaseServiceImpl;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.pojo.Task;

import javax.servlet.http.HttpServletRequest;

public class TaskService extends BaseServiceImpl {

	

	/**
	 * 获取任务
	 * @throws DataAccessException
	 */
	public Task getTask(Integer pk) throws DataAccessException {
		// The empty Task passed in tells getObject which entity type to load for this pk, and the
		// result is cast back to Task.
		return (Task) this.getObject(new Task(), pk);
	}

	/**
	 * 获取查询页面
	 * @throws Exception
	 * @throws DataAccessException 
	 */
	public Page getTaskPage() throws Exception, DataAccessException {
		String hql = this.getSearchHQL();
		return this.getPage(hql);
	}
	
	/**
	 * 保存任务
	 * @throws DataAccessException
	 */
	public Task saveTask(Task task) throws DataAccessException {
		return (Task) this.saveObject(task);
	}

	/**
	 * 更新任务
	 * @throws DataAccessException
	 */
	public Task updateTask(Task task) throws DataAccessException {
		return (Task) this.updateObject(task);
	}
	
	/**
	 * 删除任务
	 * @throws DataAccessException 
	 */
	public boolean deleteTask(Task task) throws DataAccessException {
		// Only the pk of the argument is read; the stored entity is loaded again so deleteObject
		// receives that instance rather than the caller's object.
		task = this.getTask(task.getPk());
		return this.deleteObject(task);
	}
	
	/**
	 * 删除任务
	 * @throws DataAccessException 
	 */
	public boolean deleteTasks(String[] pks) throws DataAccessException {
		StringBuilder hql = new StringBuilder();
		// The pks are joined by StringTools.Array2String into the in-list, and the whole set is
		// removed in one statement. True is returned after any run; failures reach the caller as
		// DataAccessException.
		hql.append("delete from Task where pk in(").append(StringTools.Array2String(pks)).append(")");
		this.executeHQL(hql.toString()); 
		return true;
	}
	
	/**
	 * 获取查询语句
	 * @throws Exception
	 */
	public String getSearchHQL() throws Exception {
		// The request comes from WebContext, so this method needs an active web request.
		HttpServletRequest request = WebContext.getWebContext().getRequest();
		String hql = "from Task as task";
		StringBuilder where = new StringBuilder();
		where.append(" where task.delIt = 0 ");
		// With viewPath present the list shows tasks whose operator is the logged-in user; without
		// it, tasks whose operatorByDoUser is that user.
		if(StringTools.isNotEmpty(request.getParameter("viewPath"))){
			where.append(" and task.operator.pk = ").append(this.getLoginUser().getPk());
		}else{
			where.append(" and task.operatorByDoUser.pk = ").append(this.getLoginUser().getPk());
		}
		// The value is trimmed and parsed, so " 7 " becomes 7, while "7a" throws
		// NumberFormatException.
		if(StringTools.isNotEmpty(request.getParameter("planPk"))){
			where.append(" and task.plan.pk = ").append(Long.parseLong(request.getParameter("planPk").trim()));
		}
		if(StringTools.isNotEmpty(request.getParameter("taskStatusType"))){
			where.append(" and task.taskStatusType = ").append(Long.parseLong(request.getParameter("taskStatusType").trim()));
		}
		// quoted values have their single quotes doubled so they stay literals
		if(StringTools.isNotEmpty(request.getParameter("code"))){
			where.append(" and task.code = '").append(request.getParameter("code").trim().replace("'", "''")).append("'");
		}
		if(StringTools.isNotEmpty(request.getParameter("name"))){
			where.append(" and task.name like '%").append(request.getParameter("name").trim().replace("'", "''")).append("%'");
		}
		// Unlike code and name, the time bounds are not trimmed and are compared as quoted
		// literals.
		if(StringTools.isNotEmpty(request.getParameter("startTime"))){
			where.append(" and task.startTime >= '").append(request.getParameter("startTime").replace("'", "''")).append("'");
		}
		if(StringTools.isNotEmpty(request.getParameter("endTime"))){
			where.append(" and task.endTime <= '").append(request.getParameter("endTime").replace("'", "''")).append("'");
		}
		hql += where.toString();
		// Any ordering from getOrderString uses the "task" alias; without it, the highest pk comes
		// first.
		String orderString = this.getOrderString("task");
		if(!StringTools.isEmpty(orderString)){
			hql += orderString;
		}else{
			hql += " order by task.pk desc";
		}
		return hql;
	}
}
