// Stands for R8's merge of androidx.activity.result.contract.ActivityResultContracts: OpenDocument (0),
// OpenDocumentTree (1), OpenMultipleDocuments (2).
package f;

public final class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return new String[] {"OpenDocument", "OpenDocumentTree", "OpenMultipleDocuments"}[kind];
    }
}
