/*
 * Boots the web application once per JVM inside mock servlet objects and gives tests helpers to
 * send requests and run SQL. start builds the Spring root context and publishes it in the servlet
 * context, then initializes the Struts ActionServlet and InitServlet against that same context.
 * Every request helper calls start first. perform passes a request through WebContextFilter and
 * then the ActionServlet. queryValue and update take a fresh connection from Db on each call and
 * close it.
 */
package com.valdevel;

import com.valdevel.framework.ValdeVelProduct;
import com.valdevel.framework.jdbc.Db;
import com.valdevel.framework.servlet.InitServlet;
import com.valdevel.framework.servlet.WebContextFilter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionServlet;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.XmlWebApplicationContext;

/**
 * Starts the web application as web.xml joins it (Spring root context, Struts ActionServlet with
 * its Spring plug-in, InitServlet, WebContextFilter) on the exploded web root and the MariaDB
 * database of conf/hibernate.properties, and sends mock requests through it.
 */
public abstract class WebAppSupport {
	/**
	 * Non-null once start has run. It also serves as the started flag, so later start calls return
	 * at once.
	 */
	private static MockServletContext context;
	private static ActionServlet actionServlet;

	protected static synchronized void start() throws Exception {
		if (context != null)
			return;
		// The mock context resolves paths such as /WEB-INF/spring-beans.xml under the web root
		// given by ValdeVelProduct.getRootPath.
		context = new MockServletContext("file:" + ValdeVelProduct.getRootPath());
		XmlWebApplicationContext root = new XmlWebApplicationContext();
		root.setServletContext(context);
		root.setConfigLocation("/WEB-INF/spring-beans.xml");
		root.refresh();
		// The root context is published under this attribute before the ActionServlet starts, so
		// anything in servlet init that looks it up finds it; getRootContext reads it back from
		// here.
		context.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, root);
		MockServletConfig config = new MockServletConfig(context, "action");
		config.addInitParameter("config", "/WEB-INF/struts-config.xml");
		actionServlet = new ActionServlet();
		actionServlet.init(config);
		// InitServlet is not kept; only the side effects of its init matter.
		new InitServlet().init(new MockServletConfig(context, "initServlet"));
	}

	public static WebApplicationContext getRootContext() throws Exception {
		start();
		return (WebApplicationContext) context.getAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE);
	}

	/** A request to path (e.g. "/login.do") with name/value pairs, in the given session (or a new one). */
	public static MockHttpServletRequest request(String path, HttpSession session, String... params) throws Exception {
		start();
		MockHttpServletRequest request = new MockHttpServletRequest(context, "POST", path);
		request.setServletPath(path);
		// params alternate name and value, so "act", "x", "id", "3" adds act=x and id=3. An odd
		// count makes params[i + 1] throw ArrayIndexOutOfBoundsException.
		for (int i = 0; i < params.length; i += 2)
			request.addParameter(params[i], params[i + 1]);
		// With no session given, the request creates a fresh one when getSession is first called,
		// which is what login returns.
		if (session != null)
			request.setSession(session);
		return request;
	}

	public static MockHttpServletResponse perform(MockHttpServletRequest request) throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		// The filter runs first and the ActionServlet last, so each request's WebContext exists
		// before the action runs. start must already have run, as request guarantees, or
		// actionServlet is still null.
		new MockFilterChain(actionServlet, new WebContextFilter()).doFilter(request, response);
		return response;
	}

	public static MockHttpServletResponse perform(String path, HttpSession session, String... params) throws Exception {
		return perform(request(path, session, params));
	}

	/** Logs in as the seeded operator admin/admin and returns the session. */
	public static HttpSession login() throws Exception {
		MockHttpServletRequest request = request("/login.do", null, "act", "operatorLogin", "userName", "admin", "passWord", "admin");
		// The response is ignored; the login takes effect only through what the action stores in
		// the request's session.
		perform(request);
		return request.getSession();
	}

	/** The first column of the first row of a query, or null. */
	public static Object queryValue(String sql, Object... args) throws Exception {
		Connection conn = Db.getConnection();
		try {
			PreparedStatement ps = conn.prepareStatement(sql);
			for (int i = 0; i < args.length; i++)
				ps.setObject(i + 1, args[i]);
			ResultSet rs = ps.executeQuery();
			// Only the first column of the first row is read; an empty result gives null.
			return rs.next() ? rs.getObject(1) : null;
		} finally {
			// Closing the connection in finally releases it even when the statement throws.
			conn.close();
		}
	}

	public static int update(String sql, Object... args) throws Exception {
		Connection conn = Db.getConnection();
		try {
			PreparedStatement ps = conn.prepareStatement(sql);
			for (int i = 0; i < args.length; i++)
				ps.setObject(i + 1, args[i]);
			// Returns the number of rows the statement changed.
			return ps.executeUpdate();
		} finally {
			conn.close();
		}
	}
}
