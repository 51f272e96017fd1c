/*
 * Finds which histories in a second list are new compared with a first list. Two entries count as
 * the same when their getBookId values are equal. A single shared instance holds a TreeSet ordered
 * by book id, which is rebuilt on every mergeHistories call.
 */
package reading;

import com.garrolin.appuser.server.entity.ReadHistory;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class ReadHistoryMerger {

  public static final String TAG = "ReadHistoryMerger";

  public static volatile ReadHistoryMerger instance;

  private Comparator<ReadHistory> comparator = (obj1, obj2) -> compareByBookId(obj1, obj2);
  private Set<ReadHistory> histories;

  private ReadHistoryMerger() {
  }

  public static ReadHistoryMerger getInstance() {
    if (instance == null) {
      synchronized (ReadHistoryMerger.class) {
        if (instance == null) {
          instance = new ReadHistoryMerger();
        }
      }
    }
    return instance;
  }

  public List<ReadHistory> mergeHistories(List<ReadHistory> local,
      List<ReadHistory> back) {
    histories = new TreeSet<>(comparator);
    histories.addAll(local);
    List<ReadHistory> newHistories = new ArrayList<>();
    for (ReadHistory r : back) {
      // add returns false for any book id already seen, whether from local or earlier in back. For
      // example, local ids 1,2 and back ids 2,3,3 return only the first 3.
      if (histories.add(r)) {
        newHistories.add(r);
      }
    }
    return newHistories;
  }

  private static int compareByBookId(ReadHistory obj1, ReadHistory obj2) {
    if (obj1.getBookId() > obj2.getBookId()) {
      return 1;
    } else if (obj1.getBookId() < obj2.getBookId()) {
      return -1;
    }
    return 0;
  }
}
