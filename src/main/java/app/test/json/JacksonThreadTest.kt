/*
 * Stress-tests JsonUtil from many threads by turning a small data class into JSON and parsing it
 * back. runMultiThreadTest submits 100 tasks of 10 iterations each to a pool and counts finished
 * iterations in a shared AtomicInteger. It then shuts the pool down and blocks for up to five
 * minutes. runInBackground runs that blocking call on a new thread so the caller is not held.
 */
package app.test.json

import android.util.Log
import com.ixsaren.jcstock.common.JsonUtil
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * 多线程测试 JacksonUtil 的工具类
 */
object JacksonThreadTest {
    private const val TAG = "JacksonUtilThreadTest"
    private const val THREAD_COUNT = 100
    private const val LOOP_COUNT = 10

    /**
     * 多线程测试 JacksonUtil 函数
     */
    fun runMultiThreadTest() {
        Log.d(TAG, "开始多线程测试 JacksonUtil...")

        // 创建固定大小的线程池
        val executor = Executors.newFixedThreadPool(THREAD_COUNT)

        // 显式使用ThreadPoolExecutor
        val threadPoolExecutor = executor as ThreadPoolExecutor
        // The fixed pool has an unbounded queue, so no threads are created beyond the core count;
        // this caps concurrency at 30 while the other tasks wait in the queue.
        threadPoolExecutor.corePoolSize = 30  // 设置核心线程数

        // 跟踪完成的任务数
        val completedTasks = AtomicInteger(0)
        // 100 tasks × 10 iterations = 1000 expected iterations; this total is used only for
        // progress logging.
        val totalTasks = THREAD_COUNT * LOOP_COUNT

        // 为每个线程提交任务
        for (threadIndex in 0 until THREAD_COUNT) {
            executor.execute {
                // 每个线程执行多次序列化和反序列化操作
                for (j in 0 until LOOP_COUNT) {
                    try {
                        // 序列化测试
                        val testObj = TestBean(
                            authCode = (threadIndex * 1000 + j).toString(),
                            keyCode = "测试对象-$threadIndex-$j",
                            imei = threadIndex.toString()
                        )
                        // Line breaks are removed so the log stays on one line, and this stripped
                        // string is the one parsed back.
                        val json = JsonUtil.toJson(testObj).replace("\r\n", "").replace("\r", "")
                            .replace("\n", "")
                        // 只记录部分信息
                        if (j % 100 == 0) {
                            // j only runs from 0 to 9, so j % 100 == 0 holds only for j = 0, which
                            // gives one log line per task.
                            Log.d(TAG, "线程 $threadIndex 序列化成功: $json")
                        }

                        // 反序列化测试
                        val deserializedObj = JsonUtil.fromJson(json, TestBean::class.java)
                        if (deserializedObj == null) {
                            Log.e(TAG, "线程 $threadIndex 反序列化失败: $json")
                        }

                        // 更新进度
                        val completed = completedTasks.incrementAndGet()
                        // With 1000 total, progress is logged at 500 and at 1000; both conditions
                        // hold at 1000, but it is still logged once.
                        if (completed % 500 == 0 || completed == totalTasks) {
                            Log.i(TAG, "已完成任务: $completed/$totalTasks")
                        }

                        // 模拟一些随机延迟
                        if (j % 10 == 0) {
                            // Only for j = 0, the random value in [0, 5) is truncated, giving a
                            // pause of 0 to 4 ms.
                            Thread.sleep((Math.random() * 5).toLong())
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "线程 $threadIndex 发生异常: ${e.message}", e)
                        // Stops only this task's loop; its remaining iterations are skipped and
                        // never counted, so the final count can fall below 1000.
                        break
                    }
                }
            }
        }

        // 关闭线程池并等待所有任务完成
        executor.shutdown()
        try {
            // shutdown lets queued tasks finish but accepts no new ones; this returns false if
            // they are still running after five minutes.
            val completed = executor.awaitTermination(5, TimeUnit.MINUTES)
            if (completed) {
                Log.d(TAG, "所有线程任务已完成，总共执行了 ${completedTasks.get()} 次序列化操作")
            } else {
                Log.w(TAG, "等待超时，已完成 ${completedTasks.get()} 次序列化操作")
            }
        } catch (e: InterruptedException) {
            Log.e(TAG, "等待线程池完成时被中断", e)
            // Restores the interrupt flag that catching InterruptedException cleared.
            Thread.currentThread().interrupt()
        }
    }

    /**
     * 测试对象
     */
    data class TestBean(
        val authCode: String,
        val keyCode: String,
        val imei: String
    )

    /**
     * 在后台线程中启动测试
     */
    fun runInBackground() {
        Thread {
            runMultiThreadTest()
        }.start()
    }
}
