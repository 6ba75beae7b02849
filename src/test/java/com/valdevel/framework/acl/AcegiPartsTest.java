/*
 * Tests the Acegi user lookup, the URL-to-role definition source, the permission publisher and
 * CurrentUser against a scratch database. createDatabase creates a uniquely named database through
 * WebAppSupport.update and points a DriverManagerDataSource at it by renaming the database in the
 * URL from hibernate.properties. It then creates only the tables the queries use and seeds users,
 * roles, authorities and permission rows; dropDatabase removes it. The dao and source helpers set
 * up a fresh component with the ROLE_ prefix and call afterPropertiesSet after the setters. Roles
 * are compared as sets, so row order only matters where a test checks pattern order.
 */
package com.valdevel.framework.acl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.valdevel.WebAppSupport;
import com.valdevel.framework.ValdeVelProduct;

import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.acegisecurity.ConfigAttributeDefinition;
import org.acegisecurity.GrantedAuthority;
import org.acegisecurity.GrantedAuthorityImpl;
import org.acegisecurity.SecurityConfig;
import org.acegisecurity.context.SecurityContextHolder;
import org.acegisecurity.intercept.web.FilterInvocation;
import org.acegisecurity.providers.UsernamePasswordAuthenticationToken;
import org.acegisecurity.userdetails.UsernameNotFoundException;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DelegatingDataSource;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * The Acegi parts of framework.acl against a scratch database, created and dropped here on the
 * MariaDB of conf/hibernate.properties, that holds the tables their queries name.
 */
public class AcegiPartsTest {
	/**
	 * The nanoTime suffix gives every run its own database name.
	 */
	private static final String DB = "pdcajob_acegi_" + System.nanoTime();
	private static DriverManagerDataSource dataSource;
	private static JdbcTemplate jdbc;

	@BeforeClass
	public static void createDatabase() throws Exception {
		// Runs through the application's own connection, so its database account must be allowed
		// to create and drop databases.
		WebAppSupport.update("create database " + DB + " character set utf8mb4");
		Properties p = new Properties();
		FileInputStream in = new FileInputStream(ValdeVelProduct.getConfPath() + "hibernate.properties");
		p.load(in);
		in.close();
		// The name changes only when the URL contains "/pdcajob?"; the scratch name replaces that
		// segment and keeps the parameters after it.
		dataSource = new DriverManagerDataSource(p.getProperty("database.url").replace("/pdcajob?", "/" + DB + "?"),
				p.getProperty("database.login.username"), p.getProperty("database.login.password"));
		jdbc = new JdbcTemplate(dataSource);
		// Each table has only the columns that the default queries and the queries set in these
		// tests read.
		jdbc.execute("create table operator_user (user_pk int, department_pk int, user_name varchar(50), password varchar(50), enabled tinyint, real_name varchar(50))");
		jdbc.execute("create table role (role_pk int)");
		jdbc.execute("create table user_role (user_pk int, role_pk int)");
		jdbc.execute("create table authorities (username varchar(50), authority varchar(50))");
		jdbc.execute("create table role_permission (resource varchar(100), role varchar(50))");
		jdbc.execute("create table url_regex (pattern varchar(100), role varchar(50))");
		// zhang: two roles, two authorities; li: disabled, a role, no authority; wang: no role
		jdbc.execute("insert into operator_user values (7, 3, 'zhang', 'pw', 1, '张三'), (8, 4, 'li', 'pw2', 0, '李四'), (9, 3, 'wang', 'pw', 1, '王五')");
		jdbc.execute("insert into role values (1), (2)");
		jdbc.execute("insert into user_role values (7, 1), (7, 2), (8, 1)");
		jdbc.execute("insert into authorities values ('zhang', 'ADMIN'), ('zhang', 'USER')");
		jdbc.execute("insert into role_permission values ('/plan/**', 'R1'), ('/task/**', 'R2'), ('/plan/**', 'R3')");
		// In Java "\\\\A" is the SQL literal '\\A', which the server stores as \A, so each stored
		// pattern reads \A/plan/.*\Z or \A/.*\Z.
		jdbc.execute("insert into url_regex values ('\\\\A/plan/.*\\\\Z', 'R1'), ('\\\\A/.*\\\\Z', 'R9'), ('\\\\A/plan/.*\\\\Z', 'R3')");
	}

