/*
 * Room entity for a history of pairings; the two signs are kept as JSON text in their own columns,
 * so reading them back needs parsing.
 */
package com.belvelor.love09.entitys;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A saved pairing: both signs as JSON of ConstellationDataEntity, and when it was made.
 */
@Entity
public class MatchingRecordsEntity {
    /**
     * Null until Room assigns a generated key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private Long id;
    private long createTime;
    /**
     * man and woman are not interchangeable: each holds its own side of the pairing.
     */
    private String man;
    private String woman;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getMan() {
        return man;
    }

    public void setMan(String man) {
        this.man = man;
    }

    public String getWoman() {
        return woman;
    }

    public void setWoman(String woman) {
        this.woman = woman;
    }
}
