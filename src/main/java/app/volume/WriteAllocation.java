/*
 * A value object holding a list of clusters together with the first data sector, the cluster size
 * and the sectors per cluster. equals, hashCode and toString are built from all four fields.
 */
package app.volume;

import hashing.HashUtil;
import transform.HashMixer;

import java.util.List;

public final class WriteAllocation {

    public final List clusters;
    public final long firstDataSector;
    public final int clusterSize;
    public final int sectorsPerCluster;

    /**
     * The list reference is stored as passed, so later changes to that list also change this
     * object's equality and hash.
     */
    public WriteAllocation(List clusters, long firstDataSector, int clusterSize, int sectorsPerCluster) {
        this.clusters = clusters;
        this.firstDataSector = firstDataSector;
        this.clusterSize = clusterSize;
        this.sectorsPerCluster = sectorsPerCluster;
    }

    public int hashCode() {
        // Starts from the list's hash times 31, mixes firstDataSector and then clusterSize
        // (HashMixer takes its arguments in a different order), and adds sectorsPerCluster. A null
        // list throws NullPointerException.
        return Integer.hashCode(this.sectorsPerCluster) + HashMixer.mixInt(this.clusterSize, HashUtil.mixLong(this.clusters.hashCode() * 31, 31, this.firstDataSector), 31);
    }

    public boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof WriteAllocation)) return false;
        final WriteAllocation other = (WriteAllocation) obj;
        // List equality compares elements in order, so the same clusters in another order are not
        // equal.
        if (!this.clusters.equals(other.clusters)) return false;
        if (this.firstDataSector != other.firstDataSector) return false;
        if (this.clusterSize != other.clusterSize) return false;
        if (this.sectorsPerCluster != other.sectorsPerCluster) return false;
        return true;
    }

    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("WriteAllocation(clusters=");
        sb.append(clusters);
        sb.append(", firstDataSector=");
        sb.append(firstDataSector);
        sb.append(", clusterSize=");
        sb.append(clusterSize);
        sb.append(", sectorsPerCluster=");
        sb.append(sectorsPerCluster);
        sb.append(")");
        return sb.toString();
    }

}
