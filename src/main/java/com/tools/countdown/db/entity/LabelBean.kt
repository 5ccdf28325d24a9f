/*
 * Room entity for label_bean rows that can also be written to a Parcel. writeToParcel writes the
 * name, both index fields and the id in that order, and CREATOR reads them back in the same order.
 * An id of 0 lets Room generate the key on insert.
 */
package com.tools.countdown.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 标签
 */
@Entity(tableName = "label_bean")
data class LabelBean(
    @ColumnInfo(name = "label_name")
    var labelName: String,
    @ColumnInfo(name = "label_color_index")
    var labelColorIndex: Int = 0,
    @ColumnInfo(name = "label_icon_index")
    var labelIconIndex: Int = 0,
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(labelName)
        out.writeInt(labelColorIndex)
        out.writeInt(labelIconIndex)
        out.writeInt(id)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LabelBean> = object : Parcelable.Creator<LabelBean> {
            override fun createFromParcel(parcel: Parcel): LabelBean {
                // Argument order must mirror writeToParcel. The !! on the name throws if the
                // parcel holds null there.
                return LabelBean(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<LabelBean?> {
                return arrayOfNulls(size)
            }
        }

    }
}
