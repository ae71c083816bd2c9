/*
 * Six file-system kinds as plain constants, with no fields or behaviour.
 */
package app.volume;

public enum FileSystemType {

    FAT12,
    FAT16,
    FAT32,
    NTFS,
    EXT4,
    UNKNOWN

}
