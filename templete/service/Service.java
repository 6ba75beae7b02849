/*
 * Provides create, read, update, paged listing and bulk delete for aaaTABLENAMEaaa through the
 * inherited BaseServiceImpl helpers; paging runs the HQL from getSearchHQL, and bulk delete checks
 * every key with checkPks before building its HQL.
 */
package com.valdevel.aaaprojectaaa.service;

import com.valdevel.framework.common.Page;
import com.valdevel.framework.exception.DataAccessException;
import com.valdevel.framework.service.BaseServiceImpl;
import com.valdevel.framework.util.StringTools;
import com.valdevel.aaaprojectaaa.pojo.bbbtableprefixbbbaaaTABLENAMEaaa;

/**
 * 模块类名：aaaTABLENAMEaaaService
 */
public class aaaTABLENAMEaaaService extends BaseServiceImpl {

	/**
	 * 获取aaaTABLENAMEaaa表项
	 */
	public aaaTABLENAMEaaa getaaaTABLENAMEaaa(aaaKEYTYPEaaa aaakeynameaaa) throws DataAccessException {
		return (aaaTABLENAMEaaa) getObject(new aaaTABLENAMEaaa(), aaakeynameaaa);
	}
	/**
	 * 获取分页数据
	 */
	public Page getaaaTABLENAMEaaaPage() throws Exception, DataAccessException {
		return getPage(getSearchHQL());
	}
	public aaaTABLENAMEaaa saveaaaTABLENAMEaaa(aaaTABLENAMEaaa aaatablenameaaa) throws DataAccessException {
		return (aaaTABLENAMEaaa) saveObject(aaatablenameaaa);
	}

	public aaaTABLENAMEaaa updateaaaTABLENAMEaaa(aaaTABLENAMEaaa aaatablenameaaa) throws DataAccessException {
		return (aaaTABLENAMEaaa) updateObject(aaatablenameaaa);
	}

	/**
	 * 通过编号批量删除
	 */
	public boolean deleteaaaTABLENAMEaaas(String[] pks) throws DataAccessException {
		// The keys are joined straight into the HQL text, so this check must run first.
		checkPks(pks);
		String hql = "delete from aaaTABLENAMEaaa where aaakeynameaaa in(" + StringTools.Array2String(pks) + ")";
		executeHQL(hql);
		// Always true; a failure shows up only as a thrown exception.
		return true;
	}

	/**
	 * 编号只接受数字
	 */
	private static void checkPks(String[] pks) {
		if (pks == null) {
			return;
		}
		for (String pk : pks) {
			// Accepts an optional minus sign and digits after trimming: " 42 " and "-7" pass, "4a"
			// or null throws.
			if (pk == null || !pk.trim().matches("-?\\d+")) {
				throw new IllegalArgumentException("编号格式错误: " + pk);
			}
		}
	}

	/**
	 * 查询语句
	 */
	public String getSearchHQL() throws Exception {
		String hql = "from aaaTABLENAMEaaa as aaatablenameaaa";
		String orderString = getOrderString("aaatablenameaaa");
		// An empty order string falls back to newest key first.
		if (!StringTools.isEmpty(orderString)) {
			hql += orderString;
		} else {
			hql += " order by aaatablenameaaa.aaakeynameaaa desc";
		}
		return hql;
	}
}
