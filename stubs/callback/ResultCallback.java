// Stand-in for the maker's SDK request callback (not served): success, message and data.
package callback;

public interface ResultCallback<T> {
    void onResult(boolean success, String msg, T data);
}
