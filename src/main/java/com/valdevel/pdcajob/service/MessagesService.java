/*
 * Provides load, save, update and delete for Messages through the inherited BaseServiceImpl
 * helpers, plus a paged list. getMessagesPage takes its query from getSearchHQL, which reads
 * optional filters from the current request and passes the text to getPage. The list only covers
 * messages whose operatorByFormUser is the logged-in user. Bulk deletes run one HQL delete over
 * keys that toPkValues has first parsed as integers.
 */
package com.valdevel.pdcajob.service;

import com.valdevel.framework.common.Page;
import com.valdevel.framework.common.WebContext;
import com.valdevel.framework.exception.DataAccessException;
import com.valdevel.framework.service.BaseServiceImpl;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.pojo.Messages;

import javax.servlet.http.HttpServletRequest;

public class MessagesService extends BaseServiceImpl {
	
	public Messages getMessages(Integer pk) throws DataAccessException {
		
		return (Messages)getObject(new Messages(), pk);
	}
	
	public Page getMessagesPage() throws Exception, DataAccessException {

		String hql = getSearchHQL();
		return getPage(hql);
	}
	
	public Messages saveMessages(Messages messages) throws DataAccessException {
		
		return (Messages)saveObject(messages);
	}
	
	public Messages updateMessages(Messages messages) throws DataAccessException  {
		
		return (Messages)updateObject(messages);
	}
	
	public boolean deleteMessages(Messages messages) throws DataAccessException {
		
		// Only the pk of the argument is read; the row is loaded again so deleteObject gets the
		// stored instance.
		messages = getMessages(messages.getPk());
		return deleteObject(messages);
	}
	
	public boolean deleteMessagess(String[] pks) throws DataAccessException {
		
		// toPkValues runs before the query exists, so one non-numeric key throws
		// NumberFormatException and nothing is deleted.
		String hql = "delete from Messages where pk in(" + StringTools.Array2String(toPkValues(pks)) + ")";
		executeHQL(hql);
		// Returns true whenever executeHQL does not throw, whatever number of rows matched.
		return true;
	}		
	
	private static String[] toPkValues(String[] pks) {
		if (pks == null) {
			return null;
		}
		String[] values = new String[pks.length];
		for (int i = 0; i < pks.length; i++) {
			// Parsing through Integer turns " 007 " into "7" and rejects anything that is not a
			// whole number.
			values[i] = String.valueOf(Integer.valueOf(pks[i].trim()));
		}
		return values;
	}
	
	/**
	 * 获取Messages搜索语句
	 * hibernate hql语句
	 * @return 返回hql语句
	 * */
	public String getSearchHQL() throws Exception {
		
		HttpServletRequest request = WebContext.getWebContext().getRequest();
		String hql = "from Messages as messages ";
		// Every search is first limited to the logged-in user's messages.
		String where = " where messages.operatorByFormUser.pk = " + getLoginUser().getPk();
		
		// For example, the title "O'Neil " is trimmed and its quote doubled, which gives " and
		// messages.title like '%O''Neil%'".
		if(StringTools.isNotEmpty(request.getParameter("title"))) {
			where += " and messages.title like '%" + request.getParameter("title").trim().replace("'", "''") + "%'";
		}
		hql += where;
		String orderString = getOrderString("messages");
		if(!StringTools.isEmpty(orderString)) {
			// The order string is appended as it is, with no separator added.
			hql += orderString;
		} else {
			hql += " order by messages.pk desc";
		}
		return hql;
	}
}
