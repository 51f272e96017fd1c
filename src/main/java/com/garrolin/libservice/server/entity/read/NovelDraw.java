/*
 * Stores one illustration placed inside a novel chapter as a Room row in the novel_draw table,
 * keyed by packId. Width and height are kept as strings. getWidthInt and getHeightInt turn them
 * into usable sizes with a 260 fallback, and isVertical compares those two results.
 */
package com.garrolin.libservice.server.entity.read;

import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

@Entity(tableName = "novel_draw")
public class NovelDraw implements Serializable {

    @ColumnInfo(name = "pack_id")
    @PrimaryKey
    @NotNull
    String packId;// 图片ID

    @ColumnInfo(name = "novel_id")
    String novelId;// 图片所属书籍ID

    @ColumnInfo(name = "chapter_id")
    int chapterId;// 图片所属章节ID

    @ColumnInfo(name = "paragraph_index")
    int paragraphIndex;// 图片所属段落

    /**
     * Has no ColumnInfo, so Room stores it in a column named top. toString leaves it out.
     */
    int top;// 图片所在小说位置

    @ColumnInfo(name = "img_url")
    String imgUrl;// 图片实际链接

    @ColumnInfo(name = "img_name")
    String imgName;// 图片名称

    @ColumnInfo(name = "img_width")
    String width;// 图片宽度

    @ColumnInfo(name = "img_height")
    String height;// 图片高度

    /**
     * Falls back to 260 when either dimension is empty, when height does not parse, or when it
     * parses to 0. Checking width as well keeps both sizes defaulting together. Example: width
     * "600" with height "" gives 260, height "abc" gives 260, and height "900" gives 900. Negative
     * values pass through unchanged.
     */
    public int getHeightInt() {
        int h = 260;
        if (TextUtils.isEmpty(height) || TextUtils.isEmpty(width)) {
            return h;
        }
        try {
            h = Integer.parseInt(height);
            h = h == 0 ? 260 : h;
        } catch (Exception e) {
        }
        return h;
    }

    /**
     * Mirrors getHeightInt for width, with the same 260 fallback rules.
     */
    public int getWidthInt() {
        int w = 260;
        if (TextUtils.isEmpty(width) || TextUtils.isEmpty(height)) {
            return w;
        }
        try {
            w = Integer.parseInt(width);
            w = w == 0 ? 260 : w;
        } catch (Exception e) {
        }
        return w;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getHeight() {
        return height;
    }

    public String getImgName() {
        // A null or empty name falls back to a fixed placeholder label.
        return TextUtils.isEmpty(imgName) ? "图片" : imgName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getNovelId() {
        return novelId;
    }

    public String getPackId() {
        return packId;
    }

    public int getParagraphIndex() {
        return paragraphIndex;
    }

    public int getTop() {
        return top;
    }

    public String getWidth() {
        return width;
    }

    public boolean isVertical(){
        // Compares the fallback-aware sizes, so a draw missing either dimension compares 260 with
        // 260 and counts as not vertical. Width "600" with height "900" is vertical.
        return getHeightInt() > getWidthInt();
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setNovelId(String novelId) {
        this.novelId = novelId;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public void setParagraphIndex(int paragraphIndex) {
        this.paragraphIndex = paragraphIndex;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "NovelDraw{" +
                "packId='" + packId + '\'' +
                ", novelId='" + novelId + '\'' +
                ", chapterId=" + chapterId +
                ", paragraphIndex=" + paragraphIndex +
                ", imgUrl='" + imgUrl + '\'' +
                ", imgName='" + imgName + '\'' +
                ", width='" + width + '\'' +
                ", height='" + height + '\'' +
                '}';
    }
}
