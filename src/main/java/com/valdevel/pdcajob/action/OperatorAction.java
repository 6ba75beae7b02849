/*
 * Struts actions that manage operator accounts: listing, viewing, creating, editing and
 * soft-deleting operators, building an XML tree of departments and operators, and assigning
 * per-operator resource permissions. Each public method casts the form to OperatorForm and reads
 * or writes through the injected OperatorService and RoleService. The operator_resource table is
 * accessed directly through JDBC connections from Db. Results go into request attributes, and each
 * method returns a named forward for the view. The go*Page methods fill the select lists and
 * prefill the form that the matching add, update and password methods read back on submit. The
 * services and md5Encrypt arrive through setters and must be set before any action runs.
 */
package com.valdevel.pdcajob.action;

import com.valdevel.framework.ValdeVelProduct;
import com.valdevel.framework.acl.CacheResources;
import com.valdevel.framework.action.BaseAction;
import com.valdevel.framework.common.Md5Encrypt;
import com.valdevel.framework.common.Node;
import com.valdevel.framework.common.Page;
import com.valdevel.framework.common.Tree;
import com.valdevel.framework.exception.CommonException;
import com.valdevel.framework.form.BaseForm;
import com.valdevel.framework.jdbc.Db;
import com.valdevel.framework.util.ObjectUtil;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.form.OperatorForm;
import com.valdevel.pdcajob.pojo.Department;
import com.valdevel.pdcajob.pojo.ListValue;
import com.valdevel.pdcajob.pojo.Operator;
import com.valdevel.pdcajob.pojo.OperatorRole;
import com.valdevel.pdcajob.pojo.Resource;
import com.valdevel.pdcajob.pojo.Role;
import com.valdevel.pdcajob.service.OperatorService;
import com.valdevel.pdcajob.service.RoleService;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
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

public class OperatorAction extends BaseAction {
  /**
   * Used for operator, department, role-link and resource-class reads and writes. Also runs the
   * soft-delete HQL.
   */
  private OperatorService operatorService;

  /**
   * Turns a plain form password into the stored value. Both add and update paths store only its
   * output, never the raw text.
   */
  private Md5Encrypt md5Encrypt;
  
  /**
   * Resolves role ids from the form and runs the HQL that clears an operator's role links before
   * they are rewritten.
   */
  private RoleService roleService;
  
  /**
   * Loads the operator by form pk and exposes it with its roles. When no operator is found, the
   * role query is skipped, so the view gets an empty "userRolesSelect" rather than a query built
   * from a null pk.
   */
  public ActionForward viewOperator(ActionMapping mapping, ActionForm form,
	      HttpServletRequest request, HttpServletResponse response) throws Exception {
	  OperatorForm operatorForm = (OperatorForm) form;
	  Operator operator =  operatorService.getOperator(operatorForm.getPk());
	  request.setAttribute("operatorPojo", operator);
	  //查询该操作员所拥有的角色
	  List operatorRoleList = operator == null ? new ArrayList() :
		  operatorService.getList("from OperatorRole orole where orole.operator.pk = " + operator.getPk());
	  List<Role> userRolesSelect = new ArrayList<Role>();
	  for(int i=0; i<operatorRoleList.size(); i++){
		  OperatorRole or = (OperatorRole)operatorRoleList.get(i);
		  Role r = or.getRole();
		  // OperatorRole rows whose role is null are skipped, so the view only receives resolvable
		  // roles.
		  if(r!=null){
			  userRolesSelect.add(r);
		  }
	  }
	  request.setAttribute("userRolesSelect", userRolesSelect);
	  return mapping.findForward("operatorView");
  }

