package defaultpackage;

public abstract class ErrorHandler {
    /**
     * 错误处理
     *
     * @param t 错误
     */
    public abstract void onError(Throwable t);
}
