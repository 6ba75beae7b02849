/*
 * Generates a Struts and Spring web module from Hibernate mapping files. main lists the mapping
 * XML files in one folder and parses each into a TableInfo holding the entity name, key and
 * property columns. Each TableInfo then renders JSP pages plus Form, Service and Action sources,
 * which are written to disk. The list of parsed tables drives three more steps in order: bean
 * entries are appended to two Spring XML files, form-bean and action entries are appended to
 * struts-config.xml, and permission insert statements are written to an SQL file. All locations
 * come from static path strings built from PRODUCT_NAME and SAVE_PATH.
 */
package com.valdevel.framework.create;

import com.valdevel.framework.ValdeVelProduct;
import com.valdevel.framework.util.FileTools;
import com.valdevel.framework.util.StringTools;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

/**
 * Holds no instance state; the instance methods read only static fields, so main creates a single
 * instance and uses it for the first two steps.
 */
public class CreateSystem {
	
	//创建元素管理类
	public static String PRODUCT_NAME = "pdcajob";
	/**
	 * The paths below are computed once, at class initialisation, in declaration order from
	 * PRODUCT_NAME and SAVE_PATH; assigning PRODUCT_NAME later does not change any of them.
	 */
	public static String SAVE_PATH = "E:\\workspace\\" + PRODUCT_NAME +"\\"; //创建文件的存储路径
	/**
	 * Used as the parameter attribute of each Struts action and as the query key in the ListAction
	 * redirect, so both places change together.
	 */
	public static String ACTION_SUFFIX = "act";
	
	//存储实体对象配置文件的地址
	public static String HIBERNATE_XML_PATH = SAVE_PATH + "src\\com\\highesthelp\\"+ PRODUCT_NAME + "\\pojo";
	//模板文件的路径
	public static String TEMPLETE_ADDRESS = SAVE_PATH +"templete\\";
	//配置文件的位置
	public static String CONFIG_ADDRESS_PATH = SAVE_PATH +"WebRoot\\WEB-INF\\";
	
	//JSP模板文件
	public static String FILE_JSP_TEMPLETE_LIST = TEMPLETE_ADDRESS + "jsp\\List.jsp";
	public static String FILE_JSP_TEMPLETE_ADD  = TEMPLETE_ADDRESS + "jsp\\Add.jsp";
	public static String FILE_JSP_TEMPLETE_EDIT = TEMPLETE_ADDRESS + "jsp\\Edit.jsp";
	public static String FILE_JSP_TEMPLETE_SEARCH = TEMPLETE_ADDRESS + "jsp\\Search.jsp";
	public static String FILE_JSP_TEMPLETE_VIEW = TEMPLETE_ADDRESS + "jsp\\View.jsp";
	//Service模板文件
	public static String FILE_SERVICE_TEMPLETE = TEMPLETE_ADDRESS + "service\\Service.java";
	//From模板文件 
	public static String FILE_FORM_TEMPLETE = TEMPLETE_ADDRESS + "form\\Form.java";
	//Action模板文件
	public static String FILE_ACTION_TEMPLETE = TEMPLETE_ADDRESS + "action\\Action.java";
	//Struts配置文件的模板文件
	public static String STRUTS_CONFIG_TEMPLETE_ADDRESS = TEMPLETE_ADDRESS + "xml\\struts-config.xml";
	//修改Struts配置文件
	public static String STRUTS_CONFIG_FILE_ADDRESS = CONFIG_ADDRESS_PATH + "struts-config.xml";
	
	//Spring的配置文件模板文件
	public static String SPRING_TEMPLETE_ADDRESS = TEMPLETE_ADDRESS + "xml\\spring-beans.xml";
	//Spring的配置文件的Action模板文件
	public static String SPRING_TEMPLETE_ACTION_ADDRESS = TEMPLETE_ADDRESS + "xml\\spring-servlet.xml";
	//修改Spring配置文件
	public static String SPRING_CONFIG_FILE_ADDRESS = CONFIG_ADDRESS_PATH + "spring-beans.xml";
	//修改的Spring的Action配置文件
	public static String SPRING_CONFIG_FILE_ACTION_ADDRESS = CONFIG_ADDRESS_PATH + "spring-servlet.xml";
	
