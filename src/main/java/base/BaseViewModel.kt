package base

import androidx.lifecycle.ViewModel

/**
 * Base of the view models of the order screens.
 */
open class BaseViewModel : ViewModel()
