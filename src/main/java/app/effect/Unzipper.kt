/*
 * Transform step that extracts an archive into a fixed directory, deletes the archive, and returns
 * that directory's path.
 */
package app.effect

import com.bytedance.speech.FileUtils
import com.bytedance.speech.Transform
import com.bytedance.speech.UnzipException

// 解压
class Unzipper(private val unzipDir: String): Transform<String, String> {
    @Throws(UnzipException::class)
    override fun unzip(param: String): String {
        // 文件解压
        if (!ZipUtils.unzip(param, unzipDir)) {
            throw UnzipException("unzip file failed!")
        }
        // The archive is removed only after extraction succeeds.
        FileUtils.removeFile(param)
        return unzipDir
    }
}
