/*
 * Wraps the inherited BaseServiceImpl persistence calls for Notice and builds the HQL behind the
 * paged notice list. getNoticePage takes its query from getSearchHQL. That query reads an optional
 * title filter from the current request. It then adds either the requested ordering or highest pk
 * first. The search applies no per-user restriction.
 */
package com.valdevel.pdcajob.service;

import com.valdevel.framework.common.Page;
import com.valdevel.framework.common.WebContext;
import com.valdevel.framework.exception.DataAccessException;
import com.valdevel.framework.service.BaseServiceImpl;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.pojo.Notice;

import javax.servlet.http.HttpServletRequest;

public class NoticeService extends BaseServiceImpl {
	
	public Notice getNotice(Integer pk) throws DataAccessException {
		
		return (Notice)getObject(new Notice(), pk);
	}
	
	public Page getNoticePage() throws Exception, DataAccessException {

		String hql = getSearchHQL();
		return getPage(hql);
	}
	
	public Notice saveNotice(Notice notice) throws DataAccessException {
		
		return (Notice)saveObject(notice);
	}
	
	public Notice updateNotice(Notice notice) throws DataAccessException  {
		
		return (Notice)updateObject(notice);
	}
	
	public boolean deleteNotice(Notice notice) throws DataAccessException {
		
		// Only getPk is used from the argument; the entity is fetched again and that instance is
		// deleted.
		notice = getNotice(notice.getPk());
		return deleteObject(notice);
	}
	
	public boolean deleteNotices(String[] pks) throws DataAccessException {
		
		// Every key goes through toPkValues first, so a value such as "abc" stops the delete with
		// NumberFormatException.
		String hql = "delete from Notice where pk in(" + StringTools.Array2String(toPkValues(pks)) + ")";
		executeHQL(hql);
		// true only means executeHQL returned normally.
		return true;
	}		
	
	private static String[] toPkValues(String[] pks) {
		if (pks == null) {
			return null;
		}
		String[] values = new String[pks.length];
		for (int i = 0; i < pks.length; i++) {
			// The key is trimmed and then parsed, so "12 " becomes "12" in the IN list.
			values[i] = String.valueOf(Integer.valueOf(pks[i].trim()));
		}
		return values;
	}
	
	/**
	 * 获取Notice搜索语句
	 * hibernate hql语句
	 * @return 返回hql语句
	 * */
	public String getSearchHQL() throws Exception {
		
		HttpServletRequest request = WebContext.getWebContext().getRequest();
		String hql = "from Notice as notice";
		// This always-true condition lets each optional filter start with "and".
		String where = " where 1 = 1 ";
		// The title is trimmed and its single quotes doubled so it stays inside the quoted like
		// pattern.
		if(StringTools.isNotEmpty(request.getParameter("title"))) {
			where += " and notice.title like '%" + request.getParameter("title").trim().replace("'", "''") + "%'";
		}
		hql += where;
		String orderString = getOrderString("notice");
		if(!StringTools.isEmpty(orderString)) {
			hql += orderString;
		} else {
			// Used when getOrderString gives an empty value: the highest pk comes first.
			hql += " order by notice.pk desc";
		}
		return hql;
	}
}
