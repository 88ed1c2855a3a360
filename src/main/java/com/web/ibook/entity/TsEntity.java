/*
 * Reply carrying the server's current time inside data, next to a status code.
 */
package com.web.ibook.entity;

/**
 * The server time; ts is in milliseconds.
 */
public class TsEntity {
    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A long, because millisecond timestamps are beyond the range of an int.
         */
        public long ts;

        public long getTs() {
            return ts;
        }
    }
}
