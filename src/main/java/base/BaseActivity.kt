package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.AppActivityComponent
import app.di.AppActivityRetainedComponent
import app.di.AppBase
import com.oblerio.lqlib.ui.MainActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The activity base: joins the activity to the injection graph and makes its view models through
 * AppComponent's view-model map.
 */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManager<AppActivityComponent> {

    /**
     * Built from the activity-retained component, which is kept in the activity's view-model store
     * so that it outlives configuration changes.
     */
    val activityComponent: AppActivityComponent by lazy(LazyThreadSafetyMode.NONE) {
        // The factory runs only when the store holds no holder, so a rotation reuses the retained
        // component. The lazy has no locking, so it must be read from one thread only.
        ViewModelProvider(viewModelStore, RetainedComponentFactory(application as AppBase))
            .get(RetainedComponentHolder::class.java)
            .component.activityComponentBuilder().activity(this).build() as AppActivityComponent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so the fields are set before restored fragments use them.
        // A subclass other than MainActivity fails this cast.
        activityComponent.injectMainActivity(this as MainActivity)
        super.onCreate(savedInstanceState)
    }

    override fun generatedComponent(): AppActivityComponent = activityComponent

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(this, null)

    /** Observes for as long as this activity lives. */
    fun <T> LiveData<T>.observe(block: (T) -> Unit) = observe(this@BaseActivity) { block(it) }

    private class RetainedComponentHolder(val component: AppActivityRetainedComponent) : ViewModel()

    private class RetainedComponentFactory(private val app: AppBase) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass, since only RetainedComponentHolder is ever requested through this
         * factory.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.cast(RetainedComponentHolder(
                app.component.retainedComponentBuilder().build() as AppActivityRetainedComponent))
    }
}
