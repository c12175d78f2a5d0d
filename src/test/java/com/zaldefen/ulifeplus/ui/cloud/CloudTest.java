/*
 * Exercises the cloud plan features end to end from the device list menu. It covers buying plans
 * through the plan and payment screens, the subscription list and a plan's detail with its
 * purchases, cloud playback from the detail or from a push alarm, and saving a clip that then
 * shows in the gallery. Plans are also set up directly through PlatApi by creating an order and
 * paying it, without the screens. The payment outcome is driven by static test flags on PayTask,
 * PayPal and WXPay, which unpaid resets after every test. Expected expiry days are computed from
 * the current time in seconds and formatted as the screens show them.
 */
package com.zaldefen.ulifeplus.ui.cloud;

import static com.zaldefen.ulifeplus.ui.backplay.BackPlayTest.assertCameraColour;
import static com.zaldefen.ulifeplus.ui.backplay.BackPlayTest.picture;
import static com.zaldefen.ulifeplus.ui.backplay.BackPlayTest.settle;
import static com.zaldefen.ulifeplus.ui.setting.DevSettingTest.openSettings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

import com.alipay.sdk.app.PayTask;
import com.obravia.platform.api.OnPlatResultListener;
import com.obravia.platform.api.PlatApi;
import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.jni.DevSession;
import com.paypal.PayPal;
import com.tencent.wxpay.WXPay;
import com.zaldefen.ulifeplus.AppTestBase;
import com.zaldefen.ulifeplus.huawer.HuawerNotificationActivity;
import com.zaldefen.ulifeplus.platform.api.result.CreateOrderResult;
import com.zaldefen.ulifeplus.ui.cloud.pay.CloudPackageActivityCM;
import com.zaldefen.ulifeplus.ui.cloud.pay.PackageOrderActivity;
import com.zaldefen.ulifeplus.ui.cloud.pay.PayActivity;
import com.zaldefen.ulifeplus.ui.cloud.play.CloudPlayActivity;
import com.zaldefen.ulifeplus.ui.cloud.play.savevideo.SaveVideoActivityCM;
import com.zaldefen.ulifeplus.ui.cloud.subscription.CloudStatusListActivityCM;
import com.zaldefen.ulifeplus.ui.cloud.subscription.detail.CloudDetailActivityCM;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.setting.DevSettingActivityCM;
import com.zaldefen.ulifeplus.ui.setting.gallery.GalleryActivityCM;
import com.zaldefen.ulifeplus.ui.splash.SplashActivityCM;
import com.zaldefen.ulifeplus.util.FileUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicLong;

/** The cloud service from the device list's menu: plans, payment, detail, playback, clips. */
public class CloudTest extends AppTestBase {

    private static final String ACCOUNT = "dora@example.com";

    /**
     * The pay flags are static, so a paid state would otherwise carry into the next test.
     */
    @After
    public void unpaid() {
        PayTask.setTestPaid(false);
        PayPal.setTestPaid(false);
        WXPay.setTestPaid(false);
    }

    /** The account with its cameras (type 1, online), logged in and remembered: the device list. */
    private static MainActivityCM openList(String... cameras) {
        registerAccount(ACCOUNT, "secret12");
        for (String camera : cameras) {
            // Each camera is named by its id from the seventh character on, so CAMERA0087A is
            // listed as 0087A.
            bindCamera(ACCOUNT, "secret12", camera, camera.substring(6), 1, true);
        }
        return logIn(openLogin(), ACCOUNT, "secret12", true);
    }

    /** A plan bought for the camera and paid, through the platform's own calls. */
    private static void buyPlan(String camera) {
        // An array holds the order id because the anonymous listener can only capture effectively
        // final variables. It stays null if no CreateOrderResult arrives before idle returns.
        final String[] order = new String[1];
        OnPlatResultListener listener = new OnPlatResultListener() {
            @Override
            public void onPlatResult(PlatResult result) {
                if (result instanceof CreateOrderResult) {
                    order[0] = ((CreateOrderResult) result).orderId;
                }
            }
        };
        PlatApi.getInstance().addListener(listener);
        PlatApi.getInstance().createOrder(camera, "M30", 1, 1);
        // The order's result comes back through the main looper, so it is run before the listener
        // is removed.
        idle();
        // Removed so that later orders in the test do not overwrite the id.
        PlatApi.getInstance().removeListener(listener);
        // The tests that call this expect the plan to be active for 30 days from now.
        assertTrue(PlatApi.getInstance().payOrder(order[0]));
    }

