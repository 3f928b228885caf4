package defaultpackage;

import com.landelor.camera.bean.MagazineBean;

/** Events of the collage template (magazine) bar. */
public interface OnMagazineSelectedListener {

    void onMagazineSelected(Object item, int index, float ratio, MagazineBean magazine);

    void onBarReady();

    void onIndexChanged(int index);
}
