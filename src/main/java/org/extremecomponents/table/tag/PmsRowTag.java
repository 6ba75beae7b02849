/*
 * Carries an element id and a double-click handler from the JSP row tag onto the table Row. Both
 * hooks evaluate the raw strings against the page context and store them under "id" and
 * "onDblClick", where the HTML row builder reads them.
 */
package org.extremecomponents.table.tag;

import org.extremecomponents.table.bean.Row;
import org.extremecomponents.table.core.TableModel;

public class PmsRowTag	extends RowTag
{
	private String id;
	private String onDblClick;
	
	public void addRowAttributes(TableModel model, Row row) 
	{
        // These keys must match exactly the ones PmsRowBuilder looks up, or the values are stored
        // but never rendered.
        row.addAttribute("id", TagUtils.evaluateExpressionAsString("id", id, this, pageContext));
        row.addAttribute("onDblClick", TagUtils.evaluateExpressionAsString("onDblClick", onDblClick, this, pageContext));
	}

	public void modifyRowAttributes(TableModel model, Row row) 
	{
		row.addAttribute("id", TagUtils.evaluateExpressionAsString("id", id, this, pageContext));
		row.addAttribute("onDblClick", TagUtils.evaluateExpressionAsString("onDblClick", onDblClick, this, pageContext));
	}
	
	
	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getOnDblClick()
	{
		return onDblClick;
	}
	
	public void setOnDblClick(String onDblClick)
	{
		this.onDblClick=onDblClick;
	}
}
