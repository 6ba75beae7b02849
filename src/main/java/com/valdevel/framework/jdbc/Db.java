/*
 * Opens a new JDBC connection on every call, using the driver, URL and login read from
 * hibernate.properties under the configured path; the caller owns the connection and must close
 * it.
 */
package com.valdevel.framework.jdbc;

import com.valdevel.framework.ValdeVelProduct;

import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Db {
	private static Log log = LogFactory.getLog(Db.class);

	public static Connection getConnection() {
		try {

			// The path is joined by plain concatenation, so getConfPath() must end with a
			// separator.
			String confFile = ValdeVelProduct.getConfPath()
					+ "hibernate.properties";
			InputStream is = new FileInputStream(confFile);
			Properties p = new Properties();
			try {
				p.load(is);
			} finally {
				is.close();
			}
			Class.forName(p.getProperty("database.driver")).newInstance();
			Connection conn = DriverManager.getConnection(p
					.getProperty("database.url"), p
					.getProperty("database.login.username"), p
					.getProperty("database.login.password"));
			return conn;
		} catch (Exception e) {
			// Any failure, such as a missing file or a bad driver or URL, is logged and returned
			// as null, so callers must check for null.
			log.error("can not get Connection " + e.getMessage());
			return null;
		}

	}
}
