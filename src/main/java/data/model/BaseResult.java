/*
 * Wraps a remote reply as a numeric status, a message and a typed payload, and treats only a
 * status of exactly 1 as success.
 */
package data.model;

import java.io.Serializable;

public class BaseResult<T> implements Serializable {
    private int status;
    private String message;
    private T data;

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        // Every other status, such as 0 or a negative code, counts as failure.
        return status == 1;
    }

    @Override
    public String toString() {
        return "BaseResult{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
