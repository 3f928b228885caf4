package defaultpackage;

/** What the clothes-changing screen asks of its presenter. */
public interface ClothesContract {

    void loadClothesResult(String path, String templateId, String entrancePage);

    void loadFaceTemplates();

    String getCachedResult(String templateId);

    boolean hasCachedResult(String templateId);
}
