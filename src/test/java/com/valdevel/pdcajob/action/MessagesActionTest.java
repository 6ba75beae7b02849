/*
 * Covers sending messages to operators and each operator's own message box, comparing what a
 * sender and a receiver each see. newOperator inserts an operator directly with SQL and logs it
 * in, which gives a second session next to the admin's. titles runs a list action for one session
 * and joins the titles of the rows it returns. An empty result therefore means the record is not
 * listed for that session, and an exact title means it is listed once. Keys are found with select
 * max(pk) on titles made unique with System.nanoTime.
 */
package com.valdevel.pdcajob.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.valdevel.WebAppSupport;
import com.valdevel.pdcajob.form.MessagesBoxForm;
import com.valdevel.pdcajob.form.MessagesForm;
import com.valdevel.pdcajob.pojo.Messages;
import com.valdevel.pdcajob.pojo.MessagesBox;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/** Messages sent to operators and the operator's message box, through the Struts mappings, Spring and MariaDB. */
public class MessagesActionTest extends WebAppSupport {

	/** A new operator with password admin, logged in. */
	static HttpSession newOperator(String name) throws Exception {
		// The password is stored as md5('admin'), and the login below posts the plain text
		// "admin". The real name is the login name with "收" in front.
		update("insert into operator(department,name,pass_word,real_name,enabled_type,del_it,lever_flag) values(1,?,md5('admin'),?,1,0,0)", name, "收" + name);
		// The login request starts with no session, so the session read from the request after
		// perform is the one the login action worked in.
		MockHttpServletRequest request = request("/login.do", null, "act", "operatorLogin", "userName", name, "passWord", "admin");
		perform(request);
		return request.getSession();
	}

	/** Titles the list action puts in ReturnList for this session (filler rows have no title). */
	static String titles(String path, String act, HttpSession session, String title) throws Exception {
		// The title parameter is the list action's search filter, so only matching rows come back.
		MockHttpServletRequest list = request(path, session, "act", act, "title", title);
		perform(list);
		StringBuilder titles = new StringBuilder();
		// A row that is not a Messages is cast to MessagesBox, so this works for the sent list and
		// for the box list, and for nothing else.
		for (Object row : (List) list.getAttribute("ReturnList")) {
			String t = row instanceof Messages ? ((Messages) row).getTitle() : ((MessagesBox) row).getTitle();
			// Filler rows have a null title and are skipped.
			if (t != null)
				titles.append(t);
		}
		return titles.toString();
	}

	@Test
	public void sentMessageShowsInTheReceiversBoxOnlyAndIsReadThere() throws Exception {
		HttpSession admin = login();
		String name = "mr" + System.nanoTime();
		HttpSession receiver = newOperator(name);
		Integer to = (Integer) queryValue("select pk from operator where name = ?", name);
		String title = "消息" + name;
		assertEquals("/pages/messages/add.jsp", perform("/messages.do", admin, "act", "goAddPage").getForwardedUrl());
		// operatorPk chooses the receiver, and the add redirects to the sent list.
		String url = perform("/messages.do", admin, "act", "addMessages", "operatorPk", to.toString(), "title", title, "content", "内容").getRedirectedUrl();
		assertTrue(url, url.endsWith("/messages.do?act=listMessages"));
		Integer pk = (Integer) queryValue("select max(pk) from messages where title = ?", title);
		// One add writes two rows: the sent message in messages, and a copy in messages_box.
		assertEquals(to, queryValue("select to_user from messages where pk = ?", pk));
		Integer box = (Integer) queryValue("select max(pk) from messages_box where title = ?", title);
		// form_user is operator 1, the admin's key (the next test shows that operator 1 is named
		// admin), while to_user is the receiver.
		assertEquals(1, queryValue("select form_user from messages_box where pk = ?", box));
		assertEquals(to, queryValue("select to_user from messages_box where pk = ?", box));

		// the sender lists what he sent, the receiver what he received
		assertEquals(title, titles("/messages.do", "listMessages", admin, title));
		// The sent list is filtered to its sender, so the receiver sees nothing there.
		assertEquals("", titles("/messages.do", "listMessages", receiver, title));
		assertEquals(title, titles("/messagesBox.do", "listMessagesBox", receiver, title));
		// The box list is filtered to its owner, so the admin's box does not show the copy.
		assertEquals("", titles("/messagesBox.do", "listMessagesBox", admin, title));

		// view_it starts at 0. Viewing the message in the box sets it to MESSAGESBOX_VIEW_IT_YES
		// on the pojo and to 1 in the row.
		assertEquals(0, queryValue("select view_it from messages_box where pk = ?", box));
		MockHttpServletRequest view = request("/messagesBox.do", receiver, "act", "viewMessagesBox", "pk", box.toString());
		assertEquals("/pages/messagesBox/view.jsp", perform(view).getForwardedUrl());
		assertEquals(MessagesBox.MESSAGESBOX_VIEW_IT_YES, ((MessagesBox) view.getAttribute("messagesBoxPojo")).getViewIt());
		assertEquals(1, queryValue("select view_it from messages_box where pk = ?", box));

		// Deleting from the box removes only the box copy; the messages row is kept.
		perform("/messagesBox.do", receiver, "act", "deleteMessagesBox", "selectPks", box.toString());
		assertEquals("", titles("/messagesBox.do", "listMessagesBox", receiver, title));
		assertNotNull(queryValue("select pk from messages where pk = ?", pk));
	}

