/*
 * manages Role entities through BaseServiceImpl: lookup by Integer pk, save, update, single and
 * bulk delete, and a paged search. getRolePage builds its HQL with getSearchHQL from the request's
 * optional pk and sort settings.
 */
package com.valdevel.pdcajob.service;

import com.valdevel.framework.common.Page;
import com.valdevel.framework.common.WebContext;
import com.valdevel.framework.exception.DataAccessException;
import com.valdevel.framework.service.BaseServiceImpl;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.pojo.Role;

import javax.servlet.http.HttpServletRequest;

public class RoleService extends BaseServiceImpl {
	public Role getRole(Integer pk) throws DataAccessException {
		return (Role) getObject(new Role(), pk);
	}
	public Page getRolePage() throws Exception, DataAccessException {
		String hql = getSearchHQL();
		return getPage(hql);
	}
	public Role saveRole(Role role) throws DataAccessException {
		return (Role) saveObject(role);
	}
	public Role updateRole(Role role) throws DataAccessException {
		return (Role) updateObject(role);
	}
	public boolean deleteRole(Role role) throws DataAccessException {
		// the role is reloaded by pk so deleteObject gets the stored entity rather than the
		// argument.
		role = this.getRole(role.getPk());
		return deleteObject(role);
	}
	public boolean deleteRoles(String[] pks) throws DataAccessException {
		// the joined ids form the in(...) list; true is returned without checking the result.
		String hql = "delete from Role where pk in("+ StringTools.Array2String(pks)+")";
		this.executeHQL(hql);
		return true;
	}
	public String getSearchHQL() throws Exception {
		HttpServletRequest request = WebContext.getWebContext().getRequest();
		String hql = "from Role as role";
		String where = " where 1 = 1 ";
		if(StringTools.isNotEmpty(request.getParameter("pk"))) {
			where += " and role.pk = " + Integer.valueOf(request.getParameter("pk").trim());
		}
		hql+=where;
		String orderString = this.getOrderString("role");
		if(!StringTools.isEmpty(orderString)) {
			hql+=orderString;
		} else {
			// results default to pk descending.
			hql+= " order by role.pk desc";
		}
		return hql;
	}
}
