/*
 * Walks one work statement from a subordinate's session to a superior's and back: submitting with
 * an attachment, listing and viewing on each side, the superior's review, and deletion. viewPath
 * picks the side, absent for the writer and 1 for the superior, and each step checks the stored
 * columns and the notice the other side receives. Both operators are throwaway ones created and
 * removed through the TaskActionTest helpers.
 */
package com.valdevel.pdcajob.action;

import static com.valdevel.pdcajob.action.PlanActionTest.pkOf;
import static com.valdevel.pdcajob.action.PlanActionTest.value;
import static com.valdevel.pdcajob.action.TaskActionTest.addOperator;
import static com.valdevel.pdcajob.action.TaskActionTest.loginAs;
import static com.valdevel.pdcajob.action.TaskActionTest.notices;
import static com.valdevel.pdcajob.action.TaskActionTest.removeOperators;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valdevel.WebAppSupport;
import com.valdevel.pdcajob.pojo.WorkStatement;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/** Work statements between an operator and the superior they report to, with the notices both get. */
public class WorkStatementActionTest extends WebAppSupport {

	static WorkStatement first(MockHttpServletRequest list) {
		// Takes the first listed statement; an empty list throws IndexOutOfBoundsException rather
		// than yielding null.
		return (WorkStatement) ((List) list.getAttribute("ReturnList")).get(0);
	}

	@Test
	public void writeReadReviewAndDeleteOnBothSides() throws Exception {
		String name = "汇报" + System.nanoTime();
		Integer writer = addOperator("下属" + name), boss = addOperator("上级" + name);
		try {
			HttpSession writing = loginAs("下属" + name);
			assertEquals("/pages/workStatement/add.jsp", perform("/workStatement.do", writing, "act", "goAddPage", "belong", "7").getForwardedUrl());
			// operatorPk names the superior who receives the statement, while the writer is taken
			// from the session.
			assertEquals("/workStatement.do?act=listWorkStatement", DocumentActionTest.upload("/workStatement.do", writing, "周报.wst", new byte[] {3},
					"act", "addWorkStatement", "title", name, "content", "本周完成", "operatorPk", boss.toString(), "belong", "7").getRedirectedUrl());
			Integer pk = pkOf("work_statement", "title", name);
			assertEquals(writer, value("work_statement", "create_user", pk));
			assertEquals(boss, value("work_statement", "accept_user", pk));
			assertEquals(7, value("work_statement", "belong", pk));
			// The stored attachment name keeps the uploaded file's extension.
			assertTrue(((String) value("work_statement", "attr_file", pk)).endsWith(".wst"));
			assertEquals(1, notices(boss, "下属" + name + " 于 %向您提交了工作汇报"));
			// The notice body quotes the title in double quotes.
			assertTrue(((String) queryValue("select content from messages_box where to_user = ?", boss)).contains("\"" + name + "\""));

			MockHttpServletRequest list = request("/workStatement.do", writing, "act", "listWorkStatement");
			assertEquals("/pages/workStatement/list.jsp", perform(list).getForwardedUrl());
			// The new writer has no other statement, so this one must come first.
			assertEquals(pk, first(list).getPk());
			assertEquals("/pages/workStatement/view.jsp", perform("/workStatement.do", writing, "act", "viewWorkStatement", "pk", pk.toString()).getForwardedUrl());

			// the superior reads and reviews it; the writer is told
			HttpSession reading = loginAs("上级" + name);
			list = request("/workStatement.do", reading, "act", "listWorkStatement", "viewPath", "1");
			assertEquals("/pages/workStatement/underlinelist.jsp", perform(list).getForwardedUrl());
			assertEquals(pk, first(list).getPk());
			MockHttpServletRequest view = request("/workStatement.do", reading, "act", "viewWorkStatement", "viewPath", "1", "pk", pk.toString());
			assertEquals("/pages/workStatement/underlineview.jsp", perform(view).getForwardedUrl());
			assertEquals("本周完成", ((WorkStatement) view.getAttribute("workStatementPojo")).getContent());
			assertEquals("/pages/workStatement/edit.jsp", perform("/workStatement.do", reading, "act", "goModifyPage", "selectPks", pk.toString()).getForwardedUrl());
			// The superior sends a summary and a new title; only the summary is stored, and the
			// redirect keeps viewPath 1.
			assertEquals("/workStatement.do?act=listWorkStatement&viewPath=1", perform("/workStatement.do", reading, "act", "updateWorkStatement",
					"pk", pk.toString(), "viewPath", "1", "summary", "已阅，继续", "title", "不改").getRedirectedUrl());
			assertEquals("已阅，继续", value("work_statement", "summary", pk));
			assertEquals(name, value("work_statement", "title", pk));
			assertEquals(1, notices(writer, "上级" + name + " 于 %批阅了您的工作汇报"));

			// each side removes it from its own list only: the superior can't mark the writer's side
			perform("/workStatement.do", reading, "act", "deleteWorkStatement", "selectPks", pk.toString());
			assertEquals(0, value("work_statement", "create_del", pk));
			// With viewPath 1 only accept_del is set; the writer's flag stays untouched.
			perform("/workStatement.do", reading, "act", "deleteWorkStatement", "viewPath", "1", "selectPks", pk.toString());
			assertEquals(1, value("work_statement", "accept_del", pk));
			assertEquals(0, value("work_statement", "create_del", pk));
			// The writer still lists it after the superior's delete, since each side's delete sets
			// only its own flag.
			perform(list = request("/workStatement.do", writing, "act", "listWorkStatement"));
			assertEquals(pk, first(list).getPk());
			assertEquals("/workStatement.do?act=listWorkStatement", perform("/workStatement.do", writing, "act", "deleteWorkStatement", "selectPks", pk.toString()).getRedirectedUrl());
			// The writer's delete sets create_del, and the row itself stays, as value still finds
			// it.
			assertEquals(1, value("work_statement", "create_del", pk));
		} finally {
			// Rows go by title, which catches the statement whatever flags it carries.
			update("delete from work_statement where title = ?", name);
			removeOperators(writer, boss);
		}
	}
}
