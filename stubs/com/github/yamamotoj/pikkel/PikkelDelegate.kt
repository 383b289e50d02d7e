// Stand-in for PikkelDelegate of Pikkel (com.github.yamamotoj:pikkel, published on JitPack only): a small working replacement.
package com.github.yamamotoj.pikkel

import android.os.Bundle
import androidx.core.os.bundleOf
import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Keeps every `state` property under its property name, all of them in one nested Bundle of the
 * saved instance state.
 */
class PikkelDelegate : Pikkel {

    private val states = LinkedHashMap<String, State<*>>()

    override fun <T> state(initialValue: T): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, T>> =
        PropertyDelegateProvider { _, property ->
            State(initialValue).also { states[property.name] = it }
        }

    override fun saveInstanceState(outState: Bundle) {
        val values = states.map { (name, state) -> name to state.value }
        // bundleOf throws IllegalArgumentException for a value a Bundle cannot hold.
        outState.putBundle(BUNDLE_KEY, bundleOf(*values.toTypedArray()))
    }

    override fun restoreInstanceState(savedInstanceState: Bundle?) {
        val saved = savedInstanceState?.getBundle(BUNDLE_KEY) ?: return
        for ((name, state) in states) {
            if (saved.containsKey(name)) {
                @Suppress("DEPRECATION")
                state.restore(saved.get(name))
            }
        }
    }

    private class State<T>(var value: T) : ReadWriteProperty<Any?, T> {

        override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            this.value = value
        }

        @Suppress("UNCHECKED_CAST")
        fun restore(saved: Any?) {
            value = saved as T
        }
    }

    private companion object {
        const val BUNDLE_KEY = "com.github.yamamotoj.pikkel.PikkelDelegate.states"
    }
}
