/*
 * Follows one task from assignment by the login() session through a doer's status change, a
 * hand-over, completion, judgement, modification, defeasance and soft deletion, and a control
 * point through add, list, view, modify and hard delete. After each step the test reads the
 * affected column straight from the database and counts the unread notice the step should leave.
 * The static helpers are reused by WorkStatementActionTest, and each test removes its tasks, plan,
 * notices and operators in finally.
 */
package com.valdevel.pdcajob.action;

import static com.valdevel.pdcajob.action.PlanActionTest.addPlan;
import static com.valdevel.pdcajob.action.PlanActionTest.pkOf;
import static com.valdevel.pdcajob.action.PlanActionTest.value;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valdevel.WebAppSupport;
import com.valdevel.pdcajob.form.TaskForm;
import com.valdevel.pdcajob.pojo.Task;
import com.valdevel.pdcajob.pojo.TaskControl;

import java.time.LocalDate;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/**
 * Tasks and their control points through the Struts mappings, the Spring context and MariaDB, with
 * option.system.message.send.auto on: each notice lands in messages_box for the operator it names.
 */
public class TaskActionTest extends WebAppSupport {

	/** An enabled operator of the head office with password admin; returns its key. */
	static Integer addOperator(String name) throws Exception {
		// real_name is set to the login name, so notices that print the acting operator's name can
		// be matched by that name.
		update("insert into operator(department, name, pass_word, real_name, enabled_type, email, lever_flag, del_it) values(1, ?, '21232f297a57a5a743894a0e4a801fc3', ?, 1, '', 0, 0)", name, name);
		return pkOf("operator", "name", name);
	}

	static HttpSession loginAs(String name) throws Exception {
		MockHttpServletRequest request = request("/login.do", null, "act", "operatorLogin", "userName", name, "passWord", "admin");
		// A good login redirects to the workspace; asserting it here makes a bad login fail at
		// once instead of in a later step.
		assertEquals("/login.do?act=workspace", perform(request).getRedirectedUrl());
		return request.getSession();
	}

	/** Unread system notices to operator to whose title contains part. */
	static long notices(Integer to, String part) throws Exception {
		// Only unread (view_it 0) messages of type 1 are counted; part is wrapped in % and may
		// hold its own %, as in a name followed by " 于 %更改了任务的状态", which skips whatever is written
		// between the name and the action.
		return (Long) queryValue("select count(*) from messages_box where to_user = ? and title like ? and view_it = 0 and message_type = 1", to, "%" + part + "%");
	}

	static void removeOperators(Integer... pks) throws Exception {
		for (Integer pk : pks) {
			update("delete from messages_box where to_user = ?", pk);
			update("delete from operator where pk = ?", pk);
		}
	}

	static boolean listed(MockHttpServletRequest list, Integer pk) {
		return ((List<Task>) list.getAttribute("ReturnList")).stream().anyMatch(t -> pk.equals(t.getPk()));
	}

