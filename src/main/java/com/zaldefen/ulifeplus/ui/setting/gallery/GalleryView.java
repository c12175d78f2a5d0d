package com.zaldefen.ulifeplus.ui.setting.gallery;

import com.zaldefen.ulifeplus.entity.FileData;

import java.util.List;

/**
 * Implemented by GalleryActivity: the first load hands over the list the presenter keeps, later
 * loads change that list and ask for a refresh.
 */
interface GalleryView {
    void initView(List<FileData> fileList);

    void refreshList();
}
