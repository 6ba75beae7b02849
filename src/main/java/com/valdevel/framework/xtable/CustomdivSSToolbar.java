/*
 * Decides whether a table's toolbar is drawn and wraps whatever a subclass writes in a div.
 * Subclasses supply only the inner content through divToolbar.
 */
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
	/**
	 * Both fields are fixed by the constructor and passed back to divToolbar, so the subclass
	 * always gets the same builder and model.
	 */
	private HtmlBuilder html;

	private TableModel model;

	public CustomdivSSToolbar(HtmlBuilder html, TableModel model)
	{
		this.html = html;
		this.model = model;
	}

	/**
	 * Draws nothing when the table's showPagination is off; otherwise draws divToolbar inside a div.
	 */
	public void layout()
	{
		if (!BuilderUtils.showPagination(model))
		{
			return;
		}
		// close() ends the opening div tag with no attributes. divEnd and newline follow
		// divToolbar, so a subclass must not close the div itself.
		html.div().close();
		divToolbar(html, model);
		html.divEnd();
		html.newline();
	}

	/**
	 * 输出工具条的内容
	 */
	public abstract void divToolbar(HtmlBuilder html, TableModel model);
}
