/*
 * A value object for a file system's type, label, total size and cluster size. equals and hashCode
 * cover those four fields, and toString also prints a fixed freeSpace entry.
 */
package app.volume;

import hashing.HashUtil;

public final class FileSystemInfo {

    public final FileSystemType type;
    public final String label;
    public final long totalSpace;
    public final int clusterSize;

    public FileSystemInfo(FileSystemType type, String label, long totalSpace, int clusterSize) {
        this.type = type;
        this.label = label;
        this.totalSpace = totalSpace;
        this.clusterSize = clusterSize;
    }

    public int hashCode() {
        // Combines type and label with multiplier 31, mixes totalSpace and then a constant 0L, and
        // adds clusterSize. A null type or label throws NullPointerException here.
        return Integer.hashCode(this.clusterSize) + HashUtil.mixLong(HashUtil.mixLong((this.label.hashCode() + this.type.hashCode() * 31) * 31, 31, this.totalSpace), 31, 0L);
    }

    public boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FileSystemInfo)) return false;
        final FileSystemInfo info = (FileSystemInfo) obj;
        // type is compared by reference, and a null label throws here.
        if (this.type != info.type) return false;
        if (!this.label.equals(info.label)) return false;
        if (this.totalSpace != info.totalSpace) return false;
        if (this.clusterSize != info.clusterSize) return false;
        return true;
    }

    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("FileSystemInfo(type=");
        sb.append(type);
        sb.append(", label=");
        sb.append(label);
        sb.append(", totalSpace=");
        sb.append(totalSpace);
        // No free-space value is stored, so this always prints 0.
        sb.append(", freeSpace=");
        sb.append(0L);
        sb.append(", clusterSize=");
        sb.append(clusterSize);
        sb.append(")");
        return sb.toString();
    }

}
