/*
 * Provides the Struts dispatch methods for department upkeep: list, view, add, rename, delete,
 * preparing the add and modify forms, and writing the department hierarchy as XML. All data access
 * goes through the injected DepartmentService. Add, rename and delete forward to
 * "operatortreesuccess". Departments are linked to their parent by an integer parentPk, which both
 * the tree view and the form preparation follow.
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
import com.valdevel.pdcajob.form.DepartmentForm;
import com.valdevel.pdcajob.pojo.Department;
import com.valdevel.pdcajob.service.DepartmentService;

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
 * 部门管理
 */
public class DepartmentAction extends BaseAction{
	
	/**
	 * 查看一个部门
	 */
	public ActionForward viewDepartment(ActionMapping mapping,  ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		DepartmentForm departmentForm = (DepartmentForm) form;

		// The key comes from the form. The result goes to the page as departmentPojo even if the
		// lookup finds nothing.
		Department department = departmentService.getDepartment(departmentForm.getPk());
		request.setAttribute("departmentPojo", department);
		return mapping.findForward("departmentView");
	}
	
	/* 
	 * 查询部门列表
	 */
	public ActionForward listDepartment(ActionMapping mapping,  ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		Page page = departmentService.getDepartmentPage();
		this.addEmptyRows(new Department(), page,request);
		return mapping.findForward("departmentList");

	}

	public ActionForward addDepartment(ActionMapping mapping,  ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		DepartmentForm departmentForm = (DepartmentForm)form; 
		// Only the name, parent and creation time are set here; every other field keeps its
		// default.
		Department department = new Department();
		department.setName(departmentForm.getName());
		//父部门为null时，父部门保持为0
		if(departmentForm.getParentPk() == null)
		{
			// A missing parent is stored as 0 instead of null.
			department.setParentPk(0);
		}
		else
		{
			department.setParentPk(departmentForm.getParentPk());
		}
		// The creation time is stored as a "yyyy-MM-dd HH:mm:ss" string, not as a Date.
		department.setCreateTime(StringTools.Date2String(new Date(), "yyyy-MM-dd HH:mm:ss"));
		departmentService.saveDepartment(department); 
		return mapping.findForward("operatortreesuccess");
	}

	public ActionForward updateDepartment(ActionMapping mapping,  ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		DepartmentForm departmentForm = (DepartmentForm) form;
		// Loads the stored record and changes only its name, so the parent and creation time stay
		// as saved.
		Department department = departmentService.getDepartment(departmentForm.getPk());
		//修改部门名称
		department.setName(departmentForm.getName());
		departmentService.updateDepartment(department);
		return mapping.findForward("operatortreesuccess");
	}

	public ActionForward deleteDepartment(ActionMapping mapping,  ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		DepartmentForm departmentForm = (DepartmentForm) form; 


		// Flattens selectPks, whose entries may themselves be comma-separated, into one list. For
		// example, {"3,5", " 7"} becomes "3,5,7".
		String pks = toPkList(departmentForm.getSelectPks());
		// Nothing selected: nothing to delete.
		if(pks.length()==0){
			return mapping.findForward("operatortreesuccess");
		}
		// Counts operators in any selected department. The IN list is built only from values
		// already parsed by Integer.valueOf in toPkList.
		int count = departmentService.getHQLCount(
				"select count(*) from Operator operator where operator.department.pk in(" + pks + ")");
		// A single linked operator stops the whole batch: DelException is thrown before anything
		// is deleted.
		if(count>0){
			throw new DelException();
		}

		// The service receives the original selectPks array, not the normalized string built
		// above.
		departmentService.deleteDepartments(departmentForm.getSelectPks());
		return mapping.findForward("operatortreesuccess");

	}
	
	/**
	 * 查询新增页面
	 */
	public ActionForward goAddPage(ActionMapping mapping,  ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		DepartmentForm departmentForm = (DepartmentForm) form;
		// Only the first key of the first entry becomes the new department's parent. For example,
		// "4,9" gives parent 4 and that department's name. A non-numeric key throws
		// NumberFormatException.
		if(departmentForm.getSelectPks()!=null && StringTools.isNotEmpty(departmentForm.getSelectPks()[0])){
			String[] sPk = departmentForm.getSelectPks()[0].split(",");
			if(sPk.length > 0){
				Department department = departmentService.getDepartment(Integer.valueOf(sPk[0]));
				if(department!= null)
				{
					departmentForm.setParentPk(Integer.valueOf(sPk[0]));
					departmentForm.setParentName(department.getName());
				}
			}
		}
        return mapping.findForward("departmentAdd");
	}
	
