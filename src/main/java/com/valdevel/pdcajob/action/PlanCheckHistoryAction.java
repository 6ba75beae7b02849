/*
 * Struts dispatch actions for plan check history records: each method reads the
 * PlanCheckHistoryForm, calls PlanCheckHistoryService and, where a Plan is involved, PlanService,
 * then puts entities on the request and returns a named forward. The view, add and modify pages
 * all show the related Plan with its parent's name and code filled in, looked up through
 * planService by the plan's parent key. Both services are injected through the setters at the end
 * and must be set before any action runs. Add, update and delete all end at the shared
 * "operatorsuccess" forward.
 */
package com.valdevel.pdcajob.action;

import com.valdevel.framework.action.BaseAction;
import com.valdevel.framework.common.Page;
import com.valdevel.framework.util.ObjectUtil;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.form.PlanCheckHistoryForm;
import com.valdevel.pdcajob.pojo.Plan;
import com.valdevel.pdcajob.pojo.PlanCheckHistory;
import com.valdevel.pdcajob.service.PlanCheckHistoryService;
import com.valdevel.pdcajob.service.PlanService;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 
 * <pre>
 * 文件名称:PlanCheckHistoryAction.java
 * 系统名称：计划检查结果
 * 模块名称：计划检查结果
 * 功能说明：该文件的主要功能为技计划检查结果的处理类
 * </pre>
 *  
 */
@SuppressWarnings("unchecked")
public class PlanCheckHistoryAction extends BaseAction {
	
	/**
	 * Injected through setPlanCheckHistoryService; every action method calls it without a null
	 * check.
	 */
	private PlanCheckHistoryService planCheckHistoryService;
	/**
	 * Used only to resolve Plans: the linked plan on add, and the parent plan for display.
	 */
	private PlanService planService;
	
	/**
	 * 查看显示计划检查结果
	 */
	public ActionForward viewPlanCheckHistory(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                                    HttpServletResponse response) throws Exception {
		PlanCheckHistoryForm planCheckHistoryForm = (PlanCheckHistoryForm)form;
		PlanCheckHistory planCheckHistory = planCheckHistoryService.getPlanCheckHistory(planCheckHistoryForm.getPk());
		//获取父级计划
		Plan plan = planCheckHistory.getPlan();
		// The parent lookup runs only when the record has a plan with a parent key. If planService
		// finds no parent, parentName and parentCode stay as they were. The plan is not saved
		// here, so these two fields only feed the view.
		if(plan!=null && plan.getParent()!=null){
			Plan parentPlan = planService.getPlan(plan.getParent());
			if(parentPlan!=null){
				plan.setParentName(parentPlan.getName());
				plan.setParentCode(parentPlan.getCode());
			}
		}
		// planPojo is null when the record has no plan; the view page receives the attribute
		// either way.
		request.setAttribute("planPojo",plan);		
		request.setAttribute("planCheckHistoryPojo",planCheckHistory);
		return mapping.findForward("planCheckHistoryView");
	}

	/**
	 * 列出计划检查结果
	 */
	public ActionForward listPlanCheckHistory(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		Page page = planCheckHistoryService.getPlanCheckHistoryPage();
		// The page is not set on the request here but handed to BaseAction.addEmptyRows, with a
		// blank PlanCheckHistory as the row type.
		addEmptyRows(new PlanCheckHistory(),page,request);
		return mapping.findForward("planCheckHistoryList");
	}

	/**
	 * 添加计划检查结果
	 */
	public ActionForward addPlanCheckHistory(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		PlanCheckHistoryForm planCheckHistoryForm = (PlanCheckHistoryForm)form;
		//获取数据记录表单的实体数据
		PlanCheckHistory planCheckHistory = new PlanCheckHistory();
		// Form fields are copied onto a fresh entity first, so the create time and operator set
		// next overwrite anything the form carried for them.
		ObjectUtil.objectPopulate(planCheckHistory, planCheckHistoryForm);
		//判断实体数据并完善之
		planCheckHistory.setCreateTime(StringTools.Date2String(new Date(),"yyyy-MM-dd HH:mm:ss"));
		planCheckHistory.setOperator(this.getLoginUser());
		//关联其他表
		if(planCheckHistoryForm.getPlanPk()!=null){
			// The plan is linked only when the form names a planPk; otherwise no plan is set by
			// this action.
			planCheckHistory.setPlan(planService.getPlan(planCheckHistoryForm.getPlanPk()));
		}
		//持久化实体数据
		planCheckHistoryService.savePlanCheckHistory(planCheckHistory);
		return mapping.findForward("operatorsuccess");
	}

