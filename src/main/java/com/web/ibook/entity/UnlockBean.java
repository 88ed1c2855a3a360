package com.web.ibook.entity;

/**
 * The global reading config: free chapters per book and chapters unlocked by one reward video.
 */
public class UnlockBean {
    public int code;
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Chapters of each book that are free before any unlock.
         */
        public int default_free_chapter_count;
        /**
         * Further chapters opened by one watched reward video.
         */
        public int view_video_lock_chapter_count;

        public int getDefault_free_chapter_count() {
            return default_free_chapter_count;
        }

        public int getView_video_lock_chapter_count() {
            return view_video_lock_chapter_count;
        }
    }
}
