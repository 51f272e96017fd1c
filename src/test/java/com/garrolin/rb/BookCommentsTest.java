/*
 * Drives a book's comment screens against the stub server and checks what reaches its store
 * ("rbComments", "rbThumbs", "rbReports"), or that a sheet held under the fragment tag "pro" is
 * gone after the screen is re-created. Each test starts the server through RbTestSupport, seeds
 * users, books and comments straight into its store, then starts a screen and clicks views on it.
 * Because the server answers on its own thread, every check waits: RbTestSupport.waitFor idles the
 * main looper, and `shown` waits for a sheet's view. The last two tests keep one instance of each
 * sheet class they see, turning the screen after each.
 */
package com.garrolin.rb;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.start.AppDriver;
import com.garrolin.start.AppRunner;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A book's comments: write one, see it listed, like it, reply to it; report another's. */
@RunWith(AppRunner.class)
public class BookCommentsTest {

    @Test
    public void writeListLikeReply() throws Exception {
        // Skips rather than fails when the JVM lacks the flag these screens' analytics classes
        // need.
        RbTestSupport.assumeLegacyClassesLoad();
        // The returned server's store is what every later step seeds and reads.
        StubServer server = RbTestSupport.setUp();
        RbTestSupport.logIn(server, "13900000081");
        RbTestSupport.book(server, 501);
        Intent write = new Intent().putExtra("bookIds", "501").putExtra("WriteTag", "CommentBookActivity");
        com.garrolin.rb.ui.activity.CommentBookActivity editor = RbTestSupport.start(com.garrolin.rb.ui.activity.CommentBookActivity.class, write);
        ((EditText) editor.findViewById(R.id.aCommentBook_Edt_Comment)).setText("好看");
        editor.findViewById(R.id.aCommentBook_Txt_Send).performClick();
        // waitFor idles the main looper 50 ms per try, up to 300 tries, before failing with "timed
        // out".
        RbTestSupport.waitFor(() -> server.store.objects("rbComments").size() == 1);
        // The server's id for the new comment is read back so the reply below can name it.
        String commentId = server.store.objects("rbComments").get(0).get("commentId").getAsString();

        com.garrolin.rb.ui.activity.BookCommentActivity list = RbTestSupport.start(com.garrolin.rb.ui.activity.BookCommentActivity.class,
                new Intent().putExtra("bookIds", "501"));
        RecyclerView rv = list.findViewById(R.id.aBookComment_Recycle_Comment);
        // Rows must be laid out as children, not just counted by the adapter, before getChildAt(0)
        // can find the like icon.
        RbTestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);
        rv.getChildAt(0).findViewById(R.id.iBookComment_Img_CommentLikeIcon).performClick();
        RbTestSupport.waitFor(() -> server.store.objects("rbThumbs").size() == 1);

