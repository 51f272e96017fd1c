/*
 * Wraps its first child in a horizontally swipeable frame that removes itself once a swipe goes
 * far enough. When the child attaches, two 8dp dot views are added after a delay.
 * dispatchTouchEvent shifts the child's left and right edges with the finger on mostly-horizontal
 * moves. On release it either restores the child's saved bounds or calls dismiss. dismiss removes
 * the child, the dots and this layout, then fires the callback once. scheduleDismiss can also
 * trigger dismiss through a main-looper Handler, and resetState cancels any pending message.
 */
package com.solvaza.top.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solvaza.top.R;
import com.rc.base.DisplayUtils;

public class SlideLRLayout extends FrameLayout {

  private String logTag = "SlideLRLayout--";

  private float downX;
  private float downY;
  private float lastX;
  private float lastY;

  /**
   * Child's left edge recorded at ACTION_DOWN; -1 until a touch has been recorded. It is written
   * back on cancel, on a short swipe and in dismiss.
   */
  private int savedLeft = -1;

  private int savedRight = -1;

  private View slideView;

  private ImageView indicatorFirst;

  private ImageView indicatorSecond;

  private Handler handler;

  private StampCallback stampCallback;

  /**
   * Minimum horizontal travel in pixels at ACTION_UP for a swipe to dismiss; 50 until
   * setSlideDistance accepts a value.
   */
  private float slideDistance = 50;

  /**
   * Set only when a move actually shifted the child, so a tap whose up point lands far from its
   * down point does not dismiss.
   */
  private boolean hasSlid;

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    resetState();
  }

  private void showIndicators() {
    // The 600 ms delay runs after the child attaches. The null check inside means repeated
    // attaches add the dots only once.
    postDelayed(new Runnable() {
      @Override
      public void run() {
        if (indicatorFirst == null && indicatorSecond == null) {
          indicatorFirst = new ImageView(getContext());
          indicatorFirst.setEnabled(true);
          indicatorFirst.setBackgroundResource(R.drawable.slide_lr_layout_select);
          FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DisplayUtils.dp2px(8), DisplayUtils.dp2px(8));
          params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
          params.leftMargin = DisplayUtils.dp2px(10);
          params.bottomMargin = DisplayUtils.dp2px(10);

          addView(indicatorFirst, params);

          indicatorSecond = new ImageView(getContext());
          indicatorSecond.setEnabled(false);
          indicatorSecond.setBackgroundResource(R.drawable.slide_lr_layout_select);
          FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(DisplayUtils.dp2px(8), DisplayUtils.dp2px(8));
          params1.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
          // Both dots are centred at the bottom with different left margins (10dp and 20dp), so
          // they sit side by side; only the first is enabled.
          params1.leftMargin = DisplayUtils.dp2px(20);
          params1.bottomMargin = DisplayUtils.dp2px(10);
          addView(indicatorSecond, params1);
        }
      }
    }, 600);
  }

  private void restoreSlideView() {
    if (slideView != null) {
      slideView.setLeft(savedLeft);
      slideView.setRight(savedRight);
    }
  }

  public SlideLRLayout(Context context) {
    this(context, null);
  }

  public SlideLRLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SlideLRLayout(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Removes every pending message, including a scheduled dismiss, and drops the child reference so
   * later touches stop moving it.
   */
  private void resetState() {
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
      handler = null;
    }
    slideView = null;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      // Claims the gesture from the parent at the start; a move that is not mostly horizontal
      // hands it back below.
      getParent().requestDisallowInterceptTouchEvent(true);
      if (savedLeft != 0 && slideView != null) {
        savedLeft = slideView.getLeft();
        savedRight = slideView.getRight();
      }

      downX = ev.getX();
      downY = ev.getY();
      hasSlid = false;
    } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
      int offsetX = (int) (ev.getX() - downX);
      int offsetY = (int) (ev.getY() - downY);
      // A move counts as horizontal only when the x offset exceeds 1.2 times the y offset. For
      // example, dx=60 and dy=40 gives 60 > 48, so the child slides; dx=40 and dy=40 does not.
      if (Math.abs(offsetX) > 1.2 * Math.abs(offsetY) && slideView != null) {
        getParent().requestDisallowInterceptTouchEvent(true);
        int right = slideView.getWidth() + offsetX;
        // The offset is used as an absolute left, and width is added for the right, so the child
        // keeps its width and shifts by the finger's x travel.
        slideView.setLeft(offsetX);
        slideView.setRight(right);
        hasSlid = true;
      } else {
        getParent().requestDisallowInterceptTouchEvent(false);
      }
    } else if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
      restoreSlideView();
    } else if (ev.getAction() == MotionEvent.ACTION_UP) {
      // Example with the default 50: dragging 80px and releasing dismisses, while dragging 30px
      // snaps the child back.
      if (hasSlid && Math.abs(ev.getX() - downX) > slideDistance) {
        dismiss();
      } else {
        restoreSlideView();
      }
    }
    lastX = ev.getX();
    lastY = ev.getY();
    return super.dispatchTouchEvent(ev);
  }

  public void dismiss() {
    try {
      //移除指示器
      if (indicatorFirst != null) {
        indicatorFirst.setVisibility(View.GONE);
        removeView(indicatorFirst);
      }
      if (indicatorSecond != null) {
        indicatorSecond.setVisibility(View.GONE);
        removeView(indicatorSecond);
      }
      if (slideView != null) {
        slideView.setVisibility(View.GONE);
        slideView.setLeft(savedLeft);
        slideView.setRight(savedRight);
        removeView(slideView);
      }
      if (getParent() != null) {
        ((ViewGroup) getParent()).removeView(this);
      }
      if (stampCallback != null) {
        // Nulling the callback after calling it means a second dismiss, from a timer or a swipe,
        // does not report again.
        stampCallback.onStamp();
        stampCallback = null;
      }
    } catch (Exception e) {

    }
  }


  //延迟指定秒数后自动关闭
  public void scheduleDismiss(int scheduleDismissTime) {
    // Only the first call schedules, and only for values above 2. The value is treated as seconds,
    // so 5 gives a dismiss after 5000 ms.
    if (handler == null && scheduleDismissTime > 2) {
      handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
          if (message != null && message.what == 0) {
            dismiss();
          }
          return false;
        }
      });
      handler.sendEmptyMessageDelayed(0, scheduleDismissTime * 1000);
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Only the first child is treated as the slidable content; its attach and detach drive the
    // dots and the reset.
    slideView = getChildAt(0);
    if (slideView != null) {
      slideView.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
          showIndicators();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
          resetState();
        }
      });
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
  }

  /**
   * @param distance [70,0.6倍控件宽度)
   */
  public void setSlideDistance(float distance) {
    // Accepts only 70 ≤ distance < 0.6 × current width and ignores anything else. With a 1000px
    // width, 70–599 are accepted. Before layout the width is 0, so every value is rejected.
    if (distance >= 70 && distance < getWidth() * 0.6) {
      this.slideDistance = distance;
    }
  }

  public void setStampCallback(StampCallback stampCallback) {
    this.stampCallback = stampCallback;
  }

  public interface StampCallback {
    void onStamp();
  }
}
