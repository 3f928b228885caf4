package defaultpackage;

public interface GalleryPresenter extends GalleryCallback {
    void setEnabled(boolean enabled);
    void setEnabledWithCode(boolean enabled, int exceptionCode);
    void setVisible(boolean visible);
    void setVisibleWithCode(boolean visible, int exceptionCode);
    void onSelectModeChanged(boolean selectMode);
    void onAllSelectedChanged(boolean allSelected);
    void onSelectionCountChanged(boolean busy, int count);
    void onVideoSelectionChanged(boolean busy, int count);
    void onSelectionModeChanged(boolean selectionMode);
    void onSelectAllChanged(boolean allSelected);
    void updateSelection(boolean busy, int count);
    void onSelectionChanged(int count);
}
