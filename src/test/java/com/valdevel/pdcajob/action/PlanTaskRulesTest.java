/*
 * Checks the date arithmetic of the Plan and Task pojos in memory, then, through the Struts
 * actions and the database, the plan summary's not-done count and the refusal to add past fifty
 * rows. The database tests tag every row they insert with a nanoTime-based name or mark and delete
 * by it in finally, so runs don't clash and a failed assertion still cleans up.
 */
package com.valdevel.pdcajob.action;

import static com.valdevel.pdcajob.action.PlanActionTest.addPlan;
import static com.valdevel.pdcajob.action.PlanActionTest.pkOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valdevel.WebAppSupport;
import com.valdevel.pdcajob.pojo.Plan;
import com.valdevel.pdcajob.pojo.Task;

import java.time.LocalDate;

import javax.servlet.http.HttpSession;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/** The rules plans and tasks rest on: remaining days, what counts as not done, and the trial limit of 50. */
public class PlanTaskRulesTest extends WebAppSupport {

	@Test
	public void remainingDaysCountWholeDaysFromTodayAndATaskStartsOnItsStartDay() {
		Plan plan = new Plan();
		assertNull(plan.getRemainDays());
		plan.setEndTime(LocalDate.now().plusDays(3).toString());
		// The delta of 0 demands exactly 3.0: the count is in whole calendar days, with no
		// fraction for the time of day.
		assertEquals(3.0, plan.getRemainDays(), 0);
		Task task = new Task();
		task.setEndTime(LocalDate.now().minusDays(2).toString());
		// Two days past the end gives -2.0, so overdue counts are negative rather than held at
		// zero.
		assertEquals(-2.0, task.getRemainDays(), 0);
		task.setEndTime("不是日期");
		assertNull(task.getRemainDays());
		task.setStartTime(LocalDate.now().toString());
		// The start day itself counts as started; tomorrow and a null start time do not.
		assertTrue(task.isStartDoing());
		task.setStartTime(LocalDate.now().plusDays(1).toString());
		assertFalse(task.isStartDoing());
		task.setStartTime(null);
		assertFalse(task.isStartDoing());
	}

	@Test
	public void theSummaryCountsTasksNotYetStartedOrUnderWayAsNotDone() throws Exception {
		HttpSession session = login();
		String name = "统计" + System.nanoTime();
		try {
			Integer plan = addPlan(session, name);
			// One task in each of the four statuses, inserted by SQL with del_it 0; the expected 2
			// means only NO_DO and DOING count as not done.
			for (Integer status : new Integer[] {Task.TASK_STATUS_NO_DO, Task.TASK_STATUS_DOING, Task.TASK_STATUS_DONE, Task.TASK_STATUS_STOP})
				update("insert into task(operator, plan, code, do_user, task_status_type, del_it) values(1, ?, ?, 1, ?, 0)", plan, name, status);
			MockHttpServletRequest summary = request("/plan.do", session, "act", "viewPlan", "viewPath", "1", "pk", plan.toString());
			perform(summary);
			// The expected value is the Integer 2, so the attribute must be stored as an Integer;
			// a Long 2 would not be equal.
			assertEquals(2, summary.getAttribute("taskNoDoneCount"));
		} finally {
			update("delete from task where code = ?", name);
			update("delete from plan where name = ?", name);
		}
	}

	private static void assertRefused(MockHttpServletRequest request) throws Exception {
		assertEquals("/pages/common/error.jsp", perform(request).getForwardedUrl());
		ActionMessages errors = (ActionMessages) request.getAttribute(Globals.ERROR_KEY);
		assertEquals("error.noreg", ((ActionMessage) errors.get().next()).getKey());
	}

	/** Fills the table with marked rows up to rows, counting every row as the actions do. */
	private static void fill(String table, String column, String mark, long rows) throws Exception {
		// The count is read once, then raised per insert. Example: with 12 rows and rows 49, 37
		// marked rows with del_it 1 are added, soft-deleted yet still counted; if the table
		// already holds rows or more, nothing is inserted.
		for (long n = (Long) queryValue("select count(*) from " + table); n < rows; n++)
			update("insert into " + table + "(" + column + ", del_it) values(?, 1)", mark);
	}

	@Test
	public void fromFiftyPlansOrTasksOnAnUnregisteredSystemRefusesToAddMore() throws Exception {
		HttpSession session = login();
		String mark = "试用" + System.nanoTime();
		try {
			// 49 rows leave room for one more, so the 50th plan added through the action succeeds
			// and the 51st is the first refused.
			fill("plan", "name", mark, 49);
			addPlan(session, mark + "第50个");
			assertRefused(request("/plan.do", session, "act", "addPlan", "name", mark + "第51个"));
			assertNotNull(pkOf("plan", "name", mark + "第50个"));
			assertNull(pkOf("plan", "name", mark + "第51个"));

			fill("task", "code", mark, 50);
			assertRefused(request("/task.do", session, "act", "addTask", "code", mark + "新", "operatorPk", "1"));
			assertNull(pkOf("task", "code", mark + "新"));
		} finally {
			update("delete from plan where name like ?", mark + "%");
			update("delete from task where code like ?", mark + "%");
		}
	}
}
