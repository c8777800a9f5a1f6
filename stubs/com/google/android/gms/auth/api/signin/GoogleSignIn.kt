// Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignIn
// (play-services-auth cannot be had here). The sign-in screen answers with the account in the result
// intent's EXTRA_ACCOUNT extra; the account read from a result is kept as the signed-in account of
// this process.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    const val ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN"
    const val EXTRA_ACCOUNT = "googleSignInAccount"

    @Volatile
    internal var signedInAccount: GoogleSignInAccount? = null

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions) =
        GoogleSignInClient(activity.applicationContext, options)

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val account = data?.getParcelableExtra<GoogleSignInAccount>(EXTRA_ACCOUNT)
            ?: return Tasks.forException(ApiException(Status(CommonStatusCodes.INTERNAL_ERROR)))
        signedInAccount = account
        return Tasks.forResult(account)
    }
}
