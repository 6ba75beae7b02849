/*
 * Implements the condition hook of JSTL's ConditionalTagSupport, which shows the body when
 * condition returns true; NotAuthorizedTag reuses this check by negating it.
 */
package com.valdevel.framework.tag;

import com.valdevel.framework.acl.CacheResources;
import com.valdevel.framework.common.Config;
import com.valdevel.framework.util.ResourcesTools;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.jstl.core.ConditionalTagSupport;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Displays its body content if the resources cached in the user's session
 * authorize the comma-separated keys given in the "key" attribute, or if the
 * ACL check is disabled.
 */
public class AuthorizedTag extends ConditionalTagSupport {
	private static final long serialVersionUID = -1264961628582791806L;
	protected Log logger = LogFactory.getLog(this.getClass());

	private String key;

	@Override
	protected boolean condition() throws JspTagException {
		boolean result = false;
		HttpServletRequest request = (HttpServletRequest) pageContext
				.getRequest();
		CacheResources cache = (CacheResources) request
				.getSession().getAttribute(Config.USER_RESOURCE_KEY);
		// A key of "a,b" becomes {"a","b"}, and all keys go to a single authorized call, so
		// CacheResources decides how several keys combine.
		String[] keys = key.split(",");
		String mes = ResourcesTools
				.getOptionsMessage("option.system.acl.enable");
		// Only the exact text "true" enables the check, so "TRUE" or "yes" shows the body to
		// everyone. AuthorizedButton instead parses the option through
		// ResourcesTools.convertToBoolean.
		if (mes.equals("true")) {
			if (cache != null && cache.authorized(keys))
				result = true;
		} else
			result = true;
		return result;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
