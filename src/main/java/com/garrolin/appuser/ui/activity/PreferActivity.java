/*
 * Lets the user pick a gender and a set of categories, then submits these as reading preferences.
 * Two category lists are loaded, type "1" for boy and type "4" for girl. Once both have arrived,
 * the saved preferences are loaded and applied through onPrefers. One adapter serves both genders:
 * under boy it tracks selected ids, and under girl it tracks excluded ids. Confirm submits the
 * matching id list with the gender code. On success, after 250 ms it clears two stored values and
 * opens the welcome route, clearing the user once that screen is reached.
 */
package com.garrolin.appuser.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ListJoiner;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.appuser.R;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libservice.helper.manager.ClickThrottle;
import com.garrolin.libservice.server.entity.home.SortParams;
import com.garrolin.libservice.ui.adapter.PreferAdapter;
import com.garrolin.libservice.ui.contract.PreferContract;
import com.garrolin.libservice.ui.presenter.PreferPresenter;

import app.state.DeviceInfoManager;
import app.state.UserManager;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.facade.callback.NavCallback;

import app.util2.ToastUtils;

@Route(path = "/user/prefer")
public class PreferActivity extends BasePresenterActivity<PreferPresenter>
    implements PreferContract.IView {
  @BindView(R.id.rv_list)
  RecyclerView rvList;

  @BindView(R.id.tv_confirm)
  TextView tvConfirm;

  @BindView(R.id.ll_boy)
  RelativeLayout rlBoy;
  @BindView(R.id.ll_girl)
  RelativeLayout rlGirl;

  @BindView(R.id.tv_boy)
  TextView tvBoy;
  @BindView(R.id.tv_girl)
  TextView tvGirl;

  private PreferAdapter adapter;
  /**
   * Each list stays null until onParams delivers its type; onPrefers relies on both being set.
   */
  private List<SortParams> boyClassifyList;
  private List<SortParams> girlClassifyList;
  // 0 = none chosen, 1 = boy, 2 = girl
  private int genderType = 0;

  @Override
  protected int getLayoutId() {
    return R.layout.user_activity_prefer;
  }

  @Override
  protected void initViews() {
    adapter = new PreferAdapter(this);
    rvList.setLayoutManager(new GridLayoutManager(this, 3));
    rvList.setAdapter(adapter);
    // Confirm starts dimmed and disabled, because no gender is chosen yet.
    tvConfirm.setAlpha(0.4f);
    tvConfirm.setEnabled(false);
  }

  @Override
  protected void initListeners() {
    super.initListeners();
    // The two requests may complete in either order; onParams loads saved preferences only when
    // both lists are present.
    getPresenter().loadSortParams("1");
    getPresenter().loadSortParams("4");
  }

  @Override
  protected void initData() {
    super.initData();
    adapter.setOnItemClickListener(this::onItemClick);
  }

  /**
   * Confirm is enabled only while the current gender's set is non-empty. For example, under boy,
   * tapping one item enables it, and tapping the same item again disables it. With no gender
   * chosen, taps only keep it disabled.
   */
  private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    if (genderType == 1) {
      this.adapter.toggleSelected(this.adapter.getItem(position).getClassifyId());
      tvConfirm.setAlpha(this.adapter.hasSelected() ? 1f : 0.4f);
      tvConfirm.setEnabled(this.adapter.hasSelected());
    } else if (genderType == 2) {
      this.adapter.toggleExcluded(this.adapter.getItem(position).getClassifyId());
      tvConfirm.setAlpha(this.adapter.hasExcluded() ? 1f : 0.4f);
      tvConfirm.setEnabled(this.adapter.hasExcluded());
    } else {
      tvConfirm.setAlpha(0.4f);
      tvConfirm.setEnabled(false);
    }
  }

  @Override
  public void onParams(ArrayList<SortParams> sortParams, String type) {
    if (TextUtils.equals("1", type)) {
      boyClassifyList = new ArrayList<>();
      boyClassifyList.addAll(sortParams);
    } else if (TextUtils.equals("4", type)) {
      girlClassifyList = new ArrayList<>();
      girlClassifyList.addAll(sortParams);
    }
    // Any later onParams call made while both lists are set triggers loadPrefer again.
    if (girlClassifyList != null && boyClassifyList != null) {
      getPresenter().loadPrefer();
    }
  }


  @Override
  public void onParamError(Throwable e) {

  }

  @OnClick({R.id.tv_confirm, R.id.ll_girl, R.id.ll_boy})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_confirm:
        // Rapid repeat taps are rejected here, before any submit.
        if (!ClickThrottle.getInstance().isClickAllowed()) return;
        // With genderType 0 nothing is submitted.
        if (genderType == 1) {
          getPresenter().submitPrefer(ListJoiner.joinStrings(adapter.getSelectedIds()), String.valueOf(genderType));
        } else if (genderType == 2) {
          getPresenter().submitPrefer(ListJoiner.joinStrings(adapter.getExcludedIds()), String.valueOf(genderType));
        }
        break;
      case R.id.ll_boy:
        selectGender(true);
        // Choosing a gender enables confirm at once, even if no item has been toggled yet.
        tvConfirm.setAlpha(1f);
        tvConfirm.setEnabled(true);
        if (boyClassifyList != null) {
          adapter.setList(boyClassifyList);
        }
        break;
      case R.id.ll_girl:
        selectGender(false);
        tvConfirm.setAlpha(1f);
        tvConfirm.setEnabled(true);
        if (girlClassifyList != null) {
          adapter.setList(girlClassifyList);
        }
        break;
    }
  }

  @Override
  public void onPrefer() {
    ToastUtils.show("偏好设置成功");
    // Posting on the confirm view delays the reset by 250 ms after the success toast.
    tvConfirm.postDelayed(new Runnable() {
      @Override
      public void run() {
        DeviceInfoManager.getInstance().setStoredText("");
        DeviceInfoManager.getInstance().setStoredExtra("");
        ARouter.getInstance().build("/service/welcome").navigation(PreferActivity.this, new NavCallback() {
          @Override
          public void onArrival(Postcard postcard) {
            // The user is cleared only after navigation has reached the welcome screen.
            UserManager.getInstance().clear();
          }
        });
      }
    }, 250);
  }

  private void selectGender(boolean isBoy) {
    if (isBoy) {
      rlBoy.setSelected(true);
      tvBoy.setSelected(true);
      rlGirl.setSelected(false);
      tvGirl.setSelected(false);
      genderType = 1;
    } else {
      rlBoy.setSelected(false);
      tvBoy.setSelected(false);
      rlGirl.setSelected(true);
      tvGirl.setSelected(true);
      genderType = 2;
    }
  }

  @Override
  public void onPrefers(ArrayList<String> boyArr, ArrayList<String> girlArr) {
    // Girl is applied before boy, so when the boy list is non-empty the screen ends on boy with
    // its list shown. Ids are toggled, so an id listed twice cancels itself out.
    if (!girlClassifyList.isEmpty()) {
      adapter.setList(girlClassifyList);
      selectGender(false);
      if (girlArr != null && !girlArr.isEmpty()) {
        for (int i = 0; i < girlArr.size(); i++) {
          adapter.toggleExcluded(String.valueOf(girlArr.get(i)));
        }
      }
    }
    if (!boyClassifyList.isEmpty()) {
      adapter.setList(boyClassifyList);
      selectGender(true);
      if (boyArr != null && !boyArr.isEmpty()) {
        for (int i = 0; i < boyArr.size(); i++) {
          adapter.toggleSelected(String.valueOf(boyArr.get(i)));
        }
      }
    }
  }

  @Override
  public void showMessage(String message) {
    ToastUtils.show(message);
  }
}
