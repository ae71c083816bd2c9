// Stand-in for Compose's TextFieldValue: a0_2 reads its annotated string's text.
package editing;

public final class FieldValue {
    public Annotated annotated;

    // Stand-in for Compose's AnnotatedString.
    public static final class Annotated {
        public String text;
    }
}
