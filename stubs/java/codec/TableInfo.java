// Stand-in for a Compose text-selection layout record (library fragment reached only by ColorTransform).
package codec;

public class TableInfo {
    public int start;
    public int end;

    public Extent extentAt(int offset) {
        Extent extent = new Extent();
        extent.offset = offset;
        return extent;
    }
}
