/*
 * Reads, creates and deletes files on a removable volume through the Storage Access Framework,
 * using a tree URI saved in the default shared preferences. A plain file path is mapped to a
 * document by removing the second storage volume's path and adding the rest to the tree's root
 * document id. Creating a file walks up parent documents and builds missing folders by recursion
 * before creating the file. Deleting thumbnails removes each file this way and then deletes its
 * content provider row, reporting each result to a callback.
 */
package defaultpackage;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.support.v4.provider.DocumentFile;

import com.landelor.camera.image.model.ThumbnailBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ExtSdCardHelper {

    /**
     * Path of the Camera folder under the DCIM path from FileUtils.
     */
    private static final String DIR_DENPA = FileUtils.dcimPath + File.separator + "Camera";

    /**
     * 是否已经存储权限
     */

    public static boolean hasSavedUriPermission() {
        // True only when the saved tree URI equals a persisted grant that has both read and write
        // access. A grant with only one of them does not count.
        Uri uri = getSavedTreeUri();
        if (uri != null) {
            List<UriPermission> permissions = AppContextHolder.getContext().getContentResolver().getPersistedUriPermissions();
            if (permissions != null && permissions.size() > 0) {
                int size = permissions.size();
                UriPermission permission;
                for (int i = 0; i < size; i++) {
                    permission = permissions.get(i);
                    if (uri.equals(permission.getUri())) {
                        if (permission.isReadPermission() && permission.isWritePermission()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public static Uri getSavedTreeUri() {
        Uri uri = null;
        try {
            // The URI is saved as a string under a fixed preference key. The method returns null
            // when nothing is saved or when reading or parsing throws.
            String savedTreeUri = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getContext()).getString("pref_saved_ext_sdcard_uri", null);
            if (savedTreeUri != null) {
                uri = Uri.parse(savedTreeUri);
            }
        } catch (Throwable ignored) {
        }
        return uri;
    }

    /**
     * 获取SDCard Document ID
     *
     * @param context application context
     * @param treeUri sdcard tree uri
     * @return docId
     */

    public static String getDocumentId(Context context, Uri treeUri) {
        String documentId = null;
        if (treeUri != null) {
            // This is the document id of the tree root, which getDocumentFileForPath uses as the
            // prefix for relative paths.
            DocumentFile documentFile = DocumentFile.fromTreeUri(context, treeUri);
            documentId = DocumentsContract.getDocumentId(documentFile.getUri());
        }
        return documentId;
    }

    /**
     * 根据目标路径，创建一个文档。<br/>
     * 返回创建后的文档。<br/>
     *
     * @param context  application context
     * @param dest     creation dest path
     * @param treeUri  sdcard tree uri
     * @param mimeType mimeType
     * @return DocumentFile
     */

    public static DocumentFile getOrCreateFile(Context context, String dest, Uri treeUri, String mimeType) {
        // Returns null when the path cannot be mapped, meaning there is no tree URI or fewer than
        // two volumes.
        DocumentFile documentFile = getDocumentFileForPath(context, dest, treeUri);
        boolean exists;
        if (documentFile == null) {
            return null;
        } else {
            exists = documentFile.exists();
        }
        if (!exists) {
            // The URI returned by createDocument is not used. The caller gets the DocumentFile
            // built from the mapped id.
            createDocument(context, documentFile, treeUri, dest, mimeType);
        }
        return documentFile;
    }

    public static boolean createDirectory(Context context, String path, Uri treeUri) {
        DocumentFile documentFile = getDocumentFileForPath(context, path, treeUri);
        // The parent is looked up before any creation, and the same parent object is used again
        // after the recursive call.
        DocumentFile parentFile = getParentDocument(context, documentFile, treeUri);
        if (parentFile == null)
            return false;
        boolean exists = parentFile.exists();
        if (exists) {
            try {
                // The folder name is the last part of the path. A failed create is only logged,
                // and the result comes from checking whether the mapped document exists
                // afterwards.
                DocumentsContract.createDocument(context.getContentResolver(), parentFile.getUri(), DocumentsContract.Document.MIME_TYPE_DIR, FileUtils.getFileName(path));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            return documentFile.exists();
        }
        // 路径不存在，递归创建目录
        boolean createDirectory = createDirectory(context, FileUtils.getParentPath(path), treeUri);
        if (createDirectory) {
            try {
                DocumentsContract.createDocument(context.getContentResolver(), parentFile.getUri(), DocumentsContract.Document.MIME_TYPE_DIR, FileUtils.getFileName(path));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            return documentFile.exists();
        }
        return false;
    }

    /**
     * 获得上级目录
     *
     * @param context      application context
     * @param documentFile the document file you want to get parent document file
     * @param treeUri      sdcard tree uri
     * @return parent document
     */

    public static DocumentFile getParentDocument(Context context, DocumentFile documentFile, Uri treeUri) {
        if (documentFile == null) return null;
        DocumentFile parentFile = documentFile.getParentFile();
        // When the DocumentFile knows no parent, the parent id is taken from the document id up to
        // its last "/". For example, the id "root:DCIM/Camera/a.jpg" gives "root:DCIM/Camera". An
        // id with no "/" is taken to be directly under the tree root.
        if (parentFile == null) {
            String documentId = DocumentsContract.getDocumentId(documentFile.getUri());
            int index = documentId.lastIndexOf(File.separator);
            if (index == -1) {
                parentFile = DocumentFile.fromTreeUri(context, treeUri);
            } else {
                String docId = documentId.substring(0, index);
                Uri parentSingleDocumentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, docId);
                parentFile = DocumentFile.fromSingleUri(context, parentSingleDocumentUri);
            }
        }
        return parentFile;
    }

    /**
     * 根据路径，创建文件获取另一个应用授权之后的文档，获取parentFile，然后调用DocumentContract的createDocument方法即可创建一个新的文件<br/>
     *
     * @param context      application context
     * @param documentFile document file you want to create
     * @param treeUri      sdcard tree uri
     * @param mimeType     mimeType
     * @return created document Uri
     */

    public static Uri createDocument(Context context, DocumentFile documentFile, Uri treeUri, String dest, String mimeType) {
        DocumentFile parentFile = getParentDocument(context, documentFile, treeUri);
        String displayName = FileUtils.getFileName(dest);
        if (parentFile == null)
            return null;
        boolean exists = parentFile.exists();
        Uri createDocument = null;
        if (exists) {
            try {
                createDocument = DocumentsContract.createDocument(context.getContentResolver(), parentFile.getUri(), mimeType, displayName);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            // A missing parent folder chain is built first. The file is then created under the
            // parent document found before that step.
            createDirectory(context, FileUtils.getParentPath(dest), treeUri);
            try {
                createDocument = DocumentsContract.createDocument(context.getContentResolver(), parentFile.getUri(), mimeType, displayName);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return createDocument;
    }

    /**
     * 获取文件的DocumentFile<br/>
     *
     * @param context application context
     * @param path    file need get documentFile
     * @param treeUri sdcard tree uri
     * @return DocumentFile
     */

    public static DocumentFile getDocumentFileForPath(Context context, String path, Uri treeUri) {
        if (treeUri != null) {
            List<String> volumePaths = StorageUtils.getVolumePaths(context);
            // The second volume path is treated as the removable volume, so the path must start
            // with it. Otherwise the substring gives the wrong text or throws.
            if (volumePaths != null && volumePaths.size() >= 2) {
                String realFilePath;
                String externalPath = volumePaths.get(1);
                // The prefix and one more character, the separator, are removed. For example,
                // volume "/storage/X" and path "/storage/X/DCIM/a.jpg" give "DCIM/a.jpg".
                realFilePath = path.substring(externalPath.length() + 1, path.length());
                String documentId = getDocumentId(context, treeUri);
                // The relative path is joined to the root id with no separator, so the root id
                // must end right where the path begins, as in "root:" + "DCIM/a.jpg".
                Uri fileDocumentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId + realFilePath);
                DocumentFile singleDocumentFile = DocumentFile.fromSingleUri(context, fileDocumentUri);
                return singleDocumentFile;
            }
        }
        return null;
    }

    public static OutputStream openOutputStream2(Context context, String path, String mimeType) {
        OutputStream result = null;
        try {
            DocumentFile documentFile = ExtSdCardHelper.getOrCreateFile(context, path, ExtSdCardHelper.getSavedTreeUri(), mimeType);
            // Any failure is logged and gives null, including a null DocumentFile from an
            // unmappable path. When a stream is returned, the caller must close it.
            result = context.getContentResolver().openOutputStream(documentFile.getUri());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean isInternalPath(String dest) {
        // This is a plain string prefix test against the primary external storage directory. Any
        // path outside it counts as internal.
        return !dest.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    /**
     * 删除一组缩略图（包括图片和视频）
     *
     * @param context  context
     * @param beanList beanList
     */
    public static int deleteThumbnails(Context context, ArrayList<ThumbnailBean> beanList, ThumbnailCallback<ThumbnailBean> callback) {
        if (beanList == null || beanList.size() == 0)
            return 0;
        int result = 0;
        ContentResolver resolver = context.getContentResolver();
        int size = beanList.size();
        ThumbnailBean bean;
        Uri contentUri;
        Uri savedTreeUri = ExtSdCardHelper.getSavedTreeUri();
        // The permission is checked once before the loop. Without it, every bean is reported as a
        // failure and nothing is deleted.
        boolean hasPermission = ExtSdCardHelper.hasSavedUriPermission();
        for (int i = 0; i < size; i++) {
            bean = beanList.get(i);
            boolean fileDeleteSuccess = false;
            if (hasPermission) {
                DocumentFile documentFile = ExtSdCardHelper.getDocumentFileForPath(context, bean.getPath(), savedTreeUri);
                if (documentFile != null) {
                    if (documentFile.exists()) {
                        if (documentFile.delete()) {
                            fileDeleteSuccess = true;
                        }
                    } else {
                        // A document that is already gone counts as a success, so its stale
                        // content provider row is still removed.
                        fileDeleteSuccess = true;
                    }
                }
            }
            if (fileDeleteSuccess) {
                contentUri = bean.getUri();
                // The provider row is deleted and counted only after the file itself has been
                // removed or found missing.
                resolver.delete(contentUri, null, null);
                result++;
                if (callback != null)
                    callback.onDeleteResult(bean, true);
            } else {
                if (callback != null)
                    callback.onDeleteResult(bean, false);
            }
        }
        return result;
    }
}