    /** The menu's cloud service, then the camera's row: its plan detail. */
    private static CloudDetailActivityCM openDetail(MainActivityCM main, int row) {
        click(main, R.id.tv_cloud_service_subscription);
        CloudStatusListActivityCM services = follow(main, CloudStatusListActivityCM.class);
        // performItemClick goes through the list's item-click listener, as a tap would.
        shadowOf((ListView) services.findViewById(R.id.lv_cloud_status)).performItemClick(row);
        return follow(services, CloudDetailActivityCM.class);
    }

    private static String day(long seconds) {
        // Seconds are turned into milliseconds and formatted in the default time zone, as the
        // screens show days.
        return DateFormat.format("yyyy/MM/dd", seconds * 1000).toString();
    }

    private static RecyclerView laidOut(Activity screen, int id) {
        return laidOut((RecyclerView) screen.findViewById(id));
    }

    @Test
    public void buyAPlan_unpaidDoesNotStart_paidShowsActive_thenTheFreePlan() {
        CloudDetailActivityCM detail = openDetail(openList("CAMERA0081A"), 0);
        // Without a plan, the action row offers purchase.
        assertEquals(detail.getString(R.string.purchase), text(detail, R.id.tv_handle_cloud_service));
        click(detail, R.id.ll_handle_cloud_service);
        CloudPackageActivityCM plans = follow(detail, CloudPackageActivityCM.class);
        LinearLayout list = plans.findViewById(R.id.ll_package);
        assertEquals(3, list.getChildCount());
        // Second of the three plans. tv_add then raises its count to 2, which the pay screen shows
        // with a total of ¥18.00.
        list.getChildAt(1).performClick();
        click(plans, R.id.tv_add);
        click(plans, R.id.btn_pay);
        PayActivity pay = follow(plans, PayActivity.class);
        assertEquals("2", text(pay, R.id.tv_count));
        assertEquals("¥18.00", text(pay, R.id.tv_total_price));

        // PayTask is still unpaid, so the toast appears and the pay screen stays open.
        click(pay, R.id.btn_pay);
        settle();
        assertEquals(pay.getString(R.string.cloud_pay_not_paid), ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());

        // Besides setting the paid flag, the listener pays every order the app creates on the
        // platform, so the platform records it as paid.
        PayTask.setTestPaid(true);
        PlatApi.getInstance().addListener(new OnPlatResultListener() {
            @Override
            public void onPlatResult(PlatResult result) {
                if (result instanceof CreateOrderResult) {
                    PlatApi.getInstance().payOrder(((CreateOrderResult) result).orderId);
                }
            }
        });
        click(pay, R.id.btn_pay);
        settle();
        assertTrue(pay.isFinishing());
        // The order screen is started from the plans screen, not from the finished pay screen.
        PackageOrderActivity order = follow(plans, PackageOrderActivity.class);
        long now = System.currentTimeMillis() / 1000;
        // Two units of the plan are expected to reach 60 days from now.
        assertEquals(order.getString(R.string.cloud_plan_active, day(now + 60 * 86400)), text(order, R.id.tv_cloud_status));

        // Makes the platform offer its free plan before the plans screen is opened again.
        PlatApi.getInstance().offerFreePlan();
        click(order, R.id.btn_renew);
        plans = follow(order, CloudPackageActivityCM.class);
        click(plans, R.id.btn_free);
        pay = follow(plans, PayActivity.class);
        // A free plan needs no payment method, so none of the three choices is shown.
        assertFalse(pay.findViewById(R.id.ll_weixin).isShown() || pay.findViewById(R.id.ll_zhifubao).isShown()
                || pay.findViewById(R.id.ll_paypal).isShown());
        click(pay, R.id.btn_pay);
        order = follow(plans, PackageOrderActivity.class);
        // The free plan is expected to add 7 days to the 60, giving 67 days from now.
        assertEquals(order.getString(R.string.cloud_plan_active, day(now + 67 * 86400)), text(order, R.id.tv_cloud_status));
    }

