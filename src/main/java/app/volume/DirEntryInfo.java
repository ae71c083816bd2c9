/*
 * Records where a directory entry sits (the raw cluster bytes, the sector and the entry's offset)
 * and the first cluster it currently holds, compared by value including the array's contents.
 */
package app.volume;

import hashing.HashUtil;
import transform.HashMixer;

public final class DirEntryInfo {

    public final byte[] dirClusterData;
    public final long dirSector;
    public final int entryOffset;
    public final int existingFirstCluster;

    /**
     * The parameter order differs from the field order, and the array is stored as given rather
     * than copied.
     */
    public DirEntryInfo(int entryOffset, int existingFirstCluster, long dirSector, byte[] dirClusterData) {
        this.dirClusterData = dirClusterData;
        this.dirSector = dirSector;
        this.entryOffset = entryOffset;
        this.existingFirstCluster = existingFirstCluster;
    }

    public int hashCode() {
        return Integer.hashCode(this.existingFirstCluster) + HashMixer.mixInt(this.entryOffset, HashUtil.mixLong(java.util.Arrays.hashCode(this.dirClusterData) * 31, 31, this.dirSector), 31);
    }

    public boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DirEntryInfo)) return false;
        final DirEntryInfo info = (DirEntryInfo) obj;
        // Arrays.equals compares element by element, so separate arrays with the same bytes count
        // as equal; this matches the Arrays.hashCode used in hashCode.
        if (!java.util.Arrays.equals(this.dirClusterData, info.dirClusterData)) return false;
        if (this.dirSector != info.dirSector) return false;
        if (this.entryOffset != info.entryOffset) return false;
        if (this.existingFirstCluster != info.existingFirstCluster) return false;
        return true;
    }

    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("DirEntryInfo(dirClusterData=");
        // Prints every byte of the cluster, so the text grows with the array length.
        sb.append(java.util.Arrays.toString(dirClusterData));
        sb.append(", dirSector=");
        sb.append(dirSector);
        sb.append(", entryOffset=");
        sb.append(entryOffset);
        sb.append(", existingFirstCluster=");
        sb.append(existingFirstCluster);
        sb.append(")");
        return sb.toString();
    }

}
