/*
 * Scheduled check that reminds the assignee of each live task that is a set number of days from
 * its end. It shares its layout with the plan job: one connection, a task query joined to the
 * do_user operator, a read of the emailsetter settings row, and a prepared insert into
 * messages_box. A matching task gets a system message and, if email is enabled in both the options
 * and the settings row and the assignee has an address, an email. All statements and the
 * connection are closed in finally.
 */
package com.valdevel.framework.quartz;

import com.valdevel.framework.email.EmailSender;
import com.valdevel.framework.jdbc.Db;
import com.valdevel.framework.util.ResourcesTools;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.pojo.MessagesBox;
import com.valdevel.pdcajob.pojo.SystemSet;
import com.valdevel.pdcajob.pojo.Task;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 任务剩余天数达到提醒天数时，自动添加信息到messageBox，若设置自动发email，则发email。
 */
public class AutoTaskJob implements Serializable {
	private static final long serialVersionUID = -1149873658824637307L;
	public Log log = LogFactory.getLog(getClass());

	public void execute() {
		log.info("开始执行 AutoTaskJob 任务！");
		Connection conn = null;
		Statement sm = null;
		PreparedStatement smm = null;
		Statement smmm = null;
		try {

			// Only live tasks with no quality status are checked. The recipient is the task's do_user,
			// not its creator.
			String sql = "select t.*,ope.pk as userpk,ope.email  from task as t left join operator "
					+ " ope on t .do_user = ope.pk where t.quality_status_type is null and t.del_it = 0";
			conn = Db.getConnection();
			sm = conn.createStatement();
			smm = conn
					.prepareStatement("insert into messages_box(to_user,title,content,create_time,view_it,message_type) values(?,?,?,?,?,?)");
			smmm = conn.createStatement();
			ResultSet rs = sm.executeQuery(sql);
			ResultSet rss = smmm
					.executeQuery("select * from system_set where pk = 'emailsetter'");
			// If no emailsetter row exists, this object keeps whatever defaults SystemSet gives
			// its fields.
			SystemSet systemSet = new SystemSet();
			if (rss.next()) {
				systemSet.setSmtpServer(rss.getString("smtp_server"));
				systemSet.setEmailPassword(rss.getString("email_password"));
				systemSet.setEmailUserName(rss.getString("email_user_name"));
				systemSet.setFromEmail(rss.getString("from_email"));
				systemSet.setNeedSendEmail(rss.getInt("need_send_email"));
			}
			// The day count is read from the same option key the plan job uses, so plans and tasks
			// share one reminder interval.
			int day = ResourcesTools
					.convertToInteger(ResourcesTools
							.getOptionsMessage("option.plan.notice.remaindays"));
			while (rs.next()) {
				Task task = new Task();
				task.setPk(rs.getInt("pk"));
				task.setStartTime(rs.getString("start_time"));
				task.setEndTime(rs.getString("end_time"));
				task.setCode(rs.getString("code"));
				task.setName(rs.getString("name"));
				task.setContent(rs.getString("content"));
				// A task whose do_user has no operator row reads userpk as 0, since JDBC getInt
				// returns 0 for SQL NULL, and its email as null.
				task.setUserPk(rs.getInt("userpk"));
				task.setEmail(rs.getString("email"));
				// The match is exact, so with day 3 only a task whose remaining days come out as
				// 3.0 is notified. No record of earlier notices is kept, so every run on which the
				// value matches inserts another message.
				if (task.getRemainDays() != null
						&& task.getRemainDays().doubleValue() == day) {

					String title = ResourcesTools
							.getOptionsMessage("Task.pass.endtime.message.title");
					String content = ResourcesTools
							.getOptionsMessage("Task.pass.endtime.message.content");
					// The title is keyed by the task code, and the content gets the code plus the
					// task's toString() text in its info placeholder.
					title = ResourcesTools.replaceMessage(title, "code", task
							.getCode());
					content = ResourcesTools.replaceMessage(content, "code",
							task.getCode());
					content = ResourcesTools.replaceMessage(content, "info", task
							.toString());
					// Parameter indexes follow the column order of the prepared insert: recipient,
					// title, content, creation time, viewed flag and message type.
					smm.setObject(1, task.getUserPk());
					smm.setString(2, title);
					smm.setString(3, content);
					// create_time is stored as a formatted string, not as a SQL timestamp.
					smm.setString(4, StringTools.Date2String(new Date(),
							"yyyy-MM-dd HH:mm:ss"));
					smm.setObject(5, MessagesBox.MESSAGESBOX_VIEW_IT_NO);
					smm.setObject(6, MessagesBox.MESSAGESBOX_TYPE_SYSTEM);
					// The message is inserted before any email is tried, so a failed send leaves
					// the message in place.
					smm.execute();
					log
							.info("insert into messages_box(to_user,title,content,create_time,view_it,message_type) values("
									+ task.getUserPk()
									+ ",'"
									+ title
									+ "','"
									+ content
									+ "','"
									+ StringTools.Date2String(new Date(),
											"yyyy-MM-dd HH:mm:ss")
									+ "',"
									+ MessagesBox.MESSAGESBOX_VIEW_IT_NO
									+ ","
									+ MessagesBox.MESSAGESBOX_TYPE_SYSTEM
									+ ")");

					// The option is read again for every matching task, with false passed as the
					// fallback.
					boolean autoEmail = ResourcesTools
							.convertToBoolean(
									ResourcesTools
											.getOptionsMessage("option.system.message.send.email.auto"),
									false);
					// All four conditions must hold; a task whose assignee has no email address
					// still gets the inbox message.
					if (autoEmail
							&& systemSet != null
							&& systemSet.getNeedSendEmail().intValue() == SystemSet.NEED_SEND_EMAIL
							&& StringTools.isNotEmpty(task.getEmail())) {// 自动发email
						EmailSender sender = new EmailSender();
						sender.setToEmailAddress(task.getEmail());
						sender.setFromEmail(systemSet.getFromEmail());
						sender.setEmailUserName(systemSet.getEmailUserName());
						sender.setEmailUserPassword(systemSet.getEmailPassword());
						sender.setNeedHtml(true);
						sender.setSmtpServer(systemSet.getSmtpServer());
						sender.setSubject(title);
						sender.setBody(content);
						// 一个任务的邮件发送失败不影响其余任务的提醒
						try {
							sender.send();
							log.info("AutoTaskJob 邮件发送成功！");
						} catch (Exception e) {
							log.error("AutoTaskJob 邮件发送失败 ！任务 " + task.getPk() + " 原因" + e, e);
						}
					}
				}

			}


			log.info("quartz的定时任务AutoTask执行结束！");
		} catch (Exception e) {

			// A failure outside the email sending (e.g. the database) ends the run and is logged
			// as an error. The connection and statements are closed in finally either way.
			log.error("quartz的定时任务AutoTask执行失败 ！原因" + e, e);
		} finally {
			// Statements are closed before the connection they belong to.
			try {
				if (sm != null)
					sm.close();
				if (smm != null)
					smm.close();
				if (smmm != null)
					smmm.close();
				if (conn != null)
					conn.close();
			} catch (Exception e) {
				log.error("AutoTaskJob 关闭数据库连接失败 ！原因" + e, e);
			}
		}
	}
}
