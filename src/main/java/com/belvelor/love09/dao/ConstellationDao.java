/*
 * Room access to the pdconstellation table: REPLACE inserts and a lookup of every row with an
 * exact cname.
 */
package com.belvelor.love09.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.belvelor.love09.entitys.ConstellactionEntity;

import java.util.List;

@Dao
public interface ConstellationDao {

    @Insert(onConflict = REPLACE)
    void insert(ConstellactionEntity... objs);


    @Insert(onConflict = REPLACE)
    void insert(List<ConstellactionEntity> objs);


    /**
     * This is an exact equality test, so a null cname returns an empty list.
     */
    @Query("SELECT * FROM pdconstellation WHERE cname = :cname")
    List<ConstellactionEntity> query(String cname);

}