	/**
	 * 读取Hibernate实体配置文件
	 * @param path
	 * @return
	 */
	public File[] getHibernateFiles(String path) {
		// Returns an array in every case, never null, so callers can loop without a check. A path
		// that is a plain file skips the listing, and HibernateFileFilter decides which folder
		// entries count. The count and each absolute path are printed, numbered from 1.
		File folder = new File(path);
		File[] retArray = null;
		if(!folder.isFile()) {
			retArray = folder.listFiles(new HibernateFileFilter());
		}
		// 路径不存在或不是文件夹时 listFiles 返回 null
		if(retArray == null) {
			retArray = new File[0];
		}
		System.out.println("总文件数 ："+retArray.length);
		int count = 0;
		for(File f : retArray) {
			count++;
			System.out.println(count + ":" + f.getAbsolutePath());
		}
		return retArray;
	}
	
	/**
	 * 获取配置文件中的配置信息
	 * @param files
	 */
	@SuppressWarnings("unchecked")
	public List<TableInfo> AnalysisFileToTableInfos(File[] files) {
		// For each file this parses the mapping, fills a TableInfo, writes four JSP pages and the
		// Form, Service and Action sources, then adds the table to the result. The pages path is
		// fetched once and shared by all files.
		String JSPPATH = ValdeVelProduct.getPagesPath();
		System.out.println("Product.getPagesPath() =  "+JSPPATH);
		List<TableInfo> retArray = new ArrayList<TableInfo>();
		int count = 0;
		for (File file : files) {
			count++;
			System.out.println(count + ": 开始分析文件 " + file.getAbsolutePath());
			try {
				TableInfo table = new TableInfo();
				
				SAXReader saxReader = new SAXReader();
				// External entities and the DTD are switched off so the parser does not load files or
				// URLs named in the mapping document.
				saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				saxReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			    Document document = saxReader.read(file);
			    
			    // The mapping root must have a class child with a name attribute; if either is
			    // missing, the exception is caught below and the file is left out of the result.
			    Element classElement = document.getRootElement().element("class");
			    
			    //获取表的名称
			    String tName = classElement.attribute("name").getValue();
			    // The prefix is "pojo." only when the last dot-separated segment of the class name
			    // is exactly pojo; for com.valdevel.pdcajob.pojo.User it is empty.
			    String[] pa = tName.split("\\.");
			    if("pojo".equals(pa[pa.length-1])) {
			     table.setPrefixTable(pa[pa.length-1]+ ".");
			    }else{
			     table.setPrefixTable("");
			    }
			    // Keeps the text after the last dot, or the whole name if there is none:
			    // com.valdevel.pdcajob.pojo.User gives User.
			    String shortName = tName.substring(tName.lastIndexOf(".") + 1);
			    String tableName = shortName;
			    table.setTableName(tableName);
			    System.out.println("实体名称 : " + table.getTableName() );
			    
			    //获取主键信息
			    Element IdElement = classElement.element("id");
			    
			    //主键的信息
			    ColumnInfo keyColumn = new ColumnInfo();
			    //主键名称
			    String keyName = IdElement.attribute("name").getValue();
			    //主键数据类型
			    String keyType = IdElement.attribute("type").getValue();
			    keyColumn.setName(keyName);
			    // Only the text after the last dot is kept: java.lang.Long gives Long. A type with
			    // no dot, such as long, stays whole because lastIndexOf returns -1 and the
			    // substring starts at 0.
			    keyColumn.setType(keyType.substring(keyType.lastIndexOf(".") + 1));
			    table.setKey(keyColumn);
			    System.out.println("主键名称 : " + table.getKey().getName()
			                    + " 数据类型 :" + table.getKey().getType());
			    
			   
			    // Only direct property children of class are read, in document order; the id
			    // element is kept separately as the key and is not in this list.
			    List<Element> propertys = classElement.elements("property");
			   	List<ColumnInfo> columns = new ArrayList<ColumnInfo>();
			   	for(Element e : propertys) {
			   		ColumnInfo ci = new ColumnInfo();
			   		//属性名称
				    String cName = e.attribute("name").getValue();
				    //属性数据类型
				    String cType = e.attribute("type").getValue();
				    ci.setName(cName);
				    ci.setType(cType.substring(cType.lastIndexOf(".") + 1));
				    // Every property needs a column child. Without one, the not-null check below
				    // throws, the catch prints the error, and the whole file is dropped.
				    Element columnElement = e.element("column");
				    // The test runs on the shortened type, so java.lang.String and String both
				    // match but lowercase string does not; a length that is not an integer throws
				    // and drops the file.
				    if(ci.getType().equals("String")&&columnElement.attribute("length")!=null) {
				    	ci.setLength(Integer.valueOf(columnElement.attribute("length").getValue()));
				    }
				    // Only the presence of not-null is tested, so not-null="false" also marks the
				    // column.
				    if(columnElement.attribute("not-null")!=null) {
				    	ci.setNotNull(true);
				    }
				    System.out.println("属性名称 : " + ci.getName()
			                    + " 数据类型 :" + ci.getType()
			                    + " 数据长度："+ci.getLength());
				    columns.add(ci);
			   	}
			   	table.setColumns(columns);
			   	//创建JSP文件
				String pre = "";
			    // With an empty prefix, pre stays empty and the pages go straight into the entity
			    // folder. With pojo., the dot becomes a slash, so the prefix adds one directory
			    // level before the entity folder.
			    if(!StringTools.isEmpty(table.getPrefixTable())) {
			    	
			    	pre = StringTools.upperFirst(table.getPrefixTable().replace('.', '/'));
			                }
			    // Each page path is JSPPATH, a slash, pre, the entity folder and the page name.
			    // editStrutsConfigFile builds its /pages/ forward paths from the same pre and
			    // name, so the two must change together.
			    FileTools.writeFile(table.renderListJSP(),JSPPATH+"/"+pre+StringTools.lowerFirst(table.getTableName())+"/list.jsp");
			    System.out.println("生成的列表页面: "+JSPPATH+"/"+pre+StringTools.lowerFirst(table.getTableName())+"/list.jsp");
			    FileTools.writeFile(table.renderAddJSP(),JSPPATH+"/"+pre+StringTools.lowerFirst(table.getTableName())+"/add.jsp");
			    System.out.println("生成的新增页面: "+JSPPATH+"/"+pre+StringTools.lowerFirst(table.getTableName())+"/add.jsp");
			    FileTools.writeFile(table.renderEditJSP(),JSPPATH+"/"+pre+StringTools.lowerFirst(table.getTableName())+"/edit.jsp");
			    System.out.println("生成的编辑页面: "+JSPPATH+"/"+pre+StringTools.lowerFirst(table.getTableName())+"/edit.jsp");
			    FileTools.writeFile(table.renderViewJSP(),JSPPATH+"/"+pre+StringTools.lowerFirst(table.getTableName())+"/view.jsp");
			    System.out.println("生成的查看页面: "+JSPPATH+"/"+pre+StringTools.lowerFirst(table.getTableName())+"/view.jsp");
			    //创建 Form 文件
			    String formFile = ValdeVelProduct.getUpRootPath("../src/com/valdevel/"+PRODUCT_NAME+"/form/" + table.getTableName() + "Form.java");
			    String content = table.renderForm();
				FileTools.writeFile(content, formFile);
				System.out.println("生成Form文件: "+formFile);
				//创建 Service 文件
				String servicePath = ValdeVelProduct.getUpRootPath("../src/com/valdevel/"+ PRODUCT_NAME +"/service");
				FileTools.writeFile(table.renderServiceImplByTemplete(),servicePath + "/" + table.getTableName() + "Service.java");
				System.out.println("生成Service: "+servicePath + "/" + table.getTableName() + "Service.java");
				//创建 Action 文件
				String actionPath = ValdeVelProduct.getUpRootPath("../src/com/valdevel/"+ PRODUCT_NAME +"/action");
				FileTools.writeFile(table.renderActionByTemplete(),actionPath + "/" + table.getTableName() + "Action.java");
				System.out.println("生成Action: "+actionPath + "/" + table.getTableName() + "Action.java");
				//信息添加到列表
				retArray.add(table);
			} catch (Exception e) {
				// Catches any failure for this one file, prints it and moves on. The table is
				// added only after all its files are written, so a failed mapping never reaches
				// the config or SQL steps, while pages or sources already written for it stay on
				// disk.
				System.out.println("错误："+e);
			}

		}
		// Holds one TableInfo for each mapping file processed without error, in the order of the
		// input array.
		return retArray;
	}
	
