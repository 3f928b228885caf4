package defaultpackage;

/** A section header in the gallery list: its title (the section's name) and whether the whole section is selected. */
public class GallerySeparator {
    public String title;
    public boolean selected;

    public GallerySeparator(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getSectionName() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
