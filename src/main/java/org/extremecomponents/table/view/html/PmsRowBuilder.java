/*
 * Writes a row's opening tr, adding id and onDblClick from attributes stored on the Row. rowStart
 * runs every attribute writer between opening and closing the start tag.
 */
package org.extremecomponents.table.view.html;

import org.extremecomponents.table.bean.Row;
import org.extremecomponents.table.core.TableModel;
import org.extremecomponents.util.HtmlBuilder;

public class PmsRowBuilder extends RowBuilder
{
	private HtmlBuilder pmshtml;
	private Row pmsrow;
	
	public PmsRowBuilder(HtmlBuilder html, TableModel model) 
	{
		super(html, model);
		
		this.pmshtml = html;
		// The row is fetched once here, and id() and ondblclick() read this same object.
		this.pmsrow = model.getRowHandler().getRow();
		 
	}
	
	public PmsRowBuilder(TableModel model) 
	{
		super(model);
		
		this.pmshtml = getHtmlBuilder();
		this.pmsrow = model.getRowHandler().getRow();
	}
	
	public void id()
	{
		String value = (String)this.pmsrow.getAttribute("id");
		 
		// A null or empty value leaves the attribute out, so an unset tag attribute writes
		// nothing.
		if (value != null && !"".equals(value))
		{	
			this.pmshtml.append(" id=\"" + value + "\" ");	
		}
	}

	public void ondblclick()
	{
		String value = (String)this.pmsrow.getAttribute("onDblClick");
		 
		if (value != null && !"".equals(value))
		{	
			this.pmshtml.append(" onDblClick=\"" + value + "\" ");	
		}
	}
	
	public void rowStart()
	{
		this.pmshtml.tr(1);		
		styleClass();		
		style();		
		onclick();
		onmouseover();
		onmouseout();
		id();
		ondblclick();
		pmshtml.close();
	}
}
