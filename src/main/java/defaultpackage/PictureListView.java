package defaultpackage;

import com.landelor.camera.utils.picture.PictureInfo;

import java.util.List;

/** The picture-cleaning screen: the presenter's calls arrive under the screen's own names. */
public interface PictureListView extends PictureGridView {

    void onDataLoaded(List<PictureInfo> pictures, List<PictureGroup> groups);

    void onPictureClicked(PictureInfo picture);

    void showScanDialog();

    @Override
    default void showPictures(List<PictureInfo> pictures, List<PictureGroup> groups) {
        onDataLoaded(pictures, groups);
    }

    @Override
    default void showLatestPicture(PictureInfo pictureInfo) {
        onPictureClicked(pictureInfo);
    }

    @Override
    default void onDeleteFinished() {
        showScanDialog();
    }
}
