/*
 * Saves how far a reader got in a novel, as a chapter and paragraph. It keeps one row per novel in
 * read_record and carries that position between Android components as a Parcelable.
 */
package com.garrolin.libservice.server.entity.read;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "read_record")
public class ReadRecord implements Parcelable{
    public static final Creator<ReadRecord> CREATOR = new Creator<ReadRecord>() {
        @Override
        public ReadRecord createFromParcel(Parcel in) {
            return new ReadRecord(in);
        }

        @Override
        public ReadRecord[] newArray(int size) {
            return new ReadRecord[size];
        }
    };
    /**
     * Keyed by novel_id only, so each book has at most one stored position.
     */
    @ColumnInfo(name = "novel_id")
    @PrimaryKey
    int novel_id;
    @ColumnInfo(name = "chapter_id")
    int chapter_id;
    @ColumnInfo(name = "para")
    int para;

    /**
     * Ignored by Room, which builds rows with the public three-int constructor instead. This
     * constructor reads the ints in the same order writeToParcel writes them. Changing only one of
     * the two orders swaps the values.
     */
    @Ignore
    protected ReadRecord(Parcel in) {
        novel_id = in.readInt();
        chapter_id = in.readInt();
        para = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(novel_id);
        dest.writeInt(chapter_id);
        dest.writeInt(para);
    }

    public ReadRecord(int novel_id, int chapter_id, int para) {
        this.novel_id = novel_id;
        this.chapter_id = chapter_id;
        this.para = para;
    }

    @Override
    public int describeContents() {
        // The parcel carries only ints and no file descriptors, so 0 is returned.
        return 0;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public int getNovel_id() {
        return novel_id;
    }

    public int getPara() {
        return para;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setNovel_id(int novel_id) {
        this.novel_id = novel_id;
    }

    public void setPara(int para) {
        this.para = para;
    }

    @Override
    public String toString() {
        return "ReadRecord{" +
                "novel_id=" + novel_id +
                ", chapter_id=" + chapter_id +
                ", para=" + para +
                '}';
    }
}
