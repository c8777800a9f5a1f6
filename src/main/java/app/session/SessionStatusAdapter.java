package app.session;

import app.checks.ProvisionChecks;
import domain.ProgressRepository;
import app.provider.ValueFactory;
import app.domain.LoadBelmeTiaStateUseCase;

public final class SessionStatusAdapter implements ValueFactory {

    public static LoadBelmeTiaStateUseCase wrap(SessionSource source_val,
            ProgressRepository progressRepository_val) {
        // Builds the loader from the repository, and an empty result fails the provision check.
        return ProvisionChecks.<LoadBelmeTiaStateUseCase>checkProvided(source_val.loadBelmeTiaState(progressRepository_val));
    }
}
