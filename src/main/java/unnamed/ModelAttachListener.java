package unnamed;

import android.view.View;

import com.google.android.libraries.onegoogle.expresssignin.ExpressSignInLayout;

/**
 * While the layout is attached, every change of the accounts model reaches the change listener on
 * the main thread; attaching also reports the model as it is now.
 */
public final class ModelAttachListener implements View.OnAttachStateChangeListener {
    private final AccountsModel accountsModel;
    private final ModelChangeListener listener;
    private final AdapterUtils observer = new AdapterUtils() {
        @Override
        public void onData(Object selectedAccount) {
            ActivityUtils.runOnMainThread(listener::onModelChanged);
        }

        @Override
        public void onUpdate(CollectionUtils accounts) {
            ActivityUtils.runOnMainThread(listener::onModelChanged);
        }

        @Override
        public void onLoaded() {
            ActivityUtils.runOnMainThread(listener::onModelChanged);
        }
    };

    public ModelAttachListener(ExpressSignInLayout layout, AccountMenuSetup accountConfig, ModelChangeListener listener) {
        this.accountsModel = accountConfig.accountsModel;
        this.listener = listener;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        accountsModel.addObserver(observer);
        listener.onModelChanged();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        accountsModel.removeObserver(observer);
    }
}
