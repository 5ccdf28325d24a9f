package com.tools.countdown.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 便签
 *
 * labelId is the note's label: -1 the recycle bin, -2 my notes, else a LabelBean id.
 * backgroundType is filled with the label at creation and read back when the note is restored
 * from the recycle bin. isNotify and notifyTime are the remind flag and its time.
 */
@Entity(tableName = "note_table")
data class NoteBean(
    @ColumnInfo(name = "content")
    var content: String,
    @ColumnInfo(name = "timestamp")
    var timestamp: Long,
    @ColumnInfo(name = "create_time")
    var createTime: Long,
    @ColumnInfo(name = "start_time")
    var startTime: Long,
    @ColumnInfo(name = "is_notify")
    var isNotify: Boolean,
    @ColumnInfo(name = "notify_time")
    var notifyTime: Long,
    @ColumnInfo(name = "star")
    var star: Boolean,
    @ColumnInfo(name = "is_label")
    var isLabel: Boolean,
    @ColumnInfo(name = "color_type")
    var colorType: Int,
    @ColumnInfo(name = "background_type")
    var backgroundType: Int,
    @ColumnInfo(name = "label_id")
    var labelId: Int,
    // The list is ordered by this time, newest first.
    @ColumnInfo(name = "update_timestamp")
    var updateTimestamp: Long = timestamp,
    @ColumnInfo(name = "is_top")
    var isTop: Boolean = false,
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Keep this write order in step with the constructor argument order read in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(content)
        out.writeLong(timestamp)
        out.writeLong(createTime)
        out.writeLong(startTime)
        out.writeInt(if (isNotify) 1 else 0)
        out.writeLong(notifyTime)
        out.writeInt(if (star) 1 else 0)
        out.writeInt(if (isLabel) 1 else 0)
        out.writeInt(colorType)
        out.writeInt(backgroundType)
        out.writeInt(labelId)
        out.writeLong(updateTimestamp)
        out.writeInt(if (isTop) 1 else 0)
        out.writeInt(id)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NoteBean> = object : Parcelable.Creator<NoteBean> {
            override fun createFromParcel(parcel: Parcel): NoteBean {
                return NoteBean(
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<NoteBean?> {
                return arrayOfNulls(size)
            }
        }

    }
}
