/*
 * Struts handlers for PlanChangeHistory records, the kind PlanAction.updatePlan saves before each
 * plan edit. Two services are injected: the history service for all reads and writes, and
 * PlanService only to turn a stored parent pk into a readable name and code on the view page.
 * Adding stores an upload, stamps the creation time and sets the login user as operator. Updating
 * copies posted fields onto the loaded record through the three-argument populate. Deleting passes
 * the selected pks to the service, and all three end at planChangeHistoryListAction.
 */
package com.valdevel.pdcajob.action;

import com.valdevel.framework.ValdeVelProduct;
import com.valdevel.framework.action.BaseAction;
import com.valdevel.framework.common.Page;
import com.valdevel.framework.util.ObjectUtil;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.form.PlanChangeHistoryForm;
import com.valdevel.pdcajob.pojo.ListValue;
import com.valdevel.pdcajob.pojo.Plan;
import com.valdevel.pdcajob.pojo.PlanChangeHistory;
import com.valdevel.pdcajob.service.PlanChangeHistoryService;
import com.valdevel.pdcajob.service.PlanService;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class PlanChangeHistoryAction extends BaseAction {


	/**
	 * Injected through setPlanChangeHistoryService. Every handler except goAddPage relies on it,
	 * so it must be set before dispatch.
	 */
	private PlanChangeHistoryService planChangeHistoryService;
	
	/**
	 * Used only by viewPlanChangeHistory to look up the parent plan.
	 */
	private PlanService planService;
	
	/**
	 * 查看PlanChangeHistory页面
	 *
	 */
	public ActionForward viewPlanChangeHistory(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		PlanChangeHistoryForm planChangeHistoryForm = (PlanChangeHistoryForm) form;

		PlanChangeHistory planChangeHistory = planChangeHistoryService.getPlanChangeHistory(planChangeHistoryForm.getPk());
		// The parent's name and code are written onto the history object itself, not the form, so
		// the view page reads them from planChangeHistoryPojo. If the parent pk no longer
		// resolves, both stay unset.
		if(planChangeHistory.getParent() != null){
			Plan parentPlan = planService.getPlan(planChangeHistory.getParent());
			if(parentPlan != null){
				planChangeHistory.setParentName(parentPlan.getName());
				planChangeHistory.setParentCode(parentPlan.getCode());
			}
		}
		
		request.setAttribute("planChangeHistoryPojo", planChangeHistory);
		
		return mapping.findForward("planChangeHistoryView");
	}
	 
	/**
	 * 列举PlanChangeHistory页面内容
	 * 
	 */
	public ActionForward listPlanChangeHistory(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		Page page = planChangeHistoryService.getPlanChangeHistoryPage();

		// Passes false to addEmptyRows, so the list gets no blank filler rows.
		this.addEmptyRows(new PlanChangeHistory(), page, request, false);
		
		return mapping.findForward("planChangeHistoryList");
	}
	
	/**
	 * 添加PlanChangeHistory页面内容
	 * 
	 */
	public ActionForward addPlanChangeHistory(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		PlanChangeHistoryForm planChangeHistoryForm = (PlanChangeHistoryForm) form;
 
		PlanChangeHistory planChangeHistory = new PlanChangeHistory(); 
		// The upload is saved under the data path before the form is copied onto the record.
		String attrFile = this.saveUploadFile(planChangeHistoryForm.getAttrFile(), ValdeVelProduct.getDataPath());
		planChangeHistory.setAttrFile(attrFile);
		ObjectUtil.objectPopulate(planChangeHistory, planChangeHistoryForm);

		// Creation time and operator are stamped after the populate step, so the form cannot
		// supply them.
		planChangeHistory.setCreateTime(StringTools.Date2String(new Date(), "yyyy-MM-dd HH:mm:ss"));
		planChangeHistory.setOperator(this.getLoginUser());

		planChangeHistoryService.savePlanChangeHistory(planChangeHistory);
		
		return mapping.findForward("planChangeHistoryListAction");
	}
	
	/**
	 * 更新PlanChangeHistory页面内容
	 * 
	 */
	public ActionForward updatePlanChangeHistory(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		PlanChangeHistoryForm planChangeHistoryForm = (PlanChangeHistoryForm) form;
 
		// The record is loaded before the form values are applied. This handler does not reset the
		// creation time, the operator or the attachment.
		PlanChangeHistory planChangeHistory = planChangeHistoryService.getPlanChangeHistory(planChangeHistoryForm.getPk());

		ObjectUtil.objectPopulate(planChangeHistory, planChangeHistoryForm, true);
 
		planChangeHistoryService.updatePlanChangeHistory(planChangeHistory);
		
		return mapping.findForward("planChangeHistoryListAction");
	}
	
	
	/**
	 * 删除PlanChangeHistory页面内容
	 * 
	 */
	public ActionForward deletePlanChangeHistory(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		PlanChangeHistoryForm planChangeHistoryForm = (PlanChangeHistoryForm) form;

		// The whole array of selected pks goes to the service in one call.
		planChangeHistoryService.deletePlanChangeHistorys(planChangeHistoryForm.getSelectPks());

		return mapping.findForward("planChangeHistoryListAction");
	}

	/**
	 * 引导到添加PlanChangeHistory页面
	 * 
	 */
	public ActionForward goAddPage(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		// The add and modify pages get only the planType list, not qualityStatusType.
		List<ListValue> planTypeSelect = selectorCache.getListValuesByListClassType("planType");

		request.setAttribute("planTypeSelect", planTypeSelect);

		return mapping.findForward("planChangeHistoryAdd");
	}	
	

	/**
	 * 引导到更新PlanChangeHistory页面
	 * 
	 */
	public ActionForward goModifyPage(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		List<ListValue> planTypeSelect = selectorCache.getListValuesByListClassType("planType");

		request.setAttribute("planTypeSelect", planTypeSelect);

		PlanChangeHistoryForm planChangeHistoryForm = (PlanChangeHistoryForm) form;

		PlanChangeHistory planChangeHistory = null;
 
		// The form's pk wins; otherwise the first selectPks entry is parsed, so {"5","8"} opens
		// record 5, and a non-numeric entry throws NumberFormatException.
		if(planChangeHistoryForm.getPk() != null) {

			planChangeHistory = planChangeHistoryService.getPlanChangeHistory(planChangeHistoryForm.getPk());

		} else {
		
			planChangeHistory = planChangeHistoryService.getPlanChangeHistory(
					Integer.valueOf(planChangeHistoryForm.getSelectPks()[0])
				);
			
		}	

		// The copy runs from record to form. Unlike the view handler, this path does no parent
		// lookup.
		ObjectUtil.objectPopulate(planChangeHistoryForm, planChangeHistory);

		return mapping.findForward("planChangeHistoryModify");
	}

	public PlanChangeHistoryService getPlanChangeHistoryService() {
		return planChangeHistoryService;
	}

	public void setPlanChangeHistoryService(
			PlanChangeHistoryService planChangeHistoryService) {
		this.planChangeHistoryService = planChangeHistoryService;
	}

	public PlanService getPlanService() {
		return planService;
	}

	public void setPlanService(PlanService planService) {
		this.planService = planService;
	}

}
