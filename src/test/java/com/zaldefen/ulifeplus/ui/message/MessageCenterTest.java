/*
 * Covers the message centre: alarms raised by camera sessions listed newest first, each opening a
 * detail whose camera button leads to the live view or to cloud playback depending on the alarm's
 * age, swipe and bulk deletion, the paged history screen with its date filter, and per-camera push
 * switches. Tests log in through logInWithCameras, raise alarms, idle so they are stored, then
 * open screens through follow. Alarms are checked both on screen and in the DataModule singleton's
 * push message list, which one test also edits to age them. The helpers at the end lay out, search
 * and click views that a plain ID lookup does not reach.
 */
package com.zaldefen.ulifeplus.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obravia.platform.api.PlatApi;
import com.obravia.platform.device.jni.DevSession;
import com.zaldefen.ulifeplus.AppTestBase;
import com.zaldefen.ulifeplus.data.DataModule;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.ui.cloud.play.CloudPlayActivity;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.message.center.MPSHistoryMsgActivity;
import com.zaldefen.ulifeplus.ui.message.center.MessageCenterActivityCM;
import com.zaldefen.ulifeplus.ui.message.detail.MessageDetailActivity;
import com.zaldefen.ulifeplus.ui.message.settingsnew.MessageSettingsNewActivityCM;
import com.suke.widget.SwitchButton;
import com.zaldefen.ulifeplus.ui.notification.NotificationDetailActivityCM;
import com.zaldefen.ulifeplus.ui.play.PlayActivityCM;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

public class MessageCenterTest extends AppTestBase {

    private static final String ACCOUNT = "mia@example.com";

    /** A snapshot picture, as a camera's alarm names it. */
    public static String snapshot(String name) throws Exception {
        // Writes an 8 by 6 PNG in one opaque colour to the cache directory under the given name,
        // overwriting any file of that name, and returns it as a file URI; AlarmTest uses it too.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap picture = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xffcc3300);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "file://" + file.getAbsolutePath();
    }

    /**
     * Takes ID and name pairs and binds each as an online type 1 camera; an odd count throws
     * ArrayIndexOutOfBoundsException at the last ID. Returns the main screen after a login without
     * the remembered flag.
     */
    static MainActivityCM logInWithCameras(String... idsAndNames) {
        registerAccount(ACCOUNT, "secret12");
        for (int i = 0; i < idsAndNames.length; i += 2) {
            bindCamera(ACCOUNT, "secret12", idsAndNames[i], idsAndNames[i + 1], 1, true);
        }
        return logIn(openLogin(), ACCOUNT, "secret12", false);
    }

    /**
     * Sender text of a row, indexed among the list's laid-out children.
     */
    private static String from(MessageCenterActivityCM centre, int row) {
        return ((TextView) list(centre).getChildAt(row).findViewById(R.id.tv_msg_from)).getText().toString();
    }

    /** Taps a row's content, left of its swipe menu, and follows the alarm detail it opens. */
    private static NotificationDetailActivityCM open(MessageCenterActivityCM centre, int row) {
        ((View) list(centre).getChildAt(row).findViewById(R.id.tv_msg_type).getParent().getParent()).performClick();
        // Idle lets the tap's queued work run before the opened detail is looked up.
        idle();
        return follow(centre, NotificationDetailActivityCM.class);
    }

    /**
     * Clicks the detail's camera button and returns the intent it started, or null if none was
     * started.
     */
    private static Intent cameraButton(NotificationDetailActivityCM detail) {
        click(detail, R.id.iBtn_camera);
        return shadowOf(detail).getNextStartedActivity();
    }

    @Test
    public void alarmsShowNewestFirst_openTheirDetail_andDeleteOneOrAll() throws Exception {
        MainActivityCM main = logInWithCameras("MSGCAM001A", "Hall", "MSGCAM002B", "Yard");
        // The order Hall, Yard, Hall means newest first gives Hall (c.png), Yard, Hall (a.png),
        // which rows 0 and 1 are checked against.
        DevSession.camera("MSGCAM001A").raiseAlarm(1, snapshot("a.png"));
        DevSession.camera("MSGCAM002B").raiseAlarm(1, snapshot("b.png"));
        DevSession.camera("MSGCAM001A").raiseAlarm(1, snapshot("c.png"));
        idle();

        click(main, R.id.tv_msg_center);
        MessageCenterActivityCM centre = follow(main, MessageCenterActivityCM.class);
        assertEquals(3, list(centre).getChildCount());
        assertEquals("Hall", from(centre, 0));
        assertEquals("Yard", from(centre, 1));

        // a recent alarm: its snapshot, and the camera button opens the live view
        NotificationDetailActivityCM detail = open(centre, 1);
        // Snapshot decoding is asynchronous, so the image view is polled until it has a drawable.
        waitFor(() -> ((ImageView) detail.findViewById(R.id.iv_picture)).getDrawable() != null);
        Intent live = cameraButton(detail);
        assertEquals(PlayActivityCM.class.getName(), live.getComponent().getClassName());
        assertEquals("MSGCAM002B", live.getStringExtra("EXTRA_DEVICE_ID"));

        // two minutes on, the camera button opens the cloud playback of the alarm's moment
        for (PushMessage message : DataModule.getInstance().getPushMessages()) {
            // Moves every stored arrival time two minutes back; the same row then counts as older
            // and its camera button opens cloud playback instead of the live view.
            message.tsArrived -= 2 * 60 * 1000;
        }
        Intent playback = cameraButton(open(centre, 1));
        assertEquals(CloudPlayActivity.class.getName(), playback.getComponent().getClassName());
        PushMessage yard = DataModule.getInstance().getPushMessages().get(1);
        // The expected start is the display time in seconds plus 7, so a tsDisplay of 5,000,000 ms
        // gives 5,007.
        assertEquals(yard.tsDisplay / 1000 + 7, playback.getLongExtra("EXTRA_PLAY_TIME", 0));

        // Clicks the text in row 0 that shows the delete label; the newest Hall row goes, leaving
        // Yard first.
        clickText(list(centre).getChildAt(0), centre.getString(R.string.delete));
        idle();
        assertEquals(2, list(centre).getChildCount());
        assertEquals("Yard", from(centre, 0));

        // The title's right button, then select all and delete, clear every row and also empty the
        // stored messages.
        click(centre, R.id.right_text);
        click(centre, R.id.btn_selectAll);
        click(centre, R.id.btn_delete);
        assertEquals(0, list(centre).getChildCount());
        assertTrue(DataModule.getInstance().getPushMessages().isEmpty());
    }

