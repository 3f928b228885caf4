package defaultpackage;

/** An old-style clothes template: its id, name, preview image and template id. */
public class ClothesItem {

    public int id;
    public String name;
    public String previewUrl;
    public int previewRes;
    public String templateId;

    public ClothesItem() {
    }

    public ClothesItem(int id, String name, String previewUrl, String templateId) {
        this.id = id;
        this.name = name;
        this.previewUrl = previewUrl;
        this.templateId = templateId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public int getPreviewRes() {
        return previewRes;
    }

    public String getTemplateId() {
        return templateId;
    }
}
