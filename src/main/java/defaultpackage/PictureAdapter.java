package defaultpackage;

/** Flat three-column picture grid of the cleaning screen. */
public class PictureAdapter extends PictureItemAdapter {

    public PictureAdapter() {
        super(2);
    }

    public void setCheckedPosition(int position) {
        setCurrentIndex(position);
    }
}
