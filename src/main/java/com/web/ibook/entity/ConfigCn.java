/*
 * Holds tunable integer and boolean settings, each starting from a default that stays in place
 * until a setter or a direct field write replaces it. Getters and setters pass values through
 * without any checks, so the class itself enforces no range.
 */
package com.web.ibook.entity;

public class ConfigCn {

    /**
     * These defaults apply to any instance built with new and never written afterward; this class
     * does not fix the units of the numbers.
     */
    public int drarator_refresh_t = 180;
    public int lockscreen_refresh_t = 60;
    public int chapternext = 3;
    public int lockscreen_delay = 0;
    public int read_bottom_banner = 50;
    public boolean lockscreen_enable = true;

    public int getDrarator_refresh_t() {
        return drarator_refresh_t;
    }

    public int getChapternext() {
        return chapternext;
    }

    public int getLockscreen_delay() {
        return lockscreen_delay;
    }

    public int getLockscreen_refresh_t() {
        return lockscreen_refresh_t;
    }

    public int getRead_bottom_banner() {
        return read_bottom_banner;
    }


    public boolean isLockscreen_enable() {
        return lockscreen_enable;
    }

    public void setDrarator_refresh_t(int drarator_refresh_t) {
        this.drarator_refresh_t = drarator_refresh_t;
    }

    public void setChapternext(int chapternext) {
        this.chapternext = chapternext;
    }

    public void setLockscreen_delay(int lockscreen_delay) {
        this.lockscreen_delay = lockscreen_delay;
    }

    public void setLockscreen_enable(boolean lockscreen_enable) {
        this.lockscreen_enable = lockscreen_enable;
    }

    public void setLockscreen_refresh_t(int lockscreen_refresh_t) {
        this.lockscreen_refresh_t = lockscreen_refresh_t;
    }

    public void setRead_bottom_banner(int read_bottom_banner) {
        this.read_bottom_banner = read_bottom_banner;
    }
}
