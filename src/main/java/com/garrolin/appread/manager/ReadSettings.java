/*
 * Keeps the reader's preferences in Hawk key-value storage behind one lazily created shared
 * instance. Each setting has a string key constant, and each getter passes a default that Hawk
 * returns when nothing is stored under that key. Setters for background style, line spacing,
 * paragraph spacing and font size store the value and then call
 * PageRenderer.getInstance().refreshSettings(). The other setters only store. Some getters adjust
 * what they read: background blue is rewritten to white, brightness is limited to 0..255, listen
 * speed is capped and the line-spacing index is turned into a percentage.
 */
package com.garrolin.appread.manager;

import com.orhanobut.hawk.Hawk;
import com.garrolin.appread.server.entity.reading.PageMode;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.appread.server.entity.reading.SegmentMode;
import com.garrolin.appread.server.entity.reading.TtsRes;
import com.garrolin.appread.server.entity.reading.Voice;

import java.util.List;

public class ReadSettings {
    /**
     * Declared volatile so that the double-checked locking in getInstance never hands another
     * thread a reference to an object that is only partly constructed.
     */
    private static volatile ReadSettings INSTANCE = null;

    /**
     * The outer null check skips the lock once the instance exists. The inner check, made under
     * the class lock, keeps two threads that both saw null from each creating an instance.
     */
    public static ReadSettings getInstance() {
        if (INSTANCE == null) {
            synchronized (ReadSettings.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ReadSettings();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Hawk storage keys. Renaming a string strands the value already saved under the old key, and
     * the matching getter then falls back to its default.
     */
    public static final String KEEP_ON = "keepOn";
    public static final String MANGA_LAND = "mangaLand";
    public static final String MANGA_JAP = "mangaJap";
    public static final String MANGA_SCROLL = "mangaScroll";
    public static final String CHAPTER_DRAW = "chapterDraw";
    public static final String TIMING_INDEX = "timingIndex";
    public static final String EMOTION_INDEX = "emotionIndex";

    public static final String READ_BG_STYLE = "readBgStyle";
    public static final String LAST_READ_BG_STYLE = "lastReadBgStyle";
    public static final String READ_FONT_SIZE = "readFontSize";
    public static final String READ_PAGE_MODE = "readPageMode";
    public static final String READ_SEGMENT = "readSegment";
    public static final String READ_FONT = "readFont";
    public static final String PARA_LINE = "paraLine";
    public static final String PARA_PAGE = "paraPage";
    public static final String PAGE_VOLUME = "pageVolume";
    public static final String READ_LIGHT_FOLLOW = "readLightFollow";
    public static final String READ_LIGHT = "readLight";
    public static final String SHELL_VERTICAL = "shellVertical";
    public static final String SHELL_SORT = "shellSort";
    public static final String READ_AREA = "readArea";

    public static final String NOTCH_HEIGHT = "notchHeight";

    public static final String MODE_NIGHT = "modeNight";
    public static final String IS_FIRST_LISTEN = "isFirstListen";
    public static final String LISTEN_SPEED_NEW = "listenSpeedNew";
    public static final String SPEAK_INDEX = "speakIndex";
    public static final String MODE_SWITCH = "modeSwitch";
    public static final String MODE_SCROLL = "modeScroll";
    public static final String CHAPTER_SORT = "chapterSort";


    public static final String LISTEN_CONFIG = "listenConfig";

    public static final String LISTEN_TTS = "listenTts";

    public static final String SEGMENT_MODE = "segmentMode";

    public static final String SINGLE_MODE = "singleMode";

    /**
     * Stores the style first and only then refreshes, so the renderer sees the new value;
     * setPageMode and setReadFont store without refreshing.
     */
    public void setBgStyle(PageStyle style) {
        Hawk.put(READ_BG_STYLE, style);
        PageRenderer.getInstance().refreshSettings();
    }

    public void setParaLine(int paraLine) {
        Hawk.put(PARA_LINE, paraLine);
        PageRenderer.getInstance().refreshSettings();
    }

    public void setParaPage(int paraPage) {
        Hawk.put(PARA_PAGE, paraPage);
        PageRenderer.getInstance().refreshSettings();
    }

    /**
     * The scroll flag overrides the stored page mode: while isModeScroll is true the scroll label
     * is returned whatever READ_PAGE_MODE holds. With nothing stored the mode defaults to COVER,
     * and the default branch covers enum values not listed.
     */
    public String getPageModeName() {
        if (isModeScroll()) {
            return "上下滑动";
        }
        PageMode pageMode = Hawk.get(READ_PAGE_MODE, PageMode.COVER);
        switch (pageMode) {
            case NONE:
                return "无";
            case COVER:
                return "左右滑动";
            case SIMULATION:
                return "仿真翻页";
            case VERTICAL:
                return "上下翻页";
            case SCROLL:
                return "上下滑动";
            default:
                return "左右滑动";
        }
    }

    /**
     * White is both the default when nothing is stored and the replacement value.
     */
    public PageStyle getBgStyle() {
        PageStyle style = PageStyle.BG_WHITE;
        // A stored blue background is replaced with white
        if (Hawk.get(READ_BG_STYLE, style) == PageStyle.BG_BLUE) {
            // Writes the replacement back, so later raw reads such as getBgStyleName also see
            // white, not only this call.
            Hawk.put(READ_BG_STYLE, style);
            return style;
        }
        return Hawk.get(READ_BG_STYLE, style);
    }

    public void setReadFontSize(int font) {
        Hawk.put(READ_FONT_SIZE, font);
        PageRenderer.getInstance().refreshSettings();
    }

    /**
     * Returns a boxed Boolean, which is true when the key was never stored.
     */
    public Boolean getLightFollow() {
        return Hawk.get(READ_LIGHT_FOLLOW, true);
    }

    public boolean isMangaLand() {
        return Hawk.get(MANGA_LAND, false);
    }

    public boolean isModeNight() {
        return Hawk.get(MODE_NIGHT, false);
    }

    public boolean isModeSwitch() {
        return Hawk.get(MODE_SWITCH, false);
    }

    public boolean isModeScroll() {
        return Hawk.get(MODE_SCROLL, false);
    }

    public boolean isShellSort() {
        return Hawk.get(SHELL_SORT, true);
    }

    public boolean isShellVertical() {
        return Hawk.get(SHELL_VERTICAL, true);
    }

    public boolean isSingleMode() {
        return Hawk.get(SINGLE_MODE, false);
    }

    /**
     * Goes through getBgStyle, so calling it also triggers the blue-to-white write-back.
     */
    public boolean isNightBg() {
        return getBgStyle() == PageStyle.BG_NIGHT;
    }

    public void setKeepOn(boolean keep) {
        Hawk.put(KEEP_ON, keep);
    }

    public void setLightFollow(boolean follow) {
        Hawk.put(READ_LIGHT_FOLLOW, follow);
    }

    public boolean isMangaJap() {
        return Hawk.get(MANGA_JAP, false);
    }

    public boolean isMangaScroll() {
        return Hawk.get(MANGA_SCROLL, false);
    }

    public void setChapterDraw(boolean draw) {
        Hawk.put(CHAPTER_DRAW, draw);
    }

    /**
     * Returns Hawk.put's result, which tells whether the write succeeded, instead of returning
     * nothing like most setters.
     */
    public boolean setChapterSort(boolean arc) {
        return Hawk.put(CHAPTER_SORT, arc);
    }

    public void setEmotionIndex(int index) {
        Hawk.put(EMOTION_INDEX, index);
    }

    public void setFirstListen(boolean firstListen) {
        Hawk.put(IS_FIRST_LISTEN, firstListen);
    }

    public void setReadLight(int value) {
        Hawk.put(READ_LIGHT, value);
    }

    public void setMangaJap(boolean mangaJap) {
        Hawk.put(MANGA_JAP, mangaJap);
    }

    public void setMangaLand(boolean isLand) {
        Hawk.put(MANGA_LAND, isLand);
    }

    public void setListenConfig(List<Voice> config) {
        Hawk.put(LISTEN_CONFIG, config);
    }

    public void setListenSpeed(int speed) {
        Hawk.put(LISTEN_SPEED_NEW, speed);
    }

    public void setListenTts(List<TtsRes> list) {
        Hawk.put(LISTEN_TTS, list);
    }

    public void setMangaScroll(boolean scroll) {
        Hawk.put(MANGA_SCROLL, scroll);
    }

    public void setModeNight(boolean isNight) {
        Hawk.put(MODE_NIGHT, isNight);
    }

    public void setNotchHeight(int notchHeight) {
        Hawk.put(NOTCH_HEIGHT, notchHeight);
    }

    public boolean isChapterDraw() {
        return Hawk.get(CHAPTER_DRAW, true);
    }

    public void setPageMode(PageMode mode) {
        Hawk.put(READ_PAGE_MODE, mode);
    }

    public boolean isChapterSort() {
        return Hawk.get(CHAPTER_SORT, true);
    }

    public int getEmotionIndex() {
        return Hawk.get(EMOTION_INDEX, 0);
    }

    public void setPageVolume(boolean pageVolume) {
        Hawk.put(PAGE_VOLUME, pageVolume);
    }

    /**
     * Only 0..255 passes; out-of-range values fall back to 127, the same as the default. For
     * example, stored 300 or -1 both return 127.
     */
    public int getReadLight() {
        int value = Hawk.get(READ_LIGHT, 127);
        if (value >= 0 && value <= 255) {
            return value;
        } else {
            return 127;
        }
    }

    /**
     * Maps the stored spacing index to a percentage: 0→0, 1→30, 2→50, 3→70, 4→99. Any other value
     * goes through the default label that shares case 2's return, so 7 gives 50. The default when
     * nothing is stored is index 2, which is also 50.
     */
    public int getParaLineRatio() {
        int line = Hawk.get(PARA_LINE, 2);
        switch (line) {
            case 0:
                return 0;
            case 1:
                return 30;
            case 2:
            default:
                return 50;
            case 3:
                return 70;
            case 4:
                return 99;
        }
    }

    public void setReadArea(int value) {
        Hawk.put(READ_AREA, value);
    }

    /**
     * Returns null when no voice list was ever stored, so callers must handle null; getListenTts
     * behaves the same way.
     */
    public List<Voice> getListenConfig() {
        return Hawk.get(LISTEN_CONFIG, null);
    }

    public void setReadFont(int index) {
        Hawk.put(READ_FONT, index);
    }

    /**
     * Caps the speed at 13 with no lower bound: a stored 20 returns 13, a stored -1 returns -1,
     * and an unset key returns 2.
     */
    public int getListenSpeed() {
        return Math.min(Hawk.get(LISTEN_SPEED_NEW, 2), 13);
    }

    public void setModeScroll(boolean isScroll) {
        Hawk.put(MODE_SCROLL, isScroll);
    }

    public List<TtsRes> getListenTts() {
        return Hawk.get(LISTEN_TTS, null);
    }

    public void setSegmentMode(SegmentMode mode) {
        Hawk.put(SEGMENT_MODE, mode);
    }

    public int getNotchHeight() {
        return Hawk.get(NOTCH_HEIGHT, 0);
    }

    /**
     * Like setChapterSort, returns whether Hawk stored the value.
     */
    public boolean setShellSort(boolean sortTime) {
        return Hawk.put(SHELL_SORT, sortTime);
    }

    public PageMode getPageMode() {
        return Hawk.get(READ_PAGE_MODE, PageMode.COVER);
    }

    public void setShellVertical(boolean shellVertical) {
        Hawk.put(SHELL_VERTICAL, shellVertical);
    }

    public void setSingleMode(boolean single) {
        Hawk.put(SINGLE_MODE, single);
    }

    public void setSpeakIndex(int speaker) {
        Hawk.put(SPEAK_INDEX, speaker);
    }

    /**
     * Reads the raw stored value without getBgStyle's blue rewrite, so it can still return the
     * blue label until getBgStyle or isNightBg has run once.
     */
    public String getBgStyleName() {
        PageStyle style = Hawk.get(READ_BG_STYLE, PageStyle.BG_WHITE);
        switch (style) {
            case BG_YELLOW:
                return "黄色";
            case BG_GREEN:
                return "绿色";
            case BG_BLUE:
                return "蓝色";
            case BG_NIGHT:
                return "黑色";
            case BG_WHITE:
            default:
                return "白色";
        }
    }

    public void setModeSwitch(boolean switchMode) {
        Hawk.put(MODE_SWITCH, switchMode);
    }

    public boolean isPageVolume() {
        return Hawk.get(PAGE_VOLUME, true);
    }

    public int getParaLine() {
        return Hawk.get(PARA_LINE, 2);
    }

    public void setTimingIndex(int index) {
        Hawk.put(TIMING_INDEX, index);
    }

    public int getParaPage() {
        return Hawk.get(PARA_PAGE, 2);
    }

    public int getReadArea() {
        return Hawk.get(READ_AREA, 0);
    }

    public int getReadFont() {
        return Hawk.get(READ_FONT, 0);
    }

    /**
     * Defaults to SegmentMode.END when nothing is stored.
     */
    public SegmentMode getSegmentMode() {
        return Hawk.get(SEGMENT_MODE, SegmentMode.END);
    }

    public int getSpeakIndex() {
        return Hawk.get(SPEAK_INDEX, 0);
    }

    public int getReadFontSize() {
        return Hawk.get(READ_FONT_SIZE, 18);
    }

    public int getTimingIndex() {
        return Hawk.get(TIMING_INDEX, 0);
    }

    /**
     * Always returns false and reads no stored key.
     */
    public boolean isFontLocked() {
        return false;
    }

    public boolean isFirstListen() {
        return Hawk.get(IS_FIRST_LISTEN, true);
    }

    public boolean isKeepOn() {
        return Hawk.get(KEEP_ON, false);
    }

}
