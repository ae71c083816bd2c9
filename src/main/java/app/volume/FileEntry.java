/*
 * An immutable description of one directory entry. equals compares all seven fields, and hashCode
 * and toString are built from the same seven fields, so equal entries hash alike.
 */
package app.volume;

import hashing.HashUtil;
import checks.NullSafe;

public final class FileEntry {

    public final String name;
    public final String path;
    public final boolean isDirectory;
    public final long size;
    public final long lastModified;
    public final String mimeType;
    public final int firstCluster;

    /**
     * Always builds a directory with size 0 and cluster 0. The MIME type is null when flag bit
     * 0x20 is set: flags 0x30 gives 0x20, so null. Flags 0x10 gives 0, so the directory MIME
     * string is used.
     */
    public FileEntry(String name, String path, long lastModified, int flags) {
        this(name, path, true, 0L, lastModified, (flags & 0x20) != 0 ? null : "vnd.android.document/directory", 0);
    }

    public FileEntry(String name, String path, boolean isDirectory, long size, long lastModified, String mimeType, int firstCluster) {
        // These calls throw NullPointerException for a null name or path; mimeType may be null.
        name.getClass();
        path.getClass();
        this.name = name;
        this.path = path;
        this.isDirectory = isDirectory;
        this.size = size;
        this.lastModified = lastModified;
        this.mimeType = mimeType;
        this.firstCluster = firstCluster;
    }

    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, using HashUtil for the boolean
        // and long fields. A null mimeType adds 0, and firstCluster is added last.
        int hashCode = this.name.hashCode();
        int withDirectory = HashUtil.mixBoolean((this.path.hashCode() + hashCode * 31) * 31, 31, this.isDirectory);
        long fileSize = this.size;
        int withSize = HashUtil.mixLong(withDirectory, 31, fileSize);
        int withModified = HashUtil.mixLong(withSize, 31, this.lastModified);
        String mime = this.mimeType;
        return Integer.hashCode(this.firstCluster) + ((withModified + (mime == null ? 0 : mime.hashCode())) * 31);
    }

    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof FileEntry)) return false;
        final FileEntry other = (FileEntry) o;
        // name, path and mimeType go through NullSafe.areEqual; the other fields use plain ==.
        if (!NullSafe.areEqual(this.name, other.name)) return false;
        if (!NullSafe.areEqual(this.path, other.path)) return false;
        if (this.isDirectory != other.isDirectory) return false;
        if (this.size != other.size) return false;
        if (this.lastModified != other.lastModified) return false;
        if (!NullSafe.areEqual(this.mimeType, other.mimeType)) return false;
        if (this.firstCluster != other.firstCluster) return false;
        return true;
    }

    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("FileEntry(name=");
        sb.append(name);
        sb.append(", path=");
        sb.append(path);
        sb.append(", isDirectory=");
        sb.append(isDirectory);
        sb.append(", size=");
        sb.append(size);
        sb.append(", lastModified=");
        sb.append(lastModified);
        sb.append(", mimeType=");
        sb.append(mimeType);
        sb.append(", firstCluster=");
        sb.append(firstCluster);
        sb.append(")");
        return sb.toString();
    }

}
