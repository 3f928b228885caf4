package defaultpackage;

import java.util.List;

public class PictureCategory {

    public  int itemId;
    public  int iconId;
    public  String title;
    public  int sumCount;
    public  String sumFileSize;
    public  List<String> images;

    public PictureCategory(int itemId, int iconId, String title, int sumCount) {
        this.itemId = itemId;
        this.iconId = iconId;
        this.title = title;
        this.sumCount = sumCount;
    }

    @Override
    public String toString() {
        return "PictureTypeInfo{" +
                "itemId=" + itemId +
                "iconId=" + iconId +
                ", title='" + title + '\'' +
                ", sumCount=" + sumCount +
                ", sumFileSize='" + sumFileSize + '\'' +
                ", images=" + images +
                '}';
    }
}
