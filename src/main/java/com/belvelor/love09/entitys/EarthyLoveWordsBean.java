package com.belvelor.love09.entitys;

/**
 * One love word of the second-stage list.
 */
public class EarthyLoveWordsBean {
    private String content;

    public String getContent() {
        return content;
    }
}
