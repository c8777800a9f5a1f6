package app.session;

import app.checks.ProvisionChecks;
import app.provider.ValueFactory;
import app.domain.InitBelmeTiaStateUseCase;

public final class SessionSizeAdapter implements ValueFactory {

    public static InitBelmeTiaStateUseCase wrap(SessionSource source_val) {
        // Needs no dependencies, only the module; an empty result fails the provision check.
        return ProvisionChecks.<InitBelmeTiaStateUseCase>checkProvided(source_val.initBelmeTia());
    }
}
