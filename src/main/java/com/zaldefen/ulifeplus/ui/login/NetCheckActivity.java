/*
 * Reports the phone's network state and asks the platform whether its server answers. check runs
 * on create and again on each button press. It sets the network text at once and a placeholder for
 * the server. onPlatResult replaces the placeholder with the outcome of the checkServer reply.
 */
package com.zaldefen.ulifeplus.ui.login;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.OnPlatResultListener;
import com.obravia.platform.api.PlatApi;
import com.obravia.platform.api.result.PlatResult;
import com.zaldefen.ulifeplus.util.ErrorMessages;

/**
 * Checks the phone's network and whether the platform answers, and shows the outcome.
 */
public class NetCheckActivity extends AppCompatActivity implements OnPlatResultListener {

    private TextView mTvNetState;
    private TextView mTvServerState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_check);
        mTvNetState = findViewById(R.id.tv_net_state);
        mTvServerState = findViewById(R.id.tv_server_state);
        // Each press runs the check again; the reply overwrites the server text.
        findViewById(R.id.btn_net_check).setOnClickListener(v -> check());
        // Registered before the first check so its reply reaches onPlatResult.
        PlatApi.getInstance().addListener(this);
        check();
    }

    private void check() {
        // getActiveNetworkInfo is null when no network is active, which counts as disconnected.
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        mTvNetState.setText(info != null && info.isConnected() ? R.string.net_check_connected : R.string.net_check_disconnected);
        // Stays until the platform's checkServer reply arrives.
        mTvServerState.setText(R.string.net_check_checking);
        PlatApi.getInstance().checkServer(this);
    }

    @Override
    public void onPlatResult(PlatResult result) {
        // The shared listener also gets other platform results; they are ignored.
        if (result.getPlatCmd() == PlatResult.PlatCmd.checkServer) {
            // Code 0 is success; any other code shows its mapped error message.
            mTvServerState.setText(result.getResponseCode() == 0 ? getString(R.string.net_check_server_ok)
                    : ErrorMessages.getMessage(result.getResponseCode()));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the shared PlatApi so later results do not reach a finished screen.
        PlatApi.getInstance().removeListener(this);
        super.onDestroy();
    }
}
