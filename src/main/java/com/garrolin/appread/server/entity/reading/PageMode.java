package com.garrolin.appread.server.entity.reading;

/**
 * 翻页方式
 */

public enum PageMode {
    /*无效果*/
    NONE,
    /*覆盖*/
    COVER,
    /*平移*/
    SCROLL,
    /*仿真*/
    SIMULATION,
    /*上下滚动*/
    VERTICAL;

}
