package com.garrolin.appuser.ui.fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.ui.dialog.GroupNewDialog;
import com.garrolin.appuser.ui.dialog.ShelfGroupDialog;
import com.garrolin.appuser.ui.dialog.ShelfManageDialog;
import com.garrolin.appuser.ui.dialog.ShelfShareDialog;
import com.garrolin.libservice.helper.manager.MemberManager;
import com.garrolin.libservice.ui.dialog.DownloadDialog;

import dialog.DialogHelper;

import toast.ToastHelper;

/**
 * Handles the manage dialog for a single book. Actions that target books replace selectedShelves
 * with this item first.
 */
class ShelfChildFragment$ShelfManageListener
    implements ShelfManageDialog.OnShelfManageListener
{

    final ShelfChildFragment this$0;
    final Shelf item;

    private void newGroup(String name)
    {
        this$0.getPresenter().newGroup(name);
    }

    @Override
    public void onAuthor()
    {
        // The author page opens only for items that are not manga.
        if(!item.isManga())
            ARouter.getInstance().build("/community/user/page").withString("user_id", String.valueOf(item.getAuthorId())).withBoolean("isAuthor", true).navigation();
    }

    @Override
    public void onAuto(boolean auto)
    {
        // Option "1" is set from the auto toggle, and option "2" in onNew is set from the new-book
        // toggle. Each sends "1" or "0".
        this$0.getPresenter().setShelfOption("1", String.valueOf(item.getBookId()), auto ? "1" : "0");
    }

    @Override
    public void onCircle()
    {
        ARouter.getInstance().build("/community/tag/circle").withString("novel_id", String.valueOf(item.getBookId())).navigation();
    }

    @Override
    public void onDelete()
    {
        this$0.selectedShelves.clear();
        this$0.selectedShelves.add(item);
        this$0.getPresenter().removeShelf(this$0.selectedShelves);
    }

    @Override
    public void onDetail()
    {
        ARouter.getInstance().build(item.isManga() ? "/read/manga/detail" : "/read/novel").withString("novel_id", String.valueOf(item.getBookId())).withString("page_from", "\u4E66\u67B6").withString("title_from", "\u4E66\u67B6").navigation();
    }

    @Override
    public void onDownload()
    {
        // Two kinds of book are refused before any dialog opens: limit-free books, and member
        // books when the user is a member.
        if(item.isLimitFree())
        {
            ToastHelper.show("\u9650\u514D\u4E66\u7C4D\u6682\u4E0D\u652F\u6301\u4E0B\u8F7D");
            return;
        }
        if(item.isMember() && MemberManager.getInstance().isMember())
        {
            ToastHelper.show("\u7545\u8BFB\u4E66\u7C4D\u6682\u4E0D\u652F\u6301\u4E0B\u8F7D");
            return;
        } else
        {
            // The dialog is stored on the fragment so the empty-list and downloaded callbacks can
            // dismiss it later.
            this$0.downloadDialog = new DownloadDialog(this$0.getActivity(), "\u7AE0\u8282\u4E0B\u8F7D\u4E2D");
            DialogHelper.showDialog(this$0.getActivity(), true, false, true, this$0.downloadDialog);
            this$0.getPresenter().getChapters("1", String.valueOf(item.getBookId()));
            return;
        }
    }

    @Override
    public void onNew(boolean newBook)
    {
        this$0.getPresenter().setShelfOption("2", String.valueOf(item.getBookId()), newBook ? "1" : "0");
    }

    @Override
    public void onRemove()
    {
        this$0.selectedShelves.clear();
        this$0.selectedShelves.add(item);
        // A null cache means the groups have not loaded yet. They are fetched without opening the
        // dialog, so the user must tap again.
        if(this$0.groups == null)
        {
            this$0.getPresenter().getGroups(false);
            ToastHelper.show("\u83B7\u53D6\u5206\u7EC4\u4E2D...");
        } else
        if(this$0.groups.isEmpty())
            DialogHelper.show(this$0.getActivity(), new GroupNewDialog(this$0.getActivity(), name -> newGroup(name)));
        else
            DialogHelper.show(this$0.getActivity(), new ShelfGroupDialog(this$0.getActivity(), this$0.groups, this$0.selectedShelves, false, new ShelfChildFragment$ShelfManageListener$GroupListener(this)));
    }

    @Override
    public void onShare()
    {
        DialogHelper.show(this$0.getActivity(), new ShelfShareDialog(this$0.getActivity(), item, this$0.getActivity(), new ShelfChildFragment$ShelfManageListener$ShareListener(this)));
    }

    @Override
    public void onTop(boolean top)
    {
        this$0.selectedShelves.clear();
        this$0.selectedShelves.add(item);
        if(top)
        {
            this$0.getPresenter().setTop(this$0.selectedShelves);
            return;
        } else
        {
            this$0.getPresenter().cancelTop(this$0.selectedShelves);
            return;
        }
    }

    ShelfChildFragment$ShelfManageListener(ShelfChildFragment this$0, Shelf item)
    {
        this.this$0 = this$0;
        this.item = item;
    }
}
