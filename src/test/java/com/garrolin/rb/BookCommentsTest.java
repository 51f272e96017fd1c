package com.garrolin.rb;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** rb job: a book's comments: write one, see it listed, like it, reply to it; report another's. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookCommentsTest {

    @Test
    public void writeListLikeReply() throws Exception {
        RbTestSupport.assumeLegacyClassesLoad();
        StubServer server = RbTestSupport.setUp();
        RbTestSupport.logIn(server, "13900000081");
        RbTestSupport.book(server, 501);
        Intent write = new Intent().putExtra("bookIds", "501").putExtra("WriteTag", "CommentBookActivity");
        com.garrolin.rb.ui.activity.CommentBookActivity editor = RbTestSupport.start(com.garrolin.rb.ui.activity.CommentBookActivity.class, write);
        ((EditText) editor.findViewById(R.id.aCommentBook_Edt_Comment)).setText("好看");
        editor.findViewById(R.id.aCommentBook_Txt_Send).performClick();
        RbTestSupport.waitFor(() -> server.store.objects("rbComments").size() == 1);
        String commentId = server.store.objects("rbComments").get(0).get("commentId").getAsString();

        com.garrolin.rb.ui.activity.BookCommentActivity list = RbTestSupport.start(com.garrolin.rb.ui.activity.BookCommentActivity.class,
                new Intent().putExtra("bookIds", "501"));
        RecyclerView rv = list.findViewById(R.id.aBookComment_Recycle_Comment);
        RbTestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);
        rv.getChildAt(0).findViewById(R.id.iBookComment_Img_CommentLikeIcon).performClick();
        RbTestSupport.waitFor(() -> server.store.objects("rbThumbs").size() == 1);

        Intent reply = new Intent().putExtra("bookIds", "501").putExtra("WriteTag", "CommentBookActivity").putExtra("commentId", commentId);
        com.garrolin.rb.ui.activity.CommentBookActivity replyEditor = RbTestSupport.start(com.garrolin.rb.ui.activity.CommentBookActivity.class, reply);
        ((EditText) replyEditor.findViewById(R.id.aCommentBook_Edt_Comment)).setText("同意");
        replyEditor.findViewById(R.id.aCommentBook_Txt_Send).performClick();
        RbTestSupport.waitFor(() -> server.store.objects("rbComments").size() == 2);
        assertEquals(commentId, server.store.objects("rbComments").get(1).get("parentId").getAsString());
    }

    @Test
    public void reportAnothersComment() throws Exception {
        RbTestSupport.assumeLegacyClassesLoad();
        StubServer server = RbTestSupport.setUp();
        RbTestSupport.logIn(server, "13900000093");
        RbTestSupport.book(server, 522);
        JsonObject other = new JsonObject();
        other.addProperty("commentId", server.store.nextId());
        other.addProperty("bookId", "522");
        other.addProperty("commentContent", "广告");
        other.addProperty("oid", "someone-else");
        other.addProperty("nickName", "别人");
        server.store.array("rbComments").add(other);
        com.garrolin.rb.ui.activity.BookCommentActivity list = RbTestSupport.start(com.garrolin.rb.ui.activity.BookCommentActivity.class,
                new Intent().putExtra("bookIds", "522"));
        RecyclerView rv = list.findViewById(R.id.aBookComment_Recycle_Comment);
        RbTestSupport.waitFor(() -> rv.getChildCount() == 1 && org.robolectric.util.ReflectionHelpers.getField(list, "rbUserInfoBean") != null);
        rv.getChildAt(0).findViewById(R.id.iBookComment_Layout_More).performClick();
        shown(list, com.garrolin.rb.ui.pop.BookCommentReport_Pop.class).findViewById(R.id.pBookCommentReport_Layout_Report).performClick();
        shown(list, com.garrolin.rb.ui.pop.Report2_Pop.class).findViewById(R.id.pReport_Layout_ReportYes).performClick();
        RbTestSupport.waitFor(() -> server.store.objects("rbReports").size() == 1);
        JsonObject report = server.store.objects("rbReports").get(0);
        assertEquals(other.get("commentId").getAsString(), report.get("commentId").getAsString());
        assertEquals("1", report.get("reportType").getAsString());
    }

    /** A reply written on a comment's page (its input line) is sent and listed under the comment. */
    @Test
    public void replyOnTheCommentPage() throws Exception {
        RbTestSupport.assumeLegacyClassesLoad();
        StubServer server = RbTestSupport.setUp();
        RbTestSupport.logIn(server, "13900000094");
        RbTestSupport.book(server, 523);
        JsonObject comment = new JsonObject();
        comment.addProperty("commentId", server.store.nextId());
        comment.addProperty("bookId", "523");
        comment.addProperty("commentContent", "开头很好");
        comment.addProperty("oid", "someone-else");
        comment.addProperty("nickName", "别人");
        server.store.array("rbComments").add(comment);
        com.garrolin.rb.ui.activity.BookCommentActivity list = RbTestSupport.start(com.garrolin.rb.ui.activity.BookCommentActivity.class,
                new Intent().putExtra("bookIds", "523"));
        RecyclerView rv = list.findViewById(R.id.aBookComment_Recycle_Comment);
        RbTestSupport.waitFor(() -> rv.getChildCount() == 1);
        com.garrolin.rb.ui.activity.BookCommentDetailActivity detail = com.garrolin.start.AppDriver.tap(rv.getChildAt(0).findViewById(R.id.iBookComment_Layout_All));
        com.garrolin.start.AppDriver.click(detail.findViewById(R.id.aBookCommentDetail_Layout_WriteCommentBox));
        android.app.Dialog input = org.robolectric.util.ReflectionHelpers.getField(detail, "inputTextMsgDialog");
        ((EditText) input.findViewById(R.id.dInputTextMsg_Edit)).setText("说得对");
        input.findViewById(R.id.dInputTextMsg_Txt_Send).performClick();
        RbTestSupport.waitFor(() -> com.garrolin.start.AppDriver.find(detail.getWindow().getDecorView(), "说得对") != null);
        assertEquals(comment.get("commentId").getAsString(), server.store.find("rbComments", "commentContent", "说得对").get("parentId").getAsString());
    }

    /** The view of the sheet of this class that the screen shows. */
    private static android.view.View shown(androidx.fragment.app.FragmentActivity screen, Class<?> type) throws Exception {
        RbTestSupport.waitFor(() -> screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }
}
