/*
 * Runs the app's launch screen. onCreate sets the screen type, closes duplicate launches, and on
 * API levels above 28 moves the old external-storage folder into app-specific storage once.
 * checkAgreementAndStart then holds startup on the stored "User_agreement" flag and the runtime
 * permissions. Each path that completes ends in presenter.proceedToApp, reached from a dialog
 * button, the delayed runnable or onRequestPermissionsResult. The presenter answers through
 * SplashView to open the user guide or login screen, or reports a failure through onError.
 * handleIntent copies notification extras into the presenter so its login handling can open
 * playback.
 */
package com.zaldefen.ulifeplus.ui.splash;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.login.LoginActivityCM;
import com.zaldefen.ulifeplus.ui.splash.userguide.UserGuideActivityCM;
import com.zaldefen.ulifeplus.ui.webpage.WebPageActivity;
import com.zaldefen.ulifeplus.config.AppConfig;
import com.zaldefen.ulifeplus.util.DialogUtils;
import com.zaldefen.ulifeplus.util.FileUtils;
import com.zaldefen.ulifeplus.util.PermissionUtils;
import com.zaldefen.ulifeplus.util.PrefUtils;

import java.io.File;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashView {

    @BindView(R.id.iv_splash)
    ImageView mIvSplash;

    /**
     * Set only when the agreement was accepted on an earlier launch; otherwise it keeps its
     * default false, which the refuse-notice confirm handler reads.
     */
    boolean permissionGranted;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * Shows the agreement dialog until the user accepts it once; after that each launch requests
     * permissions and, if all are held, fades in the splash image and continues after one second.
     */
    protected void checkAgreementAndStart() {
        if (!PrefUtils.getBoolean("User_agreement", false)) {
            // Neither back nor an outside tap closes this dialog, so only the refuse or confirm
            // button moves startup on.
            final Dialog dialog = new Dialog(this, R.style.Dialog_FS);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            final View dialogView = View.inflate(this, R.layout.dialog_user_agreement, null);
            dialog.setContentView(dialogView);
            TextView tvUserAgreement = dialogView.findViewById(R.id.tv_user_agreement);
            // The joined agreement and policy titles serve both as the bracketed label and as the
            // page title passed to WebPageActivity.
            final String agreementText = getResources().getString(R.string.user_agreement)
                    + getResources().getString(R.string.and)
                    + getResources().getString(R.string.privacy_policy_);
            tvUserAgreement.setText("《" + agreementText + "》");
            tvUserAgreement.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Opens the agreement page on top while the dialog stays shown, so the user
                    // comes back to the same choice.
                    WebPageActivity.start(SplashActivity.this, agreementText, getString(R.string.user_agreement_url), getString(R.string.local_uri));
                }
            });
            dialogView.findViewById(R.id.tv_enter).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebPageActivity.start(SplashActivity.this, agreementText, getString(R.string.user_agreement_url), getString(R.string.local_uri));
                }
            });
            dialogView.findViewById(R.id.btn_refuse).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Refusing does not end startup yet; a second notice still lets the user
                    // accept or close the app.
                    dialog.dismiss();
                    showRefuseNotice();
                }
            });
            dialogView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                    // With every permission already granted no callback comes, so startup goes
                    // on here; otherwise it continues from onRequestPermissionsResult.
                    if (PermissionUtils.requestAllPermissions(SplashActivity.this)) {
                        presenter.proceedToApp();
                    }
                    // Stored after the request whatever its outcome, so the next launch skips the
                    // dialog and goes straight to the permission check.
                    PrefUtils.putBoolean("User_agreement", true);
                }
            });
            dialog.show();
        } else {
            // When some permission is missing this returns false and startup resumes only from
            // onRequestPermissionsResult.
            permissionGranted = PermissionUtils.requestAllPermissions(this);
            if (!permissionGranted) {
                return;
            }
            // Alpha runs from 0.9 to 1.0 over 1000 ms, matching the one-second delay before
            // proceedToApp below.
            AlphaAnimation animation = new AlphaAnimation(0.9f, 1.0f);
            animation.setDuration(1000);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }
            });
            // Startup is driven by this delayed post, not by the animation listener; the null
            // check skips it if the presenter is gone.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (presenter != null) {
                        presenter.proceedToApp();
                    }
                }
            }, 1000);
            // Without the bound image nothing is animated and startup goes on at once.
            if (mIvSplash != null) {
                mIvSplash.startAnimation(animation);
            } else {
                if (presenter != null) {
                    presenter.proceedToApp();
                }
            }

        }
    }

    /**
     * Second chance after a refusal: refusing again closes the activity, while confirming stores
     * the agreement and continues startup.
     */
    private void showRefuseNotice() {
        final Dialog dialog = new Dialog(this, R.style.Dialog_FS);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        final View dialogView = View.inflate(this, R.layout.dialog_user_agreement_notice, null);
        dialog.setContentView(dialogView);
        TextView tvUserAgreement = dialogView.findViewById(R.id.tv_user_agreement);
        final String agreementText = getResources().getString(R.string.user_agreement)
                + getResources().getString(R.string.and)
                + getResources().getString(R.string.privacy_policy_);
        tvUserAgreement.setText("《" + agreementText + "》");
        tvUserAgreement.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                WebPageActivity.start(SplashActivity.this, agreementText, getString(R.string.user_agreement_url), getString(R.string.local_uri));
            }
        });
        dialogView.findViewById(R.id.tv_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebPageActivity.start(SplashActivity.this, agreementText, getString(R.string.user_agreement_url), getString(R.string.local_uri));
            }
        });
        dialogView.findViewById(R.id.btn_refuse).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                SplashActivity.this.finish();
            }
        });
        dialogView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                // Saved before continuing, so later launches show neither dialog.
                PrefUtils.putBoolean("User_agreement", true);
                // Continue on first install or when permissions were already granted; otherwise
                // request them and continue here or from onRequestPermissionsResult
                if (PrefUtils.getBoolean("IS_FIRST_DOWNLOAD_APP", true)
                        || permissionGranted) {
                    presenter.proceedToApp();
                } else if (PermissionUtils.requestAllPermissions(SplashActivity.this)) {
                    presenter.proceedToApp();
                }
            }
        });
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Screen type and window setup run before super.onCreate, so the base class already sees
        // them.
        int screenType = 1;
        AppConfig.getInstance().setScreenType(screenType);
        initWindow();
        super.onCreate(savedInstanceState);
        // If other activities already sit under this one in its task, the splash closes at once
        // and none of the startup below runs.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        // True only above API level 28, so the folder move runs only there.
        boolean hasPermission = Build.VERSION.SDK_INT > 28;
        if (hasPermission) {
            // Copy the old external folder into app-specific storage once
            if (!Boolean.valueOf(PrefUtils.getBoolean("IS_COPY_FOLDER", false))) {

                String oldPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + UlifeplusApp.app.getString(R.string.main_dir);

                File newPath = UlifeplusApp.app.getExternalFilesDir(UlifeplusApp.app.getString(R.string.main_dir));
                if (newPath != null) {
                    // The flag takes the copy result, so a failed copy is tried again on the next
                    // launch; a null app directory skips both copy and flag.
                    boolean copied = FileUtils.copyDirectory(oldPath, newPath.getAbsolutePath());
                    PrefUtils.putBoolean("IS_COPY_FOLDER", copied);
                }
            }
        }
        checkAgreementAndStart();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 5 is handled; results for any other code are ignored.
        if (5 == requestCode) {
            boolean isPermissionGranted = true;
            // One denial is enough to stop; with empty arrays the loop never runs and startup goes
            // on as if all were granted.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isPermissionGranted = false;
                    break;
                }
            }
            if (isPermissionGranted) {
                presenter.proceedToApp();
            } else {
                // On a denial the dialog offers exit, which finishes the activity, or settings,
                // which opens this app's details page; neither choice resumes startup by itself.
                DialogUtils.showDialog(this, R.string.help, R.string.permission_notice,
                        false, R.string.exit, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }, -1, null,
                        R.string.set, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The "package" scheme with this package name points the details
                                // screen at this app.
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(intent);
                            }
                        },
                        android.R.style.Theme_DeviceDefault_Light_Dialog);
            }
        }
    }

    @Override
    public void onError(int errorCode) {
        // Any failure reported by the presenter lands on the login screen with a fade.
        navigateTo(LoginActivityCM.class);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void goToUserGuide() {
        navigateReplace(UserGuideActivityCM.class);
    }

    @Override
    public void goToLogin() {
        navigateTo(LoginActivityCM.class);
    }

    /**
     * Extras are copied into the presenter, whose login and device-list handlers read them to
     * decide whether to open playback for a pushed message.
     */
    @Override
    protected void handleIntent(Intent intent) {
        // Existing presenter values stay unless the extra is present.
        if (intent.hasExtra("EXTRA_JUMP_TO_BACK_PLAY_PAGE")) {
            boolean jumpToBackPlayPage = intent.getBooleanExtra("EXTRA_JUMP_TO_BACK_PLAY_PAGE", false);
            presenter.jumpToBackPlay = jumpToBackPlayPage;
        }
        if (intent.hasExtra("EXTRA_PUSH_MSG")) {
            presenter.pushMessage = (PushMessage) intent.getSerializableExtra("EXTRA_PUSH_MSG");
        }
        intent.getBooleanExtra("isShowAnim", true);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
