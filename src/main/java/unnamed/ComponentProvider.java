package unnamed;

import android.content.Context;

/**
 * Hands out the application's image request manager. Its lifecycle is the application's, so one
 * engine and one manager serve every activity, fragment and view; the other names are aliases.
 */
public final class ComponentProvider {
    private static Context application;
    private static ImageLoader requestManager;
    private static RequestManagerLookup lookup;

    private ComponentProvider() {}

    public static synchronized ImageLoader fromContext(Context context) {
        Context app = context.getApplicationContext();
        // A new application (a restarted process, or a new test) gets its own engine and manager.
        if (app != application) {
            application = app;
            requestManager = new GalleryRequestManager(new ajy(app), new awj(), new awr(), app);
        }
        return requestManager;
    }

    // One lookup per manager; each caller clears its scratch maps after use.
    public static synchronized RequestManagerLookup getLookup(Context context) {
        ImageLoader manager = fromContext(context);
        if (lookup == null || lookup.forContext(context) != manager) {
            lookup = new RequestManagerLookup(manager);
        }
        return lookup;
    }

    public static ImageLoader with(ActivityFragment fragment) {
        return fromContext(fragment.getContext());
    }

    public static ImageLoader with(Context context) {
        return fromContext(context);
    }

    public static ImageLoader imageLoaderFor(Context context) {
        return fromContext(context);
    }

    public static ImageLoader imageLoaderFor(ActivityFragment fragment) {
        return with(fragment);
    }

    public static ImageLoader forContext(Context context) {
        return fromContext(context);
    }

    public static ImageLoader getImageLoader(Context context) {
        return fromContext(context);
    }

    public static ImageLoader get(Context context) {
        return fromContext(context);
    }

    public static ImageLoader get(ActivityFragment fragment) {
        return with(fragment);
    }

    public static ImageLoader from(ActivityFragment fragment) {
        return with(fragment);
    }

    public static ImageLoader getComponent(ActivityFragment fragment) {
        return with(fragment);
    }

    public static ImageLoader f(ActivityFragment fragment) {
        return with(fragment);
    }
}
