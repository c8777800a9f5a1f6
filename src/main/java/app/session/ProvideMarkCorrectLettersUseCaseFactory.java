/*
 * Builds MarkCorrectLettersUseCase from UseCaseModule.markCorrectLetters using only a score
 * calculator, and rejects a null module result through Dagger's checkNotNullFromProvides.
 */
package app.session;

import dagger.internal.Preconditions;
import app.provider.ValueFactory;
import app.score.ScoreCalculator;
import app.domain.MarkCorrectLettersUseCase;

public final class ProvideMarkCorrectLettersUseCaseFactory implements ValueFactory {

    public static MarkCorrectLettersUseCase wrap(
            UseCaseModule source_val,
            ScoreCalculator scoreCalculator_val) {
        return Preconditions
            .<MarkCorrectLettersUseCase>checkNotNullFromProvides(
                source_val.markCorrectLetters(scoreCalculator_val)
            );
    }
}