  /**
   * 取得操作员列表
   *
   * @param mapping ActionMapping
   * @param form   ActionForm
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   * @return ActionForward
   */
  public ActionForward listOperator(ActionMapping mapping, ActionForm form,
                                  HttpServletRequest request,
                                  HttpServletResponse response) throws
      Exception {
	  
    OperatorForm operatorForm = (OperatorForm) form;
    Page page = operatorService.getOperatorPage();
    // The page is passed to addEmptyRows with a blank Operator before the view is chosen, so all
    // three list views receive the same prepared request.
    addEmptyRows(new Operator(), page, request);
    // 显示列表控制
    if (operatorForm.getListItem() != null && operatorForm.getListItem() == 1) {
      return mapping.findForward("operatorListselect");
    }
    // 是地址簿
    if (operatorForm.getListItem() != null && operatorForm.getListItem() == 2) {
        return mapping.findForward("addresslist");
      }
    return mapping.findForward("operatorList");
  }
  /**
   * 增加一个操作员
   *
   * @param mapping ActionMapping
   * @param form ActionForm
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   * @return ActionForward
   */
  public ActionForward addOperator(ActionMapping mapping,
                                   ActionForm form, HttpServletRequest request,
                                   HttpServletResponse response) throws Exception {
    OperatorForm operatorForm = (OperatorForm) form;
    // 检查名称是否重复
    List list = operatorService.getList("from Operator operator where " +
                                        "operator.name=?",
                                        new String[] {operatorForm.getName()});
    // A duplicate name sets "nameExiste" and returns to the add page before the upload is saved or
    // any row is written.
    if (list.size() > 0) {
      request.setAttribute("nameExiste", true);
      return mapping.findForward("goOperatorAdd");
    }
    Operator operator = new Operator();
    // 保存文件
    String photoFile = saveUploadFile(operatorForm.getPhotoFile(),
    		ValdeVelProduct.getDataPath());
    operator.setPhotoFile(photoFile);
    ObjectUtil.objectPopulate(operator, operatorForm);

    if (operatorForm.getDepartmentPk() != null) {
      Department department = (Department) operatorService.getObject(new
          Department(), operatorForm.getDepartmentPk());
      operator.setDepartment(department);
    }
    // These fields are set after objectPopulate, so they win over anything copied from the form.
    // The leverFlag of 0 also keeps new operators visible in userTreeView, which filters out
    // leverFlag 1.
    operator.setLeverFlag(0);
    operator.setPassWord(md5Encrypt.Encrypt(operatorForm.getPassWord()));
    operator.setCreateTime(StringTools.Date2String(new Date(),
    		"yyyy-MM-dd HH:mm:ss"));
    operator.setCreateUser(getLoginUser().getPk());
    operator.setDelIt(BaseForm.ITEM_DEL_NO);
    // The operator is saved before the role loop, so every OperatorRole links to the stored
    // operator.
    operatorService.saveOperator(operator);
    
    //保存操作员角色
    Integer[] roles = operatorForm.getSelectedRoles();
	// A null selectedRoles array saves no links. Each array entry yields one OperatorRole row, so
	// a repeated id gives repeated rows.
	for(int i=0; roles!=null && i<roles.length; i++){
		Role role = roleService.getRole(roles[i]);
		OperatorRole operatorRole = new OperatorRole();
		operatorRole.setOperator(operator);
		operatorRole.setRole(role);
		operatorService.saveObject(operatorRole);
	}
    return mapping.findForward("operatorsuccess");
  }

  /**
   * 修改一个操作员
   *
   * @param mapping ActionMapping
   * @param form ActionForm
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   * @return ActionForward
   */
  public ActionForward updateOperator(ActionMapping mapping,
                                      ActionForm form,
                                      HttpServletRequest request,
                                      HttpServletResponse response) throws
      Exception {
    OperatorForm operatorForm = (OperatorForm) form;
    Operator operator = operatorService.getOperator(operatorForm.getPk());
    // The stored hash is captured before objectPopulate so it can be restored when the form
    // password is blank. An empty field on the edit page therefore keeps the current password.
    String oldPassword = operator.getPassWord();
    ObjectUtil.objectPopulate(operator, operatorForm, true);

    if (operatorForm.getDepartmentPk() != null) {
      Department department = (Department) operatorService.getObject(new
          Department(), operatorForm.getDepartmentPk());
      operator.setDepartment(department);
    }
    if (StringTools.isNotEmpty(operatorForm.getPassWord())) {
      operator.setPassWord(md5Encrypt.Encrypt(operatorForm.getPassWord()));
    }else{
    	operator.setPassWord(oldPassword);
    }

    // After the update, every OperatorRole row for this operator is deleted and the selected ones
    // are inserted again. The role set is replaced, not merged, and an empty selection leaves the
    // operator with no roles.
    operatorService.updateOperator(operator);
    
   //删除操作员角色
    roleService.executeHQL("delete from OperatorRole orole where orole.operator.pk = " + operator.getPk());
    //保存操作员角色
    Integer[] roles = operatorForm.getSelectedRoles();
	for(int i=0; roles!=null && i<roles.length; i++){
		Role role = roleService.getRole(roles[i]);
		OperatorRole operatorRole = new OperatorRole();
		operatorRole.setOperator(operator);
		operatorRole.setRole(role);
		operatorService.saveObject(operatorRole);
	}

    return mapping.findForward("operatorsuccess");
  }

