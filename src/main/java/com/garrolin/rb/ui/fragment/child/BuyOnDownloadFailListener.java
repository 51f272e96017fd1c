/*
 * Reacts to failed chapter downloads by showing a purchase dialog, for the first failed chapter,
 * in the fragment that created the listener. It first closes the fragment's previous dialog. It
 * reads and writes the fragment's buyChapter4Dialog field directly, so at most one such dialog is
 * tracked at a time.
 */
package com.garrolin.rb.ui.fragment.child;

import com.garrolin.rb.read.interfaces.IDownloadContentNewListener;
import com.garrolin.rb.read.model.standard.BookBaseInfo;
import com.garrolin.rb.read.model.standard.DownloadBookContentItemInfo;
import com.garrolin.rb.ui.pop.BuyChapter4Dialog;

import java.util.List;

/**
 * Download-failure callback that replaces any open chapter purchase dialog with one for the first
 * failed chapter.
 */
class BuyOnDownloadFailListener implements IDownloadContentNewListener {
    /**
     * Package access is enough, because the listener sits in the fragment's package and uses its
     * buyChapter4Dialog field.
     */
    final  BookShopChildFragment outerFragment;
    final  BookBaseInfo bookBaseInfo;
    BuyOnDownloadFailListener(BookShopChildFragment fragment,BookBaseInfo bookBaseInfo){
        this.outerFragment=fragment;
        this.bookBaseInfo=bookBaseInfo;
    }
    @Override
    public void onDownloadLoadFail(List<DownloadBookContentItemInfo> listFailItems) {
        // Any exception from dismissing the old dialog is swallowed so the new dialog is still
        // shown.
        try {
                    // Clearing the field right after dismiss keeps it from pointing at a closed
                    // dialog if creating the new one below fails.
                    if (outerFragment.buyChapter4Dialog!=null){
                        outerFragment.buyChapter4Dialog.dismiss();
                        outerFragment.buyChapter4Dialog=null;
                    }
                } catch (Exception e) {

                }
                // Assumes listFailItems has at least one entry and bookId parses as an int; an
                // empty list or non-numeric id throws here.
                outerFragment.buyChapter4Dialog = new BuyChapter4Dialog(outerFragment.getContext(), "101", Integer.valueOf(bookBaseInfo.bookId), listFailItems.get(0).id, listFailItems.get(0).name, String.valueOf(listFailItems.get(0).price));
                // Shown through the fragment's child fragment manager under the tag "pro". Only
                // the first failed item is offered, with its id, name and price.
                outerFragment.buyChapter4Dialog.show(outerFragment.getChildFragmentManager(), "pro");
    }
}
