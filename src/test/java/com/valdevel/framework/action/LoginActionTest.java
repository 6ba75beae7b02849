/*
 * Drives LoginAction through WebAppSupport's perform, where the act parameter picks the job:
 * login, workspace, logout, two pages and the statistics menu. The session that login() returns is
 * reused by later requests, so they run as the logged-in admin. A refused login always forwards to
 * login.jsp, and the query flag on that forward tells the refusal cases apart.
 */
package com.valdevel.framework.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valdevel.WebAppSupport;
import com.valdevel.framework.acl.CacheResources;
import com.valdevel.pdcajob.pojo.Operator;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;

/** The jobs of LoginAction through the Struts mappings, the Spring context and MariaDB. */
public class LoginActionTest extends WebAppSupport {

	@Test
	public void rightPasswordKeepsTheOperatorAndItsResourcesInTheSession() throws Exception {
		HttpSession session = login();
		Operator user = (Operator) session.getAttribute("login_user_key");
		assertEquals("admin", user.getName());
		// depName must match the name of the loaded department, so the operator arrives with its
		// department filled in.
		assertEquals(user.getDepartment().getName(), user.getDepName());
		CacheResources cache = (CacheResources) session.getAttribute("user_resource_key");
		// The cache kept under user_resource_key must grant list_department to the admin.
		assertTrue(cache.authorized("list_department"));
		// Passing the same session makes the workspace request count as logged in.
		MockHttpServletResponse response = perform("/login.do", session, "act", "workspace");
		assertEquals("/pages/workspace.jsp", response.getForwardedUrl());
	}

	@Test
	public void wrongPasswordDisabledAndDeletedAccountsAreRefused() throws Exception {
		// A null session gives a fresh request that has never logged in.
		MockHttpServletResponse response = perform("/login.do", null, "act", "operatorLogin", "userName", "admin", "passWord", "wrong");
		assertEquals("/login.jsp?loginError=1", response.getForwardedUrl());

		// The nanoTime suffix gives each run a new account name, so the insert does not meet rows
		// left by earlier runs.
		String name = "locked" + System.nanoTime();
		// The password is stored as md5('x') and sent as x, so only enabled_type 2 can cause the
		// refusal, and it is expected to give accountLock.
		update("insert into operator(department,name,pass_word,real_name,enabled_type,del_it,lever_flag) values(1,?,md5('x'),'x',2,0,0)", name);
		response = perform("/login.do", null, "act", "operatorLogin", "userName", name, "passWord", "x");
		assertEquals("/login.jsp?accountLock=1", response.getForwardedUrl());

		// Once enabled again but marked deleted, the account gets the same loginError as a wrong
		// password, not accountLock.
		update("update operator set enabled_type = 1, del_it = 1 where name = ?", name);
		response = perform("/login.do", null, "act", "operatorLogin", "userName", name, "passWord", "x");
		assertEquals("/login.jsp?loginError=1", response.getForwardedUrl());
	}

	@Test
	public void logoutEmptiesTheSession() throws Exception {
		HttpSession session = login();
		MockHttpServletResponse response = perform("/login.do", session, "act", "operatorLogout");
		// A logout redirects instead of forwarding, and endsWith allows any context prefix before
		// login.jsp.
		assertTrue(response.getRedirectedUrl().endsWith("/login.jsp"));
		// The test holds the same session object, so it can see that both attributes were removed.
		assertNull(session.getAttribute("login_user_key"));
		assertNull(session.getAttribute("user_resource_key"));
	}

	@Test
	public void pagesAndTheStatisticsMenu() throws Exception {
		HttpSession session = login();
		assertEquals("/pages/breviary.jsp", perform("/login.do", session, "act", "breviary").getForwardedUrl());
		assertEquals("/pages/statisticalAnalysis.jsp", perform("/login.do", session, "act", "statisticalAnalysis").getForwardedUrl());
		MockHttpServletResponse menu = perform("/login.do", session, "act", "statisticalAnalysisMenu");
		// The menu is written straight into the response as UTF-8 XML, with no forward to a page.
		assertEquals("text/xml;charset=utf-8", menu.getContentType());
		assertTrue(menu.getContentAsString().contains("reportName=planReport"));
	}
}
