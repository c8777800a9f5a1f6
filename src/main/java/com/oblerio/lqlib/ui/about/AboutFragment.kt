/*
 * Shows information about the app: one text view gets the installed version name, and two views
 * are wired to external intents, one opening a web page and one composing a feedback message. The
 * screen name is sent to analytics when the fragment is created. The version lookup goes through
 * getAppPackageInfo, which returns null instead of throwing when the package cannot be found.
 */
package com.oblerio.lqlib.ui.about

import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import base.BaseFragment
import app.analytics.LogoQuizAnalytics
import app.viewbinding.viewBinding
import com.oblerio.lqlib.R
import app.viewbinding.ProfileDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AboutFragment : BaseFragment(R.layout.fragment_about) {

    private val binding: ProfileDetailBinding by viewBinding(ProfileDetailBinding::bind)

    @Inject
    lateinit var logoQuizAnalytics: LogoQuizAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logoQuizAnalytics.onText(AboutFragment::class.simpleName ?: "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // While this activity is in front, the hardware volume keys change the music stream.
        activity?.volumeControlStream = AudioManager.STREAM_MUSIC

        binding.timeText.text = getAppPackageInfo()?.versionName
        binding.dateText.setOnClickListener {
            val viewIntent = Intent(
                "android.intent.action.VIEW",
                Uri.parse("http://www.studio.example")
            )
            startActivity(viewIntent)
        }
        binding.unitText.setOnClickListener {
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@studio.example"))
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedbackSubject))
            // This MIME type limits the chooser to apps that handle email messages.
            sendIntent.type = "message/rfc822"
            startActivity(Intent.createChooser(sendIntent, getString(R.string.sendChooserTitle)))

        }
    }

    /**
     * Looks up this app's own package through the context. On NameNotFoundException it logs the
     * stack trace and returns null, so the version text is set to null instead of the app
     * crashing. Because it calls requireContext, it must only run while the fragment is attached.
     */
    fun getAppPackageInfo() = try {
        requireContext().packageManager.getPackageInfo(requireContext().packageName, PackageManager.GET_ACTIVITIES)
    } catch (e: PackageManager.NameNotFoundException) {
        Log.e("logCatText", e.stackTraceToString())
        null
    }
}
