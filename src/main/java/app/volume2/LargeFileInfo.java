package app.volume2;

public final class LargeFileInfo {
    public final String docId;
    public final String fileName;
    public final String targetPath;
    public final long fileSize;

    public LargeFileInfo(String docId, String fileName, String targetPath, long fileSize) {
        // Each getClass() call throws NullPointerException on a null argument, so docId and
        // fileName are rejected at construction; targetPath is not checked here.
        docId.getClass();
        fileName.getClass();
        this.docId = docId;
        this.fileName = fileName;
        this.targetPath = targetPath;
        this.fileSize = fileSize;
    }

    /**
     * Two objects are equal only when all four fields match, and the same fields feed hashCode, so
     * equal objects always hash alike.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LargeFileInfo) {
                LargeFileInfo largeFileInfo = (LargeFileInfo) obj;
                if (q4.j_2.a(this.docId, largeFileInfo.docId) && q4.j_2.a(this.fileName, largeFileInfo.fileName) && this.targetPath.equals(largeFileInfo.targetPath) && this.fileSize == largeFileInfo.fileSize) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses the usual 31-multiplier fold: with field hashes d, f, t and size s the result is
        // ((d*31 + f)*31 + t)*31 + Long.hashCode(s). Every string field is dereferenced, so
        // hashing needs a non-null targetPath.
        return Long.hashCode(this.fileSize) + ((this.targetPath.hashCode() + ((this.fileName.hashCode() + (this.docId.hashCode() * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "LargeFileInfo(docId=" + this.docId + ", name=" + this.fileName + ", targetPath=" + this.targetPath + ", size=" + this.fileSize + ")";
    }
}
