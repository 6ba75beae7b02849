/*
 * Service base class that passes persistence calls to a BaseDao and builds paging and ordering
 * from the eXtremeTable parameters of the request that WebContext holds. getPage reads
 * getPageLimit and passes its offset and size to the DAO. getOrderString goes through getSort and
 * getLimit to turn the request's sort property and direction into an HQL order clause.
 * sendNoticeEmail reads a stored SystemSet and mails an operator. Failures are rethrown as
 * ServletException or DataAccessException, some without the cause.
 */
package com.valdevel.framework.service;

import com.valdevel.framework.common.Config;
import com.valdevel.framework.common.Page;
import com.valdevel.framework.common.PageLimit;
import com.valdevel.framework.common.WebContext;
import com.valdevel.framework.dao.BaseDao;
import com.valdevel.framework.email.EmailSender;
import com.valdevel.framework.exception.DataAccessException;
import com.valdevel.framework.exception.SessionTimeOutException;
import com.valdevel.framework.util.ResourcesTools;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.pojo.Operator;
import com.valdevel.pdcajob.pojo.SystemSet;

import java.io.Serializable;
import java.sql.Connection;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.extremecomponents.table.context.Context;
import org.extremecomponents.table.context.HttpServletRequestContext;
import org.extremecomponents.table.limit.Limit;
import org.extremecomponents.table.limit.LimitFactory;
import org.extremecomponents.table.limit.Sort;
import org.extremecomponents.table.limit.TableLimit;
import org.extremecomponents.table.limit.TableLimitFactory;

/**
 * 基本服务类
 * 
 * 
 */
@SuppressWarnings("unchecked")
public class BaseServiceImpl {

	/**
	 * Uses the runtime class, so subclasses log under their own name.
	 */
	public Log log = LogFactory.getLog(this.getClass());

	/**
	 * Every data method calls through this field, so it must be set with setBaseDao first; until
	 * then those calls throw NullPointerException.
	 */
	public BaseDao baseDao;

	public BaseServiceImpl() {
	}

	/**
	 * 获取页导航
	 * 
	 * @return
	 * @throws ServletException
	 */
	public PageLimit getPageLimit() throws ServletException {
		WebContext content = WebContext.getWebContext();
		HttpServletRequest request = content.getRequest();
		int startIndex = 0;
		// Used when the request has no page size parameter.
		int pageSize = Page.getDefaultPageSize();
		try {
			String currentPage = request.getParameter(Config.REQUEST_EXTREMETABLE_CURRENT_PAGE_PARAM);
			String currentPageSize = request.getParameter(Config.REQUEST_EXTREMETABLE_PAGE_SIZE_PARAM);

			if (!StringTools.isEmpty(currentPageSize)) {
				// The size is read before the start index because the offset depends on it.
				pageSize = Integer.valueOf(currentPageSize);
			}

			if (!StringTools.isEmpty(currentPage)) {
				// Pages count from 1, so with page 3 and size 20 the offset is (3 - 1) * 20 = 40,
				// and page 1 gives 0.
				startIndex = (Integer.valueOf(currentPage) - 1) * pageSize;
			}

			PageLimit limit = new PageLimit();
			limit.setStartIndex(startIndex);
			limit.setPageSize(pageSize);
			return limit;
		} catch (Exception e) {
			// A non-numeric page or size parameter lands here, and the ServletException carries
			// neither message nor cause.
			throw new ServletException();
		}
	}

	/**
	 * 获取Page
	 * 
	 * @param hql
	 * @return
	 * @throws ServletException
	 * @throws DataAccessException
	 * @throws Exception
	 */
	public Page getPage(String hql) throws ServletException,
			DataAccessException, Exception {
		// The offset and size come from the current request, so this only pages correctly while
		// that request's parameters are available.
		PageLimit limit = this.getPageLimit();
		return baseDao.getBaseDaoPage(hql, limit.getStartIndex(), limit
				.getPageSize());
	}

	/**
	 * 获取列表
	 * 
	 * @param hql
	 * @return
	 * @throws DataAccessException
	 */
	public List getList(String hql) throws DataAccessException {
		return baseDao.getObjectsList(hql);
	}

	/**
	 * 获取对象
	 * 
	 * @param hql
	 * @return
	 * @throws DataAccessException
	 */
	public Object getObject(String hql) throws DataAccessException {
		return baseDao.getObject(hql);
	}
	
