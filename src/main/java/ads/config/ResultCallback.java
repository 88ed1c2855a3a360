package ads.config;

/**
 * What a caller of the coin server gets back: the parsed result, or the server's code and message.
 */
public abstract class ResultCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onFailure(int code, String message);
}
