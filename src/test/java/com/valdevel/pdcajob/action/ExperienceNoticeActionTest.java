/*
 * Drives the experience and notice actions through their request mappings and checks three things
 * after each step: the forward or redirect target, the attributes the action left on the request
 * for its page, and the rows read back with SQL. Every title or name gets a System.nanoTime suffix
 * so it is unique, which lets a test find the new key with select max(pk) by that title even when
 * earlier runs left rows behind. Most records are removed by the delete actions under test, and a
 * list value added for a test is removed in a finally block.
 */
package com.valdevel.pdcajob.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.valdevel.WebAppSupport;
import com.valdevel.pdcajob.form.ExperienceForm;
import com.valdevel.pdcajob.form.NoticeForm;
import com.valdevel.pdcajob.pojo.Experience;
import com.valdevel.pdcajob.pojo.ListValue;
import com.valdevel.pdcajob.pojo.Notice;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/** Experience records and notices through the Struts mappings, the Spring context and MariaDB. */
public class ExperienceNoticeActionTest extends WebAppSupport {

	/**
	 * Scans the experienceTypeSelect list the action stored on the request for a ListValue with
	 * key pk. The cast expects the attribute to be set and to be a List, so a page that never
	 * filled it fails with an exception instead of returning false.
	 */
	static boolean offers(MockHttpServletRequest request, Integer pk) {
		for (Object value : (List) request.getAttribute("experienceTypeSelect"))
			if (((ListValue) value).getPk().equals(pk))
				return true;
		return false;
	}

	@Test
	public void newExperienceTypeIsOfferedInTheExperienceForm() throws Exception {
		HttpSession session = login();
		String name = "类型" + System.nanoTime();
		// Adds a list value under list class 11 with the generated name. The add gives back no
		// key, so the key is read afterwards by that name.
		perform("/listValue.do", session, "act", "addListValue", "listClassPk", "11", "name", name, "aliasCode", "", "showIt", "0");
		Integer pk = (Integer) queryValue("select max(pk) from list_value where name = ?", name);
		// The finally block deletes the list value even when an assertion fails, so a failed run
		// leaves no stray entry among the choices.
		try {
			MockHttpServletRequest goAdd = request("/experience.do", session, "act", "goAddPage");
			assertEquals("/pages/experience/add.jsp", perform(goAdd).getForwardedUrl());
			// The add page has to build its type choices at request time, because the value added
			// a moment ago must already be among them.
			assertTrue(offers(goAdd, pk));
		} finally {
			perform("/listValue.do", session, "act", "deleteListValue", "selectPks", pk.toString());
		}
	}

	@Test
	public void experienceAddSearchViewModifyDelete() throws Exception {
		HttpSession session = login();
		String title = "经验" + System.nanoTime();
		// The add ends with a redirect to the list action, not a forward, so the target is read
		// with getRedirectedUrl.
		String url = perform("/experience.do", session, "act", "addExperience", "title", title, "experienceType", "34",
				"content", "内容" + title, "solution", "办法").getRedirectedUrl();
		// The URL is passed as the message so a wrong target is shown when the check fails.
		assertTrue(url, url.endsWith("/experience.do?act=listExperience"));
		Integer pk = (Integer) queryValue("select max(pk) from experience where title = ?", title);
		// create_user is filled from the logged-in session; no user is posted with the add.
		assertEquals("系统管理员", queryValue("select create_user from experience where pk = ?", pk));
		// Kept so the update below can be shown to leave the creation time alone.
		String createTime = (String) queryValue("select create_time from experience where pk = ?", pk);
		assertNotNull(createTime);

		// the search text is looked for in the title and in the content
		MockHttpServletRequest list = request("/experience.do", session, "act", "listExperience", "title", "内容" + title);
		assertEquals("/pages/experience/list.jsp", perform(list).getForwardedUrl());
		// real_Total_Count holds the number of matches, which is 1 here because the content is
		// unique.
		assertEquals(1, list.getAttribute("real_Total_Count"));
		assertEquals(pk, ((Experience) ((List) list.getAttribute("ReturnList")).get(0)).getPk());
		// The list page also gets the type choices, and the type the record was saved with is
		// among them.
		assertTrue(offers(list, 34));

		MockHttpServletRequest view = request("/experience.do", session, "act", "viewExperience", "pk", pk.toString());
		assertEquals("/pages/experience/view.jsp", perform(view).getForwardedUrl());
		assertEquals("办法", ((Experience) view.getAttribute("experiencePojo")).getSolution());
		// Experience goModifyPage takes its key from selectPks, while view takes it from pk.
		MockHttpServletRequest goModify = request("/experience.do", session, "act", "goModifyPage", "selectPks", pk.toString());
		assertEquals("/pages/experience/edit.jsp", perform(goModify).getForwardedUrl());
		assertEquals(title, ((ExperienceForm) goModify.getAttribute("experience")).getTitle());

		// a modify keeps who wrote it and when
		perform("/experience.do", session, "act", "updateExperience", "pk", pk.toString(), "title", title, "experienceType", "35",
				"content", "新内容", "solution", "新办法", "createUser", "x", "createTime", "x");
		// The type moving from 34 to 35 shows that the other posted fields are written.
		assertEquals(35, queryValue("select experience_type from experience where pk = ?", pk));
		assertEquals("系统管理员", queryValue("select create_user from experience where pk = ?", pk));
		assertEquals(createTime, queryValue("select create_time from experience where pk = ?", pk));

		perform("/experience.do", session, "act", "deleteExperience", "selectPks", pk.toString());
		// The delete removes the row itself, so the lookup by key finds nothing.
		assertNull(queryValue("select pk from experience where pk = ?", pk));
	}

