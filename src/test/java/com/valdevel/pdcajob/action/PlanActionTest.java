/*
 * Covers plans, sub-plans, file attachments, the summary, the change history written on an update,
 * and the plan change and check history screens. pkOf and value build SQL from a table and column
 * name given by the caller and bind only the value. addPlan posts the required plan fields plus
 * any extras. File uploads and reading back a stored file use DocumentActionTest's static helpers.
 * Each test works under a unique name and deletes its rows in a finally block, because the plan
 * delete only marks rows.
 */
package com.valdevel.pdcajob.action;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valdevel.WebAppSupport;
import com.valdevel.pdcajob.form.PlanForm;
import com.valdevel.pdcajob.pojo.Plan;
import com.valdevel.pdcajob.pojo.PlanChangeHistory;
import com.valdevel.pdcajob.pojo.PlanCheckHistory;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/** Plans and their change and check histories through the Struts mappings, the Spring context and MariaDB. */
public class PlanActionTest extends WebAppSupport {

	/**
	 * Table and column are joined into the SQL text and only value is bound, so callers pass fixed
	 * names. max(pk) returns the newest match, or null if there is none.
	 */
	static Integer pkOf(String table, String column, Object value) throws Exception {
		return (Integer) queryValue("select max(pk) from " + table + " where " + column + " = ?", value);
	}

	/** Column column of the row pk of table. */
	static Object value(String table, String column, Object pk) throws Exception {
		// Returns null when no row has that key, which the delete checks rely on.
		return queryValue("select " + column + " from " + table + " where pk = ?", pk);
	}

	/** Adds a plan named name (code "P" + name) as admin and returns its key. */
	static Integer addPlan(HttpSession session, String name, String... more) throws Exception {
		// The fixed fields are name/value pairs for request. more must also hold pairs: an odd
		// count reads past its end and throws ArrayIndexOutOfBoundsException.
		String[] fields = {"act", "addPlan", "code", "P" + name, "name", name, "planType", "22", "startTime", "2026-01-01", "endTime", "2026-12-31"};
		MockHttpServletRequest request = request("/plan.do", session, fields);
		for (int i = 0; i < more.length; i += 2)
			request.addParameter(more[i], more[i + 1]);
		// The whole redirect URL is compared here, not just its end.
		assertEquals("/plan.do?act=listPlan", perform(request).getRedirectedUrl());
		return pkOf("plan", "name", name);
	}

	static List rows(MockHttpServletRequest request) {
		return (List) request.getAttribute("ReturnList");
	}

