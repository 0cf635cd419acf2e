/*
 * Plays a file's media in a fragment through a player object (cnp, held in exoPlayer) and lays
 * timed comment annotations over the video. Lifecycle callbacks create the player in
 * initializePlayer, bind it to the PlayerView and give it a source from buildMediaSource.
 * releasePlayer and releasePlayerInternal save the track selector parameters and the playback
 * position before they stop or tear down the player. updateAnnotations turns Sheet items into
 * overlay callouts and schedules two player messages per item, one second either side of its time,
 * and keeps them in annotationTimers. The item times are mirrored in trackTimestamps and pushed to
 * the timeline. Saved position, selector parameters and any open annotation selection are carried
 * through the instance-state bundle.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.source.dash.DashMediaSource$Factory;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The selection callbacks (onStarted, onResult, onRetry, onDismiss, onFinished, onError,
 * getResult) forward to annotationOverlay's selection. setColorSpace and getColorSpace express
 * playback as a fraction of the duration.
 */
public final class VideoViewerFragment extends BaseSyncFragment implements cna, ValueChangeListener, ItemTracker
{
    public static final String TAG = VideoViewerFragment.class.getSimpleName();

    public View rootView;
    public PlayerView playerView;
    public AnnotationOverlay annotationOverlay;
    public djd timeline;
    public cnp exoPlayer;
    /**
     * Starts at 1 in j. updateAnnotations builds annotations only while it equals 3; otherwise it
     * parks the items in annotationEditState.
     */
    public int playerState;
    public dbn mediaSource;
    /**
     * Non-null only between initializePlayer and releasePlayerInternal. Its parameters are copied
     * into trackSelectorParameters before each release and before state is saved, so a rebuilt
     * selector starts from them.
     */
    private dik trackSelector;
    private dif trackSelectorParameters;
    public dmw httpDataSourceFactory;
    private dkp dataSourceFactory;
    private String userAgent;
    public AccountTokenService authService;
    /**
     * -1 here, together with the sentinel in savedPosition, means no seek is done when the player
     * is started; see resetPlaybackPosition.
     */
    private int savedWindowIndex;
    private long savedPosition;
    /**
     * False until X or refreshImmersiveState sets it; isReady reports it.
     */
    private boolean immersiveAllowed;
    public boolean isInPictureInPicture;
    public Handler mainHandler;
    public final AtomicBoolean isReady = new AtomicBoolean();
    public boolean hasAnnotationEdits;

    /**
     * Keyed by Sheet name. Each entry owns one annotation's overlay layer and its two scheduled
     * player messages, which are cancelled with c() whenever the entry is dropped.
     */
    private final Map<String, SegmentInfo> annotationTimers = new ConcurrentHashMap<>();
    /**
     * Annotation times in milliseconds, in insertion order, with duplicates kept. Every change is
     * pushed to the timeline with a boolean array of the same length whose entries are all false.
     */
    private final List<Long> trackTimestamps = new ArrayList<>();

    /**
     * Holds the selection to restore after recreation (hasPending, pending). Its items field holds
     * tracks that arrived before the player was ready.
     */
    public final PendingState annotationEditState = new PendingState();
    /**
     * One listener shared by every start and end message that updateAnnotations schedules.
     */
    private final MessageTarget playerListener = new PlayerMessageListener(this);

    private final void setLoadingIndicator(boolean show)
    {
        // INVISIBLE, unlike GONE, keeps the indicator's layout space while it is hidden.
        timeline.findViewById(unnamed.R.id.timeline_loading_indicator).setVisibility(true == show ? View.VISIBLE : View.INVISIBLE);
    }
    /**
     * Appends the time of each track, skipping negative times, then redraws the timeline from the
     * whole list. Example: tracks at 1500, -1 and 4000 add 1500 and 4000; with 2000 already
     * stored, the list becomes [2000, 1500, 4000] and the timeline gets three false flags. When
     * timeline is null the times are still kept for the next redraw.
     */
    private final void addTrackTimestamps(List<Sheet> tracks)
    {
        List<Long> newTimestamps = new ArrayList<>(tracks.size());
        for (Sheet track : tracks)
        {
            // The file's extra falls back to DEFAULT_INSTANCE, so getTimeMillis is never handed
            // null.
            ExtraMessage extra = this.getFileInfo().extra;
            if (extra == null)
            {
                extra = ExtraMessage.DEFAULT_INSTANCE;
            }
            long timestamp = Comment.getTimeMillis(track, extra);
            if (timestamp >= 0)
            {
                newTimestamps.add(Long.valueOf(timestamp));
            }
        }

        trackTimestamps.addAll(newTimestamps);
        if (timeline == null)
        {
            return;
        }

        timeline.e(dhc.k(trackTimestamps), new boolean[trackTimestamps.size()]);
    }

