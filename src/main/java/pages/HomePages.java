/*
 * Maps each home tab to its route path. A caller's list of these must keep the order shelf,
 * library, community, mine, because TabNavigator starts at index 1.
 */
package pages;

import com.garrolin.libservice.service.path.RouterPath;

/**
 * The route paths of the home screen's four tabs, in tab order: shelf, book city, community, me.
 */
public final class HomePages {

    private HomePages() {
    }

    public static String shelf() {
        return RouterPath.userFragmentShelf;
    }

    public static String library() {
        return RouterPath.homeFragmentLibrary;
    }

    public static String community() {
        return RouterPath.communityFragmentCommunity;
    }

    public static String mine() {
        return RouterPath.userFragmentMine;
    }
}
