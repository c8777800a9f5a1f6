package app.session;

import app.domain.FixLetterUseCase;
import app.domain.InitBelmeTiaStateUseCase;
import app.domain.LoadBelmeTiaStateUseCase;
import app.domain.MarkCorrectLettersSuccessUseCase;
import app.domain.MarkCorrectLettersUseCase;
import app.domain.RemoveLetterSuccessUseCase;
import app.domain.RemoveLetterUseCase;
import app.domain.SaveBelmeTiaStateUseCase;
import app.domain.ShowHintUseCase;
import app.domain.ValidateAnswerUseCase;
import app.score.ScoreCalculator;

import domain.ProgressRepository;

/**
 * The module of the letter board's use cases; each view-model component has its own.
 */
public final class UseCaseModule {
  public InitBelmeTiaStateUseCase initBelmeTia() {
    return new InitBelmeTiaStateUseCase();
  }

  public LoadBelmeTiaStateUseCase loadBelmeTiaState(ProgressRepository progressRepository) {
    return new LoadBelmeTiaStateUseCase(progressRepository);
  }

  public SaveBelmeTiaStateUseCase saveBelmeTiaState(ProgressRepository progressRepository) {
    return new SaveBelmeTiaStateUseCase(progressRepository);
  }

  public ShowHintUseCase showHint(ProgressRepository progressRepository,
      ScoreCalculator scoreCalculator) {
    return new ShowHintUseCase(progressRepository, scoreCalculator);
  }

  public FixLetterUseCase fixLetter(ProgressRepository progressRepository,
      ScoreCalculator scoreCalculator) {
    return new FixLetterUseCase(progressRepository, scoreCalculator);
  }

  public MarkCorrectLettersUseCase markCorrectLetters(ScoreCalculator scoreCalculator) {
    return new MarkCorrectLettersUseCase(scoreCalculator);
  }

  public MarkCorrectLettersSuccessUseCase markCorrectLettersSuccess(
      ProgressRepository progressRepository, SaveBelmeTiaStateUseCase saveBelmeTiaStateUseCase) {
    return new MarkCorrectLettersSuccessUseCase(progressRepository, saveBelmeTiaStateUseCase);
  }

  public RemoveLetterUseCase removeLetter(ScoreCalculator scoreCalculator) {
    return new RemoveLetterUseCase(scoreCalculator);
  }

  public RemoveLetterSuccessUseCase removeLetterSuccess(ProgressRepository progressRepository,
      SaveBelmeTiaStateUseCase saveBelmeTiaStateUseCase) {
    return new RemoveLetterSuccessUseCase(progressRepository, saveBelmeTiaStateUseCase);
  }

  public ValidateAnswerUseCase validateAnswer() {
    return new ValidateAnswerUseCase();
  }
}
