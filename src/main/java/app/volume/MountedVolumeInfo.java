package app.volume;

import hashing.HashUtil;
import transform.HashMixer;
import checks.NullSafe;

public final class MountedVolumeInfo {

    public final String label;
    public final long totalBytes;
    public final long usedBytes;
    public final long sizeBytes;
    public final int sectorSize;
    public final boolean dirty;
    public final long freeBytes;
    public final long serialNumber;

    public MountedVolumeInfo(String label, long totalBytes, long usedBytes, long sizeBytes, int sectorSize, boolean dirty, long freeBytes, long serialNumber) {
        label.getClass();
        this.label = label;
        this.totalBytes = totalBytes;
        this.usedBytes = usedBytes;
        this.sizeBytes = sizeBytes;
        this.sectorSize = sectorSize;
        this.dirty = dirty;
        this.freeBytes = freeBytes;
        this.serialNumber = serialNumber;
    }

    public final String toString() {
        StringBuilder s = new StringBuilder();
        s.append("MountedVolumeInfo(mounted=");
        s.append(true);
        s.append(", sizeMB=");
        s.append(this.sizeBytes / 1048576);
        s.append(")");
        return s.toString();
    }

    public final int hashCode() {
        return Long.hashCode(this.serialNumber) + HashUtil.mixLong(HashUtil.mixBoolean(HashUtil.mixBoolean(HashMixer.mixInt(this.sectorSize, HashUtil.mixLong(HashUtil.mixLong(HashUtil.mixLong((this.label.hashCode() * 31), 31, this.totalBytes), 31, this.usedBytes), 31, this.sizeBytes), 31), 31, true), 31, this.dirty), 31, this.freeBytes);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MountedVolumeInfo)) {
            return false;
        }
        MountedVolumeInfo mountedVolumeInfo = (MountedVolumeInfo) obj;
        return NullSafe.areEqual(this.label, mountedVolumeInfo.label) && this.totalBytes == mountedVolumeInfo.totalBytes && this.usedBytes == mountedVolumeInfo.usedBytes && this.sizeBytes == mountedVolumeInfo.sizeBytes && this.sectorSize == mountedVolumeInfo.sectorSize && this.dirty == mountedVolumeInfo.dirty && this.freeBytes == mountedVolumeInfo.freeBytes && this.serialNumber == mountedVolumeInfo.serialNumber;
    }

}
