/*
 * Callback for a follow click, given a user id and a list position.
 */
package com.garrolin.appcommunity.ui.interfaces;

public interface OnFollowClickListener {

  void onListenClick(String userId, int pos);
}
