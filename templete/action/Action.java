/*
 * Serves one table through a Struts BaseAction: each public method takes the usual mapping, form,
 * request and response, works through the service held in a field, and ends on a forward found by
 * name. Reads leave their result on the request for the page, while add, update and delete all end
 * on the aaatablenameaaaListAction forward. The service arrives through its setter and the data
 * methods all call it, so it must be set before the first request.
 */
package com.valdevel.aaaprojectaaa.action;

import com.valdevel.framework.ValdeVelProduct;
import com.valdevel.framework.action.BaseAction;
import com.valdevel.framework.common.Page;
import com.valdevel.framework.util.ObjectUtil;
import com.valdevel.aaaprojectaaa.form.bbbtableprefixbbbaaaTABLENAMEaaaForm;
import com.valdevel.aaaprojectaaa.pojo.ListValue;
import com.valdevel.aaaprojectaaa.pojo.bbbtableprefixbbbaaaTABLENAMEaaa;
import com.valdevel.aaaprojectaaa.service.aaaTABLENAMEaaaService;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * aaaTABLENAMEaaa 管理
 */
public class aaaTABLENAMEaaaAction extends BaseAction {

	/**
	 * 查看
	 */
	public ActionForward viewaaaTABLENAMEaaa(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
aaaviewactioncontentaaa
		request.setAttribute("aaatablenameaaaPojo", aaatablenameaaa);
		return mapping.findForward("aaatablenameaaaView");
	}

	/**
	 * 列表
	 */
	public ActionForward listaaaTABLENAMEaaa(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		// The service returns one Page whose result list holds the rows to show; the loop walks it
		// by index to build a second list.
		Page page = aaatablenameaaaService.getaaaTABLENAMEaaaPage();
		List aaatablenameaaaList = page.getResult();
		List aaatablenameaaaFormList = new ArrayList();
		for (int i = 0; i < aaatablenameaaaList.size(); i++) {
aaalistactioncontentaaa
		}
		// The page's result is replaced by the list built in the loop, so the page handed on
		// carries those entries, not the service's rows.
		page.setResult(aaatablenameaaaFormList);
		addEmptyRows(new aaaTABLENAMEaaaForm(), page, request);
		return mapping.findForward("aaatablenameaaaList");
	}

	/**
	 * 新增
	 */
	public ActionForward addaaaTABLENAMEaaa(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		aaaTABLENAMEaaaForm aaatablenameaaaForm = (aaaTABLENAMEaaaForm) form;
		aaaTABLENAMEaaa aaatablenameaaa = new aaaTABLENAMEaaa();
		// A new object is filled from the form, copying form into entity; goModifyPage copies the
		// other way.
		ObjectUtil.objectPopulate(aaatablenameaaa, aaatablenameaaaForm);
aaaaddactioncontentaaa
		aaatablenameaaaService.saveaaaTABLENAMEaaa(aaatablenameaaa);
		return mapping.findForward("aaatablenameaaaListAction");
	}

	/**
	 * 更新
	 */
	public ActionForward updateaaaTABLENAMEaaa(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		aaaTABLENAMEaaaForm aaatablenameaaaForm = (aaaTABLENAMEaaaForm) form;
		// The stored row is loaded first, so the form is copied over its current values rather
		// than onto a blank object; only this call passes the extra true to objectPopulate.
		aaaTABLENAMEaaa aaatablenameaaa = aaatablenameaaaService.getaaaTABLENAMEaaa(aaatablenameaaaForm.getaaaKEYNAMEaaa());
		ObjectUtil.objectPopulate(aaatablenameaaa, aaatablenameaaaForm, true);
		aaatablenameaaaService.updateaaaTABLENAMEaaa(aaatablenameaaa);
		return mapping.findForward("aaatablenameaaaListAction");
	}

	/**
	 * 删除选中的行
	 */
	public ActionForward deleteaaaTABLENAMEaaa(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		aaaTABLENAMEaaaForm aaatablenameaaaForm = (aaaTABLENAMEaaaForm) form;
		// All selected keys go to the service in a single call.
		aaatablenameaaaService.deleteaaaTABLENAMEaaas(aaatablenameaaaForm.getSelectPks());
		return mapping.findForward("aaatablenameaaaListAction");
	}

	/**
	 * 新增页面
	 */
	public ActionForward goAddPage(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
aaatypeselectaaa
		return mapping.findForward("aaatablenameaaaAdd");
	}

	/**
	 * 修改页面
	 */
	public ActionForward goModifyPage(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
aaatypeselectaaa
		aaaTABLENAMEaaaForm aaatablenameaaaForm = (aaaTABLENAMEaaaForm) form;
		aaaTABLENAMEaaa aaatablenameaaa = null;
		// The key field wins when set; otherwise only the first of selectPks is opened, converted
		// by aaaKEYTYPEaaa.valueOf, so a null selectPks throws NullPointerException and an empty
		// one ArrayIndexOutOfBoundsException.
		if (aaatablenameaaaForm.getaaaKEYNAMEaaa() != null) {
			aaatablenameaaa = aaatablenameaaaService.getaaaTABLENAMEaaa(aaatablenameaaaForm.getaaaKEYNAMEaaa());
		} else {
			aaatablenameaaa = aaatablenameaaaService.getaaaTABLENAMEaaa(aaaKEYTYPEaaa.valueOf(aaatablenameaaaForm.getSelectPks()[0]));
		}
		// Entity is copied back into the form so the edit page shows the stored values.
		ObjectUtil.objectPopulate(aaatablenameaaaForm, aaatablenameaaa);
		return mapping.findForward("aaatablenameaaaModify");
	}

	private aaaTABLENAMEaaaService aaatablenameaaaService;

	public aaaTABLENAMEaaaService getaaaTABLENAMEaaaService() {
		return aaatablenameaaaService;
	}

	public void setaaaTABLENAMEaaaService(aaaTABLENAMEaaaService aaatablenameaaaService) {
		this.aaatablenameaaaService = aaatablenameaaaService;
	}
}
