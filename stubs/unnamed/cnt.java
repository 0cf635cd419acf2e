// Stand-in for ExoPlayer's stream volume manager: follows the music stream's volume.
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;

/** Follows the music stream's volume while its receiver (e) is registered. */
public final class cnt {
    public final Context a;
    private final AudioManager audioManager;
    public cns e;
    int volume;

    cnt(Context context) {
        a = context.getApplicationContext();
        audioManager = (AudioManager) a.getSystemService(Context.AUDIO_SERVICE);
        volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        e = new cns(this);
        a.registerReceiver(e, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
    }

    final void b() {
        volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    final bew c() {
        return new bew(audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC),
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
    }
}
