/*
 * Supplies the sound manager; each call constructs a new SoundManager from the given context.
 */
package app.module;

import android.content.Context;

import app.sound.SoundManager;

public final class ProvideSoundManagerFactory {
  private ProvideSoundManagerFactory() {
  }

  public static SoundManager provideSoundManager(ContextModule module, Context context) {
    return new SoundManager(context);
  }
}