  /**
   * 删除一个或多个操作员
   *
   * @param mapping ActionMapping
   * @param form ActionForm
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   * @return ActionForward
   */
  public ActionForward deleteOperator(ActionMapping mapping,
                                      ActionForm form,
                                      HttpServletRequest request,
                                      HttpServletResponse response) throws
      Exception {
    OperatorForm operatorForm = (OperatorForm) form;
    // The selected keys are joined into one string for the IN clause. For example, a joined value
    // of 3,7 produces a query ending in pk in(3,7).
    String pks = StringTools.Array2String(operatorForm.getSelectPks());
    // only numeric key lists may go into the query
    if (StringTools.isNotEmpty(pks) && pks.matches("[0-9,' ]+")) {
      // This is a soft delete: rows stay in the table with delIt set to ITEM_DEL_YES. userTreeView
      // only lists operators whose delIt is ITEM_DEL_NO.
      operatorService.executeHQL(
          "update Operator operator set operator.delIt = " +
          BaseForm.ITEM_DEL_YES +
          " where operator.pk in(" + pks + ")");
    }
    // An empty or rejected key list updates nothing but still forwards to "operatorsuccess".
    return mapping.findForward("operatorsuccess");
  }

  /**
   * 去操作员添加页面
   *
   * @param mapping ActionMapping
   * @param form ActionForm
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   * @return ActionForward
   */
  public ActionForward goAddPage(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response) throws
      Exception {
    // 用户是否生效状态
    List<ListValue> enabledTypeSelect = selectorCache.
        getListValuesByListClassType("enabledType");
    // Each lookup list from selectorCache goes under the attribute name the add page reads. The
    // same seven lists are built again in goModifyPage and goUpdatePassPage.
    request.setAttribute("enabledTypeSelect", enabledTypeSelect);
    // 政治面貌列表
    List<ListValue> politicsTypeSelect = selectorCache.
        getListValuesByListClassType("politicsType");
    request.setAttribute("politicsTypeSelect", politicsTypeSelect);
    // 学历列表
    List<ListValue> eduTypeSelect = selectorCache.
        getListValuesByListClassType("eduType");
    request.setAttribute("eduTypeSelect", eduTypeSelect);
    // 职位列表
    List<ListValue> jobTypeSelect = selectorCache.
        getListValuesByListClassType("jobType");
    request.setAttribute("jobTypeSelect", jobTypeSelect);
    // 省份列表
    List<ListValue> provinceTypeSelect = selectorCache.
        getListValuesByListClassType("provinceType");
    request.setAttribute("provinceTypeSelect", provinceTypeSelect);
    // 城市列表
    List<ListValue> cityTypeSelect = selectorCache.
        getListValuesByListClassType("cityType");
    request.setAttribute("cityTypeSelect", cityTypeSelect);
    // 性别列表
    List<ListValue> sexTypeSelect = selectorCache.
        getListValuesByListClassType("sexType");
    request.setAttribute("sexTypeSelect", sexTypeSelect);
    //部门
    List dList = operatorService.getList("from Department department");
    // All departments are loaded and handed to setDepartmentTreeInRequest under "departments" for
    // the department picker.
    setDepartmentTreeInRequest(request, dList, "departments");
    
    List sysRolesList = operatorService.getList("from Role");
    // Each role's display name becomes name(remarks). For example, name admin with remarks System
    // becomes admin(System), and a null remarks becomes admin(null) through string concatenation.
    for(int j=0; j<sysRolesList.size(); j++){
    	Role role = (Role)sysRolesList.get(j);
    	role.setName(role.getName()+"("+role.getRemarks()+")");
    }
    request.setAttribute("sysRolesSelect", sysRolesList);

    return mapping.findForward("operatorAdd");
  }

