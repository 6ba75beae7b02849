/*
 * Loads, pages, saves, updates and deletes MessagesBox records through the inherited
 * BaseServiceImpl helpers. Paging uses getSearchHQL, which lists only the logged-in user's
 * incoming messages, optionally filtered by title, in the request's sort order or by descending
 * pk. Bulk delete validates every key with checkPks before the keys are joined into a delete
 * statement.
 */
package com.valdevel.pdcajob.service;

import com.valdevel.framework.common.Page;
import com.valdevel.framework.common.WebContext;
import com.valdevel.framework.exception.DataAccessException;
import com.valdevel.framework.service.BaseServiceImpl;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.pojo.MessagesBox;

import javax.servlet.http.HttpServletRequest;

/**
 * 模块类名：MessagesBoxService
 */
public class MessagesBoxService extends BaseServiceImpl {

	/**
	 * 获取MessagesBox表项
	 */
	public MessagesBox getMessagesBox(Integer pk) throws DataAccessException {
		return (MessagesBox) getObject(new MessagesBox(), pk);
	}
	/**
	 * 获取分页数据
	 */
	public Page getMessagesBoxPage() throws Exception, DataAccessException {
		String hql = getSearchHQL();
		return getPage(hql);
	}
	public MessagesBox saveMessagesBox(MessagesBox messagesBox) throws DataAccessException {
		return (MessagesBox) saveObject(messagesBox);
	}

	public MessagesBox updateMessagesBox(MessagesBox messagesBox)throws DataAccessException {
		return (MessagesBox) updateObject(messagesBox);
	}
	/**
	 * 删除MessagesBox表项
	 */
	public boolean deleteMessagesBox(MessagesBox messagesBox) throws DataAccessException {
		// Reloads the record by the given object's pk before deleting, so the argument's pk is its
		// only value used.
		messagesBox = getMessagesBox(messagesBox.getPk());
		return deleteObject(messagesBox);
	}
	
	/**
	 * 通过编号批量删除
	 */
	public boolean deleteMessagesBoxs(String[] pks) throws DataAccessException {
		// A null array skips the check; each other entry must trim to digits with an optional
		// minus, or IllegalArgumentException is thrown.
		checkPks(pks);
		String hql = "delete from MessagesBox where pk in("+StringTools.Array2String(pks)+")";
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
		String hql = "from MessagesBox as messagesBox ";
		// Limits the list to messages addressed to the logged-in user; getLoginUser must return a
		// non-null user, or this line throws NullPointerException.
		String where = " where messagesBox.operatorByToUser.pk = "+getLoginUser().getPk();
		// Single quotes in the title are doubled; with user pk 7 and title a'b, the query becomes
		// from MessagesBox as messagesBox  where messagesBox.operatorByToUser.pk = 7 and
		// messagesBox.title like '%a''b%' order by messagesBox.pk desc.
		if (StringTools.isNotEmpty(request.getParameter("title"))){
			// 单引号转义，防止拼接进查询语句
			where += " and messagesBox.title like '%" + request.getParameter("title").trim().replace("'", "''") + "%'";
		}
		hql += where;
		String orderString = getOrderString("messagesBox");
		if (!StringTools.isEmpty(orderString)){
			hql += orderString;
		}
		else{
			hql += " order by messagesBox.pk desc";
		}
		return hql;
	}
}
