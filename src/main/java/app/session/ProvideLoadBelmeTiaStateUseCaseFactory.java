package app.session;

import dagger.internal.Preconditions;
import domain.ProgressRepository;
import app.provider.ValueFactory;
import app.domain.LoadBelmeTiaStateUseCase;

public final class ProvideLoadBelmeTiaStateUseCaseFactory implements ValueFactory {

    public static LoadBelmeTiaStateUseCase wrap(UseCaseModule source_val,
            ProgressRepository progressRepository_val) {
        // Builds the loader from the repository, and an empty result fails the provision check.
        return Preconditions.<LoadBelmeTiaStateUseCase>checkNotNullFromProvides(source_val.loadBelmeTiaState(progressRepository_val));
    }
}
