/*
 * Turns one table's description (a name, a key column, the other columns and a table prefix) into
 * generated source text: JSP list, add, edit and view pages, a Struts form class, and service and
 * action classes. Most outputs load a template through FileTools and swap its aaa…aaa or bbb…bbb
 * placeholders; the form class and action fragments are built directly as strings. Each render
 * method stands alone: it reads the fields set through the constructor or setters and returns text
 * without writing it. Per-column markup comes from ColumnInfo's own render methods and is wrapped
 * here in row markup.
 */
package com.valdevel.framework.create;

import com.valdevel.framework.util.FileTools;
import com.valdevel.framework.util.StringTools;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TableInfo {
	public int DOUBLE_COLUMN_SPLIT_COUNT = 12;
	private String tableName;
	/**
	 * The key is rendered separately from the columns list in every output, so each template gets
	 * it through its own placeholders.
	 */
	private ColumnInfo key;
	private List<ColumnInfo> columns = new ArrayList<ColumnInfo>();
	private String prefixTable;

	public TableInfo() {
	}

	/**
	 * The list is stored by reference, so later changes the caller makes to it show up in every
	 * render call.
	 */
	public TableInfo(String tableName, ColumnInfo key, List<ColumnInfo> columns) {
		this.tableName = tableName;
		this.key = key;
		this.columns = columns;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public ColumnInfo getKey() {
		return key;
	}

	public void setKey(ColumnInfo key) {
		this.key = key;
	}

	public List<ColumnInfo> getColumns() {
		return columns;
	}

	public void setColumns(List<ColumnInfo> columns) {
		this.columns = columns;
	}

	public String getPrefixTable() {
		return prefixTable;
	}

	public void setPrefixTable(String prefixTable) {
		this.prefixTable = prefixTable;
	}

	//生成JSP列表文件
	public String renderListJSP() {
		// On any exception the message is printed and an empty string is returned, so a caller
		// cannot tell a failed render from an empty template.
		try {
			String fileContent = FileTools
					.file2String(CreateSystem.FILE_JSP_TEMPLETE_LIST);			
			String newFileContent = fileContent.replaceAll("aaaTABLENAMEaaa",
					tableName);
			// With tableName "User" this gives "/user?" + ACTION_SUFFIX + "=listUser": the path
			// uses the lower-first name and the action value uses the name as given.
			newFileContent = newFileContent.replaceAll("aaaFORMACTIONaaa", "/"
					+ StringTools.lowerFirst(tableName) + "?" + CreateSystem.ACTION_SUFFIX + "=" + "list"
					+ tableName);
			newFileContent = newFileContent.replaceAll("aaatablenameaaa",
					StringTools.lowerFirst(tableName));
			newFileContent = newFileContent.replaceAll("aaaKEYNAMEaaa", key
					.getName());
			/**
			 * 生成jsp替换ec:table标签 (tags as the hand-written list pages use them: ec:table and
			 * ec:column, vd:hhRow, vd:authorized from /WEB-INF/valdevel.tld)
			 */
			String tablePrefix = "<ec:table items=\"ReturnList\" var=\"item\" action=\"\\${ctx}/"
					+ StringTools.lowerFirst(tableName)
					+ ".do" + "?" + CreateSystem.ACTION_SUFFIX + "=list" + tableName
					+ "\">";
			String tableSuffix = "\t</vd:hhRow>\n</ec:table>";
			String row = "\n\t<vd:hhRow id=\"\\${item." + key.getName()
					+ "}\">\r\n";
			String columns = "";
			// The key column posts the ticked keys as selectPks.
			columns = "\t\t<ec:column property=\"" + key.getName() + "\" alias=\"selectPks\""
					+ " headerCell=\"selectAll\" title=\" \" width=\"30\" styleClass=\"listTd\" "
					+ "cell=\"selected\" sortable=\"false\"/>\r\n";
			for (ColumnInfo ci : this.columns) {
				columns = columns + ci.renderListJSP() + "\r\n";
			}
			// The trailing column holds the detail link; for table "User" with key "id" the link
			// is ${ctx}/user.do?act=viewUser&id=${item.id}, and it is shown only when the key is
			// non-null and the view_user permission allows it.
			columns = columns
					+ "\t\t<ec:column property=\"" + key.getName() + "\" alias=\"viewDetail\" "
					+ "title=\"查看\" width=\"40\" styleClass=\"listTd\" sortable=\"false\">\r\n";
			columns = columns + "\t\t\t<c:if test=\"\\${item." + key.getName()
					+ " != null}\">\r\n";
			columns = columns + "\t\t\t\t<vd:authorized key=\"view_"
					+ StringTools.lowerFirst(tableName) + "\">\r\n";
			columns = columns + "\t\t\t\t\t<a href=\"\\${ctx}/"
					+ StringTools.lowerFirst(tableName) + ".do?act=view"
					+ tableName + "&" + key.getName() + "=\\${item." + key.getName()
					+ "}\" title=\"查看\">详细</a>\r\n";
			columns = columns + "\t\t\t\t</vd:authorized>\r\n";
			columns = columns + "\t\t\t</c:if>\r\n";
			columns = columns + "\t\t</ec:column>\r\n";
			String ectable = tablePrefix + row + columns + tableSuffix;
			// Only the first aaaEXTABLEaaa is filled, and the aaaCTXaaa swap runs afterwards, so
			// it also covers any aaaCTXaaa text inside the generated table.
			newFileContent = newFileContent.replaceFirst("aaaEXTABLEaaa",
					ectable);
			newFileContent = newFileContent
			.replaceAll("aaaCTXaaa", "\\${ctx}");
			return newFileContent;
		} catch (Exception e) {
			System.out.println("生成JSP列表页面错误:" + e.getMessage());
			return "";
		}
	}
	public String renderAddJSP() {
		String enctype="";
		try {
			String fileContent = FileTools
					.file2String(CreateSystem.FILE_JSP_TEMPLETE_ADD);			
			String newFileContent = fileContent.replaceAll("aaaTABLENAMEaaa",
					tableName);
			newFileContent = newFileContent.replaceAll("aaatablenameaaa",
					StringTools.lowerFirst(tableName));
			String columns = "";
			// Any column whose name ends in "File" switches the form to multipart encoding; with
			// none, the placeholder becomes an empty string.
			for (ColumnInfo ci : this.columns) {
				if(ci.getName().endsWith("File")){
					enctype = "enctype=\"multipart/form-data\"";
				}
				columns = columns + "\t\t<tr>\r\n";
				columns = columns + ci.renderAddJSP() + "\r\n";
				columns = columns + "\t\t</tr>\r\n";
			}
			newFileContent = newFileContent.replaceFirst("aaaenctypeaaa",enctype);
			newFileContent = newFileContent.replaceFirst("aaaACTIONaaa", "/"
					+ StringTools.lowerFirst(tableName) + "?" + CreateSystem.ACTION_SUFFIX +"=add"
					+ tableName );
			newFileContent = newFileContent.replaceFirst("aaaADDFORMaaa",
					columns);
			// The first column gets the initial focus; an empty columns list makes get(0) throw,
			// and the catch then returns "".
			ColumnInfo columnInfo = this.columns.get(0);
			newFileContent = newFileContent.replaceFirst("aaaFOCUSaaa",
					columnInfo.getName());
			newFileContent = newFileContent.replaceFirst("aaatablenameaaa",
					StringTools.lowerFirst(tableName));
			newFileContent = newFileContent.replaceFirst("aaaTABLENAMEaaa",
					tableName);
			newFileContent = newFileContent
			.replaceAll("aaaCTXaaa", "\\${ctx}");
			return newFileContent;
		} catch (Exception e) {
			System.out.println("生成JSP新增页面错误:" + e.getMessage());
			return "";
		}
	}
	
	public String renderEditJSP() {
		String enctype="";
		try {
			// Follows the same steps as renderAddJSP, but it posts to the update action and also
			// fills aaaKEYNAMEaaa, so the page can carry the record's key.
			String fileContent = FileTools
					.file2String(CreateSystem.FILE_JSP_TEMPLETE_EDIT);			
			String newFileContent = fileContent.replaceAll("aaaTABLENAMEaaa",
					tableName);
			newFileContent = newFileContent.replaceAll("aaatablenameaaa",
					StringTools.lowerFirst(tableName));	
			String columns = "";
			for (ColumnInfo ci : this.columns) {
				if(ci.getName().endsWith("File")){
					enctype = "enctype=\"multipart/form-data\"";
				}
				columns = columns + "\t\t<tr>\r\n";
				columns = columns + ci.renderAddJSP() + "\r\n";
				columns = columns + "\t\t</tr>\r\n";
			}
			newFileContent = newFileContent.replaceAll("aaaCTXaaa", "\\${ctx}");
			newFileContent = newFileContent.replaceFirst("aaaACTIONaaa", "/"
					+ StringTools.lowerFirst(tableName) + "?" + CreateSystem.ACTION_SUFFIX +"=update"
					+ tableName );
			newFileContent = newFileContent.replaceFirst("aaaenctypeaaa",enctype);
			newFileContent = newFileContent.replaceFirst("aaatablenameaaa",
					StringTools.lowerFirst(tableName));
			newFileContent = newFileContent.replaceFirst("aaaTABLENAMEaaa",
					tableName);		
			newFileContent = newFileContent
			.replaceAll("aaaCTXaaa", "\\${ctx}");
			newFileContent = newFileContent.replaceFirst("aaaKEYNAMEaaa",
					key.getName());
			newFileContent = newFileContent.replaceFirst("aaaEDITFORMaaa",
					columns);
			ColumnInfo columnInfo = this.columns.get(0);
			newFileContent = newFileContent.replaceFirst("aaaFOCUSaaa",
					columnInfo.getName());			
			return newFileContent;
		} catch (Exception e) {
			System.out.println("生成JSP编辑页面错误:" + e.getMessage());
			return "";
		}
	}
	
	public String renderViewJSP() {
		try {
			String fileContent = FileTools
					.file2String(CreateSystem.FILE_JSP_TEMPLETE_VIEW);			
			String newFileContent = fileContent.replaceAll("aaaTABLENAMEaaa",
					tableName);
			String columns = "";
			for (ColumnInfo ci : this.columns) {
				// Each column's view cell is given the lower-first table name, for example "user"
				// for "User", so ColumnInfo can build its own bean path.
				columns = columns + "\t\t<tr>\n"
				+ ci.renderViewJSP(StringTools.lowerFirst(tableName))
				+ "\t\t</tr>\n";
			}
			newFileContent = newFileContent.replaceFirst("aaaVIEWFORMaaa",
					columns);
			newFileContent = newFileContent.replaceAll("aaaKEYNAMEaaa",
					key.getName());
			newFileContent = newFileContent.replaceAll("aaatablenameaaa",
					StringTools.lowerFirst(tableName));
			// The first "edititemvalue" becomes ${userPojo.id} when the table is "User" and the
			// key is "id".
			newFileContent = newFileContent.replaceFirst("edititemvalue",
					"\\${"+StringTools
					.lowerFirst(tableName)+"Pojo." + key.getName() + "}");
			newFileContent = newFileContent
					.replaceAll("aaaCTXaaa", "\\${ctx}");
			return newFileContent;
		} catch (Exception e) {
			System.out.println("生成JSP查看页面错误:" + e.getMessage());
			return "";
		}
	}
	
	//生成Form类文件
	public String renderForm(){
		try {
			String pkage = "package com.valdevel."
					+ CreateSystem.PRODUCT_NAME + ".form;\n\n";
			String imp = "import com.valdevel.framework.form.BaseForm;\n\n";
			String copyRight = "";
			String cls = "";
			String suffix = "";
			String struct = "";
			String p = "";
			String gettersAndSetters = "";
			
			boolean haveFile = false;
			boolean haveDate = false;
			// A single pass decides the extra imports: FormFile when any column name ends in
			// "File", and java.util.Date when any column type is exactly "Date".
			for(ColumnInfo ci:this.columns){
				if(ci.getName().endsWith("File")){
					haveFile = true;
				}
				if(ci.getType().equals("Date")){
					haveDate = true;
				}				
			}
			if(haveFile){
				imp+= "import org.apache.struts.upload.FormFile;\n\n";
			}
			if(haveDate){
				imp+= "import java.util.Date;\n";
			}
			
			// 版本信息
			copyRight = "/******************************************************************************* \n"
					+ " * @copyright：Copyright 2008  sample-vendor.example All Rights Reserved\n"
					+ " * @author: devuser\n"
					+ " * @email: <a href=\"mailto:devuser@mail.example\">devuser</a>\n"
					+ " * @createTime: "
					+ StringTools.Date2String(new Date())
					+ "\n"
					+ " * @description：\n"
					+ " */\n";
			cls = "public class " + this.tableName + "Form extends BaseForm {\n\n";
			suffix = "\n}";
			// The key field and its accessors always come first, followed by the columns in list
			// order.
			p = "\tprivate " + this.key.getType() + " " + key.getName()+";\n";
			gettersAndSetters = this.key.renderGetter() + "\n" + this.key.renderSetter()
					+ "\n";
			struct = "";
			for (ColumnInfo ci : this.columns) {
				p = p + ci.renderPrivate();
				// The no-arg constructor text is set inside the loop, so it is emitted only when
				// there is at least one column.
				struct = "\tpublic "+this.tableName+"Form(){}\n\n";
				gettersAndSetters = gettersAndSetters + ci.renderGetter() + "\n"
						+ ci.renderSetter() + "\n";
			}
			return pkage + imp + copyRight + cls + p + "\n" + struct + gettersAndSetters + suffix;
		} catch (Exception e) {
			System.out.println("生成Form文件错误:" + e.getMessage());
			return "";
		}

	}
	
	// 给已有的VO文件继承类
	public String mergeVoDo(String path) {
		// The path is joined with a backslash, so path must be a directory in that form, with no
		// trailing separator.
		String pojoFile = path + "\\" + this.tableName + ".java";
		String extendsContent = "extends BaseForm";
		try {
			String fileContent = FileTools.file2String(pojoFile);
			// 如果包含拓展内容，则不再拓展
			if (fileContent.indexOf("extends") > 0) {
				return fileContent;
			}
			String newFileContent = fileContent.replaceFirst("class "
					+ this.tableName, "class " + this.tableName + " " + extendsContent);
			return newFileContent;
		} catch (Exception e) {
			System.out.println("VO DO 合体发生错误. 错误描述: " + e.getMessage());
			return null;
		}
	}

	/**
	 * 通过模板生成 ServiceImpl Java文件. 
	 * @return String
	 */
	public String renderServiceImplByTemplete() {
		try {
			String fileContent = FileTools
					.file2String(CreateSystem.FILE_SERVICE_TEMPLETE);
			// prefixTable has to be set first: a null replacement makes replaceAll throw, and the
			// catch turns that into a null result.
			fileContent = fileContent.replaceAll("bbbtableprefixbbb", prefixTable);
			fileContent = fileContent.replaceAll("aaaTABLENAMEaaa", this.tableName);
			fileContent = fileContent.replaceAll("aaatablenameaaa", StringTools
					.lowerFirst(this.tableName));
			fileContent = fileContent.replaceAll("aaaKEYTYPEaaa", this.key.getType());
			// Two key placeholders differ in case: aaaKEYNAMEaaa receives "Id" for key "id", for
			// use in accessor names, and aaakeynameaaa receives "id" as given.
			fileContent = fileContent.replaceAll("aaaKEYNAMEaaa", StringTools
					.upperFirst(this.key.getName()));
			fileContent = fileContent.replaceAll("aaakeynameaaa", this.key.getName());
			fileContent = fileContent.replaceAll("aaaprojectaaa", CreateSystem.PRODUCT_NAME);
			return fileContent;
		} catch (Exception e) {
			System.out.println("通过模板生成ServiceImpl发生错误. 错误描述: " + e.getMessage());
			return null;
		}
	}

	/**
	 * 通过模板生成 Action Java文件. 
	 * @return String
	 */
	public String renderActionByTemplete() {
		try {
			String fileContent = FileTools
					.file2String(CreateSystem.FILE_ACTION_TEMPLETE);
			fileContent = fileContent.replaceAll("bbbtableprefixbbb", prefixTable);
			fileContent = fileContent.replaceAll("aaaTABLENAMEaaa", this.tableName);
			fileContent = fileContent.replaceAll("aaatablenameaaa", StringTools
					.lowerFirst(this.tableName));
			fileContent = fileContent.replaceAll("aaaKEYNAMEaaa", StringTools
					.upperFirst(this.key.getName()));
			fileContent = fileContent.replaceAll("aaaKEYTYPEaaa", StringTools
					.upperFirst(this.key.getType()));
			fileContent = fileContent.replaceAll("aaaprojectaaa", CreateSystem.PRODUCT_NAME);
			// The four action fragments are built by the private helpers below and go through
			// regex replacement too, so any "$" or "\" they contain would be read as replacement
			// syntax.
			fileContent = fileContent.replaceAll("aaaviewactioncontentaaa", getActionViewContent());
			fileContent = fileContent.replaceAll("aaalistactioncontentaaa", getActionListContent());       
			fileContent = fileContent.replaceAll("aaatypeselectaaa", getTypeSelect());  
			fileContent = fileContent.replaceAll("aaaaddactioncontentaaa", getActionAddContent()); 
			return fileContent;
		} catch (Exception e) {
			System.out.println("通过模板生成Action发生错误. 错误描述: " + e.getMessage());
			return null;
		}
	}	
	
	/**
	 * 构造Action View语句 
	 * @return String
	 */
	private String getActionViewContent(){
		// For table "User" with key "id" this yields: UserForm userForm = (UserForm) form; User
		// user = userService.getUser(userForm.getId());
		String retValue = "";
		retValue = "\t\t"+ tableName +"Form "+StringTools.lowerFirst(this.tableName)+"Form " +
				"= ("+tableName+"Form) form;\n"+
				"\t\t\t\t"+tableName+" "+StringTools.lowerFirst(this.tableName)+" = "+
				StringTools.lowerFirst(this.tableName)+"Service.get"+tableName+"("+
				StringTools.lowerFirst(this.tableName)+"Form.get"+StringTools.upperFirst(this.key.getName())+"());";
		return retValue;		
	}
	
	/**
	 * 构造Action List语句 
	 * @return String
	 */
	private String getActionListContent(){
		// The fragment reads element i of userList and appends to userFormList, neither of which
		// it declares, so it only compiles inside a template loop that does.
		String retValue = "";
		retValue = "\t\t\t"+ tableName +" "+StringTools.lowerFirst(this.tableName)+" = (" +
				tableName+")"+StringTools.lowerFirst(this.tableName)+"List.get(i);\n"+
				"\t\t\t"+this.tableName +"Form "+StringTools.lowerFirst(this.tableName)+"Form = " +
				"new "+tableName+"Form();\n";
		retValue += "\t\t\tObjectUtil.objectPopulate("+StringTools.lowerFirst(this.tableName)+"Form," +
				StringTools.lowerFirst(this.tableName)+");\n";
		retValue += "\t\t\t"+StringTools.lowerFirst(this.tableName)+"FormList.add("+
				StringTools.lowerFirst(this.tableName)+"Form);";
		return retValue;		
	}
	
	/**
	 * 构造Action Add语句 
	 * @return String
	 */
	private String getActionAddContent(){
		String retValue = "";
		// For a column named photoFile this emits: String photoFile =
		// saveUploadFile(userForm.getPhotoFile(), ValdeVelProduct.getDataPath());
		// user.setPhotoFile(photoFile); With no such columns it returns "".
		for(ColumnInfo ci:this.columns){
			if(ci.getName().endsWith("File")){
				retValue += "\t\tString "+ci.getName() +" = saveUploadFile(" +
						StringTools.lowerFirst(this.tableName)+"Form.get"+ StringTools.upperFirst(ci.getName())+"()," +
						"ValdeVelProduct.getDataPath());\n";
				retValue += "\t\t\t\t"+ StringTools.lowerFirst(this.tableName) +".set"+
							StringTools.upperFirst(ci.getName()) +"("+ci.getName() +");\n";	
			}
		}
		return retValue;		
	}
		/**
	 * 构造Action TypeSelect语句 
	 * @return String
	 */
	private String getTypeSelect(){
		String retValue = "";
		// Each column ending in "Type", for example userType, gets a userTypeSelect list looked up
		// by the name "userType" and stored under the request attribute "userTypeSelect".
		for(ColumnInfo ci:this.columns){
			if(ci.getName().endsWith("Type") ){
				retValue += "\t\tList<ListValue> "+ci.getName()+"Select = selectorCache.getListValuesByListClassType(\""+
								ci.getName()+"\");\n";
				retValue += "\t\t\t\trequest.setAttribute(\""+ci.getName()+"Select\","+ci.getName()+"Select);\n";
			}
		}
		return retValue;
	}

}
