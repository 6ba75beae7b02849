/*
 * Drives the role, resource, operator-role and operator-resource actions through perform and
 * request from WebAppSupport under a logged-in session. Each step checks either the page the
 * action forwards or redirects to or the rows left in the database, read back by direct queries.
 * Names end in System.nanoTime so a run never meets rows left by an earlier one, and new pks are
 * found again by name with max(pk). The role test also checks what an operator holding the role is
 * granted at login, using OrganisationActionTest.addOperator and holderResources, which logs in
 * with the password pw.
 */
package com.valdevel.pdcajob.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valdevel.WebAppSupport;
import com.valdevel.framework.acl.CacheResources;
import com.valdevel.pdcajob.form.ResourceForm;
import com.valdevel.pdcajob.pojo.OperatorResource;
import com.valdevel.pdcajob.pojo.OperatorRole;
import com.valdevel.pdcajob.pojo.Resource;
import com.valdevel.pdcajob.pojo.Role;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/** Roles with their resources, resources, and the operator-role and operator-resource links. */
public class AccessRightsActionTest extends WebAppSupport {

	/**
	 * Finds a resource's pk by its name. queryValue returns null when no row matches, which
	 * resourceAddViewModifyDelete uses to confirm a delete.
	 */
	static Integer resource(String name) throws Exception {
		return (Integer) queryValue("select pk from resource where name = ?", name);
	}

	@Test
	public void roleKeepsTheResourcesItIsGiven() throws Exception {
		HttpSession session = login();
		String name = "role" + System.nanoTime();
		// Resource checkboxes arrive as fields named us_ plus a resource pk, with value 1. Two are
		// ticked here, so two role_resources rows are expected below.
		String url = perform("/role.do", session, "act", "addRole", "name", name, "remarks", "说明",
				"us_" + resource("add_task"), "1", "us_" + resource("view_task"), "1").getRedirectedUrl();
		assertTrue(url, url.endsWith("/role.do?act=listRole"));
		// max(pk) picks the newest row if a role of that name somehow already exists.
		Integer pk = (Integer) queryValue("select max(pk) from role where name = ?", name);
		// count(*) comes back as a Long, hence 2L, while pk lookups come back as Integer.
		assertEquals(2L, queryValue("select count(*) from role_resources where role = ?", pk));

		// request builds the request without running it, so its attributes can still be read after
		// perform; the plain perform overload only returns the response.
		MockHttpServletRequest view = request("/role.do", session, "act", "viewRole", "pk", pk.toString());
		assertEquals("/pages/role/view.jsp", perform(view).getForwardedUrl());
		assertEquals("说明", ((Role) view.getAttribute("rolePojo")).getRemarks());
		// The cache attribute holds the role's resources, so a resource ticked at add time reads
		// as authorized.
		assertTrue(((CacheResources) view.getAttribute("cache")).authorized("view_task"));

		// a modify replaces the whole set
		perform("/role.do", session, "act", "updateRole", "pk", pk.toString(), "name", name, "remarks", "说明",
				"us_" + resource("del_task"), "1");
		// goModifyPage reads the pk from selectPks, not pk.
		MockHttpServletRequest goModify = request("/role.do", session, "act", "goModifyPage", "selectPks", pk.toString());
		assertEquals("/pages/role/edit.jsp", perform(goModify).getForwardedUrl());
		CacheResources cache = (CacheResources) goModify.getAttribute("cache");
		assertTrue(cache.authorized("del_task"));
		// add_task was ticked when the role was added but not sent with the update, so it must no
		// longer be authorized.
		assertFalse(cache.authorized("add_task"));

		MockHttpServletRequest list = request("/role.do", session, "act", "listRole", "pk", pk.toString());
		assertEquals("/pages/role/list.jsp", perform(list).getForwardedUrl());
		// Filtering by pk leaves the new role as the first row of ReturnList.
		assertEquals(name, ((Role) ((List) list.getAttribute("ReturnList")).get(0)).getName());

		// its holder has its resources until the role is deleted
		Integer holder = OrganisationActionTest.addOperator(session, name, 1);
		// The link is inserted straight into operator_role, so this part depends only on the
		// role's resources and not on the operatorRole action.
		update("insert into operator_role(operator, role) values(?, ?)", holder, pk);
		assertTrue(holderResources(name).authorized("del_task"));
		perform("/role.do", session, "act", "deleteRole", "selectPks", pk.toString());
		assertNull(queryValue("select pk from role where pk = ?", pk));
		// Deleting the role also removes its role_resources and operator_role rows.
		assertEquals(0L, queryValue("select count(*) from role_resources where role = ?", pk));
		assertEquals(0L, queryValue("select count(*) from operator_role where role = ?", pk));
		// A fresh login builds the holder's resources again, so once the role is gone del_task is
		// no longer granted.
		assertFalse(holderResources(name).authorized("del_task"));
	}

	/** The resources an operator added by OrganisationActionTest.addOperator has after logging in. */
	static CacheResources holderResources(String name) throws Exception {
		// No session is passed, so the login stores its resource cache under user_resource_key in
		// the request's own new session, which is read back below.
		MockHttpServletRequest login = request("/login.do", null, "act", "operatorLogin", "userName", name, "passWord", "pw");
		perform(login);
		return (CacheResources) login.getSession().getAttribute("user_resource_key");
	}