    /**
     * When dop.a is above 23, only J() is called after the state is saved, and the player object
     * is kept; otherwise it is torn down fully. The kept player is released later in s, and ab
     * does not recreate it while exoPlayer is non-null.
     */
    private final void releasePlayer()
    {
        if (dop.a > 23)
        {
            if (exoPlayer != null)
            {
                saveTrackSelectorState();
                savePlaybackPosition();
                exoPlayer.J();
            }
            return;
        }
        releasePlayerInternal();
    }
    /**
     * Tears the player down and then nulls exoPlayer, mediaSource and trackSelector, so the next
     * initializePlayer builds fresh ones and a repeated call does nothing. Selector parameters and
     * position are saved first because the player is unreachable afterwards.
     */
    private final void releasePlayerInternal()
    {
        if (exoPlayer != null)
        {
            saveTrackSelectorState();
            savePlaybackPosition();
            cnp player = exoPlayer;
            player.L();
            // When dop.a is below 21, the player's AudioTrack n is released here and then cleared
            // so it is not released twice.
            if (dop.a < 21)
            {
                AudioTrack audioTrack = player.n;
                if (audioTrack != null)
                {
                    audioTrack.release();
                    player.n = null;
                }
            }
            bew deviceInfo = player.z;
            cnt volumeManager = player.k;
            cns volumeReceiver = volumeManager.e;
            // The receiver is unregistered at most once because e is nulled afterwards. A
            // RuntimeException from unregisterReceiver is only logged, so the rest of the teardown
            // still runs.
            if (volumeReceiver != null)
            {
                try
                {
                    volumeManager.a.unregisterReceiver(volumeReceiver);
                }
                catch (RuntimeException runtimeException)
                {
                    Log.w("StreamVolumeManager", "Error unregistering stream volume receiver", runtimeException);
                }
                volumeManager.e = null;
            }
            cny wakeLockManager = player.l;
            cnz wifiLockManager = player.m;
            ckr audioFocusManager = player.j;
            audioFocusManager.a = null;
            audioFocusManager.a();
            cln playerImpl = player.c;
            String identityHashCode = Integer.toHexString(System.identityHashCode(playerImpl));
            String deviceDescription = dop.e;
            String registeredModules = cly.a();
            String.valueOf(identityHashCode).length();
            String.valueOf(deviceDescription).length();
            String.valueOf(registeredModules).length();
            if (!playerImpl.e.b())
            {
                playerImpl.f.d(11, cle.b);
            }
            // After f.e(), every pending callback and message on d's handler is removed, since a
            // null token passed to removeCallbacksAndMessages matches all of them.
            playerImpl.f.e();
            ((dol) playerImpl.d).b.removeCallbacksAndMessages(null);
            cot implCollector = playerImpl.k;
            if (implCollector != null)
            {
                ((dky) playerImpl.m).g.a(implCollector);
            }
            playerImpl.u = playerImpl.u.c(1);
            playerImpl.u = playerImpl.u.i(playerImpl.u.r);
            playerImpl.u.n = playerImpl.u.p;
            playerImpl.u.o = 0L;
            cot analyticsCollector = player.i;
            cou eventTime = analyticsCollector.v();
            analyticsCollector.b.put(1036, eventTime);
            dnq listenerSet = analyticsCollector.c;
            cle releaseEvent = new cle((char[][]) null);
            dnk listenerHandler = listenerSet.b;
            dok message = dol.h();
            // The release goes out as message 1 with code 1036 through the listener set's handler;
            // the same code keys the event time stored in b just before.
            message.a = ((dol) listenerHandler).b.obtainMessage(1, 1036, 0, releaseEvent);
            message.a();
            player.E();
            Surface surface = player.o;
            if (surface != null)
            {
                // The surface is released only when p is set, but o is cleared in either case so
                // it is not reused.
                if (player.p)
                {
                    surface.release();
                }
                player.o = null;
            }
            boolean playerFlag = player.x;
            player.u = Collections.emptyList();
            // These nulls are what every null check in this class reads as "released".
            exoPlayer = null;
            mediaSource = null;
            trackSelector = null;
        }
    }
    /**
     * Copies the selector's parameters, read from d, so that releases, r and a later
     * initializePlayer keep them. Does nothing when no selector exists.
     */
    private final void saveTrackSelectorState()
    {
        if (trackSelector != null)
        {
            dif parameters = trackSelector.d.get();
            trackSelectorParameters = parameters;
        }
    }

    /**
     * Builds the data source chain used for loading media. With useCache true, a bandwidth meter
     * is built from per-country initial estimates; with false, bandwidthMeter stays null and
     * neither the HTTP factory nor the upstream factory gets one. When the current account has a
     * non-empty token, requests get an Authorization header such as "Bearer abc" for the token
     * abc. The result wraps httpDataSourceFactory and the upstream dla in a dmj.
     */
    private final dkp createDataSourceFactory(boolean useCache)
    {
        Context appContext = null;
        dky bandwidthMeter = null;
        if (useCache)
        {
            Context context = C();
            if (context != null)
            {
                appContext = context.getApplicationContext();
            }
            String countryCode = dop.ad(context);
            ImmutableList2 estimateIndexes = dky.a.c_2(countryCode);
            // A country with no entry falls back to index 2 for all five estimate tables.
            if (estimateIndexes.isEmpty())
            {
                Integer defaultIndex = 2;
                estimateIndexes = hzi.o(defaultIndex, defaultIndex, defaultIndex, defaultIndex, defaultIndex);
            }
            // Key 0 is fixed at 1000000. Keys 2, 3, 4, 5 and 9 take entries from tables b, c, d, e
            // and f by the five indexes in turn. Key 7 reuses table b with the first index, so it
            // always equals key 2.
            Map<Integer, Long> initialEstimates = new HashMap<>(6);
            initialEstimates.put(0, 1000000L);
            initialEstimates.put(2, (Long) dky.b.get((Integer) estimateIndexes.get(0)));
            initialEstimates.put(3, (Long) dky.c.get((Integer) estimateIndexes.get(1)));
            initialEstimates.put(4, (Long) dky.d.get((Integer) estimateIndexes.get(2)));
            initialEstimates.put(5, (Long) dky.e.get((Integer) estimateIndexes.get(3)));
            initialEstimates.put(9, (Long) dky.f.get((Integer) estimateIndexes.get(4)));
            initialEstimates.put(7, (Long) dky.b.get((Integer) estimateIndexes.get(0)));
            bandwidthMeter = ipc.x(appContext, initialEstimates);
        }
        dlh httpFactory = new dld(userAgent, bandwidthMeter);
        AuthToken authToken = authService.fetchAuthToken(session.getCurrentAccount());
        if (authToken != null && !TextUtils.isEmpty(authToken.value))
        {
            String str = String.valueOf(authToken.value);
            String concat = str.length() != 0 ? "Bearer ".concat(str) : new String("Bearer ");
            hzo headers = hzo.g("Authorization", concat);
            httpFactory.a.a(headers);
        }
        dla upstreamFactory = new dla(C(), bandwidthMeter, httpFactory);
        dmw cache = httpDataSourceFactory;
        dmj cacheDataSourceFactory = new dmj(cache, upstreamFactory);
        return cacheDataSourceFactory;
    }

