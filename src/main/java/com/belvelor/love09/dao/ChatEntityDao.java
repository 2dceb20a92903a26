/*
 * Room data access for ChatEntity rows: REPLACE inserts, a total row count, and three substring
 * searches that each return at most ten rows in random order.
 */
package com.belvelor.love09.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.belvelor.love09.entitys.ChatEntity;

import java.util.List;

@Dao
public interface ChatEntityDao {

    @Insert(onConflict = REPLACE)
    void insert(ChatEntity... caseEntity);


    @Insert(onConflict = REPLACE)
    void insert(List<ChatEntity> caseEntity);

    @Query("SELECT count(*)  FROM ChatEntity")
    long countAll();

    /**
     * A row matches when the parameter occurs anywhere in type or list. A null parameter makes the
     * pattern null, so no row matches, and any % or _ inside it acts as a wildcard.
     */
    @Query("SELECT * FROM ChatEntity where type LIKE '%' || :type || '%' or list  LIKE '%' || :type || '%' GROUP BY id ORDER  BY  RANDOM() LIMIT 10")
    List<ChatEntity> searchChatsByTypeOrList(String type);

    @Query("SELECT * FROM ChatEntity where type LIKE '%' || :type || '%' GROUP BY id ORDER  BY  RANDOM() LIMIT 10")
    List<ChatEntity> selectRandomByType(String type);


    @Query("SELECT * FROM ChatEntity where type LIKE '%' || :type || '%' or list  LIKE '%' || :type || '%' GROUP BY id ORDER  BY  RANDOM() LIMIT 10")
    List<ChatEntity> searchRandomByTypeOrList(String type);

}
