/*
 * Copies field values from one object onto another through reflection, matching fields that share
 * both name and type name. Only fields declared directly on each runtime class are seen, so
 * inherited fields are never copied. typeMap limits copying to strings, dates, boxed and primitive
 * scalars. nameMap lists audit fields that the boolean overload can leave untouched. Both maps are
 * filled once in the static block and only read afterwards.
 */
package com.valdevel.framework.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class ObjectUtil {
	
	/**
	 * Acts as a set of allowed type names: isBaseType only checks whether a key is present.
	 */
	private static Map<String,String> typeMap = new HashMap<String,String>();
	private static Map<String,String> nameMap = new HashMap<String,String>();
	
	static{
		//基本类型
		typeMap.put("java.lang.String","");
		typeMap.put("java.lang.Long", "");
		typeMap.put("java.lang.Short", "");
		typeMap.put("java.lang.Byte", "");
		typeMap.put("java.lang.Integer", "");
		typeMap.put("java.lang.Float", "");
		typeMap.put("java.lang.Double", "");
		typeMap.put("java.lang.Boolean", "");
		typeMap.put("java.util.Date", "");
		typeMap.put("int", "");
		typeMap.put("long", "");
		typeMap.put("short", "");
		typeMap.put("byte", "");
		typeMap.put("char", "");
		typeMap.put("float", "");
		typeMap.put("double", "");
		typeMap.put("boolean", "");
		//预设置不能修改的字段
		nameMap.put("createTime","createTime");
		nameMap.put("updateTime", "updateTime");
		nameMap.put("createUser","createUser");
		nameMap.put("delIt","delIt");
	}
	
	
	
	
	/**
	 * When excludeName is true, fields named in nameMap are never overwritten. Static fields (such as
	 * serialVersionUID) are not copied. Any exception stops the copy partway: fields already set keep
	 * their new values, and only the message is printed.
	 */
	public static void objectPopulate(Object dest,Object source ,boolean excludeName){
		try {
			Class destcls = dest.getClass();
			Class sourcecls = source.getClass();
			Field[] fields = destcls.getDeclaredFields();
			Field[] sourcefields = sourcecls.getDeclaredFields();
			for(Field field:fields){
				field.setAccessible(true);
				for(Field sourcefield:sourcefields){
					sourcefield.setAccessible(true);
					// Types must match by name exactly, so an int field on dest is never filled
					// from an Integer field on source; collections and nested objects are skipped
					// because their type names are not in typeMap.
					if(!Modifier.isStatic(field.getModifiers())&&isBaseType(field.getType().getName())&&StringTools.equals(field.getName(), sourcefield.getName())&&StringTools.equals(field.getType().getName(),sourcefield.getType().getName())){
						if(excludeName){
							if(notInTheNames(field.getName())){
								field.set(dest, sourcefield.get(source));
							}
						}else{
							field.set(dest, sourcefield.get(source));
						}
						
						
					}
				}
			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
	}
	
	/**
	 * Same matching as the boolean overload, but a field is skipped when excludeNames returns a
	 * non-null value for its name, so the caller chooses the protected fields instead of nameMap.
	 */
	public static void objectPopulate(Object dest,Object source ,Map excludeNames){
		try {
			Class destcls = dest.getClass();
			Class sourcecls = source.getClass();
			Field[] fields = destcls.getDeclaredFields();
			Field[] sourcefields = sourcecls.getDeclaredFields();
			for(Field field:fields){
				field.setAccessible(true);
				for(Field sourcefield:sourcefields){
					sourcefield.setAccessible(true);
					if(!Modifier.isStatic(field.getModifiers())&&isBaseType(field.getType().getName())&&StringTools.equals(field.getName(), sourcefield.getName())&&StringTools.equals(field.getType().getName(),sourcefield.getType().getName())&&excludeNames.get(field.getName())==null){
						
							field.set(dest, sourcefield.get(source));
						
					}
					
				}
			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
	}
	
	/**
	 * Passing false means audit fields such as createTime are overwritten too.
	 */
	public static void objectPopulate(Object dest,Object source){
		objectPopulate(dest,source,false);
	}
	
	
	public static boolean isBaseType(String type){
		if(typeMap.get(type)!=null){
			return true;
		}
		return false;
	}
	public static boolean notInTheNames(String name){
		if(nameMap.get(name)!=null){
			return false;
		}else{
			return true;
		}
	}

}
