/*
 * Prints a display value when a body-less JSP tag ends. The value comes from SelectorCache, looked
 * up by the showPk attribute, or is the defaultValue when showPk is 0. A non-breaking space is
 * written when the result is empty.
 */
package com.valdevel.framework.tag;

import com.valdevel.framework.cache.SelectorCache;
import com.valdevel.framework.exception.DataAccessException;
import com.valdevel.framework.util.StringTools;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class DropSelector extends TagSupport {

	private static final long serialVersionUID = -6352344715790376837L;
	
	private Integer showPk;
	
	private String defaultValue;
	
	public int doEndTag() throws JspException {
		
		String lv = "";
		
		JspWriter out = pageContext.getOut();
		
		// Comparing the string form means only the value 0 selects defaultValue; every other key
		// goes to the cache.
		if (showPk.toString().equals("0"))
			lv = defaultValue;
		else {
			try {
				lv = SelectorCache.getValue(showPk);
			} catch (DataAccessException e) {
				// A cache lookup failure is rethrown as a JspException, so the page fails rather
				// than printing a blank.
				throw new JspException(e);
			}
		}
		try {
			if (!StringTools.isEmpty(lv)) {
				out.println(lv);
			}
			else{
				out.println("&nbsp;");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return super.doEndTag();
	}
	
	public int doStartTag() throws JspException {

		return 0;
	}

	public Integer getShowPk() {
		return showPk;
	}

	public void setShowPk(Integer showPk) {
		this.showPk = showPk;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}
}
