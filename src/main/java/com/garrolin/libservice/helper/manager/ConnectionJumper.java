/*
 * Routes a link with ARouter according to its fields. Two fixed types go straight to a web or
 * recharge screen; anything else is decoded from JSON into JumpParams and sent to a book or post
 * page.
 */
package com.garrolin.libservice.helper.manager;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.garrolin.libservice.server.entity.common.JumpParams;

/**
 * Follows the link a pop-up, banner, notice or push carries: connType "6" opens the web page at
 * connUrl, "7" the recharge page; otherwise the target in jumpParams (a book, a post).
 */
public class ConnectionJumper {

    private static final ConnectionJumper INSTANCE = new ConnectionJumper();

    public static ConnectionJumper getInstance() {
        return INSTANCE;
    }

    public void handleConnection(String connType, String jumpParam, String connUrl, String pageFrom, String title) {
        if (TextUtils.equals(connType, "6")) {
            ARouter.getInstance().build("/service/web").withString("url", connUrl).navigation();
            return;
        }
        if (TextUtils.equals(connType, "7")) {
            ARouter.getInstance().build("/user/charge").withString("from", pageFrom).withString("viewType", "5").navigation();
            return;
        }
        // An empty or missing jumpParam, or JSON that decodes to nothing, ends the call without
        // navigating.
        JumpParams params = TextUtils.isEmpty(jumpParam) ? null : GsonUtils.fromJson(jumpParam, JumpParams.class);
        if (params == null) return;
        // A book id wins over a post id. bookType "2" opens the manga detail page and any other
        // type opens the novel page, both told the page and title the tap came from.
        if (!TextUtils.isEmpty(params.getBookId())) {
            ARouter.getInstance()
                    .build(TextUtils.equals(params.getBookType(), "2") ? "/read/manga/detail" : "/read/novel")
                    .withString("novel_id", params.getBookId())
                    .withString("page_from", pageFrom)
                    .withString("title_from", title)
                    .navigation();
        } else if (!TextUtils.isEmpty(params.getPostId())) {
            // postId must parse as an int; a non-numeric value makes Integer.parseInt throw
            // NumberFormatException.
            ARouter.getInstance().build("/community/blog/detail").withInt("postId", Integer.parseInt(params.getPostId())).navigation();
        }
    }
}
