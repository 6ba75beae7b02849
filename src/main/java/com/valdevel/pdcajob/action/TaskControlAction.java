/*
 * Handles the task-control pages: viewing, listing, adding, editing and deleting TaskControl
 * records, and opening the add and edit pages. Each method casts the incoming form to
 * TaskControlForm, calls TaskControlService and returns a named forward. Adding a record also
 * looks up its Task and stamps the logged-in operator. When the auto-send option is on, it then
 * files a system message for the task's do-user and emails the same title and content.
 */
package com.valdevel.pdcajob.action;

import com.valdevel.framework.action.BaseAction;
import com.valdevel.framework.common.Page;
import com.valdevel.framework.util.ObjectUtil;
import com.valdevel.framework.util.ResourcesTools;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.form.TaskControlForm;
import com.valdevel.pdcajob.pojo.MessagesBox;
import com.valdevel.pdcajob.pojo.Task;
import com.valdevel.pdcajob.pojo.TaskControl;
import com.valdevel.pdcajob.service.TaskControlService;
import com.valdevel.pdcajob.service.TaskService;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>Title: 事务控制层</p>
 * <p>Description: 事务控制层，加入、修改、删除等动作</p>
 */
public class TaskControlAction extends BaseAction {

	/**
	 * Reached only through its setter and null until then; every action here except goAddPage
	 * calls it.
	 */
	private TaskControlService taskControlService;	//任务控制服务
	private TaskService taskService;  //task service

