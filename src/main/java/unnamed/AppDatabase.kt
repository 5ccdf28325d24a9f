package unnamed

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.tools.countdown.db.entity.ClockBean
import com.tools.countdown.db.entity.LabelBean
import com.tools.countdown.db.entity.MemoDiaryBean
import com.tools.countdown.db.entity.NoteBean
import com.tools.countdown.db.entity.TodoBean

/**
 * The app's database and its holder: App.onCreate calls init, everyone else getInstance().
 */
@Database(
    entities = [NoteBean::class, LabelBean::class, TodoBean::class, ClockBean::class, MemoDiaryBean::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun noteDao(): NoteDao

    abstract fun labelDao(): LabelDao

    abstract fun todoDao(): TodoDao

    abstract fun memoDiaryDao(): MemoDiaryDao

    // ClockDaoImpl is the clock DAO; Room generates none for clock_table.
    private val clockDaoImpl: ClockDao by lazy { ClockDaoImpl(this) }

    fun clockDao(): ClockDao = clockDaoImpl

    companion object {
        private lateinit var instance: AppDatabase

        /**
         * Builds the database on the application's file "handnote.db"; it opens on first use.
         */
        fun init(context: Context) {
            instance = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "handnote.db")
                .build()
        }

        fun getInstance(): AppDatabase = instance
    }
}
