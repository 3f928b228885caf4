package defaultpackage;

/**
 * 图片匹配接口
 *
 */
public interface PictureMatcher {
    /**
     *
     * @param fileHashResult 图片摘要对象
     *
     * @return 是否匹配
     */
    boolean matches(FileHashResult fileHashResult);
}
