/*
 * Loads level progress once at construction and runs progress wipes and push-token changes in
 * coroutines tied to the view model's lifetime, reporting a finished wipe through a one-shot
 * event.
 */
package com.oblerio.lqlib.ui.preferences

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.LiveEvent
import kotlinx.coroutines.launch
import app.model.Level
import app.data.repository.NotificationsRepository
import domain.ProgressRepository

class PreferencesViewModel(
    private val progressRepository: ProgressRepository,
    private val notificationsRepository: NotificationsRepository
) : ViewModel() {
    var progressList: List<Level> = emptyList()
    val messages = LiveEvent<Unit>()
    init {
        // The list is read once here when the view model is created.
        progressList = progressRepository.getLevels()
    }

    fun onWipeClicked() {
        viewModelScope.launch {
            progressRepository.reload()
            // The event fires only after reload returns inside the same coroutine, so observers
            // hear of the wipe after the repository has been reloaded.
            messages.fire()
        }
    }

    fun registerForGcm() {
        viewModelScope.launch {
            // The token fetch sits outside the try, so only a failing register call is caught and
            // logged; the same holds for unregistering below.
            val currentToken = notificationsRepository.getToken()
            try {
                notificationsRepository.registerToken(currentToken)
            } catch (e: Exception) {
                Log.d("logCatText", "registerForGcm: $e")
            }
        }
    }

    fun unregisterForGcm() {
        viewModelScope.launch {
            val currentToken = notificationsRepository.getToken()
            try {
                notificationsRepository.unregisterToken(currentToken)
            } catch (e: Exception) {
                Log.d("logCatText", "unregisterForGcm: $e")
            }
        }
    }

}