  /**
   * 去操作员修改页面
   *
   * @param mapping ActionMapping
   * @param form ActionForm
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   * @return ActionForward
   */
  public ActionForward goModifyPage(ActionMapping mapping, ActionForm form,
                                    HttpServletRequest request,
                                    HttpServletResponse response) throws
      Exception {
    // 用户是否生效状态
    List<ListValue> enabledTypeSelect = selectorCache.
        getListValuesByListClassType("enabledType");
    request.setAttribute("enabledTypeSelect", enabledTypeSelect);
    // 政治面貌列表
    List<ListValue> politicsTypeSelect = selectorCache.
        getListValuesByListClassType("politicsType");
    request.setAttribute("politicsTypeSelect", politicsTypeSelect);
    // 学历列表
    List<ListValue> eduTypeSelect = selectorCache.
        getListValuesByListClassType("eduType");
    request.setAttribute("eduTypeSelect", eduTypeSelect);
    // 职位列表
    List<ListValue> jobTypeSelect = selectorCache.
        getListValuesByListClassType("jobType");
    request.setAttribute("jobTypeSelect", jobTypeSelect);
    // 省份列表
    List<ListValue> provinceTypeSelect = selectorCache.
        getListValuesByListClassType("provinceType");
    request.setAttribute("provinceTypeSelect", provinceTypeSelect);
    // 城市列表
    List<ListValue> cityTypeSelect = selectorCache.
        getListValuesByListClassType("cityType");
    request.setAttribute("cityTypeSelect", cityTypeSelect);
    // 性别列表
    List<ListValue> sexTypeSelect = selectorCache.
        getListValuesByListClassType("sexType");
    request.setAttribute("sexTypeSelect", sexTypeSelect);
    OperatorForm operatorForm = (OperatorForm) form;
    Operator operator = null;
    // The pk field takes priority. Otherwise the first checked key from the list page is parsed,
    // so one of the two must be present.
    if(operatorForm.getPk() != null){
    	operator = operatorService.getOperator(operatorForm.getPk());
    }else{
    	operator = operatorService.getOperator(Integer.valueOf(
                operatorForm.getSelectPks()[0]));
    }

    // Copies the loaded operator into the form so the modify page opens prefilled.
    ObjectUtil.objectPopulate(operatorForm, operator);
    //部门
    List dList = operatorService.getList("from Department department");
    setDepartmentTreeInRequest(request, dList, "departments");
    if (operator != null) {
      Department dep = operator.getDepartment();
      if (dep != null) {
        operatorForm.setDepartmentPk(dep.getPk());
      }
    }
    // The password is cleared so the stored hash never reaches the page. Submitting it blank makes
    // updateOperator keep the old value.
    operatorForm.setPassWord("");
    //系统中所有角色
    List sysRolesList = operatorService.getList("from Role");
    for(int j=0; j<sysRolesList.size(); j++){
    	Role role = (Role)sysRolesList.get(j);
    	role.setName(role.getName()+"("+role.getRemarks()+")");
    }
    request.setAttribute("sysRolesSelect", sysRolesList);
    //查询该操作员所拥有的角色
    List operatorRoleList = operator == null ? new ArrayList() :
        operatorService.getList("from OperatorRole orole where orole.operator.pk = " + operator.getPk());
    // The operator's current roles are built the same way as in viewOperator, so the page can mark
    // them among "sysRolesSelect".
    List<Role> userRolesSelect = new ArrayList<Role>();
    for(int i=0; i<operatorRoleList.size(); i++){
  	  OperatorRole or = (OperatorRole)operatorRoleList.get(i);
  	  Role r = or.getRole();
  	  if(r!=null){
  		  userRolesSelect.add(r);
  	  }
    }
    request.setAttribute("userRolesSelect", userRolesSelect);

    return mapping.findForward("operatorModify");
  }

