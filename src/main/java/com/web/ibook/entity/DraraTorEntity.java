/*
 * Data holder for one feed reply: a status code and an ordered list of sections, each with heading
 * fields and a list of entries. Every field is public and read through getters; only type, label
 * and detail have setters, so those are the parts of a section that can be rewritten after the
 * reply arrives.
 */
package com.web.ibook.entity;

import java.util.List;

/**
 * A book-city feed: sections drawn by type (1 banner, 2 top, 3 left page, 4 list, 5 double,
 * 6 grid, 7 big list, 0 topic), each with its books or topics in detail.
 */
public class DraraTorEntity {
    public int code;
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Chooses how the section is drawn, using the values listed above; it is a plain int, so
         * any other value passes through unchanged.
         */
        public int type;
        public String label;
        public String name;
        public String id;
        public String banner;
        public int is_special;
        public List<DetailBean> detail;

        public int getType() {
            return type;
        }

        /**
         * The setters change the section in place, so every holder of this object sees the new
         * type, label or entries without the reply being requested again.
         */
        public void setType(int type) {
            this.type = type;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getBanner() {
            return banner;
        }

        public int getIs_special() {
            return is_special;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        /**
         * Replaces the reference to the entry list rather than copying it, so later changes to the
         * passed list show up in this section as well.
         */
        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        /**
         * One entry of a section, covering both books (author, word_count, finished) and topics
         * (image, subtitle). Fields the reply leaves out keep Java defaults, null for strings and
         * 0 for ints, so readers of an entry must expect either.
         */
        public static class DetailBean {
            public String id;
            public String name;
            /**
             * image and cover are separate fields, so an entry may fill one and leave the other
             * null.
             */
            public String image;
            public String cover;
            public String description;
            public String author;
            public String subtitle;
            public int word_count;
            public int finished;
            public int is_special;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getCover() {
                return cover;
            }

            public String getDescription() {
                return description;
            }

            public String getAuthor() {
                return author;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public int getWord_count() {
                return word_count;
            }

            public int getFinished() {
                return finished;
            }

            public int getIs_special() {
                return is_special;
            }
        }
    }
}
