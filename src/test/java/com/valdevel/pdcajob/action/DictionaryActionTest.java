/*
 * Exercises the list-class and list-value actions. It then checks the rows by query and what the
 * selectorCache bean from the root Spring context offers. addClass and addValue post the add forms
 * and return the new pk, found by max(pk) on the unique name. offered reads the cache directly, so
 * each test sees right after an action whether the cache already reflects it, with no reset call.
 * The last test deletes a class that still has values, then forces a cache reload to check that it
 * still loads.
 */
package com.valdevel.pdcajob.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valdevel.WebAppSupport;
import com.valdevel.framework.cache.SelectorCache;
import com.valdevel.pdcajob.form.ListClassForm;
import com.valdevel.pdcajob.form.ListValueForm;
import com.valdevel.pdcajob.pojo.ListClass;
import com.valdevel.pdcajob.pojo.ListValue;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/** List classes and list values through the Struts mappings, the Spring context and MariaDB. */
public class DictionaryActionTest extends WebAppSupport {

	static Integer addClass(HttpSession session, String name) throws Exception {
		// A successful add redirects back to the class list; the URL is included in the assertion
		// message so a failure shows where it went instead.
		String url = perform("/listClass.do", session, "act", "addListClass", "name", name, "description", "分类" + name,
				"parentPk", "0", "innerFlag", "0").getRedirectedUrl();
		assertTrue(url, url.endsWith("/listClass.do?act=listListClass"));
		return (Integer) queryValue("select max(pk) from list_class where name = ?", name);
	}

	/**
	 * Unlike addClass, a successful add forwards to the common success page. showIt 0 gives a
	 * value that is offered and 1 one that is hidden, as listValueAddModifyDeleteAreOfferedAtOnce
	 * shows.
	 */
	static Integer addValue(HttpSession session, Integer classPk, String name, String showIt) throws Exception {
		assertEquals("/pages/common/success.jsp", perform("/listValue.do", session, "act", "addListValue", "listClassPk",
				classPk.toString(), "name", name, "aliasCode", "", "showIt", showIt).getForwardedUrl());
		return (Integer) queryValue("select max(pk) from list_value where name = ?", name);
	}

	/** Names of the values SelectorCache offers for a list class name, without its choose entry. */
	static List<String> offered(String type) throws Exception {
		SelectorCache cache = (SelectorCache) getRootContext().getBean("selectorCache");
		List<String> names = new ArrayList<String>();
		// The false argument leaves out the choose entry, which the one-argument call puts first.
		for (ListValue value : cache.getListValuesByListClassType(type, false))
			names.add(value.getName());
		return names;
	}

	@Test
	public void listClassAddListViewModifyTreeDelete() throws Exception {
		HttpSession session = login();
		String name = "lc" + System.nanoTime();
		Integer pk = addClass(session, name);

		MockHttpServletRequest list = request("/listClass.do", session, "act", "listListClass", "pk", pk.toString());
		assertEquals("/pages/listClass/list.jsp", perform(list).getForwardedUrl());
		// Filtering by pk gives exactly one row, so real_Total_Count is the Integer 1.
		assertEquals(name, ((ListClass) ((List) list.getAttribute("ReturnList")).get(0)).getName());
		assertEquals(1, list.getAttribute("real_Total_Count"));

		MockHttpServletRequest view = request("/listClass.do", session, "act", "viewListClass", "pk", pk.toString());
		assertEquals("/pages/listClass/view.jsp", perform(view).getForwardedUrl());
		assertEquals("分类" + name, ((ListClass) view.getAttribute("listClassPojo")).getDescription());

		MockHttpServletRequest goModify = request("/listClass.do", session, "act", "goModifyPage", "selectPks", pk.toString());
		assertEquals("/pages/listClass/edit.jsp", perform(goModify).getForwardedUrl());
		assertEquals(name, ((ListClassForm) goModify.getAttribute("listClass")).getName());
		perform("/listClass.do", session, "act", "updateListClass", "pk", pk.toString(), "name", name, "description", "改名" + name,
				"parentPk", "0", "innerFlag", "0");
		assertEquals("改名" + name, queryValue("select description from list_class where pk = ?", pk));

		String xml = perform("/listClass.do", session, "act", "listClassTreeView").getContentAsString();
		// The tree view is XML text. Each item carries the pk as its id and the class description,
		// here the updated one, as its text.
		assertTrue(xml, xml.contains("<item id=\"" + pk + "\" text=\"改名" + name + "\""));

		perform("/listClass.do", session, "act", "deleteListClass", "selectPks", pk.toString());
		assertNull(queryValue("select pk from list_class where pk = ?", pk));
	}

