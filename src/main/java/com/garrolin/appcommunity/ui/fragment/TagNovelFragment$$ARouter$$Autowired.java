/*
 * Copies the route arguments tagId, tagName and book_type into TagNovelFragment's fields.
 */
package com.garrolin.appcommunity.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TagNovelFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TagNovelFragment substitute = (TagNovelFragment)target;
    // Each field's current value is the fallback, so a missing argument leaves that field as it
    // was. The book type is read from the key book_type.
    substitute.tagId = substitute.getArguments().getString("tagId", substitute.tagId);
    substitute.tagName = substitute.getArguments().getString("tagName", substitute.tagName);
    substitute.bookType = substitute.getArguments().getString("book_type", substitute.bookType);
  }
}
