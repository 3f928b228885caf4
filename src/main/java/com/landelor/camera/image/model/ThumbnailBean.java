/*
 * A Parcelable holder for one image's thumbnail details (path, size, uri, selection flag,
 * position, type), with plain getters and setters. Only those six fields cross a Parcel:
 * writeToParcel and the Parcel constructor must read and write them in the same order. The date,
 * sort order, select number, pick count and degree arrive as 0 after unparcelling.
 */
package com.landelor.camera.image.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

// 图片缩略信息
public class ThumbnailBean implements Parcelable {
    public String path; // 图片路径
    public long size;// 图片大小
    public boolean selected = false; // 是否选中
    public Uri uri; // uri
    public int position = 0; // 位置
    public int type = 0; // 图片类型
    public long dateModified;
    public int sortOrder = 0;
    public int selectNumber;
    public int pickCount;
    public int degree;

    public ThumbnailBean() {
    }

    // selected is not stored by this constructor
    public ThumbnailBean(String path, long size, boolean selected, Uri uri,
                         int position, int type) {
        this.path = path;
        this.size = size;
        this.uri = uri;
        this.position = position;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath( String path ) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize( long size ) {
        this.size = size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected( boolean selected ) {
        this.selected = selected;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri( Uri uri ) {
        this.uri = uri;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition( int position ) {
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public void setType( int type ) {
        this.type = type;
    }

    public long getDateModified() {
        return dateModified;
    }

    public void setDateModified( long dateModified ) {
        this.dateModified = dateModified;
    }

    public int getPickCount() {
        return pickCount;
    }

    public void setPickCount(int pickCount) {
        this.pickCount = pickCount;
    }

    public int getDegree() {
        return degree;
    }

    /**
     * Returns the same value as getDateModified.
     */
    public long getDate() {
        return dateModified;
    }

    /**
     * Returns the same Uri as getUri.
     */
    public Uri getUrl() {
        return uri;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public int getSelectNumber() {
        return selectNumber;
    }

    public void setSelectNumber(int selectNumber) {
        this.selectNumber = selectNumber;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder( int sortOrder ) {
        this.sortOrder = sortOrder;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any reordering on one side only
     * shifts every later value.
     */
    public ThumbnailBean( Parcel in ) {
        path = in.readString();
        size = in.readLong();
        // Selection travels as an int, 1 for true and 0 for false, so only 1 restores true.
        selected = in.readInt() == 1;
        // The Uri is rebuilt from the string form written by writeToParcel.
        uri = Uri.parse( in.readString() );
        position = in.readInt();
        type = in.readInt();
    }

    public static final Creator<ThumbnailBean> CREATOR = new Creator<ThumbnailBean>() {
        @Override
        public ThumbnailBean createFromParcel( Parcel in ) {
            return new ThumbnailBean( in );
        }

        @Override
        public ThumbnailBean[] newArray( int size ) {
            return new ThumbnailBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        dest.writeString( path );
        dest.writeLong( size );
        dest.writeInt( selected ? 1 : 0 );
        // uri must be non-null before parcelling, since toString is called on it directly.
        dest.writeString( uri.toString() );
        dest.writeInt( position );
        dest.writeInt( type );
    }
}
