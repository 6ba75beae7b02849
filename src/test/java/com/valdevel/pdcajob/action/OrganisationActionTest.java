/*
 * Covers departments, operators, role and resource grants, and operator passwords. addDepartment
 * and addOperator post the add actions, check that each reaches its success page, and read the new
 * key back by its unique name. Department tests build a parent and a child and check the tree XML,
 * the list and edit pages, and the refusal to delete a department that still has an operator.
 * Operator tests check the refusal of a duplicate name, the soft delete through del_it, the three
 * list pages chosen by listItem, the user tree, resource grants, and login with a changed
 * password.
 */
package com.valdevel.pdcajob.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valdevel.WebAppSupport;
import com.valdevel.framework.acl.CacheResources;
import com.valdevel.framework.exception.DelException;
import com.valdevel.pdcajob.form.DepartmentForm;
import com.valdevel.pdcajob.pojo.Operator;
import com.valdevel.pdcajob.pojo.Role;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/** Departments and operators through the Struts mappings, the Spring context and MariaDB. */
public class OrganisationActionTest extends WebAppSupport {

	/**
	 * Department add and delete forward to this page rather than redirecting.
	 */
	static final String TREE_SUCCESS = "/pages/common/treesuccess.jsp";

	static Integer addDepartment(HttpSession session, String name, Integer parentPk) throws Exception {
		assertEquals(TREE_SUCCESS, perform("/department.do", session, "act", "addDepartment", "name", name,
				"parentPk", parentPk == null ? "" : parentPk.toString()).getForwardedUrl());
		return (Integer) queryValue("select max(pk) from department where name = ?", name);
	}

	/**
	 * The items in more are appended after the fixed fields as further name/value pairs. For
	 * example, "mobile", "139" makes the 12 fixed entries into 14.
	 */
	static Integer addOperator(HttpSession session, String name, Integer departmentPk, String... more) throws Exception {
		String[] params = { "act", "addOperator", "name", name, "passWord", "pw", "realName", "实名" + name,
				"departmentPk", departmentPk.toString(), "enabledType", "1" };
		String[] all = new String[params.length + more.length];
		System.arraycopy(params, 0, all, 0, params.length);
		System.arraycopy(more, 0, all, params.length, more.length);
		// Operator add forwards to the common success page, not to a redirect.
		assertEquals("/pages/common/success.jsp", perform("/operator.do", session, all).getForwardedUrl());
		return (Integer) queryValue("select max(pk) from operator where name = ?", name);
	}

	@Test
	public void departmentUnderAParentAndTheDeleteRefusal() throws Exception {
		HttpSession session = login();
		String name = "dep" + System.nanoTime();
		Integer parent = addDepartment(session, name, null);
		// A top-level department gets parent_pk 0, not null.
		assertEquals(0, queryValue("select parent_pk from department where pk = ?", parent));

		// goAddPage with selectPks fills the form with the chosen parent's key and name.
		MockHttpServletRequest goAdd = request("/department.do", session, "act", "goAddPage", "selectPks", parent.toString());
		assertEquals("/pages/department/add.jsp", perform(goAdd).getForwardedUrl());
		DepartmentForm form = (DepartmentForm) goAdd.getAttribute("department");
		assertEquals(parent, form.getParentPk());
		assertEquals(name, form.getParentName());
		Integer child = addDepartment(session, "子" + name, form.getParentPk());
		assertEquals(parent, queryValue("select parent_pk from department where pk = ?", child));

		String xml = perform("/department.do", session, "act", "departmentTreeView").getContentAsString();
		String parentItem = "<item id=\"" + parent + "\" text=\"" + name + "\"";
		// In the tree XML, the parent's item must come before the child's. Each item carries the
		// key as id and the name as text.
		assertTrue(xml, xml.indexOf(parentItem) < xml.indexOf("<item id=\"" + child + "\" text=\"子" + name + "\""));

		MockHttpServletRequest list = request("/department.do", session, "act", "listDepartment");
		assertEquals("/pages/department/list.jsp", perform(list).getForwardedUrl());
		assertTrue(((List) list.getAttribute("ReturnList")).size() > 0);

		// Only pk and name are posted. The edit page below still shows the old parent's name, so
		// the parent link survives the update.
		perform("/department.do", session, "act", "updateDepartment", "pk", child.toString(), "name", "改" + name);
		assertEquals("改" + name, queryValue("select name from department where pk = ?", child));
		MockHttpServletRequest goModify = request("/department.do", session, "act", "goModifyPage", "selectPks", child.toString());
		assertEquals("/pages/department/edit.jsp", perform(goModify).getForwardedUrl());
		assertEquals(name, ((DepartmentForm) goModify.getAttribute("department")).getParentName());

		// refused while an operator belongs to one of the selected departments
		addOperator(session, "op" + System.nanoTime(), child);
		// selectPks is given twice, so both departments are deleted in one request.
		MockHttpServletRequest delete = request("/department.do", session, "act", "deleteDepartment",
				"selectPks", parent.toString(), "selectPks", child.toString());
		// The refusal reaches the error page as a DelException, stored under the request attribute
		// key that Struts uses for exceptions.
		assertEquals("/pages/common/error.jsp", perform(delete).getForwardedUrl());
		assertTrue(delete.getAttribute("org.apache.struts.action.EXCEPTION") instanceof DelException);
		// The child is still there after the refused delete.
		assertEquals(child, queryValue("select pk from department where pk = ?", child));

		// The parent alone has no operator, so deleting it alone goes through.
		assertEquals(TREE_SUCCESS, perform("/department.do", session, "act", "deleteDepartment", "selectPks", parent.toString()).getForwardedUrl());
		assertNull(queryValue("select pk from department where pk = ?", parent));
	}

