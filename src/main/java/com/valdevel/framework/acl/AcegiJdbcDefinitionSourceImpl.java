/*
 * Supplies Acegi's web security interceptor with the roles each URL needs, read from resource and
 * role rows in the database. The first call to getAttributes, getConfigAttributeDefinitions or
 * supports builds a path-based or regular-expression map, chosen by resourceExpression, and later
 * calls delegate to it. The constructor passes the instance to PermissionEventPublisher.attach so
 * that updatePermission can flag the cache, and the next delegating call then rebuilds it.
 * permissionsQuery and rolePrefix are read during each rebuild, so changes to them take effect at
 * the next one.
 */
package com.valdevel.framework.acl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.acegisecurity.ConfigAttributeDefinition;
import org.acegisecurity.SecurityConfig;
import org.acegisecurity.intercept.web.FilterInvocationDefinitionMap;
import org.acegisecurity.intercept.web.FilterInvocationDefinitionSource;
import org.acegisecurity.intercept.web.PathBasedFilterInvocationDefinitionMap;
import org.acegisecurity.intercept.web.RegExpBasedFilterInvocationDefinitionMap;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.jdbc.core.support.JdbcDaoSupport;
import org.springframework.jdbc.object.MappingSqlQuery;

/**
 * 重新实现FilterInvocationDefinitionSource接口。
 */
/**
 * 控制层过滤初始类
 */
