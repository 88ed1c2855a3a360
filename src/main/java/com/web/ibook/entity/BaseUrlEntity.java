package com.web.ibook.entity;

/**
 * The content API base ("api") and the file/image base ("s") the server hands out.
 */
public class BaseUrlEntity {
    /**
     * Either base is null until a server response fills it.
     */
    public String api;
    public String s;

    public String getApi() {
        return api;
    }

    public String getS() {
        return s;
    }
}
