/*
 * Loads, pages, saves, updates and deletes Department records through the inherited
 * BaseServiceImpl helpers. Paging builds its query with getSearchHQL, which reads an optional pk
 * filter and the sort order from the current request. Bulk delete validates every key with
 * checkPks before the keys go into the delete statement.
 */
package com.valdevel.pdcajob.service;

import com.valdevel.framework.common.Page;
import com.valdevel.framework.common.WebContext;
import com.valdevel.framework.exception.DataAccessException;
import com.valdevel.framework.service.BaseServiceImpl;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.pojo.Department;

import javax.servlet.http.HttpServletRequest;

/**
 * 模块类名：DepartmentService
 */
public class DepartmentService extends BaseServiceImpl {

	/**
	 * 获取Department表项
	 */
	public Department getDepartment(Integer pk) throws DataAccessException {
		return (Department) getObject(new Department(), pk);
	}
	/**
	 * 获取分页数据
	 */
	public Page getDepartmentPage() throws Exception, DataAccessException {
		String hql = getSearchHQL();
		return getPage(hql);
	}
	public Department saveDepartment(Department department) throws DataAccessException {
		return (Department) saveObject(department);
	}

	public Department updateDepartment(Department department)throws DataAccessException {
		return (Department) updateObject(department);
	}
	/**
	 * 删除Department表项
	 */
	public boolean deleteDepartment(Department department) throws DataAccessException {
		// Reloads the record by the given object's pk before deleting it, so the argument's pk is
		// its only value used.
		department = getDepartment(department.getPk());
		return deleteObject(department);
	}
	
	/**
	 * 通过编号批量删除
	 */
	public boolean deleteDepartments(String[] pks) throws DataAccessException {
		// A null array skips the check. Any other entry must trim to digits with an optional
		// leading minus, or an IllegalArgumentException stops the delete; for example {"3", " 12
		// "} passes and {"3a"} throws.
		checkPks(pks);
		String hql = "delete from Department where pk in("+StringTools.Array2String(pks)+")";
		executeHQL(hql);
		return true;
	}

	private static void checkPks(String[] pks) {
		if (pks == null) {
			return;
		}
		for (String pk : pks) {
			if (pk == null || !pk.trim().matches("-?\\d+")) {
				throw new IllegalArgumentException("编号格式错误: " + pk);
			}
		}
	}
	/**
	 * 查询语句
	 */
	public String getSearchHQL() throws Exception {
		// Reads the request bound to the current WebContext, so this method must run while a
		// request is being handled.
		HttpServletRequest request = WebContext.getWebContext().getRequest();
		String hql = "from Department as department";
		String where = " where 1 = 1 ";
		// 只接受数字编号
		if (StringTools.isNotEmpty(request.getParameter("pk")) && request.getParameter("pk").trim().matches("-?\\d+")){
			where += " and department.pk = " + request.getParameter("pk");
		}
		hql += where;
		String orderString = getOrderString("department");
		if (!StringTools.isEmpty(orderString)){
			hql += orderString;
		}
		else{
			// With pk=5 and no order string, the query becomes from Department as department where
			// 1 = 1  and department.pk = 5 order by department.pk desc.
			hql += " order by department.pk desc";
		}
		return hql;
	}
}
