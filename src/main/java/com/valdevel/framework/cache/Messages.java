/*
 * Loads messages.properties from the configured conf directory into the shared static Properties
 * and prints one message title. Any failure, including a missing file, is only logged.
 */
package com.valdevel.framework.cache;

import com.valdevel.framework.ValdeVelProduct;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * 国际化处理类
 * 
 */
public class Messages {
	private static Log log = LogFactory.getLog(Messages.class);
	public static Properties p = new Properties();
	public static void main(String[] args) {
		try {
			String confFile = ValdeVelProduct.getConfPath()+"messages.properties";
			
			InputStream is = new FileInputStream(confFile);
			
			try {
				p.load(is);
			} finally {
				// Closing in finally releases the file even when loading throws.
				is.close();
			}
			
			System.out.println(p.getProperty("WorkStatement.send.message.title"));
			
		} catch (Exception e) {
			log.error("can not get Connection " + e.getMessage());
		}
	}
}
