/*
 * Struts dispatch actions for a user's personal directory tree: CRUD pages, an XML tree feed, and
 * a delete that refuses to remove directories still in use. Each directory points to its parent
 * through an Integer parent key. The tree builder and the add and modify pages all resolve that
 * key to show the parent. Mutating actions end at "operatortreesuccess", while
 * privateDirectoryTreeView writes XML straight to the response and returns null.
 * privateDirectoryService is the single injected collaborator and also runs the raw HQL counts and
 * list queries.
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
import com.valdevel.pdcajob.form.PrivateDirectoryForm;
import com.valdevel.pdcajob.pojo.PrivateDirectory;
import com.valdevel.pdcajob.service.PrivateDirectoryService;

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

/**
 * @Description: <br/>
 * 类、数据库、页面： 统一为“个人目录管理”<br/>
 * 文件： 统一为“个人文档目录”<br/>
 * 
 * @Package com.valdevel.pdcajob.action
 * @ClassName: PrivateDirectoryAction
 */
@SuppressWarnings("unchecked")
public class PrivateDirectoryAction extends BaseAction {
	
	/**
	 * Injected through setPrivateDirectoryService and used both for entity operations and for raw
	 * HQL queries.
	 */
	private PrivateDirectoryService privateDirectoryService;

	/**
	 * @Description: (查看显示个人目录管理)
	 */
	public ActionForward viewPrivateDirectory(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                                    HttpServletResponse response) throws Exception {
		PrivateDirectoryForm privateDirectoryForm = (PrivateDirectoryForm)form;
		PrivateDirectory privateDirectory = privateDirectoryService.getPrivateDirectory(privateDirectoryForm.getPk());
		request.setAttribute("privateDirectoryPojo",privateDirectory);
		return mapping.findForward("privateDirectoryView");
	}

	/**
	 * @Description: (列出个人目录管理)
	 */
	public ActionForward listPrivateDirectory(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		Page page = privateDirectoryService.getPrivateDirectoryPage();
		addEmptyRows(new PrivateDirectory(),page,request);
		return mapping.findForward("privateDirectoryList");
	}

	/**
	 * @Description: (添加个人目录管理)
	 */
	public ActionForward addPrivateDirectory(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		PrivateDirectoryForm privateDirectoryForm = (PrivateDirectoryForm)form;
		//获取数据记录表单的实体数据
		PrivateDirectory privateDirectory = new PrivateDirectory();
		// Only the name is taken from the form here, while the other add actions populate the
		// whole entity.
		privateDirectory.setName(privateDirectoryForm.getName());
		//判断实体数据并完善之
		if(privateDirectoryForm.getParent()==null){
			// A missing parent is stored as 0 rather than null. The tree view hangs only null
			// parents on Tree.ROOT_ID, so such a directory gets parent key "0" there.
			privateDirectory.setParent(0);
		}else{
			privateDirectory.setParent(privateDirectoryForm.getParent());;
		}
		// Create time is stored as a string in the pattern yyyy-MM-dd HH:mm:ss, with the current
		// login user as operator.
		privateDirectory.setCreateTime(StringTools.Date2String(new Date(),"yyyy-MM-dd HH:mm:ss"));
		privateDirectory.setOperator(this.getLoginUser());
		
		//持久化实体数据
		privateDirectoryService.savePrivateDirectory(privateDirectory);
		return mapping.findForward("operatortreesuccess");
	}

	/**
	 * @Description: (更新个人目录管理)
	 */
	public ActionForward updatePrivateDirectory(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		PrivateDirectoryForm privateDirectoryForm = (PrivateDirectoryForm)form;
		//获取并结合表单对应的实体数据
		PrivateDirectory privateDirectory = privateDirectoryService.getPrivateDirectory(privateDirectoryForm.getPk());
		// The stored directory is loaded by pk and populated in place; no create time or operator
		// stamp is applied, unlike add.
		ObjectUtil.objectPopulate(privateDirectory, privateDirectoryForm, true);
		
		//持久化实体数据
		privateDirectoryService.updatePrivateDirectory(privateDirectory);
		return mapping.findForward("operatortreesuccess");
	}

	/**
	 * @Description: (删除个人目录管理)
	 */
	public ActionForward deletePrivateDirectory(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		PrivateDirectoryForm privateDirectoryForm = (PrivateDirectoryForm)form;
		// This must run before the pks are joined. Any non-integer id makes Integer.valueOf throw
		// NumberFormatException, so only numeric ids reach the in(...) clauses built next.
		checkNumericPks(privateDirectoryForm.getSelectPks());
		String pks = StringTools.Array2String(privateDirectoryForm.getSelectPks());
		//查找是否有"个人目录管理"被使用：其下有文档，或有未一同删除的子目录
		int count = privateDirectoryService.getHQLCount(
				"select count(*) from PrivateDocument privateDocument where privateDocument.privateDirectory.pk in("+pks+")")
				+ privateDirectoryService.getHQLCount("select count(*) from PrivateDirectory privateDirectory where privateDirectory.parent in("
						+pks+") and privateDirectory.pk not in("+pks+")");
		
		// The count adds documents filed in any selected directory to child directories of a
		// selected directory that are not themselves selected. For example, selecting 3 and 5
		// where 5 is a child of 3 counts nothing for 5. But an unselected child 7 of 3, or any
		// document in 3 or 5, gives a count of 1 or more and DelException, so nothing is deleted.
		if(count>0){//说明被使用	，抛出异常
			throw new DelException();
		}
		//如果没被使用，删除
		
		privateDirectoryService.deletePrivateDirectorys(privateDirectoryForm.getSelectPks());
		return mapping.findForward("operatortreesuccess");
	}
	
