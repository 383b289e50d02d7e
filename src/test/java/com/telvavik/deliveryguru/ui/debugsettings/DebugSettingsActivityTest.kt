/*
 * Changes the currency, menu cell type and language spinners on the debug settings screen, then
 * waits until Prefs holds USD, small and ru. It destroys the screen and checks that a freshly
 * built one selects those values, with the map server spinner still on production.
 */
package com.telvavik.deliveryguru.ui.debugsettings

import android.widget.Spinner
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.StubBackendTest
import com.telvavik.deliveryguru.utils.Currency
import com.telvavik.deliveryguru.utils.Prefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class DebugSettingsActivityTest : StubBackendTest() {

    private fun open() = Robolectric.buildActivity(DebugSettingsActivity::class.java).setup()

    @Test
    fun changedSettingsAreStoredAndShownWhenTheScreenReopens() {
        val controller = open()
        val screen = controller.get()
        // The spinner position of USD is taken as its index in Currency.values().
        val usd = Currency.values().indexOf(Currency.USD)
        screen.findViewById<Spinner>(R.id.currencySpinner).setSelection(usd)
        screen.findViewById<Spinner>(R.id.menuCellTypeSpinner).setSelection(0)
        screen.findViewById<Spinner>(R.id.languageSpinner).setSelection(1)
        awaitMain { Prefs.currencyCode == "USD" && Prefs.menuCellType == "small" && Prefs.settingsLanguage == "ru" }
        // A full teardown, so the second screen can only show what was stored.
        controller.pause().stop().destroy()

        val again = open().get()
        assertEquals(listOf<Any>(Currency.USD, "small", "ru", "production"),
            listOf(R.id.currencySpinner, R.id.menuCellTypeSpinner, R.id.languageSpinner, R.id.mapServerSpinner)
                .map { again.findViewById<Spinner>(it).selectedItem })
    }
}
