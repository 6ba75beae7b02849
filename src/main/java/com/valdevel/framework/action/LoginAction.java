/*
 * Handles operator login, logout, registration and a few plain page forwards. Login looks up a
 * non-deleted operator by name and MD5-hashed password and requires an enabled account. It then
 * loads the resources granted directly and through roles with plain JDBC, wraps them in
 * CacheResources, and stores the user and the cache in the session under Config keys. Logout
 * removes the same two attributes. operatorService and md5Encrypt are injected through setters and
 * must be set before operatorLogin runs. regSystem writes the submitted key to license.txt and
 * then checks it with checkRegSystem.
 */
package com.valdevel.framework.action;

import com.valdevel.framework.ValdeVelProduct;
import com.valdevel.framework.acl.CacheResources;
import com.valdevel.framework.common.Config;
import com.valdevel.framework.common.Md5Encrypt;
import com.valdevel.framework.exception.CommonException;
import com.valdevel.framework.form.LoginForm;
import com.valdevel.framework.jdbc.Db;
import com.valdevel.framework.util.FileTools;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.pojo.Department;
import com.valdevel.pdcajob.pojo.Operator;
import com.valdevel.pdcajob.pojo.Resource;
import com.valdevel.pdcajob.service.OperatorService;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

/**
 * <p>
 * Title:com.valdevel.framework.action.LoginAction
 * </p>
 */
public class LoginAction extends BaseAction {

	/**
	 * Runs the HQL lookup in operatorLogin; set through setOperatorService.
	 */
	private OperatorService	operatorService;

	/**
	 * Hashes the submitted password before the query, so the passWord column must hold values in
	 * the same hashed form.
	 */
	private Md5Encrypt	md5Encrypt;
	
	/**
	 *用户登陆；
	 * */
	public ActionForward operatorLogin(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		LoginForm loginUser = (LoginForm) form;
		// Positional parameters bind in order: name first, then hashed password. delIt = 0 keeps
		// deleted operators from logging in.
		String hql = "from Operator user where user.name = ? and user.passWord = ? and user.delIt = 0";
		String userName = loginUser.getUserName();
		String passWord = md5Encrypt.Encrypt(loginUser.getPassWord());
		String[] obj = new String[] { userName, passWord };
		List userList = operatorService.getList(hql, obj);
		// Only the first matching operator is used; any further matches are ignored.
		if (userList.size() > 0) {
			Operator user = (Operator) userList.get(0);
			Department dep = user.getDepartment();
			// Copies the department name onto the operator, so views can show it from the session
			// user alone.
			if (dep != null)
				user.setDepName(dep.getName());
			log.info("用户"+user.getName()+"("+user.getRealName()+")"+"在"+(new Date())+"登陆系统!");
			// A correct password is not enough. Only an account whose enabled type equals
			// ACCOUNT_ENABLE_YES goes on to load resources; any other value forwards to
			// AccountLock.
			if (user.getEnabledType().intValue() == LoginForm.ACCOUNT_ENABLE_YES.intValue()) {
				/*
				 * 构造用户授权资源；
				 * */
				List resourceList = new ArrayList();
				// The connection, statement and result set are all closed in the finally block,
				// even when a query fails.
				Connection conn = Db.getConnection();
				Statement sm = null;
				ResultSet rs = null;
				try {
					sm =conn.createStatement();
//					1.1、通过用户获取拥有的资源；
					rs = sm.executeQuery("select r.* from operator_resource as ur "+
													"left join resource as r on ur.resource = r.pk where ur.operator = "+user.getPk());
					while(rs.next()){
						Resource r = new Resource();
						r.setPk(rs.getInt("pk"));
						r.setName(rs.getString("name"));
						r.setDescription(rs.getString("description"));
						r.setInnerRes(rs.getInt("inner_res"));
						
						resourceList.add(r);
					}
//					1.2、通过角色获取设定的资源；
					rs = sm.executeQuery("select re.* from role_resources as rs "+
							"left join operator_role as opr on rs.role = opr.role "+
							"left join resource as re on rs.resource = re.pk where opr.operator = "+user.getPk());				
					rs.beforeFirst();
					while(rs.next()){
						Resource r = new Resource();
						r.setPk(rs.getInt("pk"));
						r.setName(rs.getString("name"));
						r.setDescription(rs.getString("description"));
						r.setInnerRes(rs.getInt("inner_res"));
						
						resourceList.add(r);
					}
				} finally {
					if (rs != null) rs.close();
					if (sm != null) sm.close();
					conn.close();
				}
//				2、把数据库中的资源加载到内存CacheResources中去；
				CacheResources cache = new CacheResources();
				// A fresh cache is built on every login, so grant changes take effect at the next
				// login.
				cache.initResources(resourceList);
				//将用户信息加入在request的session中；
				request.getSession().setAttribute(Config.LOGIN_USER_KEY,user);
				request.getSession().setAttribute(Config.USER_RESOURCE_KEY, cache);
				return mapping.findForward("LoginOk");
			}
			else{
				// Clears the password so the returned form is not redisplayed with it.
				loginUser.setPassWord("");
				return mapping.findForward("AccountLock");
			}
		} else {
			loginUser.setPassWord("");
			return mapping.findForward("LoginError");
		}

	}
	
