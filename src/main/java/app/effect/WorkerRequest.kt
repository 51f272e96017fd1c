package app.effect

// 工作请求：上下文 ID 与要执行的任务
data class WorkerRequest(val contextId: Int, val runnable: Runnable)
