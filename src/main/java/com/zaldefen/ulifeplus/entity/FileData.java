package com.zaldefen.ulifeplus.entity;

import java.io.File;

/**
 * A snapshot or recording kept on the phone, as the gallery lists it; checked marks it for
 * deletion in edit mode.
 */
public class FileData {
    public final String path;
    public final String name;
    public final long time;
    public boolean checked;

    public FileData(File file) {
        this.path = file.getAbsolutePath();
        this.name = file.getName();
        this.time = file.lastModified();
    }

    public boolean isVideo() {
        return name.endsWith(".mp4");
    }
}
