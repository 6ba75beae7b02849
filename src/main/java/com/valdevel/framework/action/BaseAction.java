/*
 * Gives the Struts dispatch actions a shared set of helpers. It saves uploaded files under the
 * data directory and streams downloads only from inside it. It pads paged result lists with blank
 * rows and publishes the paging counts on the request. It also rebuilds a query string, turns a
 * department list into a selectable tree, and checks the registration key against this host's MAC
 * address. The helpers are independent of each other, except that addEmptyRows falls back to
 * getPageSize when a page has no records. The only shared state is the logger and the
 * selectorCache that subclasses receive through the setter.
 */
package com.valdevel.framework.action;

import com.valdevel.framework.ValdeVelProduct;
import com.valdevel.framework.acl.Decryptor;
import com.valdevel.framework.cache.SelectorCache;
import com.valdevel.framework.common.Config;
import com.valdevel.framework.common.Node;
import com.valdevel.framework.common.Page;
import com.valdevel.framework.common.Tree;
import com.valdevel.framework.common.WebContext;
import com.valdevel.framework.exception.NoRegException;
import com.valdevel.framework.exception.SessionTimeOutException;
import com.valdevel.framework.exception.UploadFileException;
import com.valdevel.framework.upload.FileDownLoad;
import com.valdevel.framework.upload.FileUpload;
import com.valdevel.framework.util.FileTools;
import com.valdevel.framework.util.StringTools;
import com.valdevel.framework.util.SystemTools;
import com.valdevel.pdcajob.pojo.Department;
import com.valdevel.pdcajob.pojo.Operator;

import java.io.File;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;
import org.apache.struts.upload.FormFile;

/**
 * <p>
 * Title:com.valdevel.framework.action.BaseAction
 * </p>
 */
public class BaseAction extends DispatchAction {
	/**
	 * Built from the runtime class, so messages logged by subclasses carry the subclass name.
	 */
	public Log log = LogFactory.getLog(this.getClass());
	/**
	 * Injected through setSelectorCache; ReportAction reaches its Hibernate session through
	 * getBaseDao on this field.
	 */
	public SelectorCache selectorCache;

