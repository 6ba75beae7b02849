package com.valdevel.framework.cache;

import com.valdevel.pdcajob.pojo.Resource;

import java.util.Comparator;

public class AuthComparator implements Comparator<Resource>{

	/**
	 * Orders resources by pk, largest first. Equal pks return 1, and a null on either side returns
	 * 0.
	 */
	@Override
	public int compare(Resource r1, Resource r2) {
		if(r1!=null && r2!=null){
			if(r1.getPk()>r2.getPk()){
				return -1;
			}else{
				return 1;
			}		
		}else{
			return 0;
		}
	}
}
