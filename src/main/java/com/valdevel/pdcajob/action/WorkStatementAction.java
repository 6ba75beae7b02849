/*
 * Handles work reports sent from one operator to another: view, list, create, add a summary, and
 * hide reports per side. A viewPath of exactly 1 selects the "reported to me" pages and redirects;
 * null or any other value selects the creator's pages. Creating stores an uploaded attachment, the
 * creator and an optional acceptor. Saving a summary notifies the creator, and creating a report
 * notifies the acceptor, both only when the auto-send option is on. Deleting never removes rows;
 * it sets the acceptor's or the creator's delete flag on reports that belong to the logged-in
 * user.
 */
package com.valdevel.pdcajob.action;

import com.valdevel.framework.ValdeVelProduct;
import com.valdevel.framework.action.BaseAction;
import com.valdevel.framework.common.Page;
import com.valdevel.framework.util.ObjectUtil;
import com.valdevel.framework.util.ResourcesTools;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.form.WorkStatementForm;
import com.valdevel.pdcajob.pojo.MessagesBox;
import com.valdevel.pdcajob.pojo.WorkStatement;
import com.valdevel.pdcajob.service.OperatorService;
import com.valdevel.pdcajob.service.WorkStatementService;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>Title: 工作汇报控制层</p>
 * <p>Description: 工作汇报控制层，加入、修改、删除等动作</p>
 */
public class WorkStatementAction extends BaseAction {

	/**
	 * Reached only through its setter and null until then; all data access in this class goes
	 * through it.
	 */
	private WorkStatementService workStatementService;//工作汇报服务
	/**
	 * Used only to resolve operatorPk into the accepting operator when a report is created.
	 */
	private OperatorService operatorService;

