package com.belvelor.love09.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SubStringUtil {

    /**
     * The score number of a pdconstellation score text such as "配对指数：85分，天作之合" ("85"); empty
     * when the text holds no digits.
     */
    public static String getConstellactionScore(String score) {
        Matcher matcher = Pattern.compile("\\d+").matcher(score);
        return matcher.find() ? matcher.group() : "";
    }
}
