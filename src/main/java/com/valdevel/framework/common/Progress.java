/*
 * Tracks the progress of long-running jobs by id in a static concurrent map, which every instance
 * joins on construction. Callers set the total, then advance the current count; reaching the total
 * marks the job done (status 1), and status 2 marks failure. getProgress looks a job up by id.
 * resetCache removes finished and failed entries and keeps those still running.
 */
package com.valdevel.framework.common;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Progress {

	public static Log log = LogFactory.getLog("Progress");
	
	//完成
	public static int STATUS_DONE =1;
	
	//错误
	public static int STATUS_ERROR =2;
	
	//运行缓存
	public static Map<String,Progress> cache = new ConcurrentHashMap<String,Progress>();
	
	//进度id
	private String progressId;
	
	//全部个数
	private int allCount;
	
	//当前个数
	private int nowCount;
	
	private int status;//0 ?,1 ok,2 fail
	
	/**
	 * Constructing with an id that is already cached replaces the earlier entry.
	 */
	public Progress(String progressId){
		this.progressId=progressId;
		cache.put(progressId, this);
	}
	

	/**
	 * 通过java代码 返回当前进度
	 * @param progressId
	 */
	public static Progress getProgress(String progressId){
		log.info("dwr getProgress it's id is "+progressId);
		Progress progress = cache.get(progressId);
		return progress;
	}
	
	/**
	 * 清除成功或者失败缓存
	 */
    public static void resetCache() {
        Set<String> set = cache.keySet(); // 得到map中所有的key
        Iterator<String> iterator = set.iterator();
         while (iterator.hasNext()) {      
            Object obj = iterator.next();
            System.out.println("key: " + obj.toString() + " in the cache...." );
            Progress p = cache.get(obj.toString());
            if(p.getStatus() == STATUS_DONE || p.getStatus() == STATUS_ERROR){
            	System.out.println("remove " + obj + " from the cache...." );
            	// Removing through the key-set iterator deletes the map entry, which
            	// ConcurrentHashMap permits during iteration.
            	iterator.remove();
            }
        }
         

    }
	
	public String getProgressId() {
		return progressId;
	}
	public void setProgressId(String progressId) {
		this.progressId = progressId;
	}
	public int getAllCount() {
		return allCount;
	}
	public void setAllCount(int allCount) {
		this.allCount = allCount;
	}
	public int getNowCount() {
		return nowCount;
	}
	public void setNowCount(int nowCount) {
		this.nowCount = nowCount;
		// With both counts at 0, setNowCount(0) marks the job done at once, so set the total
		// first.
		if(this.nowCount == this.allCount){
			this.setStatus(STATUS_DONE);
		}
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
