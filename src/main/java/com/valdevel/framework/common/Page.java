/*
 * Holds one page of query results with its start index, page size and total count, and derives the
 * page count from them. The page size falls back to DEFAULT_PAGE_SIZE when unset. The total count
 * falls back to the result list's size when it is unset and the list is not empty.
 */
package com.valdevel.framework.common;

import com.valdevel.framework.util.ResourcesTools;
import com.valdevel.framework.util.StringTools;

import java.io.Serializable;
import java.util.List;

/**
     * 
     * 统一处理分页，返回分页查询内容
  
 */
public class Page implements Serializable {

	private static final long serialVersionUID = 6849121645066000064L;
	// 默认的每页大小
	public static final int DEFAULT_PAGE_SIZE = 19;
	
	// 当前页起始记录
    private int startIndex;		 
    // 每页显示的记录条数
    private int pageSize;		
    // 记录总数
    private int totalCount;		
    // 总页数
    private int totalPage;
    // 实际显示的结果列表
    private List result;		

    public Page() {
		super();
	}

	public Page(int startIndex, int pageSize) {
		super();
		this.startIndex = startIndex;
		this.pageSize = pageSize;
	}
	
	public Page(List result) {
		super();
		this.result = result;
	}

	public int getPageSize() {
		// A zero size is replaced and stored, so later calls also return DEFAULT_PAGE_SIZE.
		if (pageSize == 0){
			pageSize = DEFAULT_PAGE_SIZE;
		}
		return pageSize;
	}

	public List getResult() {
		return result;
	}

	public void setResult(List result) {
		this.result = result;
	}

	public int getTotalCount() {
		// A count set to a nonzero value takes precedence over the result size. For example,
		// totalCount 120 with 19 results stays 120.
		if(this.result != null && !this.result.isEmpty() && totalCount==0){
			totalCount = this.result.size();
		}
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	
	public int getTotalPage() {
		if(this.getTotalCount()!=0 && this.getPageSize()!=0){
			// A partial last page counts as a page: 45 records at 19 per page gives 3. When the
			// count is 0, the previous value is kept.
			totalPage = (this.getTotalCount()+this.getPageSize()-1)/this.getPageSize(); 
		}
		return totalPage;
	}
	
	public int getStart() {		  
        return startIndex;		  
    }		  
	public void setStart(int startIndex) {		  
        this.startIndex = startIndex;		  
    }		  
	/**
	 * Reads the configured rows-per-page option. A value that is not numeric makes the Integer
	 * conversion throw NumberFormatException.
	 */
	public static int getDefaultPageSize(){
    	String message = ResourcesTools.getOptionsMessage("option.table.rowsDisplayed");
    	if(StringTools.isNotEmpty(message)){
    		return new Integer(message);
    	}else{
    		return DEFAULT_PAGE_SIZE;
    	}
    }
}
