/*
 * Assembles eXtremeComponents tables directly, with no JSP engine, to check the project's list
 * HTML. pageContext() builds a fresh request and page context and keeps them in fields. draw()
 * then builds the model in order: table, row, row-tag attributes, a checkbox column for pk and a
 * name column, and assembles the HTML. Each tag must get setPageContext(pageContext()) before the
 * draw that uses it, because draw reads the latest fields. The last test renders AuthorizedButton
 * against a CacheResources in the session.
 */
package com.valdevel.framework.xtable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valdevel.framework.acl.CacheResources;
import com.valdevel.framework.tag.AuthorizedButton;
import com.valdevel.pdcajob.pojo.Department;
import com.valdevel.pdcajob.pojo.Resource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.jsp.tagext.Tag;

import org.extremecomponents.table.bean.Column;
import org.extremecomponents.table.bean.Row;
import org.extremecomponents.table.bean.Table;
import org.extremecomponents.table.context.JspPageContext;
import org.extremecomponents.table.core.TableModel;
import org.extremecomponents.table.core.TableModelImpl;
import org.extremecomponents.table.tag.PmsRowTag;
import org.extremecomponents.table.view.html.PmsRowBuilder;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;

/** The list table as the pages draw it: HHView with the project's preferences, row tags, checkbox cells and HHToolbar. */
public class ListViewTest {

	/**
	 * Replaced by every pageContext() call, and read by draw and by tests that set request or
	 * session attributes.
	 */
	private MockHttpServletRequest request;
	private MockPageContext pageContext;

	/**
	 * params are name and value pairs, added as request parameters.
	 */
	private MockPageContext pageContext(String... params) {
		MockServletContext servletContext = new MockServletContext();
		// as web.xml sets it
		servletContext.addInitParameter("extremecomponentsPreferencesLocation", "/extremecomponents.properties");
		request = new MockHttpServletRequest(servletContext);
		for (int i = 0; i < params.length; i += 2)
			request.addParameter(params[i], params[i + 1]);
		pageContext = new MockPageContext(servletContext, request, new MockHttpServletResponse());
		return pageContext;
	}

	/** One page of departments drawn as a list page draws it; rowTag fills the row's attributes. */
	private String draw(List<Department> page, int totalRows, Object rowTag) throws Exception {
		// "selected" is the checkbox cell used when none is named.
		return draw(page, totalRows, rowTag, "selected");
	}

	private String draw(List<Department> page, int totalRows, Object rowTag, String cell) throws Exception {
		// totalRows sits in the request as the paging count, and it does not have to match the
		// size of the page list.
		request.setAttribute("totalRows", totalRows);
		TableModel model = new TableModelImpl(new JspPageContext(pageContext));
		Table table = model.getTableInstance();
		table.setItems(page);
		table.setAction("/pdcajob/department.do?act=listDepartment");
		model.addTable(table);
		Row row = model.getRowInstance();
		model.addRow(row);
		// Any row tag other than these two throws a ClassCastException.
		if (rowTag instanceof HHRowTag)
			((HHRowTag) rowTag).addRowAttributes(model, row);
		else
			((PmsRowTag) rowTag).addRowAttributes(model, row);
		Column box = model.getColumnInstance();
		box.setProperty("pk");
		box.setAlias("selectPks");
		// The cell name picks how the checkbox is drawn, and the alias makes it post as selectPks.
		box.setCell(cell);
		model.addColumn(box);
		Column name = model.getColumnInstance();
		name.setProperty("name");
		model.addColumn(name);
		return model.assemble().toString();
	}

	private static List<Department> departments(int... pks) {
		List<Department> list = new ArrayList<Department>();
		for (int pk : pks) {
			Department d = new Department();
			d.setPk(pk);
			d.setName("dep" + pk);
			list.add(d);
		}
		return list;
	}

	@Test
	public void rowTagAttributesReachTheRenderedRows() throws Exception {
		HHRowTag hh = new HHRowTag();
		hh.setPageContext(pageContext());
		// The id is written with the expression evaluated, so r${7} appears as r7.
		hh.setId("r${7}");
		hh.setOndblclick("view(7)");
		hh.setOncontextmenu("menu(7)");
		String html = draw(departments(7), 1, hh);
		// The first row gets the class odd, followed by the tag's attributes in the order they
		// were set.
		assertTrue(html, html.contains("<tr class=\"odd\"  id=\"r7\"  ondblclick=\"view(7)\"  oncontextmenu=\"menu(7)\" >"));

		PmsRowTag pms = new PmsRowTag();
		pms.setPageContext(pageContext());
		pms.setId("p7");
		pms.setOnDblClick("open(7)");
		html = draw(departments(7), 1, pms);
		assertTrue(html, html.contains("<tr class=\"odd\"  id=\"p7\"  onDblClick=\"open(7)\" >"));
	}

	@Test
	public void pmsRowBuilderOfTheModelAloneWritesOneRowStart() throws Exception {
		PmsRowTag pms = new PmsRowTag();
		pms.setPageContext(pageContext());
		pms.setId("p7");
		pms.setOnDblClick("open(7)");
		// A table with no items and no columns is enough for PmsRowBuilder to write a row start.
		TableModel model = new TableModelImpl(new JspPageContext(pageContext));
		model.addTable(model.getTableInstance());
		Row row = model.getRowInstance();
		row.setStyleClass("mark");
		row.setStyle("color:red");
		model.addRow(row);
		pms.addRowAttributes(model, row);
		PmsRowBuilder builder = new PmsRowBuilder(model);
		builder.rowStart();
		// The row's own class and style come before the tag's id and event attribute.
		assertEquals("<tr class=\"mark\"  style=\"color:red\"  id=\"p7\"  onDblClick=\"open(7)\" >", builder.toString().trim());
	}

