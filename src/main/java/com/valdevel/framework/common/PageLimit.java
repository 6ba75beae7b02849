/*
 * Holds a zero-based row offset and a page size, both 0 until set. For example, the third page at
 * 20 rows per page is startIndex 40 with pageSize 20.
 */
package com.valdevel.framework.common;

/**
 * 分页查询的范围:起始记录与每页记录数
 */
public class PageLimit {
	// 当前页起始记录,从0开始
	private int startIndex;
	// 每页显示的记录条数
	private int pageSize;

	public int getStartIndex() {
		return startIndex;
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
