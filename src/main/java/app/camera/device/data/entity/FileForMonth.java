package app.camera.device.data.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The days of a device's SD card that hold recordings.
 */
public class FileForMonth {
    public List<FileDate> fileDates = new ArrayList<>();

    public static class FileDate {
        /** yyyyMMdd */
        public String date;
        public int count;
    }
}
