/*
 * Defines five fixed reading themes, each carrying 42 Android resource ids for colors, drawables
 * and layouts used by text, background, progress bars, chapter lists, subscribe screens and option
 * dialogs. Each constant passes its ids by position to the single constructor, which copies them
 * into same-named fields, and the getters return them unchanged. The values are resource ids, not
 * resolved colors or inflated views, so callers must resolve them through Android resources.
 * Because enum constants are shared singletons, any setter changes that theme for every holder of
 * the constant for the rest of the process, and nothing is persisted.
 */
package com.garrolin.appread.server.entity.reading;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import com.garrolin.appread.R;

/**
 * Declaration order fixes ordinal() and the order of values(). Adding a constant anywhere but the
 * end shifts the ordinals of those after it.
 */
public enum PageStyle {
    /**
     * Arguments match the constructor's parameter list by position, not the field order below. For
     * example, the 18th argument fills progressColor, the 20th fills thumbDrawable and the 22nd
     * fills dotDefault, so a new id must go in at the same position in every constant.
     */
    BG_WHITE(R.color.read_color_font_white,
            R.color.read_color_bg_white,
            R.color.read_color_time_white,
            R.color.read_color_select_white,
            R.color.read_color_tool_white,
            R.color.read_color_button_white,
            R.drawable.read_page_mode_white_selector,
            R.color.read_text_mode_selector_white,
            R.drawable.read_progress_light_thumb_white,
            R.color.read_color_segment_line_white,
            R.color.read_color_segment_dot_white,
            R.color.read_color_segment_max_white,
            R.layout.read_dialog_chapter_white,
            R.layout.read_item_dialog_chapter_volume_white,
            R.layout.read_item_dialog_chapter_white,
            R.layout.read_dialog_read_option_white,
            R.color.read_text_chapter_lock_selector_white,
            R.color.read_progress_white,
            R.color.read_progress_bg_white,
            R.drawable.read_thumb_white,
            R.color.read_color_end_option_white,
            R.drawable.read_dot_white,
            R.drawable.bg_read_author_white,
            R.color.read_color_author_name_white,
            R.color.read_color_author_link_white,
            R.layout.read_dialog_subscribe_white,
            R.layout.read_item_subscribe_manga_white,
            R.layout.read_scroll_subscribe_white,
            R.layout.read_scroll_subscribe_all_white,
            R.color.read_color_purchase_bg_white,
            R.layout.read_item_subscribe_white,
            R.color.read_subscribe_disable_white,
            R.layout.read_dialog_mode_white,
            R.layout.read_dialog_segment_mode_white,
            R.color.read_color_indicator_selected_white,
            R.color.read_color_indicator_normal_white,
            R.color.read_color_subscribe_stroke_white,
            R.color.read_color_frame_line_white,
            R.layout.read_reading_option_white,
            R.layout.read_dialog_timing_white,
            R.layout.read_dialog_emotion_white,
            R.layout.read_dialog_voice_white),
    /**
     * Uses the same 42-slot order as BG_WHITE with yellow resources. Its 16th slot is a
     * read_dialog_option_ layout, whereas BG_WHITE uses read_dialog_read_option_white, so a search
     * by one name pattern finds only some themes.
     */
    BG_YELLOW(R.color.read_color_font_yellow,
            R.color.read_color_bg_yellow,
            R.color.read_color_time_yellow,
            R.color.read_color_select_yellow,
            R.color.read_color_tool_yellow,
            R.color.read_color_button_yellow,
            R.drawable.read_page_mode_yellow_selector,
            R.color.read_text_mode_selector_yellow,
            R.drawable.read_progress_light_thumb_yellow,
            R.color.read_color_segment_line_yellow,
            R.color.read_color_segment_dot_yellow,
            R.color.read_color_segment_max_yellow,
            R.layout.read_dialog_chapter_yellow,
            R.layout.read_item_dialog_chapter_volume_yellow,
            R.layout.read_item_dialog_chapter_yellow,
            R.layout.read_dialog_option_yellow,
            R.color.read_text_chatper_lock_selector_yellow,
            R.color.read_progress_yellow,
            R.color.read_progress_bg_yellow,
            R.drawable.read_thumb_yellow,
            R.color.read_color_end_option_yellow,
            R.drawable.read_dot_yellow,
            R.drawable.bg_read_author_yellow,
            R.color.read_color_author_name_yellow,
            R.color.read_color_author_link_yellow,
            R.layout.read_dialog_subscribe_yellow,
            R.layout.read_item_subscribe_manga_yellow,
            R.layout.read_scroll_subscribe_yellow,
            R.layout.read_scroll_subscribe_all_yellow,
            R.color.read_color_purchase_bg_yellow,
            R.layout.read_item_subscribe_yellow,
            R.color.read_subscribe_disable_yellow,
            R.layout.read_dialog_mode_yellow,
            R.layout.read_dialog_segment_mode_yellow,
            R.color.read_color_indicator_selected_yellow,
            R.color.read_color_indicator_normal_yellow,
            R.color.read_color_subscribe_stroke_yellow,
            R.color.read_color_frame_line_yellow,
            R.layout.read_reading_option_yellow,
            R.layout.read_dialog_timing_yellow,
            R.layout.read_dialog_emotion_yellow,
            R.layout.read_dialog_voice_yellow),
    /**
     * Same slot order as BG_WHITE, filled with green resources.
     */
    BG_GREEN(R.color.read_color_font_green,
            R.color.read_color_bg_green,
            R.color.read_color_time_green,
            R.color.read_color_select_green,
            R.color.read_color_tool_green,
            R.color.read_color_button_green,
            R.drawable.read_page_mode_green_selector,
            R.color.read_text_mode_selector_green,
            R.drawable.read_progress_light_thumb_green,
            R.color.read_color_segment_line_green,
            R.color.read_color_segment_dot_green,
            R.color.read_color_segment_max_green,
            R.layout.read_dialog_chapter_green,
            R.layout.read_item_dialog_chapter_volume_green,
            R.layout.read_item_dialog_chapter_green,
            R.layout.read_dialog_option_green,
            R.color.read_text_chapter_lock_selector_green,
            R.color.read_progress_green,
            R.color.read_progress_bg_green,
            R.drawable.read_thumb_green,
            R.color.read_color_end_option_green,
            R.drawable.read_dot_green,
            R.drawable.bg_read_author_green,
            R.color.read_color_author_name_green,
            R.color.read_color_author_link_green,
            R.layout.read_dialog_subscribe_green,
            R.layout.read_item_subscribe_manga_green,
            R.layout.read_scroll_subscribe_green,
            R.layout.read_scroll_subscribe_all_green,
            R.color.read_color_purchase_bg_green,
            R.layout.read_item_subscribe_green,
            R.color.read_subscribe_disable_green,
            R.layout.read_dialog_mode_green,
            R.layout.read_dialog_segment_mode_green,
            R.color.read_color_indicator_selected_green,
            R.color.read_color_indicator_normal_green,
            R.color.read_color_subscribe_stroke_green,
            R.color.read_color_frame_line_green,
            R.layout.read_reading_option_green,
            R.layout.read_dialog_timing_green,
            R.layout.read_dialog_emotion_green,
            R.layout.read_dialog_voice_green),
    /**
     * Same slot order with night resources. Adding a slot means adding a matching night resource
     * as well, or the build fails on the missing R field.
     */
    BG_NIGHT(R.color.read_color_font_night,
            R.color.read_color_bg_night,
            R.color.read_color_time_night,
            R.color.read_color_select_night,
            R.color.read_color_tool_night,
            R.color.read_color_button_night,
            R.drawable.read_page_mode_night_selector,
            R.color.read_text_mode_selector_night,
            R.drawable.read_progress_light_thumb_night,
            R.color.read_color_segment_line_night,
            R.color.read_color_segment_dot_night,
            R.color.read_color_segment_max_night,
            R.layout.read_dialog_chapter_night,
            R.layout.read_item_dialog_chapter_volume_night,
            R.layout.read_item_dialog_chapter_night,
            R.layout.read_dialog_option_night,
            R.color.read_text_chapter_lock_selector_night,
            R.color.read_progress_night,
            R.color.read_progress_bg_night,
            R.drawable.read_thumb_night,
            R.color.read_color_end_option_night,
            R.drawable.read_dot_night,
            R.drawable.bg_read_author_night,
            R.color.read_color_author_name_night,
            R.color.read_color_author_link_night,
            R.layout.read_dialog_subscribe_night,
            R.layout.read_item_subscribe_manga_night,
            R.layout.read_scroll_subscribe_night,
            R.layout.read_scroll_subscribe_all_night,
            R.color.read_color_purchase_bg_night,
            R.layout.read_item_subscribe_night,
            R.color.read_subscribe_disable_night,
            R.layout.read_dialog_mode_night,
            R.layout.read_dialog_segment_mode_night,
            R.color.read_color_indicator_selected_night,
            R.color.read_color_indicator_normal_night,
            R.color.read_color_subscribe_stroke_night,
            R.color.read_color_frame_line_night,
            R.layout.read_reading_option_night,
            R.layout.read_dialog_timing_night,
            R.layout.read_dialog_emotion_night,
            R.layout.read_dialog_voice_night),
    /**
     * Passes exactly the same 42 ids as BG_WHITE, argument for argument, so every getter returns
     * equal values for BG_BLUE and BG_WHITE unless a setter later changes one of them. The two
     * still remain distinct constants for equals, switch and ordinal.
     */
    BG_BLUE(R.color.read_color_font_white,
            R.color.read_color_bg_white,
            R.color.read_color_time_white,
            R.color.read_color_select_white,
            R.color.read_color_tool_white,
            R.color.read_color_button_white,
            R.drawable.read_page_mode_white_selector,
            R.color.read_text_mode_selector_white,
            R.drawable.read_progress_light_thumb_white,
            R.color.read_color_segment_line_white,
            R.color.read_color_segment_dot_white,
            R.color.read_color_segment_max_white,
            R.layout.read_dialog_chapter_white,
            R.layout.read_item_dialog_chapter_volume_white,
            R.layout.read_item_dialog_chapter_white,
            R.layout.read_dialog_read_option_white,
            R.color.read_text_chapter_lock_selector_white,
            R.color.read_progress_white,
            R.color.read_progress_bg_white,
            R.drawable.read_thumb_white,
            R.color.read_color_end_option_white,
            R.drawable.read_dot_white,
            R.drawable.bg_read_author_white,
            R.color.read_color_author_name_white,
            R.color.read_color_author_link_white,
            R.layout.read_dialog_subscribe_white,
            R.layout.read_item_subscribe_manga_white,
            R.layout.read_scroll_subscribe_white,
            R.layout.read_scroll_subscribe_all_white,
            R.color.read_color_purchase_bg_white,
            R.layout.read_item_subscribe_white,
            R.color.read_subscribe_disable_white,
            R.layout.read_dialog_mode_white,
            R.layout.read_dialog_segment_mode_white,
            R.color.read_color_indicator_selected_white,
            R.color.read_color_indicator_normal_white,
            R.color.read_color_subscribe_stroke_white,
            R.color.read_color_frame_line_white,
            R.layout.read_reading_option_white,
            R.layout.read_dialog_timing_white,
            R.layout.read_dialog_emotion_white,
            R.layout.read_dialog_voice_white);