    /**
     * Runs only while E() returns an activity. When shown, it calls jj.H on the root view, creates
     * or resumes the player and calls playerView.a(). When hidden, it releases the player and
     * closes any open annotation selection.
     */
    @Override
    public final void P(boolean isVisible)
    {
        super.P(isVisible);
        if (E() == null)
        {
            return;
        }
        if (isVisible)
        {
            jj.H(rootView);
            initializePlayer();
            playerView.a();
        }
        else
        {
            releasePlayer();
            AnnotationOverlay overlay = annotationOverlay;
            if (overlay.inSelectionMode)
            {
                overlay.endSelection();
            }
        }
    }

    /**
     * Builds the view: the metered data source factory, the PlayerView with its listeners, the
     * touch overlay for annotations and the timeline, then restores or resets playback and edit
     * state. Each listener is swapped only when it differs from the current one, which avoids a
     * redundant i() or l() refresh.
     */
    @Override
    public final View X(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Created here because both media source types in buildMediaSource read dataSourceFactory.
        dataSourceFactory = createDataSourceFactory(true);
        this.rootView = inflater.inflate(unnamed.R.layout.video_viewer_fragment, container, false);
        this.playerView = (PlayerView) this.rootView.findViewById(unnamed.R.id.player_view);
        PlayerHolder listener = new PlayerHolder(this);
        final PlayerView playerView = this.playerView;
        if (playerView.m != listener)
        {
            playerView.m = listener;
            playerView.i();
        }
        this.playerView.requestFocus();
        this.playerView.b();

        final PlayerView playerView0 = this.playerView;
        PlayerCompletionListener completionListener = new PlayerCompletionListener(this);
        itq.l(playerView0.f);
        Object currentListener = playerView0.h;
        if (currentListener != completionListener)
        {
            // The previous completion listener is removed from f.a before the new one is added, so
            // only the one held in h stays registered through this path.
            if (currentListener != null)
            {
                playerView0.f.a.remove(currentListener);
            }
            playerView0.h = completionListener;
            playerView0.f.f(completionListener);
        }

        PlayerView playerView1 = this.playerView;
        PlaybackTimer tracker = new PlaybackTimer(this);
        itq.l(playerView1.f);
        djd controller = playerView1.f;
        if (controller.r != tracker)
        {
            controller.r = tracker;
            controller.l();
        }

        PlayerView playerView2 = this.playerView;
        itq.l(playerView2.f);
        // 3000 is stored in i; a() applies it only when f.h() is true.
        playerView2.i = 3000;
        if (playerView2.f.h())
        {
            playerView2.a();
        }

        PlayerView playerView3 = this.playerView;
        itq.l(playerView3.f);
        playerView3.k = true;
        playerView3.j();

        View touchSurface = this.playerView.findViewById(unnamed.R.id.touch_surface);

        annotationOverlay = new AnnotationOverlay(null, touchSurface, IdentityMatrix.getInstance());
        // Only COMMENT annotations are enabled, and PlayerTouchListener receives events for Sheet
        // items.
        this.annotationOverlay.setEnabledTypes(AnnotationTypeSet.of(ItemKind.COMMENT));
        this.annotationOverlay.registerListener(new PlayerTouchListener(this), Sheet.class);
        setLayerAnimated(touchSurface, false);

        // updateAnnotations only stores its items until timeline is assigned here.
        timeline = (djd) this.playerView.findViewById(unnamed.R.id.timeline);

        // Without saved state, the selector gets default parameters and no seek target is kept.
        // With saved state, the edited rectangle is read only when editing was in progress and its
        // key is present; otherwise pending keeps its current value.
        if (savedInstanceState == null)
        {
            trackSelectorParameters = new dig()
                    .a();
            resetPlaybackPosition();
        }
        else
        {
            trackSelectorParameters = (dif) savedInstanceState.getParcelable("track_selector_parameters");
            savedWindowIndex = savedInstanceState.getInt("window");
            savedPosition = savedInstanceState.getLong("position");
            final PendingState editState = annotationEditState;
            editState.hasPending = savedInstanceState.getBoolean("com.google.android.apps.improv.main.key.IS_EDITING_ANNOTATION");
            if (editState.hasPending && savedInstanceState.containsKey("com.google.android.apps.improv.main.key.EDITED_ANNOTATION"))
            {
                editState.pending = jgb.d(savedInstanceState, "com.google.android.apps.improv.main.key.EDITED_ANNOTATION", Insets.DEFAULT_INSTANCE, jbh.b());
            }
        }
        // From here on isReady returns true.
        this.immersiveAllowed = true;
        applyImmersiveMode();
        jj.J(this.rootView, new TimelineBottomInsetListener(this));
        return this.rootView;
    }