	/**
	 * 登出的Action
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward operatorLogout(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Logs only when a user is present, but removes both attributes either way, so logging out
		// twice is harmless.
		Operator user= (Operator) request.getSession().getAttribute(Config.LOGIN_USER_KEY);
		if(user != null )
			log.info("用户"+user.getName()+"("+user.getRealName()+")"+"在"+(new Date())+"退出系统!");
		request.getSession().removeAttribute(Config.LOGIN_USER_KEY);
		request.getSession().removeAttribute(Config.USER_RESOURCE_KEY);
		return mapping.findForward("LogoutOk");
	}
	
	public ActionForward regSystem(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{  
		LoginForm loginUser = (LoginForm) form;
		String path = ValdeVelProduct.getConfPath()+"license.txt";
		if(StringTools.isNotEmpty(loginUser.getRegKey())){
			// The key is written to license.txt before it is checked. If checkRegSystem throws
			// NoRegException, the workspace forward is not reached, but the file keeps the new
			// key.
			FileTools.writeFile(loginUser.getRegKey(),path);
			log.info("系统注册！");
			checkRegSystem();
			return mapping.findForward("workspace");
		} else {
			return mapping.findForward("noregsystem");
		}
	}
	/**
	 * 工作平台
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward workspace(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
		return mapping.findForward("workspace");
	}
	public ActionForward breviary(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
		return mapping.findForward("breviary");
	}
	/**
	 * 统计分析
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward statisticalAnalysis(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
		Operator user= (Operator) request.getSession().getAttribute(Config.LOGIN_USER_KEY);
		if(user != null )
			log.info("用户"+user.getName()+"("+user.getRealName()+")"+"在"+(new Date())+"查看 报表统计！");
		return mapping.findForward("statisticalAnalysis");
	}
	
	public ActionForward statisticalAnalysisMenu(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
		// Reads statisticalAnalysis.xml from the conf directory and parses it. The parsed document
		// is then written back pretty-printed in UTF-8 as the response body.
		String xml = FileTools.file2String(ValdeVelProduct.getConfPath()+"statisticalAnalysis.xml");
		Document document = DocumentHelper.parseText(xml);
		//设置输出格式和编码
		OutputFormat format=OutputFormat.createPrettyPrint();
		format.setEncoding("utf-8");
		XMLWriter output = new XMLWriter(response.getOutputStream(),format);
		try {
			// The content type and no-cache header are set before anything is written, so they
			// still reach the client.
			response.setContentType("text/xml;charset=utf-8");
			response.setHeader("Cache-Control", "no-cache");
			output.write(document);
			output.close();
			return null;
		}catch (Exception e){
			// Any failure while writing becomes a CommonException that carries no message or
			// cause.
			throw new CommonException();
		}
	}
	public OperatorService getOperatorService() {
		return operatorService;
	}
	public void setOperatorService(OperatorService operatorService) {
		this.operatorService = operatorService;
	}

	public Md5Encrypt getMd5Encrypt() {
		return md5Encrypt;
	}

	public void setMd5Encrypt(Md5Encrypt md5Encrypt) {
		this.md5Encrypt = md5Encrypt;
	}
}
