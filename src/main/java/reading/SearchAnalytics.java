/*
 * Sends one fixed analytics event, SearchIconButton, whose name, title and content values are
 * constants, so callers pass nothing.
 */
package reading;

import com.umeng.analytics.MobclickAgent;
import com.garrolin.libbase.base.application.BaseApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 搜索埋点统计
 */
public class SearchAnalytics {

    /**
     * 在书架点击搜索图标
     */
    public static void reportSearchIconClick() {
        Map<String, Object> params = new HashMap<>();
        params.put("name", "书架");
        params.put("title", "书架");
        params.put("content", "搜索图标");
        MobclickAgent.onEventObject(BaseApplication.getContext(), "SearchIconButton", params);
    }

}