    /**
     * Fields are declared in a different order from the constructor parameters. Assignment is by
     * name, so this order does not affect which id a field receives.
     */
    private int fontColor;                //字体颜色
    private int bgColor;                  //背景颜色
    private int timeColor;                //时间新电量颜色
    private int selectColor;              //选中色
    private int toolColor;                //Tool颜色
    private int buttonColor;              //按钮
    private int pageModeButton;           //翻页按钮背景
    private int pageModeText;             //翻页按钮文本颜色
    /**
     * Filled from the 9th argument, a read_progress_light_thumb_ drawable. Do not confuse it with
     * thumbDrawable, which takes the 20th argument.
     */
    private int thumb;                    //SeekBar Thumb
    private int segmentLine;
    /**
     * Receives the 11th argument, which in every constant is a read_color_segment_dot_ color id.
     */
    private int segmentBg;                //分集背景
    private int segmentMaxBg;             //最大分集背景
    private int chapterDialog;            //章节目录Dialog
    private int volumeListLayout;         //册列表布局
    private int chapterListLayout;        //章节列表布局
    /**
     * Filled from the 16th argument. It is distinct from optionsDialog (the 39th argument) and
     * from optionColor (the 21st).
     */
    private int readOptionDialog;         //阅读设置
    private int chapterListText;          //章节列表文本颜色
    private int dotDefault;
    private int authorBg;
    private int progressColor;
    private int progressBgColor;
    /**
     * Comes from the 21st argument, a read_color_end_option_ color id.
     */
    private int optionColor;
    private int authorName;
    private int colorLink;
    private int dialogSubscribe;
    private int itemSubscribeManga;
    private int scrollSubscribe;
    private int scrollSubscribeAll;
    /**
     * Takes the 30th argument, which in every constant is a read_color_purchase_bg_ color id.
     */
    private int colorSubscribe;
    private int subscribeItem;
    private int colorSubscribeDisable;
    private int pageModeLayout;
    /**
     * Declared among the later fields but filled from the 20th argument, which sits between
     * progressBgColor and optionColor.
     */
    private int thumbDrawable;
    private int segmentModeLayout;
    private int indicatorSelected;
    private int indicatorNormal;
    private int colorSubscribeStroke;
    /**
     * Color id from the 38th argument.
     */
    private int frameLine;
    private int optionsDialog;
    private int timingLayout;
    private int emotionLayout;
    /**
     * Last field and last parameter. A new slot appended here and at the end of each constant's
     * argument list leaves all earlier positions unchanged.
     */
    private int voiceLayout;

