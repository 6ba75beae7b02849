/*
 * Calls SystemTools.getMAC once from main and ignores any result.
 */
package com.valdevel.framework.email;

import com.valdevel.framework.util.SystemTools;

public class Test{
   
	public static void main(String[] args) {
		SystemTools.getMAC();
	}
	
}
