package app.session;

import app.checks.ProvisionChecks;
import domain.ProgressRepository;
import app.provider.ValueFactory;
import app.domain.RemoveLetterSuccessUseCase;
import app.domain.SaveBelmeTiaStateUseCase;

public final class SessionWriteAdapter implements ValueFactory {

    public static RemoveLetterSuccessUseCase wrap(
            SessionSource source_val,
            ProgressRepository progressRepository_val,
            SaveBelmeTiaStateUseCase saveBelmeTiaStateUseCase_val) {
        // Like the correct-letters success use case, this takes the repository and the save use
        // case, so both are provided first.
        return ProvisionChecks
            .<RemoveLetterSuccessUseCase>checkProvided(
                source_val.removeLetterSuccess(progressRepository_val, saveBelmeTiaStateUseCase_val)
            );
    }
}