    /**
     * Compares check marks by the drawable resource each image was created from, since the checked
     * and normal states use different resources.
     */
    private static int mark(Activity screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void weChatPayAndPayPal_unpaidBuyNothing_paidPayPalShowsActive() {
        MainActivityCM main = openList("CAMERA0087A");
        CloudDetailActivityCM detail = openDetail(main, 0);
        click(detail, R.id.ll_handle_cloud_service);
        CloudPackageActivityCM plans = follow(detail, CloudPackageActivityCM.class);
        click(plans, R.id.btn_pay);
        PayActivity pay = follow(plans, PayActivity.class);
        assertTrue(pay.findViewById(R.id.ll_weixin).isShown() && pay.findViewById(R.id.ll_paypal).isShown());
        // iv_zhifubao is the mark checked by default.
        assertEquals(R.drawable.message_cbox_checked, mark(pay, R.id.iv_zhifubao));

        click(pay, R.id.ll_weixin);
        // Choosing ll_weixin moves the check from iv_zhifubao to iv_weixin.
        assertEquals(R.drawable.message_cbox_checked, mark(pay, R.id.iv_weixin));
        assertEquals(R.drawable.message_cbox_normal, mark(pay, R.id.iv_zhifubao));
        View check = pay.findViewById(R.id.iv_weixin);
        assertTrue(check.isShown() && check.getParent() == pay.findViewById(R.id.ll_weixin));
        click(pay, R.id.btn_pay);
        settle();
        assertEquals(pay.getString(R.string.cloud_pay_not_paid), ShadowToast.getTextOfLatestToast());
        // After a failed payment, the button is enabled again for another try.
        assertTrue(pay.findViewById(R.id.btn_pay).isEnabled());

        // WeChat answers paid, but the platform never hears of it: after its three retries the
        // order is reported unpaid and the button can be pressed again.
        WXPay.setTestPaid(true);
        // Reset so the next assertion reads a toast from this attempt, not the earlier identical
        // one.
        ShadowToast.reset();
        click(pay, R.id.btn_pay);
        // Each round lets the connection answer, then moves the main looper's clock 2 s ahead so
        // that delayed retries run.
        for (int i = 0; i < 4; i++) {
            settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        assertEquals(pay.getString(R.string.cloud_pay_not_paid), ShadowToast.getTextOfLatestToast());
        assertTrue(pay.findViewById(R.id.btn_pay).isEnabled());

        click(pay, R.id.ll_paypal);
        assertEquals(R.drawable.message_cbox_checked, mark(pay, R.id.iv_paypal));
        assertEquals(R.drawable.message_cbox_normal, mark(pay, R.id.iv_weixin));
        ShadowToast.reset();
        click(pay, R.id.btn_pay);
        settle();
        assertEquals(pay.getString(R.string.cloud_pay_not_paid), ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());

        // Now PayPal reports paid, and the pay screen finishes.
        PayPal.setTestPaid(true);
        click(pay, R.id.btn_pay);
        settle();
        assertTrue(pay.isFinishing());
        click(main, R.id.tv_cloud_service_subscription);
        CloudStatusListActivityCM services = follow(main, CloudStatusListActivityCM.class);
        // One plan gives 30 days; the row is the short camera name, a newline and the status.
        assertEquals("0087A\n" + services.getString(R.string.cloud_plan_active, day(System.currentTimeMillis() / 1000 + 30 * 86400)),
                ((ListView) services.findViewById(R.id.lv_cloud_status)).getAdapter().getItem(0));
    }

    @Test
    public void subscription_listsTheCamerasPlans_andAPlansDetailWithItsPurchases() {
        MainActivityCM main = openList("CAMERA0082A", "CAMERA0083B");
        // Only the first camera gets a plan, so its row and the second camera's row differ.
        buyPlan("CAMERA0082A");
        long now = System.currentTimeMillis() / 1000;
        click(main, R.id.tv_cloud_service_subscription);
        CloudStatusListActivityCM services = follow(main, CloudStatusListActivityCM.class);
        ListView rows = services.findViewById(R.id.lv_cloud_status);
        assertEquals("0082A\n" + services.getString(R.string.cloud_plan_active, day(now + 30 * 86400)), rows.getAdapter().getItem(0));
        assertEquals("0083B\n" + services.getString(R.string.cloud_no_plan), rows.getAdapter().getItem(1));

        shadowOf(rows).performItemClick(0);
        CloudDetailActivityCM detail = follow(services, CloudDetailActivityCM.class);
        // With a plan, the action reads renew and the purchase record is shown.
        assertEquals(detail.getString(R.string.renew), text(detail, R.id.tv_handle_cloud_service));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_purchase_record).getVisibility());
        RecyclerView purchases = laidOut(detail, R.id.recycler_view_purchase_record);
        assertEquals(1, purchases.getChildCount());
        assertEquals("30" + detail.getString(R.string.loop_record_notice),
                ((TextView) purchases.getChildAt(0).findViewById(R.id.tv_cloud_service_set_menu)).getText().toString());
        // The validity runs from today to 30 days on, joined by "-" after the label.
        assertEquals(detail.getString(R.string.term_of_validity_of_cloud_service) + day(now) + "-" + day(now + 30 * 86400),
                ((TextView) purchases.getChildAt(0).findViewById(R.id.tv_cloud_service_expiry_date)).getText().toString());

        shadowOf(rows).performItemClick(1);
        detail = follow(services, CloudDetailActivityCM.class);
        assertEquals(detail.getString(R.string.purchase), text(detail, R.id.tv_handle_cloud_service));
        // Without a plan, the shadow view is shown and the purchase record is hidden.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.view_shadow).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_purchase_record).getVisibility());
    }

