/*
 * Struts dispatch actions for a tree of public directories, each holding a name, a parent key, a
 * creation time and the operator who made it. The view, list, add, update and delete handlers go
 * through the injected PublicDirectoryService, and the add, update and delete handlers all forward
 * to "operatortreesuccess". publicDirectoryTreeView loads every directory, links each to its
 * parent in a Tree and writes the result straight to the response as XML. The two go-page handlers
 * fill the form before the add or modify page is shown, including the parent's key and name.
 */
package com.valdevel.pdcajob.action;

import com.valdevel.framework.action.BaseAction;
import com.valdevel.framework.common.Node;
import com.valdevel.framework.common.Page;
import com.valdevel.framework.common.Tree;
import com.valdevel.framework.exception.CommonException;
import com.valdevel.framework.exception.DelException;
import com.valdevel.framework.util.ObjectUtil;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.form.PublicDirectoryForm;
import com.valdevel.pdcajob.pojo.PublicDirectory;
import com.valdevel.pdcajob.service.PublicDirectoryService;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

public class PublicDirectoryAction extends BaseAction {
	/**
	 * Used by every handler; it is set through setPublicDirectoryService before any request is
	 * handled, and it stays null until then.
	 */
	private PublicDirectoryService publicDirectoryService;

	public ActionForward viewPublicDirectory(ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
	    PublicDirectoryForm publicDirectoryForm=(PublicDirectoryForm)form;
		// The key comes straight from the form, and the directory found for it is put in the
		// request for the view page under "publicDirectoryPojo".
		PublicDirectory publicDirectory=publicDirectoryService.getPublicDirectory(publicDirectoryForm.getPk());
		request.setAttribute("publicDirectoryPojo",publicDirectory);
		return mapping.findForward("publicDirectoryView");
	}
	
	public ActionForward listPublicDirectory(ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
	    // The page from the service and an empty PublicDirectory are passed to addEmptyRows, which
	    // puts what the list page shows into the request.
	    Page page=publicDirectoryService.getPublicDirectoryPage();
	    PublicDirectory publicDirectory=new PublicDirectory();
	    addEmptyRows(publicDirectory,page,request);
	    return mapping.findForward("publicDirectoryList");
	}

	public ActionForward addPublicDirectory(ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
	    PublicDirectoryForm publicDirectoryForm=(PublicDirectoryForm)form;
	    PublicDirectory publicDirectory=new PublicDirectory();
	    publicDirectory.setName(publicDirectoryForm.getName());
	    // A form with no parent stores 0 as the parent instead of null.
	    if(null==publicDirectoryForm.getParent()){
	        publicDirectory.setParent(0);
	    }else{
	        publicDirectory.setParent(publicDirectoryForm.getParent());
	    }
	    
	    // The creation time is kept as text in "yyyy-MM-dd HH:mm:ss" form, and the operator is the
	    // logged-in user.
	    publicDirectory.setCreateTime(StringTools.Date2String(new Date(),"yyyy-MM-dd HH:mm:ss"));
	    publicDirectory.setOperator(getLoginUser());
	    publicDirectoryService.savePublicDirectory(publicDirectory);
		return mapping.findForward("operatortreesuccess");
	}
	
	public ActionForward updatePublicDirectory(ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
	    PublicDirectoryForm publicDirectoryForm=(PublicDirectoryForm)form;
		// The stored directory is loaded first and the form's values are copied onto it, so the
		// update acts on the existing record.
		PublicDirectory publicDirectory=publicDirectoryService.getPublicDirectory(publicDirectoryForm.getPk());
		ObjectUtil.objectPopulate(publicDirectory,publicDirectoryForm,true);
		publicDirectoryService.updatePublicDirectory(publicDirectory);
		return mapping.findForward("operatortreesuccess");
	}
	
	public ActionForward deletePublicDirectory(ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
	    PublicDirectoryForm publicDirectoryForm=(PublicDirectoryForm)form;
	    // Each selected key is checked before any of them is joined into the two HQL count queries
	    // below.
	    String[] selectPks=publicDirectoryForm.getSelectPks();
	    if(selectPks!=null){
	        for(String pk:selectPks){
	            // only numeric keys may be put into the HQL string
	            if(pk!=null&&!pk.matches("[\\d,\\s]*")){
	                throw new IllegalArgumentException("invalid key");
	            }
	        }
	    }
	    // The checked keys are joined into one string and placed inside each "in(...)" clause.
	    String pks=StringTools.Array2String(publicDirectoryForm.getSelectPks());
	    // Two counts are added: documents in any selected directory, and child directories whose
	    // parent is selected but which are not selected themselves. With keys 3 and 5 selected and
	    // directory 7 under 3, directory 7 adds 1 to the count; it adds nothing when 7 is selected
	    // too.
	    int count=publicDirectoryService.
	    getHQLCount("select count(*) from PublicDocument publicDocument where publicDocument.publicDirectory.pk in(" + pks + ")")
	    	+ publicDirectoryService.getHQLCount("select count(*) from PublicDirectory publicDirectory where publicDirectory.parent in("
	    			+ pks + ") and publicDirectory.pk not in(" + pks + ")");
	    // If any document still belongs to one of the selected directories, or a subdirectory that is
	    // not deleted with them, DelException is thrown before anything is deleted, so a partial
	    // delete never happens.
	    if(count>0)
	    {
	    	throw new DelException();
	    }
		// This runs only after the count is 0.
		publicDirectoryService.deletePublicDirectorys(publicDirectoryForm.getSelectPks());
		return mapping.findForward("operatortreesuccess");
	}
	
