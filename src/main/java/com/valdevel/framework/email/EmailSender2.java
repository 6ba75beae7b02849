/*
 * Sends one MIME email through JavaMail from fields set with setters, following the same steps as
 * EmailSender but with no CC and no full constructor. Server, sender, recipient and login fields
 * start null, so they must be set before send is called. Attachment paths also start null, which
 * means none. Each attachment path is run through EncodingTools before the file is opened, and its
 * part name is not MIME-encoded. main is empty.
 */
package com.valdevel.framework.email;

import com.valdevel.framework.util.EncodingTools;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * 邮件发送类
 */
public class EmailSender2 {
	/**
	 * Protocol name for getTransport; the next two are JavaMail session property keys.
	 */
	private static final String PROP_SMTP = "smtp";
    private static final String PROP_HOST = "mail.smtp.host";
    private static final String PROP_AUTH = "mail.smtp.auth";
    
	
	//--可以设置的参数
	private String emailEncoding = "GB18030";
	private boolean needHtml = true; //发送的邮件是否要用html格式
	private String smtpServer = null;  //设置邮件服务器
	private boolean needAuth = true;  //是否需要用户验证
	private String fromEmail =null ;  //发件人
	private String emailUserName = null;  //用户名
	private String emailUserPassword = null; //密码
	private String toEmailAddress = null;  //收件人
	private String subject = "";//标题
	private String body = "";  //邮件内容的正文部分
	/**
	 * Null by default, which send treats as no attachments.
	 */
	private Collection<String > attachCollection = null;
//--可以设置的参数
	
	public static void main(String[] args) {
	}
	
	
	
	
	//--发送邮件
	public void  send() throws Exception {

        //邮件发送参数设置
        // 每次发送用自己的 Properties, 不写进 JVM 的系统属性
        Properties props = new Properties();
        // smtpServer has no default, so send fails here unless a server was set.
        // 服务器可写作 host:port, 未写端口时用 25
        String[] server = smtpServer.split(":");
        // Same host:port split as in EmailSender: "host:2525" gives port "2525", a bare host gives
        // 25.
        props.put(PROP_HOST, server[0]);
        props.put("mail.smtp.port", server.length > 1 ? server[1] : "25");
        
        //用户验证
        if (needAuth == true)
        	props.put(PROP_AUTH, "true");
        else
        	props.put(PROP_AUTH, "false");

        // Created even when auth is off, in which case it is never used.
        PopupAuthenticator popupAuthenticator = new PopupAuthenticator(emailUserName, emailUserPassword);
        
        //发送邮件会话
        Session session=null;
        if (needAuth == false)
        {
        	// As in EmailSender, a new session each call.
        	session = Session.getInstance(props);
        }
        else
        {
        	// With auth on, the session asks this authenticator for the stored user name and
        	// password.
        	session = Session.getInstance(props, popupAuthenticator);
        }              
        
        //邮件信息
        MimeMessage message = new MimeMessage(session);
        
        // Stamped with the time send runs.
        message.setSentDate(new Date());
        //发件人
        message.setFrom(new InternetAddress(fromEmail));
        //标题
        message.setSubject(subject, emailEncoding);
        //收件人
        message.setRecipients(Message.RecipientType.TO,
            InternetAddress.parse(toEmailAddress));
        
        //设置邮件内容格式
        Multipart multipart = new MimeMultipart();
        //邮件内容的文本部分
        BodyPart textBodyPart = new MimeBodyPart();


        //是否要支持HTML格式
        if (needHtml)
        	textBodyPart.setContent(EncodingTools.toEncoding(body, emailEncoding), "text/html;charset="+ emailEncoding);
        else
        	textBodyPart.setText(EncodingTools.toEncoding(body, emailEncoding));
        
        // The body is added before any attachment, so it stays the first part.
        multipart.addBodyPart(textBodyPart);
        
        //编辑邮件中的附件
        if (attachCollection != null)
        {
	        //根据附件多少，循环添加附件并设置附件名
	        Iterator iter = attachCollection.iterator();
	        // One attachment part per path, in iteration order.
	        while (iter.hasNext()){
		    		String filename = (String)iter.next();
		    		
		    		// The converted string is the path actually opened below, not the one the
		    		// caller supplied.
		    		filename = EncodingTools.toEncoding(filename, emailEncoding);
		    		MimeBodyPart attachBodyPart = new MimeBodyPart();
		   		 	FileDataSource fds = new FileDataSource(filename);
			        // The part name is the last segment of the path, set without MIME encoding.
			        attachBodyPart.setFileName(fds.getName());
			        attachBodyPart.setDataHandler(new DataHandler(fds));
			        
			        //向MimeMessage添加（Multipart代表附件部分）
			        multipart.addBodyPart(attachBodyPart);
	        }
        }
       
        //设置邮件内容
        message.setContent(multipart);
         
        //发送邮件
        Transport transport = session.getTransport(PROP_SMTP);
        // Transport.send works from the message's own session.
        Transport.send(message);
        transport.close();
}
	
	
	
	
	
	
	
	
	
	
	

	//--取方法	
	public boolean isNeedHtml() {
		return needHtml;
	}
	public void setNeedHtml(boolean needHtml) {
		this.needHtml = needHtml;
	}

	public String getEmailEncoding() {
		return emailEncoding;
	}
	public String getSmtpServer() {
		return smtpServer;
	}
	public boolean isNeedAuth() {
		return needAuth;
	}
	public String getFromEmail() {
		return fromEmail;
	}
	public String getEmailUserName() {
		return emailUserName;
	}
	public String getEmailUserPassword() {
		return emailUserPassword;
	}
	public String getToEmailAddress() {
		return toEmailAddress;
	}
	public String getSubject() {
		return subject;
	}
	public String getBody() {
		return body;
	}
	public Collection<String> getAttachCollection() {
		return attachCollection;
	}
	//--取方法
	
	
	//--置方法
	public void setEmailEncoding(String emailEncoding) {
		this.emailEncoding = emailEncoding;
	}
	
	public void setSmtpServer(String smtpServer) {
		this.smtpServer = smtpServer;
	}
	public void setNeedAuth(boolean needAuth) {
		this.needAuth = needAuth;
	}
	public void setFromEmail(String fromEmail) {
		this.fromEmail = fromEmail;
	}
	public void setEmailUserName(String emailUserName) {
		this.emailUserName = emailUserName;
	}
	public void setEmailUserPassword(String emailUserPassword) {
		this.emailUserPassword = emailUserPassword;
	}
	public void setToEmailAddress(String toEmailAddress) {
		this.toEmailAddress = toEmailAddress;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public void setBody(String body) {
		this.body = body;
	}
	public void setAttachCollection(Collection<String> attachCollection) {
		// Stores the caller's collection itself; null means no attachments.
		this.attachCollection = attachCollection;
	}
	//--置方法
}