	/*
	 * 编辑Spring配置文件
	 */
	public static void editSpringConfigFile(List<TableInfo> tables) {
		// Reads spring-beans.xml, appends one service bean per table to the root and writes the
		// file back; then does the same for spring-servlet.xml with one action bean per table.
		// Beans are appended with no check for existing ones, so a second run adds a second copy.
		// The first file is fully written before the second is read, so a failure in the second
		// leaves the first already changed. An empty list still rewrites both files.
		try {
			System.out.println("开始修改Spring 配置 文件！..................");
			File springConfigFile = new File(SPRING_CONFIG_FILE_ADDRESS);
			SAXReader saxReader = new SAXReader();
			saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			Document document = saxReader.read(springConfigFile);
			System.out.println("获取跟元素...");
			//修改Service部分
			Element root = document.getRootElement();
			System.out.println("开始生成Service层元素..........");
			for(TableInfo ti : tables) {
				// For table name User, the class is com.valdevel.pdcajob.service.UserService,
				// built from PRODUCT_NAME. Each service gets a baseDao property that refers to the
				// baseDao bean through ref local.
				Element bean = root.addElement("bean");
				bean.addAttribute("id", StringTools.lowerFirst(ti.getTableName()) +"Service");
				bean.addAttribute("class", "com.valdevel."+ PRODUCT_NAME +".service."+ti.getTableName()+ "Service");
				System.out.println("生成元素 service bean , id = " + StringTools.lowerFirst(ti.getTableName()));
				Element property = bean.addElement("property");
				property.addAttribute("name", "baseDao");
				Element ref = property.addElement("ref");
				ref.addAttribute("local", "baseDao");
			}
			OutputFormat format = OutputFormat.createPrettyPrint();
			//指定XML编码
			format.setEncoding("UTF-8");
			// The file is rewritten from the document held in memory, which was fully read before
			// this stream truncates it. The same pretty-print UTF-8 format is reused for the
			// second file.
			XMLWriter output = new XMLWriter(new FileOutputStream(new File(SPRING_CONFIG_FILE_ADDRESS)),format);
			System.out.println("输出到文件:"+SPRING_CONFIG_FILE_ADDRESS);
			output.write(document);
			output.close();
			
			//修改Action部分
			File springActionConfigFile = new File(SPRING_CONFIG_FILE_ACTION_ADDRESS);
			SAXReader saxReaderAction = new SAXReader();
			saxReaderAction.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxReaderAction.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			Document documentAction = saxReaderAction.read(springActionConfigFile);
			Element rootAction = documentAction.getRootElement();
			System.out.println("开始生成 Action 层元素..........");
			for(TableInfo ti : tables) {
				// Each action bean is named with the same slash path that the Struts action
				// mapping uses. It is wired to its service bean by the id set above and to the
				// shared selectorCache bean.
				Element bean = rootAction.addElement("bean");
				
				bean.addAttribute("name", "/" + StringTools.lowerFirst(ti.getTableName()));
				bean.addAttribute("class", "com.valdevel."+ PRODUCT_NAME +".action."+ti.getTableName()+ "Action");
				Element property = bean.addElement("property");
				property.addAttribute("name", StringTools.lowerFirst(ti.getTableName()) + "Service");
				Element ref = property.addElement("ref");
				ref.addAttribute("bean", StringTools.lowerFirst(ti.getTableName()) +"Service");
				Element propertyCache = bean.addElement("property");
				propertyCache.addAttribute("name", "selectorCache");
				Element refCache = propertyCache.addElement("ref");
				refCache.addAttribute("bean", "selectorCache");
				System.out.println("生成元素 action bean , name = /" + StringTools.lowerFirst(ti.getTableName()));
			}
			
			XMLWriter outputAction = new XMLWriter(new FileOutputStream(new File(SPRING_CONFIG_FILE_ACTION_ADDRESS)),format);
			System.out.println("输出到文件:"+SPRING_CONFIG_FILE_ACTION_ADDRESS);
			outputAction.write(documentAction);
			outputAction.close();
			System.out.println("修改Spring 配置 文件！成功..............................");
		} catch (Exception ex) {
			System.out.println("修改Spring 配置文件错误，错误描述"+ ex.getMessage());

		}
	}
	
