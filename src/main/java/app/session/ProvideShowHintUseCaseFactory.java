/*
 * Builds ShowHintUseCase by calling UseCaseModule.showHint with a progress repository and a score
 * calculator; Dagger's checkNotNullFromProvides throws a NullPointerException rather than let a
 * null result be injected.
 */
package app.session;

import dagger.internal.Preconditions;
import domain.ProgressRepository;
import app.provider.ValueFactory;
import app.score.ScoreCalculator;
import app.domain.ShowHintUseCase;

public final class ProvideShowHintUseCaseFactory implements ValueFactory {

    public static ShowHintUseCase wrap(
            UseCaseModule source_val,
            ProgressRepository progressRepository_val,
            ScoreCalculator scoreCalculator_val) {
        return Preconditions
            .<ShowHintUseCase>checkNotNullFromProvides(
                source_val.showHint(progressRepository_val, scoreCalculator_val)
            );
    }
}
