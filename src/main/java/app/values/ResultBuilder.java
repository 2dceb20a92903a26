/*
 * Builds immutable Result objects from a success flag, a code, a message and a ValueSet. Setters
 * can be called in any order and return the builder for chaining, and each build() copies the
 * current fields into a new result. When no values were set, the result gets a fresh empty
 * ValueSet from ValueSetBuilder, so values() on a built result is never null.
 */
package app.values;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public class ResultBuilder {

    /**
     * These defaults apply when a setter is not called: not successful, code -1, no message, no
     * values.
     */
    private boolean success = false;
    private int code = -1;
    private String message = null;
    private ValueSet values = null;

    private ResultBuilder () {
        //不需要具体实现, 用工厂模式限制创建方式
    }

    public static final ResultBuilder create() {
        return new ResultBuilder();
    }

    public ResultBuilder setCode(int code) {
        this.code = code;
        return this;
    }

    public Result build() {
        // A later setter call does not change results already built, but the ValueSet object
        // itself is shared with them, not copied.
        return new ResultImpl(success, code, message, values == null ? ValueSetBuilder.newBuilder().build() : values);
    }

    public ResultBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public ResultBuilder setValues(ValueSet values) {
        this.values = values;
        return this;
    }

    /**
     * All fields are final and set once, so a result never changes after build().
     */
    private static final class ResultImpl implements Result {

        private final boolean success;

        private final int code;

        private final String message;

        private final ValueSet values;

        private ResultImpl (boolean success, int code, String message, ValueSet values) {
            this.success = success;
            this.code = code;
            this.message = message;
            this.values = values;
        }

        @Override
        public int code() {
            return code;
        }

        @Override
        public boolean isSuccess() {
            return success;
        }

        @Override
        public String message() {
            return message;
        }

        @Override
        public ValueSet values() {
            return values;
        }
    }

    public ResultBuilder setSuccess(boolean success) {
        this.success = success;
        return this;
    }

}
