/*
 * Struts dispatch actions for resources, each tied to a resource class. The view, list, add,
 * update and delete handlers go through the injected ResourceService and then forward to
 * "resourceListAction". The add handler also looks up the resource class by the key in the form.
 * goModifyPage fills the form from a stored resource before the modify page is shown, while
 * goAddPage only forwards.
 */
package com.valdevel.pdcajob.action;

import com.valdevel.framework.action.BaseAction;
import com.valdevel.framework.common.Page;
import com.valdevel.framework.util.ObjectUtil;
import com.valdevel.pdcajob.form.ResourceForm;
import com.valdevel.pdcajob.pojo.Resource;
import com.valdevel.pdcajob.pojo.ResourceClass;
import com.valdevel.pdcajob.service.ResourceService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ResourceAction extends BaseAction {
    /**
     * Every handler uses this service; it is set through setResourceService.
     */
    private ResourceService resourceService;
    
    public ActionForward viewResource(ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
        ResourceForm resourceForm=(ResourceForm)form;
        // The resource with the form's key is put in the request for the view page under
        // "resourcePojo".
        Resource resource=resourceService.getResource(resourceForm.getPk());
        request.setAttribute("resourcePojo",resource);
        return mapping.findForward("resourceView");
    }
    
    public ActionForward listResource(ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
	    // The page and an empty Resource are handed to addEmptyRows to prepare the list page.
	    Page page=resourceService.getResourcePage();
	    Resource resource=new Resource();
	    addEmptyRows(resource,page,request);
	    return mapping.findForward("resourceList");
	}
    
	public ActionForward addResource(ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
	    ResourceForm resourceForm=(ResourceForm)form;
	    Resource resource=new Resource();
		// Every matching form field is copied onto a new Resource; the class comes from its key.
		ObjectUtil.objectPopulate(resource,resourceForm);
		// The class is loaded through the service's getObject call with the form's class key.
		resource.setResourceClass((ResourceClass)resourceService.getObject(new ResourceClass(),resourceForm.getResourceClassPk()));
		resourceService.saveResource(resource);
		return mapping.findForward("resourceListAction");
	}
	
	public ActionForward updateResource(ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
	    ResourceForm resourceForm=(ResourceForm)form;
		// No resource class lookup is made here, unlike in addResource.
		Resource resource=resourceService.getResource(resourceForm.getPk());
		// The stored resource gets the form's field values before the update.
		ObjectUtil.objectPopulate(resource,resourceForm);
		resourceService.updateResource(resource);
		return mapping.findForward("resourceListAction");
	}
	
	public ActionForward deleteResource(ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
	    ResourceForm resourceForm=(ResourceForm)form;
		// The selected keys go straight to the service for deletion.
		resourceService.deleteResources(resourceForm.getSelectPks());
		return mapping.findForward("resourceListAction");
	}
	
    public ActionForward goAddPage(ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
    	return mapping.findForward("resourceAdd");
    }
    
    public ActionForward goModifyPage(ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
        ResourceForm resourceForm=(ResourceForm)form;
        Resource resource=null;
        // The form's key is used when set; otherwise the first selected key is parsed, and a value
        // that is not a number makes Integer.valueOf throw.
        if(resourceForm.getPk()!=null){
            resource=resourceService.getResource(resourceForm.getPk());
        }else{
            resource=resourceService.getResource(Integer.valueOf(resourceForm.getSelectPks()[0]));
        }
    	ObjectUtil.objectPopulate(resourceForm, resource);
    	return mapping.findForward("resourceModify");
    }

    public ResourceService getResourceService() {
        return resourceService;
    }
    
    public void setResourceService(ResourceService resourceService) {
        this.resourceService = resourceService;
    }

}
