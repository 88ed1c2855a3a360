/*
 * Groups the nested types sent to and read from one API: a recommended item, the request for a
 * page of recommendations, and a batch of reported user actions with the date they belong to.
 */
package com.web.ibook.entity;

import java.util.List;

/**
 * Requests and replies of the recommendation and action-report API.
 */
public class XJEntity {

    public static class RecommendItem {
        public String itemId;
        public String name;
        public String author;
        public String cover;
        public String description;

        @Override
        public String toString() {
            // Prints as itemId:name, for example 42:Dune, which reads well in logs; a null field
            // prints as the text null.
            return itemId + ":" + name;
        }
    }

    public static class RecommendItemReq {
        public String userId;
        public String itemId;
        public int page;

        /**
         * Stores the values as given; nothing here checks that page is positive or that the ids
         * are set.
         */
        public RecommendItemReq(String userId, String itemId, int page) {
            this.userId = userId;
            this.itemId = itemId;
            this.page = page;
        }
    }

    public static class ReportActionReq {
        public String date;
        public List<ReportAction> actions;
    }

    public static class ReportAction {
        public String itemId;
        public String action;
        public String userId;
        public String itemSetId;
        public String sceneId;
        public String lib;
        /**
         * duration and context are strings while actionTime is a long, so callers format the first
         * two themselves before sending.
         */
        public String duration;
        public String context;
        public long actionTime;
    }
}
