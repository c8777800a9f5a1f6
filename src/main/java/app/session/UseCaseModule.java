/*
 * Builds each letter-board use case with new, so every call returns a fresh instance. The progress
 * repository and score calculator come in from the caller rather than being made here. The
 * Provide…Factory classes call initLetterBoard, loadLetterBoardState, saveLetterBoardState and
 * validateAnswer through this module and reject a null result.
 */
package app.session;

import app.domain.FixLetterUseCase;
import app.domain.InitLetterBoardStateUseCase;
import app.domain.LoadLetterBoardStateUseCase;
import app.domain.MarkCorrectLettersSuccessUseCase;
import app.domain.MarkCorrectLettersUseCase;
import app.domain.RemoveLetterSuccessUseCase;
import app.domain.RemoveLetterUseCase;
import app.domain.SaveLetterBoardStateUseCase;
import app.domain.ShowHintUseCase;
import app.domain.ValidateAnswerUseCase;
import app.score.ScoreCalculator;

import domain.ProgressRepository;

/**
 * The module of the letter board's use cases; each view-model component has its own.
 */
public final class UseCaseModule {
  public InitLetterBoardStateUseCase initLetterBoard() {
    return new InitLetterBoardStateUseCase();
  }

  public LoadLetterBoardStateUseCase loadLetterBoardState(ProgressRepository progressRepository) {
    return new LoadLetterBoardStateUseCase(progressRepository);
  }

  public SaveLetterBoardStateUseCase saveLetterBoardState(ProgressRepository progressRepository) {
    return new SaveLetterBoardStateUseCase(progressRepository);
  }

  /**
   * Gets both the repository and the score calculator, as fixLetter does; markCorrectLetters and
   * removeLetter get only the calculator.
   */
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

  /**
   * Takes a SaveLetterBoardStateUseCase as built by saveLetterBoardState, so that one has to exist
   * before this is called.
   */
  public MarkCorrectLettersSuccessUseCase markCorrectLettersSuccess(
      ProgressRepository progressRepository, SaveLetterBoardStateUseCase saveLetterBoardStateUseCase) {
    return new MarkCorrectLettersSuccessUseCase(progressRepository, saveLetterBoardStateUseCase);
  }

  public RemoveLetterUseCase removeLetter(ScoreCalculator scoreCalculator) {
    return new RemoveLetterUseCase(scoreCalculator);
  }

  /**
   * Like markCorrectLettersSuccess, needs the save use case made first and passed in alongside the
   * repository.
   */
  public RemoveLetterSuccessUseCase removeLetterSuccess(ProgressRepository progressRepository,
      SaveLetterBoardStateUseCase saveLetterBoardStateUseCase) {
    return new RemoveLetterSuccessUseCase(progressRepository, saveLetterBoardStateUseCase);
  }

  /**
   * Takes no arguments, like initLetterBoard, so nothing from the graph is passed to this use
   * case.
   */
  public ValidateAnswerUseCase validateAnswer() {
    return new ValidateAnswerUseCase();
  }
}
