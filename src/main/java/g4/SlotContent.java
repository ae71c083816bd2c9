package g4;

import app.volume2.AppScreens;

import j0.r3_2;

// The app's slot lambdas (composer, changed) that AppScreens' singletons hold: the activity content, the theme, the
// tab labels, field labels and placeholders, dialog titles and two icons.
public final class SlotContent implements p4.p_2 {
    public final int caseIndex;

    private static k1.e_2 closeIcon;
    private static k1.e_2 chevronIcon;

    public SlotContent(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        m0.s_2 composer = (m0.s_2) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.S(changed & 1, (changed & 3) != 2)) {
            composer.V();
            return kotlin.Unit.INSTANCE;
        }
        switch (this.caseIndex) {
            case 4:
                // The activity's content: the app in its theme.
                AppScreens.themeContent.e(composer, 6);
                return kotlin.Unit.INSTANCE;
            case 6:
                // The theme: Material's baseline colour scheme and typography, the composer's default locals.
                AppScreens.mainScreenContent.e(composer, 6);
                return kotlin.Unit.INSTANCE;
            case 14:
                AppScreens.MainScreen(0, composer);
                return kotlin.Unit.INSTANCE;
            case 15:
                {
                    k1.e_2 icon = closeIcon;
                    if (icon == null) {
                        k1.d_2 builder = new k1.d_2("Filled.Close");
                        k1.f_2 path = new k1.f_2();
                        path.f(19.0F, 6.41F);
                        path.d(17.59F, 5.0F);
                        path.d(12.0F, 10.59F);
                        path.d(6.41F, 5.0F);
                        path.d(5.0F, 6.41F);
                        path.d(10.59F, 12.0F);
                        path.d(5.0F, 17.59F);
                        path.d(6.41F, 19.0F);
                        path.d(12.0F, 13.41F);
                        path.d(17.59F, 19.0F);
                        path.d(19.0F, 17.59F);
                        path.d(13.41F, 12.0F);
                        path.a();
                        k1.d_2.a(builder, path.d, new f1.m0_2(f1.s_2.b));
                        icon = builder.b();
                        closeIcon = icon;
                    }
                    j0.e1_2.a(icon, "Clear", null, f1.s_2.c, composer, 48, 4);
                    return kotlin.Unit.INSTANCE;
                }
            case 24:
                {
                    k1.e_2 icon = chevronIcon;
                    if (icon == null) {
                        k1.d_2 builder = new k1.d_2("Filled.KeyboardArrowRight");
                        k1.f_2 path = new k1.f_2();
                        path.f(8.59F, 16.59F);
                        path.d(13.17F, 12.0F);
                        path.d(8.59F, 7.41F);
                        path.d(10.0F, 6.0F);
                        path.e(6.0F, 6.0F);
                        path.e(-6.0F, 6.0F);
                        path.a();
                        k1.d_2.a(builder, path.d, new f1.m0_2(f1.s_2.b));
                        icon = builder.b();
                        chevronIcon = icon;
                    }
                    j0.e1_2.a(icon, "Open folder", null, f1.s_2.c, composer, 48, 4);
                    return kotlin.Unit.INSTANCE;
                }
            case 18:
            case 21:
                // The export dialogs confirm by a tap on an entry: their confirm button slot is empty.
                return kotlin.Unit.INSTANCE;
            default:
                r3_2.b(text(this.caseIndex), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return kotlin.Unit.INSTANCE;
        }
    }

    static String text(int caseIndex) {
        switch (caseIndex) {
            case 5:
                return "Container Size (MB)";
            case 7:
                return "10";
            case 8:
            case 16:
                return "PIM (optional)";
            case 9:
            case 19:
                return "Leave empty for default";
            case 10:
                return "Encryption Algorithm";
            case 11:
                return "Hash Algorithm";
            case 12:
                return "Hidden Volume Size (MB)";
            case 13:
                return "5";
            case 17:
                return "Mount";
            case 20:
                return "Select File to Export";
            case 22:
                return "Create";
            case 23:
                return "Select Folder to Export";
            case 25:
                return "Files";
            case 26:
                return "Utilities";
            case 27:
                return "Help";
            case 28:
                return "Container File";
            default:
                return "No container selected";
        }
    }
}
