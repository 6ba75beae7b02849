/*
 * Adds two parts to the extremecomponents toolbar: a record-count label and a row of numbered page
 * links. Both write into the HtmlBuilder of the table being drawn. They must therefore be called
 * while the toolbar is being built, in the order they should appear.
 */
package com.valdevel.framework.xtable;

import com.valdevel.framework.common.Config;

import org.extremecomponents.table.core.TableModel;
import org.extremecomponents.table.view.html.BuilderUtils;
import org.extremecomponents.table.view.html.TableActions;
import org.extremecomponents.table.view.html.ToolbarBuilder;
import org.extremecomponents.util.HtmlBuilder;

/**
 * 在库的 ToolbarBuilder 上增加实际记录数和页码链接
 */
public class CustomToolbarBuilder extends ToolbarBuilder
{
	/**
	 * 页码链接最多显示的页数,当前页尽量居中
	 */
	private static final int PAGES_SHOWN = 10;

	public CustomToolbarBuilder(HtmlBuilder html, TableModel model)
	{
		super(html, model);
	}

	//显示实际记录数
	public void RealTotalRows()
	{
		HtmlBuilder html = getHtmlBuilder();
		TableModel model = getTableModel();

		// BaseAction.addEmptyRows puts the count without the blank filler rows in the request.
		// Without it the table's own total is shown.
		Object realTotal = model.getContext().getRequestAttribute(Config.REAL_TOTAL_COUNT);
		// The attribute may be any object, but its text must parse as an int or
		// NumberFormatException is thrown.
		int total = (realTotal != null) ? Integer.parseInt(realTotal.toString()) : model.getLimit().getTotalRows();
		html.append("共<font color='red'>" + total + "</font>条记录");
		html.nbsp();
		html.nbsp();
		html.nbsp();
	}

	//显示当前页前后的页码,当前页不加链接
	public void displayPages()
	{
		HtmlBuilder html = getHtmlBuilder();
		TableModel model = getTableModel();

		int page = model.getLimit().getPage();
		int totalPages = BuilderUtils.getTotalPages(model);
		// Example: page 8 of 20 shows 3 to 12; page 2 of 20 shows 1 to 10; page 19 of 20 shows
		// 11 to 20.
		int start = Math.max(1, page - PAGES_SHOWN / 2);
		// With fewer than ten pages the window is simply every page: page 2 of 4 gives start 1 and
		// end 4.
		int end = Math.min(totalPages, start + PAGES_SHOWN - 1);
		// Moving start back keeps ten links near the last page, as in the page 19 of 20 case. If
		// totalPages is 0, end falls below start and no link is drawn.
		start = Math.max(1, end - PAGES_SHOWN + 1);

		TableActions actions = new TableActions(model);
		for (int i = start; i <= end; i++)
		{
			if (i == page)
			{
				html.append("<font color='red'>" + i + "</font>");
			}
			else
			{
				// The same javascript page jump the library's first/prev/next/last links use.
				html.a().quote().append(actions.getPageAction(i)).quote().close();
				html.append(String.valueOf(i));
				html.aEnd();
			}
			// A space follows every number, including the current page.
			html.nbsp();
		}
	}
}
