/*
 * Lazy singleton that caches the traditional-Chinese flag from ReadPreferences in memory. The
 * setter writes the preference and then the field, so later reads need no storage access.
 */
package app.manager;

public class ReadSettings {
    public volatile static ReadSettings instance;
    public boolean traditionalChinese = false;
    public boolean loaded = false;

    public ReadSettings(){
        this.traditionalChinese = ReadPreferences.isTraditionalChinese();
        this.loaded = true;
    }

    public static ReadSettings getInstance(){
        if (instance == null){
            synchronized (ReadSettings.class){
                if (instance == null)
                    instance = new ReadSettings();
            }
        }
        return instance;
    }

    /**
     * The constructor sets loaded to true, so the reload branch runs only if loaded is later
     * cleared.
     */
    public boolean isTraditionalChinese(){
        if (!this.loaded)
            this.traditionalChinese = ReadPreferences.isTraditionalChinese();
        return this.traditionalChinese;
    }

    public void setTraditionalChinese(boolean isTraditionalChinese){
        ReadPreferences.setTraditionalChinese(isTraditionalChinese);
        this.traditionalChinese = isTraditionalChinese;
    }
}
