/*
 * Holds an exposure event's name, its JSON properties and a config whose type is fixed by the
 * generic parameter; only the config can be replaced after construction.
 */
package app.exposure

import com.bytedance.applog.exposure.IExposureConfig
import org.json.JSONObject

data class ViewExposureData<Config : IExposureConfig>(
  private val eventName: String? = null,
  private val properties: JSONObject? = null,
  private var config: Config? = null
) {
  fun getEventName(): String? {
    return eventName
  }

  fun getProperties(): JSONObject? {
    return properties
  }

  fun getConfig(): Config? {
    return config
  }

  fun setConfig(config: Config?) {
    this.config = config
  }
}
