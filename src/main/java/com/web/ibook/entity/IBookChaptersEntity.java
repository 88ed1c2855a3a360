/*
 * Reply with a status code and a wrapper holding the chapter list, in which each chapter has only
 * an id and a display name.
 */
package com.web.ibook.entity;

import java.util.List;

/**
 * A book's chapter list, in reading order.
 */
public class IBookChaptersEntity {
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
         * Can be null when the reply has no chapters; BookDetailActivity.showChapters checks both
         * data and this list before copying from them.
         */
        public List<ChaptersBean> chapters;

        public List<ChaptersBean> getChapters() {
            return chapters;
        }

        public static class ChaptersBean {
            public String id;
            public String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
