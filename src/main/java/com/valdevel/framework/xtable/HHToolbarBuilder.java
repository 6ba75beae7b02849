/*
 * Builds the individual paging controls that HHToolbar lays out. Each of firstPage, prevPage,
 * nextPage and lastPage compares the model's current Limit page with the page bounds. When the
 * move is possible it writes a clickable image through ToolbarItemUtils, and otherwise it writes a
 * plain "_no" image, with three spaces after either one. totalPage and curPage append a text label
 * with the number shown in red.
 */
package com.valdevel.framework.xtable;

import org.extremecomponents.table.core.TableModel;
import org.extremecomponents.table.view.html.BuilderUtils;
import org.extremecomponents.table.view.html.toolbar.ImageItem;
import org.extremecomponents.table.view.html.toolbar.ToolbarItemUtils;
import org.extremecomponents.util.HtmlBuilder;

public class HHToolbarBuilder extends CustomToolbarBuilder
{
	public HHToolbarBuilder(HtmlBuilder html, TableModel model)
	{
		super(html, model);
	}

	//返回头页
	public void firstPage()
	{
		HtmlBuilder html = getHtmlBuilder();
		TableModel model = getTableModel();

		// Pages are counted from 1, so on page 1 the disabled image is written instead of a link,
		// while page 3 of 5 gets a working first-page link.
		if (model.getLimit().getPage() > 1)
		{
			ImageItem imageItem = new ImageItem();
			imageItem.setImage("images/arrowpageleftend.gif");
			ToolbarItemUtils.buildFirstPage(html, model, imageItem);
			html.nbsp();
			html.nbsp();
			html.nbsp();
		}
		else
		{
			html.img("images/arrowpageleftend_no.gif");
			html.nbsp();
			html.nbsp();
			html.nbsp();
		}
	}

	//返回前一页
	public void prevPage()
	{
		HtmlBuilder html = getHtmlBuilder();
		TableModel model = getTableModel();

		// Uses the same test as firstPage, so both controls are enabled or disabled together.
		if (model.getLimit().getPage() > 1)
		{
			ImageItem imageItem = new ImageItem();
			imageItem.setImage("images/arrowpageleft.gif");
			ToolbarItemUtils.buildPrevPage(html, model, imageItem);
			html.nbsp(); html.nbsp(); html.nbsp();
		}
		else
		{	
			html.img("images/arrowpageleft_no.gif");
			html.nbsp(); html.nbsp(); html.nbsp();
		}
	}

	//返回最后页面
	public void lastPage()
	{
		HtmlBuilder html = getHtmlBuilder();
		TableModel model = getTableModel();

		// Active only while the current page is below BuilderUtils.getTotalPages. For example,
		// page 4 of 5 gets a link, and page 5 of 5 gets the disabled image.
		if (BuilderUtils.getTotalPages(model) > model.getLimit().getPage())
		{
			ImageItem imageItem = new ImageItem();
			imageItem.setImage("images/arrowpagerightend.gif");
			ToolbarItemUtils.buildLastPage(html, model, imageItem);
			html.nbsp();html.nbsp();html.nbsp();
			
		}
		else
		{
			html.img("images/arrowpagerightend_no.gif");
			html.nbsp();html.nbsp();html.nbsp();
		}
	}

	//前往下一页面
	public void nextPage()
	{
		HtmlBuilder html = getHtmlBuilder();
		TableModel model = getTableModel();

		// The same comparison as lastPage, written the other way round, so next and last always
		// switch state together.
		if (model.getLimit().getPage() < BuilderUtils.getTotalPages(model))
		{
			ImageItem imageItem = new ImageItem();
			imageItem.setImage("images/arrowpageright.gif");
			ToolbarItemUtils.buildNextPage(html, model, imageItem);
			html.nbsp(); html.nbsp(); html.nbsp();
			
		}
		else
		{
			html.img("images/arrowpageright_no.gif");
			html.nbsp(); html.nbsp(); html.nbsp();
					
		}
	}

	//显示总页数
	public void totalPage()
	{
		HtmlBuilder html = getHtmlBuilder();
		TableModel model = getTableModel();

				int totpage =BuilderUtils.getTotalPages(model);
				// The label and the font markup are appended as raw HTML around the total from
				// BuilderUtils.getTotalPages.
				html.append("&nbsp;&nbsp;&nbsp;共<font color='red'>"+totpage+"</font>页");
				html.nbsp();

	
	}
	

	//现在页面
	public void curPage()
	{
		HtmlBuilder html = getHtmlBuilder();
		TableModel model = getTableModel();
				// The value read here is the same 1-based page number that the arrow methods
				// compare against.
				int curPages =model.getLimit().getPage();
				html.append("当前第<font color=red>"+curPages+"</font>页");
				html.nbsp();

	}
}
