/*
 * Renders one table cell holding a checkbox whose value is the row's key and whose name is the
 * column alias. A key that is null, empty or "0" gets no checkbox. Inline script keeps the header
 * checkbox, whose id is the alias plus "_selector", in step with the rows. Export output is null.
 */
package com.valdevel.framework.xtable;

import org.extremecomponents.table.bean.Column;
import org.extremecomponents.table.cell.Cell;
import org.extremecomponents.table.core.TableModel;
import org.extremecomponents.table.view.html.ColumnBuilder;

public class SelectedCell implements Cell {

	public String getExportDisplay(TableModel model, Column column) {
		return null;
	}

	public String getHtmlDisplay(TableModel model, Column column) {
		ColumnBuilder columnBuilder = new ColumnBuilder(column);

		columnBuilder.tdStart();
		String pk = column.getValueAsString();
		// A key of "0" is handled like a missing key, so that row gets only the space filler.
		if((pk!= null)&&(!"".equals(pk))&&(!"0".equals(pk)))
		{
			String alias = column.getAlias();
			String headerCheckboxName = alias + "_selector";
			String name = column.getAlias();
			columnBuilder.getHtmlBuilder().input("checkbox").name(name).value(pk);
			// When a box is ticked, the script walks every checkbox with the same name and ticks
			// the header only if all of them are ticked. Unticking any row clears the header.
			columnBuilder.getHtmlBuilder().onclick("if(this.checked){"+
				"var  chkbxNum= document.getElementsByName('"+name+"');"+
				"var chckHeader= true;" +
				"for (var i=0; i< chkbxNum.length; i++){" +
					"chckHeader= chckHeader && chkbxNum[i].checked;" +
				"}" +
				"if(chckHeader)document.getElementById('"+headerCheckboxName+"').checked = true;}"+
					"else{document.getElementById('"+headerCheckboxName+"').checked=false;}");				
			columnBuilder.getHtmlBuilder().xclose();
		}
		// The space is written after the checkbox as well, so the cell is never empty.
		columnBuilder.getHtmlBuilder().nbsp();
		columnBuilder.tdEnd();

		return columnBuilder.toString();
	}
}
