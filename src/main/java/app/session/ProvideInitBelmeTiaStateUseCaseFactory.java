package app.session;

import dagger.internal.Preconditions;
import app.provider.ValueFactory;
import app.domain.InitBelmeTiaStateUseCase;

public final class ProvideInitBelmeTiaStateUseCaseFactory implements ValueFactory {

    public static InitBelmeTiaStateUseCase wrap(UseCaseModule source_val) {
        // Needs no dependencies, only the module; an empty result fails the provision check.
        return Preconditions.<InitBelmeTiaStateUseCase>checkNotNullFromProvides(source_val.initBelmeTia());
    }
}
