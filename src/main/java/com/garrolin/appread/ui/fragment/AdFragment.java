/*
 * Declares a platform Fragment subclass that adds no fields or behavior.
 */
package com.garrolin.appread.ui.fragment;

import android.app.Fragment;

public class AdFragment extends Fragment {
}
