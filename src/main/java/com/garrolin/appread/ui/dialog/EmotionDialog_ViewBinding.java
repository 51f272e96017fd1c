/*
 * Wires EmotionDialog's layout to the dialog. Each of the six mood rows gets a debouncing click
 * listener that forwards to the dialog's onClick, and the six indicator images are gathered into
 * its selects list in a fixed order. The single-argument constructor uses the dialog itself as the
 * view root. unbind clears the dialog's list and detaches every listener, and it may run only once
 * per binding.
 */
package com.garrolin.appread.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class EmotionDialog_ViewBinding implements Unbinder {
	private EmotionDialog target;

	private View viewConniving;
	private View viewTsundere;
	private View viewCharming;
	private View viewStory;
	private View viewRadio;
	private View viewNone;

	@UiThread
	public EmotionDialog_ViewBinding(EmotionDialog target) {
		this(target, target);
	}

	@UiThread
	public EmotionDialog_ViewBinding(final EmotionDialog target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails at bind time if the layout the dialog returned lacks this id, so
		// every background style's layout must carry all six rows.
		view = Utils.findRequiredView(source, R.id.rl_conniving, "method 'onClick'");
		viewConniving = view;
		// The debouncing listener drops taps that arrive while an earlier one is still being
		// handled, so a fast double tap does not report the mood twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_tsundere, "method 'onClick'");
		viewTsundere = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_charming, "method 'onClick'");
		viewCharming = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_story, "method 'onClick'");
		viewStory = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_radio, "method 'onClick'");
		viewRadio = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_none, "method 'onClick'");
		viewNone = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The argument order none, conniving, tsundere, charming, story, radio fixes the indices
		// that setCurrent uses. The images are required, so the list holds all six.
		target.selects = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.iv_none, "field 'selects'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_conniving, "field 'selects'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_tsundere, "field 'selects'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_charming, "field 'selects'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_story, "field 'selects'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_radio, "field 'selects'", ImageView.class));
	}

	@Override
	@CallSuper
	public void unbind() {
		EmotionDialog target = this.target;
		// Clearing target first makes a second unbind throw instead of touching released views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.selects = null;

		viewConniving.setOnClickListener(null);
		viewConniving = null;
		viewTsundere.setOnClickListener(null);
		viewTsundere = null;
		viewCharming.setOnClickListener(null);
		viewCharming = null;
		viewStory.setOnClickListener(null);
		viewStory = null;
		viewRadio.setOnClickListener(null);
		viewRadio = null;
		viewNone.setOnClickListener(null);
		viewNone = null;
	}
}
