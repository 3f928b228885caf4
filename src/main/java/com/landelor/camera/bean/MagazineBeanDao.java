/*
 * Maps MagazineBean objects to and from the MAGAZINE_BEAN SQLite table through greenDAO's
 * AbstractDao, with a Long primary key. One column order is shared by four places: the Properties
 * ordinals, the createTable column list, the bind parameter indices and the cursor column indices.
 * bindValues writes property n into parameter n+1, and readEntity reads property n from cursor
 * column offset+n, so all four must change together. A new entity has a null id, and the row id
 * that SQLite assigns on insert is written back through updateKeyAfterInsert, after which hasKey
 * reports it as stored.
 */
package com.landelor.camera.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import defaultpackage.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MagazineBeanDao extends AbstractDao<MagazineBean, Long> {

    /**
     * Must match the quoted table name written out by hand in createTable; the two are separate
     * literals.
     */
    public static final String TABLENAME = "MAGAZINE_BEAN";

    /**
     * Properties of entity MagazineBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position and the last is the SQL column name. Id is the
         * only property whose primary-key flag is true, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        /**
         * Boolean properties such as this one and SupportVideo are stored as INTEGER columns
         * holding 1 or 0.
         */
        public final static Property UnLock = new Property(3, boolean.class, "unLock", false, "UN_LOCK");
        public final static Property Color = new Property(4, String.class, "color", false, "COLOR");
        public final static Property Status = new Property(5, int.class, "status", false, "STATUS");
        public final static Property LocalIndex = new Property(6, int.class, "localIndex", false, "LOCAL_INDEX");
        public final static Property ImageUrl = new Property(7, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property PackageName = new Property(8, String.class, "packageName", false, "PACKAGE_NAME");
        public final static Property DownloadUrl = new Property(9, String.class, "downloadUrl", false, "DOWNLOAD_URL");
        public final static Property Size = new Property(10, String.class, "size", false, "SIZE");
        public final static Property ApkUrl = new Property(11, String.class, "apkUrl", false, "APK_URL");
        public final static Property ModuleId = new Property(12, String.class, "moduleId", false, "MODULE_ID");
        public final static Property Story = new Property(13, String.class, "story", false, "STORY");
        public final static Property Icon = new Property(14, String.class, "icon", false, "ICON");
        public final static Property Preview = new Property(15, String.class, "preview", false, "PREVIEW");
        public final static Property Lastupdate = new Property(16, String.class, "lastupdate", false, "LASTUPDATE");
        public final static Property VersionCode = new Property(17, int.class, "versionCode", false, "VERSION_CODE");
        public final static Property Author = new Property(18, String.class, "author", false, "AUTHOR");
        public final static Property AuthorUrl = new Property(19, String.class, "authorUrl", false, "AUTHOR_URL");
        public final static Property SrcImageNum = new Property(20, int.class, "srcImageNum", false, "SRC_IMAGE_NUM");
        public final static Property SupportVideo = new Property(21, boolean.class, "supportVideo", false, "SUPPORT_VIDEO");
    }


    /**
     * Hands the table configuration and the owning session to AbstractDao, which does the actual
     * queries using the overrides below.
     */
    public MagazineBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS", so it can run
        // against a database that already has the table. With false, SQLite reports an error when
        // the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive Java fields get INTEGER NOT NULL columns and object fields get nullable TEXT
        // columns, which matches the null checks in bindValues and readEntity. AUTOINCREMENT on
        // _id lets SQLite pick the key when the bound id is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MAGAZINE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"UN_LOCK\" INTEGER NOT NULL ," + // 3: unLock
                "\"COLOR\" TEXT," + // 4: color
                "\"STATUS\" INTEGER NOT NULL ," + // 5: status
                "\"LOCAL_INDEX\" INTEGER NOT NULL ," + // 6: localIndex
                "\"IMAGE_URL\" TEXT," + // 7: imageUrl
                "\"PACKAGE_NAME\" TEXT," + // 8: packageName
                "\"DOWNLOAD_URL\" TEXT," + // 9: downloadUrl
                "\"SIZE\" TEXT," + // 10: size
                "\"APK_URL\" TEXT," + // 11: apkUrl
                "\"MODULE_ID\" TEXT," + // 12: moduleId
                "\"STORY\" TEXT," + // 13: story
                "\"ICON\" TEXT," + // 14: icon
                "\"PREVIEW\" TEXT," + // 15: preview
                "\"LASTUPDATE\" TEXT," + // 16: lastupdate
                "\"VERSION_CODE\" INTEGER NOT NULL ," + // 17: versionCode
                "\"AUTHOR\" TEXT," + // 18: author
                "\"AUTHOR_URL\" TEXT," + // 19: authorUrl
                "\"SRC_IMAGE_NUM\" INTEGER NOT NULL ," + // 20: srcImageNum
                "\"SUPPORT_VIDEO\" INTEGER NOT NULL );"); // 21: supportVideo
    }

    @Override
    public boolean hasKey(MagazineBean entity) {
        // Only null counts as "no key", so an entity whose id is 0 is treated as already stored.
        return entity.getId() != null;
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, MagazineBean entity) {
        // Clearing first matters because null strings are skipped below rather than bound. Without
        // it, a reused statement would keep the previous entity's value in that slot; a cleared
        // slot is sent as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, and SQLite then chooses the row id for the INTEGER
        // PRIMARY KEY column.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Parameter numbers are 1-based: property ordinal plus one, so type (ordinal 2) binds to 3
        // and versionCode (ordinal 17) binds to 18.
        stmt.bindLong(3, entity.getType());
        // Booleans are written as 1L or 0L; readEntity turns them back into booleans with
        // getShort(...) != 0.
        stmt.bindLong(4, entity.getUnLock() ? 1L: 0L);
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(5, color);
        }
        stmt.bindLong(6, entity.getStatus());
        stmt.bindLong(7, entity.getLocalIndex());
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(8, imageUrl);
        }
 
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(9, packageName);
        }
 
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(10, downloadUrl);
        }
 
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(11, size);
        }
 
        String apkUrl = entity.getApkUrl();
        if (apkUrl != null) {
            stmt.bindString(12, apkUrl);
        }
 
        String moduleId = entity.getModuleId();
        if (moduleId != null) {
            stmt.bindString(13, moduleId);
        }
 
        String story = entity.getStory();
        if (story != null) {
            stmt.bindString(14, story);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(15, icon);
        }
 
        String preview = entity.getPreview();
        if (preview != null) {
            stmt.bindString(16, preview);
        }
 
        String lastupdate = entity.getLastupdate();
        if (lastupdate != null) {
            stmt.bindString(17, lastupdate);
        }
        stmt.bindLong(18, entity.getVersionCode());
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(19, author);
        }
 
        String authorUrl = entity.getAuthorUrl();
        if (authorUrl != null) {
            stmt.bindString(20, authorUrl);
        }
        stmt.bindLong(21, entity.getSrcImageNum());
        stmt.bindLong(22, entity.getSupportVideo() ? 1L: 0L);
    }

    /**
     * Does the same binding for Android's native SQLiteStatement as the DatabaseStatement overload
     * above. The two bodies must stay identical, or rows would differ depending on which statement
     * type greenDAO uses.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, MagazineBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getUnLock() ? 1L: 0L);
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(5, color);
        }
        stmt.bindLong(6, entity.getStatus());
        stmt.bindLong(7, entity.getLocalIndex());
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(8, imageUrl);
        }
 
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(9, packageName);
        }
 
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(10, downloadUrl);
        }
 
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(11, size);
        }
 
        String apkUrl = entity.getApkUrl();
        if (apkUrl != null) {
            stmt.bindString(12, apkUrl);
        }
 
        String moduleId = entity.getModuleId();
        if (moduleId != null) {
            stmt.bindString(13, moduleId);
        }
 
        String story = entity.getStory();
        if (story != null) {
            stmt.bindString(14, story);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(15, icon);
        }
 
        String preview = entity.getPreview();
        if (preview != null) {
            stmt.bindString(16, preview);
        }
 
        String lastupdate = entity.getLastupdate();
        if (lastupdate != null) {
            stmt.bindString(17, lastupdate);
        }
        stmt.bindLong(18, entity.getVersionCode());
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(19, author);
        }
 
        String authorUrl = entity.getAuthorUrl();
        if (authorUrl != null) {
            stmt.bindString(20, authorUrl);
        }
        stmt.bindLong(21, entity.getSrcImageNum());
        stmt.bindLong(22, entity.getSupportVideo() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0, returning null for a NULL value instead of
        // getLong's 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MagazineBean readEntity(Cursor cursor, int offset) {
        // Each property n is read from column offset+n, so with offset 3, name comes from column 4
        // and type from column 5. Text columns check isNull so that NULL becomes null rather than
        // a string. Int columns are read directly because they are NOT NULL. Boolean columns
        // become true for any non-zero value.
        MagazineBean entity = new MagazineBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // type
            cursor.getShort(offset + 3) != 0, // unLock
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // color
            cursor.getInt(offset + 5), // status
            cursor.getInt(offset + 6), // localIndex
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // imageUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // packageName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // downloadUrl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // size
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // apkUrl
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // moduleId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // story
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // icon
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // preview
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // lastupdate
            cursor.getInt(offset + 17), // versionCode
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // author
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // authorUrl
            cursor.getInt(offset + 20), // srcImageNum
            cursor.getShort(offset + 21) != 0 // supportVideo
        );
        // A fresh object is returned on every call; the overload below fills an existing one
        // instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MagazineBean entity, int offset) {
        // Overwrites every field of the given entity, including id, with the row's values. Fields
        // that are NULL in the row become null, not left unchanged.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setUnLock(cursor.getShort(offset + 3) != 0);
        entity.setColor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
        entity.setLocalIndex(cursor.getInt(offset + 6));
        entity.setImageUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPackageName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDownloadUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSize(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setApkUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setModuleId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStory(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIcon(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPreview(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLastupdate(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setVersionCode(cursor.getInt(offset + 17));
        entity.setAuthor(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setAuthorUrl(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSrcImageNum(cursor.getInt(offset + 20));
        entity.setSupportVideo(cursor.getShort(offset + 21) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(MagazineBean entity, long rowId) {
        // Stores SQLite's new row id in the entity, so hasKey turns true and later updates or
        // deletes target that row. The same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MagazineBean entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to run update operations on this table, not only inserts
        // and deletes.
        return true;
    }
    
}
