// Stand-in for a Compose text-selection boundary kind (library fragment reached only by ColorTransform).
package codec;

public enum FilterType {
    STANDARD,
    EXTENDED
}
