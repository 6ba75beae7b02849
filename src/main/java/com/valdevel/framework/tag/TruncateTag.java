/*
 * JSP tag that prints its value cut to a maximum length with a trailing ". . .", or a non-breaking
 * space when the value is empty, so a table cell never collapses.
 */
package com.valdevel.framework.tag;

import com.valdevel.framework.util.StringTools;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class TruncateTag extends TagSupport {
	private String value;
	
	private Integer length;
	
	public int doEndTag() throws JspException {
		
		JspWriter out = pageContext.getOut();
		// The default limit of 30 applies when length is null or 0. For example, length 5 turns
		// "abcdefg" into "abcde. . .".
		int maxLength = 30;
		if (length != null && length != 0)
			maxLength = length;
		if (value != null && value.length() > maxLength)
			value = value.substring(0, maxLength) + ". . .";
		
		try {
			if (!StringTools.isEmpty(value)) {
				out.println(value);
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

		// 0 is SKIP_BODY, so any body content between the tags is ignored and only the value
		// attribute is printed.
		return 0;
	}
	
	public String getValue() {
		return value;
	}
	
	public void setValue(String value) {
		this.value = value;
	}

	public Integer getLength() {
		return length;
	}

	public void setLength(Integer length) {
		this.length = length;
	}
}
