/*
 * Dispatches on caseIndex to unrelated small bodies. Cases 0 and 1 emit fixed text, cases 2 to 6
 * compose one screen each from AppScreens, and cases 7 and 8 add a coroutine context element to a
 * context. Every other index hands back its Boolean argument unchanged.
 */
package app.volume2;

import j0.r3_2;

public final class ContainerPathLabelContent implements p4.p_2 {
    public final int caseIndex;

    public ContainerPathLabelContent(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        // Only cases 0 and 1 consult the composer's skip check; cases 2 to 6 call their screen
        // unconditionally.
        switch (this.caseIndex) {
            case 0:
                m0.s_2 composer = (m0.s_2) obj;
                int intValue = (Integer) obj2;
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                    return kotlin.Unit.INSTANCE;
                }
                r3_2.b("Container File Path", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                return kotlin.Unit.INSTANCE;
            case 1:
                m0.s_2 composer2 = (m0.s_2) obj;
                int intValue2 = (Integer) obj2;
                if (!composer2.S(intValue2 & 1, (intValue2 & 3) != 2)) {
                    composer2.V();
                    return kotlin.Unit.INSTANCE;
                }
                r3_2.b("/storage/emulated/0/mycontainer.hc", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                return kotlin.Unit.INSTANCE;
            case 2:
                m0.s_2 composer3 = (m0.s_2) obj;
                // The screen receives m0.a0_2.y(1) as its int argument, and obj2 is not read in
                // cases 2 to 6.
                int key = m0.a0_2.y(1);
                AppScreens.CreateVolumeScreen(key, composer3);
                return kotlin.Unit.INSTANCE;
            case 3:
                m0.s_2 composer4 = (m0.s_2) obj;
                int key2 = m0.a0_2.y(1);
                AppScreens.UtilitiesScreen(key2, composer4);
                return kotlin.Unit.INSTANCE;
            case 4:
                m0.s_2 composer5 = (m0.s_2) obj;
                int key3 = m0.a0_2.y(1);
                AppScreens.MainScreen(key3, composer5);
                return kotlin.Unit.INSTANCE;
            case 5:
                m0.s_2 composer6 = (m0.s_2) obj;
                int key4 = m0.a0_2.y(1);
                AppScreens.FileManagerScreen(key4, composer6);
                return kotlin.Unit.INSTANCE;
            case 6:
                m0.s_2 composer7 = (m0.s_2) obj;
                int key5 = m0.a0_2.y(1);
                AppScreens.HelpScreen(key5, composer7);
                return kotlin.Unit.INSTANCE;
            case 7:
                // Returns the combined context from plus; cases 7 and 8 are identical.
                return ((kotlin.coroutines.CoroutineContext) obj).plus((kotlin.coroutines.CoroutineContext.Element) obj2);
            case 8:
                return ((kotlin.coroutines.CoroutineContext) obj).plus((kotlin.coroutines.CoroutineContext.Element) obj2);
            default:
                // Default covers every index above 8 and below 0. A null argument throws when
                // booleanValue is called.
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                return bool;
        }
    }

    /**
     * The first argument is ignored, so this behaves like the one-argument constructor.
     */
    public ContainerPathLabelContent(int unused, int caseIndex) {
        this.caseIndex = caseIndex;
    }
}
