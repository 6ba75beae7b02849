/*
 * Manages list values (ListValue), each of which belongs to a ListClass. Methods read a
 * ListValueForm and call ListValueService. ListClassService is used both to resolve the owning
 * category from listClassPk and to supply the category choices for the add and modify pages. Every
 * add, update and delete ends by calling the inherited selectorCache.forceReset() and forwarding
 * to "operatorsuccess". Both services must be injected through their setters before use.
 */
package com.valdevel.pdcajob.action;

import com.valdevel.framework.action.BaseAction;
import com.valdevel.framework.common.Page;
import com.valdevel.framework.util.ObjectUtil;
import com.valdevel.pdcajob.form.ListValueForm;
import com.valdevel.pdcajob.pojo.ListValue;
import com.valdevel.pdcajob.service.ListClassService;
import com.valdevel.pdcajob.service.ListValueService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <strong>类编码：</strong> ListValueAction<br>
 * 
 * <strong>类名称：</strong> 列表项_Action<br>
 * <strong>类描述：</strong> <br>
 */
public class ListValueAction extends BaseAction {
  //成员
  /** 列表项服务  */
  private ListValueService listValueService;
  /** 列表分类服务 */
  private ListClassService listClassService;
  
  /**
   * 显示一个项给查看
   */
  public ActionForward viewListValue(ActionMapping mapping ,ActionForm form ,
    HttpServletRequest request ,HttpServletResponse response)  throws Exception {
    ListValueForm listValueForm = (ListValueForm)form ;
    // The entity found for the form's pk goes to the view page as request attribute
    // "listValuePojo".
    ListValue listValue = listValueService.getListValue(listValueForm.getPk());
    request.setAttribute("listValuePojo", listValue);
    return mapping.findForward("listValueView");
  }
  
  /**
   * 显示列表项列表
   */
  public ActionForward listListValue(ActionMapping mapping ,ActionForm form ,
    HttpServletRequest request ,HttpServletResponse response) throws Exception {
    Page page = listValueService.getListValuePage();
    // The service's page is handed to the inherited addEmptyRows with a blank ListValue and the
    // request.
    addEmptyRows(new ListValue(), page, request);
    return mapping.findForward("listValueList");
  }
  
  /**
   * 添加一列入菜单项动作
   */
  public ActionForward addListValue(ActionMapping mapping ,ActionForm form ,
      HttpServletRequest request ,HttpServletResponse response) throws Exception {
    ListValueForm listValueForm = (ListValueForm)form ;
    ListValue listValue = new ListValue();
    // The plain field copy runs first, and the category link is set afterwards from listClassPk,
    // which the form carries only as a pk.
    ObjectUtil.objectPopulate(listValue, listValueForm);
    //不能把pk信息也封装进去
    if(listValueForm.getListClassPk()!=null){
      listValue.setListClass(listClassService
          .getListClass(listValueForm.getListClassPk()));
    }
    listValueService.saveListValue(listValue);
    // The reset runs only after the save returns, so if the save throws, the cache is not reset.
    selectorCache.forceReset();
    return mapping.findForward("operatorsuccess");
  }
  
  /**
   * 提交更新一个下拉列表动作
   */
  public ActionForward updateListValue(ActionMapping mapping ,ActionForm form ,
    HttpServletRequest request ,HttpServletResponse response) throws Exception {
    ListValueForm listValueForm = (ListValueForm)form ;
    ListValue listValue = listValueService.getListValue(listValueForm.getPk());
    // The stored value is loaded and then overwritten, so fields the copy skips keep their stored
    // contents.
    ObjectUtil.objectPopulate(listValue, listValueForm);
    //修改的时候同样也没有自动更新pk 的修改
    if(listValueForm.getListClassPk()!=null){
      listValue.setListClass(listClassService
          .getListClass(listValueForm.getListClassPk()));
    }
    listValueService.updateListValue(listValue);
    // The cache is reset after every successful update, just as it is after add and delete.
    selectorCache.forceReset();
    return mapping.findForward("operatorsuccess");
  }
  
  /**
   * 删除项目
   */
  public ActionForward deleteListValue(ActionMapping mapping ,ActionForm form ,
    HttpServletRequest request ,HttpServletResponse response) throws Exception {
    ListValueForm listValueForm = (ListValueForm)form ;
    // All checked pks are deleted in one call, and the cache is reset afterwards.
    listValueService.deleteListValues(listValueForm.getSelectPks());
    selectorCache.forceReset();
    return mapping.findForward("operatorsuccess");
  }
              
  /**
   * 跳转到添加页面
   */
  public ActionForward goAddPage(ActionMapping mapping ,ActionForm form,
    HttpServletRequest request ,HttpServletResponse response) 
        throws Exception {
    // The add page offers only categories with innerFlag 0, stored as request attribute
    // "listClasses".
    List list = listClassService.getList("from ListClass lc where lc.innerFlag = 0");
    request.setAttribute("listClasses", list);
    return mapping.findForward("listValueAdd");
  }

  /**
   * 跳转到更改页面
   */
  public ActionForward goModifyPage(ActionMapping mapping ,ActionForm form,
    HttpServletRequest request ,HttpServletResponse response) 
        throws Exception {
    //取出ID 进行更新
    ListValueForm listValueForm = (ListValueForm)form ;
    ListValue listValue = null ;
    if(listValueForm.getPk()!=null){
      // A pk from a link wins. Otherwise the first checked row is parsed with Integer.valueOf, so
      // an empty or non-numeric selection throws.
      listValue = listValueService.getListValue(listValueForm.getPk());
    }else
      listValue = listValueService.getListValue(Integer.valueOf
          (listValueForm.getSelectPks()[0]));
    ObjectUtil.objectPopulate(listValueForm, listValue);
    //所属分类的pk 需要单独设置到form中
    listValueForm.setListClassPk(listValue.getListClass().getPk());
    // The modify page receives every ListClass with no innerFlag filter, unlike goAddPage.
    List list = listClassService.getList("from ListClass");
    request.setAttribute("listClasses", list);
    return mapping.findForward("listValueModify");
  }

  public ListValueService getListValueService() {
    return listValueService;
  }

  public void setListValueService(ListValueService listValueService) {
    this.listValueService = listValueService;
  }

  public ListClassService getListClassService() {
    return listClassService;
  }

  public void setListClassService(ListClassService listClassService) {
    this.listClassService = listClassService;
  }
}