	@Test
	public void senderViewsModifiesAndDeletesAMessage() throws Exception {
		HttpSession admin = login();
		String title = "改" + System.nanoTime();
		// The message is sent to operator 1, the admin itself.
		perform("/messages.do", admin, "act", "addMessages", "operatorPk", "1", "title", title, "content", "内容");
		Integer pk = (Integer) queryValue("select max(pk) from messages where title = ?", title);
		MockHttpServletRequest view = request("/messages.do", admin, "act", "viewMessages", "pk", pk.toString());
		assertEquals("/pages/messages/view.jsp", perform(view).getForwardedUrl());
		// The view turns to_user into an Operator, and its name is admin.
		assertEquals("admin", ((Messages) view.getAttribute("messagesPojo")).getOperatorByToUser().getName());
		MockHttpServletRequest goModify = request("/messages.do", admin, "act", "goModifyPage", "selectPks", pk.toString());
		assertEquals("/pages/messages/edit.jsp", perform(goModify).getForwardedUrl());
		assertEquals(title, ((MessagesForm) goModify.getAttribute("messages")).getTitle());

		// The update posts no operatorPk, yet to_user stays 1.
		perform("/messages.do", admin, "act", "updateMessages", "pk", pk.toString(), "title", title, "content", "新内容");
		assertEquals("新内容", queryValue("select content from messages where pk = ?", pk));
		assertEquals(1, queryValue("select to_user from messages where pk = ?", pk));
		perform("/messages.do", admin, "act", "deleteMessages", "selectPks", pk.toString());
		assertEquals(null, queryValue("select pk from messages where pk = ?", pk));
	}

	@Test
	public void boxAddGoesToTheOperatorsOwnBoxAndModifyKeepsItsState() throws Exception {
		String name = "mb" + System.nanoTime();
		HttpSession self = newOperator(name);
		Integer me = (Integer) queryValue("select pk from operator where name = ?", name);
		assertEquals("/pages/messagesBox/add.jsp", perform("/messagesBox.do", self, "act", "goAddPage").getForwardedUrl());
		// A box add takes no receiver. The row goes to the session's own operator, which is why
		// the key is then found by to_user.
		String url = perform("/messagesBox.do", self, "act", "addMessagesBox", "messageType", "0", "title", "备忘" + name, "content", "内容").getRedirectedUrl();
		assertTrue(url, url.endsWith("/messagesBox.do?act=listMessagesBox"));
		Integer box = (Integer) queryValue("select max(pk) from messages_box where to_user = ?", me);
		assertEquals(0, queryValue("select view_it from messages_box where pk = ?", box));
		// Searching with the bare name matches the title "备忘" + name, so the search matches part
		// of a title.
		assertEquals("备忘" + name, titles("/messagesBox.do", "listMessagesBox", self, name));

		MockHttpServletRequest goModify = request("/messagesBox.do", self, "act", "goModifyPage", "pk", box.toString());
		assertEquals("/pages/messagesBox/edit.jsp", perform(goModify).getForwardedUrl());
		MessagesBoxForm form = (MessagesBoxForm) goModify.getAttribute("messagesBox");
		// viewIt and messageType are posted back from the form the edit page received, as the page
		// itself would post them. This keeps view_it at 0 and to_user unchanged.
		perform("/messagesBox.do", self, "act", "updateMessagesBox", "pk", box.toString(), "viewIt", form.getViewIt().toString(),
				"messageType", form.getMessageType().toString(), "title", "新" + name, "content", "新内容");
		assertEquals("新" + name, queryValue("select title from messages_box where pk = ?", box));
		assertEquals(0, queryValue("select view_it from messages_box where pk = ?", box));
		assertEquals(me, queryValue("select to_user from messages_box where pk = ?", box));
	}
}