    @Test
    public void historyShowsTheDaysMessages_loadsMoreOnScroll_andAnEmptyDaySaysSo() throws Exception {
        MainActivityCM main = logInWithCameras("MSGCAM003C", "Porch");
        // Only the hour is set, so the minutes stay at the current time; 25 alarms one minute
        // apart then reach back at most 24 minutes and stay on the same day.
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        String picture = snapshot("p.png");
        for (int i = 0; i < 25; i++) {
            // Stores alarms directly on the platform, in seconds: i = 0 is the noon time itself, i
            // = 24 is 24 minutes earlier.
            PlatApi.getInstance().storeAlarm("MSGCAM003C", 0, 1, (int) (noon.getTimeInMillis() / 1000) - i * 60, picture, null);
        }
        click(main, R.id.tv_msg_center);
        MessageCenterActivityCM centre = follow(main, MessageCenterActivityCM.class);
        click(centre, R.id.btn_history_msg);
        MPSHistoryMsgActivity history = follow(centre, MPSHistoryMsgActivity.class);
        LRecyclerView rows = history.findViewById(R.id.lrv_history_msg);
        // The list has no child rows until it is measured and laid out; the first page holds 20 of
        // the 25 alarms.
        layOut(rows);
        assertEquals(20, rows.getAdapter().getItemCount());
        assertEquals("Porch", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_msg_from)).getText().toString());

        // Scrolling to the last loaded row, laying out again and reporting an idle scroll state
        // loads the next page, bringing the count to 25.
        rows.scrollToPosition(19);
        layOut(rows);
        rows.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        idle();
        assertEquals(25, rows.getAdapter().getItemCount());

        // Tapping a history row opens the picture page, whose zoom image is polled until decoded.
        rows.getChildAt(0).performClick();
        MessageDetailActivity picturePage = follow(history, MessageDetailActivity.class);
        waitFor(() -> ((ImageView) picturePage.findViewById(R.id.zoom_iv)).getDrawable() != null);

        // Picks the previous day in the date dialog; the DatePicker is found by type in the
        // dialog's view tree and takes Calendar's zero-based month.
        click(history, R.id.tv_show_dates);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        noon.add(Calendar.DAY_OF_MONTH, -1);
        find(dialog.getWindow().getDecorView(), DatePicker.class).updateDate(noon.get(Calendar.YEAR),
                noon.get(Calendar.MONTH), noon.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // No alarm falls on that day, so the list empties and the no-data toast appears.
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(history.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCamerasPushSwitch_holdsBackItsAlarms_andIsKeptWhenTheScreenOpensAgain() {
        MainActivityCM main = logInWithCameras("MSGCAM004D", "Hall", "MSGCAM005E", "Yard");
        MessageSettingsNewActivityCM settings = openSettings(main);
        assertTrue(pushSwitch(settings, 0).isChecked());
        // Turning off row 1, Yard, keeps that camera's alarms from being stored, while Hall's
        // still are.
        pushSwitch(settings, 1).toggle();
        idle();

        DevSession.camera("MSGCAM005E").raiseAlarm(1, "");
        idle();
        assertTrue(DataModule.getInstance().getPushMessages().isEmpty());
        DevSession.camera("MSGCAM004D").raiseAlarm(1, "");
        idle();
        assertEquals(1, DataModule.getInstance().getPushMessages().size());

        // Leaving and reopening settings reads the switches back: Hall still on, Yard still off.
        settings.onBackPressed();
        settings = openSettings(main);
        assertTrue(pushSwitch(settings, 0).isChecked());
        assertFalse(pushSwitch(settings, 1).isChecked());
    }

    /**
     * Goes from the main screen through the centre to message settings and returns that screen
     * once its list has rows.
     */
    private static MessageSettingsNewActivityCM openSettings(MainActivityCM main) {
        click(main, R.id.tv_msg_center);
        MessageCenterActivityCM centre = follow(main, MessageCenterActivityCM.class);
        click(centre, R.id.btn_setting);
        MessageSettingsNewActivityCM settings = follow(centre, MessageSettingsNewActivityCM.class);
        // the screen reads the camera list off the main thread
        waitFor(() -> list(settings).getChildCount() > 0);
        return settings;
    }

    /**
     * The switch inside one settings row, by child index.
     */
    private static SwitchButton pushSwitch(Activity settings, int row) {
        return list(settings).getChildAt(row).findViewById(R.id.switch_button);
    }

    /**
     * Measures the list at exactly 480 by 4000 pixels and lays it out, which attaches child views
     * for the rows that fit so they can be read and clicked.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }

    /**
     * Depth-first search: returns the view itself if it has the type, else the first match among
     * its children in order, or null; for a view that is not a ViewGroup the loop stops at once.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Clicks every TextView in the subtree whose text equals text exactly; the search does not
     * stop at the first match, so duplicates are all clicked.
     */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