    @Override
    public final void onValueChanged(Object oldValue, Object newValue)
    {
        // A null new value counts as true; a Boolean is unboxed as is. So null gives true, and
        // FALSE gives false.
        this.hasAnnotationEdits = (newValue == null ? true : ((Boolean) newValue).booleanValue());
    }

    @Override
    public final void onItemAdded(Sheet item)
    {
        Vector position;
        // Seeks to the item's fractional position through setColorSpace. An item without extra
        // leaves playback unchanged.
        if (item != null && (position = item.extra) != null)
        {
            setColorSpace(position);
        }
    }
    /**
     * Rebuilds all annotation state. Every timer and timestamp is dropped, annotations are
     * regenerated from the selected items, and then the given tracks' times are appended.
     */
    @Override
    public final void onItemsRemoved(List<Sheet> tracks)
    {
        clearAnnotations();
        clearTrackTimestamps();
        updateAnnotations(getSelectedItems());
        addTrackTimestamps(tracks);
    }

    /**
     * For each track, drops its scheduled annotation (overlay layer and both messages) and removes
     * one stored occurrence of its time. The timeline is redrawn only when a time was actually
     * removed. Example: stored [2000, 2000, 5000] and a track at 2000 leave [2000, 5000].
     */
    @Override
    public final void onItemsUpdated(List<Sheet> tracks)
    {
        ExtraMessage extra = getFileInfo().extra;
        if (extra == null)
        {
            extra = ExtraMessage.DEFAULT_INSTANCE;
        }
        for (Sheet audio : tracks)
        {
            SegmentInfo segment = annotationTimers.remove(audio.name);
            if (segment != null)
            {
                annotationOverlay.removeLayer(segment.result.getLayer());

                cni[] messages = segment.chunks;
                int count = messages.length;
                for (int i = 0; i < count; i++)
                {
                    messages[i].c();
                }
            }

            long oldTime = Comment.getTimeMillis(audio, extra);
            // Long.valueOf makes this remove(Object), which deletes the first equal element rather
            // than the element at an index.
            if (trackTimestamps.remove(Long.valueOf(oldTime)) && timeline != null)
            {
                timeline.e(dhc.k(trackTimestamps), new boolean[trackTimestamps.size()]);
            }
        }
    }

    /**
     * Builds annotations only when the timeline and the player exist and playerState is 3.
     * Otherwise the tracks wait in annotationEditState.items, which is cleared once a build
     * happens. Only disabled tracks with a non-negative time are used. Each adds its time to
     * trackTimestamps, and it gets a callout and two player messages when the player exists and
     * the track has insets.
     */
    public final void updateAnnotations(List<Sheet> tracks)
    {
        if (timeline == null || exoPlayer == null || playerState != 3)
        {
            annotationEditState.items = tracks;
            return;
        }
        annotationEditState.items = null;

        List<Annotatable<?>> newAnnotations = new ArrayList<>();
        ExtraMessage extra = getFileInfo().extra;
        if (extra == null)
        {
            extra = ExtraMessage.DEFAULT_INSTANCE;
        }
        for (Sheet track : tracks)
        {
            long timestamp = Comment.getTimeMillis(track, extra);
            if (!track.enabled && timestamp >= 0)
            {
                trackTimestamps.add(timestamp);
                ExtraMessage currentExtra = getFileInfo().extra;
                if (currentExtra == null)
                {
                    currentExtra = ExtraMessage.DEFAULT_INSTANCE;
                }
                long annotationTime = Comment.getTimeMillis(track, currentExtra);
                Annotatable<Sheet> annotatable;
                if (exoPlayer != null && track.insets != null)
                {
                    if (annotationTime < 0)
                    {
                        annotatable = null;
                    }
                    else
                    {
                        // A callout starts selected when the current position is within one second
                        // of its time; for example, position 4200 with time 5000.
                        annotatable = annotationOverlay.createAnnotation(track);
                        long position = exoPlayer.v();
                        ((TeardropCallout) annotatable).selected = isWithinWindow(position, annotationTime);
                        // Player messages toggle the annotation one second before and after its time.
                        cni startMessage = exoPlayer.D(playerListener);
                        // Clamped at 0 so that an early time starts at the beginning: time 400
                        // gives 0. The start message carries code 100 with the callout and is
                        // delivered on mainHandler.
                        startMessage.g(Math.max(0L, -1000L + annotationTime));
                        startMessage.e();
                        startMessage.f(annotatable);
                        startMessage.h(100);
                        startMessage.j(mainHandler);
                        startMessage.d();
                        cni endMessage = exoPlayer.D(playerListener);
                        // Clamped to u(): time 9500 with u() at 10000 gives 10000, not 10500. Code
                        // 200 marks the end message.
                        endMessage.g(Math.min(exoPlayer.u(), 1000L + annotationTime));
                        endMessage.e();
                        endMessage.f(annotatable);
                        endMessage.h(200);
                        endMessage.j(mainHandler);
                        endMessage.d();
                        // Both messages are kept so that clearAnnotations and onItemsUpdated can
                        // cancel them later.
                        annotationTimers.put(track.name, new SegmentInfo(annotatable, annotationTime, new cni[]{startMessage, endMessage}));
                    }
                }
                else
                {
                    annotatable = null;
                }
                if (annotatable != null)
                {
                    newAnnotations.add(annotatable);
                }
            }
        }

        // The overlay is reset to alpha 255 and given the new callout set, then every callout is
        // hidden. A DelayedAction runs 100 ms after the timeline redraw.
        annotationOverlay.setLayerAlpha(255);
        annotationOverlay.setAnnotations(newAnnotations, Sheet.class);
        annotationOverlay.hideAll();
        timeline.e(dhc.k(trackTimestamps), new boolean[trackTimestamps.size()]);
        timeline.postDelayed(new DelayedAction(this), 100L);
    }

