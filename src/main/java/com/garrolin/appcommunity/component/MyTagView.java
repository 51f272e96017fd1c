/*
 * Tag strip under a blog. bindTags turns an optional book name and a list of TagItem into labels
 * and colours for a TagContainerLayout, and the click listener set in initViews maps a tapped
 * position back to a book-circle or tag-detail route. When a book name exists it takes position 0
 * with the highlighted colours, and every tag shifts one place right, so bindTags and the click
 * handler must agree on that offset. The blog from the latest bindTags is the state the click
 * handler reads.
 */
package com.garrolin.appcommunity.component;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appcommunity.R;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.entity.read.TagItem;

import app.state.ThemeManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

public class MyTagView extends BaseView {

    @BindView(5717)
    TagContainerLayout tagContainer;
    private Blog blog;
    /**
     * One colour array per label, in label order; rebuilt on every bindTags.
     */
    private List<int[]> tagColors;
    private int[] normalTagColors;
    private int[] selectedTagColors;

    public MyTagView(Context context) {
        this(context, null);
    }

    public MyTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_view_tag_container;
    }

    @Override
    protected void initViews() {
        tagContainer.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // The layout is decided here by blog.getBookName(), so that name must match the
                // bookName passed to bindTags for positions to line up.
                if (blog != null) {
                    if (TextUtils.isEmpty(blog.getBookName())) {
                        List<TagItem> tags = blog.getTagList();
                        // Positions beyond the tag list are ignored.
                        if (tags != null && position < tags.size()) {
                            TagItem item = tags.get(position);
                            ARouter.getInstance().build("/community/tag/detail")
                                    .withString("tagId", item.getTagId())
                                    .withString("tagName", item.getTagName())
                                    .navigation();
                        }
                    } else {
                        // the first tag is the book name
                        if (position == 0) {
                            // With a book id of 0 the tap does nothing.
                            if (blog.getBookId() != 0) {
                                ARouter.getInstance()
                                        .build("/community/tag/circle")
                                        .withString("novel_id", String.valueOf(blog.getBookId()))
                                        .navigation();
                            }
                        } else {
                            List<TagItem> tags = blog.getTagList();
                            // Shifts by one to skip the book label; for example, position 2 opens
                            // tags.get(1).
                            if (tags != null && position - 1 >= 0 && position - 1 < tags.size()) {
                                TagItem item = tags.get(position - 1);
                                ARouter.getInstance().build("/community/tag/detail")
                                        .withString("tagId", item.getTagId())
                                        .withString("tagName", item.getTagName())
                                        .navigation();
                            }
                        }
                    }
                }
            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }

            @Override
            public void onTagLongClick(int position, String text) {

            }
        });
    }

    public void bindTags(String bookName, List<TagItem> tags, Blog blog) {
        // The theme is read once per bind, so labels keep their colours until bindTags runs again
        // after a theme change.
        boolean isNight = ThemeManager.getInstance().isNightMode();
        this.blog = blog;
        tagColors = new ArrayList<>();
        // Four colours per label in the order TagContainerLayout takes them. The book label uses
        // the selected set and the tags use the normal set, each chosen for day or night mode.
        selectedTagColors = new int[]{Color.parseColor(isNight ? "#181818" : "#F2F2FF"),
                Color.parseColor(isNight ? "#181818" : "#F2F2FF"),
                Color.parseColor(isNight ? "#A19AE0" : "#5A4CE2"),
                Color.parseColor(isNight ? "#181818" : "#F2F2FF")};

        normalTagColors = new int[]{Color.parseColor(isNight ? "#181818" : "#F0F6FF"),
                Color.parseColor(isNight ? "#181818" : "#F0F6FF"),
                Color.parseColor(!isNight ? "#027BEF" : "#75A7D8"),
                Color.parseColor(!isNight ? "#F0F6FF" : "#181818")};
        // Four cases: book and tags, tags only, book only, and neither; the last hides the whole
        // view.
        if (tags != null && !tags.isEmpty() && !TextUtils.isEmpty(bookName)) {
            setVisibility(View.VISIBLE);
            // Names are mapped into one list, and the result is delivered on the main thread,
            // where the container is updated.
            Observable.fromIterable(tags)
                    .map(TagItem::getFormatName)
                    .toList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                        // Colour order mirrors the label list. For tags [A, B] and book X, the
                        // labels become [《X》, A, B] and the colours [selected, normal, normal].
                        tagColors.add(selectedTagColors);
                        for (int i = 0; i < tags.size(); i++) {
                            tagColors.add(normalTagColors);
                        }
                        // Inserted at index 0 so the book label lines up with the selected colours
                        // and with position 0 in the click handler.
                        list.add(0, "《" + bookName + "》");
                        tagContainer.setTags(list, tagColors);
                    });
        } else if (TextUtils.isEmpty(bookName) && tags != null && !tags.isEmpty()) {
            setVisibility(View.VISIBLE);
            Observable.fromIterable(tags)
                    .map(TagItem::getFormatName)
                    .toList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                        for (int i = 0; i < tags.size(); i++) {
                            tagColors.add(normalTagColors);
                        }
                        tagContainer.setTags(list, tagColors);
                    });
        } else if (!TextUtils.isEmpty(bookName) && (tags == null || tags.isEmpty())) {
            setVisibility(View.VISIBLE);
            // The single book label needs no stream, so this case updates the container right
            // away.
            List<String> list = new ArrayList<>();
            list.add("《" + bookName + "》");
            tagColors.add(selectedTagColors);
            tagContainer.setTags(list, tagColors);
        } else {
            setVisibility(View.GONE);
        }
    }
}
