package app.session;

import app.checks.ProvisionChecks;
import domain.ProgressRepository;
import app.provider.ValueFactory;
import app.score.ScoreCalculator;

public final class SessionFetchAdapter implements ValueFactory {

    public static ScoreCalculator wrap(
            SessionModule module_val,
            ProgressRepository progressRepository_val) {
        // Fails if the module hands back nothing, so callers never receive an empty score
        // calculator.
        return ProvisionChecks
            .<ScoreCalculator>checkProvided(
                module_val.provideScoreCalculator(
                    progressRepository_val
                )
            );
    }
}
