package app.session;

import app.checks.ProvisionChecks;
import app.provider.ValueFactory;
import app.domain.InitBelmeTiaUseCase;

public final class SessionSizeAdapter implements ValueFactory {

    public static InitBelmeTiaUseCase wrap(UseCaseModule source_val) {
        // Needs no dependencies, only the module; an empty result fails the provision check.
        return ProvisionChecks.<InitBelmeTiaUseCase>checkProvided(source_val.initBelmeTia());
    }
}
