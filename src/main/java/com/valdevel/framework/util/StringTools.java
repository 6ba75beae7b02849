/*
 * Static helpers for strings: empty checks, default values, building quoted or comma-joined id
 * lists, single-character replacement, and first-letter case changes. They also parse and format
 * dates and turn plain-text whitespace into HTML. The methods keep no state, and the date helpers
 * create a new SimpleDateFormat on every call.
 */
package com.valdevel.framework.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StringTools {
	
	public static String toZeroSafe(String str,String def){
		if(isEmpty(str)){
			return def;
		}
		return str;
	}
	
	public static String toZeroSafe(String str){
		if(isEmpty(str)){
			return "";
		}
		return str;
	}
	
	/**
	 * A string holding only spaces counts as non-empty here; empty below also treats such strings
	 * as empty.
	 */
	public static  boolean isEmpty(String o){
		if(o!=null && o.length() > 0){
			return false;
		}
		return true;
	}
	public static  boolean isNotEmpty(String o){
		return !isEmpty(o);
	}

	public static  boolean empty(String o){
		if(o!=null && o.length() > 0 && !o.trim().equals("")){
			return false;
		}
		return true;
	}
	
	
	/**
	 * One leading and one trailing comma are dropped, then each piece is wrapped in single quotes:
	 * ",a,b," gives 'a','b', "a,,b" gives 'a','','b', and an empty string gives ''.
	 */
	public static String addQuote(String selectItemPks) {
		if(selectItemPks==null){
			return null;
		}
		if(selectItemPks.startsWith(",")){
			selectItemPks = selectItemPks.substring(1,selectItemPks.length());
		}
		if(selectItemPks.endsWith(",")){
			selectItemPks = selectItemPks.substring(0,selectItemPks.length()-1);
		}
		String[] splitArray = selectItemPks.split(",");
		for (int i = 0; i < splitArray.length; i++) {
			splitArray[i] = "'" + splitArray[i] + "'";
		}
		String retValue = "";
		for (int j = 0; j < splitArray.length; j++) {
			retValue += splitArray[j] + ",";
		}
		// split always returns at least one element, so this trailing comma is always present and
		// always removed.
		if(retValue.endsWith(",")){
			retValue = retValue.substring(0, retValue.length()-1);
		}
		return retValue;
	}
	
	
	public static String Array2String(String[] pks){
		String items="";
		// The join starts only once items is non-empty, so leading empty elements vanish: {"",
		// "a"} gives a, while {"a", "", "b"} gives a,,b.
		for(int i=0;i<pks.length;i++){
			if("".equals(items))
				items=pks[i];
			else
				items=items+","+pks[i];
		}
		return items;
	}

	/**
	 * Every occurrence of charOld is replaced literally, with no regex; an empty strNew deletes
	 * the character.
	 */
	public static String replace(String src, char charOld, String strNew)
	{
		if (src == null)
			return src;
		if (strNew == null)
			return src;
		
		StringBuffer buf = new StringBuffer();
		int n = src.length();
		
		for (int i = 0; i < n; i++)
		{
			char c = src.charAt(i);
			if (c == charOld)
			{
				buf.append(strNew);
			}
			else
			{
				buf.append(c);
			}
		}
		return buf.toString();
	}
	/**
	 * 首字母大写，
	 * @param s 
	 * @return
	 */
	public static String upperFirst(String s){
		String str = null;
		
		if(s != null){
			
			// An empty string takes the else branch, where substring(0, 1) throws
			// StringIndexOutOfBoundsException.
			if(s.length() == 1){
				str = s.toUpperCase();
			}else{
				str = s.substring(0, 1).toUpperCase() + s.substring(1);
			}
			
		}
		return str;
	}
	/**
	 * 首字母小写
	 * @param s
	 * @return
	 */
	public static String lowerFirst(String s){
		
		String str = null;
		if(s != null){
			if(s.length() == 1){
				str = s.toLowerCase();
			}else{
				str = s.substring(0,1).toLowerCase()+ s.substring(1);
			}
		}
		return str;
	}
	public static boolean equals(Object o,Object obj){
		// o must not be null, since the call is made on it; obj may be null.
		if(o.equals(obj)){
			return true;
		}
		return false;
	}
	
	public static Date String2Date(String strDate)throws Exception{
		// SimpleDateFormat is lenient by default, so 2020-13-01 parses as 2021-01-01 instead of
		// failing.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		if(!StringTools.isEmpty(strDate)){
			try{
				Date date = sdf.parse(strDate);
				return date;
			}catch(Exception e){
				// The rethrown Exception carries no message or cause.
				throw new Exception();
			}
		}
		return null;
	}
	public static Date String2Date(String strDate,String regex)throws Exception{
		SimpleDateFormat sdf = new SimpleDateFormat(regex);
		if(!StringTools.isEmpty(strDate)){
			try{
				Date date = sdf.parse(strDate);
				return date;
			}catch(Exception e){
				throw new Exception();
			}
		}
		return null;
	}
	
	public static String Date2String(Date date)throws Exception{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String rtv = null;
		if(date!=null){
			try{
				rtv = sdf.format(date);
				return rtv;
			}catch(Exception e){
				throw new Exception();
			}
		}
		return null;
		
	}
	
	public static String Date2String(Date date,String regex)throws Exception{
		SimpleDateFormat sdf = new SimpleDateFormat(regex);
		String rtv = null;
		if(date!=null){
			try{
				rtv = sdf.format(date);
				return rtv;
			}catch(Exception e){
				throw new Exception();
			}
		}
		return null;
		
	}
	
	/**
	 * 字符串转转换成byte[]
	 * @param string
	 * @return
	 * @throws Exception 
	 */
	public static byte[] String2Byte(String string) throws Exception{
		// getBytes uses the platform default charset, so the bytes can differ between machines.
		if(!isEmpty(string)){
			try{
				byte[] o = string.getBytes();
				return o;
			}catch(Exception e){
				throw new Exception();
			}
		}
		return null;
	}
	/**
	 * 转成html文本
	 * @param content
	 * @return
	 * @throws Exception
	 */
	public static String toHTML(String content)throws Exception{
		if(content==null){
			return "";
		}
		String value = content;
		// Newlines become <br>, spaces become &nbsp;, and each tab becomes four &nbsp;.
		value = value.replaceAll("\\n", "<br>");
		value = value.replaceAll(" ","&nbsp;");
		value = value.replaceAll("\\t", "&nbsp;&nbsp;&nbsp;&nbsp;");
		return value;
	}
	
	public static String toHTML(String content,int length)throws Exception{
		if(content==null){
			return "";
		}
		String value = content;
		value = value.replaceAll("\\n", "<br>");
		value = value.replaceAll(" ","&nbsp;");
		value = value.replaceAll("\\t", "&nbsp;&nbsp;&nbsp;&nbsp;");
		// length is measured on the expanded text: " ab" is already 8 characters as "&nbsp;ab".
		if(value.length()<=length){
			return value;
		}else{
			// The cut can land inside an entity: with length 3, "&nbsp;ab" becomes &nb followed by
			// the dots.
			return value.substring(0, length)+"。。。。。。";
		}
		
	}
	
	/**
	 * Prints the argument wrapped in single quotes, since it contains no comma.
	 */
	public static void main(String args[]){
		
		
		System.out.println(addQuote("jhlkjkjnkj"));
		
	}

}
