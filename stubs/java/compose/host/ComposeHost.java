// The headless stand-in's host (no library counterpart): composes a root lambda into a tree of Nodes, composes again
// after any state write, runs effects on the main looper, and lets a caller read, click and type as a user would.
package compose.host;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class ComposeHost {
    /** A result launch waiting for the system picker: its contract (f.a_2) and input (mime types, or null). */
    public static final class Launch {
        public final f.a_2 contract;
        public final Object input;
        final c.g_2 launcher;

        public Launch(f.a_2 contract, Object input, c.g_2 launcher) {
            this.contract = contract;
            this.input = input;
            this.launcher = launcher;
        }

        @Override
        public String toString() {
            return contract + "(" + (input instanceof String[] ? String.join(",", (String[]) input) : input) + ")";
        }
    }

    public final Context context;
    /** Where LaunchedEffect blocks and rememberCoroutineScope scopes run: the main looper, under one job. */
    public final CoroutineContext effectContext = Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null));
    /** Launches not yet answered, oldest first. */
    public final List<Launch> launches = new ArrayList<>();
    private final p4.p_2 content;
    private final m0.s_2 composer = new m0.s_2(this);
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean dirty = true;
    private volatile boolean posted;
    private boolean composing;
    private Node root;

    /** Composes content (a function of composer and changed flags, such as a u0.d_2) at once, on the main thread. */
    public ComposeHost(Context context, p4.p_2 content) {
        this.context = context;
        this.content = content;
        flush();
    }

    /** Marks the screen stale after a state write: it is composed again on the main looper, or by the next call here. */
    public void invalidate() {
        // Compose's Recomposer waits for the next frame. Here a write recomposes in a posted
        // main-looper task, or sooner, when a caller reads or acts.
        dirty = true;
        if (!posted) {
            posted = true;
            main.post(() -> {
                posted = false;
                flush();
            });
        }
    }

    private void flush() {
        // A write made while composing sets dirty again, so the loop composes once more. A flush
        // started from inside composing returns at once.
        while (dirty && !composing) {
            dirty = false;
            composing = true;
            try {
                root = composer.compose(content);
            } finally {
                composing = false;
            }
        }
    }

    public Node root() {
        flush();
        return root;
    }

    /** The screen as indented text, a node a line. */
    public String screen() {
        return root().toString();
    }

    /** The first node whose text or label is the given string, else contains it; fails with the screen if none. */
    public Node find(String textOrLabel) {
        Node found = root().find(textOrLabel);
        if (found == null) {
            throw new AssertionError("No \"" + textOrLabel + "\" on the screen:\n" + screen());
        }
        return found;
    }

    public void click(String textOrLabel) {
        click(find(textOrLabel));
    }

    /** Clicks the node or the nearest node above it with a click handler; else toggles the checkbox beside it. */
    @SuppressWarnings("unchecked")
    public void click(Node node) {
        Node target = node;
        while (target != null && target.onClick == null && target.onCheckedChange == null) {
            target = target.parent;
        }
        if (target == null) {
            target = node.near("Checkbox");
        }
        if (target == null) {
            throw new AssertionError("Nothing to click at " + node);
        }
        if (target.onClick != null) {
            // A click on a disabled control throws here, where Compose would ignore the tap.
            if (!target.clickEnabled) {
                throw new IllegalStateException("Disabled: " + target);
            }
            target.onClick.invoke();
        } else {
            if (!target.enabled) {
                throw new IllegalStateException("Disabled: " + target);
            }
            target.onCheckedChange.invoke(!target.checked);
        }
        flush();
    }

    /** Types text into the field labelled so (a text field's label, or the text just by a password field). */
    public void type(String label, String text) {
        Node node = find(label);
        Node field = "TextField".equals(node.kind) || "SecureField".equals(node.kind) ? node
                : node.near("TextField", "SecureField");
        // Typing into a disabled or read-only field throws here, where Compose would ignore the
        // keys.
        if (field == null || !field.enabled || field.readOnly) {
            throw new IllegalStateException("No field to type into at " + node);
        }
        if (field.state != null) {
            field.state.setTextAndPlaceCursorAtEnd(text);
        } else {
            field.onValueChange.invoke(text);
        }
        flush();
    }

    /** Dismisses the dialog or menu that shows the given text, as a tap outside it would. */
    public void dismiss(String textOrLabel) {
        Node target = find(textOrLabel);
        while (target.onDismiss == null) {
            target = target.parent;
        }
        target.onDismiss.invoke();
        flush();
    }

    /**
     * Answers the oldest pending launch as the system picker would: a Uri (OpenDocument), a List of Uris
     * (OpenMultipleDocuments), a tree Uri (OpenDocumentTree), or null when cancelled.
     */
    public void pick(Object result) {
        if (launches.isEmpty()) {
            throw new IllegalStateException("No launch is waiting for a result");
        }
        launches.remove(0).launcher.callback.g(result);
        flush();
    }

    /** Forgets the whole composition: its effects and coroutine scopes are cancelled. */
    public void dispose() {
        composer.dispose();
        kotlinx.coroutines.JobKt.cancel(effectContext, null);
    }
}