    /**
     * Shows each scheduled annotation only while timestamp is within one second of its time. For a
     * time of 5000, timestamps 4000 through 6000 show it and 6001 hides it.
     */
    public final void updateAnnotationPositions(long timestamp)
    {
        for (SegmentInfo segment : annotationTimers.values())
        {
            annotationOverlay.setAnnotationVisible(segment.result, isWithinWindow(timestamp, segment.timestamp));
        }
    }

    /**
     * Cancels both messages of every entry with c() and empties the map. Layers are removed only
     * when the overlay exists, but the messages are cancelled even when it is null.
     */
    public final void clearAnnotations()
    {
        for (Map.Entry<String, SegmentInfo> entry : annotationTimers.entrySet())
        {
            if (annotationOverlay != null)
            {
                annotationOverlay.removeLayer(entry.getValue().result.getLayer());
            }

            cni[] messages = entry.getValue().chunks;
            int count = messages.length;
            for (int i = 0; i < count; i++)
            {
                messages[i].c();
            }
        }
        annotationTimers.clear();
    }
    /**
     * Signals an empty timeline with null arguments rather than empty arrays, and only when
     * something was stored.
     */
    public final void clearTrackTimestamps()
    {
        if (!trackTimestamps.isEmpty())
        {
            trackTimestamps.clear();
            if (timeline != null)
            {
                timeline.e(null, null);
            }
        }
    }

    public final void savePlaybackPosition()
    {
        if (exoPlayer != null)
        {
            savedWindowIndex = exoPlayer.t();
            // A negative position from z() is stored as 0, so a later seek never receives a
            // negative value.
            savedPosition = Math.max(0, exoPlayer.z());
        }
    }

    /**
     * Reads the flag's current value, with null counting as false, and subscribes through
     * onValueChanged. When the player was fully released (dop.a at most 23, or no player) and the
     * fragment is user-visible, it posts a DelayedAction and recreates the player. Then it
     * publishes a "video_view" event.
     */
    @Override
    public final void ab()
    {
        super.ab();

        Boolean enabled = (Boolean) HighlightPreferences.enabledFlag.value;
        hasAnnotationEdits = enabled != null && enabled;
        HighlightPreferences.enabledFlag.addObserver(this);
        if ((dop.a <= 23 || exoPlayer == null) && userVisible)
        {
            mainHandler.post(new DelayedAction(this, (byte[]) null));
            initializePlayer();
        }

        publishEvent("video_view", "VideoViewerFragment");
    }

    /**
     * Unsubscribes under the observers lock, giving hwi.e whether the removal succeeded plus a
     * message that names this fragment. Then it releases the player; when dop.a is above 23 this
     * only calls J().
     */
    @Override
    public final void ac()
    {
        super.ac();

        Observable enabledFlag = HighlightPreferences.enabledFlag;
        synchronized (enabledFlag.observers)
        {
            hwi.e(enabledFlag.observers.remove(this), String.format("Remove inexistant Observer %s.", this));
        }
        releasePlayer();
    }

    /**
     * Opens a selection on the overlay's current rectangle and hides the timeline loading
     * indicator.
     */
    @Override
    public final void onStarted()
    {
        final AnnotationOverlay overlay = this.annotationOverlay;
        overlay.beginSelection(overlay.getSelectionRect());
        setLoadingIndicator(false);
    }

    /**
     * Always marks immersive mode as allowed. A DelayedAction is posted 16 ms later only for an
     * existing, immersive activity that is not in picture-in-picture.
     */
    public final void refreshImmersiveState()
    {
        this.immersiveAllowed = true;

        Activity activity = E();
        if (activity == null || this.isInPictureInPicture || !activity.isImmersive())
        {
            return;
        }

        mainHandler.postDelayed(new DelayedAction(this, (char[]) null), 16L);
    }

