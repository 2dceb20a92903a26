/*
 * Room access for match records: REPLACE inserts and a read of every stored record.
 */
package com.belvelor.love09.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.belvelor.love09.entitys.MatchingRecordsEntity;

import java.util.List;

@Dao
public interface MatchingRecordsDao {

    @Insert(onConflict = REPLACE)
    public void insert(MatchingRecordsEntity... matchingRecordsEntities);

    @Insert(onConflict = REPLACE)
    public void insert(List<MatchingRecordsEntity> matchingRecordsEntities);

    /**
     * Records come back newest first by createTime; rows with equal createTime come back in no
     * fixed order.
     */
    @Query("SELECT * FROM MatchingRecordsEntity  ORDER  BY createTime DESC")
    List<MatchingRecordsEntity> queryAll();
}
