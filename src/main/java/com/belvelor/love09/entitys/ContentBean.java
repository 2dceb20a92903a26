package com.belvelor.love09.entitys;

import java.io.Serializable;

/**
 * One part of a case: type "0" is text in ct, type "1" an image URL in ct.
 */
public class ContentBean implements Serializable {
    private String type;
    private String ct;

    public String getType() {
        return type;
    }

    public String getCt() {
        return ct;
    }
}
