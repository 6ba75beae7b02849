/*
 * Manages an operator's message box (MessagesBox). Viewing an entry also marks it read and writes
 * that back, so the unread state set when the entry was created changes on its first view. Entries
 * added here go into the logged-in operator's own box, with that operator as both sender and
 * recipient, and any uploaded attachment is saved under the product data path. Update, delete and
 * the page jumps follow the shared form-to-service pattern and return to "messagesBoxListAction".
 */
package com.valdevel.pdcajob.action;

import com.valdevel.framework.ValdeVelProduct;
import com.valdevel.framework.action.BaseAction;
import com.valdevel.framework.common.Page;
import com.valdevel.framework.util.ObjectUtil;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.form.MessagesBoxForm;
import com.valdevel.pdcajob.pojo.MessagesBox;
import com.valdevel.pdcajob.service.MessagesBoxService;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <strong>类编码：</strong> MessagesBoxAction<br>
 * 
 * <strong>类名称：</strong> 消息盒子<br>
 * <strong>类描述：</strong> <br>
 */
public class MessagesBoxAction extends BaseAction {
  /** 消息盒子服务 */
  private MessagesBoxService messagesBoxService;
  
  /**
   * 显示一个消息
   */
  public ActionForward viewMessagesBox(ActionMapping mapping ,ActionForm form ,
    HttpServletRequest request ,HttpServletResponse response)  throws Exception {
    MessagesBoxForm messagesBoxForm = (MessagesBoxForm)form ;
    MessagesBox messagesBox = messagesBoxService.getMessagesBox(messagesBoxForm.getPk());
    // The read flag is set and saved before the page is shown, so even viewing an entry changes
    // the stored row, and the updated object is the one displayed.
    messagesBox.setViewIt(MessagesBox.MESSAGESBOX_VIEW_IT_YES);
    //同步更新到到数据库中
    messagesBoxService.updateMessagesBox(messagesBox);
    request.setAttribute("messagesBoxPojo", messagesBox);
    return mapping.findForward("messagesBoxView");
  }
  
  /**
   * 显示列表消息
   */
  public ActionForward listMessagesBox(ActionMapping mapping ,ActionForm form ,
      HttpServletRequest request ,HttpServletResponse response) throws Exception {
    Page page = messagesBoxService.getMessagesBoxPage();
    // The service's page is handed to the inherited addEmptyRows with a blank MessagesBox and the
    // request.
    addEmptyRows(new MessagesBox(), page, request);
    return mapping.findForward("messagesBoxList");
  }
  
  /**
   * 添加消息
   */
  public ActionForward addMessagesBox(ActionMapping mapping ,ActionForm form ,
    HttpServletRequest request ,HttpServletResponse response) throws Exception {
    MessagesBoxForm messagesBoxForm = (MessagesBoxForm)form ;
    MessagesBox messagesBox = new MessagesBox();
    // The attachment is saved first, and the file name it returns is put on the entry before the
    // form fields are copied.
    String attrFile = saveUploadFile(messagesBoxForm.getAttrFile(), ValdeVelProduct.getDataPath());
    messagesBox.setAttrFile(attrFile);
    ObjectUtil.objectPopulate(messagesBox, messagesBoxForm);
    // Creation time is stored as a string in the pattern yyyy-MM-dd HH:mm:ss.
    messagesBox.setCreateTime(StringTools.Date2String(new Date(), "yyyy-MM-dd HH:mm:ss"));
    // Entries created here always start unread, whatever the form holds.
    messagesBox.setViewIt(MessagesBox.MESSAGESBOX_VIEW_IT_NO);
    //放入当前操作员自己的消息盒子
    messagesBox.setOperatorByFormUser(getLoginUser());
    messagesBox.setOperatorByToUser(getLoginUser());
    messagesBoxService.saveMessagesBox(messagesBox);
    return mapping.findForward("messagesBoxListAction");
  }
  
  /**
   * 更新消息
   */
  public ActionForward updateMessagesBox(ActionMapping mapping ,ActionForm form ,
    HttpServletRequest request ,HttpServletResponse response)  throws Exception{
    MessagesBoxForm messagesBoxForm = (MessagesBoxForm)form ;
    MessagesBox messagesBox = messagesBoxService.getMessagesBox(messagesBoxForm.getPk());
    // The loaded entry is overwritten using the three-argument objectPopulate with true, the same
    // form the other update methods use.
    ObjectUtil.objectPopulate(messagesBox, messagesBoxForm, true);
    messagesBoxService.updateMessagesBox(messagesBox);
    return mapping.findForward("messagesBoxListAction");
  }
  
  /**
   * 删除消息
   */
  public ActionForward deleteMessagesBox(ActionMapping mapping ,ActionForm form ,
    HttpServletRequest request ,HttpServletResponse response) throws Exception {
    MessagesBoxForm messagesBoxForm = (MessagesBoxForm)form ;
    // All checked pks are deleted in one call.
    messagesBoxService.deleteMessagesBoxs(messagesBoxForm.getSelectPks());
    return mapping.findForward("messagesBoxListAction");
  }
  
  /**
   * 跳转到添加消息
   */
  public ActionForward goAddPage(ActionMapping mapping ,ActionForm form,
    HttpServletRequest request ,HttpServletResponse response) 
        throws Exception {
    return mapping.findForward("messagesBoxAdd");
  }

  /**
   * 跳转到修改消息
   */
  public ActionForward goModifyPage(ActionMapping mapping ,ActionForm form,
      HttpServletRequest request ,HttpServletResponse response) 
          throws Exception {
    //取出ID 进行更新
    MessagesBoxForm messagesBoxForm = (MessagesBoxForm)form ;
    MessagesBox messagesBox = null;
    // A pk from a link wins. Otherwise the first checked row is parsed with Integer.valueOf, so an
    // empty or non-numeric selection throws.
    if(messagesBoxForm.getPk()!=null)
      messagesBox = messagesBoxService.getMessagesBox(messagesBoxForm.getPk());
    else
      messagesBox = messagesBoxService.getMessagesBox(Integer.valueOf
          (messagesBoxForm.getSelectPks()[0]));
    // Copies the stored entry into the form so the modify page opens already filled in.
    ObjectUtil.objectPopulate(messagesBoxForm, messagesBox);
    return mapping.findForward("messagesBoxModify");
  }

  public MessagesBoxService getMessagesBoxService() {
    return messagesBoxService;
  }

  public void setMessagesBoxService(MessagesBoxService messagesBoxService) {
    this.messagesBoxService = messagesBoxService;
  }
}
