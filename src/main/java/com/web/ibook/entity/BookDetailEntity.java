/*
 * Reply holding a status code and one book, whose fields all come from BookList.BookSummary.
 */
package com.web.ibook.entity;

/**
 * One book's details.
 */
public class BookDetailEntity {
    public int code;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends BookList.BookSummary {
    }
}
