/*
 * Loads, pages, saves, updates and deletes ListValue records through the inherited BaseServiceImpl
 * helpers. Paging uses getSearchHQL, which always limits values to list classes with innerFlag 0
 * and can narrow them to a single list class. Bulk delete validates every key with checkPks before
 * building the delete statement.
 */
package com.valdevel.pdcajob.service;

import com.valdevel.framework.common.Page;
import com.valdevel.framework.common.WebContext;
import com.valdevel.framework.exception.DataAccessException;
import com.valdevel.framework.service.BaseServiceImpl;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.pojo.ListValue;

import javax.servlet.http.HttpServletRequest;

/**
 * 模块类名：ListValueService
 */
public class ListValueService extends BaseServiceImpl {

	/**
	 * 获取ListValue表项
	 */
	public ListValue getListValue(Integer pk) throws DataAccessException {
		return (ListValue) getObject(new ListValue(), pk);
	}
	/**
	 * 获取分页数据
	 */
	public Page getListValuePage() throws Exception, DataAccessException {
		String hql = getSearchHQL();
		return getPage(hql);
	}
	public ListValue saveListValue(ListValue listValue) throws DataAccessException {
		return (ListValue) saveObject(listValue);
	}

	public ListValue updateListValue(ListValue listValue)throws DataAccessException {
		return (ListValue) updateObject(listValue);
	}
	/**
	 * 删除ListValue表项
	 */
	public boolean deleteListValue(ListValue listValue) throws DataAccessException {
		// Reloads the record by the given object's pk before deleting, so the argument's pk is its
		// only value used.
		listValue = getListValue(listValue.getPk());
		return deleteObject(listValue);
	}
	
	/**
	 * 通过编号批量删除
	 */
	public boolean deleteListValues(String[] pks) throws DataAccessException {
		// A null array skips the check; any other entry that does not trim to digits with an
		// optional minus throws IllegalArgumentException before the delete runs.
		checkPks(pks);
		String hql = "delete from ListValue where pk in("+StringTools.Array2String(pks)+")";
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
		String hql = "from ListValue as listValue";
		// Values whose ListClass has any innerFlag other than 0 are never listed. A listClassPk
		// parameter narrows the list further only if it is a whole number, so listClassPk=3 adds
		// and listValue.listClass.pk = 3 while listClassPk=x is ignored.
		String where = " where listValue.listClass.innerFlag = 0 ";
		// 只接受数字编号
		if (StringTools.isNotEmpty(request.getParameter("listClassPk")) && request.getParameter("listClassPk").trim().matches("-?\\d+")){
			where += " and listValue.listClass.pk = " + request.getParameter("listClassPk");
		}
		hql += where;
		String orderString = getOrderString("listValue");
		if (!StringTools.isEmpty(orderString)){
			hql += orderString;
		}
		else{
			// Without an order string from the request, the newest rows, those with the largest
			// pk, come first.
			hql += " order by listValue.pk desc";
		}
		return hql;
	}
}
