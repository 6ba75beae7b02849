/*
 * Evaluates three extra row attributes for eXtremeComponents tables, namely id, ondblclick and
 * oncontextmenu, and attaches the results to the Row bean. The JSP container fills the fields
 * through the setters with the raw attribute text. Both row hooks then resolve that text against
 * the page context, so a row carries the same three attributes whether it is being added or
 * modified.
 */
package com.valdevel.framework.xtable;

import org.extremecomponents.table.bean.Row;
import org.extremecomponents.table.core.TableModel;
import org.extremecomponents.table.tag.RowTag;
import org.extremecomponents.table.tag.TagUtils;

public class HHRowTag extends RowTag {

	private static final long serialVersionUID = 2726312870369784485L;
	
	/* 
	 * @see org.extremecomponents.table.tag.RowTag#addRowAttributes(org.extremecomponents.table.core.TableModel, org.extremecomponents.table.bean.Row)
	 */
	@Override
	public void addRowAttributes(TableModel model, Row row)
	{
		// Each value is resolved by TagUtils.evaluateExpressionAsString, so an expression in the
		// tag attribute is evaluated against pageContext before it is stored on the row under the
		// same name.
		row.addAttribute("id", TagUtils.evaluateExpressionAsString(
				"id", id, this, pageContext));
		row.addAttribute("ondblclick", TagUtils.evaluateExpressionAsString(
				"ondblclick", ondblclick, this, pageContext));
		row.addAttribute("oncontextmenu", TagUtils.evaluateExpressionAsString(
				"oncontextmenu", oncontextmenu, this, pageContext));
	}
	
	/**
	 * Repeats the three evaluations for the modify hook, so the attributes are written again with
	 * values evaluated at that point.
	 */
	@Override
	public void modifyRowAttributes(TableModel model, Row row)
	{
		row.addAttribute("id", TagUtils.evaluateExpressionAsString(
				"id", id, this, pageContext));
		row.addAttribute("ondblclick", TagUtils.evaluateExpressionAsString(
				"ondblclick", ondblclick, this, pageContext));
		row.addAttribute("oncontextmenu", TagUtils.evaluateExpressionAsString(
				"oncontextmenu", oncontextmenu, this, pageContext));
	}
	
	/**
	 * Raw attribute text as passed to the setters; it may hold expressions and is resolved only in
	 * the two hooks above.
	 */
	private String id;
	private String ondblclick;
	private String oncontextmenu;

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getOndblclick()
	{
		return ondblclick;
	}

	public void setOndblclick(String ondblclick)
	{
		this.ondblclick = ondblclick;
	}

	public String getOncontextmenu()
	{
		return oncontextmenu;
	}

	public void setOncontextmenu(String oncontextmenu)
	{
		this.oncontextmenu = oncontextmenu;
	}

}