  /**
   * 操作员树
   * @param mapping ActionMapping
   * @param form ActionForm
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   * @return ActionForward
   * @throws Exception
   */
  public ActionForward userTreeView(ActionMapping mapping, ActionForm form,
                                    HttpServletRequest request,
                                    HttpServletResponse response) throws
      Exception {
    // Departments become nodes keyed by pk, and a null parentPk attaches them to Tree.ROOT_ID.
    // Operators are keyed "u_" plus pk, so department 5 and operator 5 become distinct ids "5" and
    // "u_5".
    Tree tree = new Tree();
    List dList = operatorService.getList("from Department department");
    for (int i = 0; i < dList.size(); i++) {
      Department department = (Department) dList.get(i);
      String parentPk = "";
      if (department.getParentPk() == null) {
        parentPk = Tree.ROOT_ID;
      } else {
        parentPk = department.getParentPk().toString();
      }
      Node node = new Node(department.getPk().toString(),department.getName(), parentPk);
      tree.addNode(node);
    }
    // Only operators with leverFlag other than 1 that are not soft-deleted are added. Each is hung
    // under its department, or under the root when it has none.
    List uList = operatorService.getList("from Operator user where user.leverFlag != 1" +
    		" and user.delIt = " + BaseForm.ITEM_DEL_NO);
    for (int i = 0; i < uList.size(); i++) {
      Operator user = (Operator) uList.get(i);
      Node node = new Node("u_" + user.getPk().toString(),
                           user.getRealName(),
                           user.getDepartment() == null ? Tree.ROOT_ID : user.getDepartment().getPk().toString(),
                           "user.gif");

      tree.addNode(node);
    }
    // 输出XML格式
    Document document = DocumentHelper.parseText(tree.toXMLString());
    OutputFormat format = OutputFormat.createPrettyPrint();
    format.setEncoding("utf-8");
    XMLWriter output = new XMLWriter(response.getOutputStream(), format);
    try {
      // The content type and no-cache header are set before anything is written to the stream. Any
      // write failure is rethrown as CommonException.
      response.setContentType("text/xml;charset=utf-8");
      response.setHeader("Cache-Control", "no-cache");
      output.write(document);
      output.close();
    } catch (Exception e) {
      throw new CommonException();
    }

    // Returns null because the response body is already written, so Struts has no view to forward
    // to.
    return null;
  }

  //授权
  public ActionForward goAuthPage(ActionMapping mapping, ActionForm form,
                                  HttpServletRequest request,
                                  HttpServletResponse response) throws
      Exception {
    OperatorForm operatorForm = (OperatorForm)form;
    // Resource classes with innerRes 0, ordered by sort ascending, go under "RC" and make up the
    // permission grid.
    List list = operatorService.getList(
        "from ResourceClass rc where rc.innerRes = 0 order by rc.sort asc");
    request.setAttribute("RC", list);
    // A pk of 0 is treated like a missing pk and sets "noselecteduser". A nonzero pk that matches
    // no operator sets neither flag.
    if( operatorForm.getPk() != null && operatorForm.getPk() != 0 ){
    	Operator user = operatorService.getOperator(operatorForm.getPk());
    	if(user != null){
        	operatorForm.setName(user.getName());
        	operatorForm.setRealName(user.getRealName());
        	request.setAttribute("selecteduser", true);
        	List<Resource> resources = new ArrayList<Resource>();
            Connection conn = Db.getConnection();
            Statement sm = null;
            try {
              sm = conn.createStatement();
              // Loads the resources currently linked to this operator through operator_resource.
              // Under the left join, a link to a missing resource yields null columns, which
              // getInt reads as 0.
              ResultSet rs = sm.executeQuery("select res.* from operator_resource as operes left join resource as res on " +
              "operes.resource = res.pk where operes.operator = " + user.getPk());
              while(rs.next()){
              	Resource resource = new Resource();
              	resource.setDescription(rs.getString("description"));
              	resource.setInnerRes(rs.getInt("inner_res"));
              	resource.setPk(rs.getInt("pk"));
              	resource.setName(rs.getString("name"));
              	resources.add(resource);
              }
              // The linked resources are loaded into a CacheResources under "cache" so the page
              // can tell which permissions are already granted.
              CacheResources cache = new CacheResources();
              cache.initResources(resources);
              request.setAttribute("cache", cache);
            } finally {
              // The statement and connection are closed even when the query fails. Closing the
              // statement also closes its ResultSet.
              if (sm != null) sm.close();
              conn.close();
            }
        }
    }else{
    	request.setAttribute("noselecteduser", true);
    }
    return mapping.findForward("operatorAuthPage");
  }

