/*
 * Adapts a lambda to a LiveData Observer, passing every emitted value, including null, straight
 * through.
 */
package com.ixsaren.jcstock.trade.pages

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class HKFunctionObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Matches any Observer that is also a FunctionAdapter with an equal delegate, and hashCode
     * matches, so lookups by observer find wrappers of the same lambda.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
