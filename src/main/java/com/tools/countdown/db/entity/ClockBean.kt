/*
 * Room entity for one row of clock_table that can also be written to an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel work as a pair: fields are written and read back in
 * constructor order, and booleans are stored as ints. The id defaults to 0, which Room treats as
 * unset and replaces with a generated key on insert.
 */
package com.tools.countdown.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 闹钟
 */
@Entity(tableName = "clock_table")
data class ClockBean(
    @ColumnInfo(name = "clock_content")
    var clockContent: String,
    @ColumnInfo(name = "is_finish")
    var isFinish: Boolean,
    @ColumnInfo(name = "is_tip")
    var isTip: Boolean,
    @ColumnInfo(name = "start_timestamp")
    var startTimestamp: Long,
    @ColumnInfo(name = "end_timestamp")
    var endTimestamp: Long,
    @ColumnInfo(name = "remind_timestamp")
    var remindTimestamp: Long,
    @ColumnInfo(name = "remind_str")
    var remindStr: String,
    @ColumnInfo(name = "prompting_str")
    var promptingStr: String,
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(clockContent)
        // Booleans go out as 1 or 0, and createFromParcel reads any non-zero int back as true.
        out.writeInt(if (isFinish) 1 else 0)
        out.writeInt(if (isTip) 1 else 0)
        out.writeLong(startTimestamp)
        out.writeLong(endTimestamp)
        out.writeLong(remindTimestamp)
        out.writeString(remindStr)
        out.writeString(promptingStr)
        // id is written last to match the final readInt in CREATOR. Changing the order on only one
        // side shifts every later field.
        out.writeInt(id)

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ClockBean> = object : Parcelable.Creator<ClockBean> {
            override fun createFromParcel(parcel: Parcel): ClockBean {
                // The !! calls throw if a string slot in the parcel holds null.
                return ClockBean(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ClockBean?> {
                return arrayOfNulls(size)
            }
        }

    }

}
