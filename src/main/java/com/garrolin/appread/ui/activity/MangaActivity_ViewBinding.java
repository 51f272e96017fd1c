/*
 * Connects a MangaActivity to the widgets of its layout. The constructor looks up each view by
 * resource id, checks it against the type of the matching activity field and stores it there. On
 * clickable views it installs a debounced listener that forwards the click to target.onClick.
 * Every lookup is required, so a missing id or a widget of the wrong class fails with an
 * IllegalStateException during binding rather than later as a null field. The binding keeps its
 * own reference to each clickable view so that unbind, which may run only once, can detach those
 * listeners after clearing the activity's fields.
 */
package com.garrolin.appread.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.appread.component.seekbar.LightSeekBar;
import com.garrolin.appread.component.seekbar.StyleSeekBar;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

/**
 * Implements Unbinder so the caller can keep this one object and release every binding through a
 * single unbind call; the instance holds state only between construction and that call.
 */
public class MangaActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set in the constructor and reset to null by unbind, which uses the null
   * value to reject a second call.
   */
  private MangaActivity target;

  /**
   * Raw view behind a clickable id, kept apart from the typed activity field so that unbind can
   * still reach it and detach its listener after the activity fields have been nulled. Each field
   * of this kind below is written once in the constructor and cleared in unbind.
   */
  private View viewChapterPrePort;

  private View viewChapterPreLand;

  private View viewChapterNextPort;

  private View viewChapterNextLand;

  private View viewAutoNextPort;

  private View viewAutoNextLand;

  private View viewAutoNewLand;

  private View viewAutoNewPort;

  private View viewFollowPort;

  private View viewFollowLand;

  private View viewCatalogPort;

  private View viewCatalogLand;

  private View textCatalogPort;

  private View textCatalogLand;

  private View viewProgressPort;

  private View viewProgressLand;

  private View textProgressPort;

  private View textProgressLand;

  private View viewLightPort;

  private View viewLightLand;

  private View textLightPort;

  private View textLightLand;

  private View viewSettingPort;

  private View viewSettingLand;

  private View textSettingPort;

  private View textSettingLand;

  private View viewBack;

  private View viewDownload;

  private View viewOption;

  private View textShelf;

  private View textLandLand;

  private View textLandPort;

  private View textPortLand;

  private View textPortPort;

  private View textNormalPort;

  private View textNormalLand;

  private View textJapLand;

  private View textJapPort;

  private View textScrollLand;

  private View textScrollPort;

  @UiThread
  public MangaActivity_ViewBinding(MangaActivity target) {
    // Binds against the window's decor view, so the whole activity hierarchy is searched; this
    // only works after the content view has been set, since otherwise the required lookups find
    // nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MangaActivity_ViewBinding(final MangaActivity target, View source) {
    // Stored first so that unbind has an activity to clear even if it is later called on a binding
    // whose remaining lookups all succeeded.
    this.target = target;

    // findRequiredViewAsType combines the lookup with a class check; the quoted text names the
    // field in the exception message if the id is absent or the widget is of another class.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", MyRecyclerView.class);
    target.llSubscribe = Utils.findRequiredViewAsType(source, R.id.ll_subscribe, "field 'llSubscribe'", LinearLayout.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    // Shared scratch variable: each clickable entry fetches the untyped view, casts it into the
    // activity field, keeps it in a binding field and then sets its listener, in that order, so a
    // listener is attached only once the cast has succeeded.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_chapter_pre_port, "field 'ivChapterPrePort' and method 'onClick'");
    // castView receives the id again only to name the resource in its error message when the found
    // view is not an ImageView.
    target.ivChapterPrePort = Utils.castView(view, R.id.iv_chapter_pre_port, "field 'ivChapterPrePort'", ImageView.class);
    // Kept as a plain View, because unbind needs no specific type to call
    // setOnClickListener(null).
    viewChapterPrePort = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its re-enable
    // step, and that gate is shared by all its instances, so a quick double tap on one button, or
    // taps on two buttons before the gate reopens, reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable widget forwards to the same target.onClick, so that method can tell
        // sources apart only by the View it receives, such as its id; a new clickable id has to be
        // handled there as well.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chapter_pre_land, "field 'ivChapterPreLand' and method 'onClick'");
    target.ivChapterPreLand = Utils.castView(view, R.id.iv_chapter_pre_land, "field 'ivChapterPreLand'", ImageView.class);
    viewChapterPreLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The chapter seek bars are bound for the activity's use only; no listener is attached here,
    // so any change handling must be set up on these fields by the activity itself.
    target.pbChapterPort = Utils.findRequiredViewAsType(source, R.id.pb_chapter_port, "field 'pbChapterPort'", StyleSeekBar.class);
    target.pbChapterLand = Utils.findRequiredViewAsType(source, R.id.pb_chapter_land, "field 'pbChapterLand'", StyleSeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_chapter_next_port, "field 'ivChapterNextPort' and method 'onClick'");
    target.ivChapterNextPort = Utils.castView(view, R.id.iv_chapter_next_port, "field 'ivChapterNextPort'", ImageView.class);
    viewChapterNextPort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chapter_next_land, "field 'ivChapterNextLand' and method 'onClick'");
    target.ivChapterNextLand = Utils.castView(view, R.id.iv_chapter_next_land, "field 'ivChapterNextLand'", ImageView.class);
    viewChapterNextLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The labels and icons of the auto-next rows are display fields only; the listener goes on the
    // enclosing ll_auto_next containers below, so when it fires, onClick receives the container
    // view, not the icon or label.
    target.tvAutoNextLand = Utils.findRequiredViewAsType(source, R.id.tv_auto_next_land, "field 'tvAutoNextLand'", TextView.class);
    target.tvAutoNextPort = Utils.findRequiredViewAsType(source, R.id.tv_auto_next_port, "field 'tvAutoNextPort'", TextView.class);
    target.ivAutoNextLand = Utils.findRequiredViewAsType(source, R.id.iv_auto_next_land, "field 'ivAutoNextLand'", ImageView.class);
    target.ivAutoNextPort = Utils.findRequiredViewAsType(source, R.id.iv_auto_next_port, "field 'ivAutoNextPort'", ImageView.class);
    // Portrait container of the auto-next row, cast to LinearLayout; the listener makes the whole
    // container the click source for this option.
    view = Utils.findRequiredView(source, R.id.ll_auto_next_port, "field 'llAutoNextPort' and method 'onClick'");
    target.llAutoNextPort = Utils.castView(view, R.id.ll_auto_next_port, "field 'llAutoNextPort'", LinearLayout.class);
    viewAutoNextPort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auto_next_land, "field 'llAutoNextLand' and method 'onClick'");
    target.llAutoNextLand = Utils.castView(view, R.id.ll_auto_next_land, "field 'llAutoNextLand'", LinearLayout.class);
    viewAutoNextLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same split as the auto-next rows: text and icon are plain fields, and the ll_auto_new
    // containers carry the listeners.
    target.tvAutoNewLand = Utils.findRequiredViewAsType(source, R.id.tv_auto_new_land, "field 'tvAutoNewLand'", TextView.class);
    target.tvAutoNewPort = Utils.findRequiredViewAsType(source, R.id.tv_auto_new_port, "field 'tvAutoNewPort'", TextView.class);
    target.ivAutoNewPort = Utils.findRequiredViewAsType(source, R.id.iv_auto_new_port, "field 'ivAutoNewPort'", ImageView.class);
    target.ivAutoNewLand = Utils.findRequiredViewAsType(source, R.id.iv_auto_new_land, "field 'ivAutoNewLand'", ImageView.class);
    // The landscape container is bound before the portrait one here, unlike the auto-next pair;
    // the order of lookups has no effect beyond which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.ll_auto_new_land, "field 'llAutoNewLand' and method 'onClick'");
    target.llAutoNewLand = Utils.castView(view, R.id.ll_auto_new_land, "field 'llAutoNewLand'", LinearLayout.class);
    viewAutoNewLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auto_new_port, "field 'llAutoNewPort' and method 'onClick'");
    target.llAutoNewPort = Utils.castView(view, R.id.ll_auto_new_port, "field 'llAutoNewPort'", LinearLayout.class);
    viewAutoNewPort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llChapter = Utils.findRequiredViewAsType(source, R.id.ll_chapter, "field 'llChapter'", LinearLayout.class);
    // The brightness bars must be a LightSeekBar, or a subclass of it, in the layout; another
    // class makes the cast throw during binding.
    target.pbLightPort = Utils.findRequiredViewAsType(source, R.id.pb_light_port, "field 'pbLightPort'", LightSeekBar.class);
    target.pbLightLand = Utils.findRequiredViewAsType(source, R.id.pb_light_land, "field 'pbLightLand'", LightSeekBar.class);
    // The follow controls are TextViews yet carry a listener, so onClick receives text views as
    // well as images and containers and cannot assume one widget class.
    view = Utils.findRequiredView(source, R.id.tv_follow_port, "field 'tvFollowPort' and method 'onClick'");
    target.tvFollowPort = Utils.castView(view, R.id.tv_follow_port, "field 'tvFollowPort'", TextView.class);
    viewFollowPort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow_land, "field 'tvFollowLand' and method 'onClick'");
    target.tvFollowLand = Utils.castView(view, R.id.tv_follow_land, "field 'tvFollowLand'", TextView.class);
    viewFollowLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Containers bound without listeners; the activity reaches them only through these fields.
    target.llLight = Utils.findRequiredViewAsType(source, R.id.ll_light, "field 'llLight'", LinearLayout.class);
    target.llSettingPort = Utils.findRequiredViewAsType(source, R.id.ll_setting_port, "field 'llSettingPort'", LinearLayout.class);
    target.llSettingLand = Utils.findRequiredViewAsType(source, R.id.ll_setting_land, "field 'llSettingLand'", LinearLayout.class);
    target.rlPlat = Utils.findRequiredViewAsType(source, R.id.rl_plat, "field 'rlPlat'", RelativeLayout.class);
    // Catalog, progress, light and setting each have an icon and a text label per orientation, and
    // all of them get their own listener, so the icon and the label of one entry reach onClick
    // with different ids.
    view = Utils.findRequiredView(source, R.id.iv_catalog_port, "field 'ivCatalogPort' and method 'onClick'");
    target.ivCatalogPort = Utils.castView(view, R.id.iv_catalog_port, "field 'ivCatalogPort'", ImageView.class);
    viewCatalogPort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_catalog_land, "field 'ivCatalogLand' and method 'onClick'");
    target.ivCatalogLand = Utils.castView(view, R.id.iv_catalog_land, "field 'ivCatalogLand'", ImageView.class);
    viewCatalogLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_catalog_port, "field 'tvCatalogPort' and method 'onClick'");
    target.tvCatalogPort = Utils.castView(view, R.id.tv_catalog_port, "field 'tvCatalogPort'", TextView.class);
    textCatalogPort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_catalog_land, "field 'tvCatalogLand' and method 'onClick'");
    target.tvCatalogLand = Utils.castView(view, R.id.tv_catalog_land, "field 'tvCatalogLand'", TextView.class);
    textCatalogLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Progress entry, wired the same way as the catalog entry: two icons and two labels, each
    // forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.iv_progress_port, "field 'ivProgressPort' and method 'onClick'");
    target.ivProgressPort = Utils.castView(view, R.id.iv_progress_port, "field 'ivProgressPort'", ImageView.class);
    viewProgressPort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_progress_land, "field 'ivProgressLand' and method 'onClick'");
    target.ivProgressLand = Utils.castView(view, R.id.iv_progress_land, "field 'ivProgressLand'", ImageView.class);
    viewProgressLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_progress_port, "field 'tvProgressPort' and method 'onClick'");
    target.tvProgressPort = Utils.castView(view, R.id.tv_progress_port, "field 'tvProgressPort'", TextView.class);
    textProgressPort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_progress_land, "field 'tvProgressLand' and method 'onClick'");
    target.tvProgressLand = Utils.castView(view, R.id.tv_progress_land, "field 'tvProgressLand'", TextView.class);
    textProgressLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Light entry; these clickable icons and labels are separate from the pbLight seek bars bound
    // earlier, which have no listener.
    view = Utils.findRequiredView(source, R.id.iv_light_port, "field 'ivLightPort' and method 'onClick'");
    target.ivLightPort = Utils.castView(view, R.id.iv_light_port, "field 'ivLightPort'", ImageView.class);
    viewLightPort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_light_land, "field 'ivLightLand' and method 'onClick'");
    target.ivLightLand = Utils.castView(view, R.id.iv_light_land, "field 'ivLightLand'", ImageView.class);
    viewLightLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_light_port, "field 'tvLightPort' and method 'onClick'");
    target.tvLightPort = Utils.castView(view, R.id.tv_light_port, "field 'tvLightPort'", TextView.class);
    textLightPort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_light_land, "field 'tvLightLand' and method 'onClick'");
    target.tvLightLand = Utils.castView(view, R.id.tv_light_land, "field 'tvLightLand'", TextView.class);
    textLightLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Setting entry, the last of the four icon-and-label groups that follow this pattern.
    view = Utils.findRequiredView(source, R.id.iv_setting_port, "field 'ivSettingPort' and method 'onClick'");
    target.ivSettingPort = Utils.castView(view, R.id.iv_setting_port, "field 'ivSettingPort'", ImageView.class);
    viewSettingPort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting_land, "field 'ivSettingLand' and method 'onClick'");
    target.ivSettingLand = Utils.castView(view, R.id.iv_setting_land, "field 'ivSettingLand'", ImageView.class);
    viewSettingLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_port, "field 'tvSettingPort' and method 'onClick'");
    target.tvSettingPort = Utils.castView(view, R.id.tv_setting_port, "field 'tvSettingPort'", TextView.class);
    textSettingPort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_land, "field 'tvSettingLand' and method 'onClick'");
    target.tvSettingLand = Utils.castView(view, R.id.tv_setting_land, "field 'tvSettingLand'", TextView.class);
    textSettingLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Setting and tool panels plus the bottom bar are plain layout fields without listeners.
    target.rlSettingLand = Utils.findRequiredViewAsType(source, R.id.rl_setting_land, "field 'rlSettingLand'", RelativeLayout.class);
    target.llToolsPort = Utils.findRequiredViewAsType(source, R.id.ll_tools_port, "field 'llToolsPort'", LinearLayout.class);
    target.llToolsLand = Utils.findRequiredViewAsType(source, R.id.ll_tools_land, "field 'llToolsLand'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The top-bar actions back, download and option have no port or land variant, so only one view
    // each is bound and kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onClick'");
    target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_option, "field 'ivOption' and method 'onClick'");
    target.ivOption = Utils.castView(view, R.id.iv_option, "field 'ivOption'", ImageView.class);
    viewOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", LinearLayout.class);
    // The shelf label is a single clickable TextView, kept in textShelf so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_shelf, "field 'tvShelf' and method 'onClick'");
    target.tvShelf = Utils.castView(view, R.id.tv_shelf, "field 'tvShelf'", TextView.class);
    textShelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Four clickable TextViews whose ids each combine two orientation words; the binding treats
    // them like every other clickable view and leaves their meaning to onClick.
    view = Utils.findRequiredView(source, R.id.tv_land_land, "field 'tvLandLand' and method 'onClick'");
    target.tvLandLand = Utils.castView(view, R.id.tv_land_land, "field 'tvLandLand'", TextView.class);
    textLandLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_land_port, "field 'tvLandPort' and method 'onClick'");
    target.tvLandPort = Utils.castView(view, R.id.tv_land_port, "field 'tvLandPort'", TextView.class);
    textLandPort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_port_land, "field 'tvPortLand' and method 'onClick'");
    target.tvPortLand = Utils.castView(view, R.id.tv_port_land, "field 'tvPortLand'", TextView.class);
    textPortLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_port_port, "field 'tvPortPort' and method 'onClick'");
    target.tvPortPort = Utils.castView(view, R.id.tv_port_port, "field 'tvPortPort'", TextView.class);
    textPortPort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Screen, chapter, progress and page labels are bound as plain TextViews for display; none of
    // them receives a listener here.
    target.tvScreenPort = Utils.findRequiredViewAsType(source, R.id.tv_screen_port, "field 'tvScreenPort'", TextView.class);
    target.tvScreenLand = Utils.findRequiredViewAsType(source, R.id.tv_screen_land, "field 'tvScreenLand'", TextView.class);
    target.tvMangaChapter = Utils.findRequiredViewAsType(source, R.id.tv_manga_chapter, "field 'tvMangaChapter'", TextView.class);
    target.tvMangaProgress = Utils.findRequiredViewAsType(source, R.id.tv_manga_progress, "field 'tvMangaProgress'", TextView.class);
    target.tvProgressBottom = Utils.findRequiredViewAsType(source, R.id.tv_progress_bottom, "field 'tvProgressBottom'", TextView.class);
    target.tvChapterBottom = Utils.findRequiredViewAsType(source, R.id.tv_chapter_bottom, "field 'tvChapterBottom'", TextView.class);
    // The normal, jap and scroll options each have a portrait and a landscape TextView, and all
    // six forward to onClick.
    view = Utils.findRequiredView(source, R.id.tv_normal_port, "field 'tvNormalPort' and method 'onClick'");
    target.tvNormalPort = Utils.castView(view, R.id.tv_normal_port, "field 'tvNormalPort'", TextView.class);
    textNormalPort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_normal_land, "field 'tvNormalLand' and method 'onClick'");
    target.tvNormalLand = Utils.castView(view, R.id.tv_normal_land, "field 'tvNormalLand'", TextView.class);
    textNormalLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jap_land, "field 'tvJapLand' and method 'onClick'");
    target.tvJapLand = Utils.castView(view, R.id.tv_jap_land, "field 'tvJapLand'", TextView.class);
    textJapLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jap_port, "field 'tvJapPort' and method 'onClick'");
    target.tvJapPort = Utils.castView(view, R.id.tv_jap_port, "field 'tvJapPort'", TextView.class);
    textJapPort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Scroll option labels, the last clickable views bound; each is kept for unbind like the
    // others.
    view = Utils.findRequiredView(source, R.id.tv_scroll_land, "field 'tvScrollLand' and method 'onClick'");
    target.tvScrollLand = Utils.castView(view, R.id.tv_scroll_land, "field 'tvScrollLand'", TextView.class);
    textScrollLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scroll_port, "field 'tvScrollPort' and method 'onClick'");
    target.tvScrollPort = Utils.castView(view, R.id.tv_scroll_port, "field 'tvScrollPort'", TextView.class);
    textScrollPort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The page labels are the last lookups. If any earlier required lookup throws, these and every
    // later field stay unset and no later listener is attached, leaving the activity partly bound.
    target.tvPagePort = Utils.findRequiredViewAsType(source, R.id.tv_page_port, "field 'tvPagePort'", TextView.class);
    target.tvPageLand = Utils.findRequiredViewAsType(source, R.id.tv_page_land, "field 'tvPageLand'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before clearing the field lets the rest of the method keep using
    // it, while the field becomes null at once, so a repeated call fails the check.
    MangaActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, which exposes a duplicate release
    // in the caller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the old view tree; activity code that
    // runs after unbind sees null in these fields and must check before use.
    target.rvList = null;
    target.llSubscribe = null;
    target.rlBg = null;
    target.ivChapterPrePort = null;
    target.ivChapterPreLand = null;
    target.pbChapterPort = null;
    target.pbChapterLand = null;
    target.ivChapterNextPort = null;
    target.ivChapterNextLand = null;
    target.tvAutoNextLand = null;
    target.tvAutoNextPort = null;
    target.ivAutoNextLand = null;
    target.ivAutoNextPort = null;
    target.llAutoNextPort = null;
    target.llAutoNextLand = null;
    target.tvAutoNewLand = null;
    target.tvAutoNewPort = null;
    target.ivAutoNewPort = null;
    target.ivAutoNewLand = null;
    target.llAutoNewLand = null;
    target.llAutoNewPort = null;
    target.llChapter = null;
    target.pbLightPort = null;
    target.pbLightLand = null;
    target.tvFollowPort = null;
    target.tvFollowLand = null;
    target.llLight = null;
    target.llSettingPort = null;
    target.llSettingLand = null;
    target.rlPlat = null;
    target.ivCatalogPort = null;
    target.ivCatalogLand = null;
    target.tvCatalogPort = null;
    target.tvCatalogLand = null;
    target.ivProgressPort = null;
    target.ivProgressLand = null;
    target.tvProgressPort = null;
    target.tvProgressLand = null;
    target.ivLightPort = null;
    target.ivLightLand = null;
    target.tvLightPort = null;
    target.tvLightLand = null;
    target.ivSettingPort = null;
    target.ivSettingLand = null;
    target.tvSettingPort = null;
    target.tvSettingLand = null;
    target.rlSettingLand = null;
    target.llToolsPort = null;
    target.llToolsLand = null;
    target.llBottom = null;
    target.ivBack = null;
    target.ivDownload = null;
    target.ivOption = null;
    target.rlTop = null;
    target.tvShelf = null;
    target.tvLandLand = null;
    target.tvLandPort = null;
    target.tvPortLand = null;
    target.tvPortPort = null;
    target.tvScreenPort = null;
    target.tvScreenLand = null;
    target.tvMangaChapter = null;
    target.tvMangaProgress = null;
    target.tvProgressBottom = null;
    target.tvChapterBottom = null;
    target.tvNormalPort = null;
    target.tvNormalLand = null;
    target.tvJapLand = null;
    target.tvJapPort = null;
    target.tvScrollLand = null;
    target.tvScrollPort = null;
    target.tvPagePort = null;
    target.tvPageLand = null;

    // Removing each listener matters because the anonymous listeners capture the final target, so
    // any view still holding one would point back to the activity. Each view is cleared and then
    // its binding field is set to null, so this object keeps no view once unbind returns.
    viewChapterPrePort.setOnClickListener(null);
    viewChapterPrePort = null;
    viewChapterPreLand.setOnClickListener(null);
    viewChapterPreLand = null;
    viewChapterNextPort.setOnClickListener(null);
    viewChapterNextPort = null;
    viewChapterNextLand.setOnClickListener(null);
    viewChapterNextLand = null;
    viewAutoNextPort.setOnClickListener(null);
    viewAutoNextPort = null;
    viewAutoNextLand.setOnClickListener(null);
    viewAutoNextLand = null;
    viewAutoNewLand.setOnClickListener(null);
    viewAutoNewLand = null;
    viewAutoNewPort.setOnClickListener(null);
    viewAutoNewPort = null;
    viewFollowPort.setOnClickListener(null);
    viewFollowPort = null;
    viewFollowLand.setOnClickListener(null);
    viewFollowLand = null;
    viewCatalogPort.setOnClickListener(null);
    viewCatalogPort = null;
    viewCatalogLand.setOnClickListener(null);
    viewCatalogLand = null;
    textCatalogPort.setOnClickListener(null);
    textCatalogPort = null;
    textCatalogLand.setOnClickListener(null);
    textCatalogLand = null;
    viewProgressPort.setOnClickListener(null);
    viewProgressPort = null;
    viewProgressLand.setOnClickListener(null);
    viewProgressLand = null;
    textProgressPort.setOnClickListener(null);
    textProgressPort = null;
    textProgressLand.setOnClickListener(null);
    textProgressLand = null;
    viewLightPort.setOnClickListener(null);
    viewLightPort = null;
    viewLightLand.setOnClickListener(null);
    viewLightLand = null;
    textLightPort.setOnClickListener(null);
    textLightPort = null;
    textLightLand.setOnClickListener(null);
    textLightLand = null;
    viewSettingPort.setOnClickListener(null);
    viewSettingPort = null;
    viewSettingLand.setOnClickListener(null);
    viewSettingLand = null;
    textSettingPort.setOnClickListener(null);
    textSettingPort = null;
    textSettingLand.setOnClickListener(null);
    textSettingLand = null;
    // The single top-bar and shelf views are cleared the same way as the paired portrait and
    // landscape views.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
    viewOption.setOnClickListener(null);
    viewOption = null;
    textShelf.setOnClickListener(null);
    textShelf = null;
    textLandLand.setOnClickListener(null);
    textLandLand = null;
    textLandPort.setOnClickListener(null);
    textLandPort = null;
    textPortLand.setOnClickListener(null);
    textPortLand = null;
    textPortPort.setOnClickListener(null);
    textPortPort = null;
    textNormalPort.setOnClickListener(null);
    textNormalPort = null;
    textNormalLand.setOnClickListener(null);
    textNormalLand = null;
    textJapLand.setOnClickListener(null);
    textJapLand = null;
    textJapPort.setOnClickListener(null);
    textJapPort = null;
    textScrollLand.setOnClickListener(null);
    textScrollLand = null;
    // Last listener removed; afterwards the binding holds neither target nor views and cannot be
    // bound again, so a later layout needs a new binding object.
    textScrollPort.setOnClickListener(null);
    textScrollPort = null;
  }
}
