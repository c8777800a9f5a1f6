// Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignInClient
// (play-services-auth cannot be had here). The sign-in intent asks for the sign-in screen; silent
// sign-in succeeds only with the account signed in before in this process.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInClient internal constructor(
    private val context: Context,
    val options: GoogleSignInOptions
) {

    val signInIntent: Intent
        get() = Intent(GoogleSignIn.ACTION_SIGN_IN).setPackage(context.packageName)

    fun silentSignIn(): Task<GoogleSignInAccount> {
        val account = GoogleSignIn.signedInAccount
            ?: return Tasks.forException(ApiException(Status(CommonStatusCodes.SIGN_IN_REQUIRED)))
        return Tasks.forResult(account)
    }

    /**
     * Forgets the account signed in in this process; later silent sign-ins and the games clients of
     * that account fail with SIGN_IN_REQUIRED.
     */
    fun signOut(): Task<Void?> {
        GoogleSignIn.signedInAccount = null
        return Tasks.forResult(null)
    }
}
