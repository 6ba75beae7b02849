package com.valdevel.framework.cache;

import com.valdevel.pdcajob.pojo.Resource;

import java.util.Comparator;

public class AuthComparator implements Comparator<Resource>{

	/**
	 * Orders resources by pk, largest first. Equal pks return 0, and nulls come last.
	 */
	@Override
	public int compare(Resource r1, Resource r2) {
		if(r1!=null && r2!=null){
			return r2.getPk().compareTo(r1.getPk());
		}else{
			return r1==r2 ? 0 : (r1==null ? 1 : -1);
		}
	}
}
