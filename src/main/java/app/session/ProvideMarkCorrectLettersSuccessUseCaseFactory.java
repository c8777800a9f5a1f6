/*
 * Builds MarkCorrectLettersSuccessUseCase by calling UseCaseModule.markCorrectLettersSuccess with
 * a progress repository and a board-state saving use case; Dagger's checkNotNullFromProvides makes
 * a null module result fail with a NullPointerException instead of being injected.
 */
package app.session;

import dagger.internal.Preconditions;
import domain.ProgressRepository;
import app.provider.ValueFactory;
import app.domain.MarkCorrectLettersSuccessUseCase;
import app.domain.SaveLetterBoardStateUseCase;

public final class ProvideMarkCorrectLettersSuccessUseCaseFactory implements ValueFactory {

    public static MarkCorrectLettersSuccessUseCase wrap(
            UseCaseModule source_val,
            ProgressRepository progressRepository_val,
            SaveLetterBoardStateUseCase saveLetterBoardStateUseCase) {
        return Preconditions
            .<MarkCorrectLettersSuccessUseCase>checkNotNullFromProvides(
                source_val.markCorrectLettersSuccess(progressRepository_val, saveLetterBoardStateUseCase)
            );
    }
}
