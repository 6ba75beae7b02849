/*
 * Serves the task screens as a Struts action whose public methods each handle one request: they
 * cast the bound form to TaskForm, load or build a Task through TaskService, change it, and return
 * a named forward, often chosen by the form's viewPath. The services are injected through the
 * setters at the end and shared by every method. Create, status, quality and reassignment requests
 * save the task first. Then, when the auto-send option is on, they store an unread system
 * MessagesBox and email the same title and content to one operator. Page-opening methods put
 * option lists and the task into request attributes for the view.
 */
package com.valdevel.pdcajob.action;

import com.valdevel.framework.ValdeVelProduct;
import com.valdevel.framework.action.BaseAction;
import com.valdevel.framework.cache.SelectorCache;
import com.valdevel.framework.common.Config;
import com.valdevel.framework.common.Page;
import com.valdevel.framework.form.BaseForm;
import com.valdevel.framework.util.ObjectUtil;
import com.valdevel.framework.util.ResourcesTools;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.form.TaskForm;
import com.valdevel.pdcajob.pojo.Experience;
import com.valdevel.pdcajob.pojo.ListValue;
import com.valdevel.pdcajob.pojo.MessagesBox;
import com.valdevel.pdcajob.pojo.Plan;
import com.valdevel.pdcajob.pojo.Task;
import com.valdevel.pdcajob.service.ExperienceService;
import com.valdevel.pdcajob.service.OperatorService;
import com.valdevel.pdcajob.service.PlanService;
import com.valdevel.pdcajob.service.TaskControlService;
import com.valdevel.pdcajob.service.TaskService;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class TaskAction extends BaseAction {

	/**
	 * Used for task lookup, paging, counting, HQL updates, saving MessagesBox rows and sending
	 * notice email.
	 */
	private TaskService taskService;
	
	private OperatorService operatorService;
	
	private PlanService planService;
	
	private TaskControlService taskControlService;
	
	/**
	 * Receives the Experience record that updateTaskStatus builds when the form's share box is
	 * ticked.
	 */
	private ExperienceService experienceService;
	
	/**
	 * Loads the task named by the form's pk and copies its fields into the form. The view gets the
	 * task as "taskPojo" and the priority and quality-status option lists. viewPath 1 picks the
	 * assignment view; null or any other value gives the plain view.
	 */
	public ActionForward viewTask(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
		List<ListValue> priorityTypeSelect = selectorCache.getListValuesByListClassType("priorityType");
		request.setAttribute("priorityTypeSelect", priorityTypeSelect);
		List<ListValue> qualityStatusTypeSelect = selectorCache.getListValuesByListClassType("qualityStatusType");
		request.setAttribute("qualityStatusTypeSelect", qualityStatusTypeSelect);
		TaskForm taskForm = (TaskForm)form;
		Task task = taskService.getTask(taskForm.getPk());
		// Arguments are target then source, as in addTask where the Task is filled from the form;
		// here the form is filled so the page shows stored values.
		ObjectUtil.objectPopulate(taskForm, task);
		request.setAttribute("taskPojo", task);
		// The null test comes first because viewPath is compared after unboxing; a missing value
		// would otherwise throw NullPointerException.
		if(taskForm.getViewPath() != null && taskForm.getViewPath() == 1)
			return mapping.findForward("taskAssignView");
		return mapping.findForward("taskView");
	}
	
	/**
	 * 获取所有任务信息
	 */
	public ActionForward listTask(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
		TaskForm taskForm = (TaskForm)form;
		// getTaskPage takes no input from the form, so the form only chooses the forward: viewPath
		// 1 gives taskListAssign, 2 gives plantaskList, anything else taskList.
		Page page = taskService.getTaskPage();
		addEmptyRows(new Task(), page, request);
		if(taskForm.getViewPath() != null && taskForm.getViewPath() == 1)
			return mapping.findForward("taskListAssign");
		if(taskForm.getViewPath() != null && taskForm.getViewPath() == 2)
			return mapping.findForward("plantaskList");
		return mapping.findForward("taskList");
	}
	
	/**
	 * 添加任务信息
	 */
	public ActionForward addTask(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
		// The query has no condition, so it also counts rows that deleteTask has only flagged with
		// delIt.
		int taskCount = taskService.getHQLCount("select count(*) from Task task");
		if(taskCount >= 50){
			// registration is checked once 50 tasks exist
			checkRegSystem();
		}
		TaskForm taskForm = (TaskForm)form;
		Task task = new Task();
		// The uploaded file is stored under the product data path before the row is built, and the
		// returned name is set on the task.
		String attrFile = saveUploadFile(taskForm.getAttrFile(), ValdeVelProduct.getDataPath());
		task.setAttrFile(attrFile);
		ObjectUtil.objectPopulate(task,taskForm);
		// The assignee is set only when an operator was chosen; the auto notice below is addressed
		// to whatever getOperatorByDoUser then returns.
		if(taskForm.getOperatorPk() != null)
			task.setOperatorByDoUser(operatorService.getOperator(taskForm.getOperatorPk()));
		// These values are set after objectPopulate so they replace anything the form carried:
		// status starts as not done, creation time uses the "yyyy-MM-dd HH:mm:ss" pattern, the
		// creator is the logged-in user and the delete flag is off.
		task.setTaskStatusType(Task.TASK_STATUS_NO_DO);
		task.setCreateTime(StringTools.Date2String(new Date(), "yyyy-MM-dd HH:mm:ss"));
		task.setOperator(getLoginUser());
		if(taskForm.getPlanPk() != null)
			task.setPlan(planService.getPlan(taskForm.getPlanPk()));
		task.setDelIt(BaseForm.ITEM_DEL_NO);
		taskService.saveTask(task);
		// The option is read on every call, with false passed as the fallback, so messages go out
		// only when the option converts to true.
		boolean auto = ResourcesTools.convertToBoolean(ResourcesTools.getOptionsMessage("option.system.message.send.auto"),false);
		if(auto){
			// Templates are filled by replacing the "operator", "date" and "info" placeholders;
			// info is the task's toString output.
			String title = ResourcesTools.getOptionsMessage("Task.assign.message.title");
			title = ResourcesTools.replaceMessage(title, "operator", getLoginUser().getRealName());
			title = ResourcesTools.replaceMessage(title, "date", StringTools.Date2String(new Date(), "yyyy-MM-dd HH:mm:ss"));
			String content = ResourcesTools.getOptionsMessage("Task.assign.message.content");
			content = ResourcesTools.replaceMessage(content, "operator", getLoginUser().getRealName());
			content = ResourcesTools.replaceMessage(content, "date", StringTools.Date2String(new Date(), "yyyy-MM-dd HH:mm:ss"));
			content = ResourcesTools.replaceMessage(content, "info", task.toString());
			// The message is stored unread, as a system message with an empty attachment, for the
			// new assignee. The same title and content are then emailed to that recipient.
			MessagesBox mb = new MessagesBox();
			mb.setTitle(title);
			mb.setCreateTime(StringTools.Date2String(new Date(), "yyyy-MM-dd HH:mm:ss"));
			mb.setOperatorByToUser(task.getOperatorByDoUser());
			mb.setViewIt(MessagesBox.MESSAGESBOX_VIEW_IT_NO);
			mb.setContent(content);
			mb.setAttrFile("");
			mb.setMessageType(MessagesBox.MESSAGESBOX_TYPE_SYSTEM);
			taskService.saveObject(mb);
			taskService.sendNoticeEmail(title, content, mb.getOperatorByToUser());
		}
		// viewPath 2 returns operatorsuccess; every other value goes back to the assignment list
		// action.
		if(taskForm.getViewPath() != null && taskForm.getViewPath() == 2)
			return mapping.findForward("operatorsuccess");
		return mapping.findForward("taskListAssignAction");
	}
	
	public ActionForward updateTask(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
		TaskForm taskForm = (TaskForm)form;
		Task task = taskService.getTask(taskForm.getPk());
		// Solution, evaluation, quality status and score are saved before objectPopulate and put
		// back after it. This keeps the edit form from changing values that updateTaskStatus and
		// updateTaskQualityStatus own. The snapshot must come before the populate call or the
		// form's values would already have replaced them.
		String solution = task.getSolution();
		String evaluate =task.getEvaluate();
		Integer qualityStatus = task.getQualityStatusType();
		Float score = task.getScore();
		ObjectUtil.objectPopulate(task, taskForm, true);
		task.setSolution(solution);
		task.setEvaluate(evaluate);
		task.setScore(score);
		task.setQualityStatusType(qualityStatus);
		if(taskForm.getOperatorPk() != null)
			task.setOperatorByDoUser(operatorService.getOperator(taskForm.getOperatorPk()));
		// A new upload replaces the attachment only when saveUploadFile returns a non-empty name;
		// otherwise the stored attachment stays.
		String attrFile = saveUploadFile(taskForm.getAttrFile(), ValdeVelProduct.getDataPath());
		if(StringTools.isNotEmpty(attrFile))
			task.setAttrFile(attrFile);
		taskService.updateTask(task);
		if(taskForm.getViewPath() != null && taskForm.getViewPath() == 2)
			return mapping.findForward("operatorsuccess");
		return mapping.findForward("taskListAssignAction");
	}
	
	/**
	 * Records the assignee's result: new status and solution from the form. It can also copy the
	 * task into the shared experience list, and it notifies the task's creator.
	 */
	public ActionForward updateTaskStatus(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
		TaskForm taskForm = (TaskForm)form;
		Task task = taskService.getTask(taskForm.getPk());
		task.setTaskStatusType(taskForm.getTaskStatusType());
		task.setSolution(taskForm.getSolution());
		taskService.updateTask(task);
		// Equality is tested as "on".equals(...) so a null share value just skips this block.
		if("on".equals(taskForm.getShare())){
			Experience experience = new Experience();
			experience.setTitle(task.getName());
			// Experience type is the pk of the list value with alias code "experience_common". The
			// author recorded is the task's creator, not the logged-in user.
			experience.setExperienceType(SelectorCache.getValueByAliasCode("experience_common").getPk());
			experience.setContent(task.getContent());
			experience.setSolution(task.getSolution());
			experience.setCreateTime(StringTools.Date2String(new Date(), "yyyy-MM-dd HH:mm:ss"));
			experience.setCreateUser(task.getOperator().getRealName());
			experienceService.saveExperience(experience);
		}
		boolean auto = ResourcesTools.convertToBoolean(ResourcesTools.getOptionsMessage("option.system.message.send.auto"),false);
		if(auto){
			String title = ResourcesTools.getOptionsMessage("Task.status.change.message.title");
			title = ResourcesTools.replaceMessage(title, "operator", getLoginUser().getRealName());
			title = ResourcesTools.replaceMessage(title, "date", StringTools.Date2String(new Date(), "yyyy-MM-dd HH:mm:ss"));
			String content = ResourcesTools.getOptionsMessage("Task.status.change.message.content");
			content = ResourcesTools.replaceMessage(content, "operator", getLoginUser().getRealName());
			content = ResourcesTools.replaceMessage(content, "date", StringTools.Date2String(new Date(), "yyyy-MM-dd HH:mm:ss"));
			content = ResourcesTools.replaceMessage(content, "info", task.toString());
			MessagesBox mb = new MessagesBox();
			mb.setTitle(title);
			mb.setCreateTime(StringTools.Date2String(new Date(), "yyyy-MM-dd HH:mm:ss"));
			// Unlike the other notices, this one goes to the creator (getOperator) rather than the
			// assignee.
			mb.setOperatorByToUser(task.getOperator());
			mb.setViewIt(MessagesBox.MESSAGESBOX_VIEW_IT_NO);
			mb.setContent(content);
			mb.setAttrFile("");
			mb.setMessageType(MessagesBox.MESSAGESBOX_TYPE_SYSTEM);
			taskService.saveObject(mb);
			taskService.sendNoticeEmail(title, content, mb.getOperatorByToUser());
		}
		if(taskForm.getViewPath() != null && taskForm.getViewPath() == 2)
			return mapping.findForward("operatorsuccess");
		// The default forward here is taskListAction, not the assignment list the other update
		// methods use.
		return mapping.findForward("taskListAction");
	}
	
	/**
	 * Stores the reviewer's quality status, score and evaluation from the form, then notifies the
	 * assignee when auto-send is on.
	 */
	public ActionForward updateTaskQualityStatus(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
		TaskForm taskForm = (TaskForm)form;
		Task task = taskService.getTask(taskForm.getPk());
		task.setQualityStatusType(taskForm.getQualityStatusType());
		task.setScore(taskForm.getScore());
		task.setEvaluate(taskForm.getEvaluate());
		taskService.updateTask(task);
		boolean auto = ResourcesTools.convertToBoolean(ResourcesTools.getOptionsMessage("option.system.message.send.auto"),false);
		if(auto){
			String title = ResourcesTools.getOptionsMessage("Task.qualitystatus.change.message.title");
			title = ResourcesTools.replaceMessage(title, "operator", getLoginUser().getRealName());
			title = ResourcesTools.replaceMessage(title, "date", StringTools.Date2String(new Date(), "yyyy-MM-dd HH:mm:ss"));
			String content = ResourcesTools.getOptionsMessage("Task.qualitystatus.change.message.content");
			content = ResourcesTools.replaceMessage(content, "operator", getLoginUser().getRealName());
			content = ResourcesTools.replaceMessage(content, "date", StringTools.Date2String(new Date(), "yyyy-MM-dd HH:mm:ss"));
			content = ResourcesTools.replaceMessage(content, "info", task.toString());
			MessagesBox mb = new MessagesBox();
			mb.setTitle(title);
			mb.setCreateTime(StringTools.Date2String(new Date(), "yyyy-MM-dd HH:mm:ss"));
			mb.setOperatorByToUser(task.getOperatorByDoUser());
			mb.setViewIt(MessagesBox.MESSAGESBOX_VIEW_IT_NO);
			mb.setContent(content);
			mb.setAttrFile("");
			mb.setMessageType(MessagesBox.MESSAGESBOX_TYPE_SYSTEM);
			taskService.saveObject(mb);
			taskService.sendNoticeEmail(title, content, mb.getOperatorByToUser());
		}
		if(taskForm.getViewPath() != null && taskForm.getViewPath() == 2)
			return mapping.findForward("operatorsuccess");
		return mapping.findForward("taskListAssignAction");
	}
	/**
	 * Sets the status to stopped without a notice. It always returns to the assignment list,
	 * whatever viewPath holds.
	 */
	public ActionForward defeasanceTask(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
		TaskForm taskForm = (TaskForm)form;
		Task task = taskService.getTask(taskForm.getPk());
		task.setTaskStatusType(Task.TASK_STATUS_STOP);
		taskService.updateTask(task);
		return mapping.findForward("taskListAssignAction");
	}
	
	/**
	 * Deletion is a flag update: rows stay in the table with delIt set to ITEM_DEL_YES.
	 */
	public ActionForward deleteTask(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
		TaskForm taskForm = (TaskForm)form;
		String pks = StringTools.Array2String(taskForm.getSelectPks());
		// only plain key lists are put into the statement
		if(StringTools.isNotEmpty(pks) && pks.matches("[0-9,'\\s]*"))
			taskService.executeHQL("update Task task set task.delIt = "+BaseForm.ITEM_DEL_YES+" where task.pk in("+pks+")");
		if(taskForm.getViewPath() != null && taskForm.getViewPath() == 2)
			return mapping.findForward("operatorsuccess");
		return mapping.findForward("taskListAssignAction");
	}
	
	/**
	 * Reassigns the task to the operator picked on the move page. operatorPk is passed straight to
	 * getOperator, and the notice goes to the new assignee.
	 */
	public ActionForward moveTask(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
		TaskForm taskForm = (TaskForm)form;
		Task task = taskService.getTask(taskForm.getPk());
		task.setOperatorByDoUser(operatorService.getOperator(taskForm.getOperatorPk()));
		taskService.updateTask(task);
		boolean auto = ResourcesTools.convertToBoolean(ResourcesTools.getOptionsMessage("option.system.message.send.auto"),false);
		if(auto){
			String title = ResourcesTools.getOptionsMessage("Task.move.message.title");
			title = ResourcesTools.replaceMessage(title, "operator", getLoginUser().getRealName());
			title = ResourcesTools.replaceMessage(title, "date", StringTools.Date2String(new Date(), "yyyy-MM-dd HH:mm:ss"));
			String content = ResourcesTools.getOptionsMessage("Task.move.message.content");
			content = ResourcesTools.replaceMessage(content, "operator", getLoginUser().getRealName());
			content = ResourcesTools.replaceMessage(content, "date", StringTools.Date2String(new Date(), "yyyy-MM-dd HH:mm:ss"));
			content = ResourcesTools.replaceMessage(content, "info", task.toString());
			MessagesBox mb = new MessagesBox();
			mb.setTitle(title);
			mb.setCreateTime(StringTools.Date2String(new Date(), "yyyy-MM-dd HH:mm:ss"));
			mb.setOperatorByToUser(task.getOperatorByDoUser());
			mb.setViewIt(MessagesBox.MESSAGESBOX_VIEW_IT_NO);
			mb.setContent(content);
			mb.setAttrFile("");
			mb.setMessageType(MessagesBox.MESSAGESBOX_TYPE_SYSTEM);
			taskService.saveObject(mb);
			taskService.sendNoticeEmail(title, content, mb.getOperatorByToUser());
		}
		return mapping.findForward("taskListAction");
	}
	
	public ActionForward goAddPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
		List<ListValue> priorityTypeSelect = selectorCache.getListValuesByListClassType("priorityType");
		request.setAttribute("priorityTypeSelect", priorityTypeSelect);
		List<ListValue> qualityStatusTypeSelect = selectorCache.getListValuesByListClassType("qualityStatusType");
		request.setAttribute("qualityStatusTypeSelect", qualityStatusTypeSelect);
		TaskForm taskForm = (TaskForm)form;
		// A fresh code is generated, with "T" passed in, every time the add page opens.
		taskForm.setCode(Config.getUniquePk("T"));
		// Plan code and name are filled only when a plan with that pk exists; an unknown pk leaves
		// the submitted planPk on the form.
		if(taskForm.getPlanPk() != null){
			Plan plan = planService.getPlan(taskForm.getPlanPk());
			if(plan != null){
				taskForm.setPlanPk(plan.getPk());
				taskForm.setPlanCode(plan.getCode());
				taskForm.setPlanName(plan.getName());
			}
		}
		return mapping.findForward("taskAdd");
	}
	
	public ActionForward goMovePage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
		TaskForm taskForm = (TaskForm)form;
		Task task = taskService.getTask(taskForm.getPk());
		request.setAttribute("taskPojo", task);
		// Every Department row is loaded and built into the "departments" request attribute, from
		// which the move page picks the new assignee.
		List dList = operatorService.getList("from Department department");
		setDepartmentTreeInRequest(request, dList, "departments");
		return mapping.findForward("taskMove");
	}
	
	public ActionForward goModifyPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
		List<ListValue> priorityTypeSelect = selectorCache.getListValuesByListClassType("priorityType");
		request.setAttribute("priorityTypeSelect", priorityTypeSelect);
		List<ListValue> qualityStatusTypeSelect = selectorCache.getListValuesByListClassType("qualityStatusType");
		request.setAttribute("qualityStatusTypeSelect", qualityStatusTypeSelect);
		TaskForm taskForm = (TaskForm)form;
		Task task = null;
		// The form's pk is preferred. Otherwise the first selected key is parsed with
		// Integer.valueOf, which throws when the selection holds no number.
		if(taskForm.getPk() != null)
			task = taskService.getTask(taskForm.getPk());
		else
			task = taskService.getTask(Integer.valueOf(taskForm.getSelectPks()[0]));
		ObjectUtil.objectPopulate(taskForm, task);
		// Assignee and plan are copied into the form's own key, code and name fields separately
		// from objectPopulate, which fills the form from the task's fields.
		if(task.getOperatorByDoUser() != null){
			taskForm.setOperatorPk(task.getOperatorByDoUser().getPk());
			taskForm.setOperatorRealName(task.getOperatorByDoUser().getRealName());
		}
		Plan plan = task.getPlan();
		if(plan != null){
			taskForm.setPlanPk(plan.getPk());
			taskForm.setPlanCode(plan.getCode());
			taskForm.setPlanName(plan.getName());
		}
		return mapping.findForward("taskModify");
	}
	

	/**
	 * Getters and setters for the injected services; each method above reads the fields set here.
	 */
	public TaskService getTaskService() {
		return taskService;
	}

	public void setTaskService(TaskService taskService) {
		this.taskService = taskService;
	}

	public OperatorService getOperatorService() {
		return operatorService;
	}

	public void setOperatorService(OperatorService operatorService) {
		this.operatorService = operatorService;
	}

	public PlanService getPlanService() {
		return planService;
	}

	public void setPlanService(PlanService planService) {
		this.planService = planService;
	}

	public TaskControlService getTaskControlService() {
		return taskControlService;
	}

	public void setTaskControlService(TaskControlService taskControlService) {
		this.taskControlService = taskControlService;
	}

	public ExperienceService getExperienceService() {
		return experienceService;
	}

	public void setExperienceService(ExperienceService experienceService) {
		this.experienceService = experienceService;
	}
	
}
