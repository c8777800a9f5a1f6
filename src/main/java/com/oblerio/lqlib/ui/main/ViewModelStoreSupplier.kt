/*
 * Supplies the host activity's ViewModelStore, so ViewModels created through it are scoped to that
 * activity.
 */
package com.oblerio.lqlib.ui.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreSupplier(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