	/**
	 * @param upFile
	 *            上传的文件
	 * @param path
	 *            保存文件的路径
	 * @return String 返回服务器端保存文件的文件名
	 */
	public String saveUploadFile(FormFile upFile, String path) throws UploadFileException {
		// A null upload or a blank file name returns "" without touching the disk, so callers can
		// pass an optional upload field straight through.
		if (upFile != null && !StringTools.isEmpty(upFile.getFileName())) {
			if (StringTools.isEmpty(path))
				path = ValdeVelProduct.getDataPath();
			try {
				FileUpload upload = new FileUpload(upFile);
				// The saved file is named with the FileUpload.PLOT_yyyyMMddHHmmss plot rather than
				// a plot the caller picks.
				upload.setFileNameRenderPlot(FileUpload.PLOT_yyyyMMddHHmmss);
				upload.setSavePath(path);
				String retValue = upload.saveFileToServer();
				// Removes the first occurrence of the root path to leave a root-relative name,
				// which is the form downloadFile prefixes with the root again. Pattern.quote keeps
				// characters in the root path, such as backslashes, from being read as regex
				// syntax; for example, root "/app/" and saved "/app/data/a.doc" give "data/a.doc".
				return retValue.replaceFirst(Pattern.quote(ValdeVelProduct.getRootPath()), "");
			}catch (Exception e) {
				// Every failure, including a save failure, is rethrown as UploadFileException
				// carrying only the original message.
				throw new UploadFileException(e.getMessage());
			}
		}
		return "";
	}
	/**
	 * @param upFile
	 *            上传的文件
	 * @param path
	 *            保存文件的路径
	 * @return String 返回服务器端保存文件的文件名
	 */
	public String saveUploadFile(FormFile upFile, String path,Integer plot) throws UploadFileException {
		if (upFile != null && !StringTools.isEmpty(upFile.getFileName())) {
			if (StringTools.isEmpty(path))
				path = ValdeVelProduct.getDataPath();
			try {
				FileUpload upload = new FileUpload(upFile);
				// The naming plot is passed through exactly as given, so its meaning is defined by
				// FileUpload.
				upload.setFileNameRenderPlot(plot);
				upload.setSavePath(path);
				String retValue = upload.saveFileToServer();
				// This result goes through FileTools.removePath instead of having the root
				// stripped. Callers should not assume it has the same form as the two-argument
				// overload's return.
				return FileTools.removePath(retValue);
			}catch (Exception e) {
				throw new UploadFileException(e.getMessage());
			}
		}
		return "";
	}
	/**
	 * 下载文件；
	 * 
	 */
	public ActionForward downloadFile(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// filePath is expected relative to the root path, in the form the two-argument
		// saveUploadFile returns.
		String filePath = request.getParameter("filePath");
		//只下载数据目录 data/ 下的文件
		if (StringTools.isNotEmpty(filePath) && new File(ValdeVelProduct.getRootPath() + filePath).getCanonicalPath()
				.startsWith(new File(ValdeVelProduct.getDataPath()).getCanonicalPath() + File.separator))
		{
			FileDownLoad download = new FileDownLoad();
			download.DownLoad(response, filePath);
		}
		// Returns no forward in both cases: the download writes the response itself, and a
		// rejected path simply produces an empty response with no error.
		return null;
	}
	/**
	 * 列表显示空行补充；
	 * */
	public List addEmptyRows(Object obj, Page page, HttpServletRequest request) {
		// resultList is the page's own list, so the padding below changes page.getResult() as
		// well; that is why ReturnList shows the padded rows.
		List resultList = page.getResult();
		int pageSize = page.getPageSize();
		int totalCount = page.getTotalCount();
		
		//没有记录时，按请求中的每页记录数填充空行；
		if(totalCount == 0){
			// With no records at all, the request's page size decides how many blank rows an empty
			// table shows.
			pageSize = this.getPageSize(request);
		}
		
		request.setAttribute(Config.REAL_TOTAL_COUNT, new Integer(totalCount));
		// totalRows is never below the page size, while REAL_TOTAL_COUNT keeps the true count. For
		// example, pageSize 10 with totalCount 3 gives totalRows 10 and a real count of 3, and
		// totalCount 25 gives 25.
		request.setAttribute("totalRows", new Integer((totalCount < pageSize) ? pageSize : totalCount));
		if (resultList.size() < pageSize) // 需要填补空行时；
		{
			// With 3 rows and pageSize 10, the same obj reference is appended 7 times, so every
			// blank row is one shared instance.
			int emptySize = pageSize - resultList.size();
			for (int i = 0; i < emptySize; i++) {
				resultList.add(obj);
			}
		}
		request.setAttribute("ReturnList", page.getResult());
		// 返回新的空行列表；
		return resultList;
	}
	/**
	 * @param obj 添加的空行对象，一般地，为空行填写；
	 * @param page 要进行填充空行的分页对象
	 * @param request 请求对象；
	 * @param addBlankRow 是否进行空行填充的标志位；
	 * @return 填充后的列表；
	 */
	public List addEmptyRows(Object obj, Page page, HttpServletRequest request, boolean addBlankRow){
		/**
		 * 和上一个列表显示空行补充方法相比，该方法可以根据具体情况决定是否需要添加空行；
		 * */
		//1、获取分页对象的相关属性值；
		List resultList = page.getResult();
		int pageSize = page.getPageSize();
		int totalCount = page.getTotalCount();
		// When padding is off, the list is left untouched and totalRows equals the real count.
		if(addBlankRow){				
			//没有记录时，按请求中的每页记录数填充空行；
			if(totalCount == 0){
				pageSize = this.getPageSize(request);
			}
			request.setAttribute(Config.REAL_TOTAL_COUNT, new Integer(totalCount));
			request.setAttribute("totalRows", new Integer((totalCount < pageSize) ? pageSize : totalCount));
			if (resultList.size() < pageSize) // 需要填补空行时；
			{
				int emptySize = pageSize - resultList.size();
				for (int i = 0; i < emptySize; i++) {
					resultList.add(obj);
				}
			}
		}
		else
		{
			request.setAttribute(Config.REAL_TOTAL_COUNT, new Integer(totalCount));
			request.setAttribute("totalRows", new Integer(totalCount));		
		}
		//公共操作，添加最终数据记录集；
		request.setAttribute("ReturnList", page.getResult());
		// 返回新的空行列表；
		return resultList;
	}
	/**
	 * 获得每页显示的记录数；
	 * @param request 
	 * */
	public int getPageSize(HttpServletRequest request){
		String pageSizeParam = request.getParameter(Config.REQUEST_EXTREMETABLE_PAGE_SIZE_PARAM);
		if (StringTools.isEmpty(pageSizeParam)) {
			pageSizeParam = String.valueOf(Page.getDefaultPageSize());
		}
		// A missing or empty parameter falls back to Page.getDefaultPageSize(); a non-numeric
		// value throws NumberFormatException.
		return Integer.parseInt(pageSizeParam);
	}
	/**
	 * 获得登陆Session中保持的用户对象；
	 * */
	public Operator getLoginUser()throws SessionTimeOutException
	{
		return WebContext.getLoginUser();
	}
	/*获取传来的参数*/
	public String getUrlPara (HttpServletRequest request){
		// Joins every request parameter except act and page as key=value pairs, in the order
		// getParameterNames yields them. Values are appended unencoded, and getParameter keeps
		// only the first value of a repeated name.
		StringBuffer  sBuffer =  new StringBuffer ();
		Enumeration enumName = request.getParameterNames();
		while(enumName.hasMoreElements()){ 
			String key = enumName.nextElement().toString();
			if (! StringTools.equals(key, "act") && ! StringTools.equals(key, "page") ){
				String value = request.getParameter(key);
				sBuffer.append(key+"="+value+"&");
				
			}
		}
		String relValue = sBuffer.toString();
		// Drops the trailing "&"; a request with no other parameters yields "".
		if(relValue.endsWith("&")){
			relValue = relValue.substring(0,relValue.length()-1);
		}
		System.out.println(relValue);
		return relValue;
	}
	/**
	 * 读取部门树
	 **/
	public void setDepartmentTreeInRequest(HttpServletRequest request,  List dList ,String attributeName) {  
		//构造树
		Tree tree = new Tree();
		// dList must hold Department objects, or the cast throws ClassCastException. Each
		// department becomes a node keyed by its pk, and departments without a parent hang under
		// Tree.ROOT_ID.
		for (int i = 0; i < dList.size(); i++) { 
			Department department = (Department)dList.get(i);
			String parentPk = "";
			if (department.getParentPk() == null ){ 
				parentPk = Tree.ROOT_ID;
			}else{
				parentPk = department.getParentPk().toString();
			}
			Node node = new Node(department.getPk().toString(), department.getName() , parentPk);
			tree.addNode(node);
		}
		List sList = tree.toSelected();
		request.setAttribute(attributeName, sList);
	}
	/**
	 * 检查系统是否注册
	 * */
	public boolean checkRegSystem() throws NoRegException{
		// Never returns false. Every path other than a matching key throws NoRegException, so
		// callers only see true or an exception.
		boolean relValue = false; 
		Decryptor decryptor = new Decryptor();
		String key = Decryptor.getKey();
		if(StringTools.isNotEmpty(key)){
			String dekey = decryptor.restoreKey(key);
			if(dekey == null){
				throw new NoRegException();
			}
			// The restored key must equal this machine's MAC address, which ties a valid
			// registration to the host it runs on.
			String initkey = SystemTools.getMAC();
			if(StringTools.equals(dekey, initkey)){
				relValue = true;
			} else{
				throw new NoRegException();
			}
		} else {
			throw new NoRegException();
		}
		return relValue;
	}

	/**
	 * @return Returns the selectorCache.
	 */
	public SelectorCache getSelectorCache() {
		return selectorCache;
	}
	/**
	 * @param selectorCache
	 *            The selectorCache to set.
	 */
	public void setSelectorCache(SelectorCache selectorCache) {
		this.selectorCache = selectorCache;
	}
}
