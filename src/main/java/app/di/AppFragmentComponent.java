/*
 * Declares the fragment-level component: one abstract inject method for each fragment class that
 * has injected members, eight in all, each implemented by a concrete subclass.
 */
package app.di;

import app.evvelia.LogoPageFragment;

import com.oblerio.lqlib.ui.about.AboutFragment;
import com.oblerio.lqlib.ui.game.GameFragment;
import com.oblerio.lqlib.ui.game.level.LevelFragment;
import com.oblerio.lqlib.ui.game.level.gallery.GalleryFragment;
import com.oblerio.lqlib.ui.game.level.guesser.GuesserFragment;
import com.oblerio.lqlib.ui.game.levels.LevelsFragment;
import com.oblerio.lqlib.ui.preferences.PrefsFragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one fragment: its view-model factory source and the fragments' injections.
 */
public abstract class AppFragmentComponent implements FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint {
  /**
   * Each method fills the members of exactly one fragment type, so a new fragment that needs
   * injection needs its own method of this form here.
   */
  public abstract void injectGameFragment(GameFragment fragment);

  public abstract void injectLevelFragment(LevelFragment fragment);

  public abstract void injectAboutFragment(AboutFragment fragment);

  /**
   * LogoPageFragment is the only one here from the app.evvelia package; the others come from the
   * lqlib ui packages.
   */
  public abstract void injectLogoPageFragment(LogoPageFragment fragment);

  public abstract void injectGuesserFragment(GuesserFragment fragment);

  public abstract void injectGalleryFragment(GalleryFragment fragment);

  public abstract void injectPrefsFragment(PrefsFragment fragment);

  public abstract void injectLevelsFragment(LevelsFragment fragment);
}
