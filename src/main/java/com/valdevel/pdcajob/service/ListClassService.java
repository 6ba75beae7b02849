/*
 * Loads, pages, saves, updates and deletes ListClass records through the inherited BaseServiceImpl
 * helpers. Paging builds its query with getSearchHQL from an optional numeric pk parameter and the
 * request's sort order. Bulk delete validates every key with checkPks before the keys are joined
 * into a delete statement.
 */
package com.valdevel.pdcajob.service;

import com.valdevel.framework.common.Page;
import com.valdevel.framework.common.WebContext;
import com.valdevel.framework.exception.DataAccessException;
import com.valdevel.framework.service.BaseServiceImpl;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.pojo.ListClass;

import javax.servlet.http.HttpServletRequest;

/**
 * 模块类名：ListClassService
 */
public class ListClassService extends BaseServiceImpl {

	/**
	 * 获取ListClass表项
	 */
	public ListClass getListClass(Integer pk) throws DataAccessException {
		return (ListClass) getObject(new ListClass(), pk);
	}
	/**
	 * 获取分页数据
	 */
	public Page getListClassPage() throws Exception, DataAccessException {
		String hql = getSearchHQL();
		return getPage(hql);
	}
	public ListClass saveListClass(ListClass listClass) throws DataAccessException {
		return (ListClass) saveObject(listClass);
	}

	public ListClass updateListClass(ListClass listClass)throws DataAccessException {
		return (ListClass) updateObject(listClass);
	}
	/**
	 * 删除ListClass表项
	 */
	public boolean deleteListClass(ListClass listClass) throws DataAccessException {
		// Reloads the record by the given object's pk before deleting, so the argument's pk is its
		// only value used.
		listClass = getListClass(listClass.getPk());
		return deleteObject(listClass);
	}
	
	/**
	 * 通过编号批量删除
	 */
	public boolean deleteListClasss(String[] pks) throws DataAccessException {
		// A null array skips the check; each other entry must trim to digits with an optional
		// minus, so {"4"} passes and {"4;"} throws IllegalArgumentException.
		checkPks(pks);
		String hql = "delete from ListClass where pk in("+StringTools.Array2String(pks)+")";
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
		HttpServletRequest request = WebContext.getWebContext().getRequest();
		String hql = "from ListClass as listClass";
		// The always-true 1 = 1 lets the pk filter start with and whether or not it is added.
		String where = " where 1 = 1 ";
		// 只接受数字编号
		if (StringTools.isNotEmpty(request.getParameter("pk")) && request.getParameter("pk").trim().matches("-?\\d+")){
			where += " and listClass.pk = " + request.getParameter("pk");
		}
		hql += where;
		String orderString = getOrderString("listClass");
		if (!StringTools.isEmpty(orderString)){
			hql += orderString;
		}
		else{
			// With pk=5 and no order string, the result is from ListClass as listClass where 1 = 1
			// and listClass.pk = 5 order by listClass.pk desc.
			hql += " order by listClass.pk desc";
		}
		return hql;
	}
}
