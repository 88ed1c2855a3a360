/*
 * Holds an app update description: a download address, a version code, a minimum version and a
 * list of image entries. Each entry is a DataBean carrying one image URL. The fields are public
 * and are also reachable through plain getters and setters. The class is Serializable, so an
 * instance can be passed whole.
 */
package com.web.ibook.entity;

import java.io.Serializable;
import java.util.List;

public class AppUpdate implements Serializable {
    public String downloadurl;
    public int versioncode;
    public int minVersion;
    /**
     * Null until it is set; getData returns this same list reference, not a copy.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public int getMinVersion() {
        return minVersion;
    }

    public int getVersioncode() {
        return versioncode;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }

    public void setMinVersion(int minVersion) {
        this.minVersion = minVersion;
    }

    public void setVersioncode(int versioncode) {
        this.versioncode = versioncode;
    }

    /**
     * Serializable too, so an AppUpdate with a non-empty data list can be serialized.
     */
    public static class DataBean implements Serializable {
        public String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
