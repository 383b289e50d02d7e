/*
 * Builds a debug screen on which each spinner edits one Prefs property, plus a button that crashes
 * the app on demand. onCreate inflates the view binding first, and only then calls the init
 * helpers, because every helper reads binding. Each helper follows the same steps. It fills an
 * ArrayAdapter from a fixed option list and preselects the entry equal to the stored preference.
 * It then writes the chosen option straight back to Prefs when the user makes a selection. Options
 * are stored as the same strings, or enum names, that are shown in the list.
 */
package com.telvavik.deliveryguru.ui.debugsettings

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import com.telvavik.deliveryguru.databinding.ActivityDebugSettingsBinding
import com.telvavik.deliveryguru.utils.Currency
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.ResourceManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DebugSettingsActivity : Hilt_DebugSettingsActivity() {

    @Inject
    lateinit var resourceManager: ResourceManager

    /**
     * Assigned in onCreate; reading it before setContentView runs would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityDebugSettingsBinding; 

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDebugSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The exception is thrown on the main thread and nothing catches it, so each tap ends the
        // process.
        binding.forceCrashButton.setOnClickListener {
            throw RuntimeException("test crash")
        }

        initCurrency()
        initMapPrimaryLanguage()
        initMapServer()
        initLanguageSelection()
        initMenuCellType()
    }

    private fun initCurrency() {
        val items = Currency.values()

        binding.currencySpinner.setAdapter(
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, items)
        )
        // The selection is read from Prefs.currency, while the listener below writes
        // Prefs.currencyCode; indexOf yields -1 when the stored currency is not among the enum
        // values.
        binding.currencySpinner.setSelection(items.indexOf(Prefs.currency))
        binding.currencySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Stores the enum constant's name as a string, not the constant itself.
                Prefs.currencyCode = items[position].name
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun initMapPrimaryLanguage() {
        // These literals are exactly what Prefs.mapPrimaryLanguage holds, so a stored value
        // spelled differently, such as "English", gives indexOf -1.
        val langs = listOf("english", "arabic")

        binding.mapPrimaryLanguageSpinner.setAdapter(
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, langs)
        )
        binding.mapPrimaryLanguageSpinner.setSelection(langs.indexOf(Prefs.mapPrimaryLanguage))
        binding.mapPrimaryLanguageSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                Prefs.mapPrimaryLanguage = langs[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun initMapServer() {
        val servers = listOf("production", "stage")

        binding.mapServerSpinner.setAdapter(
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, servers)
        )
        // Same pattern as the other spinners: a stored value outside "production" and "stage" is
        // not found by indexOf.
        binding.mapServerSpinner.setSelection(servers.indexOf(Prefs.mapServer))
        binding.mapServerSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                Prefs.mapServer = servers[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun initLanguageSelection() {
        val items = Prefs.SUPPORTED_LANGUAGES
        binding.languageSpinner.setAdapter(
                ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, items)
        )
        // When no settings language has been stored (empty string), the spinner shows
        // Prefs.language instead; only settingsLanguage is ever written back.
        val currentLang = Prefs.settingsLanguage.ifEmpty { Prefs.language }

        binding.languageSpinner.setSelection(items.indexOf(currentLang))
        binding.languageSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                Prefs.settingsLanguage = items[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun initMenuCellType() {
        // Options are written to Prefs.menuCellType as the plain strings "small" and "large".
        val items = listOf("small", "large")

        binding.menuCellTypeSpinner.setAdapter(
                ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, items)
        )
        binding.menuCellTypeSpinner.setSelection(items.indexOf(Prefs.menuCellType))
        binding.menuCellTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                Prefs.menuCellType = items[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Nothing.
            }
        }
    }
}
