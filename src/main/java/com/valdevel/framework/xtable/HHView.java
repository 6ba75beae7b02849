/*
 * Draws an ec:table as a plain HTML table. beforeBodyInternal opens the table and the header. The
 * library then writes the data rows through HHRowBuilder. afterBodyInternal adds the calc rows,
 * closes the table and draws the toolbar below it.
 */
package com.valdevel.framework.xtable;

import org.apache.commons.lang.StringUtils;
import org.extremecomponents.table.core.TableModel;
import org.extremecomponents.table.view.AbstractHtmlView;
import org.extremecomponents.table.view.html.PmsRowBuilder;
import org.extremecomponents.util.HtmlBuilder;

/**
 * 列表视图：表头、数据行，表格下面画 HHToolbar(记录数、翻页箭头、页码、总页数)。
 * 行用 PmsRowBuilder 画,pmsRow 和 hhRow 标签存放的行属性都写进 &lt;tr&gt;。
 * extremecomponents.properties 中把它设为 table.view.html,所有 ec:table 默认用它。
 */
public class HHView extends AbstractHtmlView
{
	protected void init(HtmlBuilder html, TableModel model)
	{
		super.init(html, model);
		// Replaces the row builder that super.init sets, so this line must come after that call.
		setRowBuilder(new HHRowBuilder(html, model));
	}

	protected void beforeBodyInternal(TableModel model)
	{
		getTableBuilder().tableStart();
		getTableBuilder().theadStart();
		// The filter row is written before the header row, so the filter inputs sit above the
		// column titles.
		getTableBuilder().filterRow();
		getTableBuilder().headerRow();
		getTableBuilder().theadEnd();
		getTableBuilder().tbodyStart();
	}

	protected void afterBodyInternal(TableModel model)
	{
		// Calc rows are written before tbodyEnd, so totals stay inside the table body.
		getCalcBuilder().defaultCalcLayout();
		getTableBuilder().tbodyEnd();
		getTableBuilder().tableEnd();
		// The toolbar comes after tableEnd, outside the table.
		new HHToolbar(getHtmlBuilder(), model).layout();
	}

	/**
	 * PmsRowBuilder 只读 PmsRowTag 的 id、onDblClick;HHRowTag 存的是 ondblclick、oncontextmenu,这里一并写出。
	 */
	static class HHRowBuilder extends PmsRowBuilder
	{
		HHRowBuilder(HtmlBuilder html, TableModel model)
		{
			super(html, model);
		}

		public void ondblclick()
		{
			// super writes the PmsRowTag double-click attribute first; the two extra attributes
			// follow on the same tr.
			super.ondblclick();
			attribute("ondblclick");
			attribute("oncontextmenu");
		}

		private void attribute(String name)
		{
			String value = (String) getRow().getAttribute(name);
			// Missing or empty attributes are skipped. Other values are written as given, inside
			// double quotes.
			if (StringUtils.isNotEmpty(value))
			{
				getHtmlBuilder().append(" " + name + "=\"" + value + "\" ");
			}
		}
	}
}
