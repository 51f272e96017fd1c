/*
 * Filters incoming blogs or collections down to those whose id is not already in a destination
 * list, using one lazily created shared instance. Each add method seeds a TreeSet ordered by id
 * from dest, then keeps each src item the set accepts. The dest list is left unchanged, and
 * callers append the returned items themselves.
 */
package app.util;

import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.entity.community.CollectionList;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class BlogDeduper {
    public static final String TAG = "BlogDeduper";
    private Comparator<Blog> blogComparator;
    private Comparator<CollectionList> collectionComparator;
    private Set<Blog> blogSet;
    private Set<CollectionList> collectionSet;

    private BlogDeduper() {
        // Both comparators delegate to the static id comparisons, so the TreeSet treats two items
        // with the same id as duplicates even if their other fields differ.
        blogComparator = (first, second) -> compareBlogs(first, second);
        collectionComparator = (first, second) -> compareCollections(first, second);
    }

    public static BlogDeduper getInstance() {
        if (instance == null) {
            synchronized (BlogDeduper.class) {
                // This second check, inside the lock, stops two threads that both saw null from
                // building two instances; volatile on the field lets the first, unlocked check see
                // a fully built object.
                if (instance == null) {
                    instance = new BlogDeduper();
                }
            }
        }
        return instance;
    }

    private static volatile BlogDeduper instance;

    private static int compareBlogs(Blog first, Blog second) {
        // Explicit comparisons, rather than subtracting one id from the other, keep the sign
        // correct even when the ids are far apart.
        if (first.getPostId() > second.getPostId()) {
            return 1;
        } else if (first.getPostId() < second.getPostId()) {
            return -1;
        } else {
            return 0;
        }
    }

    private static int compareCollections(CollectionList first, CollectionList second) {
        if (first.getListId() > second.getListId()) {
            return 1;
        } else if (first.getListId() < second.getListId()) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * 公共API，用于添加博客
     */
    public List<Blog> addUniqueBlogs(List<Blog> dest, List<Blog> src) {
        // The set is rebuilt on every call, so nothing carries over from earlier calls.
        blogSet = new TreeSet<>(blogComparator); // 使用自定义Comparator
        blogSet.addAll(dest); // 初始化Set

        List<Blog> uniqueList = new ArrayList<>();
        // For example, dest ids [1, 2] and src ids [2, 3, 3] return only the first 3, in src
        // order, because repeats within src are rejected too.
        for (Blog blog : src) {
            if (blogSet.add(blog)) { // 尝试添加到Set，只有当项目是唯一的时才会成功
                uniqueList.add(blog); // 将唯一的项目添加到列表中
            }
        }
        return uniqueList;
    }

    /**
     * 公共API，用于添加合集
     */
    public List<CollectionList> addUniqueCollections(List<CollectionList> dest, List<CollectionList> src) {
        collectionSet = new TreeSet<>(collectionComparator); // 使用自定义Comparator
        collectionSet.addAll(dest); // 初始化Set

        List<CollectionList> uniqueList = new ArrayList<>();
        for (CollectionList collection : src) {
            if (collectionSet.add(collection)) { // 尝试添加到Set，只有当项目是唯一的时才会成功
                uniqueList.add(collection); // 将唯一的项目添加到列表中
            }
        }
        return uniqueList;
    }
}
