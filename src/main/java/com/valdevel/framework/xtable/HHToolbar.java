/*
 * Renders the paging bar as a one-row table styled bg_listPageNum, with an empty left cell and a
 * right-aligned cell for the controls. One HHToolbarBuilder shares the same HtmlBuilder and model,
 * so each builder call appends its markup directly after what is already written, and the order of
 * calls is the on-screen order.
 */
package com.valdevel.framework.xtable;

import org.extremecomponents.table.core.TableModel;
import org.extremecomponents.util.HtmlBuilder;

/**
 * 显示总页面、当页面等工具条，无排序、导出等功能按钮
 *
 */
public class HHToolbar extends CustomdivSSToolbar
  {
	public HHToolbar(HtmlBuilder html, TableModel model)
	{
		super(html, model);
	}

	/* 
	 * @see com.valdevel.framework.xtable.CustomdivSSToolbar#divToolbar(org.extremecomponents.util.HtmlBuilder, org.extremecomponents.table.core.TableModel)
	 */
	@Override
	public void divToolbar(HtmlBuilder html, TableModel model)
	{
		HHToolbarBuilder toolbar=new HHToolbarBuilder(html,model);
		
		html.table(2).styleClass("bg_listPageNum").close();
		html.tr(3).close();
	    // The empty left cell leaves all paging controls in the right-aligned cell.
	    html.td(2).close();
	    html.tdEnd();
	    html.td(2).style("text-align: right;").close();
		toolbar.RealTotalRows();
		toolbar.firstPage();
		toolbar.prevPage();
		toolbar.displayPages();
		// Three non-breaking spaces separate the page-number output from the next-page arrow.
		html.nbsp();
		html.nbsp();
		html.nbsp();
		
		toolbar.nextPage();
		toolbar.lastPage();
		toolbar.totalPage();

		// Closes the toolbar cell, its row and the surrounding table.
		html.tdEnd().trEnd(3).tableEnd(4);
	}
  }