	@Test
	public void assignSeeWorkMoveJudgeModifyDefeasanceDelete() throws Exception {
		HttpSession admin = login();
		String name = "任务" + System.nanoTime();
		Integer doer = addOperator("执行" + name), other = addOperator("接手" + name);
		try {
			Integer plan = addPlan(admin, name);
			assertEquals("/pages/task/add.jsp", perform("/task.do", admin, "act", "goAddPage", "planPk", plan.toString()).getForwardedUrl());

			byte[] data = DocumentActionTest.bytes(300, 2);
			assertEquals("/task.do?act=listTask&viewPath=1", DocumentActionTest.upload("/task.do", admin, "说明.tsk", data, "act", "addTask", "code", "T" + name,
					"name", name, "belong", "1", "planPk", plan.toString(), "operatorPk", doer.toString(), "priorityType", "26", "content", "写报告",
					"startTime", LocalDate.now().toString(), "endTime", LocalDate.now().plusDays(10).toString()).getRedirectedUrl());
			Integer pk = pkOf("task", "code", "T" + name);
			// The operator column records who added the task, here key 1 of the login() session,
			// while do_user holds the chosen doer.
			assertEquals(1, value("task", "operator", pk));
			assertEquals(doer, value("task", "do_user", pk));
			assertEquals(plan, value("task", "plan", pk));
			// A new task starts as NO_DO even though its start day is today.
			assertEquals(Task.TASK_STATUS_NO_DO, value("task", "task_status_type", pk));
			assertArrayEquals(data, DocumentActionTest.stored((String) value("task", "attr_file", pk)));
			assertEquals(1, notices(doer, "给您分配了任务"));
			String content = (String) queryValue("select content from messages_box where to_user = ?", doer);
			// The body opens with the sender's real name and 于, then gives code and title on lines
			// of their own; passing content as the message prints the whole body if this fails.
			assertTrue(content, content.startsWith("系统管理员 于 ") && content.contains("任务编号:T" + name + "\n任务标题:" + name + "\n"));

			// viewPath 1 is the assigner's side and selects listassign.jsp; viewPath 2 with a
			// planPk lists the plan's tasks on plantasklist.jsp instead.
			MockHttpServletRequest list = request("/task.do", admin, "act", "listTask", "viewPath", "1");
			assertEquals("/pages/task/listassign.jsp", perform(list).getForwardedUrl());
			assertTrue(listed(list, pk));
			list = request("/task.do", admin, "act", "listTask", "viewPath", "2", "planPk", plan.toString());
			assertEquals("/pages/task/plantasklist.jsp", perform(list).getForwardedUrl());
			assertTrue(listed(list, pk));
			assertEquals("/pages/task/assignview.jsp", perform("/task.do", admin, "act", "viewTask", "viewPath", "1", "pk", pk.toString()).getForwardedUrl());

			// the doer sees the task, works on it and hands it on
			HttpSession doing = loginAs("执行" + name);
			// Without viewPath the doer gets their own list, and the doer's writes redirect to
			// listTask without a viewPath.
			list = request("/task.do", doing, "act", "listTask");
			assertEquals("/pages/task/list.jsp", perform(list).getForwardedUrl());
			assertTrue(listed(list, pk));
			assertEquals("/pages/task/view.jsp", perform("/task.do", doing, "act", "viewTask", "pk", pk.toString()).getForwardedUrl());
			// Status 2 must land as TASK_STATUS_DOING, and the assigner, key 1, gets the notice
			// naming the doer.
			assertEquals("/task.do?act=listTask", perform("/task.do", doing, "act", "updateTaskStatus", "pk", pk.toString(), "taskStatusType", "2", "solution", "先列提纲").getRedirectedUrl());
			assertEquals(Task.TASK_STATUS_DOING, value("task", "task_status_type", pk));
			assertEquals(1, notices(1, "执行" + name + " 于 %更改了任务的状态"));
			assertEquals("/pages/task/move.jsp", perform("/task.do", doing, "act", "goMovePage", "pk", pk.toString()).getForwardedUrl());
			// Moving rewrites do_user to the other operator and notifies the new doer.
			assertEquals("/task.do?act=listTask", perform("/task.do", doing, "act", "moveTask", "pk", pk.toString(), "operatorPk", other.toString()).getRedirectedUrl());
			assertEquals(other, value("task", "do_user", pk));
			assertEquals(1, notices(other, "给您转交了任务"));

			// the new doer finishes it; the assigner judges it and the doer is told
			perform("/task.do", loginAs("接手" + name), "act", "updateTaskStatus", "pk", pk.toString(), "taskStatusType", "3", "solution", "已交稿");
			assertEquals(Task.TASK_STATUS_DONE, value("task", "task_status_type", pk));
			assertEquals(1, notices(1, "接手" + name + " 于 %更改了任务的状态"));
			// The assigner's judgement redirects to the assigner's list, and the quality notice
			// goes to the current doer, the one who took the task over.
			assertEquals("/task.do?act=listTask&viewPath=1", perform("/task.do", admin, "act", "updateTaskQualityStatus", "pk", pk.toString(),
					"qualityStatusType", "29", "score", "95", "evaluate", "很好").getRedirectedUrl());
			assertEquals(1, notices(other, "更改了任务的质量状态"));

			// modifying keeps the doer's solution and the judgement, whatever the form holds
			MockHttpServletRequest goModify = request("/task.do", admin, "act", "goModifyPage", "selectPks", pk.toString());
			assertEquals("/pages/task/edit.jsp", perform(goModify).getForwardedUrl());
			// goModifyPage reached by selectPks loads the current doer into the TaskForm, not the
			// one first assigned.
			assertEquals(other, ((TaskForm) goModify.getAttribute("task")).getOperatorPk());
			// The form sends fresh solution, evaluate, score and quality 32, yet the checks below
			// show that only name and doer change: solution and evaluate keep the earlier words
			// and quality stays 29.
			perform("/task.do", admin, "act", "updateTask", "pk", pk.toString(), "code", "T" + name, "name", name + "改", "belong", "2", "operatorPk", doer.toString(),
					"priorityType", "27", "taskStatusType", "3", "content", "写报告", "solution", "x", "evaluate", "x", "score", "1", "qualityStatusType", "32");
			assertEquals(name + "改", value("task", "name", pk));
			assertEquals(doer, value("task", "do_user", pk));
			assertEquals("已交稿", value("task", "solution", pk));
			assertEquals("很好", value("task", "evaluate", pk));
			assertEquals(29, value("task", "quality_status_type", pk));

			assertEquals("/task.do?act=listTask&viewPath=1", perform("/task.do", admin, "act", "defeasanceTask", "pk", pk.toString()).getRedirectedUrl());
			assertEquals(Task.TASK_STATUS_STOP, value("task", "task_status_type", pk));
			assertEquals("/pages/common/success.jsp", perform("/task.do", admin, "act", "deleteTask", "viewPath", "2", "selectPks", pk.toString()).getForwardedUrl());
			// Deleting marks del_it 1 instead of removing the row, and answers with the success
			// page rather than a redirect.
			assertEquals(1, value("task", "del_it", pk));

			// a task added without a doer opens for a modify too
			perform("/task.do", admin, "act", "addTask", "code", "U" + name, "name", name);
			assertEquals("/pages/task/edit.jsp", perform("/task.do", admin, "act", "goModifyPage", "pk", pkOf("task", "code", "U" + name).toString()).getForwardedUrl());
		} finally {
			update("delete from task where code in (?, ?)", "T" + name, "U" + name);
			update("delete from plan where name = ?", name);
			// Notices sent to key 1 are removed by the name in their titles, as they belong to no
			// throwaway operator.
			update("delete from messages_box where title like ?", "%" + name + "%");
			removeOperators(doer, other);
		}
	}