	/**
	 * 查询修改页面
	 */
	public ActionForward goModifyPage(ActionMapping mapping,  ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception { 
		DepartmentForm departmentForm = (DepartmentForm)form;
		
		//第一步，查询部门
		Department department = null;
		// The form pk takes priority. Otherwise the first selectPks entry is parsed whole as one
		// integer, so a comma-separated entry fails here.
		if(departmentForm.getPk() != null){
			department = departmentService.getDepartment(departmentForm.getPk());
		}else{
			department = departmentService.getDepartment(Integer.valueOf(departmentForm.getSelectPks()[0]));
		}
		//第二步，把部门内容拷贝到表单中
		ObjectUtil.objectPopulate(departmentForm,department);
		Integer pdpk = department.getParentPk();
		if(pdpk!=null)
		{
			Department parentDep = departmentService.getDepartment(pdpk);
			if(parentDep !=null)
			{
				departmentForm.setParentPk(parentDep.getPk());
				departmentForm.setParentName(parentDep.getName());
			}
		}
		
		return mapping.findForward("departmentModify");
	}
	
	/**
	 * 部门树
	 */
	public ActionForward departmentTreeView(ActionMapping mapping,  ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		//第一步，获取部门列表
		List<Department> dList = departmentService.getList("from Department department");
		
		// Each department becomes a Node keyed by its pk as text. A null parentPk is mapped to
		// Tree.ROOT_ID, and any other parent, including 0, is used as its text form.
		Tree tree = new Tree();
		for (int i = 0; i < dList.size(); i++) {
			Department department = dList.get(i);
			String parentPk ="";
			if(department.getParentPk() ==null){
				parentPk = Tree.ROOT_ID;
			}else{
				parentPk = department.getParentPk().toString();
			}
			Node node = new Node(department.getPk().toString(),department.getName(),parentPk);
			tree.addNode(node);
		}
		// The tree's XML string is parsed again with dom4j so it can be pretty-printed as UTF-8
		// onto the response stream.
		Document document = DocumentHelper.parseText(tree.toXMLString());
		OutputFormat format = OutputFormat.createPrettyPrint(); 
		format.setEncoding("utf-8");   
		XMLWriter output = new XMLWriter(response.getOutputStream(), format);
		try {
			// The headers are set before document is written, so they precede the body.
			response.setContentType("text/xml;charset=utf-8"); 
			response.setHeader("Cache-Control", "no-cache");
			output.write(document);
			output.close();
		} catch (Exception e) {  
			// Any failure while writing is rethrown as CommonException. The null return below
			// tells Struts the response is already complete.
			throw new CommonException();
		}
		return null;
	}

	/**
	 * 部门子树主键
	 */
	public ActionForward departmentSubPks(ActionMapping mapping,  ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
//		第一步，获取部门列表
		Integer depPk = 2;
		// Selects departments whose parentPk is numerically at least depPk. Rows with a null
		// parentPk fail the comparison, which lets the parentPk.toString() call below work on each
		// result.
		List<Department> dList = departmentService.getList("from Department dep where dep.parentPk >= "+depPk);
		
		Tree tree = new Tree();
		Department dep = departmentService.getDepartment(depPk);
		// The starting department is added as the root node; the selected rows hang below it by
		// parent key.
		tree.addNode( new Node(dep.getPk().toString(),dep.getName(),Tree.ROOT_ID));
		
		for (int i = 0; i < dList.size(); i++) {
			Department department = dList.get(i);
			Node node = new Node(department.getPk().toString(),department.getName(),department.getParentPk().toString());
			tree.addNode(node);
		}
		// The collected keys are only printed. The action writes no response and returns null.
		String pks = tree.treeSubPks();
		System.out.println(pks);
		return null;
	}
	
	/**
	 * Skips null entries and blank pieces, trims each piece and parses it with Integer.valueOf, so
	 * text that is not a number throws NumberFormatException. It returns "" when nothing usable is
	 * selected, which deleteDepartment checks before deleting.
	 */
	private static String toPkList(String[] selectPks) {
		StringBuilder pks = new StringBuilder();
		if (selectPks != null) {
			for (String value : selectPks) {
				if (value == null) {
					continue;
				}
				for (String part : value.split(",")) {
					String trimmed = part.trim();
					if (trimmed.length() == 0) {
						continue;
					}
					if (pks.length() > 0) {
						pks.append(",");
					}
					// Appending the parsed Integer normalizes input, so "007" becomes "7".
					pks.append(Integer.valueOf(trimmed));
				}
			}
		}
		return pks.toString();
	}
	
	/**
	 * Set through setDepartmentService; every action method reads it.
	 */
	private DepartmentService departmentService;
	public DepartmentService getDepartmentService() {
		return departmentService;
	}
	public void setDepartmentService(DepartmentService departmentService) {
		this.departmentService = departmentService;
	}

	
}
