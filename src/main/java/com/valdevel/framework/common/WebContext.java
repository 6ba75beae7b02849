package com.valdevel.framework.common;

import com.valdevel.framework.acl.CacheResources;
import com.valdevel.framework.exception.SessionTimeOutException;
import com.valdevel.pdcajob.pojo.Operator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WebContext {
	Log log = LogFactory.getLog(getClass());

	/**
	 * Each thread holds its own context. Pooled threads keep the previous request until initialize
	 * runs again.
	 */
	private static final ThreadLocal webContext = new ThreadLocal();

	private HttpServletRequest request;

	private HttpServletResponse response;

	/**  Get instance of the WebContext for the current thread. */
	public static WebContext getWebContext() {
		WebContext ctx = (WebContext) webContext.get();
		if (ctx == null) {
			ctx = new WebContext();

			webContext.set(ctx);
		}
		
		return ctx;
	}

	/** Private constructor; use getWebContext() to obtain an instance. */
	private WebContext() {
	}

	/** It's the container's responsibility to initialize the WebContext. */
	public static void initialize(HttpServletRequest req,
			HttpServletResponse resp) {
		// Must run at the start of each request, before getLoginUser or authorized are used on
		// this thread.
		WebContext ctx = getWebContext();
		ctx.request = req;
		ctx.response = resp;
	}

	/** Returns the current request object. */
	public HttpServletRequest getRequest() {
		return request;
	}

	/** Returns the current response object. */
	public HttpServletResponse getResponse() {
		return response;
	}

	/**
	 * 获取登录用户信息
	 */

	public static Operator getLoginUser() throws SessionTimeOutException {
		// Reads the thread-local directly without creating it, so initialize must already have run
		// on this thread.
		WebContext ctx = (WebContext) webContext.get();
		HttpServletRequest request = ctx.getRequest();
		Operator user = (Operator) request.getSession().getAttribute(
				Config.LOGIN_USER_KEY);
		if (user == null) {
			// A missing login user in the session is reported as a session timeout.
			throw new SessionTimeOutException();
		}
		return user;
	}
	
	/**
	 * 验证用户是否校验
	 * @param key
	 * @return
	 */
	public static boolean authorized(String key) throws SessionTimeOutException {
		WebContext ctx = (WebContext) webContext.get();
		HttpServletRequest request = ctx.getRequest();
		// Without a CacheResources object in the session under USER_RESOURCE_KEY the session has
		// timed out or no one has logged in.
		CacheResources cache = (CacheResources) request
				.getSession().getAttribute(Config.USER_RESOURCE_KEY);
		if (cache == null) {
			throw new SessionTimeOutException();
		}
		if(cache.authorized(key))
			return true;
		return false;
	}
}
