/*
 * Reply holding a status code and a list of book summaries; BookDetailEntity and SpecialEntity
 * reuse the summary by subclassing it, so a field added here appears in all three.
 */
package com.web.ibook.entity;

import java.util.List;

/**
 * A page of books (category, search, rank, new books, latest status).
 */
public class BookList {
    public int code;
    public List<BookSummary> data;

    public int getCode() {
        return code;
    }

    public List<BookSummary> getData() {
        return data;
    }

    public static class BookSummary {
        public String id;
        public String name;
        public String author;
        public String cover;
        public String description;
        public String category;
        /**
         * A raw count; BookDetailActivity divides it by 10000 for display, so 253000 is shown as
         * 25.3.
         */
        public int word_count;
        /**
         * Read as a flag: only the value 1 counts as finished, and any other value is shown as
         * still being serialized.
         */
        public int finished;
        public int chapter_count;
        public String last_chapter;
        public String update_time;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAuthor() {
            return author;
        }

        public String getCover() {
            return cover;
        }
    }
}
