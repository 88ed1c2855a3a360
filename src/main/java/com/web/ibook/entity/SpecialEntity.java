/*
 * Reply with a status code and one topic, whose books reuse BookList.BookSummary through the
 * DetailBean subclass.
 */
package com.web.ibook.entity;

import java.util.List;

/**
 * A topic: its banner, description, background colour and books.
 */
public class SpecialEntity {
    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String id;
        public String name;
        public String banner;
        public String description;
        /**
         * Kept as the text the server sent; whoever turns it into a colour must handle null or an
         * unparsable value.
         */
        public String bgcolor;
        public List<DetailBean> book_list;

        public List<DetailBean> getBook_list() {
            return book_list;
        }

        public String getBanner() {
            return banner;
        }

        public String getDescription() {
            return description;
        }

        public String getBgcolor() {
            return bgcolor;
        }

        /**
         * Adds nothing to BookSummary; it gives the topic's book list its own element type.
         */
        public static class DetailBean extends BookList.BookSummary {
        }
    }
}
