package module.entity;

import java.util.List;

/** A category of the cloud policy "classify_policy", with its channels. */
public class ClassifyBean {
    public boolean selected;
    public String desc;
    public List<ClassifyItem> items;

    /**
     * One channel of the category, with its cover image URL and tags.
     */
    public static class ClassifyItem {
        public String name;
        public String classId;
        public String coverUrl;
        public List<String> tags;
    }
}
