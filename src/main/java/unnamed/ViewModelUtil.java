package unnamed;

import android.content.Context;

import java.util.Map;

/** Finds view models in their owner's store, derives live data from live data, and starts database builders. */
public final class ViewModelUtil {
    private ViewModelUtil() {}

    /**
     * The owner's view model of this class, made by the factory the first time. Takes any class, as
     * ProjectListFragment picks its model class at run time.
     */
    public static <T> T get(Class<T> modelClass, ad factory, Map<String, ac> store) {
        String key = modelClass.getName();
        ac model = store.get(key);
        if (!modelClass.isInstance(model)) {
            model = factory.a(modelClass.asSubclass(ac.class));
            store.put(key, model);
        }
        return modelClass.cast(model);
    }

    public static <T extends ac> T getViewModel(Class<T> modelClass, ad factory, Map<String, ac> store) {
        return get(modelClass, factory, store);
    }

    /** Follows the live data that the accessor picks out of each value of the source. */
    @SuppressWarnings("unchecked")
    public static <T> u<T> map(u<?> source, Accessor accessor) {
        return at.f((u<Object>) source, value -> (u<T>) accessor.get(value));
    }

    public static u<Object> transform(u<?> source, Accessor accessor) {
        return map(source, accessor);
    }

    public static u<Object> liveData(u<?> source, Accessor accessor) {
        return map(source, accessor);
    }

    /** Passes on only values that differ from the one before. */
    public static <T> u<T> toLiveData(u<T> source) {
        return at.g(source);
    }

    public static <T> u<T> distinct(u<T> source) {
        return toLiveData(source);
    }

    /** A builder of the database named name, whose implementation is klass's generated _Impl. */
    public static DatabaseBuilder databaseBuilder(Context context, Class<? extends AppDatabase> klass, String name) {
        return new DatabaseBuilder(context, klass, name);
    }
}