	@Test
	public void addWithAttachmentAndSubPlanListSelectViewSummarizeModifyDelete() throws Exception {
		HttpSession session = login();
		String name = "计划" + System.nanoTime();
		try {
			// The test data comes from DocumentActionTest's helper, so the stored file can be
			// compared byte for byte.
			byte[] data = DocumentActionTest.bytes(700, 5);
			// upload sends the file together with the form fields as one multipart request.
			assertEquals("/plan.do?act=listPlan", DocumentActionTest.upload("/plan.do", session, "计划书.pln", data, "act", "addPlan", "code", "P" + name,
					"name", name, "planType", "22", "startTime", "2026-01-01", "endTime", "2026-12-31").getRedirectedUrl());
			Integer pk = pkOf("plan", "name", name);
			String attrFile = (String) value("plan", "attr_file", pk);
			// The stored path is data/ followed by 14 digits and the uploaded extension, and the
			// stored bytes must equal those sent.
			assertTrue(attrFile, attrFile.matches("data/\\d{14}\\.pln"));
			assertArrayEquals(data, DocumentActionTest.stored(attrFile));
			// Plan create_user holds the operator key 1, not a name.
			assertEquals(1, value("plan", "create_user", pk));
			// planPk on the add becomes the new plan's parent.
			Integer sub = addPlan(session, name + "子", "planPk", pk.toString());
			assertEquals(pk, value("plan", "parent", sub));

			MockHttpServletRequest list = request("/plan.do", session, "act", "listPlan", "name", name);
			assertEquals("/pages/plan/list.jsp", perform(list).getForwardedUrl());
			// Both names start with name, so the search matches both; the sub-plan, which has the
			// higher key, is listed first.
			assertEquals(sub, ((Plan) rows(list).get(0)).getPk());
			assertEquals(pk, ((Plan) rows(list).get(1)).getPk());
			// viewPath 1 makes the same list act forward to the selection page.
			assertEquals("/pages/plan/listselect.jsp", perform("/plan.do", session, "act", "listPlan", "viewPath", "1").getForwardedUrl());

			MockHttpServletRequest view = request("/plan.do", session, "act", "viewPlan", "pk", sub.toString());
			assertEquals("/pages/plan/view.jsp", perform(view).getForwardedUrl());
			// The view puts a PlanForm on the request, with the code posted as code now held in
			// planCode.
			assertEquals("P" + name, ((PlanForm) view.getAttribute("plan")).getPlanCode());

			// the summary counts the plan's unfinished tasks, and not the deleted ones
			update("insert into task(plan, code, name, task_status_type, del_it) values(?, ?, ?, 1, 0), (?, ?, ?, 1, 1)", pk, name, name, pk, name, name);
			// viewPath 1 makes viewPlan forward to the summary page instead of the view.
			MockHttpServletRequest summary = request("/plan.do", session, "act", "viewPlan", "viewPath", "1", "pk", pk.toString());
			assertEquals("/pages/plan/summary.jsp", perform(summary).getForwardedUrl());
			assertEquals(1, summary.getAttribute("taskNoDoneCount"));
			// Saving the summary forwards to the view page.
			assertEquals("/pages/plan/view.jsp", perform("/plan.do", session, "act", "summaryPlan", "pk", pk.toString(), "qualityStatusType", "29",
					"score", "90", "summary", "按期完成", "next", "继续").getForwardedUrl());
			assertEquals("按期完成", value("plan", "summary", pk));

			// the edit page posts the summary fields back; the old plan goes into the change history with the reason
			assertEquals("/pages/plan/edit.jsp", perform("/plan.do", session, "act", "goModifyPage", "selectPks", pk.toString()).getForwardedUrl());
			// No file is sent with the update, yet attr_file keeps the stored path. The new end
			// time and the posted summary are written.
			perform("/plan.do", session, "act", "updatePlan", "pk", pk.toString(), "code", "P" + name, "name", name + "改", "planType", "23",
					"startTime", "2026-01-01", "endTime", "2027-06-30", "qualityStatusType", "29", "score", "90", "summary", "按期完成", "next", "继续", "reason", "延期");
			assertEquals("2027-06-30", value("plan", "end_time", pk));
			assertEquals("按期完成", value("plan", "summary", pk));
			assertEquals(attrFile, value("plan", "attr_file", pk));
			Integer history = pkOf("plan_change_history", "code", "P" + name);
			// The history row holds the plan's name from before the update, not the new name with
			// "改" added.
			assertEquals(name, value("plan_change_history", "name", history));
			assertEquals("延期", value("plan_change_history", "reason", history));

			// Deleting the sub-plan redirects to the list and only sets del_it to 1, which is why
			// the finally block deletes rows itself.
			assertEquals("/plan.do?act=listPlan", perform("/plan.do", session, "act", "deletePlan", "selectPks", sub.toString()).getRedirectedUrl());
			assertEquals(1, value("plan", "del_it", sub));
		} finally {
			// The like pattern catches the plan and its sub-plan, whose name adds "子".
			update("delete from plan where name like ?", name + "%");
			update("delete from task where code = ?", name);
			update("delete from plan_change_history where code = ?", "P" + name);
		}
	}

