/*
 * Gets the InitLetterBoardStateUseCase from the given UseCaseModule, and throws
 * NullPointerException if the module returns null.
 */
package app.session;

import dagger.internal.Preconditions;
import app.provider.ValueFactory;
import app.domain.InitLetterBoardStateUseCase;

public final class ProvideInitLetterBoardStateUseCaseFactory implements ValueFactory {

    public static InitLetterBoardStateUseCase wrap(UseCaseModule source_val) {
        return Preconditions.<InitLetterBoardStateUseCase>checkNotNullFromProvides(source_val.initLetterBoard());
    }
}
