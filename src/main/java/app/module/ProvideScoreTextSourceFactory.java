/*
 * Supplies the score texts as a ScoreTexts built on the context; it formats scores and gives the
 * leaderboard and achievement ids.
 */
package app.module;

import android.content.Context;

import app.game.score.ScoreTextSource;
import app.game.storage.ScoreTexts;

public final class ProvideScoreTextSourceFactory {
  private ProvideScoreTextSourceFactory() {
  }

  public static ScoreTextSource provideScoreTextSource(ContextModule module, Context context) {
    return new ScoreTexts(context);
  }
}