	@AfterClass
	public static void dropDatabase() throws Exception {
		WebAppSupport.update("drop database if exists " + DB);
	}

	private static AcegiJdbcDaoImpl dao(AcegiJdbcDaoImpl dao, String usersQuery, String authoritiesQuery) throws Exception {
		dao.setDataSource(dataSource);
		dao.setRolePrefix("ROLE_");
		if (usersQuery != null)
			dao.setUsersByUsernameQuery(usersQuery);
		if (authoritiesQuery != null)
			dao.setAuthoritiesByUsernameQuery(authoritiesQuery);
		// afterPropertiesSet comes after every setter, and a null query leaves the component's
		// default in place.
		dao.afterPropertiesSet();
		return dao;
	}

	private static AcegiJdbcDefinitionSourceImpl source(String expression, String query) throws Exception {
		AcegiJdbcDefinitionSourceImpl source = new AcegiJdbcDefinitionSourceImpl();
		source.setDataSource(dataSource);
		source.setRolePrefix("ROLE_");
		if (expression != null)
			source.setResourceExpression(expression);
		if (query != null)
			source.setPermissionsQuery(query);
		// A null expression or query keeps the source's default, which the tests below treat as
		// Ant paths over role_permission.
		source.afterPropertiesSet();
		return source;
	}

	private static ConfigAttributeDefinition attributes(AcegiJdbcDefinitionSourceImpl source, String url) {
		MockHttpServletRequest request = new MockHttpServletRequest("GET", url);
		request.setServletPath(url);
		// The URL the source sees is built from the servlet path, so the servlet path is set to
		// the same URL as the request.
		return source.getAttributes(new FilterInvocation(request, new MockHttpServletResponse(), new MockFilterChain()));
	}

	private static Set<String> roles(ConfigAttributeDefinition definition) {
		Set<String> roles = new HashSet<String>();
		// Each attribute is a SecurityConfig, and its attribute string is the role name.
		for (java.util.Iterator it = definition.getConfigAttributes(); it.hasNext();)
			roles.add(((SecurityConfig) it.next()).getAttribute());
		return roles;
	}

	private static Set<String> roles(GrantedAuthority[] authorities) {
		Set<String> roles = new HashSet<String>();
		for (GrantedAuthority authority : authorities)
			roles.add(authority.getAuthority());
		return roles;
	}

	private static void assertRefused(AcegiJdbcDaoImpl dao, String username, String message) {
		try {
			dao.loadUserByUsername(username);
			fail(username + " was accepted");
		} catch (UsernameNotFoundException e) {
			// The exception type and its exact message both tell which of the two refusals
			// happened.
			assertEquals(message, e.getMessage());
		}
	}

	@Test
	public void daoReadsAUserAndItsAuthoritiesWithTheDefaultQueries() throws Exception {
		IUserDetails user = dao(new AcegiJdbcDaoImpl(), null, null).loadUserByUsername("zhang");
		assertTrue(user instanceof UserDetailsImpl);
		assertEquals(7, user.getUserPk());
		assertEquals(3, user.getDepartmentPk());
		assertEquals("zhang", user.getUsername());
		assertEquals("pw", user.getPassword());
		assertEquals("张三", user.getRealName());
		assertTrue(user.isEnabled());
		// Each stored authority gets the ROLE_ prefix: ADMIN becomes ROLE_ADMIN.
		assertEquals(new HashSet<String>(Arrays.asList("ROLE_ADMIN", "ROLE_USER")), roles(user.getAuthorities()));
	}