	@Test
	public void controlPointsListViewAddModifyDelete() throws Exception {
		HttpSession admin = login();
		String name = "控制" + System.nanoTime();
		Integer doer = addOperator("执行" + name);
		try {
			perform("/task.do", admin, "act", "addTask", "code", "T" + name, "name", name, "operatorPk", doer.toString());
			Integer task = pkOf("task", "code", "T" + name);
			assertEquals("/pages/taskControl/add.jsp", perform("/taskControl.do", admin, "act", "goAddPage", "taskPk", task.toString()).getForwardedUrl());
			// Adding a control point forwards to the success page; the row is then found by its
			// task key, which holds only this one.
			assertEquals("/pages/common/success.jsp", perform("/taskControl.do", admin, "act", "addTaskControl", "taskPk", task.toString(), "content", "周三交初稿").getForwardedUrl());
			Integer pk = pkOf("task_control", "task", task);
			// The control point records its creator, key 1, and the task's doer is notified.
			assertEquals(1, value("task_control", "operator", pk));
			assertEquals(1, notices(doer, "给任务配置了控制点"));

			MockHttpServletRequest list = request("/taskControl.do", admin, "act", "listTaskControl", "taskPk", task.toString());
			assertEquals("/pages/taskControl/list.jsp", perform(list).getForwardedUrl());
			assertEquals(1, ((List) list.getAttribute("ReturnList")).size());
			MockHttpServletRequest view = request("/taskControl.do", admin, "act", "viewTaskControl", "pk", pk.toString());
			assertEquals("/pages/taskControl/view.jsp", perform(view).getForwardedUrl());
			assertEquals(name, ((TaskControl) view.getAttribute("taskControlPojo")).getTask().getName());
			assertEquals("/pages/taskControl/edit.jsp", perform("/taskControl.do", admin, "act", "goModifyPage", "selectPks", pk.toString()).getForwardedUrl());
			perform("/taskControl.do", admin, "act", "updateTaskControl", "pk", pk.toString(), "content", "周四交初稿");
			assertEquals("周四交初稿", value("task_control", "content", pk));
			perform("/taskControl.do", admin, "act", "deleteTaskControl", "selectPks", pk.toString());
			// Deleting a control point removes the row itself: looking up its pk afterwards finds
			// nothing.
			assertNull(value("task_control", "pk", pk));
		} finally {
			update("delete from task where code = ?", "T" + name);
			removeOperators(doer);
		}
	}
}
