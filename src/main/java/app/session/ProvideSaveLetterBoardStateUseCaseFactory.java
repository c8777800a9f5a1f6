/*
 * Gets the SaveLetterBoardStateUseCase from the module, passing the progress repository on. It
 * throws NullPointerException if the module's method returns null.
 */
package app.session;

import dagger.internal.Preconditions;
import domain.ProgressRepository;
import app.provider.ValueFactory;
import app.domain.SaveLetterBoardStateUseCase;

public final class ProvideSaveLetterBoardStateUseCaseFactory implements ValueFactory {

    public static SaveLetterBoardStateUseCase wrap(UseCaseModule source_val,
            ProgressRepository progressRepository_val) {
        return Preconditions.<SaveLetterBoardStateUseCase>checkNotNullFromProvides(source_val.saveLetterBoardState(progressRepository_val));
    }
}
