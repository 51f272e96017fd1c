/*
 * Sends a request through a chain of composed transforms and reports the outcome to a callback
 * registered under taskFlag, retrying when an attempt throws. execute builds the chain fresh on
 * each attempt. The chain runs the CallbackHolder step, then ResultBox, ResponseParser,
 * ResultParser and a final identity step. Success and failure both go through postCallback, which
 * looks up the callback by taskFlag, notifies it and then removes it.
 */
package com.bytedance.speech

import effect.CallbackHolder
import effect.ExceptionResult
import effect.ExecutionContext
import app.effect.Request
import effect.ResponseParser
import effect.ResultBox
import effect.ResultParser
import kotlin.reflect.KClass

open class RetryingRequestTask<T : Any>(
    private val executionContext: ExecutionContext,
    private val maxRetries: Int,
    private val request: Request,
    private val responseModel: KClass<T>,
    private val taskFlag: String,
) : BaseTask(taskFlag, executionContext.callbackManager()) {

    override fun onCleanup() {
        // No specific cleanup required
    }

    override fun execute() {
        // Counts failed attempts: with maxRetries 3, attempts run while retries is 0, 1 and 2, so
        // there are at most three tries.
        var retries = 0

        while (retries < maxRetries) {
            try {
                // Checked before each attempt, so a cancelled task returns without notifying its
                // callback at all.
                if (isCancelled()) return

                // The request passes through each step in order; the last step's output is the result.
                val callback = CallbackHolder<T>(
                    executionContext.settings().taskCallback() as TaskCallback<T>
                )
                val apiResult = SendAndBoxTransform(
                    callback,
                    ResultBox()
                )
                val parsedResponse = ParseResponseTransform(
                    apiResult,
                    ResponseParser(executionContext.converter(), responseModel)
                )
                val parsedResult = ParseResultTransform(
                    parsedResponse,
                    ResultParser()
                )
                // The identity step from createIdentityTransform closes the chain, so
                // transform(request) yields the T that is handed to deliverResult.
                val responseSummary = FinishTransform(
                    parsedResult,
                    createIdentityTransform()
                ).transform(request)

                deliverResult(responseSummary)
                return
            } catch (e: Exception) {
                retries++
                if (retries == maxRetries) {
                    deliverException(
                        ExceptionResult(e)
                    )
                    return
                }
            }
        }

        // Reached only when maxRetries is zero or negative, since inside the loop every path
        // returns on success, cancellation or final failure.
        deliverException(ExceptionResult(10005))
    }

    open fun deliverResult(result: T) {
        postCallback {
            executionContext.callbackManager().getCallback<T>(taskFlag)?.onSuccess(result)
            // Runs inside the posted block after onSuccess, so the callback for taskFlag is
            // unregistered only once the result has been handed over.
            executionContext.callbackManager().removeCallback(taskFlag)
            Unit
        }
    }

    open fun deliverException(exceptionResult: ExceptionResult) {
        postCallback {
            // Failures are reported through onResponse with a null response and the
            // ExceptionResult.
            executionContext.callbackManager().getCallback<T>(taskFlag)?.onResponse(null, exceptionResult)
            executionContext.callbackManager().removeCallback(taskFlag)
            Unit
        }
    }

    /**
     * Open so a subclass can replace the last step of the chain; the default returns its input
     * unchanged.
     */
    open fun createIdentityTransform(): Transform<T, T> {
        return IdentityTransform()
    }

    private class IdentityTransform<T : Any> : Transform<T, T> {
        override fun transform(input: T): T = input
    }

    private class SendAndBoxTransform<I, M, O>(
        private val first: Transform<I, M>,
        private val second: Transform<M, O>
    ) : Transform<I, O> {
        /**
         * All four nested classes compose two transforms the same way, feeding the first one's
         * output into the second.
         */
        override fun transform(input: I): O {
            val intermediate = first.transform(input)
            return second.transform(intermediate)
        }
    }

    private class ParseResponseTransform<I, M, O>(
        private val first: Transform<I, M>,
        private val second: Transform<M, O>
    ) : Transform<I, O> {
        override fun transform(input: I): O {
            val intermediate = first.transform(input)
            return second.transform(intermediate)
        }
    }

    private class ParseResultTransform<I, M, O>(
        private val first: Transform<I, M>,
        private val second: Transform<M, O>
    ) : Transform<I, O> {
        override fun transform(input: I): O {
            val intermediate = first.transform(input)
            return second.transform(intermediate)
        }
    }

    private class FinishTransform<I, M, O>(
        private val first: Transform<I, M>,
        private val second: Transform<M, O>
    ) : Transform<I, O> {
        override fun transform(input: I): O {
            val intermediate = first.transform(input)
            return second.transform(intermediate)
        }
    }
}
