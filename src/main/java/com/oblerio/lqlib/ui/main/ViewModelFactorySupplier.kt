/*
 * Supplies the host activity's default ViewModel factory; requireActivity throws if the fragment
 * is detached when this is called.
 */
package com.oblerio.lqlib.ui.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactorySupplier(private val fragment: Fragment)  : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