	@Test
	public void checkboxCellsPostSelectPksAndSkipBlankRows() throws Exception {
		HHRowTag hh = new HHRowTag();
		hh.setPageContext(pageContext());
		List<Department> page = departments(5);
		page.add(new Department()); // a blank filler row (BaseAction.addEmptyRows)
		String html = draw(page, 1, hh);
		assertTrue(html.contains("<input type=\"checkbox\"  name=\"selectPks\"  value=\"5\""));
		// Splitting on n occurrences gives n + 1 pieces, so this counts one checkbox: the blank
		// row, which has no pk, gets none.
		assertEquals(1, html.split("name=\"selectPks\"").length - 1);
		// the form the buttons post: the table's own form with the paging fields
		assertTrue(html.contains("<form id=\"ec\""));
		assertTrue(html.contains("name=\"ec_p\""));

		// A fresh context is needed because draw uses the current request fields.
		hh.setPageContext(pageContext());
		// The president cell adds an id to the checkbox.
		html = draw(departments(5), 1, hh, "president");
		assertTrue(html.contains("<input type=\"checkbox\"  name=\"selectPks\"  id=\"selectPks\"  value=\"5\""));
		// The session holds the selected pks as strings, and only "5" is among them.
		request.getSession().setAttribute(SelectedPresidentsConstants.SELECTED_PRESIDENTS, Arrays.asList("5"));
		html = draw(departments(5, 6), 2, hh, "checkedbox");
		// Only the pk found in that session list is checked.
		assertTrue(html.contains("name=\"selectPks\"  value=\"5\"  checked=\"checked\""));
		assertFalse(html.contains("value=\"6\"  checked"));
	}

	@Test
	public void toolbarShowsTotalsArrowsAndPageNumbersInOneRow() throws Exception {
		HHRowTag hh = new HHRowTag();
		// ec_p asks for page 2, and ec_crd sets 15 rows per page.
		hh.setPageContext(pageContext("ec_p", "2", "ec_crd", "15"));
		// The totals show real_Total_Count, 37, rather than totalRows, 40, and 37 rows at 15 a
		// page gives 3 pages.
		request.setAttribute("real_Total_Count", 37);
		String html = draw(departments(1, 2, 3), 40, hh);
		// Cut from the pager table's start to its first closing tag.
		String toolbar = html.substring(html.indexOf("<table class=\"bg_listPageNum\""));
		toolbar = toolbar.substring(0, toolbar.indexOf("</table>"));
		// Exactly one row is opened and one closed, and the row opens before any cell.
		assertEquals(1, toolbar.split("<tr").length - 1);
		assertEquals(1, toolbar.split("</tr>").length - 1);
		assertTrue(toolbar.indexOf("<tr") < toolbar.indexOf("<td"));
		assertTrue(toolbar.contains("共<font color='red'>37</font>条记录"));
		assertTrue(toolbar.contains("共<font color='red'>3</font>页"));
		// page 2 of 3: every arrow is a link, page 2 is the current page
		for (String arrow : Arrays.asList("arrowpageleftend", "arrowpageleft", "arrowpageright", "arrowpagerightend"))
			assertTrue(arrow, toolbar.contains("<img src=\"images/" + arrow + ".gif\" /></a>"));
		// The next-page arrow sets ec_p to 3 and submits the ec form.
		assertTrue(toolbar.contains("document.forms.ec.ec_p.value='3'"));
		assertTrue(toolbar.contains("<font color='red'>2</font>"));

		// One row on one page: both end arrows show their _no images, and there are no javascript
		// links at all.
		hh.setPageContext(pageContext());
		toolbar = draw(departments(1), 1, hh);
		assertTrue(toolbar.contains("images/arrowpageleftend_no.gif"));
		assertTrue(toolbar.contains("images/arrowpagerightend_no.gif"));
		assertFalse(toolbar.contains("<a href=\"javascript:"));
	}

	@Test
	public void aclButtonsShowOnlyForHeldResources() throws Exception {
		MockPageContext page = pageContext();
		Resource held = new Resource();
		held.setName("add_department");
		CacheResources cache = new CacheResources();
		// The cache holds only add_department.
		cache.initResources(new ArrayList<Resource>(Arrays.asList(held)));
		// The button finds the cache in the session under user_resource_key.
		request.getSession().setAttribute("user_resource_key", cache);
		for (String key : new String[] { "add_department", "del_department" }) {
			AuthorizedButton button = new AuthorizedButton();
			button.setPageContext(page);
			button.setKey(key);
			button.setText(key);
			// doEndTag returns EVAL_PAGE whether or not the button is drawn.
			assertEquals(Tag.EVAL_PAGE, button.doEndTag());
		}
		String out = ((MockHttpServletResponse) page.getResponse()).getContentAsString();
		assertTrue(out.contains("value=\"add_department\""));
		// A button whose resource is not held writes nothing, not even its text.
		assertFalse(out.contains("del_department"));
	}
}
