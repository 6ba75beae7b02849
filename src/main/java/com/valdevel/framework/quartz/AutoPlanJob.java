/*
 * Scheduled check that sends a reminder when a live plan is a set number of days from its end. One
 * connection carries three statements: a plan query joined to each plan's creator, a read of the
 * emailsetter settings row, and a prepared insert into messages_box. Each plan whose remaining
 * days equal the option value gets a system message for its creator. If automatic email is enabled
 * both in the options and in the settings row, and the creator has an address, an email is sent
 * too. All statements and the connection are closed in finally.
 */
package com.valdevel.framework.quartz;

import com.valdevel.framework.email.EmailSender;
import com.valdevel.framework.jdbc.Db;
import com.valdevel.framework.util.ResourcesTools;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.pojo.MessagesBox;
import com.valdevel.pdcajob.pojo.Plan;
import com.valdevel.pdcajob.pojo.SystemSet;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 通过quartz定时检查计划的剩余天数，达到提醒天数时添加信息到messageBox，若设置自动发email，则发email。
 */
public class AutoPlanJob implements Serializable {
	private static final long serialVersionUID = -1262212418876702601L;
	public Log log = LogFactory.getLog(getClass());

	public void execute() {
		log.info("开始执行 AutoJob 任务！");
		Connection conn = null;
		Statement sm = null;
		PreparedStatement smm = null;
		Statement smmm = null;
		try {

			// Only live plans with no quality status are checked. The left join keeps plans whose
			// creator has no operator row.
			String sql = "select plan.*,ope.pk as userpk,ope.email  from plan as plan left join operator "
					+ " ope on plan.create_user = ope.pk where plan.quality_status_type is null and plan.del_it = 0";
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
			// The reminder day count comes from the options file, not the database, and is read
			// once per run.
			int day = ResourcesTools
					.convertToInteger(ResourcesTools
							.getOptionsMessage("option.plan.notice.remaindays"));
			while (rs.next()) {
				Plan plan = new Plan();
				plan.setPk(rs.getInt("pk"));
				plan.setStartTime(rs.getString("start_time"));
				plan.setEndTime(rs.getString("end_time"));
				// With the left join, a plan whose creator has no operator row reads userpk as 0,
				// since JDBC getInt returns 0 for SQL NULL, and its email as null.
				plan.setUserPk(rs.getInt("userpk"));
				plan.setName(rs.getString("name"));
				plan.setEmail(rs.getString("email"));
				// The match is exact, so with day 3 only a plan whose remaining days come out as
				// 3.0 is notified. No record of earlier notices is kept, so every run on which the
				// value matches inserts another message.
				if (plan.getRemainDays() != null
						&& plan.getRemainDays().doubleValue() == day) {

					// The title template gets only the name, while the content template also gets
					// the start and end times.
					String title = ResourcesTools
							.getOptionsMessage("Plan.pass.endtime.message.title");
					String content = ResourcesTools
							.getOptionsMessage("Plan.pass.endtime.message.content");
					title = ResourcesTools.replaceMessage(title, "name", plan
							.getName());
					content = ResourcesTools.replaceMessage(content, "name",
							plan.getName());
					content = ResourcesTools.replaceMessage(content,
							"startTime", plan.getStartTime());
					content = ResourcesTools.replaceMessage(content, "endTime",
							plan.getEndTime());
					// Parameter indexes follow the column order of the prepared insert: recipient,
					// title, content, creation time, viewed flag and message type.
					smm.setObject(1, plan.getUserPk());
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
									+ plan.getUserPk()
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

					// The option is read again for every matching plan, with false passed as the
					// fallback.
					boolean autoEmail = ResourcesTools
							.convertToBoolean(
									ResourcesTools
											.getOptionsMessage("option.system.message.send.email.auto"),
									false);
					// All four conditions must hold; a plan whose creator has no email address
					// still gets the inbox message.
					if (autoEmail
							&& systemSet != null
							&& systemSet.getNeedSendEmail().intValue() == SystemSet.NEED_SEND_EMAIL
							&& StringTools.isNotEmpty(plan.getEmail())) {// 自动发email
						EmailSender sender = new EmailSender();
						sender.setToEmailAddress(plan.getEmail());
						sender.setFromEmail(systemSet.getFromEmail());
						sender.setEmailUserName(systemSet.getEmailUserName());
						sender.setEmailUserPassword(systemSet.getEmailPassword());
						sender.setNeedHtml(true);
						sender.setSmtpServer(systemSet.getSmtpServer());
						sender.setSubject(title);
						sender.setBody(content);
						// 一个计划的邮件发送失败不影响其余计划的提醒
						try {
							sender.send();
							log.info("AutoJob 邮件发送成功！");
						} catch (Exception e) {
							log.error("AutoJob 邮件发送失败 ！计划 " + plan.getPk() + " 原因" + e, e);
						}
					}
				}

			}


			log.info("quartz的定时任务 执行结束！");
		} catch (Exception e) {

			// A failure outside the email sending (e.g. the database) ends the run and is logged
			// as an error. The connection and statements are closed in finally either way.
			log.error("quartz的定时任务 执行失败 ！原因" + e, e);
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
				log.error("AutoJob 关闭数据库连接失败 ！原因" + e, e);
			}
		}
	}
}
