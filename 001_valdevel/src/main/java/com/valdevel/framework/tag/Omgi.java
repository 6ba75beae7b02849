package com.valdevel.framework.tag;

import com.valdevel.framework.util.StringTools;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class Omgi extends TagSupport {
	private String value;
	
	private Integer length;
	
	public int doEndTag() throws JspException {
		
		JspWriter out = pageContext.getOut();
		int stringLenght = 30;
		if (length != null && length != 0)
			stringLenght = ((Integer)length).intValue();
		if (value != null && value.length() > stringLenght)
			value = value.substring(0, stringLenght) + ". . .";
		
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
