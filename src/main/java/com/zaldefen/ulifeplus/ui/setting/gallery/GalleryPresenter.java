/*
 * Keeps the gallery's FileData list, fills it from the user's folder for the device, and notifies
 * GalleryView after changes. loadFiles picks the folder from the extension, sorts the files, and
 * then either hands the list to initView on the first load or calls refreshList. Position
 * arguments index this same list, so they match the adapter only while both see the same contents.
 * deleteFile removes an entry without notifying, so the caller must refresh. Check state is kept
 * on each FileData and drives the bulk delete.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.entity.FileData;
import com.zaldefen.ulifeplus.ui.setting.gallery.pic.PicShowActivity;
import com.zaldefen.ulifeplus.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * The device's recordings (.mp4) or snapshots (.jpg) saved on the phone, newest first. The list
 * object is shared with the adapter, so it is changed in place.
 */
public class GalleryPresenter extends BasePresenter<GalleryView> {
    private final List<FileData> files = new ArrayList<>();
    /**
     * Recordings are the default until loadFiles sets another extension; refreshFiles reuses
     * whatever is set.
     */
    private String fileType = ".mp4";

    public String getFileType() {
        return fileType;
    }

    public ShowType getShowType() {
        return ShowType.ShowAll;
    }

    /** Lists the files of the given extension; the first load hands the list to the view. */
    public void loadFiles(boolean first, String type) {
        fileType = type;
        files.clear();
        String userName = UlifeplusApp.instance.userInfo == null ? "" : UlifeplusApp.instance.userInfo.userName;
        // Any extension other than .mp4 reads the snapshot folder; for example ".jpg" lists
        // <deviceId>/snapshot.
        File dir = new File(FileUtils.getUserDir(userName), deviceId + File.separator
                + (".mp4".equals(type) ? "record" : "snapshot"));
        // listFiles returns null when the folder is missing or unreadable, which leaves the list
        // empty.
        File[] found = dir.listFiles();
        if (found != null) {
            for (File f : found) {
                // Only plain files with the exact extension are kept. endsWith is case-sensitive,
                // so ".MP4" is skipped.
                if (f.isFile() && f.getName().endsWith(type)) {
                    files.add(new FileData(f));
                }
            }
        }
        Collections.sort(files, new Comparator<FileData>() {
            @Override
            public int compare(FileData a, FileData b) {
                // Sorts newer files first, and breaks equal times by name in reverse order. For
                // example, times 5 and 9 put 9 first, and two files at time 7 named a and b put b
                // first.
                return a.time == b.time ? b.name.compareTo(a.name) : (a.time < b.time ? 1 : -1);
            }
        });
        if (first) {
            // The first load passes the list object itself, so later clears and refills reach the
            // view through refreshList.
            view.initView(files);
        } else {
            view.refreshList();
        }
    }

    public void refreshFiles() {
        loadFiles(false, fileType);
    }

    public boolean handleLongClick(int position) {
        return false;
    }

    /** Pictures open in the pager over all listed pictures, recordings in a video player. */
    public void openFile(int position) {
        FileData data = files.get(position);
        if (data.isVideo()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(data.path)), "video/mp4");
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // When no app can play the video, a toast shows the file name instead.
                showToast(data.name);
            }
            return;
        }
        // loadFiles keeps a single extension, so when a picture is opened every path here is a
        // picture, and position indexes the same order.
        ArrayList<String> paths = new ArrayList<>();
        for (FileData f : files) {
            paths.add(f.path);
        }
        Intent intent = new Intent(activity, PicShowActivity.class);
        intent.putStringArrayListExtra("EXTRA_SELECTED_LIST", paths);
        intent.putExtra("EXTRA_SELECTED_POSITION", position);
        activity.startActivity(intent);
    }

    public void deleteFile(int position) {
        // The list entry is removed whether or not the file delete succeeds, and no refresh is
        // sent.
        new File(files.remove(position).path).delete();
    }

    public void setFileChecked(int position, boolean checked) {
        files.get(position).checked = checked;
    }

    public void setAllChecked(boolean checked, boolean refresh) {
        for (FileData f : files) {
            f.checked = checked;
        }
        if (refresh) {
            view.refreshList();
        }
    }

    public boolean isAllChecked() {
        for (FileData f : files) {
            if (!f.checked) {
                return false;
            }
        }
        // An empty list counts as not all checked.
        return !files.isEmpty();
    }

    public void deleteCheckedFiles() {
        // Iterator.remove keeps the loop valid while entries are dropped; removing from the list
        // directly would throw ConcurrentModificationException.
        for (Iterator<FileData> it = files.iterator(); it.hasNext(); ) {
            FileData f = it.next();
            if (f.checked) {
                new File(f.path).delete();
                it.remove();
            }
        }
        view.refreshList();
    }
}
