// Stand-in for ExoPlayer's player (SimpleExoPlayer): VideoPlayer under the names the viewer calls.
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioTrack;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The video viewer's player: VideoPlayer under the short names the viewer calls, with the parts
 * (c, i, j, k, ...) that the viewer's release takes down itself.
 */
public final class cnp extends cks {
    public final cln c;
    public final cot i;
    public final ckr j;
    public final cnt k;
    public final cny l;
    public final cnz m;
    public final bew z;
    /** Only used below API 21. */
    public AudioTrack n;
    /** The surface made for a TextureView; p says the player made it and must release it. */
    public Surface o;
    public boolean p;
    public boolean x;
    /** The current subtitle cues; the framework player gives none. */
    public List<Object> u = Collections.emptyList();
    public SurfaceHolder q;
    public TextureView r;
    /** Listeners of the video's size and of its subtitles; this player reports neither. */
    public final List<dje> d = new CopyOnWriteArrayList<>();
    public final List<dje> f = new CopyOnWriteArrayList<>();
    private final Looper looper;
    private dbn source;
    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            setDisplay(holder);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            setDisplay(null);
        }
    };
    /** The last seek since the last prepare, which a prepare would otherwise drop; -1 for none. */
    private int seekWindowIndex;
    private long seekPositionMs = -1;

    public cnp(Context context, cla renderersFactory, dik trackSelector, ckx loadControl, dky bandwidthMeter,
            cot analytics, dna clock, Looper looper) {
        super(context);
        this.looper = looper;
        c = new cln(this, analytics, bandwidthMeter, looper);
        i = analytics;
        analytics.player = this;
        j = new ckr(context, this);
        k = new cnt(context);
        l = new cny();
        m = new cnz();
        z = k.c();
        trackSelector.f = new clx(c.d);
    }

    @Override
    public final void e(PlayerEvents listener) {
        addListener(listener);
        c.f.a(listener);
    }

    @Override
    public final void f(PlayerEvents listener) {
        listeners.remove(listener);
        c.f.a.remove(listener);
    }

    /** Sets whether playback goes on once ready; playing takes audio focus. */
    public final void k(boolean playWhenReady) {
        if (playWhenReady) {
            j.b();
        }
        setPlayWhenReady(playWhenReady);
    }

    @Override
    public final boolean l() {
        return getPlayWhenReady();
    }

    @Override
    public final void m(int repeatMode) {
        setLooping(repeatMode != 0);
    }

    @Override
    public final void q(cmz parameters) {
        setPlaybackParameters(parameters);
    }

    /** The player must be used on its own looper. */
    public final void L() {
        if (Looper.myLooper() != looper) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public final Looper d() {
        return looper;
    }

    public final int t() {
        return getCurrentWindowIndex();
    }

    /** The position in the content, in ms. */
    public final long z() {
        return getCurrentPosition();
    }

    public final long u() {
        return getDuration();
    }

    public final long v() {
        return getCurrentPosition();
    }

    public final void p(int windowIndex, long positionMs) {
        seekTo(windowIndex, positionMs);
        seekWindowIndex = windowIndex;
        seekPositionMs = positionMs;
    }

    /** Sets the source the next j() loads. */
    public final void P(dbn source) {
        this.source = source;
    }

    /** Loads the source, keeping a seek made before. */
    public final void j() {
        prepare(source);
        if (seekPositionMs >= 0) {
            seekTo(seekWindowIndex, seekPositionMs);
            seekPositionMs = -1;
        }
    }

    public final cni D(MessageTarget target) {
        return createMessage(target);
    }

    /** Shows the video on the view's surface texture; null detaches. */
    public final void c(TextureView view) {
        E();
        releaseOwnSurface();
        r = view;
        SurfaceTexture texture = view != null ? view.getSurfaceTexture() : null;
        if (texture != null) {
            o = new Surface(texture);
            p = true;
        }
        setSurface(o);
    }

    /** Shows the video on the holder's surface, once and while it exists; null detaches. */
    public final void C(SurfaceHolder holder) {
        E();
        releaseOwnSurface();
        q = holder;
        if (holder == null) {
            setDisplay(null);
            return;
        }
        holder.addCallback(surfaceCallback);
        // The framework player refuses a surface that isn't created yet.
        setDisplay(holder.getSurface() != null && holder.getSurface().isValid() ? holder : null);
    }

    /** Shows the video through a decoder output view; null detaches. */
    public final void G(dpd output) {
        setDisplay(output != null ? output.a : null);
    }

    /** Detaches every surface. */
    public final void r() {
        E();
        releaseOwnSurface();
        setDisplay(null);
    }

    /** Stops following the surface views the video was shown on. */
    public final void E() {
        if (q != null) {
            q.removeCallback(surfaceCallback);
            q = null;
        }
        r = null;
    }

    private void releaseOwnSurface() {
        if (o != null && p) {
            o.release();
        }
        o = null;
        p = false;
    }
}
