/*
 * Checks framework rules that need no database: paging arithmetic, unique keys, tree rendering,
 * string helpers, the resource cache, option parsing, paging and sorting read from the request,
 * bean copying and the MD5 digest. Several expectations are read from the options resource, so the
 * tests follow any change made there. Tests that call WebContext.initialize install a mock request
 * that the calls after them read.
 */
package com.valdevel.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.valdevel.framework.acl.CacheResources;
import com.valdevel.framework.common.Config;
import com.valdevel.framework.common.Md5Encrypt;
import com.valdevel.framework.common.Node;
import com.valdevel.framework.common.Page;
import com.valdevel.framework.common.PageLimit;
import com.valdevel.framework.common.Selector;
import com.valdevel.framework.common.Tree;
import com.valdevel.framework.common.WebContext;
import com.valdevel.framework.exception.SessionTimeOutException;
import com.valdevel.framework.service.BaseServiceImpl;
import com.valdevel.framework.util.ObjectUtil;
import com.valdevel.framework.util.ResourcesTools;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.pojo.Resource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/** Rules of the framework that need no database. */
public class FrameworkRulesTest {

	@Test
	public void pageCountsAPartialLastPageAndTakesItsSizeFromTheOptions() {
		// Start 0, size 19: 45 rows make 2 full pages with 7 rows left over, which gives 3 pages.
		// 38 rows are exactly 2 × 19, which gives 2 pages, with no empty third page.
		Page page = new Page(0, 19);
		page.setTotalCount(45);
		assertEquals(3, page.getTotalPage());
		page.setTotalCount(38);
		assertEquals(2, page.getTotalPage());
		assertEquals(19, new Page().getPageSize());
		assertEquals(3, new Page(Arrays.asList("a", "b", "c")).getTotalCount());
		// The default page size is parsed from option.table.rowsDisplayed, so the 19 expected
		// above holds only while that option says 19.
		assertEquals(Integer.parseInt(ResourcesTools.getOptionsMessage("option.table.rowsDisplayed")), Page.getDefaultPageSize());
	}

	@Test
	public void uniquePksTakenInOneSecondDiffer() {
		String first = Config.getUniquePk("P");
		// The key is the prefix followed by 14 digits and then anything, and two calls in a row
		// must differ even within the same second.
		assertTrue(first, first.matches("P\\d{14}.*"));
		assertFalse(first.equals(Config.getUniquePk("P")));
	}

	@Test
	public void treeWritesXmlIndentedSelectorsAndSubKeys() {
		Tree tree = new Tree();
		tree.addNode(new Node("7", "a", Tree.ROOT_ID));
		tree.addNode(new Node("8", "b", "7"));
		tree.addNode(new Node("9", "c", "8"));
		tree.addNode(new Node("10", "d", Tree.ROOT_ID));
		String xml = tree.toXMLString();
		// Each child is nested inside its parent's item element, and every item carries open="1".
		assertTrue(xml, xml.contains("<item id=\"7\" text=\"a\" open=\"1\" ><item id=\"8\" text=\"b\" open=\"1\" ><item id=\"9\""));
		List<Selector> selectors = tree.toSelected();
		assertEquals("a", selectors.get(0).getName());
		// Depth sets the prefix on a selector name: root children have none, the first level below
		// gets "|-----" and each further level adds five more dashes.
		assertEquals("|-----b", selectors.get(1).getName());
		assertEquals("|----------c", selectors.get(2).getName());
		// The String id "10" comes back as an Integer pk, and nodes appear depth-first in the
		// order they were added.
		assertEquals(Integer.valueOf(10), selectors.get(3).getPk());
		// Sub-pks are joined by commas in the same depth-first order; an empty tree gives "" and
		// not null.
		assertEquals("7,8,9,10", tree.treeSubPks());
		assertEquals("", new Tree().treeSubPks());
	}

	@Test
	public void stringToolsJoinQuoteAndEscapeText() throws Exception {
		// An empty element in the middle is kept as an empty slot, giving "a,,b", while a leading
		// empty element is dropped, giving "a".
		assertEquals("a,,b", StringTools.Array2String(new String[] {"a", "", "b"}));
		assertEquals("a", StringTools.Array2String(new String[] {"", "a"}));
		// Leading and trailing commas are ignored, and each remaining item is wrapped in single
		// quotes.
		assertEquals("'a','b'", StringTools.addQuote(",a,b,"));
		// A newline becomes <br> and a space becomes &nbsp;, so the HTML keeps the line break and
		// the indent.
		assertEquals("a<br>&nbsp;b", StringTools.toHTML("a\n b"));
		assertEquals("&nbsp;a。。。。。。", StringTools.toHTML(" ab", 7));
		assertEquals("2009-01-02", StringTools.Date2String(StringTools.String2Date("2009-01-02"), "yyyy-MM-dd"));
	}

