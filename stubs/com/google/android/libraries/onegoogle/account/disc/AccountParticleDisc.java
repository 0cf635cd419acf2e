// Stand-in for OneGoogle's account particle disc (Google account menu library): a round view that
// shows one account's avatar, or the first letter of its name while the avatar loads or when it
// has none.
package com.google.android.libraries.onegoogle.account.disc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountImageConfig;
import unnamed.DiscChangeListener;
import unnamed.ImageRetriever;
import unnamed.VisualElementTracker;

public class AccountParticleDisc<T> extends View {
    /** The account shown, or null. */
    public T i;
    private Bitmap avatar;
    private ImageRetriever<T> avatarLoader;
    private VisualElementTracker tracker;
    private boolean ringAllowed;
    private final List<DiscChangeListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AccountParticleDisc(Context context) {
        super(context);
    }

    /** The tracker that logs each change of account on the view holding the disc. */
    public final void a(VisualElementTracker tracker) {
        this.tracker = tracker;
    }

    /** Whether a ring is drawn around the disc. */
    public final void b(boolean ringAllowed) {
        this.ringAllowed = ringAllowed;
        invalidate();
    }

    /** Sets how avatars are loaded; the converter's readers are static. */
    public final void k(ImageRetriever<T> avatarLoader, AccountImageConfig accountConverter) {
        this.avatarLoader = avatarLoader;
    }

    /** Loads the shown account's avatar again, at the disc's current size. */
    public final void f() {
        avatar = null;
        invalidate();
        final T account = i;
        if (account == null || avatarLoader == null) {
            return;
        }
        avatarLoader.retrieveImage(account, Math.max(getWidth(), getHeight()), bitmap -> post(() -> {
            // A slow load for an account no longer shown is dropped.
            if (account == i) {
                avatar = bitmap;
                invalidate();
            }
        }));
    }

    /** Shows the account, or an empty disc for null, and tells the listeners. */
    public final void setAccount(T account) {
        if (account == i) {
            return;
        }
        i = account;
        f();
        for (DiscChangeListener listener : new ArrayList<>(listeners)) {
            listener.onDiscChanged();
        }
        // The holder (the selected-account disc) is the view bound to a visual element.
        if (tracker != null && getParent() instanceof View) {
            tracker.logInteraction("account shown", (View) getParent());
        }
    }

    public final void g(DiscChangeListener listener) {
        listeners.add(listener);
    }

    public final void h(DiscChangeListener listener) {
        listeners.remove(listener);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float radius = size / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(null);
        if (avatar != null) {
            BitmapShader shader = new BitmapShader(avatar, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            float scale = size / Math.min(avatar.getWidth(), avatar.getHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate(cx - avatar.getWidth() * scale / 2f, cy - avatar.getHeight() * scale / 2f);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setShader(null);
        } else if (i != null) {
            paint.setColor(0xFF5F6368);
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setColor(0xFFFFFFFF);
            paint.setTextSize(size / 2f);
            paint.setTextAlign(Paint.Align.CENTER);
            String initial = initialOf(i);
            canvas.drawText(initial, cx, cy - (paint.descent() + paint.ascent()) / 2f, paint);
        }
        if (ringAllowed && i != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(size / 16f);
            paint.setColor(0xFF1A73E8);
            canvas.drawCircle(cx, cy, radius - size / 32f, paint);
        }
    }

    /** The first letter of the display name, else of the account name. */
    private static String initialOf(Object account) {
        String name = AccountImageConfig.getDisplayInfo(account);
        if (name == null || name.isEmpty()) {
            name = AccountImageConfig.getAccountId(account);
        }
        return name == null || name.isEmpty() ? "" : name.substring(0, 1).toUpperCase();
    }
}