    PageStyle(@ColorRes int fontColor,
              @ColorRes int bgColor,
              @ColorRes int timeColor,
              @ColorRes int selectColor,
              @ColorRes int toolColor,
              @ColorRes int buttonColor,
              @DrawableRes int pageModeButton,
              @ColorRes int pageModeText,
              @DrawableRes int thumb,
              @ColorRes int segmentLine,
              @ColorRes int segmentBg,
              @ColorRes int segmentMaxBg,
              @LayoutRes int chapterDialog,
              @LayoutRes int volumeListLayout,
              @LayoutRes int chapterListLayout,
              @LayoutRes int readOptionDialog,
              @ColorRes int chapterListText,
              @ColorRes int progressColor,
              @ColorRes int progressBgColor,
              @DrawableRes int thumbDrawable,
              @ColorRes int optionColor,
              @DrawableRes int dotDefault,
              @DrawableRes int authorBg,
              @ColorRes int authorName,
              @ColorRes int colorLink,
              @LayoutRes int dialogSubscribe,
              @LayoutRes int itemSubscribeManga,
              @LayoutRes int scrollSubscribe,
              @LayoutRes int scrollSubscribeAll,
              @ColorRes int colorSubscribe,
              @LayoutRes int subscribeItem,
              @ColorRes int colorSubscribeDisable,
              @LayoutRes int pageModeLayout,
              @LayoutRes int segmentModeLayout,
              @ColorRes int indicatorSelected,
              @ColorRes int indicatorNormal,
              @ColorRes int colorSubscribeStroke,
              @ColorRes int frameLine,
              @LayoutRes int optionsDialog,
              @LayoutRes int timingLayout,
              @LayoutRes int emotionLayout,
              @LayoutRes int voiceLayout) {
        // Each assignment depends on matching names. If a parameter were renamed but this line
        // kept, the right-hand name would resolve to the field itself, and the field would stay 0,
        // which Android treats as no resource.
        this.fontColor = fontColor;
        this.bgColor = bgColor;
        this.timeColor = timeColor;
        this.selectColor = selectColor;
        this.toolColor = toolColor;
        this.buttonColor = buttonColor;
        this.pageModeButton = pageModeButton;
        this.pageModeText = pageModeText;
        this.thumb = thumb;
        this.segmentLine = segmentLine;
        this.segmentBg = segmentBg;
        this.segmentMaxBg = segmentMaxBg;
        this.chapterDialog = chapterDialog;
        this.volumeListLayout = volumeListLayout;
        this.chapterListLayout = chapterListLayout;
        this.readOptionDialog = readOptionDialog;
        this.chapterListText = chapterListText;
        this.dotDefault = dotDefault;
        this.authorBg = authorBg;
        this.progressColor = progressColor;
        this.progressBgColor = progressBgColor;
        this.optionColor = optionColor;
        this.authorName = authorName;
        this.colorLink = colorLink;
        this.dialogSubscribe = dialogSubscribe;
        this.itemSubscribeManga = itemSubscribeManga;
        this.scrollSubscribe = scrollSubscribe;
        this.scrollSubscribeAll = scrollSubscribeAll;
        this.colorSubscribe = colorSubscribe;
        this.subscribeItem = subscribeItem;
        this.colorSubscribeDisable = colorSubscribeDisable;
        this.pageModeLayout = pageModeLayout;
        // thumbDrawable is assigned here, after pageModeLayout, even though its argument comes
        // 20th. The order of these assignments has no effect because none of them reads another
        // field.
        this.thumbDrawable = thumbDrawable;
        this.segmentModeLayout = segmentModeLayout;
        this.indicatorSelected = indicatorSelected;
        this.indicatorNormal = indicatorNormal;
        this.colorSubscribeStroke = colorSubscribeStroke;
        this.frameLine = frameLine;
        this.optionsDialog = optionsDialog;
        this.timingLayout = timingLayout;
        this.emotionLayout = emotionLayout;
        // After this constructor, the ids change only through the setters below.
        this.voiceLayout = voiceLayout;
    }

