package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.BiPredicate;
import java.util.function.Function;

import javax.inject.Provider;

/** Argument and state checks, lazy values, list differences and the main thread. */
public final class ActivityUtils extends Preconditions {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ActivityUtils() {}

    public static void checkArgument(boolean expression, String template, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(format(template, args));
        }
    }

    public static void checkArgumentWithMessage(boolean expression, String message) {
        checkArgument(expression, message);
    }

    public static void requireTrue(boolean expression) {
        checkArgument(expression);
    }

    /** Puts each argument in place of the next %s; arguments left over are appended in brackets. */
    public static String format(String template, Object... args) {
        StringBuilder out = new StringBuilder();
        int start = 0;
        int i = 0;
        for (; i < args.length; i++) {
            int at = template.indexOf("%s", start);
            if (at < 0) {
                break;
            }
            out.append(template, start, at).append(args[i]);
            start = at + 2;
        }
        out.append(template, start, template.length());
        if (i < args.length) {
            out.append(" [").append(args[i]);
            for (i++; i < args.length; i++) {
                out.append(", ").append(args[i]);
            }
            out.append(']');
        }
        return out.toString();
    }

    /** The activity behind a context, looking through wrappers; null when there is none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (T) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Runs now on the main thread, or posts there from any other. */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /** Asks the supplier once, on the first get, and keeps the answer. */
    public static <T> ValueSupplier<T> memoize(ValueSupplier<T> supplier) {
        return ScopedProviders.cached(supplier::get)::get;
    }

    public static <T> Provider<T> memoize(Provider<T> provider) {
        return ScopedProviders.cached(provider);
    }

    public static <T> Lazy<T> lazy(ValueSupplier<T> supplier) {
        ValueSupplier<T> once = memoize(supplier);
        return once::get;
    }

    public static <T> ValueSupplier<T> ofInstance(T instance) {
        return () -> instance;
    }

    /**
     * Compares stored items with fetched ones, where the matcher tells two items are the same
     * entity: first gets the fetched items not stored (to insert), second the stored ones no longer
     * fetched (to delete), third the fetched items that differ from their stored match (to update),
     * fourth the fetched items equal to their match (a screen redrawing the changed ones keeps them).
     */
    public static <T> Quad<List<T>> diff(List<T> stored, List<T> fetched, BiPredicate<? super T, ? super T> matcher) {
        List<T> inserted = new ArrayList<>();
        List<T> updated = new ArrayList<>();
        List<T> deleted = new ArrayList<>(stored);
        List<T> unchanged = new ArrayList<>();
        for (T item : fetched) {
            T match = null;
            for (T old : deleted) {
                if (matcher.test(old, item)) {
                    match = old;
                    break;
                }
            }
            if (match == null) {
                inserted.add(item);
            } else {
                deleted.remove(match);
                (match.equals(item) ? unchanged : updated).add(item);
            }
        }
        Quad<List<T>> result = new Quad<>();
        result.first = inserted;
        result.second = deleted;
        result.third = updated;
        result.fourth = unchanged;
        return result;
    }

    /** Like diff, where items with equal keys are the same entity. */
    public static <T> Quad<List<T>> diffLists(List<T> stored, List<T> fetched, Function<? super T, ?> key) {
        return diff(stored, fetched, (a, b) -> Objects.equals(key.apply(a), key.apply(b)));
    }
}
