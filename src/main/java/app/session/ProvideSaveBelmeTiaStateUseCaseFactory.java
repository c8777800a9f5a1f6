package app.session;

import dagger.internal.Preconditions;
import domain.ProgressRepository;
import app.provider.ValueFactory;
import app.domain.SaveBelmeTiaStateUseCase;

public final class ProvideSaveBelmeTiaStateUseCaseFactory implements ValueFactory {

    public static SaveBelmeTiaStateUseCase wrap(UseCaseModule source_val,
            ProgressRepository progressRepository_val) {
        // Other use cases take this one as a dependency, so it must be provided before them.
        return Preconditions.<SaveBelmeTiaStateUseCase>checkNotNullFromProvides(source_val.saveBelmeTiaState(progressRepository_val));
    }
}
