package app.session;

import app.checks.ProvisionChecks;
import domain.ProgressRepository;
import app.provider.ValueFactory;
import app.score.ScoreCalculator;
import app.domain.ShowHintUseCase;

public final class SessionSyncAdapter implements ValueFactory {

    public static ShowHintUseCase wrap(
            SessionSource source_val,
            ProgressRepository progressRepository_val,
            ScoreCalculator scoreCalculator_val) {
        // Gets both the repository and the score calculator, and an empty result fails the
        // provision check.
        return ProvisionChecks
            .<ShowHintUseCase>checkProvided(
                source_val.showHint(progressRepository_val, scoreCalculator_val)
            );
    }
}