	/**
	 * <p>Title: 显示记录</p>
	 * <p>Description: 显示指定表记录</p>
	 * @param mapping ActionMapping
	 * @param form ActionForm
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward viewWorkStatement(ActionMapping mapping, ActionForm form,HttpServletRequest request, 
			HttpServletResponse response) throws Exception {
		WorkStatementForm workStatementForm = (WorkStatementForm) form;
		
		WorkStatement workStatement = workStatementService.getWorkStatement(workStatementForm.getPk());
		// Fills the form from the record as well as exposing the record, so the page can read
		// either one.
		ObjectUtil.objectPopulate(workStatementForm,workStatement);
		
		// Only viewPath equal to 1 chooses the under-line view; null or any other number falls
		// through to the normal view.
		request.setAttribute("workStatementPojo",workStatement);
		
		//如果是汇报给我的,就是这个页面
		if(workStatementForm.getViewPath()!=null && workStatementForm.getViewPath().intValue()==1){
			return mapping.findForward("workStatementUnderLineView");
		}else{
			return mapping.findForward("workStatementView");
		}
	}
	
	/**
	 * <p>Title: 列出记录</p>
	 * <p>Description: 列出表记录</p>
	 * @param mapping ActionMapping
	 * @param form ActionForm
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward listWorkStatement(ActionMapping mapping, ActionForm form,HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		WorkStatementForm workStatementForm = (WorkStatementForm) form;
		
		Page page=workStatementService.getWorkStatementPage();
		// Hands the page and a blank WorkStatement prototype to the base-class helper before the
		// view is chosen.
		addEmptyRows(new WorkStatement(),page, request);
		
		//如果是汇报给我的,就是这个页面,默认
		if(workStatementForm.getViewPath()!=null && workStatementForm.getViewPath().intValue()==1){
			// The same viewPath check as in viewWorkStatement picks the list page.
			return mapping.findForward("workStatementUnderLineList");
		}else{
			return mapping.findForward("workStatementList");
		}
	}

	/**
	 * <p>Title: 加入记录</p>
	 * <p>Description: 加入新记录</p>
	 * @param mapping ActionMapping
	 * @param form ActionForm
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward addWorkStatement(ActionMapping mapping, ActionForm form,HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		WorkStatementForm workStatementForm = (WorkStatementForm) form;
		
		WorkStatement workStatement = new WorkStatement(); 
			
		// The upload is saved under the product data path before any other field is set, and the
		// returned string is stored on the record.
		String attrFile=saveUploadFile(workStatementForm.getAttrFile(),ValdeVelProduct.getDataPath());//保存附件
		workStatement.setAttrFile(attrFile);

		ObjectUtil.objectPopulate(workStatement,workStatementForm);
		// The creation time is server-side text in "yyyy-MM-dd HH:mm:ss" form, and the creator is
		// always the logged-in user.
		workStatement.setCreateTime(StringTools.Date2String(new Date(),"yyyy-MM-dd HH:mm:ss"));		
		workStatement.setOperatorByCreateUser(this.getLoginUser());
		 // The acceptor is optional; with no operatorPk the report has no acceptor, and any
		 // notification also gets a null recipient.
		 if(workStatementForm.getOperatorPk()!=null)
			 workStatement.setOperatorByAcceptUser(this.operatorService.getOperator(workStatementForm.getOperatorPk()));	
		// Both delete flags start at NO, so each side can later hide the report independently of
		// the other.
		workStatement.setAcceptDel(WorkStatement.WORKSTATEMENT_DEL_NO);//接受者,假删除
		workStatement.setCreateDel(WorkStatement.WORKSTATEMENT_DEL_NO);//创建者,假删除
		
		workStatementService.saveWorkStatement(workStatement);
		
		//是否自动送邮件
		boolean auto=ResourcesTools.convertToBoolean(ResourcesTools.getOptionsMessage("option.system.message.send.auto"),false);
		if(auto){
			//邮件标题
			String title=ResourcesTools.getOptionsMessage("WorkStatement.send.message.title");
				title=ResourcesTools.replaceMessage(title,"operator", this.getLoginUser().getRealName());
				title=ResourcesTools.replaceMessage(title,"date", StringTools.Date2String(new Date(),"yyyy-MM-dd HH:mm:ss"));
				
			//邮件内容
			String content=ResourcesTools.getOptionsMessage("WorkStatement.send.message.content");
				content=ResourcesTools.replaceMessage(content,"operator",this.getLoginUser().getRealName());
				content=ResourcesTools.replaceMessage(content,"date",StringTools.Date2String(new Date(),"yyyy-MM-dd HH:mm:ss"));
				// The "title" placeholder takes the report title from the submitted form.
				content=ResourcesTools.replaceMessage(content,"title", workStatementForm.getTitle());
				
			MessagesBox mb=new MessagesBox();
				  mb.setTitle(title);
				  mb.setCreateTime(StringTools.Date2String(new Date(),"yyyy-MM-dd HH:mm:ss"));
				  
				  // The acceptor is looked up a second time here, with the same null guard as
				  // above.
				  if(workStatementForm.getOperatorPk()!=null)
					  mb.setOperatorByToUser(this.operatorService.getOperator(workStatementForm.getOperatorPk()));
				 
				  mb.setViewIt(MessagesBox.MESSAGESBOX_VIEW_IT_NO);//出既没有查看邮件
				  mb.setContent(content);
				  mb.setAttrFile("");
				  mb.setMessageType(MessagesBox.MESSAGESBOX_TYPE_SYSTEM);//系统自助发邮件
			// Saved before sending, and the email recipient is read back from the message.
			workStatementService.saveObject(mb);
			
			//发送邮件通知
			this.workStatementService.sendNoticeEmail(title,content,mb.getOperatorByToUser());
		}
		// Always returns to the creator's list, because only the creator adds reports.
		return mapping.findForward("workStatementListAction");
	}

	/**
	 * <p>Title: 修改记录</p>
	 * <p>Description: 修改记录</p>
	 * @param mapping ActionMapping
	 * @param form ActionForm
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward updateWorkStatement(ActionMapping mapping, ActionForm form,HttpServletRequest request, 
			HttpServletResponse response) throws Exception {
		WorkStatementForm workStatementForm = (WorkStatementForm) form;
		
		// Only the summary is taken from the form; every other field of the stored report stays as
		// it was.
		WorkStatement workStatement=workStatementService.getWorkStatement(workStatementForm.getPk());
		//只能修改"总结"
		workStatement.setSummary(workStatementForm.getSummary());
			
		workStatementService.updateWorkStatement(workStatement);	
		
		//是否自动送邮件
		boolean auto=ResourcesTools.convertToBoolean(ResourcesTools.getOptionsMessage("option.system.message.send.auto"),false);
		if(auto){
			//邮件标题
			String title=ResourcesTools.getOptionsMessage("WorkStatement.summary.message.title");
				title=ResourcesTools.replaceMessage(title,"operator", this.getLoginUser().getRealName());
				title=ResourcesTools.replaceMessage(title,"date", StringTools.Date2String(new Date(),"yyyy-MM-dd HH:mm:ss"));
				
			//邮件内容
			String content=ResourcesTools.getOptionsMessage("WorkStatement.summary.message.content");
				content=ResourcesTools.replaceMessage(content,"operator",this.getLoginUser().getRealName());
				content=ResourcesTools.replaceMessage(content,"date",StringTools.Date2String(new Date(),"yyyy-MM-dd HH:mm:ss"));
				content=ResourcesTools.replaceMessage(content,"title", workStatement.getTitle());
				
			MessagesBox mb=new MessagesBox();
				  mb.setTitle(title);
				  mb.setCreateTime(StringTools.Date2String(new Date(),"yyyy-MM-dd HH:mm:ss"));
				  // Summary notices go to the report's creator, the reverse direction from
				  // creation.
				  mb.setOperatorByToUser(workStatement.getOperatorByCreateUser());
				  mb.setViewIt(MessagesBox.MESSAGESBOX_VIEW_IT_NO);//出既没有查看邮件
				  mb.setContent(content);
				  mb.setAttrFile("");
				  mb.setMessageType(MessagesBox.MESSAGESBOX_TYPE_SYSTEM);//系统自助发邮件
			workStatementService.saveObject(mb);
			
			//发送邮件通知
			this.workStatementService.sendNoticeEmail(title,content,mb.getOperatorByToUser());
		}
		
		// Returns to whichever list the request came from, using the same viewPath rule.
		if(workStatementForm.getViewPath()!=null && workStatementForm.getViewPath().intValue()==1)
			return mapping.findForward("workStatementListUnderAction");
		else
			return mapping.findForward("workStatementListAction");
	}

	/**
	 * <p>Title: 删除记录</p>
	 * <p>Description: 删除记录</p>
	 * @param mapping ActionMapping
	 * @param form ActionForm
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward deleteWorkStatement(ActionMapping mapping, ActionForm form,HttpServletRequest request, 
			HttpServletResponse response) throws Exception {
		WorkStatementForm workStatementForm = (WorkStatementForm) form;
	
		//假删除:汇报给我的标记接收者删除,否则标记创建者删除
		String pks=StringTools.Array2String(workStatementForm.getSelectPks());
		//只接受数字主键,防止HQL注入;只取当前用户接收(汇报给我的)或创建的汇报
		boolean underLine = workStatementForm.getViewPath()!=null && workStatementForm.getViewPath().intValue()==1;
		// Keys are joined into one string that may contain only digits, commas, quotes and
		// whitespace; "3,7" passes, but "3 or 1=1" fails on the letters and '=', and then nothing
		// is changed.
		if(StringTools.isNotEmpty(pks) && pks.matches("[0-9,'\\s]*")){
			// The user's pk is bound as a parameter, so keys selecting other users' reports are
			// left out of the result without an error.
			List list=workStatementService.getList("from WorkStatement workStatement where workStatement.pk in(" + pks + ")"
					 + (underLine ? " and workStatement.operatorByAcceptUser.pk = ?" : " and workStatement.operatorByCreateUser.pk = ?"), new Object[] {getLoginUser().getPk()});
			for(int i=0;i<list.size();i++){
				 WorkStatement workStatement=(WorkStatement)list.get(i);
				 if(workStatement!=null){
					 // The row is kept and only the current side's flag is set, so the other party
					 // still sees the report.
					 if(underLine)
						 workStatement.setAcceptDel(WorkStatement.WORKSTATEMENT_DEL_YES);
					 else
						 workStatement.setCreateDel(WorkStatement.WORKSTATEMENT_DEL_YES);
					 
					 // Each matching report is updated on its own, one service call per row.
					 workStatementService.updateWorkStatement(workStatement);
				 }
			}
		}	
		
		// Redirects to the list action that matches the side the delete came from.
		if(workStatementForm.getViewPath()!=null && workStatementForm.getViewPath().intValue()==1)
			return mapping.findForward("workStatementListUnderAction");
		else
			return mapping.findForward("workStatementListAction");
	}

	/**
	 * <p>Title: 添加页面</p>
	 * <p>Description: 转向加入页面</p>
	 * @param mapping ActionMapping
	 * @param form ActionForm
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward goAddPage(ActionMapping mapping, ActionForm form,HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		return mapping.findForward("workStatementAdd");
	}
	
	/**
	 * <p>Title: 修改页面</p>
	 * <p>Description: 转向修改页面</p>
	 * @param mapping ActionMapping
	 * @param form ActionForm
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward goModifyPage(ActionMapping mapping, ActionForm form,HttpServletRequest request, 
			HttpServletResponse response) throws Exception {
		WorkStatementForm workStatementForm = (WorkStatementForm) form;
		
		WorkStatement workStatement = null;
			// A direct pk wins; otherwise the first selected key is parsed, so an empty or
			// non-numeric selection throws.
			if (workStatementForm.getPk() != null)
				workStatement = workStatementService.getWorkStatement(workStatementForm.getPk());
			else
				workStatement = workStatementService.getWorkStatement(Integer.valueOf(workStatementForm.getSelectPks()[0]));
			
			// Copies the stored record into the form so the modify page opens with the current
			// values.
			ObjectUtil.objectPopulate(workStatementForm,workStatement);
		return mapping.findForward("workStatementModify");
	}

	public WorkStatementService getWorkStatementService() {
		return workStatementService;
	}

	/**
	 * Must be set before any action runs; there is no null check in the methods that use it.
	 */
	public void setWorkStatementService(WorkStatementService workStatementService) {
		this.workStatementService = workStatementService;
	}

	public OperatorService getOperatorService() {
		return operatorService;
	}

	public void setOperatorService(OperatorService operatorService) {
		this.operatorService = operatorService;
	}
}
