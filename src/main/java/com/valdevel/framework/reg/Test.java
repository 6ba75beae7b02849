/*
 * Prints SystemTools.getMAC's result to standard output, or an error message if the call throws.
 */
package com.valdevel.framework.reg;

import com.valdevel.framework.util.SystemTools;

public class Test {
	public static void main(String[] args) {
		try {
			String mac = SystemTools.getMAC();
			System.out.println(mac);
		} catch (Exception e) {
			System.out.println(" get mac error !");
		}
	}
}
