/*
 * Struts form base that holds the primary keys of the rows selected in a list, plus shared deleted
 * and not-deleted flag values.
 */
package com.valdevel.framework.form;

import org.apache.struts.action.ActionForm;

public class BaseForm extends ActionForm {
	public static Integer ITEM_DEL_YES = 1;// 删除
	public static Integer ITEM_DEL_NO = 0; // 没删除
	private String[] selectPks;

	public String[] getSelectPks() {
		return selectPks;
	}

	public void setSelectPks(String[] selectPks) {
		this.selectPks = selectPks;
	}
}