    /**
     * Creates the player once per release cycle: the selector gets trackSelectorParameters, the
     * player gets a PlayerEventListener and k(false) and is bound to playerView, and then
     * mediaSource is built. On every call, new player or not, it seeks to the saved window and
     * position unless the window index is -1, then hands mediaSource to P and calls j().
     */
    public final void initializePlayer()
    {
        if (this.exoPlayer == null)
        {
            Context context = C();
            cla renderersFactory = new cla(context);
            SurfaceHolder noHolder = null;
            trackSelector = new dik(C(), new dqm(), null, null);
            dif parameters = this.trackSelectorParameters;
            itq.m(parameters);
            // getAndSet installs the saved parameters. Listener f gets g(10) only when they differ
            // from what d held before.
            if (!trackSelector.d.getAndSet(parameters).equals(parameters))
            {
                dit invalidationListener = trackSelector.f;
                if (invalidationListener != null)
                {
                    ((clx) invalidationListener).a.g(10);
                }
            }
            new day(new dla(C()), new csh());
            exoPlayer = new cnp(C(), renderersFactory, trackSelector, new ckx(), dky.b(C()),
                    new cot(dna.a), dna.a, dop.l());
            exoPlayer.e(new PlayerEventListener(this));
            exoPlayer.k(false);
            exoPlayer.i.c.a(new dnh(trackSelector));

            // Attach the player to the view, detaching the previous one first.
            PlayerView view = this.playerView;
            cnp newPlayer = this.exoPlayer;
            // These checks cover rebinding on the main thread and the player's looper d() being
            // the main looper.
            itq.j(Looper.myLooper() == Looper.getMainLooper());
            itq.h(newPlayer != null ? newPlayer.d() == Looper.getMainLooper() : true);
            cnf oldPlayer = view.g;
            // Rebinding happens only for a different player. The old player loses the view's
            // listener a and its video output, chosen by the surface view type; a TextureView or
            // holder is cleared only when it is the one that player currently holds.
            if (oldPlayer != newPlayer)
            {
                if (oldPlayer != null)
                {
                    oldPlayer.f(view.a);
                    dje oldListener = view.a;
                    cnp previousPlayer = (cnp) oldPlayer;
                    previousPlayer.d.remove(oldListener);
                    View videoSurface = view.d;
                    if (videoSurface instanceof TextureView)
                    {
                        TextureView textureView = (TextureView) videoSurface;
                        previousPlayer.L();
                        if (textureView != null && textureView == previousPlayer.r)
                        {
                            previousPlayer.c(null);
                        }
                    }
                    else if (videoSurface instanceof djz)
                    {
                        ((djz) videoSurface).a(null);
                    }
                    else if (videoSurface instanceof SurfaceView)
                    {
                        SurfaceView surfaceView = (SurfaceView) videoSurface;
                        previousPlayer.L();
                        // A dpe view is bound through its own output with G instead of through its
                        // holder, so unbinding clears both G and q.
                        if (surfaceView instanceof dpe)
                        {
                            if (surfaceView.getHolder() == previousPlayer.q)
                            {
                                previousPlayer.G(null);
                                previousPlayer.q = null;
                            }
                        }
                        else
                        {
                            SurfaceHolder surfaceHolder;
                            if (surfaceView == null)
                            {
                                surfaceHolder = null;
                            }
                            else
                            {
                                surfaceHolder = surfaceView.getHolder();
                            }
                            previousPlayer.L();
                            if (surfaceHolder != null && surfaceHolder == previousPlayer.q)
                            {
                                previousPlayer.C(null);
                            }
                        }
                    }
                    dje oldListener2 = view.a;
                    previousPlayer.f.remove(oldListener2);
                }
                SubtitleView subtitleView = view.e;
                if (subtitleView != null)
                {
                    subtitleView.a(null);
                }
                view.g = newPlayer;
                if (view.c())
                {
                    view.f.a(newPlayer);
                }
                view.h();
                view.i();
                view.g(true);
                // A new player gets its output bound by the same surface-type switch, listener a
                // is added to both d and f, its u list goes to the subtitle view, and a is
                // registered with e. A null player makes view.b() run instead.
                if (newPlayer != null)
                {
                    View videoSurface = view.d;
                    if (videoSurface instanceof TextureView)
                    {
                        newPlayer.c((TextureView) videoSurface);
                    }
                    else if (videoSurface instanceof djz)
                    {
                        ((djz) videoSurface).a(newPlayer);
                    }
                    else if (videoSurface instanceof SurfaceView)
                    {
                        SurfaceView surfaceView = (SurfaceView) videoSurface;
                        newPlayer.L();
                        if (surfaceView instanceof dpe)
                        {
                            dpd videoOutput = ((dpe) surfaceView).a;
                            newPlayer.r();
                            newPlayer.q = surfaceView.getHolder();
                            newPlayer.G(videoOutput);
                        }
                        else
                        {
                            newPlayer.C(surfaceView != null ? surfaceView.getHolder() : noHolder);
                        }
                    }
                    dje newListener = view.a;
                    itq.m(newListener);
                    newPlayer.d.add(newListener);
                    dje newListener2 = view.a;
                    itq.m(newListener2);
                    newPlayer.f.add(newListener2);
                    SubtitleView newSubtitleView = view.e;
                    if (newSubtitleView != null)
                    {
                        newPlayer.L();
                        newSubtitleView.a(newPlayer.u);
                    }
                    newPlayer.e(view.a);
                    view.e(false);
                }
                else
                {
                    view.b();
                }
            }

            final PlayerView playerView = this.playerView;
            itq.l(playerView.f);
            playerView.f.n = this;

            mediaSource = buildMediaSource();
        }

        int windowIndex = this.savedWindowIndex;
        // -1 comes from resetPlaybackPosition and means a fresh start without a seek.
        if (windowIndex != -1)
        {
            exoPlayer.p(windowIndex, savedPosition);
        }
        exoPlayer.P(mediaSource);
        exoPlayer.j();
    }