	/**
	 * 更新计划检查结果
	 */
	public ActionForward updatePlanCheckHistory(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		PlanCheckHistoryForm planCheckHistoryForm = (PlanCheckHistoryForm)form;
		//获取并结合表单对应的实体数据
		PlanCheckHistory planCheckHistory = planCheckHistoryService.getPlanCheckHistory(planCheckHistoryForm.getPk());
		// Unlike add, this loads the stored record by pk and populates it in place. No create time
		// or operator stamp is applied here.
		ObjectUtil.objectPopulate(planCheckHistory, planCheckHistoryForm, true);
		//持久化实体数据
		planCheckHistoryService.updatePlanCheckHistory(planCheckHistory);
		return mapping.findForward("operatorsuccess");
	}

	/**
	 * 删除计划检查结果
	 */
	public ActionForward deletePlanCheckHistory(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		PlanCheckHistoryForm planCheckHistoryForm = (PlanCheckHistoryForm)form;
		// The whole selectPks array goes to the service unchanged, with no usage check before
		// deletion, unlike the directory delete.
		planCheckHistoryService.deletePlanCheckHistorys(planCheckHistoryForm.getSelectPks());
		return mapping.findForward("operatorsuccess");
	}

	/**
	 * 显示添加计划检查结果页面
	 */
	public ActionForward goAddPage(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		PlanCheckHistoryForm planCheckHistoryForm = (PlanCheckHistoryForm)form;
		// With no planPk, the add page opens without a planPojo attribute.
		if(planCheckHistoryForm.getPlanPk()!=null){
			Plan plan = planService.getPlan(planCheckHistoryForm.getPlanPk());
			if(plan.getParent()!=null){
				Plan parentPlan = planService.getPlan(plan.getParent());
				if(parentPlan!=null){
					plan.setParentName(parentPlan.getName());
					plan.setParentCode(parentPlan.getCode());
				}
			}
			request.setAttribute("planPojo",plan);
		}
		return mapping.findForward("planCheckHistoryAdd");
	}

	/**
	 * 显示修改计划检查结果页面
	 */
	public ActionForward goModifyPage(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		PlanCheckHistoryForm planCheckHistoryForm = (PlanCheckHistoryForm)form;
		PlanCheckHistory planCheckHistory = null;
		// The record comes from pk when the form has one, otherwise from the first selected pk,
		// which must parse as an Integer. For example, a list selection of "12" loads record 12.
		if(planCheckHistoryForm.getPk()!=null){
			planCheckHistory = planCheckHistoryService.getPlanCheckHistory(planCheckHistoryForm.getPk());
		}else{
			planCheckHistory = planCheckHistoryService.getPlanCheckHistory(Integer.valueOf(planCheckHistoryForm.getSelectPks()[0]));
		}
		// Copies the entity into the form, the reverse of update, so the modify page opens
		// prefilled.
		ObjectUtil.objectPopulate(planCheckHistoryForm,planCheckHistory);
		//获取父级计划
		Plan plan = planCheckHistory.getPlan();
		if(plan!=null && plan.getParent()!=null){
			Plan parentPlan = planService.getPlan(plan.getParent());
			if(parentPlan!=null){
				plan.setParentName(parentPlan.getName());
				plan.setParentCode(parentPlan.getCode());
			}
		}
		request.setAttribute("planPojo",plan);
		return mapping.findForward("planCheckHistoryModify");
	}

	public PlanCheckHistoryService getPlanCheckHistoryService() {
		return planCheckHistoryService;
	}

	public void setPlanCheckHistoryService(
			PlanCheckHistoryService planCheckHistoryService) {
		this.planCheckHistoryService = planCheckHistoryService;
	}

	public PlanService getPlanService() {
		return planService;
	}

	public void setPlanService(PlanService planService) {
		this.planService = planService;
	}

}
