package defaultpackage;

public interface GalleryPresenter {
    void setEnabled(boolean enabled);
    void setEnabledWithCode(boolean enabled, int exceptionCode);
    void setVisible(boolean visible);
    void setVisibleWithCode(boolean visible, int exceptionCode);
}