public class AcegiJdbcDefinitionSourceImpl extends JdbcDaoSupport implements
		InitializingBean, FilterInvocationDefinitionSource, IPermissionListener
{
	/**日志对象*/
	private Log logger = LogFactory.getLog(getClass());
	/** 获取权限点的sql 字符串*/
	public static final String DEF_PERMISSIONS_QUERY = "SELECT resource, role FROM role_permission";
	/**
	 * Both keys are plain instance fields; resourceExpression must equal one of them or initMap
	 * throws IllegalArgumentException.
	 */
	String PERL5_KEY = "PATTERN_TYPE_PERL5";
	String ANT_PATH_KEY = "PATTERN_TYPE_APACHE_ANT";
	/**
	 * Field initializers run top to bottom, so ANT_PATH_KEY is already set here and the path-based
	 * map is the default.
	 */
	private String resourceExpression = ANT_PATH_KEY;
	private boolean convertUrlToLowercaseBeforeComparison = false;

	/**
	 * The delegating methods read this outside the lock after initMap returns, so the volatile
	 * write at the end of initMap is what hands them the finished map.
	 */
	private volatile FilterInvocationDefinitionMap definitionSource = null;
	/** set by updatePermission: the next call builds a new map and then puts it in place of the old one */
	private volatile boolean permissionChanged = false;

	private String permissionsQuery;

	private String rolePrefix = "";

	public AcegiJdbcDefinitionSourceImpl()
	{
		super();
		permissionsQuery = DEF_PERMISSIONS_QUERY;
		// updatePermission only sets a flag, so registering before the data source is set runs no
		// query; loading waits for the first delegating call.
		PermissionEventPublisher.attach(this);
	}
	public String getPermissionsQuery()
	{
		return permissionsQuery;
	}
	public String getRolePrefix()
	{
		return rolePrefix;
	}
	public void setPermissionsQuery(String queryString)
	{
		permissionsQuery = queryString;
	}
	public void setRolePrefix(String rolePrefix)
	{
		this.rolePrefix = rolePrefix;
	}
	/**
	 * Builds the URL map once and keeps it until updatePermission marks it changed. The next call
	 * then reloads it from the database. The map is built aside and put in place only when full, so
	 * concurrent callers see either the old map or the new one, never a partly filled one.
	 */
	protected synchronized void initMap()
	{
		if (definitionSource != null && !permissionChanged)
		{
			// already inited.
			return;
		}
		// Clearing the flag before the query means a change reported while this rebuild runs sets
		// it again, and the next call rebuilds once more.
		permissionChanged = false;
		logger.debug("getting permissions from db");
		// This local map shadows the field, which is assigned only after every URL has been added.
		FilterInvocationDefinitionMap definitionSource;
		if (PERL5_KEY.equals(getResourceExpression()))
		{
			definitionSource = new RegExpBasedFilterInvocationDefinitionMap();
		} else if (ANT_PATH_KEY.equals(getResourceExpression()))
		{
			definitionSource = new PathBasedFilterInvocationDefinitionMap();
		} else
		{
			throw new IllegalArgumentException("wrong resourceExpression value");
		}
		// The lowercase option is copied into each new map, so a change to it applies at the next
		// rebuild.
		definitionSource.setConvertUrlToLowercaseBeforeComparison(isConvertUrlToLowercaseBeforeComparison());
		MappingSqlQuery permissionsMapping = new PermissionsMapping(getDataSource());
		List<IResourceRole> resources = permissionsMapping.execute();
		// Records resources already handled; only the keys are used.
		Map<String, String> map = new HashMap();
		for (int i = 0; i < resources.size(); i++)
		{
			ConfigAttributeDefinition defn = new ConfigAttributeDefinition();
			String resource = resources.get(i).getResource();
			// Rows with the same resource are grouped into one definition. With rows (/a, R1),
			// (/b, R2), (/a, R3), i=0 collects R1 and R3 for /a, i=1 collects R2 for /b, and i=2
			// is skipped because /a is already recorded. Scanning from i is enough, since an
			// earlier row for this resource would already have recorded it.
			if (!map.containsKey(resource))
			{
				map.put(resource, resource);
				for (int j = i; j < resources.size(); j++)
				{
					IResourceRole resourceRole = resources.get(j);
					if (resource.equals(resourceRole.getResource()))
					{
						defn.addConfigAttribute(new SecurityConfig(resourceRole
								.getRole()));
					}
				}
				// URLs are added in the order their first row appears in the query result.
				definitionSource.addSecureUrl(resources.get(i).getResource(),
						defn);
			}
		}
		this.definitionSource = definitionSource;
	}
	public ConfigAttributeDefinition getAttributes(Object object)
			throws IllegalArgumentException
	{
		initMap();
		// Dispatches on the concrete map type; initMap only ever stores one of these two types.
		if (definitionSource instanceof RegExpBasedFilterInvocationDefinitionMap)
		{
			return ((RegExpBasedFilterInvocationDefinitionMap) definitionSource)
					.getAttributes(object);
		} else if (definitionSource instanceof PathBasedFilterInvocationDefinitionMap)
		{
			return ((PathBasedFilterInvocationDefinitionMap) definitionSource)
					.getAttributes(object);
		}
		throw new IllegalStateException("wrong type of " + definitionSource
				+ ", it should be "
				+ RegExpBasedFilterInvocationDefinitionMap.class + " or "
				+ PathBasedFilterInvocationDefinitionMap.class);
	}
	public Iterator getConfigAttributeDefinitions()
	{
		initMap();
		if (definitionSource instanceof RegExpBasedFilterInvocationDefinitionMap)
		{
			return ((RegExpBasedFilterInvocationDefinitionMap) definitionSource)
					.getConfigAttributeDefinitions();
		} else if (definitionSource instanceof PathBasedFilterInvocationDefinitionMap)
		{
			return ((PathBasedFilterInvocationDefinitionMap) definitionSource)
					.getConfigAttributeDefinitions();
		}
		throw new IllegalStateException("wrong type of " + definitionSource
				+ ", it should be "
				+ RegExpBasedFilterInvocationDefinitionMap.class + " or "
				+ PathBasedFilterInvocationDefinitionMap.class);
	}
	public boolean supports(Class clazz)
	{
		// Like the other delegating methods, supports triggers the database load when it is the
		// first one called.
		initMap();
		if (definitionSource instanceof RegExpBasedFilterInvocationDefinitionMap)
		{
			return ((RegExpBasedFilterInvocationDefinitionMap) definitionSource)
					.supports(clazz);
		} else if (definitionSource instanceof PathBasedFilterInvocationDefinitionMap)
		{
			return ((PathBasedFilterInvocationDefinitionMap) definitionSource)
					.supports(clazz);
		}
		throw new IllegalStateException("wrong type of " + definitionSource
				+ ", it should be "
				+ RegExpBasedFilterInvocationDefinitionMap.class + " or "
				+ PathBasedFilterInvocationDefinitionMap.class);
	}
	/**
	 * The event source is ignored. Any change makes the next call rebuild the whole cached map.
	 */
	public void updatePermission(Class eventSource)
	{
		permissionChanged = true;
	}
	public String getResourceExpression()
	{
		return resourceExpression;
	}
	/**
	 * defaults to PathBasedFilterInvocationDefinitionMap
	 */
	public void setResourceExpression(String resourceExpression)
	{
		this.resourceExpression = resourceExpression;
	}
	public boolean isConvertUrlToLowercaseBeforeComparison()
	{
		return convertUrlToLowercaseBeforeComparison;
	}
	public void setConvertUrlToLowercaseBeforeComparison(
			boolean convertUrlToLowercaseBeforeComparison)
	{
		this.convertUrlToLowercaseBeforeComparison = convertUrlToLowercaseBeforeComparison;
	}
	protected class PermissionsMapping extends MappingSqlQuery
	{
		protected PermissionsMapping(DataSource ds)
		{
			// No parameter is declared, so permissionsQuery must contain no placeholders; this
			// query is built and compiled anew on every rebuild.
			super(ds, permissionsQuery);
			compile();
		}
		protected IResourceRole mapRow(ResultSet rs, int rownum)
				throws SQLException
		{
			String resource = rs.getString(1);
			// The prefix is applied to the role column, and this prefixed value becomes the
			// SecurityConfig attribute in initMap.
			String role = rolePrefix + rs.getString(2);
			IResourceRole resourceRole = new ResourceRoleImpl(resource, role);
			return resourceRole;
		}
	}
}
