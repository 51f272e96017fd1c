/*
 * Callback contract that receives a LibraryItem together with its LibraryFrame when a jump is
 * requested.
 */
package com.garrolin.apphome.ui.interfaces;

import com.garrolin.libservice.server.entity.home.LibraryFrame;
import com.garrolin.libservice.server.entity.home.LibraryItem;

public interface OnJumpListener {
    void onJump(LibraryItem libraryItem, LibraryFrame libraryFrame);
}
