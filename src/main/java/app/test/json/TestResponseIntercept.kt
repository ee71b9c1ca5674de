package app.test.json

import com.ixsaren.jcstock.common.AppSession
import java.util.concurrent.ConcurrentHashMap

/**
 * 测试用全局响应拦截（精准开关）。
 *
 * 仅当 [shouldIntercept] 返回 true 的 URL 才会读取 assets。
 * 本类只做精确匹配，不做前缀等其他 URL 判断。
 *
 * 使用方式：
 * 1. [setEnabled]：总开关，默认 false。
 * 2. [register]：注册 URL 到 assets 文件名映射。
 */
object TestResponseIntercept {

    private var enabled = false
    private val assetMap = ConcurrentHashMap<String, String>()

    /**
     * 注册需要拦截的 url -> assets 相对路径。仅 key 存在时才会拦截该 url。
     */
    @JvmStatic
    fun register(urlPath: String, assetFile: String) {
        // Empty URL or file names are ignored, so they can never be intercepted.
        if (urlPath.isNotEmpty() && assetFile.isNotEmpty()) {
            assetMap[urlPath] = assetFile
        }
    }

    /**
     * 是否拦截该 url（已注册且总开关开启）。
     */
    @JvmStatic
    fun shouldIntercept(urlPath: String): Boolean = enabled && assetMap.containsKey(urlPath)

    /**
     * 读取已注册 url 对应的 assets 下 json 内容。未拦截或读取失败返回 null。
     */
    @JvmStatic
    fun readAsset(urlPath: String): String? {
        // A registered URL still returns null while the switch is off.
        if (!shouldIntercept(urlPath)) return null
        val path = assetMap[urlPath] ?: return null
        return try {
            // The path is relative to the assets root. A missing file or read error also yields
            // null, indistinguishable from not intercepted.
            AppSession.getInstance().getContext().assets.open(path)
                .bufferedReader(Charsets.UTF_8)
                .use { it.readText() }
        } catch (_: Exception) {
            null
        }
    }

    @JvmStatic
    fun setEnabled(value: Boolean) {
        enabled = value
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
