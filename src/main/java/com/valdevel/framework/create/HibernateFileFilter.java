package com.valdevel.framework.create;

import java.io.File;
import java.io.FilenameFilter;

public class HibernateFileFilter implements FilenameFilter{

	/**
	 * Matches only this exact, case-sensitive file name (the mapping of this project's Experience).
	 * The directory is ignored.
	 */
	public boolean accept(File dir, String name) {
		if(name.equals("Experience.hbm.xml")) {
			return true;
		}else {
			return false;
		}
		
	}

}
