// Stands for androidx.compose.foundation.lazy.LazyListInterval: items' key, content type and item content; F() stands for SaveableStateRegistry.Entry's unregister, which R8 gave the same name (MultiStepTask's library branch).
package f2;

public final class k0_2 {
    public final kotlin.jvm.functions.Function1<Object, Object> key, type;
    public final kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> item;

    public k0_2(kotlin.jvm.functions.Function1<Object, Object> key, kotlin.jvm.functions.Function1<Object, Object> type,
            kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> item) {
        this.key = key;
        this.type = type;
        this.item = item;
    }

    public void F() {
    }
}
