/*
 * Room maps it onto the bundled pairing_index table; beside the key, every column, including the
 * four index values, is read as text.
 */
package com.belvelor.love09.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of the bundled pairing_index table for one man's sign (boys) and one woman's sign (girls).
 */
@Entity(tableName = "pairing_index")
public class PairingIndexEntitiy {
    /**
     * Primitive int: Room treats 0 as unset on insert and generates a key.
     */
    @PrimaryKey(autoGenerate = true)
    private int pid;
    /**
     * boys and girls are separate columns, so a row fits one ordered pair; swapping the signs
     * finds a different row.
     */
    private String boys;
    private String girls;
    /**
     * pname is stored alongside boys and girls, not derived from them.
     */
    private String pname;
    /**
     * The four index values are Strings, so arithmetic on them needs parsing first.
     */
    private String yqindex;
    private String aqindex;
    private String hyindex;
    private String qqindex;
    private String description;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getBoys() {
        return boys;
    }

    public void setBoys(String boys) {
        this.boys = boys;
    }

    public String getGirls() {
        return girls;
    }

    public void setGirls(String girls) {
        this.girls = girls;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getYqindex() {
        return yqindex;
    }

    public void setYqindex(String yqindex) {
        this.yqindex = yqindex;
    }

    public String getAqindex() {
        return aqindex;
    }

    public void setAqindex(String aqindex) {
        this.aqindex = aqindex;
    }

    public String getHyindex() {
        return hyindex;
    }

    public void setHyindex(String hyindex) {
        this.hyindex = hyindex;
    }

    public String getQqindex() {
        return qqindex;
    }

    public void setQqindex(String qqindex) {
        this.qqindex = qqindex;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
