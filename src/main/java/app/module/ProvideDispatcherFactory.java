package app.module;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ProvideDispatcherFactory {
  private ProvideDispatcherFactory() {
  }

  /**
   * The view models' ioContext: the dispatcher for blocking input and output.
   */
  public static CoroutineDispatcher provideDispatcher() {
    // The IO dispatcher, for calls that block on disk or network.
    return Dispatchers.getIO();
  }
}
