/*
 * Keeps an accounts model filled from a session store while the lifecycle is started. onStart
 * registers a listener and refreshes at once, and every later store notification calls
 * refreshAccounts again until onStop removes the listener. Each refresh takes the store's accounts
 * future, handles Exception failures through one converter, transforms the result through another,
 * and hands it to an OwnersCallback that holds the model sink and update notifier. The create,
 * resume, pause and destroy hooks do nothing.
 */
package com.google.android.libraries.onegoogle.accountmenu.gmshead;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

import unnamed.AccountsModel;
import unnamed.CatchingFutures;
import unnamed.DeviceOwner;
import unnamed.DirectExecutor;
import unnamed.Futures;
import unnamed.HandlerPoster;
import unnamed.ModelBundle;
import unnamed.ModelUpdater;
import unnamed.OwnersCallback;
import unnamed.ResultConverter;
import unnamed.SessionListener;
import unnamed.SessionStore;
import unnamed.TransformFutures;
import unnamed.UpdateNotifier;

/** Keeps a model sink filled with the accounts of an account source while started. */
public class GmsheadAccountsModelUpdater implements ModelUpdater {
  /** Handler on the main thread. */
  public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

  private final AccountsModel<DeviceOwner> modelSink;
  private final SessionStore accountSource;
  final UpdateNotifier updatePolicy;

  /**
   * Kept in a field so that the very same listener instance is passed to addListener in onStart
   * and to removeListener in onStop.
   */
  private final SessionListener updateListener = this::refreshAccounts;

  /**
   * @param modelSink The model sink
   * @param accountSource The account source to get information from
   */
  public GmsheadAccountsModelUpdater(
      AccountsModel<DeviceOwner> modelSink,
      SessionStore accountSource,
      UpdateNotifier updatePolicy) {
    // A null model sink or account source fails here with NullPointerException rather than later
    // in onStart or a refresh.
    this.modelSink = Objects.requireNonNull(modelSink);
    this.accountSource = Objects.requireNonNull(accountSource);
    // A null policy falls back to HandlerPoster.MAIN_HANDLER.
    this.updatePolicy = updatePolicy != null ? updatePolicy : HandlerPoster.MAIN_HANDLER;
  }

  @Override
  public final void onStart() {
    // Registering before the first refresh means a store change that arrives between the two steps
    // still triggers another refresh.
    accountSource.addListener(updateListener);
    refreshAccounts();
  }

  @Override public final void onCreate() {}

  @Override
  public final void onResume() {}

  @Override
  public final void onPause() {}

  @Override
  public final void onStop() {
    accountSource.removeListener(updateListener);
  }

  @Override
  public final void onDestroy() {}

  public final void refreshAccounts() {
    SessionStore accountSource = this.accountSource;
    AccountsModel<DeviceOwner> modelSink = this.modelSink;
    UpdateNotifier updatePolicy = this.updatePolicy;
    // Exception failures of the accounts future go through BYTE_MATRIX_NULL, and the outcome is
    // passed through CHAR_MATRIX_NULL before OwnersCallback writes it into the sink under the
    // update policy. Every stage uses DirectExecutor.INSTANCE.
    Futures.addCallback(
        TransformFutures.create(
            CatchingFutures.create(
                accountSource.getAccounts(),
                Exception.class,
                ResultConverter.BYTE_MATRIX_NULL,
                DirectExecutor.INSTANCE),
            ResultConverter.CHAR_MATRIX_NULL,
            DirectExecutor.INSTANCE),
        new OwnersCallback(modelSink, updatePolicy),
        DirectExecutor.INSTANCE);
  }

  /**
   * Returns a new, empty bundle on each call.
   */
  public static ModelBundle newModelBundle() {
    return new ModelBundle();
  }
}
