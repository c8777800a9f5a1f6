package app.session;

import app.checks.ProvisionChecks;
import domain.ProgressRepository;
import app.provider.ValueFactory;
import app.domain.MarkCorrectLettersSuccessUseCase;
import app.domain.SaveBelmeTiaStateUseCase;

public final class SessionUpdateAdapter implements ValueFactory {

    public static MarkCorrectLettersSuccessUseCase wrap(
            SessionSource source_val,
            ProgressRepository progressRepository_val,
            SaveBelmeTiaStateUseCase saveBelmeTiaStateUseCase_val) {
        // Takes the save use case as a dependency, so that use case has to be provided before this
        // one.
        return ProvisionChecks
            .<MarkCorrectLettersSuccessUseCase>checkProvided(
                source_val.markCorrectLettersSuccess(progressRepository_val, saveBelmeTiaStateUseCase_val)
            );
    }
}
