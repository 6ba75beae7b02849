/*
 * Renders an HTML input element when a body-less JSP tag ends, built from the text, type,
 * styleClass and onClick attributes. The button is printed when the ACL option is off, or when the
 * ACL option is on and the session has resources and either no key is given or the cache
 * authorizes the key. All the work happens in doEndTag.
 */
package com.valdevel.framework.tag;

import com.valdevel.framework.acl.CacheResources;
import com.valdevel.framework.common.Config;
import com.valdevel.framework.util.ResourcesTools;
import com.valdevel.framework.util.StringTools;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AuthorizedButton extends TagSupport {
	protected Log logger = LogFactory.getLog(this.getClass());
	
	private String text;
	private String key;
	private String onClick;
	private String type;
	private String styleClass;
	
	public int doEndTag() throws JspException {
		
		JspWriter out = pageContext.getOut();
		HttpServletRequest request = (HttpServletRequest) pageContext
				.getRequest();
		// The user's resources are read from the session under Config.USER_RESOURCE_KEY; null
		// means none were stored for this session.
		CacheResources cache = (CacheResources) request
				.getSession().getAttribute(Config.USER_RESOURCE_KEY);
		
		try {
			String oc = "";
			if (StringTools.isNotEmpty(onClick))
				oc = "onClick=\"" +onClick+ "\"";
			String bType = "";
			// An empty or null type yields type="button".
			if (StringTools.isEmpty(type))
				bType = "button";
			else
				bType = type;
			String css = "";
			if (StringTools.isNotEmpty(styleClass))
				css = "class=\"" + styleClass + "\"";
			// With text "Save", styleClass "btn" and no onClick this gives <input type="button"
			// value="Save" class="btn" >; empty attributes leave their separating spaces behind.
			String button = "<input type=\"" + bType + "\" value=\""
					+ this.text + "\" " + css + " " + oc + ">";
			String mes = ResourcesTools
					.getOptionsMessage("option.system.acl.enable");
			if (ResourcesTools.convertToBoolean(mes)) {
				if (cache != null) {
					if (StringTools.isEmpty(key))
						out.println(button);
					else {
						if (cache.authorized(key))
							out.println(button);
					}
				}
				else{
					logger.error("user acl no load !!!!");
				}
			} else {
				out.println(button);
			}

		} catch (Exception e) {
			logger.error("AuthoriedButtonTag Error " + e.getMessage());
		}

		
		return super.doEndTag();
	}
	
	/**
	 * Returning 0, the value of SKIP_BODY, means any body content is ignored.
	 */
	public int doStartTag() throws JspException {
		
		return 0;
	}
	
	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getOnClick() {
		return onClick;
	}

	public void setOnClick(String onClick) {
		this.onClick = onClick;
	}

	public String getStyleClass() {
		return styleClass;
	}

	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
