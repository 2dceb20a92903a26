/*
 * Room access for WallpaperEntity rows: lookup by _id, batch insert, delete and update, a shuffled
 * substring search on classes, a capped shuffled exact match on kind and classes, and a count per
 * kind.
 */
package com.belvelor.love09.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.belvelor.love09.entitys.WallpaperEntity;

import java.util.List;

@Dao
public interface WallpaperDao {
    /**
     * Returns null when no row has this _id.
     */
    @Query("SELECT * FROM WallpaperEntity WHERE _id = :id ")
    WallpaperEntity query(long id);

    @Delete
    public void delete(WallpaperEntity... wallpaperEntities);

    @Delete
    public void delete(List<WallpaperEntity> wallpaperEntities);

    @Insert(onConflict = REPLACE)
    public void insert(WallpaperEntity... wallpaperEntities);

    @Insert(onConflict = REPLACE)
    public void insert(List<WallpaperEntity> wallpaperEntities);

    @Update
    public void update(WallpaperEntity... wallpaperEntities);

    @Update
    public void update(List<WallpaperEntity> wallpaperEntities);

    /**
     * This is a substring match with no cap, so every matching row is loaded at once.
     */
    @Query("SELECT * FROM WallpaperEntity WHERE  classes LIKE '%' || :str || '%' ORDER  BY  RANDOM()")
    public List<WallpaperEntity> selectRandomByClassesLike(String str);


    /**
     * Both kind and classes must match exactly. The limit follows SQLite, so a negative value
     * returns every match.
     */
    @Query("SELECT * FROM WallpaperEntity WHERE kind = :kind AND classes  = :cla ORDER  BY  RANDOM()   LIMIT :limit")
    public List<WallpaperEntity> queryByTypeAndClasses(String kind,String cla,int limit);

    @Query("SELECT count(*)  FROM WallpaperEntity WHERE kind = :kind")
    public long getCountByType(String kind);


}
