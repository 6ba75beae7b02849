/*
 * Handles list categories (ListClass) for Struts: each public method reads a ListClassForm, calls
 * the injected ListClassService and returns a named forward. Add, update and delete all forward to
 * "listClassListAction", so the list is shown again after every change. View and goModifyPage load
 * one record by pk. listClassTreeView instead writes an XML tree straight to the response and
 * returns null. setListClassService must have injected the service before any method runs.
 */
package com.valdevel.pdcajob.action;

import com.valdevel.framework.action.BaseAction;
import com.valdevel.framework.common.Node;
import com.valdevel.framework.common.Page;
import com.valdevel.framework.common.Tree;
import com.valdevel.framework.exception.CommonException;
import com.valdevel.framework.util.ObjectUtil;
import com.valdevel.pdcajob.form.ListClassForm;
import com.valdevel.pdcajob.pojo.ListClass;
import com.valdevel.pdcajob.service.ListClassService;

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
 * <strong>类编码：</strong> ListClassAction<br>
 * 
 * <strong>类名称：</strong> 列表分类管理类--Action<br>
 * <strong>类描述：</strong> 和ListClassService接口对应--Action<br>
 */
public class ListClassAction extends BaseAction {
	//节点服务
	private ListClassService listClassService;

	/**
	 * 显示一个poj给用户查看
	 */
	public ActionForward viewListClass(ActionMapping mapping ,ActionForm form ,
			HttpServletRequest request ,HttpServletResponse response)  throws Exception {
		ListClassForm listClassForm = (ListClassForm)form ;
		// The entity returned for the form's pk goes to the view page unchanged as request
		// attribute "listClassPojo".
		ListClass listClass = listClassService.getListClass(listClassForm.getPk());
		request.setAttribute("listClassPojo", listClass);
		return mapping.findForward("listClassView");
	}
	
	/**
	 * 列表列表类型信息
	 */
	public ActionForward listListClass(ActionMapping mapping ,ActionForm form ,
			HttpServletRequest request ,HttpServletResponse response) throws Exception  {
		Page page = listClassService.getListClassPage();
		// The service's page is handed to the inherited addEmptyRows together with a blank
		// ListClass and the request.
		addEmptyRows(new ListClass(), page, request);
		return mapping.findForward("listClassList");
	}
	
	/**
	 * 提交添加一个节点的动作
	 */
	public ActionForward addListClass(ActionMapping mapping ,ActionForm form ,
			HttpServletRequest request ,HttpServletResponse response) throws Exception {
		ListClassForm listClassForm = (ListClassForm)form ;
		ListClass listClass = new ListClass();
		// The form is the source and the new entity the target here, the reverse of the copy in
		// goModifyPage.
		ObjectUtil.objectPopulate(listClass, listClassForm);
		listClassService.saveListClass(listClass);
		return mapping.findForward("listClassListAction");
	}
	
	/**
	 * 提交更新一个节点的动作
	 */
	public ActionForward updateListClass(ActionMapping mapping ,ActionForm form ,
			HttpServletRequest request ,HttpServletResponse response)  throws Exception{
		ListClassForm listClassForm = (ListClassForm)form ;
		// The stored entity is loaded first and then overwritten from the form, so any field the
		// copy leaves untouched keeps its stored value.
		ListClass listClass = listClassService.getListClass(listClassForm.getPk());
		
		ObjectUtil.objectPopulate(listClass, listClassForm);
		listClassService.updateListClass(listClass);
		return mapping.findForward("listClassListAction");
	}
	
	/**
	 * 删除一个节点
	 */
	public ActionForward deleteListClass(ActionMapping mapping ,ActionForm form,
			HttpServletRequest request ,HttpServletResponse response) 
				throws Exception {
		ListClassForm listClassForm = (ListClassForm)form ;
		// selectPks holds every pk checked in the list, and all of them are passed in a single
		// call.
		listClassService.deleteListClasss(listClassForm.getSelectPks());
		return mapping.findForward("listClassListAction");
	}
	
	/**
	 * 跳转到添加页面
	 */
	public ActionForward goAddPage(ActionMapping mapping ,ActionForm form,
		HttpServletRequest request ,HttpServletResponse response)
				throws Exception {
		return mapping.findForward("listClassAdd");
	}

	/**
	 * 跳转到更新页面
	 */
	public ActionForward goModifyPage(ActionMapping mapping ,ActionForm form,
			HttpServletRequest request ,HttpServletResponse response)  throws Exception {
		//取出ID 进行更新
		ListClassForm listClassForm = (ListClassForm)form ;
		ListClass listClass = null ;
		// A pk from a link takes priority. Otherwise the first checked row is parsed with
		// Integer.valueOf, so an empty selection throws ArrayIndexOutOfBoundsException and a
		// non-numeric entry throws NumberFormatException.
		if(listClassForm.getPk()!=null){
			listClass = listClassService.getListClass(listClassForm.getPk());
		}else
			listClass = listClassService.getListClass(Integer.valueOf
					(listClassForm.getSelectPks()[0]));
		// Copies the entity into the form so the modify page opens already filled in.
		ObjectUtil.objectPopulate(listClassForm, listClass);
		return mapping.findForward("listClassModify");
	}
	
	/**
	 * 将一个所有的列表分类信息以树的形式显示--使用向导的基本元素
	 */
	public ActionForward listClassTreeView(ActionMapping mapping ,ActionForm form ,
		HttpServletRequest request ,HttpServletResponse response)  throws Exception {
		// Only categories whose innerFlag is 0 become nodes of the tree.
		List dList = listClassService.getList(
				"from ListClass listClass where listClass.innerFlag=0");
		Tree tree = new Tree();
		for(int i=0; i<dList.size() ; i++){
			ListClass lc = (ListClass)dList.get(i);
			// Each node is keyed by pk, labelled by description and linked to its parent by
			// parentPk. Both pk and parentPk must be non-null, because toString is called on each.
			Node n = new Node(lc.getPk().toString(),lc.getDescription(),lc.getParentPk().toString());
			tree.addNode(n);
		}
		// The Tree's XML string is parsed back into a dom4j Document so it can be written again
		// with pretty-print layout and UTF-8 encoding.
		Document xml = DocumentHelper.parseText(tree.toXMLString());
		//设置文件的编码
		OutputFormat format = OutputFormat.createPrettyPrint();
		format.setEncoding("utf-8");
		//输出文件
		XMLWriter output = new XMLWriter(response.getOutputStream(), format);
		try {
			// 输出流必须放在write方法之前
			response.setContentType("text/xml;charset=utf-8");
      response.setHeader("Cache-Control", "no-cache");
			output.write(xml);
			output.close();
		} catch (Exception e) {
			// Any failure while writing or closing the stream reaches the caller as a
			// CommonException.
			throw new CommonException();
		}
		// Returning null tells Struts that no forward follows, since the XML body has already been
		// written to the response.
		return null;  //特别说明是null
	}

	public ListClassService getListClassService() {
		return listClassService;
	}

	public void setListClassService(ListClassService listClassService) {
		this.listClassService = listClassService;
	}
}
