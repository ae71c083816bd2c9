package app.copy;

// The Mount tab's help link: switches to the Help tab (4) through the tab host's onNavigate.
public final class HelpLinkAction implements p4.a_2 {
    public final int caseIndex;
    public final p4.l_2 onNavigate;

    public HelpLinkAction(int caseIndex, p4.l_2 onNavigate) {
        this.caseIndex = caseIndex;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object a() {
        // Tab 4 is the Help tab's index. caseIndex is stored but never read in this class.
        this.onNavigate.g(4);
        return kotlin.Unit.INSTANCE;
    }
}
