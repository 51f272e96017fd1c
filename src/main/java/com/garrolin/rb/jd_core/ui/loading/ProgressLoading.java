package com.garrolin.rb.jd_core.ui.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.garrolin.rb.jd_core.R;

/**
 * 进度加载对话框
 *
 */
public class ProgressLoading extends Dialog {
	/**
	 * Static, holding the dialog from the most recent create() call; each dialog keeps its own
	 * drawable for showLoading and hideLoading.
	 */
	private static ProgressLoading mDialog;
	private AnimationDrawable animDrawable;

	private ProgressLoading(Context context) {
		super(context);
	}

	private ProgressLoading(Context context, int theme) {
		super(context, theme);
	}

	public static ProgressLoading create(Context context) {
		mDialog = new ProgressLoading(context, R.style.LightProgressDialog);
		// Dim is cleared, so the dimAmount set below has no visible effect unless the flag is set
		// again.
		mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		mDialog.setContentView(R.layout.progress_dialog);
		mDialog.setCancelable(true);
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
		lp.dimAmount = 0.2f;
		mDialog.getWindow().setAttributes(lp);
		ImageView loadingImage = (ImageView) mDialog.findViewById(R.id.iv_loading);
		// A background that is not an AnimationDrawable throws ClassCastException here. The
		// dialog's drawable then stays null.
		try {
			mDialog.animDrawable = (AnimationDrawable) loadingImage.getBackground();
		} catch (Exception e) {
			// background is not an animation; leave the drawable null
		}
		return mDialog;
	}
	
	public void showLoading() {
		super.show();
		animDrawable.start();
	}

	public void hideLoading(){
		super.dismiss();
		animDrawable.stop();
	}
}
