/*
 * Sizes the pages of one flow for the display and delivers them to a result holder. Each page is
 * mapped through FileConverter, an inspect request and LayerSizeMapper on the io scheduler. The
 * screen's pixel size feeds the sizing, while a shared counter and the page total go to
 * DrawableObserver along with the holder.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;

import java.util.concurrent.atomic.AtomicInteger;

public final class GalleryLoadTask implements Runnable {

    @Override
    public final void run() {
        ProjectRepository repo = manager;
        Flow flow = item;
        DisplayMetrics displayMetrics = metrics;
        MutableData resultLiveData = resultSource;
        ImageSizer helper = repo.galleryHelper;
        Size size =
            new Size(displayMetrics.widthPixels, displayMetrics.heightPixels);
        AtomicInteger atomicInteger = new AtomicInteger(0);
        int count = flow.flow.pages.size();
        PrototypeParts pageBuilder = new PrototypeParts();
        Document2 flow2 = flow.flow;
        if (flow2 == null) {
            throw new NullPointerException("Null flow");
        }
        pageBuilder.flow = flow2;
        ProjectApiClient helper2 = helper.repository.credentials;
        // Without credentials on the repository nothing is loaded and the holder is never filled;
        // only an error is logged.
        if (helper2 != null) {
            // Subscribes and returns at once; the work and the observer both run on io threads, so
            // the holder is filled off the calling thread.
            DeferredResult.from(flow.flow.pages)
                .map(FileConverter.INSTANCE)
                .then(new InspectRequestMapper(pageBuilder, helper2))
                .then(new LayerSizeMapper(helper, pageBuilder, size))
                .toList()
                .subscribeOn(WorkSchedulers.io())
                .observeOn(WorkSchedulers.io())
                .subscribe(new DrawableObserver(atomicInteger, count, resultLiveData,
                    pageBuilder));
        } else {
            Log.e(ImageSizer.class.getSimpleName(),
                "Null gallery service helper!");
        }
    }

    public GalleryLoadTask(ProjectRepository repo, Flow flow, DisplayMetrics displayMetrics, MutableData liveData) {
        this.manager = repo;
        this.item = flow;
        this.metrics = displayMetrics;
        this.resultSource = liveData;
    }

    private final ProjectRepository manager;
    private final Flow item;
    private final DisplayMetrics metrics;
    private final MutableData resultSource;
}
