/*
 * Room entity mapped onto the bundled pdconstellation table; every field besides the key is read
 * as text.
 */
package com.belvelor.love09.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of the bundled pdconstellation table, keyed by cname "A VS. B" (the man's sign first).
 */
@Entity(tableName = "pdconstellation")
public class ConstellactionEntity {
    /**
     * Primitive int key: Room treats 0 as unset when inserting and generates a value.
     */
    @PrimaryKey(autoGenerate = true)
    private int cid;
    /**
     * The man's sign comes first, so swapping the two signs names a different row.
     */
    private String cname;
    /**
     * Score and weight are Strings, so any number they hold must be parsed by the reader.
     */
    private String score;
    private String weight;
    private String analysis;
    private String notice;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
