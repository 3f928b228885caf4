package defaultpackage;

public interface FolderActionListener {

  /**
   * Reports the new mode (0 the folder grid, 1 a folder's photos) together with the folder position.
   */
  void onSelectionChanged(int newMode, int position);
}
