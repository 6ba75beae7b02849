/*
 * Struts handlers for Plan records. A plan may point at a parent plan through a bare pk in parent,
 * is soft-deleted through its delIt flag, and can carry a closing summary of quality status,
 * score, summary text and next steps. Every page-rendering handler except the view with viewPath 1
 * first puts the planType and qualityStatusType option lists from selectorCache onto the request.
 * Both create and edit resolve an optional parent from the form's planPk. Editing also saves a
 * PlanChangeHistory copy of the plan as it stood before the change. summaryPlan writes only the
 * four summary fields.
 */
package com.valdevel.pdcajob.action;

import com.valdevel.framework.ValdeVelProduct;
import com.valdevel.framework.action.BaseAction;
import com.valdevel.framework.common.Config;
import com.valdevel.framework.common.Page;
import com.valdevel.framework.form.BaseForm;
import com.valdevel.framework.util.ObjectUtil;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.form.PlanForm;
import com.valdevel.pdcajob.pojo.ListValue;
import com.valdevel.pdcajob.pojo.Plan;
import com.valdevel.pdcajob.pojo.PlanChangeHistory;
import com.valdevel.pdcajob.pojo.Task;
import com.valdevel.pdcajob.service.PlanService;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class PlanAction extends BaseAction {


	/**
	 * Injected through setPlanService and used by every handler except listPlan and the two
	 * go-pages.
	 */
	private PlanService planService;
	
 	/**
	 * 查看Plan页面
	 *
	 */
	public ActionForward viewPlan(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		List<ListValue> planTypeSelect = selectorCache.getListValuesByListClassType("planType");

		request.setAttribute("planTypeSelect", planTypeSelect);
 
		List<ListValue> qualityStatusTypeSelect = selectorCache.getListValuesByListClassType("qualityStatusType");

		request.setAttribute("qualityStatusTypeSelect", qualityStatusTypeSelect);
		PlanForm planForm = (PlanForm) form;

		Plan plan = planService.getPlan(planForm.getPk());

		// Because the parent is stored only as a pk, its code, pk and name are fetched and put on
		// the form; planCode and parentCode both receive the parent's code. If the pk no longer
		// resolves, these form fields are left as they were.
		if(plan.getParent() != null){
			Plan parentPlan = planService.getPlan(plan.getParent());
			if(parentPlan != null){
				planForm.setPlanCode(parentPlan.getCode());
				planForm.setPlanPk(parentPlan.getPk());
				planForm.setPlanName(parentPlan.getName());
				planForm.setParentCode(parentPlan.getCode());
			}
		}

		request.setAttribute("planPojo", plan);
		
		// The null check must come first, because comparing viewPath with 1 unboxes it and would
		// throw on null. Any other value, or none, shows the plain view.
		if(planForm.getViewPath() != null
				&& planForm.getViewPath() == 1)
		{

			// The summary page opens with the summary values saved last.
			planForm.setNext(plan.getNext());
			planForm.setSummary(plan.getSummary());
			planForm.setScore(plan.getScore());
			planForm.setQualityStatusType(plan.getQualityStatusType());
			
			// Counts this plan's live tasks whose status is numerically below TASK_STATUS_DONE. This
			// relies on statuses being ordered, with done as the threshold.
			int taskNoDoneCount = planService.getHQLCount(
					"select count(*) from Task task where task.plan.pk="
					+ plan.getPk() + " and task.delIt = 0 and task.taskStatusType<"+Task.TASK_STATUS_DONE);
			
			request.setAttribute("taskNoDoneCount", taskNoDoneCount);
			
			return mapping.findForward("planSummary");
		}
		
		return mapping.findForward("planView");
	}
 	/**
	 * 保存Plan总结
	 *
	 */
	public ActionForward summaryPlan(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		PlanForm planForm = (PlanForm) form;

		// Only these four fields change; the rest of the loaded plan is written back as it was.
		// Unlike viewPlan, this handler sets no option lists before forwarding to planView.
		Plan plan = planService.getPlan(planForm.getPk());
		plan.setQualityStatusType(planForm.getQualityStatusType());
		plan.setScore(planForm.getScore());
		plan.setSummary(planForm.getSummary());
		plan.setNext(planForm.getNext());
		
		planService.updatePlan(plan);
		
		request.setAttribute("planPojo", plan);
		
		return mapping.findForward("planView");
	}
	 
	/**
	 * 列举Plan页面内容
	 * 
	 */
	public ActionForward listPlan(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		PlanForm planForm = (PlanForm) form;

		List<ListValue> planTypeSelect = selectorCache.getListValuesByListClassType("planType");

		request.setAttribute("planTypeSelect", planTypeSelect);
 
		List<ListValue> qualityStatusTypeSelect = selectorCache.getListValuesByListClassType("qualityStatusType");

		request.setAttribute("qualityStatusTypeSelect", qualityStatusTypeSelect);

		Page page = planService.getPlanPage();

		// The blank Plan passed here tells addEmptyRows which row type the page holds.
		this.addEmptyRows(new Plan(), page, request);

		// The same list data goes to a different forward, planListSelect, when viewPath is 1.
		if(planForm.getViewPath() != null
				&& planForm.getViewPath() == 1)
		{
			return mapping.findForward("planListSelect");
		}
		
		return mapping.findForward("planList");
	}
	
	/**
	 * 添加Plan页面内容
	 * 
	 */
	public ActionForward addPlan(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// The count covers every Plan row, soft-deleted ones included. checkRegSystem runs only
		// once 50 or more exist, so with 49 stored plans it is skipped.
		int planCount = planService.getHQLCount("select count(*) from Plan plan");
		if(planCount >= 50){
			checkRegSystem();
		}
		PlanForm planForm = (PlanForm) form;
 
		Plan plan = new Plan();
		// The upload is stored under the data path, and its returned name goes on the plan before
		// the form's fields are copied over.
		String attrFile = this.saveUploadFile(planForm.getAttrFile(), ValdeVelProduct.getDataPath());
		plan.setAttrFile(attrFile);
		ObjectUtil.objectPopulate(plan, planForm);
		// Creation time and operator are set after the populate step, so no form value can replace
		// them.
		plan.setCreateTime(StringTools.Date2String(new Date(), "yyyy-MM-dd HH:mm:ss"));
		plan.setOperator(this.getLoginUser());

		// The parent is kept as a pk, and only when planPk names an existing plan; otherwise
		// parent stays as the populate step left it.
		if(planForm.getPlanPk() != null){
			Plan parentPlan = planService.getPlan(planForm.getPlanPk());
			if(parentPlan != null){
				plan.setParent(parentPlan.getPk());
			}
		}
		
		// New plans start not deleted; deletePlan later flips this same flag rather than removing
		// rows.
		plan.setDelIt(BaseForm.ITEM_DEL_NO);

		planService.savePlan(plan);
		
		return mapping.findForward("planListAction");
	}
	
	/**
	 * 更新Plan页面内容
	 * 
	 */
	public ActionForward updatePlan(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		PlanForm planForm = (PlanForm) form;
 
		Plan plan = planService.getPlan(planForm.getPk());
		// The history copy is taken before any form value reaches the plan, so it records the old
		// state; moving it below the populate step would record the new one. It is saved ahead of
		// the update, together with the posted reason, the current time and the login user.
		PlanChangeHistory pch = new PlanChangeHistory();
		ObjectUtil.objectPopulate(pch, plan, true);

		pch.setCreateTime(StringTools.Date2String(new Date(), "yyyy-MM-dd HH:mm:ss"));
		pch.setReason(planForm.getReason());
		pch.setOperator(this.getLoginUser());
		planService.saveObject(pch);

		String attrFile = this.saveUploadFile(planForm.getAttrFile(), ValdeVelProduct.getDataPath());
		// Only a non-empty result replaces the stored attachment name.
		if(StringTools.isNotEmpty(attrFile))
		{
			plan.setAttrFile(attrFile);
		}
		
		ObjectUtil.objectPopulate(plan, planForm, true);

		if(planForm.getPlanPk() != null){
			Plan parentPlan = planService.getPlan(planForm.getPlanPk());
			if(parentPlan != null){
				plan.setParent(parentPlan.getPk());
			}
		}
		planService.updatePlan(plan);

		return mapping.findForward("planListAction");
	}
	
	
	/**
	 * 删除Plan页面内容
	 * 
	 */
	public ActionForward deletePlan(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
	
		PlanForm planForm = (PlanForm) form;
		// pks serves only as an emptiness check; the loop below builds the id list from the array
		// itself. For example, {"3"," 7",""} gives "3,7", and the update ends with "where plan.pk
		// in (3,7)".
		String pks = StringTools.Array2String(planForm.getSelectPks());
		if(StringTools.isNotEmpty(pks))
		{
			// only the selected plans are marked as deleted; pks are parsed as numbers
			StringBuilder pkList = new StringBuilder();
			for (String pk : planForm.getSelectPks()) {
				if (StringTools.isNotEmpty(pk)) {
					pkList.append(pkList.length() > 0 ? "," : "").append(Integer.valueOf(pk.trim()));
				}
			}
			if (pkList.length() > 0) {
				planService.executeHQL("update Plan plan set plan.delIt = "+BaseForm.ITEM_DEL_YES
						+ " where plan.pk in (" + pkList + ")");
			}
		}
		return mapping.findForward("planListAction");
	}
	

	/**
	 * 引导到添加Plan页面
	 * 
	 */
	public ActionForward goAddPage(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		List<ListValue> planTypeSelect = selectorCache.getListValuesByListClassType("planType");

		request.setAttribute("planTypeSelect", planTypeSelect);
 
		List<ListValue> qualityStatusTypeSelect = selectorCache.getListValuesByListClassType("qualityStatusType");

		request.setAttribute("qualityStatusTypeSelect", qualityStatusTypeSelect);

		PlanForm planForm = (PlanForm) form;
		// The add page opens with a code already filled in from Config.getUniquePk with prefix
		// "P".
		planForm.setCode(Config.getUniquePk("P"));
		return mapping.findForward("planAdd");
	}	
	

	/**
	 * 引导到更新Plan页面
	 * 
	 */
	public ActionForward goModifyPage(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		List<ListValue> planTypeSelect = selectorCache.getListValuesByListClassType("planType");

		request.setAttribute("planTypeSelect", planTypeSelect);
 
		List<ListValue> qualityStatusTypeSelect = selectorCache.getListValuesByListClassType("qualityStatusType");

		request.setAttribute("qualityStatusTypeSelect", qualityStatusTypeSelect);
		PlanForm planForm = (PlanForm) form;

		Plan plan = null;
 
		// The form's pk takes priority; otherwise only the first selectPks entry is parsed, and a
		// non-numeric entry throws NumberFormatException.
		if(planForm.getPk() != null) {

			plan = planService.getPlan(planForm.getPk());

		} else {
		
			plan = planService.getPlan(
					Integer.valueOf(planForm.getSelectPks()[0])
				);
			
		}	

		// The record is copied into the form first, so the parent lookup below then overrides
		// planPk, planCode, planName and parentCode with the parent's values.
		ObjectUtil.objectPopulate(planForm, plan);

		if(plan.getParent() != null){
			Plan parentPlan = planService.getPlan(plan.getParent());
			if(parentPlan != null){
				planForm.setPlanCode(parentPlan.getCode());
				planForm.setPlanPk(parentPlan.getPk());
				planForm.setPlanName(parentPlan.getName());
				planForm.setParentCode(parentPlan.getCode());
			}
		}
		return mapping.findForward("planModify");
	}

	public PlanService getPlanService() {
		return planService;
	}

	public void setPlanService(PlanService planService) {
		this.planService = planService;
	}

}
