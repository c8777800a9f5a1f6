/*
 * Builds the ScoreCalculator from ScoreModule.provideScoreCalculator over a progress repository;
 * several use case factories here take a ScoreCalculator parameter, and Dagger's
 * checkNotNullFromProvides rejects a null result.
 */
package app.session;

import dagger.internal.Preconditions;
import domain.ProgressRepository;
import app.provider.ValueFactory;
import app.score.ScoreCalculator;

public final class ProvideScoreCalculatorFactory implements ValueFactory {

    public static ScoreCalculator wrap(
            ScoreModule module_val,
            ProgressRepository progressRepository_val) {
        return Preconditions
            .<ScoreCalculator>checkNotNullFromProvides(
                module_val.provideScoreCalculator(
                    progressRepository_val
                )
            );
    }
}
