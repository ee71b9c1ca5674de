@file:JvmName("e_2")

package androidx.core.content

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

/**
 * Returns a handle to a system-level service of type [T], using [ContextCompat.getSystemService].
 *
 * @return The service or `null` if it is not available.
 */
inline fun <reified T : Any> Context.a(): T? {
    // Reified T supplies the Class, so callers write a<T>() instead of passing one.
    return ContextCompat.getSystemService(this, T::class.java)
}

/**
 * Provides access to a group of attributes without the need to explicitly recycle the
 * [TypedArray].
 *
 * @param resId the resource identifier of the style to retrieve attribute values from, or 0 if
 * no styling is required.
 * @param attrs the desired attributes.
 * @param block the function that can access the [TypedArray].
 */
@OptIn(ExperimentalContracts::class)
inline fun Context.b(
    @StyleRes resId: Int,
    attrs: IntArray,
    block: TypedArray.() -> Unit
) {
    // The contract tells the compiler block runs exactly once here, so callers may assign a val
    // inside it.
    contract {
        callsInPlace(block, InvocationKind.EXACTLY_ONCE)
    }
    val array = obtainStyledAttributes(resId, attrs)
    // The array is recycled right after block returns, so values must be read inside block and the
    // TypedArray must not be kept.
    block(array)
    array.recycle()
}

/**
 * Provides access to a group of attributes without the need to explicitly recycle the
 * [TypedArray].
 *
 * @param set the base set of attribute values or `null` if there is no base attributes.
 * @param attrs the desired attributes.
 * @param defStyleAttr an attribute in the current theme that contains a reference to a style
 * resource that supplies default values for the [TypedArray]. Can be 0 to not look for
 * defaults.
 * @param defStyleRes a resource identifier of a style resource that supplies default values
 * for the [TypedArray], used only if `defStyleAttr` is 0 or can not be found in the theme.
 * Can be 0 to not look for defaults.
 * @param block the function that can access the [TypedArray].
 */
@OptIn(ExperimentalContracts::class)
inline fun Context.c(
    set: AttributeSet? = null,
    attrs: IntArray,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
    block: TypedArray.() -> Unit
) {
    // As in b, block runs exactly once, letting callers initialise vals inside it.
    contract {
        callsInPlace(block, InvocationKind.EXACTLY_ONCE)
    }
    val array = obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes)
    // The array is recycled right after this call, so nothing may hold the TypedArray beyond
    // block.
    block(array)
    array.recycle()
}
