/*
 * Plain data holder for a category reply: a status code and a list of categories, each of which
 * may itself hold child categories of the same type, forming a tree.
 */
package com.web.ibook.entity;

import java.util.List;

/**
 * The book categories; gender 1 is male, 2 female, anything else both.
 */
public class BookClassify {
    public int code;
    public List<Classify> data;

    public int getCode() {
        return code;
    }

    public List<Classify> getData() {
        return data;
    }

    public static class Classify {
        public String id;
        public String name;
        public int gender;
        public List<Classify> children;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getGender() {
            return gender;
        }

        /**
         * children is the only field with a setter, so code can attach or replace a category's
         * subcategories after the reply is read; until then it may be null.
         */
        public void setChildren(List<Classify> children) {
            this.children = children;
        }
    }
}
