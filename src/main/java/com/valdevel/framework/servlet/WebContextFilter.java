/*
 * Servlet filter that hands the current request and response to WebContext before passing the
 * request along the chain. Code further down the chain can then reach them through WebContext.
 */
package com.valdevel.framework.servlet;

import com.valdevel.framework.common.WebContext;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 每个请求开始时初始化当前线程的 WebContext
 */
public class WebContextFilter implements Filter {

	public void init(FilterConfig config) throws ServletException {
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		// Must run before chain.doFilter. The casts assume HTTP requests and throw
		// ClassCastException for any other kind.
		WebContext.initialize((HttpServletRequest) request, (HttpServletResponse) response);
		chain.doFilter(request, response);
	}

	public void destroy() {
	}
}