	/*
	 * 编辑Struts配置文件
	 */
	public static void editStrutsConfigFile(List<TableInfo> tables) {
		// struts-config.xml must have form-beans and action-mappings under its root; if either is
		// missing, the first addElement throws and only the message is printed, with nothing
		// written. For each table, one form-bean and one action with five forwards are appended,
		// and then the file is rewritten.
		try {
			System.out.println("开始修改Struts Config 文件！.........................");
			//首先获取struts 配置文件
			File strutsConfigFile = new File(STRUTS_CONFIG_FILE_ADDRESS);
			SAXReader saxReader = new SAXReader();
			saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			saxReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			Document document = saxReader.read(strutsConfigFile);
			//配置表单配置参数formbeans
			Element beans = document.getRootElement().element("form-beans");
			//配置关联路径参数
			Element maps = document.getRootElement().element("action-mappings");
			for(TableInfo ti : tables) {
				Element bean = beans.addElement("form-bean");
				bean.addAttribute("name", StringTools.lowerFirst(ti.getTableName()));
				// The form type includes the prefix: for prefix pojo. and table User, it is
				// com.valdevel.pdcajob.form.pojo.UserForm.
				bean.addAttribute("type", "com.valdevel."+ PRODUCT_NAME +".form."+ti.getPrefixTable()+ti.getTableName()+ "Form");
				System.out.println("生成元素 form-bean , name = " + StringTools.lowerFirst(ti.getTableName()));
				
				Element map = maps.addElement("action");
				map.addAttribute("path", "/" + StringTools.lowerFirst(ti.getTableName()));
				map.addAttribute("scope", "request");
				map.addAttribute("validate", "false");
				map.addAttribute("parameter",ACTION_SUFFIX);
				map.addAttribute("name", StringTools.lowerFirst(ti.getTableName()));
				String pre ="";
				if(!StringTools.isEmpty(ti.getPrefixTable())) {
					pre=  StringTools.upperFirst(ti.getPrefixTable().replace('.', '/'));
				}
				System.out.println("pre = ========="+pre);
				// The input and the four page forwards point at the JSP files written by
				// AnalysisFileToTableInfos, under /pages/ with the same pre and entity folder.
				map.addAttribute("input", "/pages/"+pre+StringTools.lowerFirst(ti.getTableName())+ "/list.jsp");
				Element listForward = map.addElement("forward");
				listForward.addAttribute("name", StringTools.lowerFirst(ti.getTableName())+"List");
				listForward.addAttribute("path", "/pages/"+pre+StringTools.lowerFirst(ti.getTableName())+ "/list.jsp");
				System.out.println("生成listforward元素/pages/"+pre+StringTools.lowerFirst(ti.getTableName())+ "/list.jsp");
				Element addForward = map.addElement("forward");
				addForward.addAttribute("name", StringTools.lowerFirst(ti.getTableName())+"Add");
				addForward.addAttribute("path", "/pages/"+pre+StringTools.lowerFirst(ti.getTableName())+ "/add.jsp");
				System.out.println("生成addforward元素/pages/"+pre+StringTools.lowerFirst(ti.getTableName())+ "/add.jsp");
				Element editForward = map.addElement("forward");
				editForward.addAttribute("name", StringTools.lowerFirst(ti.getTableName())+"Modify");
				editForward.addAttribute("path", "/pages/"+pre+StringTools.lowerFirst(ti.getTableName())+ "/edit.jsp");
				System.out.println("生成editforward元素/pages/"+pre+StringTools.lowerFirst(ti.getTableName())+ "/edit.jsp");
				Element viewForward = map.addElement("forward");
				viewForward.addAttribute("name", StringTools.lowerFirst(ti.getTableName())+"View");
				viewForward.addAttribute("path", "/pages/"+pre+StringTools.lowerFirst(ti.getTableName())+ "/view.jsp");
				System.out.println("生成viewforward元素/pages/"+pre+StringTools.lowerFirst(ti.getTableName())+ "/view.jsp");
				// Redirects to this action's .do path. For table User, with ACTION_SUFFIX as act,
				// the query is act=listUser: the raw table name appended to list.
				Element listActionForward = map.addElement("forward");
				listActionForward.addAttribute("name", StringTools.lowerFirst(ti.getTableName())+"ListAction");
				listActionForward.addAttribute("path", "/" + StringTools.lowerFirst(ti.getTableName())+ ".do?"+ACTION_SUFFIX+"=list"+ti.getTableName());
				listActionForward.addAttribute("redirect","true");
				System.out.println("生成viewforward元素/" + StringTools.lowerFirst(ti.getTableName())+ ".do?"+ACTION_SUFFIX+"=list"+ti.getTableName());
				System.out.println("生成元素 action , path = /" + StringTools.lowerFirst(ti.getTableName()));
				
			}
			OutputFormat format = OutputFormat.createPrettyPrint();
			//指定XML编码
			format.setEncoding("UTF-8");
			XMLWriter output = new XMLWriter(new FileOutputStream(new File(STRUTS_CONFIG_FILE_ADDRESS)),format);
			output.write(document);
			System.out.println("输出到文件:"+STRUTS_CONFIG_FILE_ADDRESS);
			//执行输出
			output.close();
			System.out.println("修改Struts Config 文件！成功..............................");
		} catch (Exception ex) {
			System.out.println("修改Struts-config.xml文件错误，错误描述"+ ex.getMessage());

		}

	}
	
	
	
