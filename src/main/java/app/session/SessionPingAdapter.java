package app.session;

import app.checks.ProvisionChecks;
import app.provider.ValueFactory;
import app.score.ScoreCalculator;
import app.domain.MarkCorrectLettersUseCase;

public final class SessionPingAdapter implements ValueFactory {

    public static MarkCorrectLettersUseCase wrap(
            SessionSource source_val,
            ScoreCalculator scoreCalculator_val) {
        // Depends only on the score calculator; an empty result fails the provision check.
        return ProvisionChecks
            .<MarkCorrectLettersUseCase>checkProvided(
                source_val.markCorrectLetters(scoreCalculator_val)
            );
    }
}
