/*
 * Keeps an install id in private SharedPreferences, creating and saving a random UUID the first
 * time nothing is stored under uniqueIdKey.
 */
package com.belsaro.data.internal

import android.content.Context
import androidx.core.content.edit
import java.util.UUID

internal class InstallIdStore(
    private val context: Context,
    private val prefsName: String?,
    val uniqueIdKey: String
) {
    /**
     * Without a prefsName, the file name comes from this class's simple name.
     */
    private val prefs by lazy {
        context.getSharedPreferences(
            prefsName ?: "com.belsaro.${javaClass.simpleName}",
            Context.MODE_PRIVATE
        )
    }

    fun getOrCreateInstallId(): String {
        return prefs.getString(uniqueIdKey, null) ?: UUID.randomUUID().toString().also {
            prefs.edit {
                putString(uniqueIdKey, it)
            }
        }
    }
}
