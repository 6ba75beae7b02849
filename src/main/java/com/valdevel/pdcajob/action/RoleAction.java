/*
 * Struts dispatch handlers that list, show, add, update and delete roles and the role's links to
 * resources. Each handler reads the RoleForm and uses RoleService for the role row itself. The
 * role_resources link table is handled with plain JDBC through Db. The view and modify pages put
 * the role's linked resources into a CacheResources object under "cache", next to the non-inner
 * resource classes under "RC". Add and update take the granted resources from request parameter
 * names that carry the prefix.
 */
package com.valdevel.pdcajob.action;

import com.valdevel.framework.acl.CacheResources;
import com.valdevel.framework.action.BaseAction;
import com.valdevel.framework.common.Page;
import com.valdevel.framework.jdbc.Db;
import com.valdevel.framework.util.ObjectUtil;
import com.valdevel.pdcajob.form.RoleForm;
import com.valdevel.pdcajob.pojo.Resource;
import com.valdevel.pdcajob.pojo.Role;
import com.valdevel.pdcajob.service.RoleService;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class RoleAction extends BaseAction {
	
	// request parameters named prefix + resource pk mark the resources granted to the role
	private String prefix="us_";
	
	/**
	 * Filled in through the setter, and every handler calls it, so it must be set before any
	 * request is dispatched.
	 */
	private RoleService roleService;
	

	/**
	 * Loads the role by the form pk and exposes it as "rolePojo", then gathers its linked
	 * resources for the read-only page.
	 */
	public ActionForward viewRole(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		RoleForm roleForm = (RoleForm) form;
		Role role = roleService.getRole(roleForm.getPk());
		request.setAttribute("rolePojo", role);
		List list = roleService.getList("from ResourceClass rc where rc.innerRes = 0 order by rc.sort asc");
		request.setAttribute("RC", list);
		List<Resource> resources = new ArrayList<Resource>();
		Connection conn = Db.getConnection();
		Statement sm = null;
		ResultSet rs = null;
		try {
			sm = conn.createStatement();
			// The left join keeps a link row whose resource is gone; its columns come back NULL,
			// so getInt yields 0 and getString yields null for that entry.
			String sql = "select r.* from role_resources rr left join resource r on rr.resource = r.pk where rr.role = "+role.getPk();
			rs = sm.executeQuery(sql);
			while (rs.next()) {
				Resource resource = new Resource();
				resource.setDescription(rs.getString("description"));
				resource.setInnerRes(rs.getInt("inner_res"));
				resource.setPk(rs.getInt("pk"));
				resource.setName(rs.getString("name"));
				resources.add(resource);
			}
		} finally {
			if (rs != null) rs.close();
			if (sm != null) sm.close();
			// Closing in finally returns the connection even when the query throws.
			conn.close();
		}
		CacheResources cache = new CacheResources();
		cache.initResources(resources);
		request.setAttribute("cache", cache);
		return mapping.findForward("roleView");
	}

	public ActionForward listRole(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		Page page = roleService.getRolePage();
		// The page from the service goes to the inherited addEmptyRows together with a blank Role.
		addEmptyRows(new Role(), page, request);
		return mapping.findForward("roleList");
	}

	public ActionForward addRole(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		RoleForm roleForm = (RoleForm) form;

		Role role = new Role();
		ObjectUtil.objectPopulate(role, roleForm);
		// The link inserts below read role.getPk() after this call, so they depend on the saved
		// role carrying its pk.
		roleService.saveRole(role);
		Enumeration pns = request.getParameterNames();
		Connection conn = Db.getConnection();

		PreparedStatement ps = null;
		try {
			ps = conn.prepareStatement("insert into role_resources(role,resource) values(?,?)");
			while (pns.hasMoreElements()) {
				String key = (String) pns.nextElement();
				if (key.startsWith(prefix)) {
					ps.setInt(1, role.getPk());
					// The prefix is stripped and the rest parsed, so a parameter named us_12 links
					// resource 12. A non-numeric remainder throws NumberFormatException, and by
					// then the role has already been saved.
					ps.setInt(2, Integer.valueOf(key.replace(prefix, "")));
					ps.addBatch();
				}
			}
			// With no prefixed parameters the batch is empty and the new role gets no links.
			ps.executeBatch();
		} finally {
			if (ps != null) ps.close();
			conn.close();
		}
		return mapping.findForward("roleListAction");
	}

	public ActionForward updateRole(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		RoleForm roleForm = (RoleForm) form;
		Role role = roleService.getRole(roleForm.getPk());
		ObjectUtil.objectPopulate(role, roleForm);
		roleService.updateRole(role);
		Enumeration pns = request.getParameterNames();
		Connection conn = Db.getConnection();
		Statement sm = null;
		PreparedStatement ps = null;
		try {
			// the delete and the inserts commit together, or neither does
			conn.setAutoCommit(false);
			sm = conn.createStatement();
			// Every old link is dropped first so the submitted checkboxes fully replace them; a
			// submit with none checked leaves the role with no resources.
			sm.executeUpdate("delete from role_resources where role = "+role.getPk());
			sm.close();
			ps = conn.prepareStatement("insert into role_resources(role,resource) values(?,?)");
			while (pns.hasMoreElements()) {
				String key = (String) pns.nextElement();
				if (key.startsWith(prefix)) {
					ps.setInt(1, role.getPk());
					ps.setInt(2, Integer.valueOf(key.replace(prefix, "")));
					ps.addBatch();
				}
			}
			ps.executeBatch();
			conn.commit();
		} catch (Exception e) {
			// Undoes the delete and any inserts on this connection before the exception is
			// rethrown to Struts.
			conn.rollback();
			throw e;
		} finally {
			if (sm != null) sm.close();
			if (ps != null) ps.close();
			conn.close();
		}
		return mapping.findForward("roleListAction");
	}

	/**
	 * selectPks[0] holds a comma list, so "3,7" gives pks 3 and 7, and each is looked up by pk. A
	 * non-numeric entry throws before deleteRoles runs, so nothing is deleted in that case.
	 */
	public ActionForward deleteRole(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		RoleForm roleForm = (RoleForm) form;
		Connection conn = Db.getConnection();
		Statement sm = conn.createStatement();
		try {
			String pkString[] = roleForm.getSelectPks()[0].split(",");
			for (int i = 0; i < pkString.length; i++) {
				Role role = roleService.getRole(Integer.valueOf(pkString[i]));
			}
		} finally {
			sm.close();
			conn.close();
		}
		roleService.deleteRoles(roleForm.getSelectPks());
		return mapping.findForward("roleListAction");
	}

	/**
	 * Only the resource classes are needed here, since a role that does not exist yet has no
	 * links.
	 */
	public ActionForward goAddPage(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		List list = roleService.getList("from ResourceClass rc where rc.innerRes = 0 order by rc.sort asc");
		request.setAttribute("RC", list);
		return mapping.findForward("roleAdd");
	}

	/**
	 * Takes the pk from the form when present, otherwise the first selected pk, so selectPks ["5"]
	 * opens role 5. The role is then copied into the form, the reverse of updateRole, and its
	 * links are loaded the same way as in viewRole.
	 */
	public ActionForward goModifyPage(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		RoleForm roleForm = (RoleForm) form;
		Role role = null;
		if (roleForm.getPk() != null) {
			role = roleService.getRole(roleForm.getPk());
		} else {
			role = roleService.getRole(Integer.valueOf(roleForm
					.getSelectPks()[0]));
		}
		ObjectUtil.objectPopulate(roleForm, role);
		List list = roleService.getList("from ResourceClass rc where rc.innerRes = 0 order by rc.sort asc");
		request.setAttribute("RC", list);
		List<Resource> resources = new ArrayList<Resource>();
		Connection conn = Db.getConnection();
		Statement sm = null;
		ResultSet rs = null;
		try {
			sm = conn.createStatement();
			String sql = "select r.* from role_resources rr left join resource r on rr.resource = r.pk where rr.role = "+role.getPk();
			rs = sm.executeQuery(sql);
			while (rs.next()) {
				Resource resource = new Resource();
				resource.setDescription(rs.getString("description"));
				resource.setInnerRes(rs.getInt("inner_res"));
				resource.setPk(rs.getInt("pk"));
				resource.setName(rs.getString("name"));
				resources.add(resource);
			}
		} finally {
			if (rs != null) rs.close();
			if (sm != null) sm.close();
			conn.close();
		}
		CacheResources cache = new CacheResources();
		cache.initResources(resources);
		request.setAttribute("cache", cache);

		return mapping.findForward("roleModify");
	}

	public RoleService getRoleService() {
		return roleService;
	}

	/**
	 * Setter used to supply the service that every handler relies on.
	 */
	public void setRoleService(RoleService roleService) {
		this.roleService = roleService;
	}

}
