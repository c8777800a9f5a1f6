/*
 * Runs a drag-and-tap letter puzzle board. Rows of answer tiles are built from the view model's
 * answer lines, and a pool of letter slots below them holds movable letter buttons; every view is
 * placed in a FrameLayout by its top-left margins. Once the view has a size, the state observer
 * asks the view model to load dimensions, then builds the answer tiles before the pool and
 * restores saved letters and help flags. Tiles and slots record only whether they are occupied,
 * and the button sitting on one is found by matching layout margins, so occupancy must be freed
 * before a button's margins change and claimed after. Taps and drags move buttons between tiles
 * and slots, and each move saves both strings through the view model; effects from the unlock
 * stream trigger hint reveals, letter removal and correctness marking.
 */
package com.oblerio.lqlib.ui.game.level.guesser.belmetia

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import base.BaseFragment
import androidx.fragment.app.viewModels
import com.oblerio.lqlib.R
import com.oblerio.lqlib.databinding.ViewBelmetiaBinding
import app.ui.LetterSlot
import app.ui.LetterTile
import app.ui.LetterButton as LetterView
import com.github.clans.fab.FloatingActionButton
import game.LetterBoardEffect
import app.guesser.GuesserData
import app.belmetia.LetterBoardDimensionConstraints
import util.randomInt
import app.viewbinding.viewBinding
import kotlin.math.min

/**
 * Acts as both the click listener and the touch listener handed to every letter button, so taps
 * and drags on buttons all route through handleEvent.
 */
