package defaultpackage;

public interface FolderActionListener {

  /**
   * Reports the new size together with the maximum size allowed.
   */
  void onSizeChanged(int newSize, int maxSize);
}
