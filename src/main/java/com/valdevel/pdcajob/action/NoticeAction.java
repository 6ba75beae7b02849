/*
 * Manages system notices (Notice): it lists, shows, adds, updates and deletes them through the
 * injected NoticeService and forwards to named pages. Add, update and delete return to
 * "noticeListAction", so the list is shown again after each change. The two page jumps open the
 * edit forms, and goModifyPage prefills its form from the stored notice.
 */
package com.valdevel.pdcajob.action;

import com.valdevel.framework.action.BaseAction;
import com.valdevel.framework.common.Page;
import com.valdevel.framework.util.ObjectUtil;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.form.NoticeForm;
import com.valdevel.pdcajob.pojo.Notice;
import com.valdevel.pdcajob.service.NoticeService;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <strong>类编码：</strong> NoticeAction<br>
 * 
 * <strong>类名称：</strong> 系统通告管理<br>
 * <strong>类描述：</strong> <br>
 */
public class NoticeAction extends BaseAction {
  /**
   * Injected through setNoticeService. Every method except goAddPage relies on it being set.
   */
  private NoticeService noticeService;
  
  /**
   * 显示一个通告
   */
  public ActionForward viewNotice(ActionMapping mapping ,ActionForm form ,
    HttpServletRequest request ,HttpServletResponse response)  throws Exception {
    NoticeForm noticeForm = (NoticeForm)form ;
    Notice notice = noticeService.getNotice(noticeForm.getPk());
    // The notice found for the form's pk goes to the view page as request attribute "noticePojo".
    request.setAttribute("noticePojo", notice);
    return mapping.findForward("noticeView");
  }
  
  /**
   * 显示列表
   */
  public ActionForward listNotice(ActionMapping mapping ,ActionForm form ,
    HttpServletRequest request ,HttpServletResponse response) throws Exception {
    Page page = noticeService.getNoticePage();
    // The service's page is handed to the inherited addEmptyRows with a blank Notice and the
    // request.
    addEmptyRows(new Notice(), page, request);
    return mapping.findForward("noticeList");
  }
  
  /**
   * 添加通告
   */
  public ActionForward addNotice(ActionMapping mapping ,ActionForm form ,
    HttpServletRequest request ,HttpServletResponse response) throws Exception {
    NoticeForm noticeForm = (NoticeForm)form ;
    Notice notice = new Notice();
    ObjectUtil.objectPopulate(notice, noticeForm);
    // The time is set after the copy, so the stored creation time always comes from the server
    // clock as a yyyy-MM-dd HH:mm:ss string, never from the form.
    notice.setCreateTime(StringTools.Date2String(new Date(), "yyyy-MM-dd HH:mm:ss"));
    noticeService.saveNotice(notice);
    return mapping.findForward("noticeListAction");
  }
  
  /**
   * 更新通告
   */
  public ActionForward updateNotice(ActionMapping mapping ,ActionForm form ,
    HttpServletRequest request ,HttpServletResponse response)  throws Exception{
    NoticeForm noticeForm = (NoticeForm)form ;
    Notice notice = noticeService.getNotice(noticeForm.getPk());
    // The stored notice is loaded and then overwritten using the three-argument objectPopulate
    // with true. Fields the copy skips keep their stored values.
    ObjectUtil.objectPopulate(notice, noticeForm , true);
    noticeService.updateNotice(notice);
    return mapping.findForward("noticeListAction");
  }
  
  /**
   * 删除通告
   */
  public ActionForward deleteNotice(ActionMapping mapping ,ActionForm form ,
    HttpServletRequest request ,HttpServletResponse response) throws Exception {
    NoticeForm noticeForm = (NoticeForm)form ;
    // All checked pks are deleted in one call.
    noticeService.deleteNotices(noticeForm.getSelectPks());
    return mapping.findForward("noticeListAction");
  }
              
  /**
   * 跳转到添加页面
   */
  public ActionForward goAddPage(ActionMapping mapping ,ActionForm form,
    HttpServletRequest request ,HttpServletResponse response) 
        throws Exception {
    return mapping.findForward("noticeAdd");
  }

  /**
   * 跳转到更改页面
   */
  public ActionForward goModifyPage(ActionMapping mapping ,ActionForm form,
    HttpServletRequest request ,HttpServletResponse response) 
        throws Exception {
    //取出ID 进行更新
    NoticeForm noticeForm = (NoticeForm)form ;
    Notice notice = null;
    // A pk from a link wins. Otherwise the first checked row is parsed with Integer.valueOf, so an
    // empty selection throws ArrayIndexOutOfBoundsException and a non-numeric entry throws
    // NumberFormatException.
    if(noticeForm.getPk()!=null)
      notice = noticeService.getNotice(noticeForm.getPk());
    else
      notice = noticeService.getNotice(Integer.valueOf
          (noticeForm.getSelectPks()[0]));
    // Copies the stored notice into the form so the modify page opens already filled in.
    ObjectUtil.objectPopulate(noticeForm, notice);
    return mapping.findForward("noticeModify");
  }

  public NoticeService getNoticeService() {
    return noticeService;
  }

  public void setNoticeService(NoticeService noticeService) {
    this.noticeService = noticeService;
  }
}
