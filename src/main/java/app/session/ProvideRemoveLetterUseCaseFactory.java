/*
 * Builds RemoveLetterUseCase through UseCaseModule.removeLetter using just a score calculator;
 * Dagger's checkNotNullFromProvides rejects a null module result.
 */
package app.session;

import dagger.internal.Preconditions;
import app.provider.ValueFactory;
import app.score.ScoreCalculator;
import app.domain.RemoveLetterUseCase;

public final class ProvideRemoveLetterUseCaseFactory implements ValueFactory {

    public static RemoveLetterUseCase wrap(
            UseCaseModule source_val,
            ScoreCalculator scoreCalculator_val) {
        return Preconditions
            .<RemoveLetterUseCase>checkNotNullFromProvides(
                source_val.removeLetter(scoreCalculator_val)
            );
    }
}