	@Test
	public void daoUsesSetQueriesAndTheStoredNameUnlessNamesAreNotKeys() throws Exception {
		AcegiJdbcDaoImpl dao = dao(new AcegiJdbcDaoImpl(),
				"SELECT user_pk, department_pk, user_name, password, enabled, real_name FROM operator_user WHERE user_name = ?",
				"SELECT u.user_name, concat('R', r.role_pk) FROM user_role r, operator_user u WHERE r.user_pk = u.user_pk AND u.user_name = ?");
		IUserDetails user = dao.loadUserByUsername("LI");
		// The lookup "LI" still finds the row stored as li, and with the default setting the
		// returned name is the stored one.
		assertEquals("li", user.getUsername());
		assertEquals(4, user.getDepartmentPk());
		assertFalse(user.isEnabled());
		assertEquals(new HashSet<String>(Arrays.asList("ROLE_R1")), roles(user.getAuthorities()));
		dao.setUsernameBasedPrimaryKey(false);
		// With usernameBasedPrimaryKey false, the name is kept as typed.
		assertEquals("LI", dao.loadUserByUsername("LI").getUsername());
	}

	@Test
	public void daoRefusesAnUnknownUserAndAUserWithoutAuthorityUnlessASubclassGrantsOne() throws Exception {
		AcegiJdbcDaoImpl dao = dao(new AcegiJdbcDaoImpl(), null, null);
		assertRefused(dao, "nobody", "User not found");
		// the default user query joins user_role: a user without a role is not found
		assertRefused(dao, "wang", "User not found");
		// This user is found through a role row but has no authority rows, so it is refused with
		// the second message.
		assertRefused(dao, "li", "User has no GrantedAuthority");
		AcegiJdbcDaoImpl granting = dao(new AcegiJdbcDaoImpl() {
			protected void addCustomAuthorities(String username, List authorities) {
				authorities.add(new GrantedAuthorityImpl("GUEST"));
			}
		}, null, null);
		// The authority added by the override comes back as GUEST, without the ROLE_ prefix, and
		// it rescues a user that would otherwise be refused.
		assertEquals("GUEST", granting.loadUserByUsername("li").getAuthorities()[0].getAuthority());
	}

	@Test
	public void definitionSourceMapsAntPathsToTheRolesOfTheirRows() throws Exception {
		AcegiJdbcDefinitionSourceImpl source = source(null, null);
		assertEquals(new HashSet<String>(Arrays.asList("ROLE_R1", "ROLE_R3")), roles(attributes(source, "/plan/list.do")));
		assertEquals(new HashSet<String>(Arrays.asList("ROLE_R2")), roles(attributes(source, "/task/add.do")));
		// Matching is case-sensitive by default, and a URL with no matching row gives null.
		assertNull(attributes(source, "/PLAN/list.do"));
		assertNull(attributes(source, "/other.do"));
		assertTrue(source.supports(FilterInvocation.class));
		source.setConvertUrlToLowercaseBeforeComparison(true);
		PermissionEventPublisher.updatePermission(AcegiPartsTest.class);
		// The publish makes the source reload, and with lowercasing on, /PLAN/list.do now matches
		// the two /plan/ roles.
		assertEquals(2, attributes(source, "/PLAN/list.do").size());
	}

	@Test
	public void definitionSourceMapsPerl5PatternsInQueryOrder() throws Exception {
		AcegiJdbcDefinitionSourceImpl source = source("PATTERN_TYPE_PERL5", "SELECT pattern, role FROM url_regex");
		// /plan/ rows are grouped and matched before the catch-all that comes later in the result
		assertEquals(new HashSet<String>(Arrays.asList("ROLE_R1", "ROLE_R3")), roles(attributes(source, "/plan/list.do")));
		assertEquals(new HashSet<String>(Arrays.asList("ROLE_R9")), roles(attributes(source, "/other.do")));
		int definitions = 0;
		for (java.util.Iterator it = source.getConfigAttributeDefinitions(); it.hasNext(); it.next())
			definitions++;
		// Two definitions remain: the two rows for the /plan/ pattern merge into one, and the
		// catch-all is the other.
		assertEquals(2, definitions);
		try {
			// afterPropertiesSet accepts the unknown expression; the error appears only on the
			// first getAttributes call.
			source(":unknown", null).getAttributes(null);
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("wrong resourceExpression value", e.getMessage());
		}
	}