	public ActionForward publicDirectoryTreeView(ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
	    // Every directory is loaded in one query; the tree is built from the whole list.
	    List dList = publicDirectoryService.getList("from PublicDirectory publicDirectory");
        Tree tree = new Tree();
        for (int i = 0; i < dList.size(); i++) {
        	PublicDirectory publicDirectory = (PublicDirectory) dList.get(i);
            // A null parent attaches the node under Tree.ROOT_ID, and any other parent key becomes
            // the parent's id as text. So the node ids and parent ids are both the string form of
            // the directory keys.
            String parentPk = "";
            if(publicDirectory.getParent()==null){
                parentPk = Tree.ROOT_ID;
            }else{
                parentPk = publicDirectory.getParent().toString();
            }
            
            Node node = new Node(publicDirectory.getPk().toString(),publicDirectory.getName(),parentPk);
            tree.addNode(node);
        }
        // The tree's XML string is parsed into a dom4j Document so it can be written
        // pretty-printed in UTF-8.
        Document document = DocumentHelper.parseText(tree.toXMLString());
        OutputFormat format = OutputFormat.createPrettyPrint();
        format.setEncoding("utf-8");
        XMLWriter output = new XMLWriter(response.getOutputStream(),format);
        try{
            // The content type and the no-cache header are set before the document is written to
            // the response stream.
            response.setContentType("text/xml;charset=utf-8");
            response.setHeader("Cache-Control","no-cache");
            output.write(document);
            output.close();
        }catch(Exception e){
        	// Any failure while writing is thrown as CommonException.
        	throw new CommonException();
        }
        // The XML has already been written to the response, so no forward is returned.
        return null;
	}
	
	public ActionForward goAddPage(ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
	    PublicDirectoryForm publicDirectoryForm=(PublicDirectoryForm)form;
	    // Only the first element of selectPks is read, and it may hold several keys separated by
	    // commas. With "4,9", directory 4 is looked up and becomes the preset parent. A value that
	    // is not a number makes Integer.valueOf throw.
	    if(publicDirectoryForm.getSelectPks()!=null&&StringTools.isNotEmpty(publicDirectoryForm.getSelectPks()[0])){
	        String[] sPk = publicDirectoryForm.getSelectPks()[0].split(",");
	        if(sPk.length>0){
	            PublicDirectory publicDirectory = publicDirectoryService.getPublicDirectory(Integer.valueOf(sPk[0]));
	            // When no directory has that key, the form's parent fields are left unchanged.
	            if(publicDirectory!=null){
	                publicDirectoryForm.setParent(Integer.valueOf(sPk[0]));
	                publicDirectoryForm.setParentName(publicDirectory.getName());
	            }
	        }
	    }
		return mapping.findForward("publicDirectoryAdd");
	}
	
	public ActionForward goModifyPage(ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
	    PublicDirectoryForm publicDirectoryForm=(PublicDirectoryForm)form;
	    PublicDirectory publicDirectory=null;
	    // The form's own key is used when present; otherwise the first selected key is parsed.
	    // With neither set, the lookup fails.
	    if(publicDirectoryForm.getPk()!=null){
	        publicDirectory=publicDirectoryService.getPublicDirectory(publicDirectoryForm.getPk());
	    }else{
		   publicDirectory=publicDirectoryService.getPublicDirectory(Integer.valueOf(publicDirectoryForm.getSelectPks()[0]));
	    }
		// The stored directory's values are copied onto the form; the parent name is filled in
		// separately below.
		ObjectUtil.objectPopulate(publicDirectoryForm, publicDirectory);

		//转发上级信息
		Integer pdpk=publicDirectory.getParent();		
		// The parent's key and name are set only when the parent key is not null and a directory
		// with that key exists. A parent of 0 with no matching directory leaves the form's parent
		// name unchanged.
		if(null!=pdpk){
			PublicDirectory parentDep=publicDirectoryService.getPublicDirectory(pdpk);
			if (null!= parentDep){
				publicDirectoryForm.setParent(parentDep.getPk());
				publicDirectoryForm.setParentName(parentDep.getName());}
		}
		
		return mapping.findForward("publicDirectoryModify");
	}

    public PublicDirectoryService getPublicDirectoryService() {
        return publicDirectoryService;
    }
    
    public void setPublicDirectoryService(PublicDirectoryService publicDirectoryService) {
        this.publicDirectoryService = publicDirectoryService;
    }

}
