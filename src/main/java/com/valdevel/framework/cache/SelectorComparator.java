/*
 * Sorts list values by pk ascending, returning 1 only when the first pk is larger, and 0 when
 * either is null.
 */
package com.valdevel.framework.cache;

import com.valdevel.pdcajob.pojo.ListValue;

import java.util.Comparator;

public class SelectorComparator implements Comparator<ListValue>{

	@Override
	public int compare(ListValue lv1, ListValue lv2) {
		if(lv1!=null && lv2!=null){
			if(lv1.getPk()>lv2.getPk()){
				return 1;
			}else{
				return -1;
			}		
		}else{
			return 0;
		}
	}
	

}
