/*
 * Runs the plan and task reminder jobs, notice mail and both mail senders against a local
 * GreenMail SMTP server and the application's database. Before each test, setUp saves the
 * emailsetter row of system_set, points it at GreenMail and inserts a fresh operator with a unique
 * address. tearDown restores the row and deletes the plan, task, message and operator rows tied to
 * that operator. runJob fires a Quartz job taken from the Spring context and waits for a new
 * reminder, and mailTo searches what GreenMail received. Due dates are counted from today plus
 * option.plan.notice.remaindays.
 */
package com.valdevel.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.valdevel.WebAppSupport;
import com.valdevel.framework.email.EmailSender;
import com.valdevel.framework.email.EmailSender2;
import com.valdevel.framework.service.BaseServiceImpl;
import com.valdevel.framework.util.ResourcesTools;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.pojo.Operator;

import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Calendar;

import javax.mail.AuthenticationFailedException;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeUtility;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.quartz.JobDetail;
import org.quartz.Scheduler;

/**
 * The scheduled plan/task reminders and the notice e-mails, against a local GreenMail SMTP server
 * whose address the 'emailsetter' row of system_set names.
 */
public class NoticeMailTest extends WebAppSupport {
	/**
	 * Shared by every test in the class; received mail accumulates across tests, so mailTo matches
	 * on a subject and recipient that are unique to each test.
	 */
	private static GreenMail greenMail;
	private static String smtp;
	private Object[] savedSetter;
	private int operatorPk;
	private String email;

	@BeforeClass
	public static void startSmtp() throws Exception {
		// Binding port 0 lets the system choose a free port; the socket is closed again so
		// GreenMail can bind that port.
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		greenMail = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		// The account the senders authenticate as. Its address is the sender address that setEmail
		// writes.
		greenMail.setUser("i9@localhost", "i9user", "i9pass");
		greenMail.start();
		// Kept in host:port form, which setEmail stores as smtp_server and the sender test passes
		// to setSmtpServer.
		smtp = "127.0.0.1:" + port;
	}

	@AfterClass
	public static void stopSmtp() {
		greenMail.stop();
	}

	@Before
	public void setUp() throws Exception {
		start();
		// The five columns are saved in the same order in which tearDown binds them back.
		savedSetter = new Object[] { queryValue("select smtp_server from system_set where pk='emailsetter'"),
				queryValue("select email_password from system_set where pk='emailsetter'"),
				queryValue("select email_user_name from system_set where pk='emailsetter'"),
				queryValue("select from_email from system_set where pk='emailsetter'"),
				queryValue("select need_send_email from system_set where pk='emailsetter'") };
		// Every test starts with mail switched on and the correct password; tests that need
		// otherwise call setEmail again.
		setEmail(1, "i9pass");
		// nanoTime makes the operator's name and address unique to the run, so they match no
		// earlier row.
		email = "op" + System.nanoTime() + "@localhost";
		update("insert into operator(name, real_name, email, enabled_type, del_it) values(?, ?, ?, 1, 0)", email, email, email);
		// The generated pk is read back by the unique name. The cast to Number accepts whichever
		// integer type the driver returns.
		operatorPk = ((Number) queryValue("select pk from operator where name=?", email)).intValue();
	}

	@After
	public void tearDown() throws Exception {
		// savedSetter goes in as the varargs array, binding the five saved values in their saved
		// order.
		update("update system_set set smtp_server=?, email_password=?, email_user_name=?, from_email=?, need_send_email=? where pk='emailsetter'",
				savedSetter);
		// Plan, task and message rows are deleted before the operator they refer to.
		update("delete from plan where create_user=?", operatorPk);
		update("delete from task where do_user=?", operatorPk);
		update("delete from messages_box where to_user=?", operatorPk);
		update("delete from operator where pk=?", operatorPk);
	}

	private void setEmail(int needSendEmail, String password) throws Exception {
		// Only the password and the send switch vary; the server always points at GreenMail, with
		// the same user and sender address.
		update("update system_set set smtp_server=?, email_password=?, email_user_name='i9user', from_email='i9@localhost', need_send_email=? where pk='emailsetter'",
				smtp, password, needSendEmail);
	}

