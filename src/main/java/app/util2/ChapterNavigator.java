/*
 * Opens the reader screen for one chapter through ARouter, and turns a chapter list into a copy
 * sorted by sortNum with its sort numbers renumbered from zero. The openChapters and
 * convertChapters methods only delegate to those two.
 */
package app.util2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.libservice.server.entity.read.Chapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChapterNavigator {

    public static void openChapter(int novelId, List<Chapter> chapters, boolean isLocal, String novelName, int chapterId, boolean isManga,boolean isJap) {
        // An empty list only shows a toast. A null list throws NullPointerException here.
        if (chapters.isEmpty()) {
            ToastUtils.showShortToast("暂无可阅读章节~");
            return;
        }
        // When no chapter has the requested chapterId, pos stays 0 and the first chapter in list
        // order opens.
        int pos = 0;
        for (int i = 0; i < chapters.size(); i++) {
            if (chapters.get(i).getChapterId() == chapterId) {
                pos = i;
                break;
            }
        }

        // Both routes get the same book extras, with onShelf always true; only the manga route
        // also receives isJap.
        if(isManga){
            ARouter.getInstance().build("/read/manga")
                    .withString("bookId", String.valueOf(novelId))
                    .withSerializable("chapter", chapters.get(pos))
                    .withBoolean("isLocal", isLocal)
                    .withString("bookName", novelName)
                    .withBoolean("onShelf", true)
                    .withBoolean("isJap",isJap)
                    .navigation();
        }else{
            ARouter.getInstance().build("/read/read")
                    .withString("bookId", String.valueOf(novelId))
                    .withSerializable("chapter", chapters.get(pos))
                    .withBoolean("isLocal", isLocal)
                    .withString("bookName", novelName)
                    .withBoolean("onShelf", true)
                    .navigation();
        }


    }


    /**
     * Copies into a new list, so the order of the caller's list is left untouched. The Chapter
     * objects are shared, though, so the renumbering below changes the caller's chapters too. A
     * null or empty input returns a new empty list.
     */
    public static ArrayList<Chapter> sortChapters(List<Chapter> chapters) {
        ArrayList<Chapter> dataList = new ArrayList<>();
        if (chapters == null || chapters.isEmpty()) {
            return dataList;
        }
        dataList.addAll(chapters);
        // Collections.sort is stable, so chapters with equal sortNum keep their input order.
        Collections.sort(dataList, (o1, o2) -> compareBySortNum(o1, o2));
        // Replaces the sortNum values with their positions. For example, sortNums 5, 2, 9 sort to
        // 2, 5, 9 and become 0, 1, 2.
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setSortNum(i);
        }
        return dataList;
    }


    /**
     * Negative when chapter1 should come first, giving ascending sortNum order.
     */
    private static int compareBySortNum(Chapter chapter1, Chapter chapter2) {
        return chapter1.getSortNum() - chapter2.getSortNum();
    }

    public static void openChapters(int novelId, List<Chapter> chapters, boolean isLocal, String novelName, int chapterId, boolean isManga, boolean isJap) {
        openChapter(novelId, chapters, isLocal, novelName, chapterId, isManga, isJap);
    }

    public static ArrayList<Chapter> convertChapters(List<Chapter> chapters) {
        return sortChapters(chapters);
    }
}
