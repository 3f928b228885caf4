package defaultpackage;

public interface ListItem {

    int getItemType();

}
