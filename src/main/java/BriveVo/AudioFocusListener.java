/*
 * Turns Android audio focus changes into AudioController focus states and, when the controller has
 * a callback, into a message with what 33 sent through the player's handler. Its arg1 is 1 on
 * gain, 0 on transient loss and -1 on full loss, while ducking only changes the state. Full loss
 * also abandons focus after the message is queued. Unknown codes are logged and change nothing.
 */
package BriveVo;

import android.media.AudioManager;
import android.os.Handler;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioController controller;

    public AudioFocusListener(AudioController audioController) {
        this.controller = audioController;
    }

    @Override
    public final void onAudioFocusChange(int n) {
        AudioController audioController = this.controller;
        // Dereferences the controller so that a null one fails here with a NullPointerException.
        audioController.getClass();
        // -3: loss (may duck), -2: transient loss, -1: loss, 1: gain
        if (n != -3 && n != -2) {
            if (n != -1) {
                if (n != 1) {
                    // Sizes the builder for the 27-character prefix plus the digits of n, so n = 5
                    // gives a capacity of 28.
                    int n2 = String.valueOf(n).length();
                    BundleFactory.warn(n, "Unknown focus change type: ", new StringBuilder(n2 + 27));
                    return;
                }
                audioController.setFocusState(2);
                FocusCallback callback = audioController.callback;
                if (callback != null) {
                    Handler handler = callback.player.handler;
                    PooledMessage pooledMessage = MessagePool.obtain();
                    pooledMessage.message = handler.obtainMessage(33, 1, 0);
                    pooledMessage.sendToTarget();
                }
                return;
            }
            FocusCallback callback = audioController.callback;
            if (callback != null) {
                Handler handler = callback.player.handler;
                PooledMessage pooledMessage = MessagePool.obtain();
                pooledMessage.message = handler.obtainMessage(33, -1, 0);
                pooledMessage.sendToTarget();
            }
            audioController.abandonFocus();
            audioController.setFocusState(1);
            return;
        }
        // Only -3 and -2 reach this point, so this branch is the duck case.
        if (n != -2) {
            audioController.setFocusState(4);
            return;
        }
        FocusCallback callback = audioController.callback;
        if (callback != null) {
            Handler handler = callback.player.handler;
            PooledMessage pooledMessage = MessagePool.obtain();
            pooledMessage.message = handler.obtainMessage(33, 0, 0);
            pooledMessage.sendToTarget();
        }
        audioController.setFocusState(3);
    }
}