	@Test
	public void operatorAddDuplicateViewModifyAndSoftDelete() throws Exception {
		HttpSession session = login();
		String name = "op" + System.nanoTime();
		// The role is inserted with SQL, and its key is then read back by name.
		update("insert into role(name, remarks) values(?, 'r')", "角色" + name);
		Integer role = (Integer) queryValue("select max(pk) from role where name = ?", "角色" + name);
		// selectedRoles links the new operator to the role through operator_role.
		Integer pk = addOperator(session, name, 1, "selectedRoles", role.toString(), "email", "a@b.c");
		// A live operator has del_it 0.
		assertEquals(0, queryValue("select del_it from operator where pk = ?", pk));

		// Adding the same name again forwards back to goAddPage with nameExiste set. No second row
		// is written, so the count stays 1; count(*) comes back as a Long.
		MockHttpServletRequest again = request("/operator.do", session, "act", "addOperator", "name", name, "passWord", "x");
		assertEquals("/operator.do?act=goAddPage", perform(again).getForwardedUrl());
		assertEquals(true, again.getAttribute("nameExiste"));
		assertEquals(1L, queryValue("select count(*) from operator where name = ?", name));

		MockHttpServletRequest view = request("/operator.do", session, "act", "viewOperator", "pk", pk.toString());
		assertEquals("/pages/operator/view.jsp", perform(view).getForwardedUrl());
		assertEquals("a@b.c", ((Operator) view.getAttribute("operatorPojo")).getEmail());
		// The view lists the operator's roles, and the only one is the role linked at the add.
		assertEquals(role, ((Role) ((List) view.getAttribute("userRolesSelect")).get(0)).getPk());

		// The update posts no selectedRoles, and the count below shows that this removes all of
		// the operator's role links.
		perform("/operator.do", session, "act", "updateOperator", "pk", pk.toString(), "name", name, "passWord", "",
				"realName", "新" + name, "departmentPk", "1", "enabledType", "1", "email", "c@d.e");
		assertEquals("c@d.e", queryValue("select email from operator where pk = ?", pk));
		assertEquals(0L, queryValue("select count(*) from operator_role where operator = ?", pk));

		// listItem chooses the page: empty gives list.jsp, 1 gives listselect.jsp and 2 gives
		// addresslist.jsp. The pk filter narrows each list to the one operator.
		for (String[] item : new String[][] { { "", "/pages/operator/list.jsp" }, { "1", "/pages/operator/listselect.jsp" },
				{ "2", "/pages/operator/addresslist.jsp" } }) {
			MockHttpServletRequest list = request("/operator.do", session, "act", "listOperator", "listItem", item[0], "pk", pk.toString());
			assertEquals(item[1], perform(list).getForwardedUrl());
			assertEquals(1, list.getAttribute("real_Total_Count"));
		}
		String xml = perform("/operator.do", session, "act", "userTreeView").getContentAsString();
		// Operators appear in the user tree with id "u_" plus the key and their real name as text.
		assertTrue(xml, xml.contains("<item id=\"u_" + pk + "\" text=\"新" + name + "\""));

		// Delete only sets del_it to 1, and the list no longer counts the operator.
		perform("/operator.do", session, "act", "deleteOperator", "selectPks", pk.toString());
		assertEquals(1, queryValue("select del_it from operator where pk = ?", pk));
		MockHttpServletRequest list = request("/operator.do", session, "act", "listOperator", "pk", pk.toString());
		perform(list);
		assertEquals(0, list.getAttribute("real_Total_Count"));
	}

