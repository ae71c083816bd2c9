/*
 * Holds the geometry read for a volume as nine immutable public fields, and rejects a null label
 * or type at construction. hashCode and equals both cover every field, so two instances with the
 * same values behave as the same map key, and toString prints each field by name.
 */
package app.volume;

import hashing.HashUtil;
import transform.HashMixer;
import checks.NullSafe;

public final class BootSector {

    public final int bytesPerSector;
    public final int sectorsPerCluster;
    public final int reservedSectors;
    public final int numberOfFats;
    public final long totalSectors;
    public final long sectorsPerFat;
    public final int rootDirFirstCluster;
    public final String volumeLabel;
    public final String fsType;

    public BootSector(int bytesPerSector, int sectorsPerCluster, int reservedSectors, int numberOfFats, long totalSectors, long sectorsPerFat, int rootDirFirstCluster, String volumeLabel, String fsType) {
        // getClass on a null reference throws NullPointerException, so construction fails before
        // any field is assigned.
        volumeLabel.getClass();
        fsType.getClass();
        this.bytesPerSector = bytesPerSector;
        this.sectorsPerCluster = sectorsPerCluster;
        this.reservedSectors = reservedSectors;
        this.numberOfFats = numberOfFats;
        this.totalSectors = totalSectors;
        this.sectorsPerFat = sectorsPerFat;
        this.rootDirFirstCluster = rootDirFirstCluster;
        this.volumeLabel = volumeLabel;
        this.fsType = fsType;
    }

    /**
     * Folds the fields in declaration order. It starts with bytesPerSector times 31, then passes
     * the running value and the multiplier 31 through one mixer call per numeric field. The
     * volumeLabel hash is added before the final multiply by 31, and the fsType hash is added
     * last. Reordering the calls changes every hash.
     */
    public int hashCode() {
        return this.fsType.hashCode() + ((this.volumeLabel.hashCode() + HashMixer.mixInt(this.rootDirFirstCluster, HashUtil.mixLong(HashUtil.mixLong(HashMixer.mixInt(this.numberOfFats, HashMixer.mixInt(this.reservedSectors, HashMixer.mixInt(this.sectorsPerCluster, Integer.hashCode(this.bytesPerSector) * 31, 31), 31), 31), 31, this.totalSectors), 31, this.sectorsPerFat), 31)) * 31);
    }

    public boolean equals(final Object obj) {
        if (this == obj) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof BootSector)) return false;
        final BootSector other = (BootSector) obj;
        if (this.bytesPerSector != other.bytesPerSector) return false;
        if (this.sectorsPerCluster != other.sectorsPerCluster) return false;
        if (this.reservedSectors != other.reservedSectors) return false;
        if (this.numberOfFats != other.numberOfFats) return false;
        if (this.totalSectors != other.totalSectors) return false;
        if (this.sectorsPerFat != other.sectorsPerFat) return false;
        if (this.rootDirFirstCluster != other.rootDirFirstCluster) return false;
        if (!NullSafe.areEqual(this.volumeLabel, other.volumeLabel)) return false;
        if (!NullSafe.areEqual(this.fsType, other.fsType)) return false;
        return true;
    }

    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("BootSector(bytesPerSector=");
        sb.append(bytesPerSector);
        sb.append(", sectorsPerCluster=");
        sb.append(sectorsPerCluster);
        sb.append(", reservedSectors=");
        sb.append(reservedSectors);
        // The output labels here capitalise FATs and FAT, unlike the field names.
        sb.append(", numberOfFATs=");
        sb.append(numberOfFats);
        sb.append(", totalSectors=");
        sb.append(totalSectors);
        sb.append(", sectorsPerFAT=");
        sb.append(sectorsPerFat);
        sb.append(", rootDirFirstCluster=");
        sb.append(rootDirFirstCluster);
        sb.append(", volumeLabel=");
        sb.append(volumeLabel);
        sb.append(", fsType=");
        sb.append(fsType);
        sb.append(")");
        return sb.toString();
    }

}
