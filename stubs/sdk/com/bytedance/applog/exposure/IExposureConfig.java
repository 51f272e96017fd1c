// Stand-in for ByteDance AppLog: the settings of a view-exposure event (marker type, no members used).
package com.bytedance.applog.exposure;

public interface IExposureConfig {
}