	@Test
	public void changeAndCheckHistoriesListViewAddModifyDelete() throws Exception {
		HttpSession session = login();
		String name = "历史" + System.nanoTime();
		try {
			Integer plan = addPlan(session, name);
			assertEquals("/pages/planChangeHistory/add.jsp", perform("/planChangeHistory.do", session, "act", "goAddPage").getForwardedUrl());
			// A change history can also be added by hand with a file and a parent plan.
			assertEquals("/planChangeHistory.do?act=listPlanChangeHistory", DocumentActionTest.upload("/planChangeHistory.do", session, "变更.pch", new byte[] {1, 2},
					"act", "addPlanChangeHistory", "code", "P" + name, "name", "旧名", "planType", "22", "parent", plan.toString(), "reason", "手工记录").getRedirectedUrl());
			Integer pk = pkOf("plan_change_history", "code", "P" + name);
			MockHttpServletRequest list = request("/planChangeHistory.do", session, "act", "listPlanChangeHistory", "code", "P" + name);
			assertEquals("/pages/planChangeHistory/list.jsp", perform(list).getForwardedUrl());
			// The code is unique, so exactly one history row is listed.
			assertEquals(1, rows(list).size());
			MockHttpServletRequest view = request("/planChangeHistory.do", session, "act", "viewPlanChangeHistory", "pk", pk.toString());
			assertEquals("/pages/planChangeHistory/view.jsp", perform(view).getForwardedUrl());
			// The view resolves the parent key to the plan's name.
			assertEquals(name, ((PlanChangeHistory) view.getAttribute("planChangeHistoryPojo")).getParentName());
			assertEquals("/pages/planChangeHistory/edit.jsp", perform("/planChangeHistory.do", session, "act", "goModifyPage", "selectPks", pk.toString()).getForwardedUrl());
			perform("/planChangeHistory.do", session, "act", "updatePlanChangeHistory", "pk", pk.toString(), "code", "P" + name, "name", "旧名",
					"planType", "22", "parent", plan.toString(), "reason", "改过的原因");
			assertEquals("改过的原因", value("plan_change_history", "reason", pk));
			perform("/planChangeHistory.do", session, "act", "deletePlanChangeHistory", "selectPks", pk.toString());
			assertNull(value("plan_change_history", "pk", pk));

			// With planPk, the add page gets the plan itself as planPojo.
			MockHttpServletRequest goAdd = request("/planCheckHistory.do", session, "act", "goAddPage", "planPk", plan.toString());
			assertEquals("/pages/planCheckHistory/add.jsp", perform(goAdd).getForwardedUrl());
			assertEquals(plan, ((Plan) goAdd.getAttribute("planPojo")).getPk());
			// A check history add forwards to the common success page.
			assertEquals("/pages/common/success.jsp", perform("/planCheckHistory.do", session, "act", "addPlanCheckHistory", "planPk", plan.toString(),
					"summary", "进度正常").getForwardedUrl());
			pk = pkOf("plan_check_history", "plan", plan);
			// operator is the session's operator, key 1.
			assertEquals(1, value("plan_check_history", "operator", pk));
			list = request("/planCheckHistory.do", session, "act", "listPlanCheckHistory", "planPk", plan.toString());
			assertEquals("/pages/planCheckHistory/list.jsp", perform(list).getForwardedUrl());
			assertEquals(pk, ((PlanCheckHistory) rows(list).get(0)).getPk());
			// The second row of the list has no key; it is a filler row.
			assertNull(((PlanCheckHistory) rows(list).get(1)).getPk());
			view = request("/planCheckHistory.do", session, "act", "viewPlanCheckHistory", "pk", pk.toString());
			assertEquals("/pages/planCheckHistory/view.jsp", perform(view).getForwardedUrl());
			// The view carries the plan the check belongs to.
			assertEquals(name, ((Plan) view.getAttribute("planPojo")).getName());
			assertEquals("/pages/planCheckHistory/edit.jsp", perform("/planCheckHistory.do", session, "act", "goModifyPage", "pk", pk.toString()).getForwardedUrl());
			perform("/planCheckHistory.do", session, "act", "updatePlanCheckHistory", "pk", pk.toString(), "summary", "进度滞后");
			assertEquals("进度滞后", value("plan_check_history", "summary", pk));
			perform("/planCheckHistory.do", session, "act", "deletePlanCheckHistory", "selectPks", pk.toString());
			assertNull(value("plan_check_history", "pk", pk));

			// one saved without a plan is viewed and opened for a modify too
			perform("/planCheckHistory.do", session, "act", "addPlanCheckHistory", "summary", name);
			pk = pkOf("plan_check_history", "summary", name);
			assertEquals("/pages/planCheckHistory/view.jsp", perform("/planCheckHistory.do", session, "act", "viewPlanCheckHistory", "pk", pk.toString()).getForwardedUrl());
			assertEquals("/pages/planCheckHistory/edit.jsp", perform("/planCheckHistory.do", session, "act", "goModifyPage", "pk", pk.toString()).getForwardedUrl());
		} finally {
			// The check history with no plan is found by its summary.
			update("delete from plan_check_history where summary = ?", name);
			// This line runs before the plan row is deleted, because pkOf needs the plan row to
			// find the plan's key.
			update("delete from plan_check_history where plan = ?", pkOf("plan", "name", name));
			update("delete from plan where name = ?", name);
		}
	}
}
