/*
 * Struts dispatch actions for a user's personal documents, each an uploaded file filed under an
 * optional personal directory. Adding saves the upload under a per-user folder below the product
 * data path. It then records the name, extension, a readable size, the directory, the create time
 * and the operator. The add page builds the same directory tree as the directory tree view from
 * the user's directories and hands it to the page as a select list. privateDocumentService handles
 * document records, privateDirectoryService resolves directories, and both are set through the
 * setters.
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
import com.valdevel.pdcajob.form.PrivateDocumentForm;
import com.valdevel.pdcajob.pojo.PrivateDirectory;
import com.valdevel.pdcajob.pojo.PrivateDocument;
import com.valdevel.pdcajob.service.PrivateDirectoryService;
import com.valdevel.pdcajob.service.PrivateDocumentService;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * @Description: <br/>
 * 类、数据库、页面： 统一为“个人文档管理”<br/>
 * 文件： 统一为“个人文档”<br/>
 * 
 * @Package com.valdevel.pdcajob.action
 * @ClassName: PrivateDocumentAction
 */
@SuppressWarnings("unchecked")
public class PrivateDocumentAction extends BaseAction {
	
	/**
	 * Handles document records; injected through setPrivateDocumentService.
	 */
	private PrivateDocumentService privateDocumentService;
	/**
	 * Resolves the directory a document is filed under and lists the user's directories for the
	 * add page.
	 */
	private PrivateDirectoryService privateDirectoryService;

	/**
	 * @Description: (查看显示个人文档管理)
	 */
	public ActionForward viewPrivateDocument(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                                    HttpServletResponse response) throws Exception {
		PrivateDocumentForm privateDocumentForm = (PrivateDocumentForm)form;
		PrivateDocument privateDocument = privateDocumentService.getPrivateDocument(privateDocumentForm.getPk());
		request.setAttribute("privateDocumentPojo",privateDocument);
		return mapping.findForward("privateDocumentView");
	}

	/**
	 * @Description: (列出个人文档管理)
	 */
	public ActionForward listPrivateDocument(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		Page page = privateDocumentService.getPrivateDocumentPage();
		addEmptyRows(new PrivateDocument(),page,request);
		return mapping.findForward("privateDocumentList");
	}

	/**
	 * @Description: (添加个人文档管理)
	 */
	public ActionForward addPrivateDocument(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		PrivateDocumentForm privateDocumentForm = (PrivateDocumentForm)form;
		//获取数据记录表单的实体数据
		PrivateDocument privateDocument = new PrivateDocument();
		//对应附件文件
		String attrFile = saveUploadFile(privateDocumentForm.getAttrFile(), ValdeVelProduct.getDataPath()+getLoginUser().getPk()+"/");
		if (StringTools.isEmpty(attrFile)) {
            throw new UploadFileException();
        }
		privateDocument.setAttrFile(attrFile);
		// A second FileUpload over the same form file supplies the original name, the extension
		// and the byte size.
		FileUpload fileUpload = new FileUpload(privateDocumentForm.getAttrFile());
		privateDocument.setName(fileUpload.getFileName());
		privateDocument.setExt(fileUpload.getFileExtName());
		long fileSize = fileUpload.getFileSize();
		// 文件大小
		String size = "";
		// Sizes are shortened with truncating integer division: 3,000,000 bytes gives "2M", 20,000
		// gives "19KB", and 5,000 gives "5000B". The KB branch starts at 10,000 bytes, so values
		// from 1,024 to 9,999 stay in bytes.
		if (fileSize >= 1024 * 1024) {
		    // M
		    size = String.valueOf(fileSize / 1024 / 1024) + "M";
		} else if (fileSize >= 10 * 1000 && fileSize < 1024 * 1024) {
		    // KB
		    size = String.valueOf(fileSize / 1024) + "KB";
		} else {
		    // B
		    size = String.valueOf(fileSize) + "B";
		}
		privateDocument.setSize(size);
		//关联其他表
		if(privateDocumentForm.getPrivateDirectoryPk()!=null){
			// The directory is linked only when a privateDirectoryPk is given; otherwise the
			// document is saved without one.
			privateDocument.setPrivateDirectory(privateDirectoryService.getPrivateDirectory(privateDocumentForm.getPrivateDirectoryPk()));
		}
		// The create time uses the same string pattern as the other actions, and the login user is
		// recorded as operator.
		privateDocument.setCreateTime(StringTools.Date2String(new Date(),"yyyy-MM-dd HH:mm:ss"));
		privateDocument.setOperator(this.getLoginUser());
		//持久化实体数据
		privateDocumentService.savePrivateDocument(privateDocument);
		return mapping.findForward("operatorsuccess");
	}

