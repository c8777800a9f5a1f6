package app.di;

import app.evvelia.EvveLiaFragment;

import com.oblerio.lqlib.ui.about.AboutFragment;
import com.oblerio.lqlib.ui.game.GameFragment;
import com.oblerio.lqlib.ui.game.level.LevelFragment;
import com.oblerio.lqlib.ui.game.level.gallery.GalleryFragment;
import com.oblerio.lqlib.ui.game.level.guesser.GuesserFragment;
import com.oblerio.lqlib.ui.game.levels.LevelsFragment;
import com.oblerio.lqlib.ui.preferences.PrefsFragment;

/**
 * The component of one fragment: its view-model factory source and the fragments' injections.
 */
public abstract class AppFragmentComponent {
  public abstract kb.a_2.c_2 a();

  public abstract void injectGameFragment(GameFragment fragment);

  public abstract void injectLevelFragment(LevelFragment fragment);

  public abstract void injectAboutFragment(AboutFragment fragment);

  public abstract void injectEvveLiaFragment(EvveLiaFragment fragment);

  public abstract void injectGuesserFragment(GuesserFragment fragment);

  public abstract void injectGalleryFragment(GalleryFragment fragment);

  public abstract void injectPrefsFragment(PrefsFragment fragment);

  public abstract void injectLevelsFragment(LevelsFragment fragment);
}
