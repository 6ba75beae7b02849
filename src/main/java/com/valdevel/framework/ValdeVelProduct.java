/*
 * Resolves the application's working directories from the location the class loader reports for
 * relative resource paths, and turns file: URLs into plain file-system strings. getRootPath and
 * getUpRootPath go two levels up and strip the scheme differently per operating system. The conf,
 * data, pages and logs getters append a fixed subfolder to that root, while getTempletePath and
 * getSQLPath go three levels up. Each method returns null when its lookup throws.
 */
package com.valdevel.framework;

import com.valdevel.framework.util.ClassLoaderUtil;
import com.valdevel.framework.util.Escape;

import java.io.File;
import java.net.URL;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ValdeVelProduct
{
	/**
	 * 产品名称
	 */
	public static String Product_name = "Tenancy Manage System";
	/**
	 * 版权
	 */
	public static String Copy_right = "Copyright 2008-2009 SampleVendor.example. All Rights Reserved ";

	private static Log log = LogFactory.getLog(ValdeVelProduct.class);

	/**
	 * 获取当前项目文件所在路径
	 * 
	 * @return
	 */
	public static String getRootPath()
	{
		try
		{
			URL url = ClassLoaderUtil.getExtendResource("../../");
			String path = url.toString();
			// os.name decides how much of the scheme is stripped; a name containing "nt" or
			// "window", in any case, counts as Windows.
			String systemType = System.getProperty("os.name");
			if (systemType.toLowerCase().indexOf("nt") > -1
					|| systemType.toLowerCase().indexOf("window") > -1)
			{
				if (path.startsWith("file:"))
				{
					// Windows keeps the drive letter after the slash, so "file:/C:/app/" becomes
					// "C:/app/" before Escape.unescape runs; non-file URLs are returned unchanged.
					return Escape.unescape(path.replace("file:/", ""));
				} else
				{
					return path;
				}
			} else
			{
				// UNIX下的路径
				if (path.startsWith("file:"))
				{
					// Only "file:" is removed here, so the leading slash survives:
					// "file:/opt/app/" gives "/opt/app/".
					return Escape.unescape(path.replace("file:", ""));
				} else
				{
					return path;
				}
			}
		} catch (Exception e)
		{
			log.error("获取路径时出错。" + e);
			// Any failure, including a null URL from the lookup, ends here and yields null, which
			// the subfolder getters below pass on.
			return null;
		}
	}

	/**
	 * 获取当前项目文件所在路径的前路径
	 * 
	 * @return
	 */
	public static String getUpRootPath(String dir)
	{
		try
		{
			// Same steps as getRootPath, but dir is appended to the relative path before the
			// lookup, so the result points at that entry beside the root.
			URL url = ClassLoaderUtil.getExtendResource("../../" + dir);
			String path = url.toString();
			String systemType = System.getProperty("os.name");
			if (systemType.toLowerCase().indexOf("window") > -1|| systemType.toLowerCase().indexOf("nt") > -1)
			{
				if (path.startsWith("file:"))
				{
					return Escape.unescape(path.replace("file:/", ""));
				} else
				{
					return path;
				}
			} else
			{
				// UNIX下的路径
				if (path.startsWith("file:"))
				{
					return Escape.unescape(path.replace("file:", ""));
				} else
				{
					return path;
				}
			}
		} catch (Exception e)
		{
			log.error("获取路径时出错。" + e);
			System.out.println(e);
			return null;
		}
	}
	/**
	 * 获取配置文件路径
	 * 
	 * @return
	 */
	public static String getConfPath()
	{
		if (getRootPath() != null)
		{
			// Appends to the root as returned, so root "C:/app/" yields "C:/app/conf/".
			return (getRootPath() + "conf/");
		}
		return null;
	}

	/**
	 * 获取数据文件路径
	 * 
	 * @return
	 */
	public static String getDataPath()
	{
		if (getRootPath() != null)
		{
			return (getRootPath() + "data/");
		}
		return null;
	}

	/**
	 * 获取页面文件路径
	 * 
	 * @return
	 */
	public static String getPagesPath()
	{
		if (getRootPath() != null)
		{
			return (getRootPath() + "pages/");
		}
		return null;
	}

	/**
	 * 获取日志文件路径
	 * 
	 * @return
	 */
	public static String getLogsPath()
	{
		if (getRootPath() != null)
		{
			return (getRootPath() + "logs/");
		}
		return null;
	}

	/**
	 * 获取模板文件路径
	 * 
	 * @return
	 */
	public static String getTempletePath()
	{
		try
		{
			URL url = ClassLoaderUtil.getExtendResource("../../../templete/");
			String path = url.toString();
			if (path.startsWith("file:"))
			{
				// There is no operating-system branch here; only "file:" is removed.
				return Escape.unescape(path.replace("file:", ""));
			} else
			{
				return path;
			}
		} catch (Exception e)
		{
			log.error("获取路径时出错。" + e);
			System.out.println(e);
			return null;
		}

	}

	/**
	 * 获取sql文件路径
	 * 
	 * @return
	 */
	public static String getSQLPath()
	{
		try
		{
			URL url = ClassLoaderUtil.getExtendResource("../../../sql/");
			String path = url.toString();
			if (path.startsWith("file:"))
			{
				return Escape.unescape(path.replace("file:", ""));
			} else
			{
				return path;
			}
		} catch (Exception e)
		{
			log.error("获取路径时出错。" + e);
			System.out.println(e);
			return null;
		}

	}

	public static void main(String argc[])
	{
		System.out.println(getPagesPath());
		File file=new File(getSQLPath());
		System.out.println(file.getAbsolutePath());
		
		
	}

}
