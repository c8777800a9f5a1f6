package app.session;

import app.checks.ProvisionChecks;
import app.provider.ValueFactory;
import app.domain.ValidateAnswerUseCase;

public final class SessionResetAdapter implements ValueFactory {

    public static ValidateAnswerUseCase wrap(SessionSource source_val) {
        // Needs no dependencies; an empty result fails the provision check.
        return ProvisionChecks.<ValidateAnswerUseCase>checkProvided(source_val.validateAnswer());
    }
}