	/**
	 * 获取列表
	 * 
	 * @param hql
	 * @param obj
	 * @return
	 * @throws DataAccessException
	 */
	public List getList(String hql, Object[] obj) throws DataAccessException {
		// The values in obj are bound to the query's parameters by position.
		return baseDao.getObjectsList(hql, obj);
	}

	/**
	 * 获取对象
	 * 
	 * @param type
	 * @param pk
	 * @return
	 * @throws DataAccessException
	 */
	public Object getObject(Object type, Serializable pk)
			throws DataAccessException {
		return baseDao.getObjectByPk(type, pk);
	}

	/**
	 * 保存对象
	 * 
	 * @param obj
	 * @return
	 * @throws DataAccessException
	 */
	public Object saveObject(Object obj) throws DataAccessException {
		return baseDao.saveObject(obj);
	}

	/**
	 * 更新集合对象列表
	 * 
	 * @param list
	 * @throws DataAccessException
	 */
	public void saveOrUpdateList(List list) throws DataAccessException {
		baseDao.updateObjectsList(list);
	}

	/**
	 * 更新对象
	 * 
	 * @param obj
	 * @return
	 * @throws DataAccessException
	 */
	public Object updateObject(Object obj) throws DataAccessException {
		return baseDao.updateObject(obj);
	}

	/**
	 * 删除对象
	 * 
	 * @param obj
	 * @return
	 * @throws DataAccessException
	 */
	public boolean deleteObject(Object obj) throws DataAccessException {
		try {
			// Returns true on success and never returns false; any failure becomes a
			// DataAccessException that keeps only the message.
			baseDao.deleteObject(obj);
			return true;
		} catch (Exception e) {
			throw new DataAccessException(e.getMessage());
		}
	}

	/**
	 * 获取每页显示大小
	 * 
	 * @return
	 * @throws ServletException
	 */
	private int getPageSize() throws ServletException {
		WebContext content = WebContext.getWebContext();
		HttpServletRequest request = content.getRequest();

		String pageSizeParam = request.getParameter(Config.REQUEST_EXTREMETABLE_PAGE_SIZE_PARAM);
		// A missing or empty parameter falls back to the default size, but a non-numeric one
		// throws NumberFormatException from parseInt.
		if (pageSizeParam == null || "".equals(pageSizeParam)) {
			pageSizeParam = String.valueOf(Page.getDefaultPageSize());
		}
		int nPageSize = Integer.parseInt(pageSizeParam);
		return nPageSize;
	}

	/**
	 * 获得表格工具中的Limit对象
	 * 
	 * @return
	 * @throws ServletException
	 */
	private Limit getLimit() throws ServletException {
		WebContext content = WebContext.getWebContext();
		HttpServletRequest request = content.getRequest();
		Context context = new HttpServletRequestContext(request);
		LimitFactory limitFactory = new TableLimitFactory(context);
		// The eXtremeTable limit is built from the current request's parameters, which supply
		// the sort property and order.
		Limit limit = new TableLimit(limitFactory);
		return limit;
	}

	/**
	 * 获取排序信息
	 * 
	 * @return
	 * @throws ServletException
	 */
	private Sort getSort() throws ServletException {
		WebContext content = WebContext.getWebContext();
		HttpServletRequest request = content.getRequest();

		// The sort property and order come from the limit built from the request.
		Limit limit = this.getLimit();
		Sort sort = limit.getSort();
		return sort;
	}

	/**
	 * 获得order by 的HQL语句
	 * 
	 * @return if params error,return ""..
	 * @throws ServletException
	 */
	public String getOrderString(String prefix) throws ServletException {
		// The leading space lets the result be appended directly to an HQL string.
		String orderString = " order by ";
		try {
			Sort sort = this.getSort();
			String orderProperty = sort.getProperty();
			String DescOrAsc = sort.getSortOrder();

			if (StringTools.isEmpty(orderProperty)
					|| StringTools.isEmpty(DescOrAsc)) {
				// With no sort requested, an empty string is returned so the query keeps its own
				// order.
				return "";
			} else if (!orderProperty.matches("[A-Za-z0-9_.]+")
					|| !(DescOrAsc.equalsIgnoreCase("asc") || DescOrAsc.equalsIgnoreCase("desc"))) {
				// 排序参数来自请求，只接受属性名和asc/desc
				return "";
			} else {
				if (!StringTools.isEmpty(prefix)) {
					// Underscores become dots, so with prefix "o", property "user_name" and order
					// "desc" the result is " order by o.user.name desc".
					return orderString + prefix + "."
							+ orderProperty.replaceAll("_", ".") + " "
							+ DescOrAsc;
				} else {
					// Without a prefix the property is used as an unqualified path, for example "
					// order by user.name asc".
					return orderString + orderProperty.replaceAll("_", ".")
							+ " " + DescOrAsc;
				}
			}
		} catch (Exception e) {
			// Errors from reading the sort are rethrown without message or cause.
			throw new ServletException();
		}
	}