    /**
     * The stream URL is preferred when it is present and non-empty, otherwise the file's path (its
     * address) is used. Unknown status numbers map to UNRECOGNIZED.
     */
    public final dbn buildMediaSource()
    {
        EntryMessage entryMessage = this.getFileInfo();
        String str = entryMessage.path;
        StreamInfo streamInfo = entryMessage.stream;
        if (streamInfo != null && !streamInfo.url.isEmpty())
        {
            StreamInfo streamInfo2 = entryMessage.stream;
            if (streamInfo2 == null)
            {
                streamInfo2 = StreamInfo.DEFAULT_INSTANCE;
            }
            str = streamInfo2.url;
        }

        Uri parse = Uri.parse(str);
        StreamInfo streamInfo3 = entryMessage.stream;
        StreamStatus status = StreamStatus.forNumber((streamInfo3 == null ? StreamInfo.DEFAULT_INSTANCE : streamInfo3).status);
        if (status == null)
        {
            status = StreamStatus.UNRECOGNIZED;
        }

        // A SUCCESS status passes "mpd" to dop.X as the extension; any other status passes null.
        String extension = null;
        if (status == StreamStatus.SUCCESS)
        {
            extension = "mpd";
        }
        int contentType = dop.X(parse, extension);
        switch (contentType)
        {
            // Type 0 builds a DashMediaSource. Segment loading uses deh over the metered
            // dataSourceFactory, the second factory is a fresh one built without a bandwidth
            // meter, and the item is tagged application/dash+xml.
            case 0:
                DashMediaSource$Factory factory = new DashMediaSource$Factory(new deh(dataSourceFactory), createDataSourceFactory(false));
                factory.d = new der();
                cmf cmf = new cmf();
                cmf.b = parse;
                cmf.c = "application/dash+xml";
                cmk a = cmf.a();

                cmk mediaItem = a;
                Object tag;
                itq.m(mediaItem.b);
                dly parser = factory.d;
                if (parser == null)
                {
                    parser = new der();
                }
                // Stream keys come from the item when it has any, otherwise from factory.e. A
                // non-empty list wraps the parser in dam.
                List list = mediaItem.b.e.isEmpty() ? factory.e : mediaItem.b.e;
                parser = !list.isEmpty() ? new dam(parser, list) : parser;
                tag = mediaItem.b.h;
                boolean needsStreamKeys = mediaItem.b.e.isEmpty() && !list.isEmpty();
                // -9223372036854775807L (Long.MIN_VALUE + 1) is compared as the unset value. The
                // item is rebuilt only to add factory keys it lacks, or to take factory.b when the
                // item's c.a is unset and factory.b is not.
                boolean needsLiveOffset = mediaItem.c.a == -9223372036854775807L && factory.b != -9223372036854775807L;
                if (needsStreamKeys || needsLiveOffset)
                {
                    cmf builder = new cmf(mediaItem);
                    if (needsStreamKeys)
                    {
                        builder.d = list != null && !list.isEmpty() ? Collections.unmodifiableList(new ArrayList(list))
                                : Collections.emptyList();
                    }
                    if (needsLiveOffset)
                    {
                        builder.e = factory.b;
                    }
                    mediaItem = builder.a();
                }
                dee returnedObj = new dee(mediaItem, factory.a, parser, factory.f, ikw.k(mediaItem),
                        factory.g, factory.c, null, null);
                return returnedObj;
            // Type 3 builds a dci from an item with only the URI set, through dch over the metered
            // dataSourceFactory.
            case 3:
                dch progressiveFactory = new dch(dataSourceFactory, new csh());
                cmf cmf2 = new cmf();
                cmf2.b = parse;
                cmk a2 = cmf2.a();
                cmk progressiveItem = a2;
                itq.m(progressiveItem.b);
                Object progressiveTag = progressiveItem.b.h;
                String customCacheKey = progressiveItem.b.f;
                dci returnedObj2 = new dci(progressiveItem, progressiveFactory.a, progressiveFactory.b, ikw.k(progressiveItem));
                return returnedObj2;
            // Any other type, such as 2, fails with "Unsupported type: 2".
            default:
                throw new IllegalStateException(new StringBuilder(29).append("Unsupported type: ").append(contentType).toString());
        }
    }

    @Override
    public final void onResult(Insets brt)
    {
        final AnnotationOverlay overlay = this.annotationOverlay;
        overlay.beginSelection((Insets) brt);
        setLoadingIndicator(false);
    }
    @Override
    public final void onRetry()
    {
        annotationOverlay.restoreSelection();
    }

    @Override
    public final void onDismiss()
    {
        annotationOverlay.endSelection();
        // Shows the loading indicator again; onResult and onStarted hide it.
        setLoadingIndicator(true);
    }

    @Override
    public final Insets getResult()
    {
        return annotationOverlay.getSelectionRect();
    }

    @Override
    public final void onFinished()
    {
        annotationOverlay.clearSelectionBounds();
    }