	@Test
	public void resourceAddViewModifyDelete() throws Exception {
		HttpSession session = login();
		String name = "res" + System.nanoTime();
		perform("/resource.do", session, "act", "addResource", "name", name, "description", "说明", "innerRes", "0",
				"resourceClassPk", "Task");
		Integer pk = resource(name);
		MockHttpServletRequest view = request("/resource.do", session, "act", "viewResource", "pk", pk.toString());
		assertEquals("/pages/resource/view.jsp", perform(view).getForwardedUrl());
		assertEquals("Task", ((Resource) view.getAttribute("resourcePojo")).getResourceClass().getPk());

		MockHttpServletRequest goModify = request("/resource.do", session, "act", "goModifyPage", "selectPks", pk.toString());
		assertEquals("/pages/resource/edit.jsp", perform(goModify).getForwardedUrl());
		assertEquals(name, ((ResourceForm) goModify.getAttribute("resource")).getName());
		// The update sends no resourceClassPk, yet the class stays Task, as the second query
		// checks.
		perform("/resource.do", session, "act", "updateResource", "pk", pk.toString(), "name", name, "description", "改", "innerRes", "0");
		assertEquals("改", queryValue("select description from resource where pk = ?", pk));
		assertEquals("Task", queryValue("select resource_class from resource where pk = ?", pk));

		MockHttpServletRequest list = request("/resource.do", session, "act", "listResource", "pk", pk.toString());
		assertEquals("/pages/resource/list.jsp", perform(list).getForwardedUrl());
		// real_Total_Count is an Integer, unlike the Long that count(*) queries return.
		assertEquals(1, list.getAttribute("real_Total_Count"));
		perform("/resource.do", session, "act", "deleteResource", "selectPks", pk.toString());
		// resource returns null once the row is gone.
		assertNull(resource(name));
	}

	@Test
	public void operatorRoleAndOperatorResourceLinkTheirRecords() throws Exception {
		HttpSession session = login();
		String name = "op" + System.nanoTime();
		Integer operator = OrganisationActionTest.addOperator(session, name, 1);
		// The role is inserted directly with SQL, because only the link actions are under test
		// here.
		update("insert into role(name, remarks) values(?, 'r')", "角色" + name);
		Integer role = (Integer) queryValue("select max(pk) from role where name = ?", "角色" + name);

		perform("/operatorRole.do", session, "act", "addOperatorRole", "operatorPk", operator.toString(), "rolePk", role.toString());
		Integer link = (Integer) queryValue("select max(pk) from operator_role where operator = ? and role = ?", operator, role);
		MockHttpServletRequest view = request("/operatorRole.do", session, "act", "viewOperatorRole", "pk", link.toString());
		assertEquals("/pages/operatorRole/view.jsp", perform(view).getForwardedUrl());
		assertEquals(name, ((OperatorRole) view.getAttribute("operatorRolePojo")).getOperator().getName());
		MockHttpServletRequest goModify = request("/operatorRole.do", session, "act", "goModifyPage", "selectPks", link.toString());
		assertEquals("/pages/operatorRole/edit.jsp", perform(goModify).getForwardedUrl());
		assertEquals(role, ((OperatorRole) goModify.getAttribute("operatorRolePojo")).getRole().getPk());
		// The update moves the link to operator pk 1, which the next query confirms.
		perform("/operatorRole.do", session, "act", "updateOperatorRole", "pk", link.toString(), "operatorPk", "1", "rolePk", role.toString());
		assertEquals(1, queryValue("select operator from operator_role where pk = ?", link));
		assertEquals("/pages/operatorRole/list.jsp", perform("/operatorRole.do", session, "act", "listOperatorRole").getForwardedUrl());
		perform("/operatorRole.do", session, "act", "deleteOperatorRole", "selectPks", link.toString());
		assertNull(queryValue("select pk from operator_role where pk = ?", link));

		// view_plan and list_plan must already exist. Otherwise resource returns null and toString
		// throws a NullPointerException.
		Integer res = resource("view_plan");
		perform("/operatorResource.do", session, "act", "addOperatorResource", "operatorPk", operator.toString(), "resourcePk", res.toString());
		// link is reused for the operator_resource row, found again by operator and resource with
		// max(pk).
		link = (Integer) queryValue("select max(pk) from operator_resource where operator = ? and resource = ?", operator, res);
		view = request("/operatorResource.do", session, "act", "viewOperatorResource", "pk", link.toString());
		assertEquals("/pages/operatorResource/view.jsp", perform(view).getForwardedUrl());
		assertEquals("view_plan", ((OperatorResource) view.getAttribute("operatorResourcePojo")).getResource().getName());
		perform("/operatorResource.do", session, "act", "updateOperatorResource", "pk", link.toString(), "operatorPk", operator.toString(),
				"resourcePk", resource("list_plan").toString());
		assertEquals(resource("list_plan"), queryValue("select resource from operator_resource where pk = ?", link));
		assertEquals("/pages/operatorResource/list.jsp", perform("/operatorResource.do", session, "act", "listOperatorResource").getForwardedUrl());
		perform("/operatorResource.do", session, "act", "deleteOperatorResource", "selectPks", link.toString());
		assertNull(queryValue("select pk from operator_resource where pk = ?", link));
	}
}
