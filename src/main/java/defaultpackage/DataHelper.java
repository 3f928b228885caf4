package defaultpackage;

/** Switches the gallery screen between its tabs (0 is the first tab). */
public interface DataHelper {

    void setCurrentIndex(int index);

    default void setCurrentTab(int index) {
        setCurrentIndex(index);
    }

    default void selectTab(int index) {
        setCurrentIndex(index);
    }
}
