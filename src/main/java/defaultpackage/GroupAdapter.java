package defaultpackage;

/** The picture-cleaning screen's name for DatePictureAdapter. */
public class GroupAdapter extends DatePictureAdapter {

    public interface OnPictureClickListener extends PictureClickListener {
    }

    public void setOnPictureClickListener(OnPictureClickListener listener) {
        setClickListener(listener);
    }

    public int getCount() {
        return getTotalCount();
    }
}
