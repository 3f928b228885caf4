package defaultpackage;

public abstract class AdAdapter {

    public int getCount() {
        return 0;
    }

    public AdItem getItem(int position) {
        return null;
    }
}
