/*
 * Connects the letter board screen to its use cases through two ViewStateStore instances.
 * stateStream holds the board state. unlockStream receives the GameState results of the help and
 * answer actions. Each handler launches a coroutine in viewModelScope and pipes the use case
 * output into one store with dispatchActions, reading its inputs from the current stateStream
 * state. An observer registered in initialize watches unlockStream and marks the board unlocked on
 * a correct answer check. onCleared removes that observer again.
 */
package com.oblerio.lqlib.ui.game.level.guesser.belmetia

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.FixLetterUseCase
import app.domain.InitLetterBoardStateUseCase
import app.domain.LoadLetterBoardStateUseCase
import app.domain.MarkCorrectLettersSuccessUseCase
import app.domain.MarkCorrectLettersUseCase
import app.domain.RemoveLetterSuccessUseCase
import app.domain.RemoveLetterUseCase
import app.domain.SaveLetterBoardStateUseCase
import app.domain.ShowHintUseCase
import app.domain.ValidateAnswerUseCase
import app.belmetia.LetterBoardDimensionConstraints
import app.belmetia.LetterBoardState
import app.viewstate.ViewStateStore
import game.GameState
import game.LetterBoardEffect
import app.guesser.GuesserData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class LetterBoardViewModel(
    private val ioContext: CoroutineDispatcher,
    private val initLetterBoardStateUseCase: InitLetterBoardStateUseCase,
    private val loadLetterBoardStateUseCase: LoadLetterBoardStateUseCase,
    private val saveLetterBoardStateUseCase: SaveLetterBoardStateUseCase,
    private val showHintUseCase: ShowHintUseCase,
    private val fixLetterUseCase: FixLetterUseCase,
    private val markCorrectLettersUseCase: MarkCorrectLettersUseCase,
    private val markCorrectLettersSuccessUseCase: MarkCorrectLettersSuccessUseCase,
    private val removeLetterUseCase: RemoveLetterUseCase,
    private val removeLetterSuccessUseCase: RemoveLetterSuccessUseCase,
    private val validateAnswerUseCase: ValidateAnswerUseCase,
): ViewModel() {

    /**
     * Starts from a default LetterBoardState. Every handler reads guesserData, answer,
     * answerLetters or isUnlocked from whatever this store holds at the moment it runs.
     */
    val stateStream = ViewStateStore(LetterBoardState(), ioContext)

    /**
     * Receives the outcome of hint, fix, remove, mark and validate actions. This class reads only
     * its effect field, through the observer.
     */
    val unlockStream = ViewStateStore(GameState(), ioContext)
    /**
     * Assigned only in initialize, so onCleared has to check isInitialized before using it.
     */
    private lateinit var unlockObserver: Observer<GameState>

    fun initialize(guesserData: GuesserData) {
        // Only an AnswerCheckedEffect with isCorrect true changes anything: it copies the board
        // state with isUnlocked set to true. Other effects, and incorrect checks, leave the state
        // alone. Nothing in this class ever sets isUnlocked back to false.
        unlockObserver = Observer {
            val effect = it.effect
            if (effect is LetterBoardEffect.AnswerCheckedEffect && effect.isCorrect)
                stateStream.setState(stateStream.state.copy(
                    isUnlocked = true
                ))
        }
        // observeForever is not bound to any lifecycle, so the observer stays registered until
        // onCleared removes it.
        unlockStream.observeForever(unlockObserver)
        viewModelScope.launch {
            stateStream dispatchActions initLetterBoardStateUseCase.execute(guesserData)
        }
    }

    fun loadState(isLandscape: Boolean, dimens: LetterBoardDimensionConstraints) {
        viewModelScope.launch {
            stateStream dispatchActions loadLetterBoardStateUseCase.execute(isLandscape, dimens)
        }
    }

    /**
     * Keeps the current guesserData and stores the two serialized frame states passed in by the
     * caller.
     */
    fun saveState(answerFramesStateAsString: Array<String>, letterFramesStateAsString: String) {
        viewModelScope.launch {
            stateStream dispatchActions saveLetterBoardStateUseCase.execute(
                guesserData = stateStream.state.guesserData,
                answerFramesStateAsString = answerFramesStateAsString,
                letterFramesStateAsString = letterFramesStateAsString
            )
        }
    }

    fun onFabMarkCorrectLettersClicked() {
        viewModelScope.launch {
            // The row is passed as one less than guesserData.row. The current isUnlocked value is
            // passed as usedHelp.
            unlockStream dispatchActions markCorrectLettersUseCase.execute(
                stateStream.state.guesserData.row - 1,
                usedHelp = stateStream.state.isUnlocked,
                answerLetters = stateStream.state.answerLetters,
                answerHelpStates = stateStream.state.answerHelpStates,
            )
        }
    }

    fun markCorrectLettersSucceeded(answerFramesStateAsString: Array<String>, letterFramesStateAsString: String) {
        viewModelScope.launch {
            unlockStream dispatchActions markCorrectLettersSuccessUseCase.execute(
                guesserData = stateStream.state.guesserData,
                letters = answerFramesStateAsString,
                answer = letterFramesStateAsString
            )
        }
        // saveState launches its own coroutine, so the save does not wait for the success use case
        // launched above to finish.
        saveState(answerFramesStateAsString, letterFramesStateAsString)
    }

    fun onFabFixLetterClicked() {
        viewModelScope.launch {
            unlockStream dispatchActions fixLetterUseCase.execute(
                guesserData = stateStream.state.guesserData
            )
        }
    }

    /**
     * Makes the same showHintUseCase call as onFabHintClicked, so a logo tap and the hint button
     * lead to the same result.
     */
    fun onLogoClickedForHint() {
        viewModelScope.launch {
            unlockStream dispatchActions showHintUseCase.execute(
                guesserData = stateStream.state.guesserData,
            )
        }
    }

    fun onFabHintClicked() {
        viewModelScope.launch {
            unlockStream dispatchActions showHintUseCase.execute(
                guesserData = stateStream.state.guesserData,
            )
        }
    }

    fun onFabRemoveLetterClicked() {
        viewModelScope.launch {
            // The isEmpty argument receives the board's isUnlocked flag.
            unlockStream dispatchActions removeLetterUseCase.execute(
                guesserData = stateStream.state.guesserData,
                isEmpty = stateStream.state.isUnlocked
            )
        }
    }

    fun removeLetterSucceeded(answerFramesStateAsString: Array<String>, letterFramesStateAsString: String) {
        viewModelScope.launch {
            unlockStream dispatchActions removeLetterSuccessUseCase.execute(
                guesserData = stateStream.state.guesserData,
                letters = answerFramesStateAsString,
                answer = letterFramesStateAsString
            )
        }
        // As in markCorrectLettersSucceeded, this save is started independently of the success use
        // case launched above.
        saveState(answerFramesStateAsString, letterFramesStateAsString)
    }

    fun validateAnswer(currentAnswer: String) {
        viewModelScope.launch {
            // The result lands in unlockStream. If it carries a correct AnswerCheckedEffect, the
            // observer from initialize sets isUnlocked on stateStream.
            unlockStream dispatchActions validateAnswerUseCase.execute(
                guesserData = stateStream.state.guesserData,
                answer = stateStream.state.answer,
                currentAnswer = currentAnswer,
                answerLetters = stateStream.state.answerLetters
            )
        }
    }

    override fun onCleared() {
        // If initialize was never called, unlockObserver is still unset and nothing was registered.
        if (::unlockObserver.isInitialized) unlockStream.removeObserver(unlockObserver)
        super.onCleared()
    }
}
