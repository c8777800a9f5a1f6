/*
 * Builds the accomplishments data source as an AchievementSubmitter over the private
 * accomplishments preferences file and the score texts.
 */
package app.module;

import android.content.Context;

import app.game.score.ScoreTextSource;
import app.game.storage.AchievementSubmitter;

import datasource.AccomplishmentDataSource;

public final class ProvideAccomplishmentsProviderFactory {
  private ProvideAccomplishmentsProviderFactory() {
  }

  public static AccomplishmentDataSource provideAccomplishmentsProvider(ContextModule module,
      Context context, ScoreTextSource scoreTextSource) {
    // Within one process, the same file name always gives the same preferences object.
    return new AchievementSubmitter(
        context.getSharedPreferences("accomplishments", Context.MODE_PRIVATE), scoreTextSource);
  }
}