    /**
     * Getters are listed alphabetically, and each returns the stored id unchanged. That id is the
     * constructor argument unless a setter has since replaced it for the whole process.
     */
    public int getAuthorBg() {
        return authorBg;
    }

    public int getAuthorName() {
        return authorName;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getButtonColor() {
        return buttonColor;
    }

    /**
     * Returns a layout id (the 13th argument) for the caller to inflate, not a color.
     */
    public int getChapterDialog() {
        return chapterDialog;
    }

    public int getChapterListLayout() {
        return chapterListLayout;
    }

    public int getChapterListText() {
        return chapterListText;
    }

    public int getColorLink() {
        return colorLink;
    }

    /**
     * Returns the read_color_purchase_bg_ id from the 30th argument, not a subscribe layout. The
     * layouts come from getDialogSubscribe, getSubscribeItem and getItemSubscribeManga.
     */
    public int getColorSubscribe() {
        return colorSubscribe;
    }

    public int getColorSubscribeDisable() {
        return colorSubscribeDisable;
    }

    public int getColorSubscribeStroke() {
        return colorSubscribeStroke;
    }

    public int getDialogSubscribe() {
        return dialogSubscribe;
    }

    /**
     * Returns a drawable id (the 22nd argument), even though most neighbouring getters return
     * colors.
     */
    public int getDotDefault() {
        return dotDefault;
    }

    public int getEmotionLayout() {
        return emotionLayout;
    }

    public int getFontColor() {
        return fontColor;
    }

    public int getFrameLine() {
        return frameLine;
    }

    public int getIndicatorNormal() {
        return indicatorNormal;
    }

    /**
     * Color id from the 35th argument; getIndicatorNormal returns the 36th.
     */
    public int getIndicatorSelected() {
        return indicatorSelected;
    }

    public int getItemSubscribeManga() {
        return itemSubscribeManga;
    }

    /**
     * Color id from the 21st argument; getOptionsDialog and getReadOptionDialog return layout ids
     * instead.
     */
    public int getOptionColor() {
        return optionColor;
    }

    /**
     * Layout id from the 39th argument, which is a read_reading_option_ layout in every constant.
     */
    public int getOptionsDialog() {
        return optionsDialog;
    }

    /**
     * Drawable id from the 7th argument. getPageModeText returns the 8th argument, a color, and
     * getPageModeLayout returns the 33rd, a layout.
     */
    public int getPageModeButton() {
        return pageModeButton;
    }

    public int getPageModeLayout() {
        return pageModeLayout;
    }

    public int getPageModeText() {
        return pageModeText;
    }

    public int getProgressBgColor() {
        return progressBgColor;
    }

    public int getProgressColor() {
        return progressColor;
    }

    /**
     * Layout id from the 16th argument; for both BG_WHITE and BG_BLUE this is
     * read_dialog_read_option_white.
     */
    public int getReadOptionDialog() {
        return readOptionDialog;
    }

    /**
     * Layout id from the 28th argument; getScrollSubscribeAll returns the 29th.
     */
    public int getScrollSubscribe() {
        return scrollSubscribe;
    }

    public int getScrollSubscribeAll() {
        return scrollSubscribeAll;
    }

    public int getSegmentBg() {
        return segmentBg;
    }

    public int getSegmentLine() {
        return segmentLine;
    }

    public int getSegmentMaxBg() {
        return segmentMaxBg;
    }

    public int getSegmentModeLayout() {
        return segmentModeLayout;
    }

    public int getSelectColor() {
        return selectColor;
    }

    public int getSubscribeItem() {
        return subscribeItem;
    }

    /**
     * Returns the 9th argument, a read_progress_light_thumb_ drawable. For the read_thumb_
     * drawable from the 20th argument, use getThumbDrawable.
     */
    public int getThumb() {
        return thumb;
    }

    public int getThumbDrawable() {
        return thumbDrawable;
    }

    public int getTimeColor() {
        return timeColor;
    }

    public int getTimingLayout() {
        return timingLayout;
    }

    public int getToolColor() {
        return toolColor;
    }

    /**
     * Layout id from the last (42nd) argument. getTimingLayout and getEmotionLayout return the
     * 40th and 41st.
     */
    public int getVoiceLayout() {
        return voiceLayout;
    }

    /**
     * Layout id from the 14th argument; getChapterListLayout returns the 15th.
     */
    public int getVolumeListLayout() {
        return volumeListLayout;
    }

    /**
     * Setters mutate the enum constant itself, so the new id is seen by every caller holding that
     * constant until the process ends, and it is lost on restart. The parameter is an unannotated
     * int, so lint won't check that a drawable id is passed here.
     */
    public void setAuthorBg(int authorBg) {
        this.authorBg = authorBg;
    }

    public void setAuthorName(int authorName) {
        this.authorName = authorName;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
    }

    public void setChapterDialog(int chapterDialog) {
        this.chapterDialog = chapterDialog;
    }

    public void setChapterListLayout(int chapterListLayout) {
        this.chapterListLayout = chapterListLayout;
    }

    public void setChapterListText(int chapterListText) {
        this.chapterListText = chapterListText;
    }

    public void setColorLink(int colorLink) {
        this.colorLink = colorLink;
    }

    public void setColorSubscribe(int colorSubscribe) {
        this.colorSubscribe = colorSubscribe;
    }

    public void setColorSubscribeDisable(int colorSubscribeDisable) {
        this.colorSubscribeDisable = colorSubscribeDisable;
    }

    public void setColorSubscribeStroke(int colorSubscribeStroke) {
        this.colorSubscribeStroke = colorSubscribeStroke;
    }

    public void setDialogSubscribe(int dialogSubscribe) {
        this.dialogSubscribe = dialogSubscribe;
    }

    public void setDotDefault(int dotDefault) {
        this.dotDefault = dotDefault;
    }

    public void setEmotionLayout(int emotionLayout) {
        this.emotionLayout = emotionLayout;
    }

    /**
     * Changing BG_WHITE's font color does not touch BG_BLUE, even though both start from the same
     * id, because each constant has its own fields.
     */
    public void setFontColor(int fontColor) {
        this.fontColor = fontColor;
    }

    public void setFrameLine(int frameLine) {
        this.frameLine = frameLine;
    }

    public void setIndicatorNormal(int indicatorNormal) {
        this.indicatorNormal = indicatorNormal;
    }

    public void setIndicatorSelected(int indicatorSelected) {
        this.indicatorSelected = indicatorSelected;
    }

    public void setItemSubscribeManga(int itemSubscribeManga) {
        this.itemSubscribeManga = itemSubscribeManga;
    }

    public void setOptionColor(int optionColor) {
        this.optionColor = optionColor;
    }

    public void setOptionsDialog(int optionsDialog) {
        this.optionsDialog = optionsDialog;
    }

    /**
     * Expects a drawable id for the 7th slot. A color id here still compiles, but it is the wrong
     * kind of resource.
     */
    public void setPageModeButton(int pageModeButton) {
        this.pageModeButton = pageModeButton;
    }

    public void setPageModeLayout(int pageModeLayout) {
        this.pageModeLayout = pageModeLayout;
    }

    public void setPageModeText(int pageModeText) {
        this.pageModeText = pageModeText;
    }

    public void setProgressBgColor(int progressBgColor) {
        this.progressBgColor = progressBgColor;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setReadOptionDialog(int readOptionDialog) {
        this.readOptionDialog = readOptionDialog;
    }

    public void setScrollSubscribe(int scrollSubscribe) {
        this.scrollSubscribe = scrollSubscribe;
    }

    public void setScrollSubscribeAll(int scrollSubscribeAll) {
        this.scrollSubscribeAll = scrollSubscribeAll;
    }

    public void setSegmentBg(int segmentBg) {
        this.segmentBg = segmentBg;
    }

    public void setSegmentLine(int segmentLine) {
        this.segmentLine = segmentLine;
    }

    public void setSegmentMaxBg(int segmentMaxBg) {
        this.segmentMaxBg = segmentMaxBg;
    }

    public void setSegmentModeLayout(int segmentModeLayout) {
        this.segmentModeLayout = segmentModeLayout;
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }

    public void setSubscribeItem(int subscribeItem) {
        this.subscribeItem = subscribeItem;
    }

    /**
     * Changes only the 9th-slot drawable; thumbDrawable is set separately through
     * setThumbDrawable.
     */
    public void setThumb(int thumb) {
        this.thumb = thumb;
    }

    public void setThumbDrawable(int thumbDrawable) {
        this.thumbDrawable = thumbDrawable;
    }

    public void setTimeColor(int timeColor) {
        this.timeColor = timeColor;
    }

    public void setTimingLayout(int timingLayout) {
        this.timingLayout = timingLayout;
    }

    public void setToolColor(int toolColor) {
        this.toolColor = toolColor;
    }

    public void setVoiceLayout(int voiceLayout) {
        this.voiceLayout = voiceLayout;
    }

    /**
     * As with every setter, there is no reset to the constructor value. Restoring it means passing
     * the same id again, for example R.layout.read_item_dialog_chapter_volume_white for BG_WHITE.
     */
    public void setVolumeListLayout(int volumeListLayout) {
        this.volumeListLayout = volumeListLayout;
    }
}
