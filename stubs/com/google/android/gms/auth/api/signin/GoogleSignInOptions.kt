// Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignInOptions
// (play-services-auth cannot be had here). The members carry the shrunk names that MainActivity
// calls: C is the default games sign-in options, Builder.d adds a requested scope.
package com.google.android.gms.auth.api.signin

import com.google.android.gms.common.api.Scope

class GoogleSignInOptions private constructor(val scopes: Set<Scope>) {

    class Builder(options: GoogleSignInOptions) {
        private val scopes = LinkedHashSet(options.scopes)

        fun d(scope: Scope): Builder {
            scopes.add(scope)
            return this
        }

        fun build() = GoogleSignInOptions(scopes)
    }

    companion object {
        @JvmField
        val C = GoogleSignInOptions(setOf(Scope("https://www.googleapis.com/auth/games_lite")))
    }
}