	/**
	 * 执行HQL
	 * 
	 * @param hql
	 */
	public void executeHQL(String hql) throws DataAccessException {
		try {
			baseDao.executeHQL(hql);
		} catch (Exception e) {
			// The DAO's exception is discarded, so callers get no detail.
			throw new DataAccessException();
		}
	}

	/**
	 * 执行带参数的HQL
	 * 
	 * @param hql
	 * @param obj 参数值
	 */
	public void executeHQL(String hql, Object[] obj) throws DataAccessException {
		try {
			// This goes straight to HibernateTemplate.bulkUpdate and binds obj by position; the
			// count of affected rows is not returned.
			baseDao.getHibernateTemplate().bulkUpdate(hql, obj);
		} catch (Exception e) {
			throw new DataAccessException(e.getMessage());
		}
	}

	/**
	 * @return 返回 connection。
	 */
	public Connection getConnection() throws DataAccessException {
		try {
			Connection conn = baseDao.getConnection();
			return conn;
		} catch (Exception e) {
			throw new DataAccessException();
		}
	}

	/**
	 * 返回HQL的数据个数
	 * 
	 * @param hql
	 * @return
	 * @throws DataAccessException
	 */
	public int getHQLCount(String hql) throws DataAccessException {
		// The count comes from the DAO for the whole HQL, independent of any paging.
		int count = baseDao.getHQLCount(hql);

		return count;
	}

	/**
	 * 获取登录用户
	 * 
	 * @return
	 * @throws SessionTimeOutException
	 */
	public Operator getLoginUser() throws SessionTimeOutException {
		// Taken from WebContext; a SessionTimeOutException passes through to the caller.
		Operator user = WebContext.getLoginUser();
		return user;
	}

	/**
	 * 发送消息通知邮件
	 * 
	 * @param title
	 * @param content
	 * @param operator
	 * @return
	 */
	public boolean sendNoticeEmail(String title, String content,
			Operator operator) {
		try {
			// The auto-send option falls back to false when it can't be read as a boolean, and
			// then no mail is sent.
			boolean autoEmail = ResourcesTools.convertToBoolean(ResourcesTools
					.getOptionsMessage("option.system.message.send.email.auto"),
					false);
			if (autoEmail) {
				// 获取邮件设置
				SystemSet systemSet =(SystemSet) this.getObject(new SystemSet(),
						"emailsetter");
				// Mail goes out only if the settings exist, sending is switched on, and the
				// operator has an email address; otherwise the method still returns true.
				if (systemSet != null
						&& systemSet.getNeedSendEmail().intValue() == SystemSet.NEED_SEND_EMAIL
						&& operator != null && StringTools.isNotEmpty(operator.getEmail())) {

					EmailSender sender = new EmailSender();
					sender.setToEmailAddress(operator.getEmail());
					sender.setFromEmail(systemSet.getFromEmail());
					sender.setEmailUserName(systemSet.getEmailUserName());
					sender.setEmailUserPassword(systemSet.getEmailPassword());
					// The content is sent as HTML.
					sender.setNeedHtml(true);
					sender.setSmtpServer(systemSet.getSmtpServer());
					sender.setSubject(title);
					sender.setBody(content);
					sender.send();
				}
			}
		} catch (Exception e) {
			// Any failure, from reading options through sending, is logged and reported as false
			// instead of being thrown.
			log.error("send notic email error " + e.getMessage());
			return false;
		}

		return true;
	}

	/**
	 * @return 返回 baseDao。
	 */

	public BaseDao getBaseDao() {
		return baseDao;
	}

	/**
	 * @param baseDao
	 *            要设置的 baseDao。
	 */
	public void setBaseDao(BaseDao baseDao) {
		// Must be called before any data method, since all of them use this DAO.
		this.baseDao = baseDao;
	}

}
