/*
 * Shows a themed, centred loading dialog whose animated view starts when the dialog is shown and
 * stops when it is hidden. create builds the dialog, sets its layout and window, and caches the
 * loading view that showLoading, hideLoading and isStart then use.
 */
package com.garrolin.rb.jd_core.ui.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import com.garrolin.rb.jd_core.R;

/**
 * 进度加载对话框
 *
 */
public class JYProgressLoading extends Dialog {
	/**
	 * Static, holding the dialog from the most recent create() call; each dialog keeps its own
	 * loading view for showLoading and hideLoading.
	 */
	private static JYProgressLoading mDialog;
	/**
	 * Looked up once in create; null if the layout lacks that id.
	 */
	private JYLoadingView loadingView;

	/**
	 * Private constructors force callers through create so the view lookup always happens.
	 */
	private JYProgressLoading(Context context) {
		super(context);
	}

	private JYProgressLoading(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Each call replaces the static mDialog, so only the latest dialog is held there.
	 */
	public static JYProgressLoading create(Context context) {
		mDialog = new JYProgressLoading(context, R.style.LightProgressDialog);
		mDialog.setContentView(R.layout.jy_progress_dialog);
		mDialog.setCancelable(true);
		mDialog.setCanceledOnTouchOutside(false);
		// The back key cancels the dialog but outside touches do not; gravity is set on the
		// attributes object that is written back below.
		mDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
		// Darkens content behind the dialog by 20 percent, 0.2 on the 0 to 1 scale.
		lp.dimAmount = 0.2f;
		mDialog.getWindow().setAttributes(lp);
		// Must follow setContentView, since findViewById searches the content just set.
		mDialog.loadingView = (JYLoadingView) mDialog.findViewById(R.id.jYLoading);
		return mDialog;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	} 
	
	/**
	 * The dialog is shown before the animation starts, so the view is attached first.
	 */
	public void showLoading() {
		super.show();
		loadingView.start();
	}

	public void hideLoading(){
		super.dismiss();
		loadingView.stop();
	}

	/**
	 * Reports the loading view's own started state, not whether the dialog is showing.
	 */
	public boolean isStart() {
		return loadingView.isStart();
	}
}
