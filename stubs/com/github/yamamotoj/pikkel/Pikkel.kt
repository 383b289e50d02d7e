// Stand-in for Pikkel (com.github.yamamotoj:pikkel, published on JitPack only): the state-saving interface, with a working replacement in PikkelDelegate.
package com.github.yamamotoj.pikkel

import android.os.Bundle
import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadWriteProperty

/**
 * Properties declared `by state(initialValue)` are written to the Bundle by [saveInstanceState]
 * and read back by [restoreInstanceState]. Implement it with `Pikkel by PikkelDelegate()`.
 */
interface Pikkel {

    /**
     * A property delegate holding [initialValue] until it is set or restored. The value must be
     * something a Bundle can hold.
     */
    fun <T> state(initialValue: T): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, T>>

    fun saveInstanceState(outState: Bundle)

    /** Does nothing for a null Bundle (a first start). */
    fun restoreInstanceState(savedInstanceState: Bundle?)
}
