/*
 * Shows the reading-settings screen and keeps its option groups in step with the shared
 * ReadSettings singleton. On start, initListeners reads each stored value and marks the matching
 * view as selected. Each tap then goes through onClick, which moves the selection within its
 * group. For line spacing, paragraph spacing, segment mode and the four switches, onClick writes
 * the new value to ReadSettings at once. The page mode is held only in the pageMode field and
 * leaves the screen when onDestroy posts it on EventBus2, which happens only if some option was
 * tapped.
 */
package com.garrolin.appread.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appread.R;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.reading.PageMode;
import com.garrolin.appread.server.entity.reading.SegmentMode;
import com.garrolin.libbase.base.activity.BaseRxActivity;

import app.state.ThemeManager;

import app.codes.CodedValue;

import bus.EventBus2;

import java.util.List;

/**
 * Registered with ARouter under this path, so other code opens the screen by the path string
 * rather than by class.
 */
@Route(path = "/read/read_config")
public class ReadConfigActivity extends BaseRxActivity {
    /**
     * The position of a view in each list is the index passed to the matching select method and
     * stored in ReadSettings; for example, tapping tv_line_3 selects index 2.
     */
    @BindViews({R.id.tv_line_1, R.id.tv_line_2, R.id.tv_line_3, R.id.tv_line_4, R.id.tv_line_5})
    List<TextView> viewLines;
    @BindViews({R.id.tv_space_1, R.id.tv_space_2, R.id.tv_space_3, R.id.tv_space_4, R.id.tv_space_5})
    List<TextView> viewSpaces;
    /**
     * The order is none, cover, scroll, simulate, vertical, so scroll sits at index 2; the page
     * indexes in onClick and the scroll case in initListeners both rely on this order.
     */
    @BindViews({R.id.tv_none, R.id.tv_cover, R.id.tv_scroll, R.id.tv_simulate, R.id.tv_vertical})
    List<TextView> viewPages;
    @BindViews({R.id.tv_seg_hide, R.id.tv_seg_end, R.id.tv_seg_right})
    List<TextView> viewSegments;
    @BindView(R.id.tv_line_1)
    TextView tvLine1;
    @BindView(R.id.tv_line_2)
    TextView tvLine2;
    @BindView(R.id.tv_line_3)
    TextView tvLine3;
    @BindView(R.id.tv_line_4)
    TextView tvLine4;
    @BindView(R.id.tv_line_5)
    TextView tvLine5;
    @BindView(R.id.tv_space_1)
    TextView tvSpace1;
    @BindView(R.id.tv_space_2)
    TextView tvSpace2;
    @BindView(R.id.tv_space_3)
    TextView tvSpace3;
    @BindView(R.id.tv_space_4)
    TextView tvSpace4;
    @BindView(R.id.tv_space_5)
    TextView tvSpace5;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.tv_cover)
    TextView tvCover;
    @BindView(R.id.tv_simulate)
    TextView tvSimulate;
    @BindView(R.id.tv_vertical)
    TextView tvVertical;
    @BindView(R.id.tv_scroll)
    TextView tvScroll;
    @BindView(R.id.tv_seg_hide)
    TextView tvSegHide;
    @BindView(R.id.tv_seg_end)
    TextView tvSegEnd;
    @BindView(R.id.tv_seg_right)
    TextView tvSegRight;
    /**
     * Switch images whose selected state mirrors the matching ReadSettings boolean, set from
     * ReadSettings in initListeners and again after every toggle.
     */
    @BindView(R.id.iv_keep)
    ImageView ivKeep;
    @BindView(R.id.iv_volume)
    ImageView ivVolume;
    @BindView(R.id.iv_single)
    ImageView ivSingle;
    @BindView(R.id.iv_draw)
    ImageView ivDraw;

    /**
     * Set by any tap and never cleared, so onDestroy posts even when a value was changed and then
     * changed back.
     */
    private boolean configChanged;
    /**
     * Stays null unless a page-mode option was tapped; if only other options changed, the posted
     * event carries null.
     */
    private PageMode pageMode;

    /**
     * Clears every line option, marks the one at position and saves position as the paragraph line
     * setting; position must be 0 to 4, because List.get throws IndexOutOfBoundsException past the
     * five views.
     */
    private void selectLine(int position) {
        for (int i = 0; i < viewLines.size(); i++) {
            viewLines.get(i).setSelected(false);
        }
        viewLines.get(position).setSelected(true);
        ReadSettings.getInstance().setParaLine(position);
    }


    /**
     * Uses the same single-choice pattern as selectLine but changes only the views; the page mode
     * is not written to ReadSettings here.
     */
    private void selectPage(int position) {
        for (int i = 0; i < viewPages.size(); i++) {
            viewPages.get(i).setSelected(false);
        }
        viewPages.get(position).setSelected(true);
    }

    /**
     * Changes only which segment view is selected; onClick saves the SegmentMode itself.
     */
    private void selectSegment(int position) {
        for (int i = 0; i < viewSegments.size(); i++) {
            viewSegments.get(i).setSelected(false);
        }
        viewSegments.get(position).setSelected(true);
    }

    /**
     * Saves position through setParaPage, so the spacing option index and the stored value are the
     * same number, 0 to 4.
     */
    private void selectSpace(int position) {
        for (int i = 0; i < viewSpaces.size(); i++) {
            viewSpaces.get(i).setSelected(false);
        }
        viewSpaces.get(position).setSelected(true);
        ReadSettings.getInstance().setParaPage(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.read_activity_config;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Restores every stored setting into the views.
     */
    @Override
    protected void initListeners() {
        super.initListeners();
        // With scroll mode on, index 2 is chosen whatever getPageMode returns; otherwise the
        // ordinal is used directly as the list index, so the PageMode order has to line up with
        // none, cover, scroll, simulate, vertical.
        if (ReadSettings.getInstance().isModeScroll()) {
            selectPage(2);
        } else {
            selectPage(ReadSettings.getInstance().getPageMode().ordinal());
        }
        selectSegment(ReadSettings.getInstance().getSegmentMode().ordinal());
        // selectSpace and selectLine also write back the value they receive, so restoring stores
        // the same number again.
        selectSpace(ReadSettings.getInstance().getParaPage());
        selectLine(ReadSettings.getInstance().getParaLine());
        ivVolume.setSelected(ReadSettings.getInstance().isPageVolume());
        ivKeep.setSelected(ReadSettings.getInstance().isKeepOn());
        ivSingle.setSelected(ReadSettings.getInstance().isSingleMode());
        ivDraw.setSelected(ReadSettings.getInstance().isChapterDraw());
        // The night theme picks a different switch drawable for all four switches; the selected
        // flags set above stay as they are.
        ivVolume.setImageResource(ThemeManager.getInstance().isNight() ? R.drawable.switch_selector_night : R.drawable.switch_selector);
        ivKeep.setImageResource(ThemeManager.getInstance().isNight() ? R.drawable.switch_selector_night : R.drawable.switch_selector);
        ivSingle.setImageResource(ThemeManager.getInstance().isNight() ? R.drawable.switch_selector_night : R.drawable.switch_selector);
        ivDraw.setImageResource(ThemeManager.getInstance().isNight() ? R.drawable.switch_selector_night : R.drawable.switch_selector);
    }

    @OnClick({R.id.tv_line_1, R.id.tv_line_2, R.id.tv_line_3, R.id.tv_line_4, R.id.tv_line_5,
            R.id.tv_space_1, R.id.tv_space_2, R.id.tv_space_3, R.id.tv_space_4, R.id.tv_space_5,
            R.id.tv_none, R.id.tv_cover, R.id.tv_simulate, R.id.tv_vertical, R.id.tv_scroll,
            R.id.tv_seg_hide, R.id.tv_seg_end, R.id.tv_seg_right,
            R.id.iv_keep, R.id.iv_volume, R.id.iv_single, R.id.iv_draw})
    public void onClick(View v) {
        int id = v.getId();
        configChanged = true;
        if (id == R.id.tv_line_1) {
            selectLine(0);
        } else if (id == R.id.tv_line_2) {
            selectLine(1);
        } else if (id == R.id.tv_line_3) {
            selectLine(2);
        } else if (id == R.id.tv_line_4) {
            selectLine(3);
        } else if (id == R.id.tv_line_5) {
            selectLine(4);
        } else if (id == R.id.tv_space_1) {
            selectSpace(0);
        } else if (id == R.id.tv_space_2) {
            selectSpace(1);
        } else if (id == R.id.tv_space_3) {
            selectSpace(2);
        } else if (id == R.id.tv_space_4) {
            selectSpace(3);
        } else if (id == R.id.tv_space_5) {
            selectSpace(4);
        } else if (id == R.id.tv_none) {
            // A page tap only records pageMode; the index follows the viewPages order, so scroll
            // is 2 even though its branch comes after cover.
            selectPage(0);
            pageMode = PageMode.NONE;
        } else if (id == R.id.tv_cover) {
            selectPage(1);
            pageMode = PageMode.COVER;
        } else if (id == R.id.tv_scroll) {
            selectPage(2);
            pageMode = PageMode.SCROLL;
        } else if (id == R.id.tv_simulate) {
            selectPage(3);
            pageMode = PageMode.SIMULATION;
        } else if (id == R.id.tv_vertical) {
            selectPage(4);
            pageMode = PageMode.VERTICAL;
        } else if (id == R.id.tv_seg_hide) {
            // A segment choice is saved at once, unlike the page mode.
            selectSegment(0);
            ReadSettings.getInstance().setSegmentMode(SegmentMode.HIDE);
        } else if (id == R.id.tv_seg_end) {
            selectSegment(1);
            ReadSettings.getInstance().setSegmentMode(SegmentMode.END);
        } else if (id == R.id.tv_seg_right) {
            selectSegment(2);
            ReadSettings.getInstance().setSegmentMode(SegmentMode.RIGHT);
        } else if (id == R.id.iv_keep) {
            // Reads the stored flag, writes its inverse, then reads it back, so the switch shows
            // whatever ReadSettings now holds.
            ReadSettings.getInstance().setKeepOn(!ReadSettings.getInstance().isKeepOn());
            ivKeep.setSelected(ReadSettings.getInstance().isKeepOn());
        } else if (id == R.id.iv_volume) {
            ReadSettings.getInstance().setPageVolume(!ReadSettings.getInstance().isPageVolume());
            ivVolume.setSelected(ReadSettings.getInstance().isPageVolume());
        } else if (id == R.id.iv_single) {
            ReadSettings.getInstance().setSingleMode(!ReadSettings.getInstance().isSingleMode());
            ivSingle.setSelected(ReadSettings.getInstance().isSingleMode());
        } else if (id == R.id.iv_draw) {
            ReadSettings.getInstance().setChapterDraw(!ReadSettings.getInstance().isChapterDraw());
            ivDraw.setSelected(ReadSettings.getInstance().isChapterDraw());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts after the base teardown with code 71 and pageMode, at most once per visit to the
        // screen.
        if (configChanged) {
            EventBus2.post(new CodedValue<>(71, pageMode));
        }
    }
}