    @Override
    public final void onError()
    {
        annotationOverlay.finishSelection();
    }

    /**
     * Seeks within the current window to the given fraction of the duration u(). Nothing happens
     * without a player or with a non-positive u(). Example: 0.25 of 8000 gives 2000. Out-of-range
     * values are clamped to 0 or u(), so 1.5 gives 8000.
     */
    @Override
    public final void setColorSpace(Vector fraction)
    {
        cnp player = exoPlayer;
        if (player != null && player.u() > 0)
        {
            long target = (long) (fraction.value * exoPlayer.u());
            cnp player2 = exoPlayer;
            if (player2 != null && player2.u() > 0)
            {
                long clamped = Math.max(0, Math.min(target, exoPlayer.u()));
                cnp player3 = exoPlayer;
                player3.p(player3.t(), clamped);
            }
        }
    }

    @Override
    public final long getTimestamp()
    {
        cnp player = exoPlayer;
        // Returns 0 instead of a position while there is no player or the duration is not
        // positive.
        if (player != null && player.u() > 0)
        {
            return exoPlayer.v();
        }
        return 0;
    }

    @Override
    public final void j(Bundle savedInstanceState)
    {
        super.j(savedInstanceState);

        // The user agent feeds createDataSourceFactory, and updateAnnotations delivers its
        // messages on the main-thread handler.
        userAgent = dop.ar(C());
        mainHandler = new Handler(Looper.getMainLooper());

        playerState = 1;
    }

    /**
     * The inverse of setColorSpace: position over duration, so 2000 of 8000 gives 0.25. It returns
     * 0 when there is no positive duration.
     */
    @Override
    public final Vector getColorSpace()
    {
        cnp player = exoPlayer;
        if (player != null && player.u() > 0)
        {
            return Vector.of(((float) exoPlayer.v()) / ((float) exoPlayer.u()));
        }
        return Vector.of(0f);
    }

    /**
     * Old tracks that still have timers get a rebuilt callout that keeps the previous selected
     * flag, and the overlay layer is updated; their scheduled messages stay in place. Timestamps
     * are then rebuilt from the old and new tracks together, so a time found in both lists is
     * stored twice.
     */
    @Override
    public final void onItemsChanged(List<Sheet> oldTracks, List<Sheet> newTracks)
    {
        for (Sheet track : oldTracks)
        {
            SegmentInfo info = annotationTimers.get(track.name);
            if (info != null)
            {
                Annotatable<Sheet> annotatable = annotationOverlay.createAnnotation(track);
                boolean oldSelected = ((TeardropCallout) info.result).selected;
                ((TeardropCallout) annotatable).selected = oldSelected;
                info.result = annotatable;
                annotationOverlay.updateComment(annotatable.getLayer(), annotatable);
            }
        }
        clearTrackTimestamps();
        addTrackTimestamps(oldTracks);
        addTrackTimestamps(newTracks);
    }

    /**
     * Saves the selector parameters and the position first, so the bundle gets current values
     * rather than those of the last release. The editing flag is copied into annotationEditState.
     * The selected rectangle is written only while editing and only when one exists.
     */
    @Override
    public final void r(Bundle outState)
    {
        super.r(outState);

        saveTrackSelectorState();
        savePlaybackPosition();
        outState.putParcelable("track_selector_parameters", trackSelectorParameters);
        outState.putInt("window", savedWindowIndex);
        outState.putLong("position", savedPosition);
        boolean annotationEditingEnabled = annotationOverlay.inSelectionMode;
        outState.putBoolean("com.google.android.apps.improv.main.key.IS_EDITING_ANNOTATION", annotationEditingEnabled);
        final PendingState editState = annotationEditState;
        editState.hasPending = annotationEditingEnabled;
        if (!annotationEditingEnabled)
        {
            return;
        }

        Insets rect = annotationOverlay.getSelectionRect();
        if (rect == null)
        {
            return;
        }
        jgb.e(outState, "com.google.android.apps.improv.main.key.EDITED_ANNOTATION", rect);
        editState.pending = rect;
    }

    /**
     * Completes the deferred teardown when dop.a is above 23, where releasePlayer only called J().
     */
    @Override
    public final void s()
    {
        super.s();
        if (dop.a > 23)
        {
            releasePlayerInternal();
        }
    }

    /**
     * Releases fully regardless of dop.a. A call after s does nothing because exoPlayer is already
     * null.
     */
    @Override
    public final void t()
    {
        super.t();
        releasePlayerInternal();
    }

    /**
     * Inclusive one-second window on both sides: center 5000 accepts 4000 and 6000 but not 6001.
     */
    private static boolean isWithinWindow(long timestamp, long center)
    {
        long window = 1000;
        return timestamp >= center - window && timestamp <= center + window;
    }

    /**
     * Window -1 tells initializePlayer to skip the seek; the position is set to
     * -9223372036854775807L (Long.MIN_VALUE + 1).
     */
    public final void resetPlaybackPosition()
    {
        savedWindowIndex = -1;
        savedPosition = -9223372036854775807L;
    }

    /**
     * Reports immersiveAllowed, not the isReady AtomicBoolean field.
     */
    @Override
    public final boolean isReady()
    {
        return this.immersiveAllowed;
    }

    @Override
    public final Tag getTimerEvent()
    {
        return TraceSections.VIDEO_ON_CREATE;
    }
}
