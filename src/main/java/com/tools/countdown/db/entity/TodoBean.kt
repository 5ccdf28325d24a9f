package com.tools.countdown.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "todo_table")
data class TodoBean(
    @ColumnInfo(name = "type") var type: String,
    @ColumnInfo(name = "is_finish") var isFinish: Boolean,
    @ColumnInfo(name = "title") var title: String,
    @ColumnInfo(name = "content") var content: String,
    @ColumnInfo(name = "level") var level: String,
    @ColumnInfo(name = "create_timestamp") val createTimestamp: String,
    @ColumnInfo(name = "label_id") var labelId: Int,
    @ColumnInfo(name = "id") @PrimaryKey(autoGenerate = true) var id: Long = 0
) : Parcelable {
    val todoTypeEnum: TodoType
        get() {
            return TodoType.valueOf(type)
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // The Boolean is sent as an int, 1 or 0; createFromParcel turns any nonzero value back
        // into true.
        parcel.writeInt(if (isFinish) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(level)
        parcel.writeString(createTimestamp)
        parcel.writeInt(labelId)
        parcel.writeLong(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TodoBean> {
        override fun createFromParcel(parcel: Parcel): TodoBean {
            // Reads follow the write order; each readString uses !!, so a null string throws
            // NullPointerException.
            return TodoBean(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<TodoBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Android looks up by that name when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TodoBean> = Creator()
    }
}