    /** The app opened from a push alarm of the camera: the push service's tap, then the app's start. */
    private static Activity openFromPush(String camera, long alarmTime) {
        // The msg extra is JSON whose Body is itself a JSON string, hence the double escaping. Its
        // A object carries the camera id, type 1 and the alarm time in seconds as text.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), HuawerNotificationActivity.class).putExtra("msg",
                "{\"Body\":\"{\\\"Type\\\":\\\"A\\\",\\\"A\\\":{\\\"devid\\\":\\\"" + camera
                        + "\\\",\\\"type\\\":1,\\\"time\\\":\\\"" + alarmTime + "\\\"}}\"}");
        launch(HuawerNotificationActivity.class, tap);
        // The next started activity is read from the application's shadow and must be the splash
        // screen.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivityCM.class.getName(), open.getComponent().getClassName());
        // Splash forwards to cloud playback for the alarm's camera.
        return follow(launch(SplashActivityCM.class, open), CloudPlayActivity.class);
    }

    @Test
    public void cloudPlayback_fromThePlansDetailAndFromAnAlarm_refusedWithoutAPlan() {
        MainActivityCM main = openList("CAMERA0084A", "CAMERA0085B");
        buyPlan("CAMERA0084A");
        // Taken just before the alarms, so day(alarm) matches their day.
        long alarm = System.currentTimeMillis() / 1000;
        DevSession.camera("CAMERA0084A").raiseAlarm(1, "motion");
        DevSession.camera("CAMERA0085B").raiseAlarm(1, "motion");

        CloudDetailActivityCM detail = openDetail(main, 0);
        click(detail, R.id.ll_play_cloud_record);
        CloudPlayActivity play = follow(detail, CloudPlayActivity.class);
        RecyclerView timeline = laidOut(play, R.id.recyclerTimeScaleView);
        // One alarm on this camera gives one clip on the timeline.
        assertEquals(1, timeline.getChildCount());
        String start = ((TextView) timeline.getChildAt(0)).getText().toString();
        timeline.getChildAt(0).performClick();
        String playing = text(play, R.id.tv_camera_status);
        // Checked with startsWith because the status continues past the clip's start.
        assertTrue(playing, playing.startsWith(play.getString(R.string.cloud_play_playing, day(alarm) + " " + start)));
        assertCameraColour(picture(play.findViewById(R.id.videoView)));
        AtomicLong played = new AtomicLong();
        // Counts the bytes written to any AudioTrack; the wait ends once some sound has played.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.addAndGet(data.length));
        click(play, R.id.btn_cloud_play_audio);
        waitFor(() -> played.get() > 0);
        click(play, R.id.btn_cloud_play_capture);
        assertReachable(play, R.id.videoView, R.id.recyclerTimeScaleView, R.id.btn_cloud_play_video_cut,
                R.id.btn_cloud_play_audio, R.id.btn_cloud_play_capture, R.id.iv_back_curtime, R.id.fl_cloudPreviewRoot);
        // The toast is save_pic_path followed by the file path; stripping the prefix leaves the
        // path to decode.
        String saved = ShadowToast.getTextOfLatestToast().substring(play.getString(R.string.save_pic_path).length());
        assertCameraColour(BitmapFactory.decodeFile(saved));

        play = (CloudPlayActivity) openFromPush("CAMERA0084A", alarm);
        // Opening from the alarm shows the same clip as the detail's timeline did.
        assertEquals(playing, text(play, R.id.tv_camera_status));

        play = (CloudPlayActivity) openFromPush("CAMERA0085B", alarm);
        // The second camera has no plan, so playback is refused and the screen finishes.
        assertTrue(play.isFinishing());
        assertEquals(play.getString(R.string.cloud_play_refused), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveAClipFromCloudPlaybackUnderAName() {
        MainActivityCM main = openList("CAMERA0086A");
        buyPlan("CAMERA0086A");
        DevSession.camera("CAMERA0086A").raiseAlarm(1, "motion");
        CloudDetailActivityCM detail = openDetail(main, 0);
        click(detail, R.id.ll_play_cloud_record);
        CloudPlayActivity play = follow(detail, CloudPlayActivity.class);
        click(play, R.id.btn_cloud_play_video_cut);
        // Cutting before a clip is picked only shows a toast.
        assertEquals(play.getString(R.string.cloud_play_pick_record), ShadowToast.getTextOfLatestToast());
        laidOut(play, R.id.recyclerTimeScaleView).getChildAt(0).performClick();
        click(play, R.id.btn_cloud_play_video_cut);
        SaveVideoActivityCM save = follow(play, SaveVideoActivityCM.class);
        // The picked clip lasts 30 seconds.
        assertEquals("00:30", text(save, R.id.tv_save_continueTime));
        // The spaces around the name are trimmed: the file is later looked up as "Front door".
        type(save, R.id.et_save_name, " Front door ");
        click(save, R.id.right_text);
        // Saving does not finish within the click, so waitFor polls until the screen finishes.
        waitFor(save::isFinishing);
        assertEquals(save.getString(R.string.cloud_save_done), ShadowToast.getTextOfLatestToast());
        File clip = new File(FileUtils.getRecordFilePath(ACCOUNT, "CAMERA0086A", "Front door"));
        assertEquals("30 s, a 16-byte video frame a second", 30 * 16, clip.length());

        // openSettings, from DevSettingTest, opens the camera's settings from the device list.
        DevSettingActivityCM settings = openSettings(main);
        click(settings, R.id.siv_gallery);
        GalleryActivityCM gallery = follow(settings, GalleryActivityCM.class);
        laidOut(gallery, R.id.recycler_view).getChildAt(0).performClick();
        Intent open = shadowOf(gallery).getNextStartedActivity();
        // The gallery hands the clip to another app with ACTION_VIEW on its file Uri.
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.fromFile(clip), open.getData());
    }
}
