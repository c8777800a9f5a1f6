/*
 * Hands the analytics object to GalleryFragment through its setter; the class has a private
 * constructor and only this static method.
 */
package app.gallery;

import app.analytics.LogoQuizAnalytics;

import com.oblerio.lqlib.ui.game.level.gallery.GalleryFragment;

/**
 * Sets the injected members of GalleryFragment.
 */
public final class GalleryFragmentInjector {
  private GalleryFragmentInjector() {
  }

  public static void injectAnalytics(GalleryFragment instance, LogoQuizAnalytics logoQuizAnalytics) {
    instance.setLogoQuizAnalytics(logoQuizAnalytics);
  }
}
