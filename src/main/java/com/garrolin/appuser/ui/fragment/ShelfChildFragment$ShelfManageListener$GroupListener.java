package com.garrolin.appuser.ui.fragment;

import com.garrolin.appuser.ui.dialog.GroupNewDialog;
import com.garrolin.appuser.ui.dialog.ShelfGroupDialog;

import java.util.ArrayList;

import dialog.DialogHelper;

/**
 * Group picker callback used when a single book is moved into a group from its manage dialog.
 */
class ShelfChildFragment$ShelfManageListener$GroupListener
    implements ShelfGroupDialog.OnGroupListener
{

    final ShelfChildFragment$ShelfManageListener this$1;

    private void newGroup(String name)
    {
        this$1.this$0.getPresenter().newGroup(name);
    }

    @Override
    public void onNewGroup()
    {
        // A group created here goes through onNewGroup in the fragment, which fetches the groups
        // again and reopens the picker.
        DialogHelper.show(this$1.this$0.getActivity(), new GroupNewDialog(this$1.this$0.getActivity(), name -> newGroup(name)));
    }

    @Override
    public void onInsertGroup(String groupId, ArrayList<Integer> shelf)
    {
        this$1.this$0.getPresenter().insertGroup(groupId, shelf);
    }

    ShelfChildFragment$ShelfManageListener$GroupListener(ShelfChildFragment$ShelfManageListener this$1)
    {
        this.this$1 = this$1;
    }
}
