/*
 * Describes one column (name, type, length and whether it is required) and turns it into text for
 * generated code: a list column, add-form cells and view cells in JSP, plus a Java field, setter
 * and getter. Each render method picks its output from name suffixes first ("File", "Type") and
 * then from the type string. The render methods use only the instance fields, so name must be set
 * first, and type too except for names ending in "File". A Date column becomes a String property
 * in the generated Java.
 */
package com.valdevel.framework.create;

import com.valdevel.framework.util.StringTools;

public class ColumnInfo {

	/**
	 * Type strings are matched exactly and case-sensitively against these constants, and the Java
	 * renderers use any other type string as the Java type name as it stands.
	 */
	public static String STRING_TYPE = "String";
	public static String SHORT_TYPE = "Short";
	public static String DOUBLE_TYPE = "Double";
	public static String FLOAT_TYPE = "Float";
	public static String DATE_TYPE = "Date";
	
	private String name;
	private String type;
	/**
	 * This is read only for String columns, where a value over 255 selects a textarea. The
	 * constructors without a length leave it at 0, which gives a single-line text input.
	 */
	private int length;
	private boolean notNull = false;
	public ColumnInfo() {
		
	}
	public ColumnInfo(String name,String type) {
		this.name = name;
		this.type = type;
	}
	public ColumnInfo(String name,String type,int length) {
		this.name = name;
		this.type = type;
		this.length = length;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public int getLength() {
		return length;
	}
	public void setLength(int length) {
		this.length = length;
	}
	
	public boolean isNotNull() {
		return notNull;
	}
	public void setNotNull(boolean notNull) {
		this.notNull = notNull;
	}
	public String renderListJSP() {
		// Names ending in "Type" are shown through a vd:dropSelector lookup on the stored key
		// (0 on blank rows) instead of as plain text.
		if(this.name.endsWith("Type")) {
			// The Java literal \\$ places a backslash before ${ in the emitted JSP text.
			return "\t\t<ec:column property=\"" + this.name + "\" title=\"" + this.name + "\" styleClass=\"listTd\" >\r\n" +
					   "\t\t\t<vd:dropSelector showPk=\"\\${empty item." + this.name + " ? 0 : item." + this.name + "}\"/>\r\n" +
					   "\t\t</ec:column>";
		}else {
			return "\t\t<ec:column property=\"" + this.name + "\" title=\"" + this.name + "\" styleClass=\"listTd\" />";
		}
	}
	public String renderAddJSP() {
		// Required cells get the "tdr" class. Optional ones keep "rtd" with an empty inputClass,
		// which leaves only an extra space inside the tag.
		String tdClass = "rtd";
		String inputClass = "";
		if(this.notNull) {
			tdClass = "tdr";
			// The name check comes before the type check, so a required Short column named
			// "levelType" gets select-one-required rather than validate-number.
			if(this.name.endsWith("Type")) {
				inputClass = "styleClass=\"select-one-required\"";
			}else if(this.type.equals(SHORT_TYPE) || this.type.equals(FLOAT_TYPE) || this.type.equals(DOUBLE_TYPE)) {
				inputClass = "styleClass=\"required validate-number\"";
			}else if(this.type.equals(DATE_TYPE)) {
				inputClass = "styleClass=\"required validate-date-cn\"";
			}else {
				inputClass = "styleClass=\"required\"";
			}
		}
		// Branch order decides ties. A String column named "cvFile" with length 500 renders a file
		// input, and a String "jobType" of length 300 renders a textarea instead of a select.
		if(this.name.endsWith("File")) {
			return "\t\t\t\t<td class=\"ltd\"> " + this.name + "：</td>\r\n" +
					"\t\t\t\t<td class=\"" + tdClass + "\">\r\n" +
					"\t\t\t\t\t<html:file property=\"" + this.name + "\" " + inputClass + "/>\r\n" +
					"\t\t\t\t</td>\r\n";
		}else if(this.type.equals(STRING_TYPE) && this.length > 255) {
			return "\t\t\t\t<td class=\"ltd\"> " + this.name + "：</td>\r\n" +
			"\t\t\t\t<td class=\"" + tdClass + "\">\r\n" +
			"\t\t\t\t\t<html:textarea property=\"" + this.name + "\" " + inputClass + " rows=\"6\" cols=\"35\"></html:textarea>\n" +
			"\t\t\t\t</td>\r\n";
		}else if(this.name.endsWith("Type")) {
			// Options come from a collection named after the column plus "Select" (for example
			// "jobType" becomes "jobTypeSelect"), using pk as the value and name as the label.
			return "\t\t\t\t<td class=\"ltd\"> " + this.name + "：</td>\r\n" +
					"\t\t\t\t<td class=\"" + tdClass + "\">\r\n" +
					"\t\t\t\t\t<html:select property=\"" + this.name + "\" " + inputClass + ">\r\n" +
					"\t\t\t\t\t\t<html:options collection=\"" + this.name + "Select\" property=\"pk\" labelProperty=\"name\" />\r\n" +
					"\t\t\t\t\t</html:select>\r\n" +
					"\t\t\t\t</td>\r\n";
		}else {
			return "\t\t\t\t<td class=\"ltd\"> " + this.name + "：</td>\r\n" +
					"\t\t\t\t<td class=\"" + tdClass + "\">\r\n" +
					"\t\t\t\t\t<html:text property=\"" + this.name + "\" " + inputClass + " size=\"18\" />\r\n" +
					"\t\t\t\t</td>\r\n";
		}
	}
	public String renderViewJSP(String tablename) {
		// This check ignores case, unlike the list and add renderers. So "Subtype" also gets a
		// dropSelector here, but plain output there.
		if(this.name.toLowerCase().endsWith("type")) {
			return "\t\t\t\t<td class=\"ltd\"> "+this.name+"：</td>\n" +
					"\t\t\t\t<td class=\"rtd\">\n" +
					"\t\t\t\t\t<vd:dropSelector showPk=\"\\${empty "+tablename+"."+this.name+" ? 0 : "+tablename+"."+this.name+"}\"/>\n" +
					"\t\t\t\t</td>\n" ;			
		}else {
			// This branch reads the value from "<tablename>Pojo", while the dropSelector branch
			// reads it from "<tablename>" itself.
			return "\t\t\t\t<td class=\"ltd\"> "+this.name+"：</td>\n" +
					"\t\t\t\t<td class=\"rtd\">\n" +
					"\t\t\t\t\t\\${"+tablename+"Pojo."+this.name+"}\n" +
					"\t\t\t\t</td>\n" ;
		}
	}
	
	/**
	 * A "File" suffix wins over the type, and a Date becomes a String field.
	 */
	public String renderPrivate() {
		if(this.name.endsWith("File")) {
			return "\tprivate FormFile "+this.name+";\n";
		}else if(type.equals("Date")) {
			return "\tprivate String "+this.name+";\n";			
		}
		else {
			return "\tprivate "+type+" "+this.name+";\n";
		}
	}
	/**
	 * Uses the same three branches as renderPrivate and renderGetter, so the field, setter and
	 * getter of one column always agree on the Java type.
	 */
	public String renderSetter() {
		String setterString = "";
		if(this.name.endsWith("File")) {
			
			setterString = "\tpublic void set"+StringTools.upperFirst(name)+"(FormFile "+this.name+") {\n";
			setterString += "\t\tthis."+this.name+" = "+this.name+";";	
			setterString += "\n\t}\n";
		}else {
			if(this.getType().equals("Date")) {
				setterString = "\tpublic void set"+StringTools.upperFirst(name)+"(String "+this.name+") {\n";
				setterString += "\t\tthis."+this.name+" = "+this.name+";";	
				setterString += "\n\t}\n";
				
			}else {
				setterString = "\tpublic void set"+StringTools.upperFirst(name)+"("+type+" "+this.name+") {\n";
				setterString += "\t\tthis."+this.name+" = "+this.name+";";	
				setterString += "\n\t}\n";
			}
		}
		
		return setterString;
	}
	public String renderGetter() {
		String getterString = "";
		if(this.name.endsWith("File")) {
			getterString = "\tpublic FormFile get"+StringTools.upperFirst(name)+"() {\n";
			getterString += "\t\treturn this."+this.name+";";
			getterString += "\n\t}\n";
		}else {
			if(this.getType().equals("Date")) {
				getterString = "\tpublic String get"+StringTools.upperFirst(name)+"() {\n";
				getterString += "\t\treturn this."+this.name+";";
				getterString += "\n\t}\n";
			}else {
				getterString = "\tpublic "+this.getType()+" get"+StringTools.upperFirst(name)+"() {\n";
				getterString += "\t\treturn this."+this.name+";";
				getterString += "\n\t}\n";
			}
		}
		
		return getterString;
	}
}
