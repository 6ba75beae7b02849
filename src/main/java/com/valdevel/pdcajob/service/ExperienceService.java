/*
 * Loads, pages, saves, updates and deletes Experience records through the inherited
 * BaseServiceImpl helpers. Paging uses getSearchHQL, which matches an optional title parameter
 * against both title and content and then applies the request's sort order, or descending pk if
 * there is none. Bulk delete validates the keys with checkPks before building its delete
 * statement.
 */
package com.valdevel.pdcajob.service;

import com.valdevel.framework.common.Page;
import com.valdevel.framework.common.WebContext;
import com.valdevel.framework.exception.DataAccessException;
import com.valdevel.framework.service.BaseServiceImpl;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.pojo.Experience;

import javax.servlet.http.HttpServletRequest;

/**
 * 模块类名：ExperienceService
 */
public class ExperienceService extends BaseServiceImpl {

	/**
	 * 获取Experience表项
	 */
	public Experience getExperience(Integer pk) throws DataAccessException {
		return (Experience) getObject(new Experience(), pk);
	}
	/**
	 * 获取分页数据
	 */
	public Page getExperiencePage() throws Exception, DataAccessException {
		String hql = getSearchHQL();
		return getPage(hql);
	}
	public Experience saveExperience(Experience experience) throws DataAccessException {
		return (Experience) saveObject(experience);
	}

	public Experience updateExperience(Experience experience)throws DataAccessException {
		return (Experience) updateObject(experience);
	}
	/**
	 * 删除Experience表项
	 */
	public boolean deleteExperience(Experience experience) throws DataAccessException {
		// Reloads the record by the given object's pk before deleting, so the argument's pk is its
		// only value used.
		experience = getExperience(experience.getPk());
		return deleteObject(experience);
	}
	
	/**
	 * 通过编号批量删除
	 */
	public boolean deleteExperiences(String[] pks) throws DataAccessException {
		// A null array skips the check; any other entry must trim to digits with an optional
		// leading minus, otherwise an IllegalArgumentException is thrown before any delete.
		checkPks(pks);
		String hql = "delete from Experience where pk in("+StringTools.Array2String(pks)+")";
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
		String hql = "from Experience as experience";
		String where = " where 1 = 1 ";
		// Single quotes are doubled, and the two like tests are wrapped in parentheses so the or
		// stays inside the filter; for example, the title it's becomes experience.title like
		// '%it''s%' or experience.content like '%it''s%'.
		if (StringTools.isNotEmpty(request.getParameter("title"))){
			// 单引号转义，防止拼接进查询语句
			String title = request.getParameter("title").trim().replace("'", "''");
			where += " and (experience.title like '%" + title + "%'";
			where += " or experience.content like '%" + title + "%')";
		}
		hql += where;
		String orderString = getOrderString("experience");
		if (!StringTools.isEmpty(orderString)){
			hql += orderString;
		}
		else{
			hql += " order by experience.pk desc";
		}
		return hql;
	}
}
