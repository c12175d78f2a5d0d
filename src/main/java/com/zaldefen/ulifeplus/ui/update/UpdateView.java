package com.zaldefen.ulifeplus.ui.update;

public interface UpdateView {

    /**
     * 设置版本名称
     *
     * @param versionName 版本名称
     */
    void setVersionName(String versionName);

    /**
     * 设置升级日志
     *
     * @param updateContent 升级日志
     */
    void setUpdateContent(String updateContent);

}
