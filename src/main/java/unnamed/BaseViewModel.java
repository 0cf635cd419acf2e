package unnamed;

import android.app.Application;

/**
 * Subclasses supply load(). settings and both streams are fixed at construction.
 */
public abstract class BaseViewModel extends ApplicationViewModel {
    public abstract void load();

    /** Stops this list's fetches under way, as after an account switch, and checks the stored list again. */
    public abstract void cancel();

    public final ProjectStore settings;

    public final u<abi<Project>> firstData;
    public final u<Resource2<ListProjectsResponse>> secondData;

    public u<abi<Project>> getFirstData() {
        throw null;
    }

    public BaseViewModel(Application application, ProjectStore settings, u<ResourcePair<Project, ListProjectsResponse>> sharedData) {
        super(application);
        this.settings = settings;

        // Both streams come from the one shared source, each mapped with its own accessor.
        firstData = ViewModelUtil.map(sharedData, ArrayTypeAccessor.FLOAT_1D);
        secondData = ViewModelUtil.map(sharedData, ArrayTypeAccessor.BYTE_2D);
    }
}
