/*
 * Builds and sends one MIME email through JavaMail from settings kept in instance fields, set
 * through the full constructor or the setters. send reads every field at the moment it is called,
 * builds a session from them, and sends a multipart message: one text or HTML body part, then one
 * part per attachment file path. CC recipients are added only when the CC field is not empty. main
 * is a sample run that attaches two local files and uses an HTML file as the body, sending with
 * all other defaults.
 */
package com.valdevel.framework.email;

import com.valdevel.framework.util.EncodingTools;
import com.valdevel.framework.util.FileTools;
import com.valdevel.framework.util.StringTools;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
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
import javax.mail.internet.MimeUtility;

public class EmailSender {
	/**
	 * Protocol name passed to getTransport; the two keys below are JavaMail session property
	 * names.
	 */
	private static final String PROP_SMTP = "smtp";
    private static final String PROP_HOST = "mail.smtp.host";
    private static final String PROP_AUTH = "mail.smtp.auth";
    
	
	//--可以设置的参数
	private String emailEncoding = "GB18030";  //设置发送邮件的字符集基调
	private boolean needHtml = true; //发送的邮件是否要用html格式
	private String smtpServer = "smtp.163.com";  //设置邮件服务器
	private boolean needAuth = true;  //是否需要用户验证
	private String fromEmail = "" ;  //发件人
	private String emailUserName = "";  //用户名
	private String emailUserPassword = ""; //密码
	private String toEmailAddress = "";  //收件人
	private String ccEmailAddress="";
	private String subject = " ！";//标题
	private String body = "";  //邮件内容的正文部分
	/**
	 * Starts as an empty list, so send finds no attachments unless paths are added or set.
	 */
	private Collection<String> attachCollection = new ArrayList<String>();
//--可以设置的参数
	
	
	
	public static void main(String[] args) {
		// Only attachments and body are set; server, sender and recipient stay at their field
		// defaults.
		EmailSender sender = new EmailSender();
		try{
			List<String> list = new ArrayList<String>();
			list.add("E:\\新建文件夹\\show\\IMG0206A.jpg");
			list.add("E:\\新建文件夹\\show\\新建 文本文档.txt");
		    sender.setAttachCollection(list);
		    
		    String content= FileTools.file2String("E:\\MyHtml.html");
		    sender.setBody(content);
			 
			
			sender.send();
			System.out.println("ok.............................");
		}catch(Exception e){
			System.out.println(e.getMessage());
		}
		
	}
	
	
	//带所有参数的构造函数
	public EmailSender(String emailEncoding, boolean needHtml,
			String smtpServer, boolean needAuth, String fromEmail,
			String emailUserName, String emailUserPassword,
			String toEmailAddress, String subject, String body,
			Collection<String> attachCollection) {
		// CC is not a constructor argument. Set it through setCcEmailAddress.
		super();
		this.emailEncoding = emailEncoding;
		this.needHtml = needHtml;
		this.smtpServer = smtpServer;
		this.needAuth = needAuth;
		this.fromEmail = fromEmail;
		this.emailUserName = emailUserName;
		this.emailUserPassword = emailUserPassword;
		this.toEmailAddress = toEmailAddress;
		this.subject = subject;
		this.body = body;
		// The caller's collection is stored as is, so later changes to it show up in the next
		// send.
		this.attachCollection = attachCollection;
	}
	//带所有参数的构造函数
	
	
	public EmailSender(){}
	
	
	
