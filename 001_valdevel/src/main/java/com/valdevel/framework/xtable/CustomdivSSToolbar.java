package com.valdevel.framework.xtable;

import org.extremecomponents.table.core.TableModel;
import org.extremecomponents.table.view.html.BuilderUtils;
import org.extremecomponents.util.HtmlBuilder;

/**
 * 工具条布局的基类,与库的 TwoColumnTableLayout 用法相同:
 * 视图中 new XxxToolbar(html, model).layout() 画出工具条,具体内容由子类的 divToolbar 输出,外面包一层 div。
 */
public abstract class CustomdivSSToolbar
{
	private HtmlBuilder html;

	private TableModel model;

	public CustomdivSSToolbar(HtmlBuilder html, TableModel model)
	{
		this.html = html;
		this.model = model;
	}

	protected HtmlBuilder getHtmlBuilder()
	{
		return html;
	}

	protected TableModel getTableModel()
	{
		return model;
	}

	/**
	 * Draws nothing when showLayout is false; otherwise draws divToolbar inside a div.
	 */
	public void layout()
	{
		if (!showLayout(model))
		{
			return;
		}
		html.div().close();
		divToolbar(html, model);
		html.divEnd();
		html.newline();
	}

	/**
	 * 是否显示工具条,默认随表格的 showPagination 属性
	 */
	protected boolean showLayout(TableModel model)
	{
		return BuilderUtils.showPagination(model);
	}

	/**
	 * 输出工具条的内容
	 */
	public abstract void divToolbar(HtmlBuilder html, TableModel model);

	public String toString()
	{
		return html.toString();
	}
}
