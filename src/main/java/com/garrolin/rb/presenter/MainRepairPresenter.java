/*
 * Switches the hosting activity's main page area between four tab fragments, each identified by a
 * string tag. changeFragment reuses a fragment already registered under the tag or builds one
 * through createFragmentByTag. addFragment or showFragment then hides the previously shown
 * fragment and reveals the chosen one in a single transaction. mLastFragment carries the currently
 * shown fragment between calls, and bookShelfFragment keeps the shelf tab so clickRemoveBookShelf
 * can forward to it.
 */
package com.garrolin.rb.presenter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.garrolin.rb.R;
import com.garrolin.rb.iview.MainRepairIView;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.ui.fragment.BookShopFragment;
import com.garrolin.rb.ui.fragment.ClassificationFragment;
import com.garrolin.rb.ui.fragment.MeRepairFragment;
import com.garrolin.rb.ui.fragment.ShelfFragment;

public class MainRepairPresenter extends BasePresenter<MainRepairIView> {

    /**
     * Fragment shown by the latest changeFragment call; null before the first call, in which case
     * nothing is hidden.
     */
    private Fragment mLastFragment;
    private final AppCompatActivity mcontext;

    /**
     * Each constant serves both as the fragment manager tag and as the key createFragmentByTag
     * matches on.
     */
    public static final String RADIOGROUP_BOOKSHELF = "RADIOGROUP_BOOKSHELF";
    public static final String RADIOGROUP_BOOKSHOP = "RADIOGROUP_BOOKSHOP";
    public static final String RADIOGROUP_CLASSIFICATION = "RADIOGROUP_CLASSIFICATION";
    public static final String RADIOGROUP_ME = "RADIOGROUP_ME";

    ShelfFragment bookShelfFragment;

    private final YbTokenService TokenService;

    private final ProgressLoading progressBar;

    public MainRepairPresenter(AppCompatActivity context) {
        mcontext = context;
        TokenService = new YbTokenService();
        progressBar = ProgressLoading.create(context);
    }

    public void intFrgData(String requestType) {


    }

    /***
     * 切换fragment
     * @param tag tag
     */
    public Fragment changeFragment(String tag) {
        Fragment realTagFragment = mcontext.getSupportFragmentManager().findFragmentByTag(tag);
        if (realTagFragment == null) {
            realTagFragment = createFragmentByTag(tag);
            addFragment(realTagFragment, tag);
        } else {
            showFragment(realTagFragment);
        }
        // Assigned only after addFragment or showFragment, because both read the old value to hide
        // the outgoing fragment; assigning first would hide the fragment just shown.
        mLastFragment = realTagFragment;
        return realTagFragment;
    }


    //添加一个fragment
    private void addFragment(Fragment fragment, String tag) {
        FragmentTransaction ft = mcontext.getSupportFragmentManager().beginTransaction();
        if (mLastFragment != null) {
            ft.hide(mLastFragment);
        }
        ft.add(R.id.aMain_Layout_Page, fragment, tag);
        // Commits even after the activity has saved its state, so the switch is not rejected then
        // but can be lost if that state is restored.
        ft.commitAllowingStateLoss();
    }


    //显示一个fragment
    private void showFragment(Fragment fragment) {
        FragmentTransaction ft = mcontext.getSupportFragmentManager().beginTransaction();
        if (mLastFragment != null) {
            ft.hide(mLastFragment);
        }
        ft.show(fragment);
        ft.commitAllowingStateLoss();
    }



    //根据tag创建一个这样的fragment
    private Fragment createFragmentByTag(String tag) {

        // The constant is the receiver of equals, so a null or unrecognised tag does not throw and
        // falls through to a new shelf fragment; e.g. "RADIOGROUP_X" yields a ShelfFragment that
        // is added under that tag.
        if (RADIOGROUP_BOOKSHELF.equals(tag)) {
            bookShelfFragment = ShelfFragment.getInstance();
            return bookShelfFragment;
        } else if (RADIOGROUP_BOOKSHOP.equals(tag)) {
            return BookShopFragment.getInstance();
        } else if (RADIOGROUP_CLASSIFICATION.equals(tag)) {
            return ClassificationFragment.getInstance();
        } else if (RADIOGROUP_ME.equals(tag)) {
            return MeRepairFragment.getInstance();
        }
        bookShelfFragment = ShelfFragment.getInstance();
        return bookShelfFragment;

    }


    /**
     * Does nothing until this presenter has created a shelf fragment.
     */
    public void clickRemoveBookShelf() {
        if (bookShelfFragment != null) {
            bookShelfFragment.removeShelf();
        }
    }





}
