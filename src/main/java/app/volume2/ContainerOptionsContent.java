/*
 * Renders one of three composable bodies chosen by selectorIndex, and every body reads the single
 * state passed to the constructor. Index 0 draws five option entries, each comparing the state's
 * integer to one of 0 through 4 and attaching a remembered StateResetAction. Index 1 turns the
 * state's text into a size hint. Any other index shows the state's File as an absolute path. Each
 * body first asks the composer whether it may skip, and none of them draws when S returns false.
 */
package app.volume2;

import j0.a3_2;
import j0.r3_2;
import j0.t3_2;
import j0.u3_2;

import java.io.File;

/**
 * selectedOptionState must hold an Integer for index 0, a String for index 1 and a File otherwise.
 * Each branch casts getValue to that type, so a mismatch fails with a ClassCastException.
 */
public final class ContainerOptionsContent implements p4.p_2 {
    public final int selectorIndex;
    public final m0.f1_2 selectedOptionState;

    public ContainerOptionsContent(m0.f1_2 mutableState, int i) {
        this.selectorIndex = i;
        this.selectedOptionState = mutableState;
    }

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        switch (this.selectorIndex) {
            case 0:
                m0.s_2 composer = (m0.s_2) composerArg;
                int intValue = (Integer) changedArg;
                // Bit 0 of the changed flags, and whether the low two bits differ from 2, decide
                // through S whether this call must run. Otherwise V skips the group and nothing is
                // emitted.
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                    return kotlin.Unit.INSTANCE;
                }
                m0.f1_2 mutableState = this.selectedOptionState;
                boolean selected = ((Number) mutableState.getValue()).intValue() == 0;
                // P returns the value cached at this slot of the composition. A new action is
                // built and stored with k0 only while the slot still holds the marker m0.l_2.a, so
                // later recompositions reuse the same object.
                Object rememberedValue = composer.P();
                m0.a1_2 composables = m0.l_2.a;
                if (rememberedValue == composables) {
                    rememberedValue = new StateResetAction(mutableState, 8);
                    composer.k0(rememberedValue);
                }
                // The entry is marked selected only when the state equals its position, so a value
                // outside 0 to 4 leaves all five entries unselected.
                a3_2.b(selected, (p4.a_2) rememberedValue, null, false, AppScreens.mountTabLabel, 0L, 0L, composer, 24624);
                boolean selected2 = ((Number) mutableState.getValue()).intValue() == 1;
                Object rememberedValue2 = composer.P();
                if (rememberedValue2 == composables) {
                    rememberedValue2 = new StateResetAction(mutableState, 11);
                    composer.k0(rememberedValue2);
                }
                a3_2.b(selected2, (p4.a_2) rememberedValue2, null, false, AppScreens.createTabLabel, 0L, 0L, composer, 24624);
                boolean selected3 = ((Number) mutableState.getValue()).intValue() == 2;
                Object rememberedValue3 = composer.P();
                if (rememberedValue3 == composables) {
                    rememberedValue3 = new StateResetAction(mutableState, 13);
                    composer.k0(rememberedValue3);
                }
                a3_2.b(selected3, (p4.a_2) rememberedValue3, null, false, AppScreens.filesTabLabel, 0L, 0L, composer, 24624);
                boolean selected4 = ((Number) mutableState.getValue()).intValue() == 3;
                Object rememberedValue4 = composer.P();
                if (rememberedValue4 == composables) {
                    rememberedValue4 = new StateResetAction(mutableState, 15);
                    composer.k0(rememberedValue4);
                }
                a3_2.b(selected4, (p4.a_2) rememberedValue4, null, false, AppScreens.utilitiesTabLabel, 0L, 0L, composer, 24624);
                boolean selected5 = ((Number) mutableState.getValue()).intValue() == 4;
                Object rememberedValue5 = composer.P();
                if (rememberedValue5 == composables) {
                    rememberedValue5 = new StateResetAction(mutableState, 17);
                    composer.k0(rememberedValue5);
                }
                a3_2.b(selected5, (p4.a_2) rememberedValue5, null, false, AppScreens.helpTabLabel, 0L, 0L, composer, 24624);
                return kotlin.Unit.INSTANCE;
            case 1:
                m0.s_2 composer2 = (m0.s_2) composerArg;
                int intValue2 = (Integer) changedArg;
                if (!composer2.S(intValue2 & 1, (intValue2 & 3) != 2)) {
                    composer2.V();
                    return kotlin.Unit.INSTANCE;
                }
                // An unparseable string yields null from a0 and falls back to 0.
                Long parseLong = y4.m_2.a0((String) this.selectedOptionState.getValue());
                long longValue = parseLong != null ? parseLong.longValue() : 0L;
                // The hint reserves one MB of the outer size: "100" shows Max ~99 MB (outer
                // container: 100 MB). For 0 the maximum is clamped to 0 rather than going to -1.
                r3_2.b("Max ~" + (longValue > 0L ? longValue - 1L : 0L) + " MB (outer container: " + longValue + " MB)", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                return kotlin.Unit.INSTANCE;
            default:
                m0.s_2 composer3 = (m0.s_2) composerArg;
                int intValue3 = (Integer) changedArg;
                if (!composer3.S(intValue3 & 1, (intValue3 & 3) != 2)) {
                    composer3.V();
                    return kotlin.Unit.INSTANCE;
                }
                String absolutePath = ((File) this.selectedOptionState.getValue()).getAbsolutePath();
                absolutePath.getClass();
                // The text style is the l field of the value provided by u3_2.a at this point of
                // the composition.
                r3_2.b(absolutePath, null, 0L, 0L, 0L, 0L, 0, false, 2, 0, ((t3_2) composer3.j(u3_2.a)).l, composer3, 0, 3072, 57342);
                return kotlin.Unit.INSTANCE;
        }
    }
}