	@Test
	public void cacheResourcesGrantsOnlyHeldKeysWhileAclIsOn() {
		// The rest of this test assumes ACL is switched on in the options; with it off the
		// expectations below need not hold.
		assertTrue(ResourcesTools.convertToBoolean(ResourcesTools.getOptionsMessage("option.system.acl.enable")));
		Resource resource = new Resource();
		resource.setName("list_plan");
		List<Resource> resources = new ArrayList<Resource>();
		resources.add(resource);
		CacheResources cache = new CacheResources();
		cache.initResources(resources);
		assertTrue(cache.authorized("list_plan"));
		assertFalse(cache.authorized("del_plan"));
		// The array form passes when any one key is held, and fails when none is.
		assertTrue(cache.authorized(new String[] {"del_plan", "list_plan"}));
		assertFalse(cache.authorized(new String[] {"del_plan"}));
		// a session that holds no resources has timed out
		WebContext.initialize(new MockHttpServletRequest(), new MockHttpServletResponse());
		// A fresh mock request carries a session with no cached resources, and a lookup on it
		// throws SessionTimeOutException instead of returning false.
		try {
			WebContext.authorized("list_plan");
			fail();
		} catch (SessionTimeOutException e) {
		}
	}

	@Test
	public void resourcesToolsConvertsFlagsAndFillsPlaceholders() throws Exception {
		assertTrue(ResourcesTools.convertToBoolean("Yes"));
		assertFalse(ResourcesTools.convertToBoolean("maybe"));
		assertTrue(ResourcesTools.convertToBoolean("maybe", true));
		// The default only applies to unrecognised text: "maybe" falls back to true, but "0" is
		// still read as false.
		assertFalse(ResourcesTools.convertToBoolean("0", true));
		// option.plan.notice.remaindays must parse as 3; NoticeMailTest computes its reminder
		// dates from the same option.
		assertEquals(Integer.valueOf(3), ResourcesTools.convertToInteger(ResourcesTools.getOptionsMessage("option.plan.notice.remaindays")));
		String title = ResourcesTools.replaceMessage(ResourcesTools.getOptionsMessage("Task.assign.message.title"), "operator", "张三");
		// The named placeholder is replaced in the title template, and the title must begin with
		// the value put in its place.
		assertTrue(title, title.startsWith("张三") && !title.contains("operator"));
		assertEquals(null, ResourcesTools.replaceMessage("", "a", "b"));
	}

	@Test
	public void serviceReadsPagingAndOnlySafeSortingFromTheRequest() throws Exception {
		BaseServiceImpl service = new BaseServiceImpl();
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addParameter("ec_p", "3");
		request.addParameter("ec_crd", "20");
		request.addParameter("ec_s_operator_name", "desc");
		WebContext.initialize(request, new MockHttpServletResponse());
		PageLimit limit = service.getPageLimit();
		// ec_p is 1-based: page 3 with ec_crd 20 rows starts at (3 - 1) × 20 = 40.
		assertEquals(40, limit.getStartIndex());
		assertEquals(20, limit.getPageSize());
		// The underscore in ec_s_operator_name becomes a dot, and the alias given is put in front;
		// with null no alias is added.
		assertEquals(" order by plan.operator.name desc", service.getOrderString("plan"));
		assertEquals(" order by operator.name desc", service.getOrderString(null));

		request = new MockHttpServletRequest();
		request.addParameter("ec_s_name", "desc;drop");
		WebContext.initialize(request, new MockHttpServletResponse());
		// A direction that is not a bare word such as desc makes getOrderString return "" rather
		// than any order clause.
		assertEquals("", service.getOrderString("plan"));
	}

	@Test
	public void objectPopulateCopiesPastTheStaticSerialVersionUID() {
		Page source = new Page(40, 20);
		source.setTotalCount(45);
		Page copy = new Page();
		ObjectUtil.objectPopulate(copy, source);
		// The copy must carry start 40 and totalCount 45, so fields declared after a static field
		// are still copied.
		assertEquals(40, copy.getStart());
		assertEquals(45, copy.getTotalCount());
	}

	@Test
	public void md5EncryptGivesTheStoredHexDigest() {
		// Encrypt returns the digest as 32 lowercase hex digits.
		assertEquals("21232f297a57a5a743894a0e4a801fc3", new Md5Encrypt().Encrypt("admin"));
	}
}
