/*
 * Room data access for CaseEntity rows: batch insert, delete and update, plus a count per type and
 * random-order reads of one type, with an optional cap on how many rows come back.
 */
package com.belvelor.love09.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.belvelor.love09.entitys.CaseEntity;

import java.util.List;

@Dao
public interface CaseDao {
    /**
     * REPLACE deletes any stored row with the same _id before inserting, so inserting a saved case
     * again overwrites it.
     */
    @Insert(onConflict = REPLACE)
    public void insert(CaseEntity... caseEntity);

    @Insert(onConflict = REPLACE)
    public void insert(List<CaseEntity> caseEntity);

    @Delete
    public void delete(CaseEntity... caseEntity);

    @Delete
    public void delete(List<CaseEntity> caseEntity);

    @Update
    public void update(CaseEntity... caseEntity);

    @Update
    public void update(List<CaseEntity> caseEntity);

    @Query("SELECT count(*)  FROM CaseEntity WHERE type = :type ")
    long getCountByType(String type);

    @Query("SELECT * FROM CaseEntity WHERE type = :type  ORDER  BY  RANDOM() ")
    List<CaseEntity> queryByType(String type);

    /**
     * The limit follows SQLite, so a negative value returns every match and zero returns an empty
     * list.
     */
    @Query("SELECT * FROM CaseEntity WHERE type = :type  ORDER  BY  RANDOM() LIMIT :limit ")
    List<CaseEntity> queryByTypeLimit(String type, int limit);
}
