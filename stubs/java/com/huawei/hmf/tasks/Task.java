// Stand-in for the Huawei HMS task type (com.huawei.hmf.tasks), which no registry serves: the
// outcome of an HMS call, either a result or the exception that made it fail.
package com.huawei.hmf.tasks;

public class Task<T> {
    private final T result;
    private final Exception exception;

    public Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
