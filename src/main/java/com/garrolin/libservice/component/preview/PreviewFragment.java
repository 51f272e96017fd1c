package com.garrolin.libservice.component.preview;

import com.previewlibrary.view.BasePhotoFragment;

/**
 * The page of PreviewActivity: one picture, loaded by the preview library's loader.
 */
public class PreviewFragment extends BasePhotoFragment {
}
