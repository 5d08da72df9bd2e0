/*
 * Plays a DTMF tone and a short vibration for dialpad keys. init must run first with a Context. It
 * creates the single instance with a 100 ms duration, vibration enabled, the vibrator service and
 * a full-volume tone generator on the music stream. getInstance returns null until then. playKey
 * looks the key up in a static table filled for the digits, star and pound, and does nothing for
 * any other key.
 */
package com.evrotia.oldManLauncher.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

import java.util.HashMap;

public final class FeedbackPlayer {
    /**
     * Keyed by the single-character key label; values are ToneGenerator tone constants.
     */
    private static HashMap keyTones = new HashMap(12);
    private static FeedbackPlayer instance;
    private ToneGenerator toneGenerator;
    private Vibrator vibrator;
    private boolean vibrateEnabled = false;
    private int duration = 100; // 默认震动100ms

    private FeedbackPlayer() {
    }

    public static FeedbackPlayer getInstance() {
        return instance;
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new FeedbackPlayer();
            instance.duration = 100;
            instance.vibrateEnabled = true;

            instance.vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
            instance.toneGenerator = new ToneGenerator(
                    AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        }
    }

    public final void playKey(String key) {
        // Unknown keys such as "+" give null and produce neither tone nor vibration.
        Integer tone = (Integer)keyTones.get(key);
        if (tone != null) {
            vibrate();
            // The tone plays for duration milliseconds, the same length as the vibration.
            toneGenerator.startTone(tone.intValue(), duration);
        }
    }

    public final void vibrate() {
        // Only vibration is gated by this flag; playKey plays the tone either way.
        if (vibrateEnabled)
            vibrator.vibrate(duration);
    }

    static {
        keyTones.put("0", Integer.valueOf(ToneGenerator.TONE_DTMF_0));
        keyTones.put("1", Integer.valueOf(ToneGenerator.TONE_DTMF_1));
        keyTones.put("2", Integer.valueOf(ToneGenerator.TONE_DTMF_2));
        keyTones.put("3", Integer.valueOf(ToneGenerator.TONE_DTMF_3));
        keyTones.put("4", Integer.valueOf(ToneGenerator.TONE_DTMF_4));
        keyTones.put("5", Integer.valueOf(ToneGenerator.TONE_DTMF_5));
        keyTones.put("6", Integer.valueOf(ToneGenerator.TONE_DTMF_6));
        keyTones.put("7", Integer.valueOf(ToneGenerator.TONE_DTMF_7));
        keyTones.put("8", Integer.valueOf(ToneGenerator.TONE_DTMF_8));
        keyTones.put("9", Integer.valueOf(ToneGenerator.TONE_DTMF_9));
        keyTones.put("*", Integer.valueOf(ToneGenerator.TONE_DTMF_S));
        keyTones.put("#", Integer.valueOf(ToneGenerator.TONE_DTMF_P));
    }
}
