/*
 * On servlet startup, this looks up the Spring web application context from the servlet context
 * and fetches the bean named "selectorCache". It then calls forceReset on that bean, so the Spring
 * context must already be loaded when this init runs.
 */
package com.valdevel.framework.servlet;

import com.valdevel.framework.cache.SelectorCache;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class InitServlet extends HttpServlet {

	private static  Log log = LogFactory.getLog(InitServlet.class);
	
	public void init(ServletConfig config) throws ServletException {

		try {

			WebApplicationContext wac =
			    WebApplicationContextUtils.getWebApplicationContext(config.getServletContext()); 
			
			SelectorCache s = (SelectorCache) wac.getBean("selectorCache");
			s.forceReset();
			
			log.info("init the logger or SelectorCache  ok !!!!!!!!!!!");
		}  catch (Exception e) {
			log.error("error when init the logger or SelectorCache !" + e);
		}

	}
	
}
