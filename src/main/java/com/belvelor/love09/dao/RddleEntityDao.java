/*
 * Declares Room's access to RddleEntity: a replacing bulk insert, a row count, and the first rows
 * by id.
 */
package com.belvelor.love09.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.belvelor.love09.entitys.RddleEntity;

import java.util.List;

@Dao
public interface RddleEntityDao {

    /**
     * A row whose id is already stored is replaced.
     */
    @Insert(onConflict = REPLACE)
    void insert(List<RddleEntity> rddleEntities);

    /**
     * count(*) always gives one row, so an empty table gives 0.
     */
    @Query("SELECT count(*) FROM RddleEntity")
    long count();

    /**
     * The first rows in insertion order.
     */
    @Query("SELECT * FROM RddleEntity ORDER BY id LIMIT :limit")
    List<RddleEntity> queryLimit(int limit);
}