	@Test
	public void publisherTellsEveryListenerAndTheMapIsReloadedOnTheNextCall() throws Exception {
		AcegiJdbcDefinitionSourceImpl source = source(null, null);
		// The first call loads and caches the map while no /notice/ row exists.
		assertNull(attributes(source, "/notice/list.do"));
		final List<Class> heard = new ArrayList<Class>();
		PermissionEventPublisher.attach(new IPermissionListener() {
			public void updatePermission(Class eventSource) {
				heard.add(eventSource);
			}
		});
		jdbc.update("insert into role_permission values (?, ?)", "/notice/**", "R4");
		// The new row is not seen yet, because the cached map is still in use.
		assertNull(attributes(source, "/notice/list.do"));
		PermissionEventPublisher.updatePermission(AcegiPartsTest.class);
		assertEquals(Arrays.asList(AcegiPartsTest.class), heard);
		// The listener receives the class passed to updatePermission, and the next call reloads
		// the map and finds R4.
		assertEquals(new HashSet<String>(Arrays.asList("ROLE_R4")), roles(attributes(source, "/notice/list.do")));
	}

	@Test
	public void aCallWhileTheMapIsReadGetsTheWholeMap() throws Exception {
		final AcegiJdbcDefinitionSourceImpl source = source(null, null);
		final ConfigAttributeDefinition[] seen = new ConfigAttributeDefinition[1];
		final Thread other = new Thread() {
			public void run() {
				seen[0] = attributes(source, "/task/add.do");
			}
		};
		// while the first call reads the rows, another request asks and is given time to finish
		source.setDataSource(new DelegatingDataSource(dataSource) {
			public Connection getConnection() throws SQLException {
				// Only the first connection request starts the other thread; the state check keeps
				// later requests from starting it again.
				if (other.getState() == Thread.State.NEW) {
					other.start();
					try {
						// The other thread gets up to 500 ms before the load goes on. Its answer
						// is checked only after join, so it must come from the full map and not a
						// part of it.
						other.join(500);
					} catch (InterruptedException e) {
						throw new SQLException(e);
					}
				}
				return super.getConnection();
			}
		});
		// Only the first connection request, during this call's load, starts the other thread.
		assertEquals(2, attributes(source, "/plan/list.do").size());
		other.join();
		// The other thread's call must see R2 from the full map, not null or a partly read map.
		assertEquals(new HashSet<String>(Arrays.asList("ROLE_R2")), roles(seen[0]));
	}

	@Test
	public void currentUserIsTheUserInTheSecurityContextUnlessOneIsSetByHand() throws Exception {
		IUserDetails zhang = dao(new AcegiJdbcDaoImpl(), null, null).loadUserByUsername("zhang");
		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken(zhang, "pw", zhang.getAuthorities()));
		try {
			// The principal of the Authentication in the security context is returned, and the
			// same object, not a copy.
			assertSame(zhang, CurrentUser.getUser());
			assertEquals(7, CurrentUser.getUserPk());
			assertEquals(3, CurrentUser.getDepartmentPk());
			assertEquals("张三", CurrentUser.getRealName());
			UserDetailsImpl byHand = new UserDetailsImpl("li", "pw2", true, true, true, true, new GrantedAuthority[0]);
			CurrentUser.setUser(byHand);
			try {
				assertSame(byHand, CurrentUser.getUser());
			} finally {
				// setUser(null) drops the hand-set user, so CurrentUser falls back to the security
				// context.
				CurrentUser.setUser(null);
			}
			assertSame(zhang, CurrentUser.getUser());
		} finally {
			// Clearing the context keeps this user from leaking into later tests on the same
			// thread.
			SecurityContextHolder.clearContext();
		}
	}

	@Test
	public void withoutAUserDetailsPrincipalThereIsNoCurrentUser() {
		SecurityContextHolder.clearContext();
		assertNull(CurrentUser.getUser());
		// Without a user, the pk getters return 0 and the name getter returns null; none of them
		// throws.
		assertEquals(0, CurrentUser.getUserPk());
		assertEquals(0, CurrentUser.getDepartmentPk());
		assertNull(CurrentUser.getRealName());
		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("zhang", "pw"));
		try {
			// A plain String principal is not a user-details object, so there is still no current
			// user.
			assertNull(CurrentUser.getUser());
		} finally {
			SecurityContextHolder.clearContext();
		}
	}
}
