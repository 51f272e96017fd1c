package com.garrolin.rb.ui.pop;

import androidx.fragment.app.DialogFragment;

/** The delete/reply choice on a book comment (declared by the comment list, not opened there). */
public class BookCommentDeleteBookCommentReport_Pop extends DialogFragment {
}
