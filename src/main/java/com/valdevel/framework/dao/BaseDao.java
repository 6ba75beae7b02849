/*
 * Gives Spring/Hibernate DAOs shared helpers for loading by key, running HQL lists, pages, counts
 * and bulk updates, and saving, updating and deleting entities. Nearly every method logs the call,
 * uses the inherited HibernateTemplate, and turns any exception into a DataAccessException after
 * logging it. getBaseDaoPage joins two others: it fetches one slice of rows with
 * getObjectsListPage, then runs a count query derived from the same HQL through getHQLCount.
 * executeHQL differs from the rest by opening and closing its own session instead of using the
 * template's.
 */
package com.valdevel.framework.dao;

import com.valdevel.framework.common.Page;
import com.valdevel.framework.exception.DataAccessException;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class BaseDao extends HibernateDaoSupport {
	/**
	 * Bound to the runtime class, so a subclass logs under its own name rather than under BaseDao.
	 */
	public Log log=LogFactory.getLog(this.getClass());
	
	//根据对象类 查找对象，Short
	public Object getObjectByPk(Class _cls,Short objectPk)throws DataAccessException{
		try{
			log.info("get " + _cls.getName() + " from database,it's pk is "
					+ objectPk);
			// HibernateTemplate.get returns null when no row has this key, so a missing row gives
			// null, not an exception.
			Object object = getHibernateTemplate().get(_cls,objectPk);
			return object;
		}
		catch(Exception e){
			log.error("Failture: error getObjectByPk from database ,it's pk is :" + objectPk +" exception info: "+e);
			// The new exception carries no message or cause; the details exist only in the error
			// log line above.
			throw new DataAccessException();
		}
	}
	
	//根据对象类 查找对象，String
	public Object getObjectByPk(Class _cls,String objectPk)throws DataAccessException{
		try{
			log.info("get " + _cls.getName() + " from database,it's pk is "
					+ objectPk);
			// Same lookup as the Short overload; the overload is chosen by the static type of the
			// key the caller passes.
			Object object = getHibernateTemplate().get(_cls,objectPk);
			return object;
		}
		catch(Exception e){
			log.error("Failture: error getObjectByPk from database ,it's pk is :" + objectPk+" exception info: "+e);
			throw new DataAccessException();
		}
	}	
	
	//根据对象类 查找对象，Long	
	public Object getObjectByPk(Class _cls,Long objectPk)throws DataAccessException{
		try{
			log.info("get " + _cls.getName() + " from database,it's pk is "
					+ objectPk);
			// Long keys follow the same path: null for no row, DataAccessException for any
			// failure.
			Object object = getHibernateTemplate().get(_cls,objectPk);
			return object;
		}
		catch(Exception e){
			log.error("Failture: error getObjectByPk from database ,it's pk is :" + objectPk +" exception info: "+e);
			throw new DataAccessException();
		}
		
	}
	
	//根据对象类 查找对象，Float	
	public Object getObjectByPk(Class _cls,Float objectPk)throws DataAccessException{
		try{
			log.info("get " + _cls.getName() + " from database,it's pk is "
					+ objectPk);
			// Float keys go through the same get call and error handling as the other typed
			// overloads.
			Object object = getHibernateTemplate().get(_cls,objectPk);
			return object;
		}
		catch(Exception e){
			log.error("Failture: error getObjectByPk from database ,it's pk is :" + objectPk +" exception info: "+e);
			throw new DataAccessException();
		}
		
	}
	
	//根据对象类 查找对象，Double	
	public Object getObjectByPk(Class _cls,Double objectPk)throws DataAccessException{
		try{
			log.info("get " + _cls.getName() + " from database,it's pk is "
					+ objectPk);
			// Double keys go through the same get call and error handling as the other typed
			// overloads.
			Object object = getHibernateTemplate().get(_cls,objectPk);
			return object;
		}
		catch(Exception e){
			log.error("Failture: error getObjectByPk from database ,it's pk is :" + objectPk +" exception info: "+e);
			throw new DataAccessException();
		}
		
	}	
	
	//根据对象类 查找对象，Integer	
	public Object getObjectByPk(Class _cls,Integer objectPk)throws DataAccessException{
		try{
			log.info("get " + _cls.getName() + " from database,it's pk is "
					+ objectPk);
			// Integer keys go through the same get call and error handling as the other typed
			// overloads.
			Object object = getHibernateTemplate().get(_cls,objectPk);
			return object;
		}
		catch(Exception e){
			log.error("Failture: error getObjectByPk from database ,it's pk is :" + objectPk +" exception info: "+e);
			throw new DataAccessException();
		}
		
	}	
	
	//根据对象实例的类 查找对象，Serializable	
	public Object getObjectByPk(Object classType,Serializable objectPk)throws DataAccessException{
		try{
			// A null key fails here on toString, and the catch below turns that into
			// DataAccessException.
			log.info("get " + classType.getClass().getName() + " from database,it's pk is "
					+ objectPk.toString());
			// The entity type is the runtime class of classType, so any instance, even an empty
			// new one, selects which table is read.
			Object object = getHibernateTemplate().get(classType.getClass(),objectPk);
			return object;
		}
		catch(Exception e){
			log.error("Failture: error getObjectByPk from database ,it's pk is :" + objectPk +" exception info: "+e);
			throw new DataAccessException();
		}
		
	}
	
	public List getObjectsList(String hql)throws DataAccessException{
		try{
			log.info("get list from database,it's hql is :" + hql);

			List list = new ArrayList();
			// The empty list made on the line above is replaced at once by the query result.
			list = getHibernateTemplate().find(hql);
			return list;
		}
		catch(Exception e){
			log.error("Failture: error getObjectsList from database ,it's hql is :" + hql +" exception info: "+e);
			throw new DataAccessException();
		}
	}
	
	public Object getObject(String hql)throws DataAccessException{
		try{
			log.info("get Object from database,it's hql is :" + hql);

			List list = new ArrayList();
			list = getHibernateTemplate().find(hql);
			// A query with no rows gives null instead of an exception; with several rows only the
			// first is kept, though all are loaded.
			if(list == null || list.size()<=0)
				return null;
			return list.get(0);
		}
		catch(Exception e){
			log.error("Failture: error getObjectsList from database ,it's hql is :" + hql +" exception info: "+e);
			throw new DataAccessException();
		}
	}
	
	public List getObjectsList(String hql,Object[] obj)throws DataAccessException{
		try{
			log.info("get list from database,it's hql is :" + hql);

			List list = new ArrayList();
			// The array elements are bound in order to the positional placeholders in the HQL.
			list = getHibernateTemplate().find(hql,obj);
			return list;
		}
		catch(Exception e){
			log.error("Failture: error getObjectsList from database ,it's hql is :" + hql +" and parameter is"+obj.toString()+" exception info: "+e);
			throw new DataAccessException();
		}
	}
	
	public List getObjectsListPage(String hql, int startIndex, int pageSize) throws DataAccessException {
			try{
		        // executeFind runs the callback in a template-managed session, so this method
		        // neither opens nor closes one.
		        List list = getHibernateTemplate().executeFind(new HibernateCallback(){
		        	 public Object doInHibernate(Session session) throws HibernateException, SQLException {
				        	try{
				        	Query query = session.createQuery(hql);
				        	// startIndex is a zero-based row offset, not a page number: startIndex
				        	// 20 with pageSize 10 returns rows 21 to 30.
				        	query.setFirstResult(startIndex);
				        	query.setMaxResults(pageSize);
				        	List innerlist = query.list();
				        	log.info("get list from database it's hql is :" + hql+", startIndex = "+startIndex+" pageSize = "+pageSize);
				        	return innerlist;
				        	} catch(Exception e){
				        		log.error("failture: get list from database,it's hql is :" + hql + ", startIndex = "+startIndex+" pageSize = "+pageSize,e);
				        		// Converted to SQLException so the template's translation handles
				        		// it; the outer catch below then wraps it again.
				        		throw new SQLException();
				        	}
				        }
		        });
		        return list;
			}catch(Exception e){
				log.error("Failture: error getObjectsListPage from database ,it's hql is :" + hql +" exception info: "+e);
				throw new DataAccessException();
			}
	}
	
	public Page getBaseDaoPage(String hql,int startIndex,int pageSize)throws DataAccessException{
		try{
			// Builds the count query by keeping the original HQL from its first "from " up to "
			// order " or " limit ", whichever applies.
			StringBuffer bufferString = new StringBuffer("select count(*) ");
			// Positions are searched in a lower-case copy so the keywords match in any case, but
			// the text is cut from the original to keep its case.
			String tempStr = hql.toLowerCase();
			int fromIndex = tempStr.indexOf("from ");  
			int orderIndex = tempStr.indexOf(" order ");      
			int limitIndex = tempStr.indexOf(" limit ");
			// An index of 0 or -1 counts as absent; " order " is checked first, so when it is
			// present the slice always stops there.
			if(orderIndex > 0)
				bufferString.append( hql.substring(fromIndex,orderIndex));
			else if(limitIndex <= 0)
				bufferString.append( hql.substring(fromIndex));
			else
				bufferString.append( hql.substring(fromIndex,limitIndex));
			// Example: "select u from User u where u.age > 18 order by u.name" gives "select
			// count(*) from User u where u.age > 18", dropping the select and the ordering.
			Page page = new Page(startIndex, pageSize);

			List list = getObjectsListPage(hql,startIndex, pageSize);
			page.setResult(list);
			// The count runs as a separate query after the page, so both reflect the table only as
			// of their own call.
			int totalCount = getHQLCount(bufferString.toString());
			page.setTotalCount(totalCount);
			return page;	
		}				
			
		catch(Exception e){
				log.error("Failture: error getBaseDaoPage from database ,it's hql is :" + hql +" exception info: "+e);
				// Unlike the lookups, this wrap keeps the cause's message.
				throw new DataAccessException(e.getMessage());
		}
	}
	
	public Object saveObject(Object classType)throws DataAccessException{
		try{
			log.info("save object to database,it's name is :" + classType.getClass().getName());
			getHibernateTemplate().save(classType);
			// The identifier that save generates is dropped; callers always get null.
			return null;
		}
		catch(Exception e){
			log.error("Failture: error saveObject to database ,it is :"+ classType.toString() +" exception info: "+e);
			throw new DataAccessException(e.getMessage());
		}
	}
	
	public void saveObjectsList(List list)throws DataAccessException{
		try{
			log.info("save object (List) to database");
			// saveOrUpdateAll inserts or updates each element as Hibernate judges it, so saving
			// and updating a list act the same way.
			getHibernateTemplate().saveOrUpdateAll(list);
		}
		catch(Exception e){
			log.error("Failture: error saveObject to database ,it is :"+ list.toString() +" exception info: "+e);
			throw new DataAccessException(e.getMessage());
		}
	}	
	
    public void deleteObject(Object classType)throws DataAccessException{
		try{
			log.info("delete object from database,it's name is :"
					+ classType.getClass().getName());
			
			// A Hibernate failure here is wrapped with its message.
			getHibernateTemplate().delete(classType);
			
		}catch(Exception e){
			log.error("Failture: error deleteObject from database,it's name is :"
					+classType.getClass().getName() +" exception info: "+e);
			throw new DataAccessException(e.getMessage());
		}		
	}
     
	public int executeHQL(String hql)throws DataAccessException{
		try{
			// A session opened straight from the factory, outside the template's session handling,
			// so it must be closed in the finally block.
			Session session = getHibernateTemplate().getSessionFactory().openSession();
			int effect = 0;
			try{
				Query query = session.createQuery(hql);
				// executeUpdate is for bulk update or delete HQL and returns how many rows were
				// affected.
				effect = query.executeUpdate();
				log.info("execute effect result = "+effect+" hql ="+hql);
			}catch(Exception e){
				log.error("Failture: error delete/update to database ,it's hql is :" + hql);
				// Caught again by the outer handler, which logs a second time and rewraps with the
				// same message.
				throw new DataAccessException(e.getMessage());
			}finally{
				session.close();
			}
			return effect;
		}catch(Exception e){
			log.error("Failture: error deleteObject from database,it's hql is :"
					+hql +" exception info: "+e);
			throw new DataAccessException(e.getMessage());
		}		
	}
	
	public Object updateObject(Object classType)throws DataAccessException{
		try{
			log.info("update Object to database , it's name is :" + classType.getClass().getName());
			getHibernateTemplate().update(classType);
			// Returns the same instance that was passed in.
			return classType;
		}
		catch(Exception e){
			log.error("Failture: error updateObject to database,it's obj is :"+classType.toString() +" exception info: "+e);
			throw new DataAccessException(e.getMessage());
		}
	}	
	
	public void updateObjectsList(List list)throws DataAccessException{
		try{
			log.info("update Object (list) to database");
			// Same call as saveObjectsList.
			getHibernateTemplate().saveOrUpdateAll(list);
		}
		catch(Exception e){
			log.error("Failture: error updateObjectsList to database,it's obj is :"+list.toString() +" exception info: "+e);
			throw new DataAccessException(e.getMessage());
		}
	}	
	
	public int getHQLCount(String hql) throws DataAccessException {
		int count = 0;
		try {
			List list = new ArrayList();
			list = getHibernateTemplate().find(hql);
			// Expects a count query whose first row is one number; an empty result throws here and
			// becomes DataAccessException.
			Object obj = list.get(0);
			// Going through toString accepts Long or Integer results; a count above the int range
			// fails to parse and is rethrown as DataAccessException.
			count = Integer.valueOf(obj.toString()).intValue();
			return count;
		}catch(Exception e){
			log.error("Failture: error get HQL Count from database ,it's hql is :"
					+ hql +" exception info: "+e);
			throw new DataAccessException(e.getMessage());
		}
	}
	
	/**
	 *  从当前会话得到数据库的连接
	 * @return Connection
	 */
	public Connection getConnection(){
		 Session session= getSession();
	     // The JDBC connection under the session that getSession returns.
	     Connection conn=session.connection();	
	     return conn;
	}
	
	
	/**
	 *  得到hibernate会话
	 * @return Session
	 */
	public Session getHibernateSession(){
		 // Exposes the inherited getSession for code outside this hierarchy.
		 return getSession();
	}
	
}
