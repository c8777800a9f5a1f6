package app.session;

import app.checks.ProvisionChecks;
import app.provider.ValueFactory;
import app.score.ScoreCalculator;
import app.domain.RemoveLetterUseCase;

public final class SessionCountAdapter implements ValueFactory {

    public static RemoveLetterUseCase wrap(
            SessionSource source_val,
            ScoreCalculator scoreCalculator_val) {
        // Depends only on the score calculator; an empty result fails the provision check.
        return ProvisionChecks
            .<RemoveLetterUseCase>checkProvided(
                source_val.removeLetter(scoreCalculator_val)
            );
    }
}
