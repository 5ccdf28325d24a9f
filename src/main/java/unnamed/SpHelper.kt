package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The preference store, on SharedPreferences. App.onCreate calls init. Values are Int or Boolean;
 * get returns the stored value typed like its default.
 */
object SpHelper {
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences("handnote", Context.MODE_PRIVATE)
    }

    fun get(key: String, default: Any): Any {
        return when (default) {
            is Int -> prefs.getInt(key, default)
            is Boolean -> prefs.getBoolean(key, default)
            else -> throw IllegalArgumentException("unsupported type: ${default.javaClass}")
        }
    }

    fun put(key: String, value: Any) {
        val editor = prefs.edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> throw IllegalArgumentException("unsupported type: ${value.javaClass}")
        }
        editor.apply()
    }
}
