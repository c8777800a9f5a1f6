/*
 * Gets the ValidateAnswerUseCase from the module; a null from the module throws
 * NullPointerException.
 */
package app.session;

import dagger.internal.Preconditions;
import app.provider.ValueFactory;
import app.domain.ValidateAnswerUseCase;

public final class ProvideValidateAnswerUseCaseFactory implements ValueFactory {

    public static ValidateAnswerUseCase wrap(UseCaseModule source_val) {
        return Preconditions.<ValidateAnswerUseCase>checkNotNullFromProvides(source_val.validateAnswer());
    }
}
