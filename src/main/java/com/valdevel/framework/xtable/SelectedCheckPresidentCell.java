/*
 * Renders a cell with a checkbox named and identified "selectPks" whose value is the row's key, or
 * only a space when StringTools.isNotEmpty rejects the key. Export output is null.
 */
package com.valdevel.framework.xtable;

import com.valdevel.framework.util.StringTools;

import org.extremecomponents.table.bean.Column;
import org.extremecomponents.table.cell.Cell;
import org.extremecomponents.table.core.TableModel;
import org.extremecomponents.table.view.html.ColumnBuilder;

public class SelectedCheckPresidentCell implements Cell {

	public String getExportDisplay(TableModel model, Column column) {
		return null;
	}

	public String getHtmlDisplay(TableModel model, Column column) {
		ColumnBuilder columnBuilder = new ColumnBuilder(column);

		columnBuilder.tdStart();
		String pk = column.getValueAsString();
		if(StringTools.isNotEmpty(pk))
		{
			// All rows share this name, so a form submit sends the ticked keys as one multi-valued
			// selectPks parameter.
			columnBuilder.getHtmlBuilder().input("checkbox").name("selectPks").id("selectPks").value(pk);
			columnBuilder.getHtmlBuilder().xclose();
		}
		else
		{
			columnBuilder.getHtmlBuilder().nbsp();
		}
		columnBuilder.tdEnd();

		return columnBuilder.toString();
	}
}
