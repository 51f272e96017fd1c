/*
 * Fills a CommunityChildFragment's channelId, channelIndex and title from its arguments Bundle
 * under the keys "channel", "index" and "title". Each field's current value is passed as the
 * default, so a missing key leaves that field unchanged.
 */
package com.garrolin.appcommunity.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommunityChildFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommunityChildFragment substitute = (CommunityChildFragment)target;
    // If no arguments Bundle was set, getArguments() returns null and this line throws.
    substitute.channelId = substitute.getArguments().getInt("channel", substitute.channelId);
    substitute.channelIndex = substitute.getArguments().getInt("index", substitute.channelIndex);
    substitute.title = substitute.getArguments().getString("title", substitute.title);
  }
}
