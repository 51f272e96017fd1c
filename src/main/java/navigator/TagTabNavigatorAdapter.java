package navigator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/**
 * The adapter that the app's tab bars hand to a CommonNavigator: each screen gives the count,
 * the title views and the indicator.
 */
public abstract class TagTabNavigatorAdapter extends CommonNavigatorAdapter {
}
