/*
 * Builds RemoveLetterSuccessUseCase by calling UseCaseModule.removeLetterSuccess with a progress
 * repository and a board-state saving use case, then lets Dagger's checkNotNullFromProvides throw
 * if the module returned null.
 */
package app.session;

import dagger.internal.Preconditions;
import domain.ProgressRepository;
import app.provider.ValueFactory;
import app.domain.RemoveLetterSuccessUseCase;
import app.domain.SaveLetterBoardStateUseCase;

public final class ProvideRemoveLetterSuccessUseCaseFactory implements ValueFactory {

    public static RemoveLetterSuccessUseCase wrap(
            UseCaseModule source_val,
            ProgressRepository progressRepository_val,
            SaveLetterBoardStateUseCase saveLetterBoardStateUseCase) {
        return Preconditions
            .<RemoveLetterSuccessUseCase>checkNotNullFromProvides(
                source_val.removeLetterSuccess(progressRepository_val, saveLetterBoardStateUseCase)
            );
    }
}
