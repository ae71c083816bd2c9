/*
 * One-argument function over a list: for either kind it unboxes the Number argument to an int,
 * calls get on the list with it and returns null, so an index outside the list raises
 * IndexOutOfBoundsException from get.
 */
package app.volume2;

import java.util.List;

public final class ListIndexAccessor extends q4.k_2 implements p4.l_2 {
    public final int kind;
    public final List items;

    public ListIndexAccessor(int kind, List items) {
        super(1);
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object g(Object indexArg) {
        switch (this.kind) {
            case 0:
                {
                    int index = ((Number) indexArg).intValue();
                    this.items.get(index);
                    break;
                }
            default:
                {
                    int index = ((Number) indexArg).intValue();
                    this.items.get(index);
                    break;
                }
        }
        return null;
    }
}
