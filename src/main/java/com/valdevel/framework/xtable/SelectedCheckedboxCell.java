/*
 * Renders a row-selection checkbox like SelectedCell, but ticks it in advance when the row's key
 * is found in a collection stored in the session under
 * SelectedPresidentsConstants.SELECTED_PRESIDENTS. Both branches attach the same header-sync
 * script. Unlike SelectedCell, a checkbox is written even when the key is empty, null or "0".
 * Export output is null.
 */
package com.valdevel.framework.xtable;

import java.util.Collection;

import org.extremecomponents.table.bean.Column;
import org.extremecomponents.table.cell.Cell;
import org.extremecomponents.table.core.TableModel;
import org.extremecomponents.table.view.html.ColumnBuilder;

public class SelectedCheckedboxCell implements Cell {

	public String getExportDisplay(TableModel model, Column column) {
		return null;
	}

	public String getHtmlDisplay(TableModel model, Column column) {
		ColumnBuilder columnBuilder = new ColumnBuilder(column);
		columnBuilder.tdStart();
		String pk = column.getValueAsString();
		String alias = column.getAlias();
		String headerCheckboxName = alias + "_selector";
		String name = column.getAlias();
		
		try
		{
			// The session attribute is cast to a raw Collection and then tested with contains(pk),
			// so a row matches only if the collection holds an equal String.
			Collection s_pks = (Collection)model.getContext().
				getSessionAttribute(SelectedPresidentsConstants.SELECTED_PRESIDENTS);
				
				// When nothing is stored in the session yet, the collection is null and the box is
				// rendered unticked.
				if((s_pks != null) && (s_pks.contains(pk)))
				{
					columnBuilder.getHtmlBuilder().input("checkbox").name(name).value(pk).checked();

					// This is the same script as in the unticked branch. The only difference
					// between the branches is checked() above.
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
				else
				{
					columnBuilder.getHtmlBuilder().input("checkbox").name(name).value(pk);				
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
		}
		catch(Exception ex)
		{
		}
	
		// Runs after the try block whether or not it finished. If the cast or lookup throws, the
		// cell is still closed, but it may hold no checkbox.
		columnBuilder.tdEnd();

		return columnBuilder.toString();
	}
}
