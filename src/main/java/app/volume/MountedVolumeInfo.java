/*
 * Immutable description of a mounted volume's sizes, offsets and hidden-volume settings, with the
 * label required to be non-null. equals and hashCode cover all eight fields, while toString shows
 * only the size.
 */
package app.volume;

import hashing.HashUtil;
import transform.HashMixer;
import checks.NullSafe;

public final class MountedVolumeInfo {

    public final String label;
    public final long totalBytes;
    public final long dataOffset;
    public final long sizeBytes;
    public final int sectorSize;
    public final boolean isHiddenVolume;
    public final long hiddenVolumeSize;
    public final long hiddenProtectionSize;

    public MountedVolumeInfo(String label, long totalBytes, long dataOffset, long sizeBytes, int sectorSize, boolean isHiddenVolume, long hiddenVolumeSize, long hiddenProtectionSize) {
        // A null label fails here with NullPointerException from getClass.
        label.getClass();
        this.label = label;
        this.totalBytes = totalBytes;
        this.dataOffset = dataOffset;
        this.sizeBytes = sizeBytes;
        this.sectorSize = sectorSize;
        this.isHiddenVolume = isHiddenVolume;
        this.hiddenVolumeSize = hiddenVolumeSize;
        this.hiddenProtectionSize = hiddenProtectionSize;
    }

    public final String toString() {
        StringBuilder s = new StringBuilder();
        s.append("MountedVolumeInfo(mounted=");
        // The mounted flag is a literal, not a field, so every instance prints true.
        s.append(true);
        s.append(", sizeMB=");
        // Integer division truncates to whole mebibytes: 1572864 bytes prints 1, and anything
        // under 1048576 prints 0.
        s.append(this.sizeBytes / 1048576);
        s.append(")");
        return s.toString();
    }

    public final int hashCode() {
        // Folds the fields in declaration order with the multiplier 31, mixing in the constant
        // true before isHiddenVolume; hiddenProtectionSize is added last. The constant contributes
        // the same amount to every instance, so it never distinguishes two values.
        return Long.hashCode(this.hiddenProtectionSize) + HashUtil.mixLong(HashUtil.mixBoolean(HashUtil.mixBoolean(HashMixer.mixInt(this.sectorSize, HashUtil.mixLong(HashUtil.mixLong(HashUtil.mixLong((this.label.hashCode() * 31), 31, this.totalBytes), 31, this.dataOffset), 31, this.sizeBytes), 31), 31, true), 31, this.isHiddenVolume), 31, this.hiddenVolumeSize);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MountedVolumeInfo)) {
            return false;
        }
        MountedVolumeInfo mountedVolumeInfo = (MountedVolumeInfo) obj;
        return NullSafe.areEqual(this.label, mountedVolumeInfo.label) && this.totalBytes == mountedVolumeInfo.totalBytes && this.dataOffset == mountedVolumeInfo.dataOffset && this.sizeBytes == mountedVolumeInfo.sizeBytes && this.sectorSize == mountedVolumeInfo.sectorSize && this.isHiddenVolume == mountedVolumeInfo.isHiddenVolume && this.hiddenVolumeSize == mountedVolumeInfo.hiddenVolumeSize && this.hiddenProtectionSize == mountedVolumeInfo.hiddenProtectionSize;
    }

}
