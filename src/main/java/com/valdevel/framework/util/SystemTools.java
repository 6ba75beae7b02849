/*
 * Reads a network adapter's hardware address by running ipconfig /all on Windows or ifconfig on
 * Linux and taking the first address-shaped token from the output. The result is uppercase with
 * dash separators. On other systems, or when the command fails or prints nothing matching, an
 * empty string is returned. hexByte formats a single byte as two lowercase hex digits.
 */
package com.valdevel.framework.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SystemTools {
	
	public static String readMAC() {
		String strMac = "";
		String os = System.getProperty("os.name");
		  if (os.toLowerCase().indexOf("windows") >= 0) {
			    String[] arr = {"ipconfig", "/all"};
			    try {
			        ProcessBuilder pb = new ProcessBuilder(arr);
			        Process p = pb.start();
			
			        InputStream input = p.getInputStream();
			        InputStreamReader temp = new InputStreamReader(input);
			        BufferedReader buffer = new BufferedReader(temp);
			        String line;
			        while((line = buffer.readLine()) != null) {
			        	Pattern pattern = Pattern.compile("([0-9|A-Z]{2}-[0-9|A-Z]{2}-[0-9|A-Z]{2}-[0-9|A-Z]{2}-[0-9|A-Z]{2}-[0-9|A-Z]{2})");
						Matcher matcher = pattern.matcher(line);
						// The first matching line wins, so with several adapters the result is
						// whichever one the command lists first.
						if (matcher.find()) {
							strMac = matcher.group(1);
							// 去掉首尾空格，冒号替换为横线，所有字母改为大写
							strMac = strMac.trim().replaceAll("[:]{1}", "-").toUpperCase();
							break;
						}
			        }
			        
			        input.close();
			    } catch (Exception e) {
			    }
			} else if (os.toLowerCase().indexOf("linux") >= 0) {
				try {
					ProcessBuilder pb = new ProcessBuilder("ifconfig");
					Process p = pb.start();
					BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
					String line;
					while ((line = br.readLine()) != null) {
						// Matching ignores case here, and colons become dashes below:
						// 00:1a:2b:3c:4d:5e is returned as 00-1A-2B-3C-4D-5E.
						Pattern pattern = Pattern.compile("([0-9|A-Z]{2}:[0-9|A-Z]{2}:[0-9|A-Z]{2}:[0-9|A-Z]{2}:[0-9|A-Z]{2}:[0-9|A-Z]{2})", Pattern.CASE_INSENSITIVE);
						Matcher matcher = pattern.matcher(line);
						if (matcher.find()) {
							strMac = matcher.group(1);
							// 去掉首尾空格，冒号替换为横线，所有字母改为大写
							strMac = strMac.trim().replaceAll("[:]{1}", "-").toUpperCase();
							System.out.println("submit:" + strMac);
							break;
						}
					}
	
					br.close();
				} catch (IOException e) {
				}
			}
		
		return strMac;
	
	}
	
	public static String getMAC(){
		String retVal = readMAC();
		System.out.println("mac == " + retVal);
		return retVal;
	}
	public static String hexByte(byte b) {
		// Negative bytes print as their unsigned value, so (byte) -1 gives ff and 10 gives 0a.
		return String.format("%02x", b);
	}

}
