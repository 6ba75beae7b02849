/*
 * Provides the Struts dispatch methods for experience records: list, view, add, update, delete,
 * and preparing the add and modify pages. Records are copied between form and entity with
 * ObjectUtil.objectPopulate, with the target first. The list, add and modify pages also receive
 * the "experienceType" options from selectorCache as experienceTypeSelect. Add, update and delete
 * forward to "experienceListAction".
 */
package com.valdevel.pdcajob.action;

import com.valdevel.framework.action.BaseAction;
import com.valdevel.framework.common.Page;
import com.valdevel.framework.util.ObjectUtil;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.form.ExperienceForm;
import com.valdevel.pdcajob.pojo.Experience;
import com.valdevel.pdcajob.pojo.ListValue;
import com.valdevel.pdcajob.service.ExperienceService;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ExperienceAction extends BaseAction{

	public ActionForward viewExperience(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response)throws Exception 
	{
		ExperienceForm experienceForm = (ExperienceForm) form;

		// The result goes to the page as experiencePojo even if the lookup finds nothing.
		Experience experience = experienceService.getExperience(experienceForm.getPk());
		request.setAttribute("experiencePojo", experience);

		return mapping.findForward("experienceView");
	}
	
	/**
	 * 显示经验列表
	 */
	public ActionForward listExperience(ActionMapping mapping,  ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		Page page = experienceService.getExperiencePage();
		// Passes a blank Experience as the template, as DepartmentAction.listDepartment does.
		addEmptyRows(new Experience(), page, request);
		// The options loaded under the "experienceType" class are exposed as experienceTypeSelect.
		// goAddPage and goModifyPage repeat this step so their forms get the same choices.
		List<ListValue> experienceTypeSelect = selectorCache.getListValuesByListClassType("experienceType");
		request.setAttribute("experienceTypeSelect", experienceTypeSelect);
		
		return mapping.findForward("experienceList");

	}


	/**
	 * 添加经验
	 */
	public ActionForward addExperience(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		ExperienceForm experienceForm = (ExperienceForm) form;
		Experience experience = new Experience();
		// Copies the form onto a new entity. The creation time and user are set afterwards, so
		// they replace anything the form supplied for them.
		ObjectUtil.objectPopulate(experience, experienceForm);
		experience.setCreateTime(StringTools.Date2String(new Date(),"yyyy-MM-dd HH:mm:ss"));
		
		// Stores the logged-in user's real name as text, not a user key.
		experience.setCreateUser(getLoginUser().getRealName());
		
		experienceService.saveExperience(experience);
		

		return mapping.findForward("experienceListAction");

	}

	/**
	 * 更新
	 */
	public ActionForward updateExperience(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		ExperienceForm experienceForm = (ExperienceForm) form;
		Experience experience = experienceService.getExperience(experienceForm.getPk());
		
		// Copies onto the record loaded above rather than a new one, passing true as the third
		// argument, so the saved key stays on the entity given to updateExperience.
		ObjectUtil.objectPopulate(experience, experienceForm, true);
		
		experienceService.updateExperience(experience);
		
		return mapping.findForward("experienceListAction");
		
	}

	public ActionForward deleteExperience(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		ExperienceForm experienceForm = (ExperienceForm) form;

		// The selectPks array is passed straight to the service. Unlike the department delete, no
		// check for linked records is made first.
		experienceService.deleteExperiences(experienceForm.getSelectPks());

        return mapping.findForward("experienceListAction");
	}
	
	/**
	 * 查询新增页面
	 */
	public ActionForward goAddPage(ActionMapping mapping,  ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		List<ListValue> experienceTypeSelect = selectorCache.getListValuesByListClassType("experienceType");
		request.setAttribute("experienceTypeSelect", experienceTypeSelect);
		
        return mapping.findForward("experienceAdd");
	}


	/**
	 * 查询修改页面
	 */
	public ActionForward goModifyPage(ActionMapping mapping,  ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception { 

		List<ListValue> experienceTypeSelect = selectorCache.getListValuesByListClassType("experienceType");
		request.setAttribute("experienceTypeSelect", experienceTypeSelect);

		ExperienceForm experienceForm = (ExperienceForm)form;
		//第一步，查询
		Experience experience = null;
		// The form pk takes priority. Otherwise the first selectPks entry is parsed whole as one
		// integer.
		if(experienceForm.getPk() != null){
			experience = experienceService.getExperience(experienceForm.getPk());
		}else{
			experience = experienceService.getExperience(Integer.valueOf(experienceForm.getSelectPks()[0]));
		}
		//第二步，把属性拷贝到表单中
		ObjectUtil.objectPopulate(experienceForm,experience);
		// By this point the form holds the entity's values copied in the step above.
		return mapping.findForward("experienceModify");
	}


	/**
	 * Set through setExperienceService; every action method reads it.
	 */
	private ExperienceService experienceService;
	
	public ExperienceService getExperienceService() {
		return experienceService;
	}
	public void setExperienceService(ExperienceService experienceService) {
		this.experienceService = experienceService;
	}
}
