/*
 * Shows the preferences screen from an XML resource and connects its controls to a fragment-scoped
 * and an activity-scoped view model. A shared-preferences listener turns changes of the push
 * toggle into token register or unregister calls. Tapping the wipe entry opens a confirmation
 * dialog whose action wipes progress, and the resulting event shows a toast. A local broadcast
 * receiver for "registrationComplete" is registered in onResume and removed in onPause, so it
 * listens only while the fragment is resumed.
 */
package com.oblerio.lqlib.ui.preferences

import app.analytics.LogoQuizAnalytics
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.Preference
import base.BasePreferenceFragment
import app.viewbinding.ListContainerBinding
import com.oblerio.lqlib.ui.LogoQuizViewModel
import app.viewbinding.viewBinding
import dialogs.GameDialogs
import javax.inject.Inject
import com.oblerio.lqlib.R

class PrefsFragment : BasePreferenceFragment() {

    private var preferenceListener: SharedPreferences.OnSharedPreferenceChangeListener? = null
    private var receiver: BroadcastReceiver? = null

    /**
     * activityViewModels gives the instance owned by the hosting activity, so the help request
     * reaches the activity's shared state.
     */
    private val logoQuizViewModel: LogoQuizViewModel by activityViewModels()

    /**
     * viewModels scopes this instance to the fragment itself.
     */
    private val preferencesViewModel: PreferencesViewModel by viewModels()

    private val binding by viewBinding(ListContainerBinding::bind)

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)
    }

    /**
     * This field is read in onCreate, so injection must happen before that call, or the lateinit
     * access throws.
     */
    @Inject lateinit var logoQuizAnalytics: LogoQuizAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The receiver is created here, before onResume and onPause, which dereference it with !!.
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {

            }
        }

        // The class's simple name is sent as the analytics text when the screen is created.
        val simpleName = PrefsFragment::class.java.kotlin.simpleName
        logoQuizAnalytics.onText(simpleName ?: "")

        // Each wipe event produces one long toast.
        preferencesViewModel.messages.observe {
            Toast.makeText(requireContext(), getString(R.string.preferences_wiped), Toast.LENGTH_LONG).show()
        }
    }

    override fun onPause() {
        // Unregistering before super.onPause mirrors registering after super.onResume, keeping
        // each registration paired with one removal.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver!!)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            receiver!!,
            IntentFilter("registrationComplete")
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // SharedPreferences keeps listeners only weakly, so the listener is kept in a field to
        // stay reachable.
        preferenceListener =
            SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences: SharedPreferences, key: String ->
                if (key == "preferences_push") {
                    // If the key has no stored value, the default true leads to registering.
                    val toggled = sharedPreferences.getBoolean(key, true)
                    if (!toggled) {
                        //unregister from push notifications
                        preferencesViewModel.unregisterForGcm()
                    } else {
                        //register to push notifications
                        preferencesViewModel.registerForGcm()
                    }
                }
            }


        // Initialize toolbar
        binding.toolbar.setTitle(getString(R.string.preferences_title))
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The navigation button asks the activity-scoped view model to open help.
        binding.toolbar.setNavigationOnClickListener {
            logoQuizViewModel.openHelp()
        }

        preferenceManager.sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceListener)

        //setting the remove pref
        val preferenceRemove: Preference? = findPreference("preferences_wipe")
        preferenceRemove?.setOnPreferenceClickListener {
            GameDialogs.createWipeDialog(requireContext()) { dialog, _ ->
                dialog.dismiss()
                // Progress is wiped only from the dialog's confirm callback, after the dialog is
                // dismissed.
                preferencesViewModel.onWipeClicked()
            }.show()
            // Returning true marks the click as handled.
            true
        }
    }

    companion object
}