	/**
	 * <p>Title: 显示记录</p>
	 * <p>Description: 显示指定表记录</p>
	 * @param mapping ActionMapping
	 * @param form ActionForm
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward viewTaskControl(ActionMapping mapping, ActionForm form,HttpServletRequest request,
	 		HttpServletResponse response) throws Exception {
		TaskControlForm taskControlForm = (TaskControlForm) form;

		// The lookup result goes to the view unchanged, so a pk that matches nothing reaches the
		// page as whatever the service returns.
		TaskControl taskControl = taskControlService.getTaskControl(taskControlForm.getPk());
		request.setAttribute("taskControlPojo",taskControl);

		return mapping.findForward("taskControlView");
	}

	/**
	 * <p>Title: 列出记录</p>
	 * <p>Description: 列出表记录</p>
	 * @param mapping ActionMapping
	 * @param form ActionForm
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward listTaskControl(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		Page page=taskControlService.getTaskControlPage();
		// Uses the four-argument form of the base-class helper, passing false explicitly;
		// WorkStatementAction uses the three-argument form.
		addEmptyRows(new TaskControl(),page, request,false);
		return mapping.findForward("taskControlList");

	}

	/**
	 * <p>Title: 加入记录</p>
	 * <p>Description: 加入新记录</p>
	 * @param mapping ActionMapping
	 * @param form ActionForm
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward addTaskControl(ActionMapping mapping, ActionForm form,HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		TaskControlForm taskControlForm = (TaskControlForm) form;

		TaskControl taskControl = new TaskControl();
		// The setters that follow run after this copy, so createTime, task and operator always
		// come from the server, whatever the form sent.
		ObjectUtil.objectPopulate(taskControl,taskControlForm);
		// Stored as text, so a record made at 2:05:09 PM holds a time part of "14:05:09".
		taskControl.setCreateTime(StringTools.Date2String(new Date(),"yyyy-MM-dd HH:mm:ss"));
		//设置任务
		Task task=this.taskService.getTask(taskControlForm.getTaskPk());
		// The same Task is reused below for the "code" placeholder and as the message recipient,
		// so a null task only matters when auto-send is on.
		taskControl.setTask(task);
		//操作员
		taskControl.setOperator(this.getLoginUser());
		// Saved before the notification branch, so the record is stored whether or not the
		// auto-send option is enabled.
		taskControlService.saveTaskControl(taskControl);

		//是否自动送邮件
		boolean auto=ResourcesTools.convertToBoolean(ResourcesTools.getOptionsMessage("option.system.message.send.auto"),false);
		// The option text is converted with false as the fallback passed to the converter.
		if(auto){
			//邮件标题
			String title=ResourcesTools.getOptionsMessage("Task.assign.control.title");
				// Each replaceMessage call fills one named placeholder; title takes operator and
				// date, and content also takes the task code.
				title=ResourcesTools.replaceMessage(title,"operator", this.getLoginUser().getRealName());
				title=ResourcesTools.replaceMessage(title,"date", StringTools.Date2String(new Date(),"yyyy-MM-dd HH:mm:ss"));
			//邮件内容
			String content=ResourcesTools.getOptionsMessage("Task.assign.control.content");
				content=ResourcesTools.replaceMessage(content,"operator", this.getLoginUser().getRealName());
				content=ResourcesTools.replaceMessage(content,"date", StringTools.Date2String(new Date(),"yyyy-MM-dd HH:mm:ss"));
				content=ResourcesTools.replaceMessage(content,"code", task.getCode());

			MessagesBox mb=new MessagesBox();
				  mb.setTitle(title);
				  mb.setCreateTime(StringTools.Date2String(new Date(),"yyyy-MM-dd HH:mm:ss"));
				  // The recipient is the task's do-user, not the operator who added the control
				  // record.
				  mb.setOperatorByToUser(task.getOperatorByDoUser());
				  mb.setViewIt(MessagesBox.MESSAGESBOX_VIEW_IT_NO);//出既没有查看邮件
				  mb.setContent(content);
				  mb.setAttrFile("");
				  mb.setMessageType(MessagesBox.MESSAGESBOX_TYPE_SYSTEM);//系统自助发邮件
			// The message is saved first, and the email recipient is then read back from it, so
			// both always go to the same user.
			taskControlService.saveObject(mb);

			//发送邮件通知
			this.taskControlService.sendNoticeEmail(title,content,mb.getOperatorByToUser());
		}
		return mapping.findForward("operatorsuccess");

	}

	/**
	 * <p>Title: 修改记录</p>
	 * <p>Description: 修改记录</p>
	 * @param mapping ActionMapping
	 * @param form ActionForm
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward updateTaskControl(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		TaskControlForm taskControlForm = (TaskControlForm) form;

		TaskControl taskControl=taskControlService.getTaskControl(taskControlForm.getPk());
		// Copies the edited form values onto the loaded record, not a new one, so fields the form
		// does not carry keep their stored values.
		ObjectUtil.objectPopulate(taskControl,taskControlForm,true);
		taskControlService.updateTaskControl(taskControl);
		return mapping.findForward("operatorsuccess");

	}

	/**
	 * <p>Title: 删除记录</p>
	 * <p>Description: 删除记录</p>
	 * @param mapping ActionMapping
	 * @param form ActionForm
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward deleteTaskControl(ActionMapping mapping, ActionForm form,HttpServletRequest request,
	 			HttpServletResponse response) throws Exception {
		TaskControlForm taskControlForm = (TaskControlForm) form;

		// All selected keys go to the service in one call, with no check in this method.
		taskControlService.deleteTaskControls(taskControlForm.getSelectPks());
		return mapping.findForward("operatorsuccess");

	}

	/**
	 * <p>Title: 添加页面</p>
	 * <p>Description: 转向加入页面</p>
	 * @param mapping ActionMapping
	 * @param form ActionForm
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward goAddPage(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		return mapping.findForward("taskControlAdd");
	}

	/**
	 * <p>Title: 修改页面</p>
	 * <p>Description: 转向修改页面</p>
	 * @param mapping ActionMapping
	 * @param form ActionForm
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward goModifyPage(ActionMapping mapping, ActionForm form,HttpServletRequest request,
	  		HttpServletResponse response) throws Exception {
		TaskControlForm taskControlForm = (TaskControlForm) form;

		TaskControl taskControl=null;
		// A direct pk wins; otherwise the first selected key is parsed with Integer.valueOf, so an
		// empty or non-numeric selection throws here.
		if (taskControlForm.getPk() != null)
			taskControl = taskControlService.getTaskControl(taskControlForm.getPk());
		else
			taskControl = taskControlService.getTaskControl(Integer.valueOf(taskControlForm.getSelectPks()[0]));

		// Copies in the opposite direction from the add path, record into form, so the modify page
		// opens pre-filled.
		ObjectUtil.objectPopulate(taskControlForm,taskControl);
		return mapping.findForward("taskControlModify");
	}

	public TaskControlService getTaskControlService() {
		return taskControlService;
	}



	public void setTaskControlService(TaskControlService taskControlService) {
		this.taskControlService = taskControlService;
	}



	public TaskService getTaskService() {
		return taskService;
	}



	public void setTaskService(TaskService taskService) {
		this.taskService = taskService;
	}
	
}