        // The same editor with a "commentId" extra sends a reply instead of a top-level comment.
        Intent reply = new Intent().putExtra("bookIds", "501").putExtra("WriteTag", "CommentBookActivity").putExtra("commentId", commentId);
        com.garrolin.rb.ui.activity.CommentBookActivity replyEditor = RbTestSupport.start(com.garrolin.rb.ui.activity.CommentBookActivity.class, reply);
        ((EditText) replyEditor.findViewById(R.id.aCommentBook_Edt_Comment)).setText("同意");
        replyEditor.findViewById(R.id.aCommentBook_Txt_Send).performClick();
        RbTestSupport.waitFor(() -> server.store.objects("rbComments").size() == 2);
        // get(1) relies on the store keeping comments in the order they were added.
        assertEquals(commentId, server.store.objects("rbComments").get(1).get("parentId").getAsString());
    }

    @Test
    public void reportAnothersComment() throws Exception {
        RbTestSupport.assumeLegacyClassesLoad();
        StubServer server = RbTestSupport.setUp();
        RbTestSupport.logIn(server, "13900000093");
        RbTestSupport.book(server, 522);
        // The comment is owned by another oid, so its more button leads to the report sheets
        // rather than to deletion.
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
        // Also waits until the private field rbUserInfoBean, read by reflection, is set, so the
        // click happens only after the screen has loaded the user.
        RbTestSupport.waitFor(() -> rv.getChildCount() == 1 && org.robolectric.util.ReflectionHelpers.getField(list, "rbUserInfoBean") != null);
        rv.getChildAt(0).findViewById(R.id.iBookComment_Layout_More).performClick();
        // Two sheets in turn: the report choice, then the confirmation whose yes sends the report.
        shown(list, com.garrolin.rb.ui.pop.BookCommentReport_Pop.class).findViewById(R.id.pBookCommentReport_Layout_Report).performClick();
        shown(list, com.garrolin.rb.ui.pop.Report2_Pop.class).findViewById(R.id.pReport_Layout_ReportYes).performClick();
        RbTestSupport.waitFor(() -> server.store.objects("rbReports").size() == 1);
        JsonObject report = server.store.objects("rbReports").get(0);
        assertEquals(other.get("commentId").getAsString(), report.get("commentId").getAsString());
        // The store keeps reportType as given; a comment report is expected as "1".
        assertEquals("1", report.get("reportType").getAsString());
    }

    /** Signed out, a comment's more button offers the report sheet (there is no user to own it). */
    @Test
    public void moreSignedOutOffersReport() throws Exception {
        // No logIn here, so the screen has no user info to wait for below.
        RbTestSupport.assumeLegacyClassesLoad();
        StubServer server = RbTestSupport.setUp();
        RbTestSupport.book(server, 523);
        JsonObject other = new JsonObject();
        other.addProperty("commentId", server.store.nextId());
        other.addProperty("bookId", "523");
        other.addProperty("commentContent", "不错");
        other.addProperty("oid", "someone-else");
        server.store.array("rbComments").add(other);
        com.garrolin.rb.ui.activity.BookCommentActivity list = RbTestSupport.start(com.garrolin.rb.ui.activity.BookCommentActivity.class,
                new Intent().putExtra("bookIds", "523"));
        RecyclerView rv = list.findViewById(R.id.aBookComment_Recycle_Comment);
        RbTestSupport.waitFor(() -> rv.getChildCount() == 1);
        rv.getChildAt(0).findViewById(R.id.iBookComment_Layout_More).performClick();
        shown(list, com.garrolin.rb.ui.pop.BookCommentReport_Pop.class);
    }

    /** From rb's splash: a book's detail, its comments (查看全部), a comment's page, where a reply typed in its input line is sent and shown. */
    @Test
    public void replyOnTheCommentPage() {
        // The comment below is seeded for bookId "1001"; the test relies on that being the book
        // opened by the name 星河旅人.
        android.app.Activity main = RbTestSupport.fromSplash();
        StubServer server = AppDriver.server();
        RbTestSupport.logIn(server, "13900000094");
        JsonObject comment = new JsonObject();
        comment.addProperty("commentId", server.store.nextId());
        comment.addProperty("bookId", "1001");
        comment.addProperty("commentContent", "开头很好");
        comment.addProperty("oid", "someone-else");
        comment.addProperty("nickName", "别人");
        server.store.array("rbComments").add(comment);
        com.garrolin.rb.ui.activity.BookDetailActivity book = RbTestSupport.openDetail(main, "星河旅人");
        com.garrolin.rb.ui.activity.BookCommentActivity list = AppDriver.tap(RbTestSupport.tappable(book.getWindow().getDecorView(), "查看全部"));
        RecyclerView rv = list.findViewById(R.id.aBookComment_Recycle_Comment);
        com.garrolin.rb.ui.activity.BookCommentDetailActivity detail = AppDriver.tap(AppDriver.row(rv, 0).findViewById(R.id.iBookComment_Layout_All));
        AppDriver.click(detail.findViewById(R.id.aBookCommentDetail_Layout_WriteCommentBox));
        // The input opened by the write box is looked up as the detail's top view.
        android.view.View input = AppDriver.top(detail);
        ((EditText) input.findViewById(R.id.dInputTextMsg_Edit)).setText("说得对");
        AppDriver.click(RbTestSupport.tappable(input, "发送"));
        // AppDriver.waitFor returns a boolean rather than throwing, hence the assertTrue.
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(detail.getWindow().getDecorView(), "说得对") != null, 50));
        // The reply is found in the store by its text; its parentId must be the seeded comment's
        // id.
        assertEquals(comment.get("commentId").getAsString(), server.store.find("rbComments", "commentContent", "说得对").get("parentId").getAsString());
    }

    /** A comment's more button, on one's own (delete) and on another's (report, then the report form its 举报 opens): the screen turned with its sheet open comes back without it. */
    @Test
    public void sheetsGoneAfterATurn() throws Exception {
        RbTestSupport.assumeLegacyClassesLoad();
        StubServer server = RbTestSupport.setUp();
        JsonObject me = RbTestSupport.logIn(server, "13900000095");
        RbTestSupport.book(server, 524);
        // One comment of the signed-in user and one of another, so the rows offer different
        // sheets.
        for (String oid : new String[] {me.get("oid").getAsString(), "someone-else"}) {
            JsonObject c = new JsonObject();
            c.addProperty("commentId", server.store.nextId());
            c.addProperty("bookId", "524");
            c.addProperty("commentContent", "评" + oid);
            c.addProperty("oid", oid);
            server.store.array("rbComments").add(c);
        }
        com.garrolin.rb.ui.activity.BookCommentActivity list = RbTestSupport.start(com.garrolin.rb.ui.activity.BookCommentActivity.class,
                new Intent().putExtra("bookIds", "524"));
        java.util.Set<Class<?>> sheets = new java.util.HashSet<>();
        for (int row = 0; row < 3; row++) {
            // A copy that is never reassigned, so the lambdas below can capture it while `list` is
            // replaced by each turn.
            com.garrolin.rb.ui.activity.BookCommentActivity screen = list;
            RecyclerView rv = screen.findViewById(R.id.aBookComment_Recycle_Comment);
            RbTestSupport.waitFor(() -> rv.getChildCount() == 2 && org.robolectric.util.ReflectionHelpers.getField(screen, "rbUserInfoBean") != null);
            // Rows 0, 1 and 2 click children 0, 1 and 0, so the first row is opened twice.
            rv.getChildAt(row % 2).findViewById(R.id.iBookComment_Layout_More).performClick();
            RbTestSupport.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("pro") != null);
            // On the third pass the report sheet is pushed on to its confirmation, so "pro" then
            // holds a third class.
            if (row == 2) {
                shown(screen, com.garrolin.rb.ui.pop.BookCommentReport_Pop.class).findViewById(R.id.pBookCommentReport_Layout_Report).performClick();
                shown(screen, com.garrolin.rb.ui.pop.Report2_Pop.class);
            }
            // Records which sheet class was open before the turn.
            sheets.add(screen.getSupportFragmentManager().findFragmentByTag("pro").getClass());
            // turn re-creates the screen and throws unless the new instance shows no "pro"
            // fragment.
            list = RbTestSupport.turn(screen);
        }
        // Three distinct classes show that each pass opened a different sheet.
        assertEquals(3, sheets.size());
    }

    /** A comment's page, one's own, with a reply of one's own and one of another's: the page turned with each sheet open (删除, and each reply's more) comes back without it. */
    @Test
    public void pageSheetsGoneAfterATurn() throws Exception {
        RbTestSupport.assumeLegacyClassesLoad();
        StubServer server = RbTestSupport.setUp();
        String me = RbTestSupport.logIn(server, "13900000096").get("oid").getAsString();
        RbTestSupport.book(server, 525);
        // The first seeded comment becomes the head and gets no parentId; the next two, one own
        // and one another's, point to it.
        String head = null;
        for (String oid : new String[] {me, me, "someone-else"}) {
            JsonObject c = new JsonObject();
            c.addProperty("commentId", server.store.nextId());
            c.addProperty("bookId", "525");
            c.addProperty("commentContent", "评" + oid);
            c.addProperty("oid", oid);
            if (head == null) head = c.get("commentId").getAsString(); else c.addProperty("parentId", head);
            server.store.array("rbComments").add(c);
        }
        com.garrolin.rb.ui.activity.BookCommentDetailActivity page = RbTestSupport.start(com.garrolin.rb.ui.activity.BookCommentDetailActivity.class,
                new Intent().putExtra("bookIds", "525").putExtra("commentId", head).putExtra("nextOid", me).putExtra("thumbNum", "0").putExtra("isThumb", "0"));
        java.util.Set<Class<?>> sheets = new java.util.HashSet<>();
        for (int turn = 0; turn < 3; turn++) {
            com.garrolin.rb.ui.activity.BookCommentDetailActivity screen = page;
            RecyclerView rv = screen.findViewById(R.id.aBookCommentDetail_Recycle_Comment);
            // Two children are the two replies; the head comment is not a row of this list.
            RbTestSupport.waitFor(() -> rv.getChildCount() == 2 && org.robolectric.util.ReflectionHelpers.getField(screen, "rbUserInfoBean") != null);
            // Turn 0 opens the delete sheet from the page itself; turns 1 and 2 open the more
            // button of reply rows 0 and 1.
            AppDriver.click(turn == 0 ? screen.findViewById(R.id.aBookCommentDetail_Txt_Delete) : rv.getChildAt(turn - 1).findViewById(R.id.iBookCommentDetail_Layout_More));
            RbTestSupport.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("pro") != null);
            sheets.add(screen.getSupportFragmentManager().findFragmentByTag("pro").getClass());
            page = RbTestSupport.turn(screen);
        }
        assertEquals(3, sheets.size());
    }

    /** The view of the sheet of this class that the screen shows. */
    private static android.view.View shown(androidx.fragment.app.FragmentActivity screen, Class<?> type) throws Exception {
        // Waits for a matching fragment whose view exists, since findFirst().get() would throw on
        // none and the caller needs the view.
        RbTestSupport.waitFor(() -> screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && f.getView() != null));
        // With more than one match, the first in the fragment manager's list is taken.
        return screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }
}