	/**
	 * 生成增加菜单权限资源的SQL文件
	 */
	public static void createResourceSql(List<TableInfo> tables) {
		// Builds six inserts per table: one resource_class row keyed by the table name, and
		// resource rows for add, edit, del, view and list tied to that class. An empty list gives
		// an empty string. The file name is appended to getSQLPath() with no separator added here.
		String resource = "";
		try {
			for(TableInfo ti : tables) {
				String tableName = ti.getTableName();
				resource += "insert into resource_class(pk,name) values('"+tableName+"','"+tableName+"');\n";
				resource += "insert into resource(name,description,resource_class) values('add_"+StringTools.lowerFirst(tableName)+"','新增','"+tableName+"');\n";
				resource += "insert into resource(name,description,resource_class) values('edit_"+StringTools.lowerFirst(tableName)+"','编辑','"+tableName+"');\n";
				resource += "insert into resource(name,description,resource_class) values('del_"+StringTools.lowerFirst(tableName)+"','删除','"+tableName+"');\n";
				resource += "insert into resource(name,description,resource_class) values('view_"+StringTools.lowerFirst(tableName)+"','查看','"+tableName+"');\n";
				resource += "insert into resource(name,description,resource_class) values('list_"+StringTools.lowerFirst(tableName)+"','列表','"+tableName+"');\n";
			}
			System.out.println("生成权限资源：\n"+resource);
			FileTools.writeFile(resource,ValdeVelProduct.getSQLPath()+"init_resource.sql");
		} catch (Exception e) {
			System.out.println("生成权限资源SQL文件错误，错误描述"+ e.getMessage());
		}
		
	}
	

	/**
	 * Runs the steps in order; the three later steps use only the tables that parsed. Each of
	 * those steps runs even if an earlier one failed, because they catch their own exceptions.
	 * getHibernateFiles has no catch, so an exception there ends the run.
	 */
	public static void main(String[] args) {
		CreateSystem cs = new CreateSystem();
		File[] files = cs.getHibernateFiles(HIBERNATE_XML_PATH);
		List<TableInfo> tables  = cs.AnalysisFileToTableInfos(files);
		editSpringConfigFile(tables);
		editStrutsConfigFile(tables);
		createResourceSql(tables);
		
		
	}

}
