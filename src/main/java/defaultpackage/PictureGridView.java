package defaultpackage;

import com.landelor.camera.utils.picture.PictureInfo;

import java.util.List;

/** View of PictureListPresenter. */
public interface PictureGridView extends MvpView {

    void showLatestPicture(PictureInfo pictureInfo);

    void showPictures(List<PictureInfo> pictures, List<PictureGroup> groups);

    void onDeleteFinished();
}
