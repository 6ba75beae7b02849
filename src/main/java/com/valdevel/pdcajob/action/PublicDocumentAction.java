/*
 * Struts dispatch actions for public documents, which are uploaded files filed under a public
 * directory. addPublicDocument saves the uploaded file and records its stored path, name,
 * extension, a readable size, the directory, the creation time and the operator. The other
 * handlers view, list, update and delete documents through PublicDocumentService. The add, update
 * and delete handlers forward to "operatorsuccess". goAddPage uses PublicDirectoryService to build
 * the directory tree that the add page offers for selection.
 */
package com.valdevel.pdcajob.action;

import com.valdevel.framework.ValdeVelProduct;
import com.valdevel.framework.action.BaseAction;
import com.valdevel.framework.common.Node;
import com.valdevel.framework.common.Page;
import com.valdevel.framework.common.Tree;
import com.valdevel.framework.exception.UploadFileException;
import com.valdevel.framework.upload.FileUpload;
import com.valdevel.framework.util.ObjectUtil;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.form.PublicDocumentForm;
import com.valdevel.pdcajob.pojo.PublicDirectory;
import com.valdevel.pdcajob.pojo.PublicDocument;
import com.valdevel.pdcajob.service.PublicDirectoryService;
import com.valdevel.pdcajob.service.PublicDocumentService;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class PublicDocumentAction extends BaseAction {
    /**
     * Loads, saves, updates and deletes documents; it is set through its setter.
     */
    private PublicDocumentService publicDocumentService;
    
    /**
     * Used only to look up directories: the one a new document goes into, and the full list for
     * the add page's tree.
     */
    private PublicDirectoryService publicDirectoryService;
    
    
    public ActionForward viewPublicDocument(ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
        PublicDocumentForm publicDocumentForm=(PublicDocumentForm)form;
        // The document with the form's key is put in the request for the view page under
        // "publicDocumentPojo".
        PublicDocument publicDocument=publicDocumentService.getPublicDocument(publicDocumentForm.getPk());
        request.setAttribute("publicDocumentPojo",publicDocument);
        return mapping.findForward("publicDocumentView");
    }
    
    public ActionForward listPublicDocument(ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
	    Page page=publicDocumentService.getPublicDocumentPage();
	    PublicDocument publicDocument=new PublicDocument();
	    addEmptyRows(publicDocument,page,request);
	    return mapping.findForward("publicDocumentList");
	}
    
	public ActionForward addPublicDocument(ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
	    PublicDocumentForm publicDocumentForm=(PublicDocumentForm)form;
	    PublicDocument publicDocument=new PublicDocument();  
	    // The file is saved in a folder named after the logged-in user's key inside the product
	    // data path. An empty returned path stops the add with UploadFileException before any
	    // record is saved.
	    String attrFile = saveUploadFile(publicDocumentForm.getAttrFile(), ValdeVelProduct.getDataPath() + getLoginUser().getPk() + "/");
	    if(StringTools.isEmpty(attrFile)){
	    	throw new UploadFileException();
	    }
	    publicDocument.setAttrFile(attrFile);
	    // The same uploaded file is wrapped again to read its original name, extension and size in
	    // bytes.
	    FileUpload fileUpload = new FileUpload(publicDocumentForm.getAttrFile());
	    publicDocument.setName(fileUpload.getFileName());
	    publicDocument.setExt(fileUpload.getFileExtName());
	    String size = "";
        long fileSize = fileUpload.getFileSize();
        // The M threshold is binary like its division; the KB threshold is decimal and the division
        // truncates: 1,500,000 bytes shows "1M", 1,000,000 shows "976KB", 10,000 shows "9KB" and
        // 9,999 shows "9999B".
        if (fileSize >= 1024 * 1024) {
                size = fileSize / 1024 / 1024 + "M";
        } else if (fileSize >= 10000 && fileSize < 1024 * 1024) {
                size = fileSize / 1024 + "KB";
        } else {
                size = fileSize + "B";
        }
        publicDocument.setSize(size);
	    // Without a directory key the document is saved with no directory set.
	    if(publicDocumentForm.getPublicDirectoryPk()!=null){
		   publicDocument.setPublicDirectory(publicDirectoryService.getPublicDirectory(publicDocumentForm.getPublicDirectoryPk()));
	    }
	    // The creation time uses the same text format as directories, and the operator is the
	    // logged-in user.
	    publicDocument.setCreateTime(StringTools.Date2String(new Date(),"yyyy-MM-dd HH:mm:ss"));
	    publicDocument.setOperator(getLoginUser());
		publicDocumentService.savePublicDocument(publicDocument);
		return mapping.findForward("operatorsuccess");
	}
	
	public ActionForward updatePublicDocument(ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
	    PublicDocumentForm publicDocumentForm=(PublicDocumentForm)form;
		// The stored document is loaded and the form's values are copied onto it before the
		// update.
		PublicDocument publicDocument=publicDocumentService.getPublicDocument(publicDocumentForm.getPk());
		ObjectUtil.objectPopulate(publicDocument,publicDocumentForm,true);
		publicDocumentService.updatePublicDocument(publicDocument);
		return mapping.findForward("operatorsuccess");
	}
	
	public ActionForward deletePublicDocument(ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
	    PublicDocumentForm publicDocumentForm=(PublicDocumentForm)form;
		// The selected keys go straight to the service, and nothing is checked before deleting.
		publicDocumentService.deletePublicDocuments(publicDocumentForm.getSelectPks());
		return mapping.findForward("operatorsuccess");
	}
	
    public ActionForward goAddPage(ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
        // The same parent-linking as the directory tree view: a null parent maps to Tree.ROOT_ID,
        // and any other key becomes its string form.
        List dList = publicDirectoryService.getList("from PublicDirectory publicDirectory");
        Tree tree = new Tree();
        for (int i = 0; i < dList.size(); i++) {
        	PublicDirectory publicDirectory = (PublicDirectory) dList.get(i);
            String parentPk = "";
            if(publicDirectory.getParent()==null){
                parentPk = Tree.ROOT_ID;
            }else{
                parentPk = publicDirectory.getParent().toString();
            }
            Node node = new Node(publicDirectory.getPk().toString(),publicDirectory.getName(),parentPk);
            tree.addNode(node);
        }
        // Instead of XML, the tree is turned into a selection list, which the add page reads from
        // the request as "publicDirectorys".
        List sList = tree.toSelected();
    	request.setAttribute("publicDirectorys",sList);
    	return mapping.findForward("publicDocumentAdd");
    }
    
    public ActionForward goModifyPage(ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
        PublicDocumentForm publicDocumentForm=(PublicDocumentForm)form;
        PublicDocument publicDocument=null;
        // The form's key is used when present; otherwise the first selected key is parsed, and a
        // value that is not a number makes Integer.valueOf throw.
        if(publicDocumentForm.getPk()!=null){
            publicDocument=publicDocumentService.getPublicDocument(publicDocumentForm.getPk());
        }else{
	        publicDocument=publicDocumentService.getPublicDocument(Integer.valueOf(publicDocumentForm.getSelectPks()[0]));
        }
    	// The stored document's values are copied onto the form so the modify page opens with
    	// them.
    	ObjectUtil.objectPopulate(publicDocumentForm, publicDocument);
    	return mapping.findForward("publicDocumentModify");
    }

    public PublicDocumentService getPublicDocumentService() {
        return publicDocumentService;
    }
    
    public void setPublicDocumentService(PublicDocumentService publicDocumentService) {
        this.publicDocumentService = publicDocumentService;
    }

    public PublicDirectoryService getPublicDirectoryService() {
        return publicDirectoryService;
    }
    
    public void setPublicDirectoryService(PublicDirectoryService publicDirectoryService) {
        this.publicDirectoryService = publicDirectoryService;
    }

}
