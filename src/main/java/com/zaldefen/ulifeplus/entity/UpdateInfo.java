/*
 * Keeps one shared record, for the whole process, of the newest app version the platform offers:
 * its download address, version name and code, change notes, digest and auto-update flag. Code
 * that reads the platform's answer fills it through the setters, and later readers see the same
 * values through getInstance().
 */
package com.zaldefen.ulifeplus.entity;

import java.io.Serializable;

/**
 * The newest app version the platform offers, kept for the whole run.
 */
public class UpdateInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Built when the class loads, so getInstance() never returns null and every caller shares
     * these fields.
     */
    private static final UpdateInfo INSTANCE = new UpdateInfo();

    private String apkUrl;
    private String newVersionName;
    /**
     * Zero until set, as the other fields are null or false.
     */
    private int newVersionCode;
    private String updateContent;
    private String md5;
    private boolean autoUpdate;

    public static UpdateInfo getInstance() {
        return INSTANCE;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getNewVersionName() {
        return newVersionName;
    }

    public void setNewVersionName(String newVersionName) {
        this.newVersionName = newVersionName;
    }

    public int getNewVersionCode() {
        return newVersionCode;
    }

    public void setNewVersionCode(int newVersionCode) {
        this.newVersionCode = newVersionCode;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public boolean isAutoUpdate() {
        return autoUpdate;
    }

    public void setAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
    }
}