	//--发送邮件
	public void  send() throws Exception {
	        
//	         邮件发送参数设置
	        // 每次发送用自己的 Properties, 不写进 JVM 的系统属性, 以免同时发送的其他 sender 改掉服务器
	        Properties props = new Properties();
	        // 服务器可写作 host:port, 未写端口时用 25
	        String[] server = smtpServer.split(":");
	        // "host:587" gives host "host" and port "587"; "host" alone gives port 25; any text
	        // after a second colon is ignored.
	        props.put(PROP_HOST, server[0]);
	        props.put("mail.smtp.port", server.length > 1 ? server[1] : "25");
	        
//	         用户验证
	        if (needAuth == true)
	        	props.put(PROP_AUTH, "true");
	        else
	        	props.put(PROP_AUTH, "false");

	        // Built every time but handed to the session only when authentication is on.
	        PopupAuthenticator popupAuthenticator = new PopupAuthenticator(emailUserName, emailUserPassword);
	        //发送邮件会话
	        Session session=null;
	        // Without auth the session gets no authenticator, so the user name and password are
	        // not used.
	        if (needAuth == false)
	        {
	        	// A new session each call, so changed server and auth settings take effect.
	        	session = Session.getInstance(props);
	        }
	        else
	        {
	        	session = Session.getInstance(props, popupAuthenticator);
	        }    
	        
	        //邮件信息
	        MimeMessage message = new MimeMessage(session);
	        
	        // The sent date is the time send runs, not when the fields were set.
	        message.setSentDate(new Date());
	        //发件人
	        message.setFrom(new InternetAddress(fromEmail));
	        //标题
	        message.setSubject(subject, emailEncoding);
	        //收件人
	        message.setRecipients(Message.RecipientType.TO,
	            InternetAddress.parse(toEmailAddress));
	        // The CC header is set only for a non-empty value; like TO, it may hold several
	        // comma-separated addresses.
	        if(StringTools.isNotEmpty(getCcEmailAddress())){
	        	//抄送
	        	message.setRecipients(Message.RecipientType.CC,
	        			InternetAddress.parse(getCcEmailAddress()));
	        }
	        
	        //设置邮件内容格式
	        Multipart multipart = new MimeMultipart();
	        //邮件内容的文本部分
	        BodyPart textBodyPart = new MimeBodyPart();
	        
	        
	       //是否要支持HTML格式
	        if (needHtml)
	        	textBodyPart.setContent(EncodingTools.toEncoding(body, emailEncoding), "text/html;charset="+ emailEncoding);
	        else
	        	textBodyPart.setText(EncodingTools.toEncoding(body, emailEncoding));
	        
 
	        // The body goes in first, so it is always the first part of the multipart, ahead of
	        // every attachment.
	        multipart.addBodyPart(textBodyPart);
	     
	        //编辑邮件中的附件
	        
			if (attachCollection != null) {
				// 根据附件多少，循环添加附件并设置附件名
				Iterator<String> iterator = attachCollection.iterator();
				// Each path becomes its own attachment part, in the collection's iteration order.
				while (iterator.hasNext()) {
					MimeBodyPart mbpFile = new MimeBodyPart();
					String filename = iterator.next();
					// The file is read when the message is written during send, so a missing path
					// makes send fail there.
					FileDataSource fds = new FileDataSource(filename);
					mbpFile.setDataHandler(new DataHandler(fds));
					// The part name is the last segment of the path, MIME-encoded so non-ASCII
					// file names survive in the header.
					mbpFile.setFileName(MimeUtility.encodeText(fds.getName()));

					// 向MimeMessage添加（Multipart代表附件部分）
					multipart.addBodyPart(mbpFile);

				}

			}
	        
	       
	        //设置邮件内容
	        message.setContent(multipart);
	         
	        //发送邮件
	        Transport transport = session.getTransport(PROP_SMTP);	        
	        // The static Transport.send uses the message's session and its own connection.
	        Transport.send(message);
	        transport.close();
	}
	
	//--取方法
	public String getEmailEncoding() {
		return emailEncoding;
	}


	public boolean isNeedHtml() {
		return needHtml;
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


	public void setNeedHtml(boolean needHtml) {
		this.needHtml = needHtml;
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
		// Passing null is allowed; send then adds no attachments.
		this.attachCollection = attachCollection;
	}
	//--置方法


	public String getCcEmailAddress() {
		return ccEmailAddress;
	}


	public void setCcEmailAddress(String ccEmailAddress) {
		// Read by send through its getter; an empty string means no CC header.
		this.ccEmailAddress = ccEmailAddress;
	}

}
