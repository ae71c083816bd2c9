// Stands for androidx.compose.runtime.ComposerImpl (R8 merged the Composer interface into it): a headless composer
// that keeps a tree of keyed groups with positional remembered slots and builds a tree of compose.host.Node.
package m0;

import androidx.compose.runtime.RememberObserver;
import compose.host.ComposeHost;
import compose.host.Node;

import java.util.ArrayList;
import java.util.Objects;

public final class s_2 {
    /** inserting: never here; every slot is read (P) before it is written (k0). */
    public boolean S;
    /** The composite key hash of the open groups. */
    public long T;

    static s_2 current;
    final ComposeHost host;
    private final Group root = new Group(0);
    private final ArrayList<Frame> frames = new ArrayList<>();
    private Node node;

    private static final class Group {
        final int key;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> groups = new ArrayList<>();

        Group(int key) {
            this.key = key;
        }
    }

    private static final class Frame {
        final Group group;
        final long hash;
        int slot, child;

        Frame(Group group, long hash) {
            this.group = group;
            this.hash = hash;
        }
    }

    /** A value stored by a changed() call: it is compared, never remembered or forgotten. */
    private static final class Compared {
        final Object value;

        Compared(Object value) {
            this.value = value;
        }
    }

    public s_2(ComposeHost host) {
        this.host = host;
    }

    /** Composes content from the root group and returns the new tree. */
    public Node compose(p4.p_2 content) {
        s_2 outer = current;
        current = this;
        frames.clear();
        frames.add(new Frame(root, 0));
        T = 0;
        node = new Node();
        node.kind = "Screen";
        try {
            content.invoke(this, 0);
            end();
        } finally {
            current = outer;
        }
        return node;
    }

    /** The node being composed into: the stand-in's widgets and setters write to it. */
    public Node node() {
        return node;
    }

    public ComposeHost host() {
        return host;
    }

    public void dispose() {
        forget(root);
        root.groups.clear();
        root.slots.clear();
    }

    private Frame top() {
        return frames.get(frames.size() - 1);
    }

    private void start(int key) {
        Frame frame = top();
        ArrayList<Group> groups = frame.group.groups;
        Group group = null;
        for (int i = frame.child; i < groups.size(); i++) {
            if (groups.get(i).key == key) {
                group = groups.remove(i);
                break;
            }
        }
        if (group == null) {
            group = new Group(key);
        }
        groups.add(frame.child++, group);
        frames.add(new Frame(group, T));
        T = Long.rotateLeft(T, 3) ^ key;
    }

    private void end() {
        Frame frame = frames.remove(frames.size() - 1);
        ArrayList<Object> slots = frame.group.slots;
        while (slots.size() > frame.slot) {
            forget(slots.remove(slots.size() - 1));
        }
        ArrayList<Group> groups = frame.group.groups;
        while (groups.size() > frame.child) {
            forget(groups.remove(groups.size() - 1));
        }
        T = frame.hash;
    }

    private static void forget(Object value) {
        if (value instanceof RememberObserver) {
            ((RememberObserver) value).onForgotten();
        } else if (value instanceof Group) {
            for (Object slot : ((Group) value).slots) {
                forget(slot);
            }
            for (Group group : ((Group) value).groups) {
                forget(group);
            }
        }
    }

    /** rememberedValue(): the next slot of the current group, or l_2.a when it is new. */
    public Object P() {
        Frame frame = top();
        ArrayList<Object> slots = frame.group.slots;
        if (frame.slot == slots.size()) {
            slots.add(l_2.a);
        }
        return slots.get(frame.slot++);
    }

    /** updateRememberedValue(value): writes the slot P() just read. */
    public void k0(Object value) {
        Frame frame = top();
        Object old = frame.group.slots.set(frame.slot - 1, value);
        if (old != value) {
            forget(old);
            if (value instanceof RememberObserver) {
                ((RememberObserver) value).onRemembered();
            }
        }
    }

    private boolean changed(Object value, boolean identity) {
        Object old = P();
        if (old instanceof Compared
                && (identity ? ((Compared) old).value == value : Objects.equals(((Compared) old).value, value))) {
            return false;
        }
        top().group.slots.set(top().slot - 1, new Compared(value));
        return true;
    }

    /** changedInstance(value). */
    public boolean h(Object value) {
        return changed(value, true);
    }

    /** changed(value). */
    public boolean f(Object value) {
        return changed(value, false);
    }

    public boolean g(boolean value) {
        return changed(value, false);
    }

    public boolean d(int value) {
        return changed(value, false);
    }

    public boolean c(float value) {
        return changed(value, false);
    }

    /** shouldExecute(parametersChanged, flags): the stand-in never skips, so a body always runs. */
    public boolean S(int flags, boolean parametersChanged) {
        return parametersChanged || !E();
    }

    /** getSkipping(). */
    public boolean E() {
        return false;
    }

    /** getInserting(). */
    public boolean D() {
        return S;
    }

    /** skipToGroupEnd(): keeps the rest of the current group as it is. */
    public void V() {
        Frame frame = top();
        frame.slot = frame.group.slots.size();
        frame.child = frame.group.groups.size();
    }

    /** startRestartGroup(key). */
    public void b0(int key) {
        start(key);
    }

    /** endRestartGroup(): the scope's block (d) is kept by no one, since every write composes the whole screen. */
    public y1_2 u() {
        end();
        return new y1_2();
    }

    /** startReplaceGroup(key). */
    public void a0(int key) {
        start(key);
    }

    /** end(isNode): q(true) is endNode(), q(false) endReplaceGroup(). */
    public void q(boolean isNode) {
        if (isNode) {
            node = node.parent;
        }
        end();
    }

    public void s() {
        q(true);
    }

    public void t() {
        q(false);
    }

    /** startReusableNode(): the node's group. */
    public void d0() {
        start(125);
    }

    /** createNode(factory). */
    public void k(v1.z_2 factory) {
        attach((Node) factory.a());
    }

    /** useNode(): the tree is built anew by each composition, so a node is made here too. */
    public void n0() {
        attach(new Node());
    }

    private void attach(Node child) {
        child.parent = node;
        node.children.add(child);
        node = child;
    }

    /** getCurrentCompositionLocalMap(). */
    public u0.h_2 l() {
        return u0.h_2.a;
    }

    /** consume(local): LocalContext is the host's context; the other locals have their defaults. */
    public Object j(y2 local) {
        return local == w1.m0_2.b ? host.context : local.defaultValue;
    }

    /** startReusableGroup(dataKey) (ComposeLambda): a group keyed by the data key. */
    public void c0(Object dataKey) {
        start(Objects.hashCode(dataKey));
    }

    /** deactivateToEndGroup(changed): the rest of the group, left unvisited, is forgotten when it ends. */
    public void n(boolean changed) {
    }

    /** endReusableGroup(). */
    public void v() {
        end();
    }
}