	/**
	 * @Description: (更新个人文档管理)
	 */
	public ActionForward updatePrivateDocument(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		PrivateDocumentForm privateDocumentForm = (PrivateDocumentForm)form;
		//获取并结合表单对应的实体数据
		PrivateDocument privateDocument = privateDocumentService.getPrivateDocument(privateDocumentForm.getPk());
		// Loads the stored document by pk and populates it from the form in place. The file, size
		// and create time are not recomputed here.
		ObjectUtil.objectPopulate(privateDocument, privateDocumentForm, true);
		
		//持久化实体数据
		privateDocumentService.updatePrivateDocument(privateDocument);
		return mapping.findForward("operatorsuccess");
	}

	/**
	 * @Description: (删除个人文档管理)
	 */
	public ActionForward deletePrivateDocument(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		PrivateDocumentForm privateDocumentForm = (PrivateDocumentForm)form;
		// Documents are deleted directly, without the usage check that the directory delete
		// performs.
		privateDocumentService.deletePrivateDocuments(privateDocumentForm.getSelectPks());
		return mapping.findForward("operatorsuccess");
	}
	
	/**
	 * @Description: (显示添加个人文档页面)  
	 */	
	public ActionForward goAddPage(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                                   HttpServletResponse response) throws Exception {
		//获取当前用户的文件夹目录
		List dList = privateDirectoryService.getList(
				"from PrivateDirectory privateDirectory where privateDirectory.operator.pk = ?", new Object[] {getLoginUser().getPk()});
		// Here the user pk is bound as a query parameter, not appended to the HQL as in the
		// directory tree view. The loop maps each directory to a node under its parent key, or
		// under Tree.ROOT_ID when the parent is null.
		Tree tree = new Tree();
		PrivateDirectory privateDirectory;
		String parentPk;
		Node node;
		for(int i = 0 ;i < dList.size();i++){
			privateDirectory = (PrivateDirectory)dList.get(i);
			parentPk = "";
			//判断是否有父节点
			if(privateDirectory.getParent()==null){
				//如果没有父节点，就挂到根节点下
				parentPk = Tree.ROOT_ID;
			}else{
				//有父节点
				//获取父节点id
				parentPk = privateDirectory.getParent().toString();
			}
			//格式化树形菜单
			node = new Node(privateDirectory.getPk().toString(),privateDirectory.getName(),parentPk);
			tree.addNode(node);
		}
		// toSelected turns the tree into the list that the add page reads as "privateDirectorys".
		List sList = tree.toSelected(); 
		request.setAttribute("privateDirectorys", sList);
		return mapping.findForward("privateDocumentAdd");
	}

	/**
	 * @Description: (显示修改个人文档管理页面)
	 */
	public ActionForward goModifyPage(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		PrivateDocumentForm privateDocumentForm = (PrivateDocumentForm)form;
		PrivateDocument privateDocument = null;
		// The document comes from pk when present, otherwise from the first selected pk, which
		// must parse as an Integer.
		if(privateDocumentForm.getPk()!=null){
			privateDocument = privateDocumentService.getPrivateDocument(privateDocumentForm.getPk());
		}else{
			privateDocument = privateDocumentService.getPrivateDocument(Integer.valueOf(privateDocumentForm.getSelectPks()[0]));
		}
		// Copies the entity into the form so the modify page opens prefilled.
		ObjectUtil.objectPopulate(privateDocumentForm,privateDocument);
		return mapping.findForward("privateDocumentModify");
	}

	/**
	 * @return privateDocumentService
	 */
	public PrivateDocumentService getPrivateDocumentService() {
		return privateDocumentService;
	}

	/**
	 * @param privateDocumentService
	 */
	public void setPrivateDocumentService(
			PrivateDocumentService privateDocumentService) {
		this.privateDocumentService = privateDocumentService;
	}

	/**
	 * @return privateDirectoryService
	 */
	public PrivateDirectoryService getPrivateDirectoryService() {
		return privateDirectoryService;
	}

	/**
	 * @param privateDirectoryService
	 */
	public void setPrivateDirectoryService(
			PrivateDirectoryService privateDirectoryService) {
		this.privateDirectoryService = privateDirectoryService;
	}
	
}
