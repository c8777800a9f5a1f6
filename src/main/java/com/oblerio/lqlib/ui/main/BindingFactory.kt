/*
 * Wraps the generated binding's bind call as a function value for the view-binding delegate.
 */
package com.oblerio.lqlib.ui.main

import android.view.View
import app.viewbinding.FlagQuizBinding as FragmentMainBinding

internal object BindingFactory : (View) -> FragmentMainBinding {
    override fun invoke(p1: View) = FragmentMainBinding.bind(p1)
}
