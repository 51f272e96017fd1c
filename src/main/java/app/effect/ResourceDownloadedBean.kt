/*
 * Pairs a resource entry with its local file path; both fields are mutable.
 */
package app.effect

import com.ss.ugc.effectplatform.model.ResourceListModel.ResourceListBean

data class ResourceDownloadedBean(
    var resourceBean: ResourceListBean = ResourceListBean(),
    var localFilePath: String = ""
)
