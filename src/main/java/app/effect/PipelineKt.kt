/*
 * Joins two steps into one Transform. The receiver runs first, and its output feeds a second
 * Transform or a plain function, so chained continueWith calls run left to right.
 */
package app.effect

import com.bytedance.speech.Transform

/**
 * 把这个变换接到pipeLine2上
 * t1的input
 * 丢给这个变换
 * 得到r1的产出
 * 丢给第二个变换
 * 得到最后的产出r2
 */
infix fun <T1, R1, R2> Transform<T1, R1>.continueWith(pipeLine2: Transform<R1, R2>): Transform<T1, R2> {
    return object : Transform<T1, R2> {
        override fun transform(input: T1): R2 {
            // The qualified this refers to the receiver; a plain this would be the anonymous
            // object and would recurse into itself.
            val oldResult = this@continueWith.transform(input)
            return pipeLine2.transform(oldResult)
        }
    }
}


/**
 * 把这个变换接到pipeLineJob上
 * t1的input
 * 丢给这个变换
 * 得到r1的产出
 * 丢给pipeLineJob
 * 得到最后的产出r2
 */
infix fun <T1, R1, R2> Transform<T1, R1>.continueWith(pipeLineJob: (R1) -> R2): Transform<T1, R2> {
    return object : Transform<T1, R2> {
        override fun transform(t: T1): R2 {
            val oldResult = this@continueWith.transform(t)
            return pipeLineJob(oldResult)
        }
    }
}
