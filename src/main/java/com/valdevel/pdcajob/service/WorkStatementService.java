/*
 * Builds the queries and the create, read, update and delete calls for WorkStatement records on
 * top of BaseServiceImpl. getSearchHQL builds a filtered query from request parameters and the
 * logged-in user, and getWorkStatementPage pages it. Single deletes reload the entity first, while
 * the bulk form runs one HQL delete.
 */
package com.valdevel.pdcajob.service;

import com.valdevel.framework.common.Page;
import com.valdevel.framework.common.WebContext;
import com.valdevel.framework.exception.DataAccessException;
import com.valdevel.framework.service.BaseServiceImpl;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.pojo.WorkStatement;

import javax.servlet.http.HttpServletRequest;

public class WorkStatementService extends BaseServiceImpl {

	

	/**
	 * 获取工作报告
	 * @throws DataAccessException
	 */
	public WorkStatement getWorkStatement(Integer pk) throws DataAccessException {
		// The empty WorkStatement passed in selects the entity type that getObject loads for this
		// pk.
		return (WorkStatement) this.getObject(new WorkStatement(), pk);
	}

	/**
	 * 获取查询页面
	 * @throws Exception
	 * @throws DataAccessException 
	 */
	public Page getWorkStatementPage() throws Exception, DataAccessException {
		String hql = this.getSearchHQL();
		return this.getPage(hql);
	}
	
	/**
	 * 保存工作报告
	 * @throws DataAccessException
	 */
	public WorkStatement saveWorkStatement(WorkStatement workStatement) throws DataAccessException {
		return (WorkStatement) this.saveObject(workStatement);
	}

	/**
	 * 更新工作报告
	 * @throws DataAccessException
	 */
	public WorkStatement updateWorkStatement(WorkStatement workStatement) throws DataAccessException {
		return (WorkStatement) this.updateObject(workStatement);
	}
	
	/**
	 * 删除工作报告
	 * @throws DataAccessException 
	 */
	public boolean deleteWorkStatement(WorkStatement workStatement) throws DataAccessException {
		// Only the pk of the argument is used; the stored instance is fetched again and that
		// instance is deleted.
		workStatement = this.getWorkStatement(workStatement.getPk());
		return this.deleteObject(workStatement);
	}
	
	/**
	 * 删除工作报告
	 * @throws DataAccessException 
	 */
	public boolean deleteWorkStatements(String[] pks) throws DataAccessException {
		StringBuilder hql = new StringBuilder();
		// Array2String builds the in-list from the pks, and true is returned after any run of the
		// delete.
		hql.append("delete from WorkStatement where pk in(").append(StringTools.Array2String(pks)).append(")");
		this.executeHQL(hql.toString()); 
		return true;
	}
	
	/**
	 * 获取查询语句
	 * @throws Exception
	 */
	public String getSearchHQL() throws Exception {
		HttpServletRequest request = WebContext.getWebContext().getRequest();
		String hql = "from WorkStatement as workStatement ";
		// Starting with "1 = 1" lets every later filter begin with " and".
		String where = " where 1 = 1 ";
		// viewPath picks the receiving user's view, filtered on acceptDel, over the creating
		// user's view, filtered on createDel, so each side is screened by its own flag.
		if(StringTools.isNotEmpty(request.getParameter("viewPath"))){
			where += " and workStatement.operatorByAcceptUser.pk = " + this.getLoginUser().getPk() + " and workStatement.acceptDel = " +WorkStatement.WORKSTATEMENT_DEL_NO;
		}else{
			where += " and workStatement.operatorByCreateUser.pk = " + this.getLoginUser().getPk()  + " and workStatement.createDel = " +WorkStatement.WORKSTATEMENT_DEL_NO;
		}
		// belong is trimmed and parsed as a long; non-numeric text throws NumberFormatException.
		if(StringTools.isNotEmpty(request.getParameter("belong"))){
			where += " and workStatement.belong = " + Long.parseLong(request.getParameter("belong").trim());
		}
		// single quotes are doubled so the title stays a literal
		if(StringTools.isNotEmpty(request.getParameter("title"))){
			where += " and workStatement.title like '%" + request.getParameter("title").trim().replace("'", "''") + "%'";
		}
		
		hql += where;
		// Any ordering from getOrderString uses the "workStatement" alias; without it, the highest
		// pk comes first.
		String orderString = this.getOrderString("workStatement");
		if(!StringTools.isEmpty(orderString)){
			hql += orderString;
		}else{
			hql += " order by workStatement.pk desc";
		}
		return hql;
	}
	
}
