// Stand-in for the visual-element logging library's logging tracker.
package unnamed;

import android.view.View;

import java.util.concurrent.Executor;

/** Sends interactions with bound views to the logger, with the selected account, off the main thread. */
public final class LoggingVisualElements<T> extends VisualElementTracker {
    private final AccountsModel<T> accountsModel;
    private final VisualElementsLogger logger;
    private final Executor executor;

    public LoggingVisualElements(AccountsModel<T> accountsModel, VisualElementsLogger logger, Executor executor) {
        this.accountsModel = accountsModel;
        this.logger = logger;
        this.executor = executor;
    }

    @Override
    public final void logInteraction(Object interaction, View view) {
        Integer veId = boundId(view);
        if (veId != null) {
            T account = accountsModel.getSelectedAccount();
            executor.execute(() -> logger.log(account, interaction, veId));
        }
    }
}