	@Test
	public void noticeAddListViewModifyDelete() throws Exception {
		HttpSession session = login();
		String title = "通告" + System.nanoTime();
		// Notice add also answers with a redirect to its list.
		String url = perform("/notice.do", session, "act", "addNotice", "title", title, "content", "内容").getRedirectedUrl();
		assertTrue(url, url.endsWith("/notice.do?act=listNotice"));
		Integer pk = (Integer) queryValue("select max(pk) from notice where title = ?", title);

		MockHttpServletRequest list = request("/notice.do", session, "act", "listNotice", "title", title);
		assertEquals("/pages/notice/list.jsp", perform(list).getForwardedUrl());
		// The search is by the unique title, so the first row of ReturnList is the new notice.
		assertEquals(pk, ((Notice) ((List) list.getAttribute("ReturnList")).get(0)).getPk());
		MockHttpServletRequest view = request("/notice.do", session, "act", "viewNotice", "pk", pk.toString());
		assertEquals("/pages/notice/view.jsp", perform(view).getForwardedUrl());
		// The creation time is set by the add action, because none was posted.
		assertNotNull(((Notice) view.getAttribute("noticePojo")).getCreateTime());
		// Unlike experience, notice goModifyPage takes its key from pk and not from selectPks.
		MockHttpServletRequest goModify = request("/notice.do", session, "act", "goModifyPage", "pk", pk.toString());
		assertEquals("/pages/notice/edit.jsp", perform(goModify).getForwardedUrl());
		assertEquals(title, ((NoticeForm) goModify.getAttribute("notice")).getTitle());

		// The update posts every field, and the content check shows it was written.
		perform("/notice.do", session, "act", "updateNotice", "pk", pk.toString(), "title", title, "content", "新内容");
		assertEquals("新内容", queryValue("select content from notice where pk = ?", pk));
		perform("/notice.do", session, "act", "deleteNotice", "selectPks", pk.toString());
		assertNull(queryValue("select pk from notice where pk = ?", pk));
	}

	@Test
	public void aBadKeyAmongTheSelectedDeletesNothing() throws Exception {
		HttpSession session = login();
		String title = "坏键" + System.nanoTime();
		// A notice with empty content and an experience with only a title and a type are enough to
		// save; the toString calls below would throw if either row were missing.
		perform("/notice.do", session, "act", "addNotice", "title", title, "content", "");
		perform("/experience.do", session, "act", "addExperience", "title", title, "experienceType", "33");
		String notice = queryValue("select max(pk) from notice where title = ?", title).toString();
		String experience = queryValue("select max(pk) from experience where title = ?", title).toString();
		// Each entry holds the path, the delete act and the key of the real row.
		String[][] deletes = {{"/notice.do", "deleteNotice", notice}, {"/experience.do", "deleteExperience", experience}};
		for (String[] delete : deletes) {
			MockHttpServletRequest request = request(delete[0], session, "act", delete[1]);
			// selectPks carries two values: the real key and a value that is not a number.
			request.addParameter("selectPks", new String[] {delete[2], "0) or (1=1"});
			try {
				// The action must throw. If it returns, fail reports which act let the request
				// through.
				perform(request);
				fail(delete[1]);
			} catch (Exception expected) {
			}
		}
		// Both rows must still exist, so the value that is not a number stops the whole request
		// before even the valid key is deleted.
		assertNotNull(queryValue("select pk from notice where pk = ?", notice));
		assertNotNull(queryValue("select pk from experience where pk = ?", experience));
	}
}