class LetterBoardFragment : BaseFragment(R.layout.view_belmetia), View.OnClickListener,
    View.OnTouchListener {

    companion object {
        /**
         * Event codes for handleEvent: DRAG_START comes from a tap via onClick, and DRAG_MOVE
         * comes from every touch event via onTouch.
         */
        const val DRAG_START= 0
        const val DRAG_MOVE = 1
    }

    /**
     * Scoped to the parent fragment, so the parent and this board share the same state and effect
     * streams.
     */
    private val viewModel: LetterBoardViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private val binding by viewBinding(ViewBelmetiaBinding::bind)
    /**
     * Set once the first state with a column other than -1 triggers loadState, so dimensions are
     * loaded only once per view.
     */
    private var initialized = false
    /**
     * Set once the pool string is non-empty and the board is built, so later state emissions don't
     * add duplicate tiles or buttons.
     */
    private var answerLoaded = false
    /**
     * Holds one tile per non-space answer character, in answer order. Index i here lines up with
     * index i of the space-free answer and of the saved letter and help-state strings.
     */
    private val answerFrames = ArrayList<LetterTile>()
    /**
     * Holds one slot per pool position, in creation order; collectLetters writes one character per
     * slot in this order.
     */
    private val letterFrames = ArrayList<LetterSlot>()
    /**
     * Lists the buttons created on the board. removeLastLetter drops entries from it, while
     * findAndPlaceLetter and findLetterViewAt search the layout's children instead.
     */
    private val letterViews = ArrayList<LetterView>()

    /**
     * Holds the time of the accepted ACTION_DOWN, or 0 when no drag is in progress. A non-zero
     * value makes a second ACTION_DOWN cancel instead of starting a new drag, and finishDrag
     * resets it.
     */
    private var touchDownTime: Long = 0

    /**
     * Picks random answer positions until one is unfixed and may be revealed, fixes that tile,
     * pulls the matching pool letter into it, then saves. A position qualifies when the answer is
     * full, the tile is empty, or the tile's current letter is not marked used.
     */
    private fun revealHint() {
        val answerLength = viewModel.stateStream.state.answer.replace(" ", "").length
        var answerLetter = 0.toChar()

        // The loop ends as soon as a qualifying tile has been fixed, because answerLetter is then
        // non-zero even if no pool button carried that letter.
        do {
            val r = randomInt(answerLength)
            val af = answerFrames[r]
            val letterView = findLetterViewAtFrame(af)
            val canReveal = isAnswerFilled() || letterView == null || !letterView.isUsed()
            if (!af.isFixed() && canReveal) {
                af.setFixed(true)
                // The letter comes from the same space-free answer that sizes answerFrames, so r
                // indexes both alike.
                answerLetter = viewModel.stateStream.state.answer.replace(" ", "").toCharArray()[r]
                findAndPlaceLetter(af, answerLetter)
            }
        } while (answerLetter == 0.toChar())
        notifyResultChanged()
    }

    /**
     * Restores a saved letter into the tile that was just appended to answerFrames, so
     * answerFrames.size - 1 is that tile's index into the saved letter and help-state strings.
     */
    private fun placeLetterView(point: Point) {
        val d = viewModel.stateStream.state
        val letterView = LetterView(requireContext(), this, this, 24f, d.answerLetters[answerFrames.size - 1])
        val layoutParams = FrameLayout.LayoutParams(d.dimensions.buttonWidth, d.dimensions.buttonWidth)
        layoutParams.setMargins(point.x, point.y, 0, 0)
        letterView.layoutParams = layoutParams
        // Help-state bits, as written by buildResultArray, are 4 for fixed, 2 for correct and 1
        // for used. Masking with 0x06 tests fixed and correct together: 4 alone restores a fixed
        // letter, and 6 restores a correct one; otherwise bit 1 alone restores the used mark. For
        // example, a saved code 5 (fixed plus used) takes the first branch.
        if ((d.answerHelpStates[answerFrames.size - 1].code and 0x06) == 0x04) {
            letterView.markFixed()
            answerFrames[answerFrames.size - 1].setFixed(true)
        } else if ((d.answerHelpStates[answerFrames.size - 1].code and 0x06) == 0x06) {
            letterView.markCorrect()
            answerFrames[answerFrames.size - 1].setFixed(true)
        } else if ((d.answerHelpStates[answerFrames.size - 1].code and 0x01) == 0x01) {
            letterView.markUsed()
        }
        // A restored letter sits on an answer tile, not in a pool slot, which is the flag
        // placeLetterOnBoard checks to choose the direction of a tap.
        letterView.setInLetterFrame(false)
        letterViews.add(letterView)
        binding.flLetters.addView(letterView)
        // Marking the tile occupied with this letter keeps it out of drop targets and lets
        // buildResultArray and updateAnswer read it.
        answerFrames[answerFrames.size - 1].setOccupied(true)
        answerFrames[answerFrames.size - 1].letter = letterView.letter
    }

    /**
     * Lays out one slot per pool position and a button for each position whose saved character is
     * non-zero; a zero character stands for an empty slot, as written by collectLetters.
     */
    private fun createLetterViews() {
        val d = viewModel.stateStream.state
        val guesserTopOffset = resources.getDimensionPixelSize(R.dimen.guesserTopOffset)

        for (i in 0 until d.countLetterViews) {
            var letter: LetterView

            val p = Point()

            // With two pool lines, each row takes half of the positions. For example, 12 positions
            // give 6 per row, so i = 7 lands at column 1 of row 1; with 13 positions the last one
            // wraps onto a third row.
            val limit = if (d.counts.countLetterLines == 1) d.countLetterViews else d.countLetterViews / 2

            val column = i % limit
            val row = i / limit

            // Centers the pool on the longest line. With board width 1000, longestLineLength 8,
            // button 100 and spacing 10, the left edge is (1000 - 8*110 - 10)/2 = 55, and column 2
            // sits at 55 + 200 + 20 = 275.
            p.x = (d.letterBoardWidth - d.counts.longestLineLength * (d.dimensions.buttonWidth + d.dimensions.horizontalSpacing) - d.dimensions.horizontalSpacing) / 2 +
                    column * d.dimensions.buttonWidth + column * d.dimensions.horizontalSpacing
            // Places pool rows below all answer rows; pool row 0 starts one vertical margin below
            // the bottom of the last answer row.
            p.y = guesserTopOffset + d.dimensions.verticalMargin * 2 + (d.answerLines.size + row) * d.dimensions.buttonWidth + (d.answerLines.size - 1 + row) * d.dimensions.verticalSpacing

            val p2 = Point(d.dimensions.buttonWidth, d.dimensions.buttonWidth)

            // A slot is created for every position, filled or not, so slot indices stay aligned
            // with the saved pool string.
            val letterFrame = LetterSlot(requireContext(), p, p2)
            letterFrames.add(letterFrame)
            binding.flFrames.addView(letterFrame)

            try {
                // A missing or zero character leaves this slot empty and free as a drop target and
                // a tap target.
                if ((i < d.letterLetters.length) && (d.letterLetters.codePointAt(i) != 0)) {
                    val layoutParams = FrameLayout.LayoutParams(p2.x, p2.y)
                    layoutParams.setMargins(p.x, p.y, 0, 0)
                    letter = LetterView(
                        requireContext(),
                        this,
                        this,
                        24f,
                        d.letterLetters[i]
                    )
                    letter.layoutParams = layoutParams
                    letterViews.add(letter)
                    binding.flLetters.addView(letter)
                } else {
                    letterFrame.setOccupied(false)
                }
            } catch (e: Exception) {
                Log.e("test", "error: letterLetters: ${d.letterLetters} size: ${d.letterLetters.length}")
            }

        }
        // Saves right after building, so the stored strings reflect the restored board.
        notifyResultChanged()
    }


    /**
     * Adds four mini buttons to the floating menu; each click forwards to the matching view model
     * action and closes the menu with animation.
     */
    private fun setupMenu() {
        val hint = FloatingActionButton(context)
        hint.buttonSize = FloatingActionButton.SIZE_MINI
        hint.labelText = requireContext().getString(R.string.hint)
        hint.setImageResource(R.drawable.ic_hint)
        val fixLetter = FloatingActionButton(context)
        fixLetter.buttonSize = FloatingActionButton.SIZE_MINI
        fixLetter.labelText = requireContext().getString(R.string.fix_letter)
        fixLetter.setImageResource(R.drawable.ic_fix_letter)
        val markCorrectLetters = FloatingActionButton(context)
        markCorrectLetters.buttonSize = FloatingActionButton.SIZE_MINI
        markCorrectLetters.labelText = requireContext().getString(R.string.mark_correct_letters)
        markCorrectLetters.setImageResource(R.drawable.ic_mark_correct)
        val removeLetter = FloatingActionButton(context)
        removeLetter.buttonSize = FloatingActionButton.SIZE_MINI
        removeLetter.labelText = requireContext().getString(R.string.remove_letter)
        removeLetter.setImageResource(R.drawable.ic_remove_letter)

        binding.fabMenu.addMenuButton(hint)
        binding.fabMenu.addMenuButton(fixLetter)
        binding.fabMenu.addMenuButton(markCorrectLetters)
        binding.fabMenu.addMenuButton(removeLetter)

        hint.setOnClickListener {
            viewModel.onFabHintClicked()
            binding.fabMenu.close(true)
        }
        fixLetter.setOnClickListener {
            viewModel.onFabFixLetterClicked()
            binding.fabMenu.close(true)
        }
        markCorrectLetters.setOnClickListener {
            viewModel.onFabMarkCorrectLettersClicked()
            binding.fabMenu.close(true)
        }
        removeLetter.setOnClickListener {
            viewModel.onFabRemoveLetterClicked()
            binding.fabMenu.close(true)
        }
        // Shows the overlay only while the menu is open.
        binding.fabMenu.setOnMenuToggleListener { opened -> binding.vOverlay.visibility = if (opened) View.VISIBLE else View.GONE }
    }


    /**
     * Returns true only when every tile is occupied; an empty answer counts as filled.
     */
    private fun isAnswerFilled(): Boolean {
        for (i in 0 until viewModel.stateStream.state.answer.replace(" ", "").length) {
            if (!answerFrames[i].isOccupied()) {
                return false
            }
        }
        return true
    }

    /**
     * Returns true when at least one of the first answerLength tiles holds a letter; checkAnswer
     * uses this to skip marking when the board is empty.
     */
    private fun hasAnyLetter(answerLength: Int): Boolean {
        var letter = false
        for (i in 0 until answerLength) {
            if (answerFrames[i].letter != 0.toChar()) {
                letter = true
                break
            }
        }
        return letter
    }


    /**
     * Compares top-left margins, so the tolerance is half a button plus half the gap in each
     * direction. With button 100 and spacing 10, a drop counts when it lands within 55 px of the
     * frame's corner on each axis; integer division rounds odd sizes down.
     */
    private fun isWithinFrame(newX: Int, currentX: Int, newY: Int, currentY: Int): Boolean {
        val d = viewModel.stateStream.state

        val w = d.dimensions.buttonWidth / 2
        val hs = d.dimensions.horizontalSpacing / 2
        val vs = d.dimensions.verticalSpacing / 2
        var result = false
        if ((newX >= currentX - w - hs) && newX <= currentX + w + hs
            && newY >= currentY - w - vs && newY <= currentY + w + vs
        ) {
            result = true
        }
        return result
    }

    /**
     * Returns the buttons that are not needed to spell the answer, which removeLastLetter may take
     * away. Fixed and used buttons are dropped first, and each one uses up one copy of its letter;
     * each remaining answer letter then claims one more button, searched from the end.
     */
    private fun getAvailableLetters(letters: CharArray): List<LetterView> {
        val availableLetters = letterViews.toMutableList()
        var remainingLetters = letters
        // Walking from the end keeps index i valid, since removals only happen at i or above.
        for (i in letterViews.size - 1 downTo 0) {
            val letterView = availableLetters[i]
            if (letterView.isFixed() || letterView.isUsed()) {
                remainingLetters = removeLetter(remainingLetters, letterView.letter)
                availableLetters.removeAt(i)
            }
        }

        // For example, answer "AAB" with buttons A (fixed), A, B, C leaves "AB" after the first
        // pass; that claims the second A and the B, so only C is returned.
        for (letter in remainingLetters) {
            var j = availableLetters.size - 1
            while (j >= 0) {
                if (availableLetters[j].letter == letter) {
                    availableLetters.removeAt(j)
                    break
                }
                j--
            }
        }
        return availableLetters
    }

    /**
     * Only unfixed tiles that hold a letter are judged. A match fixes the tile and marks its
     * button correct; otherwise the used check runs. The non-null assertion relies on a button
     * sitting at the tile's margins whenever the tile has a letter.
     */
    private fun checkFrameMatch(i: Int, correct: ArrayList<Int>) {
        val af = answerFrames[i]
        if (!af.isFixed() && af.letter.toInt() > 0) {
            val letterView = findLetterViewAtFrame(af)
            if (correct[i] > 0) {
                af.setFixed(true)
                letterView!!.markCorrect()
            } else {
                releaseLetterIfNotMatched(af, i, letterView)
            }
        }
    }

    /**
     * Returns true when any letter was placed, not whether the answer is right; the caller uses
     * false to show a no-letters message. Correct flags are built once over the space-free answer,
     * whose positions match the tiles one for one.
     */
    private fun checkAnswer(): Boolean {
        val answerLength = viewModel.stateStream.state.answer.replace(" ", "").length
        var answerComplete = false
        if (hasAnyLetter(answerLength)) {
            answerComplete = true
            val correct = buildCorrectFlags(viewModel.stateStream.state.answer.replace(" ", ""))
            for (i in 0 until answerLength) {
                checkFrameMatch(i, correct)
            }
        }
        return answerComplete
    }


    /**
     * Dispatches tap and touch events. Both handled codes return true, so the touch is consumed,
     * and dragging is ignored once the state is unlocked.
     */
    private fun handleEvent(what: Int, o1: Any?, o2: Any?): Boolean {
        var state = when (what) {
            DRAG_START -> {
                placeLetterOnBoard(o1 as LetterView)
                notifyResultChanged()
                true
            }

            DRAG_MOVE -> {
                if (!viewModel.stateStream.state.isUnlocked) {
                    handleLetterDrag(o1 as LetterView, o2 as MotionEvent)
                }
                true
            }

            else -> false
        }
        return state
    }

    /**
     * Needs the measured view size, which feeds the layout constraints passed to loadState. Both
     * observers are bound to the view lifecycle.
     */
    private fun setupObservers(width: Int, height: Int) {
        setupMenu()

        viewModel.stateStream.observe(viewLifecycleOwner) { state ->
            if (!initialized && state.guesserData.column != -1) {
                // Runs loadState only once, and only after guesser data with a real column has
                // arrived.
                initialized = true
                val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                val resources = requireContext().resources
                // The minimum margin is capped at a seventh of the height; for example, a height
                // of 700 allows at most 100 px.
                val dimensionConstraints = LetterBoardDimensionConstraints(
                    width = width,
                    height = height,
                    guesserTopOffset = resources.getDimensionPixelSize(R.dimen.guesserTopOffset),
                    minSpacing = resources.getDimensionPixelSize(R.dimen.minSpacing),
                    minMargin = min(height / 7, resources.getDimensionPixelSize(R.dimen.maxSpacingDimen)),
                    maxHorizontalSpacing = resources.getDimensionPixelSize(R.dimen.maxHorizontalSpacing)
                )
                viewModel.loadState(isLandscape, dimensionConstraints)
            }

            // Tiles must exist before the pool, since createLetterViews ends with a save that
            // reads every tile.
            if (!answerLoaded && state.letterLetters != "") {
                answerLoaded = true
                createAnswerFrames()
                createLetterViews()
            }
        }

        viewModel.unlockStream.observe(viewLifecycleOwner) { stream ->
            when (stream.effect) {
                is LetterBoardEffect.LevelFailedEffect -> {
                    Toast.makeText(context, R.string.level_failed, Toast.LENGTH_LONG).show()
                }
                LetterBoardEffect.LevelPassedEffect -> {
                    // This effect runs the correctness check. When letters were present, the new
                    // marks are reported with both saved strings; otherwise a message is shown.
                    if (checkAnswer()) {
                        viewModel.markCorrectLettersSucceeded(
                            buildResultArray(),
                            collectLetters()
                        )
                    } else {
                        Toast.makeText(context, R.string.no_letters_in_answer, Toast.LENGTH_LONG).show()
                    }
                }
                LetterBoardEffect.ReloadSucceededEffect -> {
                    // A reload effect reveals one hint letter.
                    revealHint()
                }
                LetterBoardEffect.LetterRemovedEffect -> {
                    // Reports to the view model only when a letter was actually removed.
                    if (removeLastLetter()) {
                        viewModel.removeLetterSucceeded(buildResultArray(), collectLetters())
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Setup needs the view's width and height, so it runs at once if layout is done, and otherwise
     * on the first layout change.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            setupObservers(view.width, view.height)
            attachTouchListener(view)
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first makes setup run just once, even if layout
                    // changes again.
                    view.removeOnLayoutChangeListener(this)
                    setupObservers(view.width, view.height)
                    attachTouchListener(view)
                }
            })
        }
    }

    /**
     * The root view consumes every touch and stops the view three levels up from intercepting the
     * gesture, so drags on the board aren't taken by that container.
     */
    private fun attachTouchListener(view: View) {
        view.setOnTouchListener { _, _ ->
            view.performClick()
            view.parent.parent.parent.requestDisallowInterceptTouchEvent(true)
            true
        }
    }

    /**
     * Returns a copy without the first occurrence of letter, or the same array when the letter is
     * absent.
     */
    private fun removeLetter(letters: CharArray, letter: Char): CharArray {
        for ((i, letterFromArray) in letters.withIndex()) {
            if (letterFromArray == letter) {
                val sb = StringBuilder()
                sb.append(letters)
                sb.deleteCharAt(i)
                return sb.toString().toCharArray()
            }
        }
        return letters
    }

    /**
     * Despite its name, removes a random button among those getAvailableLetters reports as
     * unneeded, after freeing its tile or slot by its current margins. Returns false and shows a
     * message when none remain.
     */
    private fun removeLastLetter(): Boolean {
        val answer = viewModel.stateStream.state.answer.replace(" ", "").toCharArray()
        var result = true

        val availableLetters = getAvailableLetters(answer)

        if (availableLetters.isNotEmpty()) {
            val letterIndex = randomInt(availableLetters.size)
            updateOccupancy(false, availableLetters[letterIndex], false)
            letterViews.remove(availableLetters[letterIndex])
            binding.flLetters.removeView(availableLetters[letterIndex])
        } else {
            //No more to remove
            Toast.makeText(context, "No more letters", Toast.LENGTH_LONG).show()
            result = false
        }
        return result
    }

    /**
     * Builds one flag per answer position, set to 1 where the tile in that position holds the same
     * letter.
     */
    private fun buildCorrectFlags(answer: String): ArrayList<Int> {
        val correct = ArrayList<Int>()
        for (i in answer.indices) {
            correct.add(if (answer[i] == answerFrames[i].letter) 1 else 0)
        }
        return correct
    }

    /**
     * Builds one flag per tile, set to 1 where the tile holds the same letter as af, af itself
     * included.
     */
    private fun buildFrameMatchFlags(af: LetterTile): ArrayList<Int> {
        val letterInAnswerFrames = ArrayList<Int>()
        for (i in answerFrames.indices) {
            letterInAnswerFrames.add(if (answerFrames[i].letter == af.letter) 1 else 0)
        }
        return letterInAnswerFrames
    }

    /**
     * Builds one flag per answer character, set to 1 where it equals af's letter.
     */
    private fun buildMatchFlags(
        answer: String,
        af: LetterTile
    ): ArrayList<Int> {
        val letterInAnswer = ArrayList<Int>()
        for (c in answer) {
            letterInAnswer.add(if (c == af.letter) 1 else 0)
        }
        return letterInAnswer
    }

    /**
     * Builds the two saved strings, one character per tile: the button's letter, and its help bits
     * (4 fixed + 2 correct + 1 used). Empty tiles write NUL in both; for example, a fixed, correct
     * button gives code 6. The non-null assertion requires a button at each occupied tile's
     * margins.
     */
    private fun buildResultArray() : Array<String> {
        val answerLetters = StringBuilder()
        val helpStates = StringBuilder()
        for (letterFrame in answerFrames) {
            if (letterFrame.isOccupied()) {
                val answerLetter = findLetterViewAtFrame(letterFrame)!!
                answerLetters.append(answerLetter.letter)
                val helpState: Char = ((if (answerLetter.isFixed()) 4 else 0x00) +
                        (if (answerLetter.isCorrect()) 2 else 0x00) +
                        (if (answerLetter.isUsed()) 1 else 0x00)).toChar()
                helpStates.append(helpState)
            } else {
                answerLetters.append(0.toChar())
                helpStates.append(0.toChar())
            }
        }
        return arrayOf(answerLetters.toString(), helpStates.toString())
    }

    /**
     * Writes one character per slot: the letter of the button at the slot's margins, or NUL for an
     * empty slot, matching what createLetterViews reads back.
     */
    private fun collectLetters(): String {
        val letterLetters = StringBuilder()
        for (i in letterFrames.indices) {
            if (letterFrames[i].isOccupied()) {
                val letterView = findLetterViewAtLetterFrame(letterFrames[i])
                if (letterView != null) {
                    letterLetters.append(letterView.letter)
                } else {
                    Log.e("test", "LetterView null where it shouldn't!")
                }
            } else {
                letterLetters.append(0.toChar())
            }
        }
        val result = letterLetters.toString()
        return result

    }

    /**
     * Tries free answer tiles first, then free pool slots, and takes the first one within
     * isWithinFrame's tolerance. The claim happens here: the chosen frame is marked occupied, a
     * tile also takes the letter, and the button's in-slot flag is updated. Returns (-1, -1) when
     * nothing is close enough.
     */
    private fun findDropTarget(letterView: LetterView, newX: Int, newY: Int): Point {
        val result = Point(-1, -1)
        for (af in answerFrames) {
            if (!af.isOccupied()) {
                val layoutParams = af.layoutParams as FrameLayout.LayoutParams
                val currentX = layoutParams.leftMargin
                val currentY = layoutParams.topMargin

                if (isWithinFrame(
                        newX,
                        currentX,
                        newY,
                        currentY
                    )
                ) {
                    af.setOccupied(true)
                    letterView.setInLetterFrame(false)
                    af.letter = letterView.letter
                    return Point(currentX, currentY)
                }

            }
        }

        for (lf in letterFrames) {
            if (!lf.isOccupied()) {
                val layoutParams = lf.layoutParams as FrameLayout.LayoutParams
                val currentX = layoutParams.leftMargin
                val currentY = layoutParams.topMargin

                if (isWithinFrame(
                        newX,
                        currentX,
                        newY,
                        currentY
                    )
                ) {
                    lf.setOccupied(true)
                    letterView.setInLetterFrame(true)
                    return Point(currentX, currentY)
                }
            }
        }
        return result
    }

    /**
     * Every touch on a letter button is forwarded as a drag event.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return handleEvent(DRAG_MOVE, v, event)
    }

    /**
     * Handles a tap. A button on the answer board moves to the first free pool slot, and a button
     * in a slot moves to the first free answer tile, after which the partial answer is validated.
     * If no free target exists, nothing changes.
     */
    private fun placeLetterOnBoard(letterView: LetterView) {
        val param = letterView.layoutParams as FrameLayout.LayoutParams
        if (!letterView.isInLetterFrame()) {
            for (lf in letterFrames) {
                if (!lf.isOccupied()) {
                    // Frees the old tile by the button's current margins, before they are
                    // overwritten.
                    updateOccupancy(false, letterView, false)
                    val lParam = lf.layoutParams as FrameLayout.LayoutParams
                    param.setMargins(
                        lParam.leftMargin,
                        lParam.topMargin,
                        0,
                        0
                    )
                    letterView.layoutParams = param
                    letterView.bringToFront()
                    lf.setOccupied(true)
                    letterView.setInLetterFrame(true)
                    break
                }
            }
        } else {
            for (af in answerFrames) {
                if (!af.isOccupied()) {
                    // Uses the start margins recorded at ACTION_DOWN; on a short press, finishDrag
                    // re-claims that slot just before the click, so this releases it again.
                    updateOccupancy(false, letterView, true)
                    val lParam = af.layoutParams as FrameLayout.LayoutParams
                    param.setMargins(
                        lParam.leftMargin,
                        lParam.topMargin,
                        0,
                        0
                    )
                    letterView.layoutParams = param
                    af.setOccupied(true)
                    af.letter = letterView.letter
                    letterView.setInLetterFrame(false)
                    updateAnswer()
                    break
                }
            }

        }
    }

    /**
     * Ends a touch. A hold longer than 150 ms on an unfixed button is a drag: the button snaps to
     * a drop target and saves, or returns to its start position and re-claims it. A shorter press
     * re-claims the start position and fires a click, which becomes a tap move. Fixed buttons only
     * reset the timer.
     */
    private fun finishDrag(letterView: LetterView, x: Int, y: Int, param: FrameLayout.LayoutParams) {
        if (!letterView.isFixed() && System.currentTimeMillis() - touchDownTime > 150) {

            val targetView = findDropTarget(letterView, x, y)
            if (targetView.x > -1 && targetView.y > -1) {
                param.setMargins(
                    targetView.x,
                    targetView.y,
                    0,
                    0
                )
                notifyResultChanged()
                updateAnswer()
            } else {
                param.setMargins(
                    letterView.startLeftMargin,
                    letterView.startTopMargin,
                    0,
                    0
                )
                // The start frame was freed on ACTION_DOWN, so it must be claimed again when the
                // drop misses.
                updateOccupancy(true, letterView, true)
            }
            letterView.layoutParams = param
        } else if (!letterView.isFixed()) {
            updateOccupancy(true, letterView, true)
            letterView.performClick()
        }
        // Clearing the time lets the next ACTION_DOWN start a new drag.
        touchDownTime = 0
    }

    /**
     * Moves buttons by their top-left margins using raw screen coordinates, adding the offset from
     * the touch-down point to the start margins. A button starting at (55, 400), touched at raw
     * (300, 900) and moved to (320, 880), goes to (75, 380).
     */
    private fun handleLetterDrag(letterView: LetterView, event: MotionEvent) {

        val param = letterView.layoutParams as FrameLayout.LayoutParams

        val x = event.rawX.toInt()
        val y = event.rawY.toInt()

        val newX = letterView.startLeftMargin + x - letterView.downX
        val newY = letterView.startTopMargin + y - letterView.downY

        when (event.action) {

            MotionEvent.ACTION_DOWN -> {
                binding.fabMenu.close(true)
                // A second ACTION_DOWN while a drag is running, or any touch on a fixed button,
                // sends a synthetic up that snaps the button back.
                if (!letterView.isFixed() && touchDownTime == 0L) {
                    letterView.startLeftMargin = param.leftMargin
                    letterView.startTopMargin = param.topMargin
                    letterView.bringToFront()
                    letterView.downX = x
                    letterView.downY = y
                    touchDownTime = System.currentTimeMillis()
                    // The start frame is freed now, so the button can be dropped back onto it.
                    updateOccupancy(false, letterView, true)
                    return
                } else {
                    letterView.startLeftMargin = param.leftMargin
                    letterView.startTopMargin = param.topMargin
                    cancelTouch(letterView)
                    return
                }
            }

            // metaState 3 marks the synthetic up event sent by cancelTouch
            MotionEvent.ACTION_UP -> if (event.metaState == 3) {
                // A synthetic up from cancelTouch only restores the start margins and leaves
                // occupancy unchanged.
                param.setMargins(
                    letterView.startLeftMargin,
                    letterView.startTopMargin,
                    0,
                    0
                )
                letterView.layoutParams = param
            } else {
                finishDrag(letterView, newX, newY, param)
            }

            MotionEvent.ACTION_MOVE -> {
                if (letterView.isFixed()) return

                // Dragging above the top edge of the layout cancels the drag.
                if (newY >= 0) {
                    param.setMargins(newX, newY, 0, 0)
                    letterView.layoutParams = param
                }
                else {
                    cancelTouch(letterView)
                }
            }

            // A system cancel puts the button back and re-claims its start frame.
            MotionEvent.ACTION_CANCEL -> {
                param.setMargins(
                    letterView.startLeftMargin,
                    letterView.startTopMargin,
                    0,
                    0
                )
                updateOccupancy(true, letterView, true)
                letterView.layoutParams = param
            }
        }
    }

    /**
     * Dispatches an ACTION_UP carrying meta state 3 to the button; it comes back through onTouch
     * and is recognised in handleLetterDrag. The event is recycled after dispatch.
     */
    private fun cancelTouch(letterView: LetterView) {
        val e = MotionEvent.obtain(touchDownTime, touchDownTime, MotionEvent.ACTION_UP, 0f, 0f, 3)
        letterView.dispatchTouchEvent(e)
        e.recycle()
    }

    /**
     * Sets the occupancy of the frame whose laid-out position equals either the button's start
     * margins or its current margins, checking tiles first, then slots. A tile also takes the
     * letter, or NUL when freed; when no frame matches, nothing changes.
     */
    private fun updateOccupancy(occupied: Boolean, letterView: LetterView, originFromFrame: Boolean) {
        val leftMargin: Int
        val topMargin: Int
        if (originFromFrame) {
            leftMargin = letterView.startLeftMargin
            topMargin = letterView.startTopMargin
        } else {
            val layoutParams = letterView.layoutParams as FrameLayout.LayoutParams
            leftMargin = layoutParams.leftMargin
            topMargin = layoutParams.topMargin
        }
        for (af in answerFrames) {
            if (af.x.toInt() == leftMargin && af.y.toInt() == topMargin) {
                af.setOccupied(occupied)
                af.letter = if (occupied) letterView.letter else 0.toChar()
                return
            }
        }
        for (lf in letterFrames) {
            if (lf.x.toInt() == leftMargin && lf.y.toInt() == topMargin) {
                lf.setOccupied(occupied)
                return
            }
        }
    }

    /**
     * Public entry point that forwards guesser data to the view model.
     */
    fun setGuesserData(guesserData: GuesserData) {
        viewModel.initialize(guesserData)
    }

    override fun onClick(v: View) {
        handleEvent(DRAG_START, v, null)
    }

    /**
     * Sends the letters of the leading filled tiles and stops at the first empty one: tiles "C",
     * "A", empty, "T" send "CA".
     */
    private fun updateAnswer() {
        val sb = StringBuilder()
        for (af in answerFrames) {
            if (af.letter != 0.toChar()) {
                sb.append(af.letter)
            } else {
                break
            }
        }

        viewModel.validateAnswer(sb.toString())
    }

    /**
     * Synchronized on the fragment, so concurrent callers build and save one snapshot at a time.
     */
    @Synchronized
    fun notifyResultChanged() {
        viewModel.saveState(buildResultArray(), collectLetters())
    }

    /**
     * Tiles are created row by row, so answerFrames follows reading order.
     */
    private fun createAnswerFrames() {
        for (indx in 0 until viewModel.stateStream.state.answerLines.size) {
            createAnswerRow(indx)
        }
    }

    private fun createAnswerRow(i: Int) {
        val d = viewModel.stateStream.state

        val guesserTopOffset = resources.getDimensionPixelSize(R.dimen.guesserTopOffset)

        // Centers the line; spaces still take a column, leaving a gap between words.
        val margin = (d.letterBoardWidth - d.answerLines[i].length * (d.dimensions.buttonWidth + d.dimensions.horizontalSpacing) - d.dimensions.horizontalSpacing) / 2

        for (j in d.answerLines[i].indices) {
            if (d.answerLines[i][j] != ' ') {
                val point = Point()
                point.x = j * (d.dimensions.buttonWidth + d.dimensions.horizontalSpacing) + margin
                // Row i is placed one button height plus the vertical spacing below row i-1.
                point.y = (d.dimensions.buttonWidth + d.dimensions.verticalSpacing) * i + guesserTopOffset + d.dimensions.verticalMargin
                val letterView = LetterTile(requireContext(), point, Point(d.dimensions.buttonWidth, d.dimensions.buttonWidth))
                binding.flFrames.addView(letterView)
                answerFrames.add(letterView)
                // answerLetters is indexed by tile, not by position in the line, so the new tile's
                // index selects its saved letter.
                if ((d.answerLetters.isNotEmpty()) &&
                    (d.answerLetters.codePointAt(answerFrames.size - 1)) > 0) {
                    placeLetterView(point)
                }
            }
        }
    }

    /**
     * Empties the tile by tapping its current button back to the pool, then moves in an unfixed
     * button carrying the answer letter. A button marked used is preferred; otherwise the last
     * unused match in layout order is taken.
     */
    private fun findAndPlaceLetter(
        af: LetterTile,
        answerLetter: Char
    ) {
        if (af.isOccupied()) {
            val letterView = findLetterViewAtFrame(af)
            if (letterView != null) {
                placeLetterOnBoard(letterView)
            }
        }


        var availableLetterView: LetterView? = null
        for (lv in binding.flLetters.children) {
            if (lv is LetterView) {
                if ((lv.letter == answerLetter) && !lv.isFixed()) {
                    if (lv.isUsed()) {
                        moveLetterIntoFrame(af, lv)
                        return
                    } else {
                        availableLetterView = lv
                    }
                }
            }
        }
        if (availableLetterView != null) {
            moveLetterIntoFrame(af, availableLetterView)
        }
    }

    /**
     * Order matters here: the old frame is freed by the current margins before they change, and
     * the tile is claimed by the new margins afterwards. The button is then fixed and the answer
     * validated.
     */
    private fun moveLetterIntoFrame(af: LetterTile, letterView: LetterView) {
        val aParam = af.layoutParams as FrameLayout.LayoutParams
        val leftMargin = aParam.leftMargin
        val topMargin = aParam.topMargin
        updateOccupancy(false, letterView, false)
        val lParam = letterView.layoutParams as FrameLayout.LayoutParams
        lParam.setMargins(leftMargin, topMargin, 0, 0)
        letterView.setInLetterFrame(false)
        letterView.layoutParams = lParam
        updateOccupancy(true, letterView, false)
        letterView.markFixed()
        updateAnswer()
    }

    private fun findLetterViewAtLetterFrame(lf: LetterSlot): LetterView? {
        val lfParam = lf.layoutParams as FrameLayout.LayoutParams

        val leftMargin = lfParam.leftMargin
        val topMargin = lfParam.topMargin

        return findLetterViewAt(leftMargin, topMargin)
    }

    /**
     * Buttons are identified only by position: returns the first layout child whose top-left
     * margins equal the given ones, or null if none does.
     */
    private fun findLetterViewAt(leftMargin: Int, topMargin: Int): LetterView? {

        for (lv in binding.flLetters.children) {
            if (lv is LetterView) {
                val lvParam = lv.layoutParams as FrameLayout.LayoutParams
                if ((leftMargin == lvParam.leftMargin) &&
                    (topMargin == lvParam.topMargin)) {
                    return lv
                }
            }
        }
        return null
    }

    private fun findLetterViewAtFrame(af: LetterTile): LetterView? {
        val afParam = af.layoutParams as FrameLayout.LayoutParams
        return findLetterViewAt(afParam.leftMargin, afParam.topMargin)
    }

    /**
     * Counts the flags set from index 0 through answerLetter inclusive, which is how many tiles up
     * to this one hold the same letter; the index must be below the list size.
     */
    private fun countMatchesUpTo(letterInAnswerFrames: ArrayList<Int>, answerLetter: Int): Int {
        var letterFrameCount = 0
        //Count how many letters are the same up to current letter in question
        letterInAnswerFrames.subList(0, answerLetter+1)
            .forEach { if (it == 1) letterFrameCount++ }
        return letterFrameCount
    }

    private fun countMatches(letterInAnswer: ArrayList<Int>): Int {
        return letterInAnswer.count { it == 1 }
    }

    /**
     * Clears positions where the answer and the tile hold the letter in the same place, so
     * correctly placed copies aren't counted again. Both lists have one entry per position, since
     * the tiles match the space-free answer.
     */
    private fun clearMatchingFlags(letterInAnswer: ArrayList<Int>, letterInAnswerFrames: ArrayList<Int>) {
        for (i in 0 until letterInAnswer.size) {
            if (letterInAnswer[i] == 1 && letterInAnswerFrames[i] == 1) {
                letterInAnswer[i] = 0
                letterInAnswerFrames[i] = 0
            }
        }
    }

    /**
     * Marks a misplaced letter used when the answer still has an unplaced copy for it. With answer
     * "LEVEL", tiles E E L L V and i = 0 (letter E), the answer flags 0 1 0 1 0 and tile flags 1 1
     * 0 0 0 lose their shared position 1. That leaves one spare E in the answer and one E up to
     * tile 0, so 1 <= 1 marks the letter used. A letter absent from the answer has 0 spare copies
     * and is never marked.
     */
    private fun releaseLetterIfNotMatched(af: LetterTile, i: Int, letterView: LetterView?) {
        val letterInAnswer = buildMatchFlags(viewModel.stateStream.state.answer.replace(" ", ""), af)
        val letterInAnswerFrames = buildFrameMatchFlags(af)
        clearMatchingFlags(letterInAnswer, letterInAnswerFrames)
        val matches = countMatches(letterInAnswer)
        val matchesUpTo = countMatchesUpTo(letterInAnswerFrames, i)

        if (matchesUpTo <= matches) {
            letterView!!.markUsed()
        }
    }

}
