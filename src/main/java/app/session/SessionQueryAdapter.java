package app.session;

import app.checks.ProvisionChecks;
import domain.ProgressRepository;
import app.provider.ValueFactory;
import app.score.ScoreCalculator;
import app.domain.FixLetterUseCase;

public final class SessionQueryAdapter implements ValueFactory {

    public static FixLetterUseCase wrap(
            SessionSource source_val,
            ProgressRepository progressRepository_val,
            ScoreCalculator scoreCalculator_val) {
        // The use case receives both the repository and the score calculator; the provision check
        // rejects an empty result.
        return ProvisionChecks
            .<FixLetterUseCase>checkProvided(
                source_val.fixLetter(
                    progressRepository_val,
                    scoreCalculator_val
                )
            );
    }
}
