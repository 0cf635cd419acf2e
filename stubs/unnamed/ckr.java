// Stand-in for ExoPlayer's audio focus manager: pauses the player when another app takes focus.
package unnamed;

import android.content.Context;
import android.media.AudioManager;

/** Holds audio focus for the player while it plays; a is the player told of focus changes. */
public final class ckr implements AudioManager.OnAudioFocusChangeListener {
    private final AudioManager audioManager;
    public cks a;

    ckr(Context context, cks player) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        a = player;
    }

    final void b() {
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    /** Gives up audio focus. */
    public final void a() {
        audioManager.abandonAudioFocus(this);
    }

    @Override
    public final void onAudioFocusChange(int change) {
        // Another app took focus: pause, as the user expects.
        if (a != null && change < 0) {
            a.J();
        }
    }
}
