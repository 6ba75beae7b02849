/*
 * Struts dispatch handlers for OperatorRole records, each linking one Operator to one Role. Each
 * handler casts the form to OperatorRoleForm, works through the injected OperatorRoleService and
 * returns a named forward. Add, update and delete end at operatorRoleListAction. Editing is two
 * requests: goModifyPage fills the form from the stored record, and updateOperatorRole writes the
 * posted form back onto a freshly loaded one.
 */
package com.valdevel.pdcajob.action;

import com.valdevel.framework.action.BaseAction;
import com.valdevel.framework.common.Page;
import com.valdevel.framework.util.ObjectUtil;
import com.valdevel.pdcajob.form.OperatorRoleForm;
import com.valdevel.pdcajob.pojo.Operator;
import com.valdevel.pdcajob.pojo.OperatorRole;
import com.valdevel.pdcajob.pojo.Role;
import com.valdevel.pdcajob.service.OperatorRoleService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class OperatorRoleAction extends BaseAction {


	/**
	 * Injected through setOperatorRoleService. All handlers except goAddPage use it, so it must be
	 * set before any dispatch.
	 */
	private OperatorRoleService operatorRoleService;
	
 	/**
	 * 查看OperatorRole页面
	 *
	 */
	public ActionForward viewOperatorRole(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		OperatorRoleForm operatorRoleForm = (OperatorRoleForm) form;

		OperatorRole operatorRole = operatorRoleService.getOperatorRole(operatorRoleForm.getPk());

		request.setAttribute("operatorRolePojo", operatorRole);
		
		return mapping.findForward("operatorRoleView");
	}
	 
	/**
	 * 列举OperatorRole页面内容
	 * 
	 */
	public ActionForward listOperatorRole(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		Page page = operatorRoleService.getOperatorRolePage();

		// The blank OperatorRole passed here tells addEmptyRows the row type of the page.
		this.addEmptyRows(new OperatorRole(), page, request);
		
		return mapping.findForward("operatorRoleList");
	}
	
	/**
	 * 添加OperatorRole页面内容
	 * 
	 */
	public ActionForward addOperatorRole(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		OperatorRoleForm operatorRoleForm = (OperatorRoleForm) form;
 
		OperatorRole operatorRole = new OperatorRole(); 

		// The form is the source and the new entity is the target.
		ObjectUtil.objectPopulate(operatorRole, operatorRoleForm);
		// 表单只带主键，关联对象在这里取
		operatorRole.setOperator((Operator) operatorRoleService.getObject(new Operator(), operatorRoleForm.getOperatorPk()));
		// getObject returns Object and takes a blank instance of the target class with the pk,
		// hence the casts. Setting both links after the populate step means they override whatever
		// the copy produced.
		operatorRole.setRole((Role) operatorRoleService.getObject(new Role(), operatorRoleForm.getRolePk()));

		operatorRoleService.saveOperatorRole(operatorRole);
		
		return mapping.findForward("operatorRoleListAction");
	}
	
	/**
	 * 更新OperatorRole页面内容
	 * 
	 */
	public ActionForward updateOperatorRole(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		OperatorRoleForm operatorRoleForm = (OperatorRoleForm) form;
 
		// The update loads the stored record first, so fields the populate step does not touch
		// keep their saved values.
		OperatorRole operatorRole = operatorRoleService.getOperatorRole(operatorRoleForm.getPk());

		ObjectUtil.objectPopulate(operatorRole, operatorRoleForm);
		// The operator and role are looked up again from the posted pks on every update, so the
		// edit page must post both even when they are unchanged.
		operatorRole.setOperator((Operator) operatorRoleService.getObject(new Operator(), operatorRoleForm.getOperatorPk()));
		operatorRole.setRole((Role) operatorRoleService.getObject(new Role(), operatorRoleForm.getRolePk()));
 
		operatorRoleService.updateOperatorRole(operatorRole);
		
		return mapping.findForward("operatorRoleListAction");
	}
	
	
	/**
	 * 删除OperatorRole页面内容
	 * 
	 */
	public ActionForward deleteOperatorRole(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		OperatorRoleForm operatorRoleForm = (OperatorRoleForm) form;

		// All selected pks are handed over in one service call.
		operatorRoleService.deleteOperatorRoles(operatorRoleForm.getSelectPks());

		return mapping.findForward("operatorRoleListAction");
	}
	

	/**
	 * 引导到添加OperatorRole页面
	 * 
	 */
	public ActionForward goAddPage(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		return mapping.findForward("operatorRoleAdd");
	}	
	

	/**
	 * 引导到更新OperatorRole页面
	 * 
	 */
	public ActionForward goModifyPage(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		OperatorRoleForm operatorRoleForm = (OperatorRoleForm) form;

		OperatorRole operatorRole = null;
 
		// The form's pk wins. Without it, only the first selectPks entry is used: {"4","9"} opens
		// record 4. A non-numeric entry throws NumberFormatException from Integer.valueOf.
		if(operatorRoleForm.getPk() != null) {

			operatorRole = operatorRoleService.getOperatorRole(operatorRoleForm.getPk());

		} else {
		
			operatorRole = operatorRoleService.getOperatorRole(
					Integer.valueOf(operatorRoleForm.getSelectPks()[0])
				);
			
		}	

		// The copy runs from record to form here, so the modify page shows the stored values.
		ObjectUtil.objectPopulate(operatorRoleForm, operatorRole);
		request.setAttribute("operatorRolePojo", operatorRole);

		return mapping.findForward("operatorRoleModify");
	}

	public OperatorRoleService getOperatorRoleService() {
		return operatorRoleService;
	}

	public void setOperatorRoleService(OperatorRoleService operatorRoleService) {
		this.operatorRoleService = operatorRoleService;
	}

}
