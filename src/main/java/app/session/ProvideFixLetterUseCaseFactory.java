/*
 * Static provider for FixLetterUseCase: asks UseCaseModule.fixLetter to build it from a progress
 * repository and a score calculator, then passes the result through Dagger's
 * checkNotNullFromProvides, which throws a NullPointerException if the module returned null.
 */
package app.session;

import dagger.internal.Preconditions;
import domain.ProgressRepository;
import app.provider.ValueFactory;
import app.score.ScoreCalculator;
import app.domain.FixLetterUseCase;

public final class ProvideFixLetterUseCaseFactory implements ValueFactory {

    public static FixLetterUseCase wrap(
            UseCaseModule source_val,
            ProgressRepository progressRepository_val,
            ScoreCalculator scoreCalculator_val) {
        return Preconditions
            .<FixLetterUseCase>checkNotNullFromProvides(
                source_val.fixLetter(
                    progressRepository_val,
                    scoreCalculator_val
                )
            );
    }
}
