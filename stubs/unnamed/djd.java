// Stand-in for ExoPlayer's player control view: play/pause and a time bar with marks.
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.LongStream;

/**
 * The player controls: player_control_view's row above a time bar drawn along the bottom, with a
 * mark at each comment time (e). A touch on the bar seeks there, a touch elsewhere plays or pauses;
 * both go through r, so the viewer can hook in.
 */
public class djd extends FrameLayout {
    private static final int BAR_HEIGHT_DP = 24;

    /** Told when the controls are asked to show. */
    public final List<ControlsCallback> a = new CopyOnWriteArrayList<>();
    public cnf m;
    public cna n;
    public PlayerTicker r = new PlayerTicker(15000L, 5000L);
    private long[] markTimesMs = new long[0];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable hideAction = this::hide;
    private final Runnable refreshAction = this::l;

    public djd(Context context) {
        this(context, null);
    }

    public djd(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public djd(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, attrs);
    }

    public djd(Context context, AttributeSet attrs, int defStyleAttr, AttributeSet playbackAttrs) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.player_control_view, this);
        setWillNotDraw(false);
        setMinimumHeight(barHeight() * 2);
    }

    /** Drives the given player; null detaches. */
    public void a(cnf player) {
        m = player;
        l();
    }

    public final void f(ControlsCallback listener) {
        a.add(listener);
    }

    /** Asks the listeners to show the controls. */
    public final void requestControls() {
        for (ControlsCallback listener : a) {
            listener.onControlsRequested();
        }
    }

    /**
     * Sets the comment times marked on the bar, one mark a time (the viewer's list may hold a time
     * more than once); null clears them. The flags are not used.
     */
    public final void e(long[] timesMs, boolean[] played) {
        markTimesMs = timesMs != null ? LongStream.of(timesMs).distinct().toArray() : new long[0];
        invalidate();
    }

    public final boolean h() {
        return getVisibility() == VISIBLE;
    }

    public final void show(int timeoutMs) {
        setVisibility(VISIBLE);
        l();
        removeCallbacks(hideAction);
        if (timeoutMs > 0) {
            postDelayed(hideAction, timeoutMs);
        }
    }

    public final void hide() {
        // The viewer may keep the controls up, e.g. while it can't go immersive.
        if (n != null && !n.isReady()) {
            return;
        }
        setVisibility(GONE);
        removeCallbacks(refreshAction);
    }

    /** Redraws the bar, and keeps doing so while shown and playing. */
    public final void l() {
        invalidate();
        removeCallbacks(refreshAction);
        if (h() && m != null && m.l()) {
            postDelayed(refreshAction, 200L);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long duration = durationMs();
        int bar = barHeight();
        float top = getHeight() - bar / 2f - 2;
        paint.setColor(Color.GRAY);
        canvas.drawRect(0, top, getWidth(), top + 4, paint);
        if (duration <= 0) {
            return;
        }
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, top, getWidth() * fraction(((cnp) m).v(), duration), top + 4, paint);
        paint.setColor(Color.YELLOW);
        for (long timeMs : markTimesMs) {
            float x = getWidth() * fraction(timeMs, duration);
            canvas.drawRect(x - 2, top - 4, x + 2, top + 8, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP || m == null) {
            return true;
        }
        long duration = durationMs();
        if (event.getY() >= getHeight() - barHeight() && duration > 0) {
            r.onPositionUpdate(m, ((cnp) m).t(), (long) (duration * Math.max(0f, Math.min(1f, event.getX() / getWidth()))));
        } else {
            r.onPlayingChanged(m, !m.l());
        }
        l();
        return true;
    }

    private long durationMs() {
        return m instanceof cnp ? ((cnp) m).u() : 0;
    }

    private int barHeight() {
        return (int) (BAR_HEIGHT_DP * getResources().getDisplayMetrics().density);
    }

    private static float fraction(long timeMs, long durationMs) {
        return Math.max(0f, Math.min(1f, timeMs / (float) durationMs));
    }
}
