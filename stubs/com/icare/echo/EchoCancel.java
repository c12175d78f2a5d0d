// Stand-in for the echo-cancellation library: with full duplex the phone's audio goes into
// communication mode, where the platform's own echo cancellation works; otherwise normal mode.
package com.icare.echo;

import android.content.Context;
import android.media.AudioManager;

public class EchoCancel {
    public static void init(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.setMode(EchoCancelConfig.fullDuplexEnabled ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
        }
    }
}
