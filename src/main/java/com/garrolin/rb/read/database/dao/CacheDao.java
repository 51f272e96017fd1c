/*
 * Declares the TbCache storage operations that a subclass must provide, and builds a presence
 * check and an insert-or-update keyed by cType on top of them.
 */
package com.garrolin.rb.read.database.dao;

import com.renrui.libraries.util.UtilitySecurity;
import com.garrolin.rb.read.database.tb.TbCache;
import com.garrolin.rb.read.utils.UtilityException;

/**
 * TbCache Dao操作类
 */
public abstract class CacheDao {

    public abstract void insert(TbCache... tbCaches);

    public abstract void update(TbCache... tbCaches);

    public abstract void delete(TbCache... tbCaches);

    public abstract TbCache getEntity(String cType);

    /**
     * True only when a row for cType exists and UtilitySecurity.isEmpty reports its cContent as
     * not empty.
     */
    public boolean exists(String cType){
        TbCache tbCache = getEntity(cType);
        return tbCache != null && !UtilitySecurity.isEmpty(tbCache.cContent);
    }
    
    /**
     * 新增或者更新操作
     */
    public void addOrUpdate(TbCache tbCache){
        if(tbCache == null){
            return;
        }
        try{
            TbCache oCache = getEntity(tbCache.cType);
            if(oCache == null){
                insert(tbCache);
            }else {
                // Copies the stored row's id onto the incoming object so that update refers to the
                // existing row.
                tbCache.id = oCache.id;
                update(tbCache);
            }
        }catch (Exception e){
            // Failures go to UtilityException.catchException instead of reaching the caller.
            UtilityException.catchException(e);
        }
    }

}