	@Test
	public void listValueAddModifyDeleteAreOfferedAtOnce() throws Exception {
		HttpSession session = login();
		String type = "lv" + System.nanoTime();
		Integer classPk = addClass(session, type);
		MockHttpServletRequest goAdd = request("/listValue.do", session, "act", "goAddPage");
		assertEquals("/pages/listValue/add.jsp", perform(goAdd).getForwardedUrl());
		boolean listed = false;
		// The new class can be anywhere in the add page's class list, so the whole list is
		// scanned.
		for (Object c : (List) goAdd.getAttribute("listClasses"))
			listed |= ((ListClass) c).getPk().equals(classPk);
		assertTrue(listed);

		Integer pk = addValue(session, classPk, "甲" + type, "0");
		addValue(session, classPk, "隐" + type, "1");
		// Only the shown value is offered, and the cache already holds it without any reset.
		assertEquals("[甲" + type + "]", offered(type).toString());
		assertEquals("--请选择--", ((SelectorCache) getRootContext().getBean("selectorCache")).getListValuesByListClassType(type).get(0).getName());

		MockHttpServletRequest list = request("/listValue.do", session, "act", "listListValue", "listClassPk", classPk.toString());
		assertEquals("/pages/listValue/list.jsp", perform(list).getForwardedUrl());
		// The list counts both values, including the hidden one.
		assertEquals(2, list.getAttribute("real_Total_Count"));
		MockHttpServletRequest view = request("/listValue.do", session, "act", "viewListValue", "pk", pk.toString());
		assertEquals("/pages/listValue/view.jsp", perform(view).getForwardedUrl());
		assertEquals(classPk, ((ListValue) view.getAttribute("listValuePojo")).getListClass().getPk());
		// Unlike the list-class page, this goModifyPage reads pk rather than selectPks.
		MockHttpServletRequest goModify = request("/listValue.do", session, "act", "goModifyPage", "pk", pk.toString());
		assertEquals("/pages/listValue/edit.jsp", perform(goModify).getForwardedUrl());
		assertEquals(classPk, ((ListValueForm) goModify.getAttribute("listValue")).getListClassPk());

		perform("/listValue.do", session, "act", "updateListValue", "pk", pk.toString(), "listClassPk", classPk.toString(),
				"name", "乙" + type, "aliasCode", "", "showIt", "0");
		// The rename shows in the cache at once, replacing the old name rather than adding to it.
		assertEquals("[乙" + type + "]", offered(type).toString());
		perform("/listValue.do", session, "act", "deleteListValue", "selectPks", pk.toString());
		// After the delete, the class offers nothing, even though its hidden value is still
		// stored.
		assertEquals("[]", offered(type).toString());
		// Cleans up the class, and with it the hidden value still in it.
		perform("/listClass.do", session, "act", "deleteListClass", "selectPks", classPk.toString());
	}

	@Test
	public void deletingAClassTakesItsValuesAndTheCacheStillReloads() throws Exception {
		HttpSession session = login();
		String type = "del" + System.nanoTime();
		Integer classPk = addClass(session, type);
		Integer pk = addValue(session, classPk, "值" + type, "0");
		perform("/listClass.do", session, "act", "deleteListClass", "selectPks", classPk.toString());
		// Deleting the class removed its value row too.
		assertNull(queryValue("select pk from list_value where pk = ?", pk));

		((SelectorCache) getRootContext().getBean("selectorCache")).forceReset();
		// After the forced reload, the deleted class offers nothing while experienceType still has
		// values, so the reload got past the missing class. The static getValue gives null for the
		// deleted value's pk.
		assertEquals("[]", offered(type).toString());
		assertFalse(offered("experienceType").isEmpty());
		assertNull(SelectorCache.getValue(pk));
	}
}
