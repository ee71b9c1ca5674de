package app.dsl

import com.telmelin.cert.base.LinkMovementUtils

/**
 * Calls compile only against Kotlin API version 1.3 or later; the block is written with a
 * LinkMovementUtils receiver.
 */
@SinceKotlin("1.3")
public inline fun configure(builder: LinkMovementUtils.() -> Unit) {
    // The builder is only declared here and never invoked.
}
