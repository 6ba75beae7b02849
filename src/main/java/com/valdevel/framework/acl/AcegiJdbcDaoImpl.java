/*
 * Loads a login user and its granted authorities from the database for Acegi, using two compiled
 * queries built from configurable SQL. loadUserByUsername runs the user query, takes the first row
 * as an IUserDetails, then runs the authority query with the stored user name and replaces the
 * user's placeholder authority with the result. The query strings are read when
 * initMappingSqlQueries builds the query objects, so their setters only take effect if called
 * before it.
 */
package com.valdevel.framework.acl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.acegisecurity.GrantedAuthority;
import org.acegisecurity.GrantedAuthorityImpl;
import org.acegisecurity.userdetails.UsernameNotFoundException;
import org.acegisecurity.userdetails.jdbc.JdbcDaoImpl;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.MappingSqlQuery;

public class AcegiJdbcDaoImpl extends JdbcDaoImpl
{
	/**
	 * Joining role and user_role means a user with no user_role row is not found;
	 * UsersByUsernameMapping reads the six selected columns by position in this order.
	 */
	public static final String DEF_USERS_BY_USERNAME_QUERY = "SELECT u.user_pk, u.department_pk, user_name, password, enabled,real_name from role r, user_role ur, operator_user u where r.role_pk = ur.role_pk and ur.user_pk = u.user_pk and user_name = ? limit 1";

	public static final String DEF_AUTHORITIES_BY_USERNAME_QUERY = "SELECT username,authority FROM authorities WHERE username = ?";

	protected MappingSqlQuery rolesByUsernameMapping;

	protected MappingSqlQuery usersByNameMapping;

	private String authoritiesByUsernameQuery;

	private String rolePrefix = "";

	private String usersByUsernameQuery;

	/**
	 * When false, the returned user carries the name the caller passed in instead of the name
	 * stored in the row.
	 */
	private boolean usernameBasedPrimaryKey = true;

	// Constructor

	public AcegiJdbcDaoImpl()
	{
		usersByUsernameQuery = DEF_USERS_BY_USERNAME_QUERY;
		authoritiesByUsernameQuery = DEF_AUTHORITIES_BY_USERNAME_QUERY;

	}

	// Methods

	public String getAuthoritiesByUsernameQuery()
	{
		return authoritiesByUsernameQuery;
	}

	public String getRolePrefix()
	{
		return rolePrefix;
	}

	public String getUsersByUsernameQuery()
	{
		return usersByUsernameQuery;
	}

	/**
	 * Builds both queries from the current data source and query strings, replacing the parent's
	 * query objects.
	 */
	protected void initMappingSqlQueries()
	{
		this.usersByNameMapping = new UsersByUsernameMapping(
				getDataSource());
		this.rolesByUsernameMapping = new AuthoritiesByUsernameMapping(
				getDataSource());
	}

	public void setAuthoritiesByUsernameQuery(String queryString)
	{
		authoritiesByUsernameQuery = queryString;
	}

	public void setRolePrefix(String rolePrefix)
	{
		this.rolePrefix = rolePrefix;
	}

	public void setUsernameBasedPrimaryKey(boolean usernameBasedPrimaryKey)
	{
		this.usernameBasedPrimaryKey = usernameBasedPrimaryKey;
	}

	public void setUsersByUsernameQuery(String usersByUsernameQueryString)
	{
		usersByUsernameQuery = usersByUsernameQueryString;
	}

	@Override
	public IUserDetails loadUserByUsername(String username)
			throws UsernameNotFoundException, DataAccessException
	{
		List users = usersByNameMapping.execute(username);

		// An unknown name fails here, before any authority lookup.
		if (users.size() == 0)
		{
			throw new UsernameNotFoundException("User not found");
		}

		IUserDetails user = (IUserDetails) users.get(0);

		// Looks up authorities with the name read from the row, not with the argument.
		List dbAuths = rolesByUsernameMapping.execute(user.getUsername());

		// Lets subclasses add authorities before the emptiness check, so a user with no database
		// authority can still pass if one is added here.
		addCustomAuthorities(user.getUsername(), dbAuths);

		if (dbAuths.size() == 0)
		{
			throw new UsernameNotFoundException("User has no GrantedAuthority");
		}

		// A sized typed array gives a GrantedAuthority[] in query order.
		GrantedAuthority[] arrayAuths = (GrantedAuthority[]) dbAuths
				.toArray(new GrantedAuthority[dbAuths.size()]);

		user.setAuthorities(arrayAuths);

		if (!usernameBasedPrimaryKey)
		{
			user.setUserName(username);
		}

		return user;
	}

	protected class AuthoritiesByUsernameMapping extends MappingSqlQuery
	{
		protected AuthoritiesByUsernameMapping(DataSource ds)
		{
			super(ds, authoritiesByUsernameQuery);

			declareParameter(new SqlParameter(Types.VARCHAR));

			compile();
		}

		protected Object mapRow(ResultSet rs, int rownum) throws SQLException
		{
			// Column 2 holds the role; with rolePrefix "ROLE_" and value "ADMIN" the authority
			// becomes "ROLE_ADMIN".
			String roleName = rolePrefix + rs.getString(2);
			GrantedAuthorityImpl authority = new GrantedAuthorityImpl(roleName);

			return authority;
		}
	}

	protected class UsersByUsernameMapping extends MappingSqlQuery
	{
		protected UsersByUsernameMapping(DataSource ds)
		{
			super(ds, usersByUsernameQuery);
			declareParameter(new SqlParameter(Types.VARCHAR));
			compile();
		}

		protected Object mapRow(ResultSet rs, int rownum) throws SQLException
		{
			int user_pk = rs.getInt(1);
			int department_pk = rs.getInt(2);
			String user_name = rs.getString(3);
			String password = rs.getString(4);
			boolean enabled = rs.getBoolean(5);

			String name = rs.getString(6);

			// The one-element "HOLDER" authority is only a placeholder; loadUserByUsername
			// replaces it with the rows of the authority query.
			IUserDetails user = new UserDetailsImpl(user_name, password,
					enabled, true, true, true, new GrantedAuthority[] { new GrantedAuthorityImpl(
							"HOLDER") });
			user.setUserPk(user_pk);
			user.setDepartmentPk(department_pk);
			user.setRealName(name);
			return user;
		}
	}
}