	/** End date (yyyy-MM-dd) that many days after today. */
	private static String inDays(int days) throws Exception {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, days);
		// For example, days 3 gives the date three days after today, and -1 gives yesterday, in
		// the yyyy-MM-dd form the inserted rows use.
		return StringTools.Date2String(c.getTime(), "yyyy-MM-dd");
	}

	private static int remainDays() {
		// Read on every call, so the expected dates follow the options resource.
		return Integer.parseInt(ResourcesTools.getOptionsMessage("option.plan.notice.remaindays"));
	}

	/** Runs the scheduled job now through the program's scheduler and waits for a new reminder to the test operator. */
	private void runJob(String jobDetail) throws Exception {
		// operatorPk is an int, so joining it into the SQL text builds a plain numeric condition.
		String count = "select count(*) from messages_box where to_user=" + operatorPk;
		Object before = queryValue(count);
		Scheduler scheduler = (Scheduler) getRootContext().getBean("scheduler");
		// triggerJob runs the job now, whatever its schedule, on the scheduler's own thread, so
		// the test has to wait for the result.
		scheduler.triggerJob(((JobDetail) getRootContext().getBean(jobDetail)).getKey());
		// Polls at most 100 times, 100 ms apart (about ten seconds), and stops as soon as the
		// count changes. If nothing arrives it falls through, and the assertions that follow
		// report the failure.
		for (int i = 0; i < 100 && before.equals(queryValue(count)); i++)
			Thread.sleep(100);
		// The first reminder can appear before the job has finished its other rows and its mail,
		// so an extra half second is given.
		Thread.sleep(500);
	}

	/** The message with this subject sent to the test operator, or null. */
	private MimeMessage mailTo(String to, String subject) throws Exception {
		// A message matches when its subject is equal and the text form of its recipient list
		// contains the address.
		for (MimeMessage m : greenMail.getReceivedMessages())
			if (subject.equals(m.getSubject()) && Arrays.asList(m.getAllRecipients()).toString().contains(to))
				return m;
		return null;
	}

	private static String reminderTitle(String key, String name, String value) {
		// Builds the expected title from the same option template, with the named placeholder
		// replaced by the row's value.
		return ResourcesTools.replaceMessage(ResourcesTools.getOptionsMessage(key), name, value);
	}

	@Test
	public void planJobRemindsThePlansDueOnTheReminderDayAndMailsTheirCreator() throws Exception {
		String due = "P9due" + System.nanoTime(), later = "P9later" + System.nanoTime(), checked = "P9checked" + System.nanoTime(), gone = "P9gone" + System.nanoTime();
		// Of the four plans, only the first should be reminded. It ends exactly remainDays ahead.
		// The second ends a day later, the third has quality_status_type 1 and the fourth has
		// del_it 1.
		update("insert into plan(create_user, code, name, start_time, end_time, del_it) values(?, ?, ?, ?, ?, 0)", operatorPk, due, due, inDays(-1), inDays(remainDays()));
		update("insert into plan(create_user, code, name, start_time, end_time, del_it) values(?, ?, ?, ?, ?, 0)", operatorPk, later, later, inDays(-1), inDays(remainDays() + 1));
		update("insert into plan(create_user, code, name, start_time, end_time, quality_status_type, del_it) values(?, ?, ?, ?, ?, 1, 0)", operatorPk, checked, checked, inDays(-1), inDays(remainDays()));
		update("insert into plan(create_user, code, name, start_time, end_time, del_it) values(?, ?, ?, ?, ?, 1)", operatorPk, gone, gone, inDays(-1), inDays(remainDays()));
		runJob("autoPlanJobDetail");
		String title = reminderTitle("Plan.pass.endtime.message.title", "name", due);
		// Exactly one reminder is expected, unread (view_it 0) and of message_type 1, so running
		// the job once makes no duplicate.
		assertEquals(1, ((Number) queryValue("select count(*) from messages_box where to_user=? and title=? and view_it=0 and message_type=1", operatorPk, title)).intValue());
		// Each name carries a nanoTime suffix, so these LIKE patterns can only match reminders for
		// the three plans that should be skipped.
		assertNull(queryValue("select pk from messages_box where to_user=? and (title like ? or title like ? or title like ?)", operatorPk, "%" + later + "%", "%" + checked + "%", "%" + gone + "%"));
		MimeMessage mail = mailTo(email, title);
		assertNotNull(mail);
		// The first body part of the mail must show the plan's end date.
		assertTrue(((Multipart) mail.getContent()).getBodyPart(0).getContent().toString().contains(inDays(remainDays())));
	}

	@Test
	public void taskJobRemindsTheDoUserAndSendsNoMailWhenTheSetterSaysNo() throws Exception {
		// need_send_email is set to 0 before the job runs.
		setEmail(0, "i9pass");
		String due = "T9due" + System.nanoTime(), later = "T9later" + System.nanoTime(), gone = "T9gone" + System.nanoTime();
		update("insert into task(do_user, code, name, content, start_time, end_time, del_it) values(?, ?, ?, 'c', ?, ?, 0)", operatorPk, due, due, inDays(-1), inDays(remainDays()));
		// This task ends a day before the reminder day; only a task ending exactly on that day is
		// expected to be reminded.
		update("insert into task(do_user, code, name, content, start_time, end_time, del_it) values(?, ?, ?, 'c', ?, ?, 0)", operatorPk, later, later, inDays(-1), inDays(remainDays() - 1));
		update("insert into task(do_user, code, name, content, start_time, end_time, del_it) values(?, ?, ?, 'c', ?, ?, 1)", operatorPk, gone, gone, inDays(-1), inDays(remainDays()));
		runJob("autoTaskJobDetail");
		String title = reminderTitle("Task.pass.endtime.message.title", "code", due);
		String content = (String) queryValue("select content from messages_box where to_user=? and title=?", operatorPk, title);
		// The reminder's content lists the task code and title under their labels.
		assertTrue(content, content.contains("任务编号:" + due) && content.contains("任务标题:" + due));
		assertNull(queryValue("select pk from messages_box where to_user=? and (title like ? or title like ?)", operatorPk, "%" + later + "%", "%" + gone + "%"));
		// The reminder is written even though no mail goes out while the switch is 0.
		assertNull(mailTo(email, title));
	}

	@Test
	public void jobsRemindEveryDueRowThoughMailFailsAndCloseTheirConnectionWhenARunFails() throws Exception {
		// GreenMail refuses this password, so every mail attempt fails authentication.
		setEmail(1, "wrong"); // the server refuses every mail
		// the last row's name and code leave no room in a reminder's title: its insert fails the run
		String[] names = { "A9" + System.nanoTime(), "B9" + System.nanoTime(), String.format("%0255d", 9) };
		for (String name : names) {
			// Each name is used for a plan and for a task, with the same dates.
			update("insert into plan(create_user, code, name, start_time, end_time, del_it) values(?, ?, ?, ?, ?, 0)", operatorPk, name, name, inDays(-1), inDays(remainDays()));
			update("insert into task(do_user, code, name, content, start_time, end_time, del_it) values(?, ?, ?, 'c', ?, ?, 0)", operatorPk, name, name, inDays(-1), inDays(remainDays()));
		}
		// Counts the server connections open on the current database, so a connection a job left
		// open would raise the count.
		String connections = "select count(*) from information_schema.processlist where db=database()";
		Object before = queryValue(connections);
		runJob("autoPlanJobDetail");
		runJob("autoTaskJobDetail");
		// 4 = one plan reminder and one task reminder for each of the two short names. They must
		// be kept although every mail fails and the long name's insert ends the run.
		assertEquals(4, ((Number) queryValue("select count(*) from messages_box where to_user=?", operatorPk)).intValue());
		// After both failed runs, the connection count must be back where it started.
		assertEquals(before, queryValue(connections));
	}

	@Test
	public void noticeMailFollowsTheSetterAndItsCurrentPassword() throws Exception {
		// The taskService bean is used through BaseServiceImpl's sendNoticeEmail, which takes its
		// settings from the emailsetter row.
		BaseServiceImpl service = (BaseServiceImpl) getRootContext().getBean("taskService");
		Operator operator = new Operator();
		operator.setEmail(email);
		assertTrue(service.sendNoticeEmail("通知一", "<b>内容</b>", operator));
		// The HTML body arrives unchanged as the first body part.
		assertTrue(((Multipart) mailTo(email, "通知一").getContent()).getBodyPart(0).getContent().toString().contains("<b>内容</b>"));
		setEmail(0, "i9pass");
		// With the switch at 0 the call still reports success, but no mail is sent.
		assertTrue(service.sendNoticeEmail("通知二", "x", operator));
		assertNull(mailTo(email, "通知二"));
		// a changed password in the row is used at once: the server refuses it
		setEmail(1, "wrong");
		// The row's new password is used at once; the refusal makes the call return false, and
		// nothing arrives.
		assertFalse(service.sendNoticeEmail("通知三", "x", operator));
		assertNull(mailTo(email, "通知三"));
	}

	@Test
	public void sendersDeliverBodyAttachmentAndCopy() throws Exception {
		// A small temporary text file serves as the attachment for both senders.
		File file = File.createTempFile("i9att", ".txt");
		FileWriter writer = new FileWriter(file);
		writer.write("attached text");
		writer.close();
		EmailSender sender = new EmailSender();
		sender.setSmtpServer(smtp);
		sender.setEmailUserName("i9user");
		sender.setEmailUserPassword("i9pass");
		sender.setFromEmail("i9@localhost");
		sender.setToEmailAddress(email);
		sender.setCcEmailAddress("cc9@localhost");
		sender.setSubject("附件邮件");
		sender.setBody("<p>正文</p>");
		sender.setAttachCollection(Arrays.asList(file.getPath()));
		sender.send();
		MimeMessage mail = mailTo(email, "附件邮件");
		// The copy address goes in as a CC recipient, and below GreenMail is expected to deliver
		// to that address as well.
		assertEquals("cc9@localhost", mail.getRecipients(Message.RecipientType.CC)[0].toString());
		Multipart parts = (Multipart) mail.getContent();
		assertTrue(parts.getBodyPart(0).getContentType().startsWith("text/html"));
		assertEquals("<p>正文</p>", parts.getBodyPart(0).getContent());
		// The attachment's file name may arrive MIME-encoded, so it is decoded before being
		// compared with the temporary file's name.
		assertEquals(file.getName(), MimeUtility.decodeText(parts.getBodyPart(1).getFileName()));
		assertEquals("attached text", parts.getBodyPart(1).getContent());
		assertNotNull(mailTo("cc9@localhost", "附件邮件"));

		EmailSender2 sender2 = new EmailSender2();
		sender2.setSmtpServer(smtp);
		sender2.setEmailUserName("i9user");
		sender2.setEmailUserPassword("i9pass");
		sender2.setFromEmail("i9@localhost");
		sender2.setToEmailAddress(email);
		// With HTML switched off, the body part is expected to be text/plain.
		sender2.setNeedHtml(false);
		sender2.setSubject("纯文本");
		sender2.setBody("正文二");
		sender2.setAttachCollection(Arrays.asList(file.getPath()));
		sender2.send();
		parts = (Multipart) mailTo(email, "纯文本").getContent();
		assertTrue(parts.getBodyPart(0).getContentType().startsWith("text/plain"));
		assertEquals("正文二", parts.getBodyPart(0).getContent());
		assertEquals("attached text", parts.getBodyPart(1).getContent());
		// a later send authenticates with its own credentials: the server refuses the wrong password
		sender2.setEmailUserPassword("wrong");
		sender2.setSubject("纯文本二");
		// The send may throw AuthenticationFailedException and is allowed to; either way the mail
		// must not arrive.
		try {
			sender2.send();
		} catch (AuthenticationFailedException e) {
		}
		assertNull(mailTo(email, "纯文本二"));
		// The temporary file is removed at the end of the test.
		file.delete();
	}
}
