/*
 * Struts dispatch handlers for OperatorResource records, each of which links one Operator to one
 * Resource. Each handler casts the incoming form to OperatorResourceForm, calls the injected
 * service and returns a named forward. Add, update and delete all end at
 * operatorResourceListAction. The edit flow is two calls: goModifyPage copies the stored record
 * into the form, then updateOperatorResource copies the posted form back onto a freshly loaded
 * record.
 */
package com.valdevel.pdcajob.action;

import com.valdevel.framework.action.BaseAction;
import com.valdevel.framework.common.Page;
import com.valdevel.framework.util.ObjectUtil;
import com.valdevel.pdcajob.form.OperatorResourceForm;
import com.valdevel.pdcajob.pojo.Operator;
import com.valdevel.pdcajob.pojo.OperatorResource;
import com.valdevel.pdcajob.pojo.Resource;
import com.valdevel.pdcajob.service.OperatorResourceService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class OperatorResourceAction extends BaseAction {


	/**
	 * Set only through setOperatorResourceService. Every handler except goAddPage calls it, so it
	 * must be injected before any request is dispatched.
	 */
	private OperatorResourceService operatorResourceService;
	
 	/**
	 * 查看OperatorResource页面
	 *
	 */
	public ActionForward viewOperatorResource(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		OperatorResourceForm operatorResourceForm = (OperatorResourceForm) form;

		OperatorResource operatorResource = operatorResourceService.getOperatorResource(operatorResourceForm.getPk());

		request.setAttribute("operatorResourcePojo", operatorResource);
		
		return mapping.findForward("operatorResourceView");
	}
	 
	/**
	 * 列举OperatorResource页面内容
	 * 
	 */
	public ActionForward listOperatorResource(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		Page page = operatorResourceService.getOperatorResourcePage();

		// A blank OperatorResource is passed along with the page as a prototype of the row type.
		this.addEmptyRows(new OperatorResource(), page, request);
		
		return mapping.findForward("operatorResourceList");
	}
	
	/**
	 * 添加OperatorResource页面内容
	 * 
	 */
	public ActionForward addOperatorResource(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		OperatorResourceForm operatorResourceForm = (OperatorResourceForm) form;
 
		OperatorResource operatorResource = new OperatorResource(); 

		// The plain fields are copied first, so the two associations set next win over anything
		// the copy put in operator or resource.
		ObjectUtil.objectPopulate(operatorResource, operatorResourceForm);
		// 表单只带主键，关联对象在这里取
		operatorResource.setOperator((Operator) operatorResourceService.getObject(new Operator(), operatorResourceForm.getOperatorPk()));
		// getObject receives a blank instance of the wanted class plus the pk and returns Object,
		// hence the casts.
		operatorResource.setResource((Resource) operatorResourceService.getObject(new Resource(), operatorResourceForm.getResourcePk()));

		operatorResourceService.saveOperatorResource(operatorResource);
		
		return mapping.findForward("operatorResourceListAction");
	}
	
	/**
	 * 更新OperatorResource页面内容
	 * 
	 */
	public ActionForward updateOperatorResource(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		OperatorResourceForm operatorResourceForm = (OperatorResourceForm) form;
 
		// The update starts from the stored record rather than a new one, so any field the
		// populate step leaves alone keeps its stored value.
		OperatorResource operatorResource = operatorResourceService.getOperatorResource(operatorResourceForm.getPk());

		ObjectUtil.objectPopulate(operatorResource, operatorResourceForm);
		// Both links are re-resolved on every update from operatorPk and resourcePk, so whatever
		// the edit page posts for them decides the links, even when they are unchanged.
		operatorResource.setOperator((Operator) operatorResourceService.getObject(new Operator(), operatorResourceForm.getOperatorPk()));
		operatorResource.setResource((Resource) operatorResourceService.getObject(new Resource(), operatorResourceForm.getResourcePk()));
 
		operatorResourceService.updateOperatorResource(operatorResource);
		
		return mapping.findForward("operatorResourceListAction");
	}
	
	
	/**
	 * 删除OperatorResource页面内容
	 * 
	 */
	public ActionForward deleteOperatorResource(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		OperatorResourceForm operatorResourceForm = (OperatorResourceForm) form;

		// The whole array of selected pks goes to the service in a single call.
		operatorResourceService.deleteOperatorResources(operatorResourceForm.getSelectPks());

		return mapping.findForward("operatorResourceListAction");
	}
	

	/**
	 * 引导到添加OperatorResource页面
	 * 
	 */
	public ActionForward goAddPage(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		return mapping.findForward("operatorResourceAdd");
	}	
	

	/**
	 * 引导到更新OperatorResource页面
	 * 
	 */
	public ActionForward goModifyPage(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		OperatorResourceForm operatorResourceForm = (OperatorResourceForm) form;

		OperatorResource operatorResource = null;
 
		// A pk on the form takes priority. Otherwise the first selectPks entry is parsed: with
		// {"12","15"}, record 12 opens and 15 is ignored. A non-numeric entry makes
		// Integer.valueOf throw NumberFormatException.
		if(operatorResourceForm.getPk() != null) {

			operatorResource = operatorResourceService.getOperatorResource(operatorResourceForm.getPk());

		} else {
		
			operatorResource = operatorResourceService.getOperatorResource(
					Integer.valueOf(operatorResourceForm.getSelectPks()[0])
				);
			
		}	

		// Here the stored record is the source and the form the target, so the edit page opens
		// with the current values.
		ObjectUtil.objectPopulate(operatorResourceForm, operatorResource);
		request.setAttribute("operatorResourcePojo", operatorResource);

		return mapping.findForward("operatorResourceModify");
	}

	public OperatorResourceService getOperatorResourceService() {
		return operatorResourceService;
	}

	public void setOperatorResourceService(
			OperatorResourceService operatorResourceService) {
		this.operatorResourceService = operatorResourceService;
	}

}
