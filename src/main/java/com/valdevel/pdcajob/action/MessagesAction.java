/*
 * Handles system messages (Messages) sent from the logged-in operator to another operator. Adding
 * a message saves any uploaded attachment under the product data path and saves the Messages row.
 * It then saves a matching MessagesBox entry with the same title, content, attachment and
 * recipient, marked unread and of user type. Update, delete and the page jumps follow the same
 * form-to-service pattern and return to "messagesListAction". MessagesService and OperatorService
 * are injected through the setters.
 */
package com.valdevel.pdcajob.action;

import com.valdevel.framework.ValdeVelProduct;
import com.valdevel.framework.action.BaseAction;
import com.valdevel.framework.common.Page;
import com.valdevel.framework.util.ObjectUtil;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.form.MessagesForm;
import com.valdevel.pdcajob.pojo.Messages;
import com.valdevel.pdcajob.pojo.MessagesBox;
import com.valdevel.pdcajob.service.MessagesService;
import com.valdevel.pdcajob.service.OperatorService;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <strong>类编码：</strong> MessagesAction<br>
 * 
 * <strong>类名称：</strong> 系统消息/通知<br>
 * <strong>类描述：</strong> <br>
 */
public class MessagesAction extends BaseAction {
  /** 消息服务 */
  private MessagesService messagesService;
  /** 操作员服务 */
  private OperatorService operatorService;
  
  /**
   * 显示一个消息
   */
  public ActionForward viewMessages(ActionMapping mapping ,ActionForm form ,
    HttpServletRequest request ,HttpServletResponse response)  throws Exception {
    MessagesForm messagesForm = (MessagesForm)form ;
    // The message found for the form's pk is passed to the view page as request attribute
    // "messagesPojo".
    Messages messages = messagesService.getMessages(messagesForm.getPk());
    request.setAttribute("messagesPojo", messages);
    return mapping.findForward("messagesView");
  }
  
  /**
   * 显示列表消息
   */
  public ActionForward listMessages(ActionMapping mapping ,ActionForm form ,
      HttpServletRequest request ,HttpServletResponse response) throws Exception {
    Page page = messagesService.getMessagesPage();
    // The service's page is handed to the inherited addEmptyRows with a blank Messages object and
    // the request.
    addEmptyRows(new Messages(), page, request);
    return mapping.findForward("messagesList");
  }
  
  /**
   * 添加一个系统消息
   */
  public ActionForward addMessages(ActionMapping mapping ,ActionForm form ,
    HttpServletRequest request ,HttpServletResponse response) throws Exception {
    MessagesForm messagesForm = (MessagesForm)form ;
    Messages messages = new Messages();
    // The upload is saved before anything else, and the returned file name is stored on both the
    // message and its box entry.
    String attrFile = saveUploadFile(messagesForm.getAttrFile(), ValdeVelProduct.getDataPath());
    messages.setAttrFile(attrFile);
    ObjectUtil.objectPopulate(messages, messagesForm);
    // Creation time is kept as a string in the pattern yyyy-MM-dd HH:mm:ss rather than as a Date.
    messages.setCreateTime(StringTools.Date2String(new Date(), "yyyy-MM-dd HH:mm:ss"));
    //特别处理
    //用from user  和 to user pk 是不同的
    messages.setOperatorByFormUser(getLoginUser());
    // With no operatorPk, the recipient stays unset, and the box entry below copies that unset
    // recipient.
    if(messagesForm.getOperatorPk()!=null)
      messages.setOperatorByToUser(
          operatorService.getOperator(messagesForm.getOperatorPk()));

    messages.setCreateTime(StringTools.Date2String(new Date(), "yyyy-MM-dd HH:mm:ss"));
    // The message is saved before the box entry is built. The two saves are separate service calls
    // made in this order.
    messagesService.saveMessages(messages);
    
    //同步更新 MessagesBox 消息发生箱中
    MessagesBox mb = new MessagesBox();
    mb.setAttrFile(attrFile);
    mb.setContent(messages.getContent());
    mb.setTitle(messages.getTitle());
    mb.setCreateTime(messages.getCreateTime());
    mb.setOperatorByFormUser(getLoginUser());
    mb.setOperatorByToUser(messages.getOperatorByToUser());
    // New box entries start unread and typed as user messages, and
    // MessagesBoxAction.viewMessagesBox marks them read when they are opened.
    mb.setViewIt(MessagesBox.MESSAGESBOX_VIEW_IT_NO);
    mb.setMessageType(MessagesBox.MESSAGESBOX_TYPE_USER);
    // The box entry's time is taken from a fresh Date, replacing the value copied from the message
    // a few lines above.
    mb.setCreateTime(StringTools.Date2String(new Date(), "yyyy-MM-dd HH:mm:ss"));
    // The box entry is stored through the generic saveObject of MessagesService, not through a
    // MessagesBox service.
    messagesService.saveObject(mb);
    
    return mapping.findForward("messagesListAction");
  }
  
  /**
   * 更新消息
   */
  public ActionForward updateMessages(ActionMapping mapping ,ActionForm form ,
    HttpServletRequest request ,HttpServletResponse response)  throws Exception{
    MessagesForm messagesForm = (MessagesForm)form ;
    Messages messages = messagesService.getMessages(messagesForm.getPk());
    // The loaded message is overwritten using the three-argument objectPopulate with true. Only
    // the Messages row is updated, and the box entry saved at add time is not touched here.
    ObjectUtil.objectPopulate(messages, messagesForm , true);
    messagesService.updateMessages(messages);
    return mapping.findForward("messagesListAction");
  }
  
  /**
   * 删除消息
   */
  public ActionForward deleteMessages(ActionMapping mapping ,ActionForm form ,
    HttpServletRequest request ,HttpServletResponse response) throws Exception {
    MessagesForm messagesForm = (MessagesForm)form ;
    // All checked pks are passed to the service in one call.
    messagesService.deleteMessagess(messagesForm.getSelectPks());
    return mapping.findForward("messagesListAction");
  }
              
  /**
   * 跳转到添加消息
   */
  public ActionForward goAddPage(ActionMapping mapping ,ActionForm form,
    HttpServletRequest request ,HttpServletResponse response) 
        throws Exception {
    return mapping.findForward("messagesAdd");
  }

  /**
   * 跳转到修改消息
   */
  public ActionForward goModifyPage(ActionMapping mapping ,ActionForm form,
    HttpServletRequest request ,HttpServletResponse response) 
        throws Exception {
    //取出ID 进行更新
    MessagesForm messagesForm = (MessagesForm)form ;
    
    Messages messages = null ;
    // A pk from a link wins. Otherwise the first checked row is parsed with Integer.valueOf, so an
    // empty or non-numeric selection throws.
    if(messagesForm.getPk()!=null)
      messages = messagesService.getMessages(messagesForm.getPk());
    else
      messages = messagesService.getMessages(Integer.valueOf
          (messagesForm.getSelectPks()[0]));
    // Copies the stored message into the form so the modify page opens already filled in.
    ObjectUtil.objectPopulate(messagesForm, messages);
    return mapping.findForward("messagesModify");
  }

  public MessagesService getMessagesService() {
    return messagesService;
  }

  public void setMessagesService(MessagesService messagesService) {
    this.messagesService = messagesService;
  }

  public OperatorService getOperatorService() {
    return operatorService;
  }

  public void setOperatorService(OperatorService operatorService) {
    this.operatorService = operatorService;
  }
}
