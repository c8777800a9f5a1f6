/*
 * Gets the LoadLetterBoardStateUseCase from the module, passing the progress repository on. It
 * throws NullPointerException if the module's method returns null.
 */
package app.session;

import dagger.internal.Preconditions;
import domain.ProgressRepository;
import app.provider.ValueFactory;
import app.domain.LoadLetterBoardStateUseCase;

public final class ProvideLoadLetterBoardStateUseCaseFactory implements ValueFactory {

    public static LoadLetterBoardStateUseCase wrap(UseCaseModule source_val,
            ProgressRepository progressRepository_val) {
        return Preconditions.<LoadLetterBoardStateUseCase>checkNotNullFromProvides(source_val.loadLetterBoardState(progressRepository_val));
    }
}
