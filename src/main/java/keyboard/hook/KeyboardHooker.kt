/*
 * Routes calls made through the InputMethodManager's mService field via a dynamic proxy over the
 * original service's interfaces. installHook swaps the field by reflection. invokeHookedMethod
 * logs the current stack trace for hideSoftInputFromWindow, then forwards each call unchanged to
 * the original object.
 */
package keyboard.hook

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.android.base.develop.utils.other.LogUtils
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy

class KeyboardHooker {
    companion object {
        private fun invokeHookedMethod(
            originalService: Any,
            proxy: Any?,
            method: Method,
            args: Array<out Any?>?
        ): Any? {
            // 只记录 hideSoftInputFromWindow 方法
            if (method.name == "showSoftInput") {
                // showSoftInput 方法调用（静默处理）
            } else if (method.name == "hideSoftInputFromWindow") {
                LogUtils.e("KeyboardDebug", "hideSoftInputFromWindow called from:")
                // The trace begins with this method's and the proxy's own frames, so the real
                // caller appears further down.
                val stackTrace: Array<StackTraceElement> = Thread.currentThread().stackTrace
                for (element in stackTrace) {
                    LogUtils.e("KeyboardDebug", element.toString())
                }
            }
            return try {
                // A null args array means a no-argument method, so an empty array is passed. The
                // callee's exception is unwrapped from InvocationTargetException so callers see
                // the original exception.
                method.invoke(originalService, *(args ?: arrayOfNulls<Any>(0)))
            } catch (e: InvocationTargetException) {
                throw e.cause ?: e
            }
        }
    }

    fun installHook(context: Context) {
        try {
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            val mServiceField = InputMethodManager::class.java.getDeclaredField("mService")
            mServiceField.setAccessible(true)

            // 获取原始 IInputMethodManager
            val originalService: Any = mServiceField.get(imm)

            // 创建动态代理
            val proxyService = Proxy.newProxyInstance(
                originalService.javaClass.getClassLoader(),
                originalService.javaClass.getInterfaces()
            ) { proxy, method, args ->
                invokeHookedMethod(
                    originalService,
                    proxy,
                    method,
                    args
                )
            }

            // 替换 mService
            mServiceField.set(imm, proxyService)
        } catch (e: Exception) {
            // If any step fails, such as a missing or inaccessible field, the manager keeps its
            // original service.
            e.printStackTrace()
        }
    }
}