	@Test
	public void operatorWithoutDepartmentInTheUserTreeAndLogin() throws Exception {
		HttpSession session = login();
		String name = "op" + System.nanoTime();
		// No departmentPk is posted, so the row is stored with a null department.
		assertEquals("/pages/common/success.jsp", perform("/operator.do", session, "act", "addOperator", "name", name,
				"passWord", "pw", "realName", "实名" + name, "enabledType", "1").getForwardedUrl());
		Integer pk = (Integer) queryValue("select max(pk) from operator where name = ? and department is null", name);
		String xml = perform("/operator.do", session, "act", "userTreeView").getContentAsString();
		// An operator with no department is still placed in the user tree.
		assertTrue(xml, xml.contains("<item id=\"u_" + pk + "\" text=\"实名" + name + "\""));
		// The operator can log in, and the login redirects to the workspace act.
		assertTrue(perform("/login.do", null, "act", "operatorLogin", "userName", name, "passWord", "pw").getRedirectedUrl().endsWith("act=workspace"));
	}

	@Test
	public void authorisationGrantsResourcesAndShowsThemCheckedAgain() throws Exception {
		HttpSession session = login();
		Integer pk = addOperator(session, "op" + System.nanoTime(), 1);
		// Without pk, goAuthPage still forwards to the page but sets noselecteduser.
		MockHttpServletRequest none = request("/operator.do", session, "act", "goAuthPage");
		assertEquals("/pages/operator/auth.jsp", perform(none).getForwardedUrl());
		assertEquals(true, none.getAttribute("noselecteduser"));

		// Resource keys are looked up by resource name, so the test does not depend on fixed keys.
		Integer addDep = (Integer) queryValue("select pk from resource where name = 'add_department'");
		Integer listDep = (Integer) queryValue("select pk from resource where name = 'list_department'");
		// Each resource to grant is posted as "us_" plus its key with the value 1. Two such
		// parameters give two operator_resource rows.
		MockHttpServletRequest assign = request("/operator.do", session, "act", "assignAuth", "pk", pk.toString(),
				"us_" + addDep, "1", "us_" + listDep, "1");
		assertEquals("/pages/operator/auth.jsp", perform(assign).getForwardedUrl());
		assertEquals(2L, queryValue("select count(*) from operator_resource where operator = ?", pk));

		MockHttpServletRequest page = request("/operator.do", session, "act", "goAuthPage", "pk", pk.toString());
		perform(page);
		// With pk set, goAuthPage exposes the operator's grants as a CacheResources, which answers
		// by resource name. del_department was not posted, so it is not granted.
		CacheResources granted = (CacheResources) page.getAttribute("cache");
		assertTrue(granted.authorized("add_department"));
		assertTrue(granted.authorized("list_department"));
		assertFalse(granted.authorized("del_department"));
		// RC is a non-empty list on the page.
		assertTrue(((List) page.getAttribute("RC")).size() > 0);
	}

	@Test
	public void changedPasswordLogsTheOperatorIn() throws Exception {
		String name = "op" + System.nanoTime();
		// An admin session creates the operator, giving it mobile 139.
		Integer pk = addOperator(login(), name, 1, "mobile", "139");
		MockHttpServletRequest login = request("/login.do", null, "act", "operatorLogin", "userName", name, "passWord", "pw");
		assertTrue(perform(login).getRedirectedUrl().endsWith("act=workspace"));
		// From here on, the operator's own session is used.
		HttpSession session = login.getSession();

		MockHttpServletRequest page = request("/operator.do", session, "act", "goUpdatePassPage");
		assertEquals("/pages/operator/password.jsp", perform(page).getForwardedUrl());
		// updatePassWord posts all the operator fields along with the new password, and the mobile
		// posted stays as stored.
		perform("/operator.do", session, "act", "updatePassWord", "pk", pk.toString(), "name", name, "realName", "实名" + name,
				"departmentPk", "1", "enabledType", "1", "mobile", "139", "passWord", "new");
		assertEquals("139", queryValue("select mobile from operator where pk = ?", pk));

		// The old password now fails, forwarding to login.jsp with loginError=1, while the new one
		// reaches the workspace.
		assertEquals("/login.jsp?loginError=1", perform("/login.do", null, "act", "operatorLogin", "userName", name, "passWord", "pw").getForwardedUrl());
		assertTrue(perform("/login.do", null, "act", "operatorLogin", "userName", name, "passWord", "new").getRedirectedUrl().endsWith("act=workspace"));
	}
}
