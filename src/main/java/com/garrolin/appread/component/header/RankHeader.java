/*
 * Shows the top three entries of a fans ranking in three slot views bound from the header layout.
 * setList first puts every slot into its empty state and only then fills slots in list order. A
 * shorter list therefore leaves the later slots empty instead of showing users from an earlier
 * call.
 */
package com.garrolin.appread.component.header;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.component.rank.RankUserViewOne;
import com.garrolin.appread.component.rank.RankUserViewSec;
import com.garrolin.appread.component.rank.RankUserViewThird;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libservice.server.entity.community.UserFans;

import java.util.List;

/**
 * describe: 排行榜头
 */
public class RankHeader extends BaseView {
    @BindView(R2.id.rank_user_sec)
    RankUserViewSec rankUserSec;
    @BindView(R2.id.rank_user_one)
    RankUserViewOne rankUserOne;
    @BindView(R2.id.rank_user_third)
    RankUserViewThird rankUserThird;

    public RankHeader(@NonNull Context context) {
        this(context, null);
    }

    public RankHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {
    }

    /**
     * For example, a list of two users fills the first and second slots with elements 0 and 1, and
     * the third slot keeps the empty state set by the reset. Entries past index 2 are ignored, and
     * null or empty input leaves all three slots empty.
     */
    public void setList(List<UserFans> list) {
        rankUserOne.setUser(null);
        rankUserSec.setUser(null);
        rankUserThird.setUser(null);
        if (list == null || list.isEmpty()) {
            return;
        }
        int size = list.size();
        if (size >= 1) {
            rankUserOne.setUser(list.get(0));
        }
        if (size >= 2) {
            rankUserSec.setUser(list.get(1));
        }
        if (size >= 3) {
            rankUserThird.setUser(list.get(2));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.read_header_rank;
    }
}
