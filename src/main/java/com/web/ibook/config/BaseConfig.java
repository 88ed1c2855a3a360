package com.web.ibook.config;

/**
 * A remote-config switch; a config is on until its remote value turns it off.
 */
public class BaseConfig {
    /**
     * The default is on, so only an explicit false turns the feature off.
     */
    public boolean enable = true;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
