/*
 * Builds dropdown option lists from list classes and list values cached through BaseDao in static
 * lists shared by every instance. The first lookup, or forceReset, fills the cache by querying all
 * ListClass rows and the ListValue rows with showIt=0. The static getters only scan what is
 * already cached, so they find nothing before that. A lookup maps a class name to its pk, then
 * collects that class's values sorted by pk, optionally after a placeholder entry.
 */
package com.valdevel.framework.cache;

import com.valdevel.framework.dao.BaseDao;
import com.valdevel.framework.exception.DataAccessException;
import com.valdevel.pdcajob.pojo.ListClass;
import com.valdevel.pdcajob.pojo.ListValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 获取下拉框内容
 *
 */
@SuppressWarnings("unchecked")
public class SelectorCache{
	
	private BaseDao baseDao;
	private static List<ListValue> listValues = new ArrayList<ListValue>();

	private static List<ListClass> listClasses = new ArrayList<ListClass>();

	//单一实例
	private static SelectorCache sc = null;

	/**
	 * Lazily creates the single instance. Its baseDao must be set through setBaseDao before the
	 * cache is first filled.
	 */
	public static SelectorCache getInstance() {
		if (sc == null) {
			sc = new SelectorCache();
		}
		return sc;
	}

	/**
	 * 通过类型获得列表默认选项
	 * 
	 * @param type
	 * @return
	 * @throws DataAccessException
	 */
	public List<ListValue> getListValuesByListClassType(String type) throws DataAccessException {
		List<ListValue> returnList = getListValuesByListClassType(type, true);
		return returnList;
	}
	
	/**
	 * 通过类型获得列表默认选项
	 * 
	 * @param type
	 * @return
	 * @throws DataAccessException
	 */
	public synchronized List<ListValue> getListValuesByListClassType(String type, boolean hasDefault) throws DataAccessException {
		// An empty list on either side triggers loading, and initListValues reloads only the list
		// that is empty.
		if(listClasses.size()==0 || listValues.size()==0){
			initListValues();
		}
		Integer pk = null;

		for (int j = 0; j < listClasses.size(); j++) {
			ListClass lc = listClasses.get(j);
			if (lc.getName().equals(type)) {						
				pk = lc.getPk();
				break;
			}
		}

		List<ListValue> returnList = new ArrayList<ListValue>();

		// The placeholder has pk 0, so sorting by pk puts it ahead of every value with a larger
		// pk.
		if (hasDefault) {
			ListValue defaultLV = new ListValue();
			defaultLV.setPk(0);
			defaultLV.setName("--请选择--");
			returnList.add(defaultLV);
		}

		// An unknown type leaves pk null, so the result holds only the placeholder, or nothing
		// when hasDefault is false.
		if (pk != null) {
			for (int i = 0; i < listValues.size(); i++) {
				ListValue lv = listValues.get(i);
				if (lv.getListClass().getPk().equals(pk)) {
					returnList.add(lv);
				}
			}
		}
		Collections.sort(returnList, new SelectorComparator());

		return returnList;
	}

	/**
	 * 初始化下拉框数据表
	 */
	public synchronized void initListValues() throws DataAccessException {
		if (listClasses.size() == 0) {
			String hql_ListClass = "from ListClass";
			List<ListClass> lcs = baseDao.getObjectsList(hql_ListClass);
			listClasses.addAll(lcs);
		}

		if (listValues.size() == 0) {
			String hql_ListValue = "from ListValue lv where lv.showIt=0";
			List<ListValue> lvs = baseDao.getObjectsList(hql_ListValue);
			listValues.addAll(lvs);
		}
	}

	/**
	 * 手动强制刷新selector cache
	 * @throws DataAccessException 
	 * 
	 */
	public synchronized void forceReset() throws DataAccessException{
		// Clearing both lists first makes initListValues query both tables again.
		listClasses.clear();
		listValues.clear();
		this.initListValues();
	}
	
	/**
	 * 通过值得PK值得到值的名称
	 * 
	 * @param pk
	 * @return
	 * @throws DataAccessException
	 */
	public static String getValue(Integer pk) throws DataAccessException {
		for (int i = 0; i < listValues.size(); i++) {
			ListValue listValue = listValues.get(i);
			if (listValue.getPk().equals(pk)) {
				return listValue.getName();
			}
		}
		return null;
	}
	
	public static ListValue getValueByAliasCode(String code) throws DataAccessException {
		for (int i = 0; i < listValues.size(); i++) {
			ListValue listValue = listValues.get(i);
			if (code.equals(listValue.getAliasCode())) {
				return listValue;
			}
		}
		// When nothing matches, an empty ListValue is returned rather than null. code must not be
		// null, since equals is called on it.
		return new ListValue();
	}

	/**
	 * 通过listValuepk来获得listValue实例
	 * 
	 * @param pk
	 * @return
	 * @throws DataAccessException
	 */
	public static ListValue getValueByValuePk(Integer pk) throws DataAccessException {

		for (int i = 0; i < listValues.size(); i++) {
			ListValue listValue = listValues.get(i);
			if (listValue.getPk().equals(pk)) {
				return listValue;
			}
		}

		return new ListValue();
	}



	/**
	 * @return the baseDao
	 */
	public BaseDao getBaseDao() {
		return baseDao;
	}

	/**
	 * @param baseDao the baseDao to set
	 */
	public void setBaseDao(BaseDao baseDao) {
		this.baseDao = baseDao;
	}
}