  //保存授权信息
  public ActionForward assignAuth(ActionMapping mapping, ActionForm form,
                                  HttpServletRequest request,
                                  HttpServletResponse response) throws
      Exception {
	  //获取到所有传过来的数据
      String prefix = "us_";
      // Every request parameter named us_ followed by a resource pk marks one checked permission.
      // For example, us_12 becomes a row linking this operator to resource 12.
      Enumeration pns = request.getParameterNames();
      OperatorForm operatorForm = (OperatorForm)form;
      Operator user = operatorService.getOperator(operatorForm.getPk());
      //删除所有关系信息
      Connection conn = Db.getConnection();
      Statement sm = null;
      PreparedStatement ps = null;
      Statement smm = null;
      try {
        //删除和添加一起提交，失败时一起回滚
        conn.setAutoCommit(false);
        sm = conn.createStatement();
        // All of the operator's existing links are deleted first, so the checked set replaces the
        // old one. Checking nothing leaves the operator with no resources.
        sm.executeUpdate("delete from operator_resource where operator = " + user.getPk());
        sm.close();
        //添加新的关系信息
        ps = conn.prepareStatement("insert into operator_resource(operator,resource) values(?,?)");
        while (pns.hasMoreElements()) {
      	  String key = (String)pns.nextElement();
            if (key.startsWith(prefix)) { /*如果有关键字*/
          	  ps.setInt(1, user.getPk());
  		      // A remainder after the prefix that is not a number throws NumberFormatException.
  		      // That reaches the catch and rolls back the delete as well.
  		      ps.setInt(2, Integer.valueOf(key.replace(prefix, "")));
  		      ps.addBatch();
            }
        }
        // The batched inserts are sent and then committed together with the earlier delete.
        ps.executeBatch();
        conn.commit();
        ps.close();
        //显示页面信息
        List list = operatorService.getList(
            "from ResourceClass rc where rc.innerRes = 0 order by rc.sort asc");
        request.setAttribute("RC", list);
        // After the commit, the page data is rebuilt the same way as in goAuthPage, but with the
        // "selecteduserok" flag so the page can report success.
        if( operatorForm.getPk() != null && operatorForm.getPk() != 0 ){
        	Operator ouser = operatorService.getOperator(operatorForm.getPk());
        	if(ouser != null){
            	operatorForm.setName(ouser.getName());
            	operatorForm.setRealName(ouser.getRealName());
            	request.setAttribute("selecteduserok", true);
            	List<Resource> resources = new ArrayList<Resource>();
                // The saved links are read back on the same connection after the commit, so the
                // page shows what was actually stored.
                smm = conn.createStatement();
                ResultSet rs = smm.executeQuery("select res.* from operator_resource as operes left join resource as res on " +
                "operes.resource = res.pk where operes.operator = " + user.getPk());
                while(rs.next()){
                	Resource resource = new Resource();
                	resource.setDescription(rs.getString("description"));
                	resource.setInnerRes(rs.getInt("inner_res"));
                	resource.setPk(rs.getInt("pk"));
                	resource.setName(rs.getString("name"));
                	resources.add(resource);
                }
                CacheResources cache = new CacheResources();
                cache.initResources(resources);
                request.setAttribute("cache", cache);
                smm.close();
            }
        }else{
        	request.setAttribute("selecteduserfailture", true);
        }
      } catch (Exception e) {
        // Rolls back the delete and any inserts, then rethrows so the failure still reaches the
        // caller.
        conn.rollback();
        throw e;
      } finally {
        // Every statement and the connection are closed whether the save succeeded or not.
        if (sm != null) sm.close();
        if (ps != null) ps.close();
        if (smm != null) smm.close();
        conn.close();
      }
    return mapping.findForward("operatorAuthPage");
  }
  //个人信息
  public ActionForward goUpdatePassPage(ActionMapping mapping, ActionForm form,
	      HttpServletRequest request, HttpServletResponse response) throws
	      Exception {
	  // 用户是否生效状态
	    List<ListValue> enabledTypeSelect = selectorCache.
	        getListValuesByListClassType("enabledType");
	    request.setAttribute("enabledTypeSelect", enabledTypeSelect);
	    // 政治面貌列表
	    List<ListValue> politicsTypeSelect = selectorCache.
	        getListValuesByListClassType("politicsType");
	    request.setAttribute("politicsTypeSelect", politicsTypeSelect);
	    // 学历列表
	    List<ListValue> eduTypeSelect = selectorCache.
	        getListValuesByListClassType("eduType");
	    request.setAttribute("eduTypeSelect", eduTypeSelect);
	    // 职位列表
	    List<ListValue> jobTypeSelect = selectorCache.
	        getListValuesByListClassType("jobType");
	    request.setAttribute("jobTypeSelect", jobTypeSelect);
	    // 省份列表
	    List<ListValue> provinceTypeSelect = selectorCache.
	        getListValuesByListClassType("provinceType");
	    request.setAttribute("provinceTypeSelect", provinceTypeSelect);
	    // 城市列表
	    List<ListValue> cityTypeSelect = selectorCache.
	        getListValuesByListClassType("cityType");
	    request.setAttribute("cityTypeSelect", cityTypeSelect);
	    // 性别列表
	    List<ListValue> sexTypeSelect = selectorCache.
	        getListValuesByListClassType("sexType");
	    request.setAttribute("sexTypeSelect", sexTypeSelect);
	    OperatorForm operatorForm = (OperatorForm) form;
	    // The logged-in user is used instead of a form pk, so this page only ever edits the
	    // caller's own record.
	    Operator operator = getLoginUser();
	    ObjectUtil.objectPopulate(operatorForm, operator);
	    List dList = operatorService.getList("from Department department");
	    setDepartmentTreeInRequest(request, dList, "departments");
	    if (operator != null) {
	      Department dep = operator.getDepartment();
	      if (dep != null) {
	        operatorForm.setDepartmentPk(dep.getPk());
	      }
	    }
	    // The password is blanked for the same reason as in goModifyPage: a blank submit keeps the
	    // stored hash.
	    operatorForm.setPassWord("");
	    return mapping.findForward("updatePassWordPage");
  }
  public ActionForward updatePassWord(ActionMapping mapping, ActionForm form,
	      HttpServletRequest request, HttpServletResponse response) throws
	      Exception {
	    OperatorForm operatorForm = (OperatorForm) form;
	    // Edits the logged-in user's operator object directly, keeping the old hash so a blank
	    // password field leaves it unchanged.
	    Operator operator =  getLoginUser();
	    String oldPassword = operator.getPassWord();
	    ObjectUtil.objectPopulate(operator, operatorForm, true);
	    if (operatorForm.getDepartmentPk() != null) {
	      Department department = (Department) operatorService.getObject(new
	          Department(), operatorForm.getDepartmentPk());
	      operator.setDepartment(department);
	    }
	    if (StringTools.isNotEmpty(operatorForm.getPassWord())) {
	      operator.setPassWord(md5Encrypt.Encrypt(operatorForm.getPassWord()));
	    }else{
	    	operator.setPassWord(oldPassword);
	    }
	    operatorService.updateOperator(operator);
	    operatorForm.setPassWord("");
	    // Sets "passwordok" and forwards back to the password page instead of the operator list.
	    request.setAttribute("passwordok",true);
	    return mapping.findForward("goUpdatePassPage");
  }
  
  /**
   * These getters and setters let the container inject the three collaborators that every action
   * method uses.
   */
  public OperatorService getOperatorService() {
    return operatorService;
  }

  public void setOperatorService(OperatorService operatorService) {
    this.operatorService = operatorService;
  }

  public Md5Encrypt getMd5Encrypt() {
    return md5Encrypt;
  }

  public void setMd5Encrypt(Md5Encrypt md5Encrypt) {
    this.md5Encrypt = md5Encrypt;
  }

public RoleService getRoleService() {
	return roleService;
}

public void setRoleService(RoleService roleService) {
	this.roleService = roleService;
}
  
}
