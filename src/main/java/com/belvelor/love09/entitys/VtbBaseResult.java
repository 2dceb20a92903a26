package com.belvelor.love09.entitys;

/**
 * The first-stage answer: code 10000 on success, msg, and data (the URL of the list).
 */
public class VtbBaseResult {
    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