	/**
	 * @Description: (校验主键均为整数)
	 */
	private void checkNumericPks(String[] selectPks) {
		// A null array passes without error and null entries are skipped. Each entry may hold
		// several comma-separated ids: "4, 9" checks 4 and 9 after trimming, and blank parts such
		// as the middle of "4,,9" are ignored.
		if (selectPks == null) {
			return;
		}
		for (String selectPk : selectPks) {
			if (selectPk == null) {
				continue;
			}
			for (String part : selectPk.split(",")) {
				String value = part.trim();
				if (value.length() > 0) {
					// The parsed value is discarded; the call exists only for the
					// NumberFormatException it throws on bad input.
					Integer.valueOf(value);
				}
			}
		}
	}
	
	/**
	 * @Description: ("个人目录管理"树形菜单) 
	 */
	public ActionForward privateDirectoryTreeView(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// Loads every directory whose operator is the login user, with the user's pk appended
		// directly into the HQL text.
		List dList = privateDirectoryService.getList(
				"from PrivateDirectory privateDirectory where privateDirectory.operator.pk = "+getLoginUser().getPk());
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
			// Each directory becomes a node keyed by its pk, hung under its parent key, or under
			// Tree.ROOT_ID when the parent is null.
			tree.addNode(node);
		}
		// The tree's XML string is parsed again into a dom4j Document so it can be pretty-printed
		// as UTF-8. A parse failure here propagates as-is, because it sits outside the try below.
		Document document = DocumentHelper.parseText(tree.toXMLString());
        OutputFormat format = OutputFormat.createPrettyPrint();
        format.setEncoding("utf-8");
        //输出流
        XMLWriter output = new XMLWriter(response.getOutputStream(), format);
        try {
            // Headers are set before anything is written, since a committed response would ignore
            // them.
            response.setContentType("text/xml;charset=utf-8");
            response.setHeader("Cache-Control", "no-cache");
            //写入输出流
            output.write(document);
            // Closing the writer flushes the output. Any failure while writing is rethrown as a
            // bare CommonException without its cause.
            output.close();
        } catch (Exception e) {
        	throw new CommonException();
        }
		// Null tells Struts the response is already complete, so no forward is followed.
		return null;
		
	}
	
	/**
	 * @Description: (显示添加个人目录管理页面)
	 */
	public ActionForward goAddPage(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		PrivateDirectoryForm privateDirectoryForm = (PrivateDirectoryForm)form;
		// A parent is preselected only when the first selected entry is non-empty. Only the first
		// id of a comma list is used, so "8,12" makes directory 8 the parent.
		if (privateDirectoryForm.getSelectPks() != null && StringTools.isNotEmpty(privateDirectoryForm.getSelectPks()[0])) {
            //判断是否选择了上级目录
            String[] sPk = privateDirectoryForm.getSelectPks()[0].split(",");
            // split can return an empty array, as it does for ",", so the length is checked before
            // indexing.
            if (sPk.length > 0) {
            	PrivateDirectory parentDep = privateDirectoryService.getPrivateDirectory(Integer.valueOf(sPk[0]));
	            // An id that matches no directory leaves the form's parent fields unset.
	            if (parentDep != null) {
	            	privateDirectoryForm.setParent(Integer.valueOf(sPk[0]));
	                privateDirectoryForm.setParentName(parentDep.getName());
	            }
            }
       }
		return mapping.findForward("privateDirectoryAdd");
	}

	/**
	 * @Description: (显示修改个人目录管理页面)
	 */
	public ActionForward goModifyPage(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		PrivateDirectoryForm privateDirectoryForm = (PrivateDirectoryForm)form;
		PrivateDirectory privateDirectory = null;
		// The directory comes from pk when present, otherwise from the first selected pk, which
		// must parse as an Integer.
		if(privateDirectoryForm.getPk()!=null){
			privateDirectory = privateDirectoryService.getPrivateDirectory(privateDirectoryForm.getPk());
		}else{
			privateDirectory = privateDirectoryService.getPrivateDirectory(Integer.valueOf(privateDirectoryForm.getSelectPks()[0]));
		}
		// Copies the entity into the form for prefill; the parent's name is not part of the
		// entity, so it is looked up next.
		ObjectUtil.objectPopulate(privateDirectoryForm,privateDirectory);
		//父目录存在时填入父目录信息
		Integer pdpk = privateDirectory.getParent();
		// A parent key that resolves to no directory leaves the form's parent fields as the
		// populate step set them.
		if(pdpk!=null){
			PrivateDirectory parentDep = privateDirectoryService.getPrivateDirectory(pdpk);
			if(parentDep!=null){
				privateDirectoryForm.setParent(parentDep.getPk());
				privateDirectoryForm.setParentName(parentDep.getName());
			}
		}
		return mapping.findForward("privateDirectoryModify");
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
