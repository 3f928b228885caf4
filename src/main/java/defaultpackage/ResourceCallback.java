/*
 * Callback for a finished ResourceRequest, reporting its data source either with or without
 * response metadata.
 */
package defaultpackage;

public interface ResourceCallback {
  void onComplete(ResourceRequest<?> request, DataSource2 dataSource);

  public void onCompleteWithMeta(ResourceRequest<?> request, DataSource2 dataSource, ResponseMeta<?> meta);

}
