package app.session;

import app.score.ScoreCalculator;

import domain.ProgressRepository;

/**
 * The module of the score calculator.
 */
public final class ScoreModule {
  /**
   * Every call builds a new calculator. Sharing one is left to the caller.
   */
  public ScoreCalculator provideScoreCalculator(ProgressRepository progressRepository) {
    return new ScoreCalculator(progressRepository);
  }
}
