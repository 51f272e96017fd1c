/*
 * Holds a mutable pair of an int code and a value of any type, each readable and replaceable.
 */
package app.codes;

public class CodedValue<T> {
    private int code;
    private T value;

    /**
     * Leaves value null until setValue is called.
     */
    public CodedValue(int code) {
        this.code = code;
    }

    public CodedValue(int code, T value) {
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public T getValue() {
        return value;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
