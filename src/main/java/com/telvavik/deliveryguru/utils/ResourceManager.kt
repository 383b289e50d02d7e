package com.telvavik.deliveryguru.utils

import android.content.ContentResolver
import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.Locale
import javax.inject.Inject

/**
 * Strings for code that has no Activity. Until setLocale is called they come in the
 * application's own configuration; afterwards in the chosen locale, whatever the system uses.
 */
@Reusable
class ResourceManager @Inject constructor(@ApplicationContext private val context: Context) {

    @Volatile
    private var localizedContext: Context = context

    fun setLocale(locale: Locale) {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        localizedContext = context.createConfigurationContext(configuration)
    }

    fun getString(@StringRes id: Int): String = localizedContext.getString(id)

    fun filesDir(): File = context.filesDir

    fun contentResolver(): ContentResolver = context.contentResolver
}
