// Stand-in for the people picker library's widget builder.
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import java.util.List;
import java.util.concurrent.ExecutorService;

/** Everything a PeopleKitWidget is made from; the caller fills the fields. */
public final class PeopleKitWidgetBuilder {
    public Activity activity;
    public ViewGroup container;
    public ExecutorService executor;
    public ListSettings settings;
    public ContactSourceFactory dataLayerFactory;
    public Bundle savedState;
    public List<InviteList> initialItems;
    public ChipSelectionListener listener;
    public ChipSession logger;
}
