/*
 * Copies the "channel", "channelName", "index" and "page" entries from LibraryChildFragment's
 * arguments bundle into its routed fields. Any key that is absent leaves the field at its current
 * value.
 */
package com.garrolin.apphome.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LibraryChildFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LibraryChildFragment substitute = (LibraryChildFragment)target;
    // getArguments() must be non-null by the time inject runs. With no "channel" key, channelId
    // keeps its value, which is 0 unless it was set earlier.
    substitute.channelId = substitute.getArguments().getInt("channel", substitute.channelId);
    substitute.channelName = substitute.getArguments().getString("channelName", substitute.channelName);
    substitute.tabIndex = substitute.getArguments().getInt("index", substitute.tabIndex);
    substitute.page = substitute.getArguments().getString("page", substitute.page);
  }
}
