package com.garrolin.appuser.ui.fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.ui.dialog.GroupManageDialog;
import com.garrolin.appuser.ui.dialog.GroupNewDialog;

import java.util.ArrayList;

import dialog.DialogHelper;

/**
 * Handles the manage dialog for a group entry. Every action works on the group captured when the
 * dialog opened.
 */
class ShelfChildFragment$GroupManageListener
    implements GroupManageDialog.OnGroupManageListener
{

    final ShelfChildFragment this$0;
    final Shelf item;

    private void updateGroup(Shelf shelf, String name)
    {
        this$0.getPresenter().updateGroup(shelf.getRackId(), name);
    }

    @Override
    public void onDelete()
    {
        // onDelete removes the group entry from the shelf, while onDismiss disbands the group by
        // its rack id.
        ArrayList list = new ArrayList();
        list.add(item);
        this$0.getPresenter().removeShelf(list);
    }

    @Override
    public void onDismiss()
    {
        this$0.getPresenter().deleteGroup(item.getRackId());
    }

    @Override
    public void onRemove()
    {
        ARouter.getInstance().build("/user/group_manage").withInt("group_id", item.getRackId()).navigation();
    }

    @Override
    public void onSetTop(boolean top)
    {
        // The fragment's shared selection is replaced by this one group before the presenter is
        // called.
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

    @Override
    public void onUpdate()
    {
        // The name dialog opens prefilled with the current group name.
        DialogHelper.show(this$0.getActivity(), new GroupNewDialog(this$0.getActivity(), item.getBookName(), name -> updateGroup(item, name)));
    }

    ShelfChildFragment$GroupManageListener(ShelfChildFragment this$0, Shelf item)
    {
        this.this$0 = this$0;
        this.item = item;
    }
}
