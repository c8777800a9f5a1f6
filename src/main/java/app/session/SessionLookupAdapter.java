package app.session;

import app.checks.ProvisionChecks;
import domain.ProgressRepository;
import app.provider.ValueFactory;
import app.domain.SaveBelmeTiaStateUseCase;

public final class SessionLookupAdapter implements ValueFactory {

    public static SaveBelmeTiaStateUseCase wrap(SessionSource source_val,
            ProgressRepository progressRepository_val) {
        // Other use cases take this one as a dependency, so it must be provided before them.
        return ProvisionChecks.<SaveBelmeTiaStateUseCase>checkProvided(source_val.saveBelmeTiaState(progressRepository_val));
    }
}
