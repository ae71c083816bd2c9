/*
 * Builds the app's screens and the helpers they share: mounting a container, creating one,
 * browsing and copying files of mounted volumes, utilities and help. MainScreen keeps the selected
 * tab index, passes it to the tab row and, for values 0 to 4, calls MountScreen,
 * CreateVolumeScreen, FileManagerScreen, UtilitiesScreen or HelpScreen. Each screen keeps its
 * inputs, flags and status text in state objects made on its first pass and reused afterwards, and
 * hands those same objects to action and effect objects that do the work. The static content
 * fields are built once at class load, and the helpers at the end count, copy and look up files
 * between a volume's file system and an Android document tree.
 */
package app.volume2;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.HorizontalAlignElement;

import c0.h2_2;
import c0.ChosenContainerEffect;

import com.solbelio.app.CopyService;

import j0.g2_2;
import j0.i2_2;
import j0.k3_2;
import j0.m3_2;
import j0.p1_2;
import j0.r3_2;
import j0.t3_2;
import j0.u3_2;
import j0.w1_2;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.copy.CopyFilesJob;
import m0.x2;
import m0.y1_2;
import m0.y2;
import app.copy.HelpLinkAction;
import app.screens.ContentLambda;

/**
 * Holds no instance state: every member is static, and being abstract the class cannot be
 * instantiated directly. The screens are called as static functions with an int and the composer,
 * and the public content fields are passed by reference into fields, buttons, cards and dialogs.
 */
public abstract class AppScreens {
    /**
     * Each of these fields pairs a fixed integer with a body object of g4.SlotContent,
     * ContentLambda or ContainerPathLabelContent, and bodies of one class differ only by the
     * integer given to their constructor. The same integer can appear under two body classes. For
     * example, 24 builds mountAddKeyfilesContent from ContentLambda and openFolderIcon from
     * g4.SlotContent, so look at both the class and the number when you trace which body a field
     * uses.
     */
    public static final u0.d_2 activityContent;
    public static final u0.d_2 themeContent;
    public static final u0.d_2 mainScreenContent;
    public static final u0.d_2 mountTabLabel;
    public static final u0.d_2 createTabLabel;
    public static final u0.d_2 filesTabLabel;
    public static final u0.d_2 utilitiesTabLabel;
    public static final u0.d_2 helpTabLabel;
    public static final u0.d_2 mountPathLabel;
    public static final u0.d_2 mountPathPlaceholder;
    public static final u0.d_2 selectContainerContent;
    public static final u0.d_2 mountPimLabel;
    public static final u0.d_2 mountPimPlaceholder;
    public static final u0.d_2 mountAddKeyfilesContent;
    public static final u0.d_2 mountRemoveKeyfileIcon;
    public static final u0.d_2 unmountButtonContent;
    public static final u0.d_2 helpLinkContent;
    public static final u0.d_2 containerPathLabel;
    public static final u0.d_2 containerPathPlaceholder;
    public static final u0.d_2 sizeLabel;
    public static final u0.d_2 sizePlaceholder;
    public static final u0.d_2 pimLabel;
    public static final u0.d_2 pimPlaceholder;
    public static final u0.d_2 algorithmLabel;
    public static final u0.d_2 hashLabel;
    public static final u0.d_2 addKeyfilesContent;
    public static final u0.d_2 removeKeyfileIcon;
    public static final u0.d_2 hiddenSizeLabel;
    public static final u0.d_2 hiddenSizePlaceholder;
    public static final u0.d_2 hiddenVolumeInfoCard;
    public static final u0.d_2 unmountAllButtonContent;
    public static final u0.d_2 helpPrimaryCard;
    public static final u0.d_2 helpSecondaryCard;
    public static final u0.d_2 helpTertiaryCard;
    public static final u0.d_2 helpWarningCard;
    public static final u0.d_2 clearIcon;
    public static final u0.d_2 noVolumesContent;
    public static final u0.d_2 volumeUnmountContent;
    public static final u0.d_2 volumeActionContent;
    public static final u0.d_2 copyToFolderContent;
    public static final u0.d_2 copyCancelContent;
    public static final u0.d_2 importFileContent;
    public static final u0.d_2 firstDialogButtonContent;
    public static final u0.d_2 secondDialogButtonContent;
    public static final u0.d_2 filesInfoContent;
    public static final u0.d_2 firstDialogConfirm;
    public static final u0.d_2 firstDialogCancelContent;
    public static final u0.d_2 firstDialogTitle;
    public static final u0.d_2 firstDialogUpContent;
    public static final u0.d_2 secondDialogConfirm;
    public static final u0.d_2 secondDialogCancelContent;
    public static final u0.d_2 secondDialogTitle;
    public static final u0.d_2 secondDialogUpContent;
    public static final u0.d_2 folderPickerConfirmContent;
    public static final u0.d_2 folderPickerCancelContent;
    public static final u0.d_2 noSubfoldersContent;
    public static final u0.d_2 openFolderIcon;

    static {
        // Runs once when the class loads and assigns every content field above in the order it is
        // declared, each as a u0.d_2 built from a fixed integer, false and its own body. The block
        // finishes before any static screen method can run, so the screens never read one of these
        // fields while it is still null. To add a field, declare it and assign it here. Keep the
        // integer distinct from the ones already used, because the screens tell the u0.d_2 objects
        // apart by that number.
        g4.SlotContent activityBody = new g4.SlotContent(4);
        activityContent = new u0.d_2(1809619205, false, activityBody);
        g4.SlotContent themeBody = new g4.SlotContent(6);
        themeContent = new u0.d_2(-30052992, false, themeBody);
        g4.SlotContent mainScreenBody = new g4.SlotContent(14);
        mainScreenContent = new u0.d_2(-1923745565, false, mainScreenBody);
        g4.SlotContent mountTabLabelBody = new g4.SlotContent(17);
        mountTabLabel = new u0.d_2(1451070010, false, mountTabLabelBody);
        g4.SlotContent createTabLabelBody = new g4.SlotContent(22);
        createTabLabel = new u0.d_2(1766475299, false, createTabLabelBody);
        g4.SlotContent filesTabLabelBody = new g4.SlotContent(25);
        filesTabLabel = new u0.d_2(1014926146, false, filesTabLabelBody);
        g4.SlotContent utilitiesTabLabelBody = new g4.SlotContent(26);
        utilitiesTabLabel = new u0.d_2(263376993, false, utilitiesTabLabelBody);
        g4.SlotContent helpTabLabelBody = new g4.SlotContent(27);
        helpTabLabel = new u0.d_2(-488172160, false, helpTabLabelBody);
        g4.SlotContent mountPathLabelBody = new g4.SlotContent(28);
        mountPathLabel = new u0.d_2(1950702229, false, mountPathLabelBody);
        g4.SlotContent mountPathPlaceholderBody = new g4.SlotContent(29);
        mountPathPlaceholder = new u0.d_2(-1642330474, false, mountPathPlaceholderBody);
        ContentLambda selectContainerBody = new ContentLambda(2);
        selectContainerContent = new u0.d_2(-1656749507, false, selectContainerBody);
        g4.SlotContent mountPimLabelBody = new g4.SlotContent(16);
        mountPimLabel = new u0.d_2(-1555730562, false, mountPimLabelBody);
        g4.SlotContent mountPimPlaceholderBody = new g4.SlotContent(19);
        mountPimPlaceholder = new u0.d_2(-1306452161, false, mountPimPlaceholderBody);
        ContentLambda mountAddKeyfilesBody = new ContentLambda(24);
        mountAddKeyfilesContent = new u0.d_2(1518832770, false, mountAddKeyfilesBody);
        ContentLambda mountRemoveKeyfileBody = new ContentLambda(26);
        mountRemoveKeyfileIcon = new u0.d_2(39319071, false, mountRemoveKeyfileBody);
        ContentLambda unmountButtonBody = new ContentLambda(27);
        unmountButtonContent = new u0.d_2(992913988, false, unmountButtonBody);
        ContentLambda helpLinkBody = new ContentLambda(28);
        helpLinkContent = new u0.d_2(-135512174, false, helpLinkBody);
        // ContainerPathLabelContent is built here with one integer, 0 or 1. The screen methods
        // below build the same class with two integers, changed plus 2 to 6, and attach that
        // object to their returned scope. The one-argument and two-argument forms therefore serve
        // different uses.
        ContainerPathLabelContent containerPathLabelBody = new ContainerPathLabelContent(0);
        containerPathLabel = new u0.d_2(-753768042, false, containerPathLabelBody);
        ContainerPathLabelContent containerPathPlaceholderBody = new ContainerPathLabelContent(1);
        containerPathPlaceholder = new u0.d_2(-1059402571, false, containerPathPlaceholderBody);
        g4.SlotContent sizeLabelBody = new g4.SlotContent(5);
        sizeLabel = new u0.d_2(-1635772211, false, sizeLabelBody);
        g4.SlotContent sizePlaceholderBody = new g4.SlotContent(7);
        sizePlaceholder = new u0.d_2(1002188844, false, sizePlaceholderBody);
        g4.SlotContent pimLabelBody = new g4.SlotContent(8);
        pimLabel = new u0.d_2(-1908208498, false, pimLabelBody);
        g4.SlotContent pimPlaceholderBody = new g4.SlotContent(9);
        pimPlaceholder = new u0.d_2(729752557, false, pimPlaceholderBody);
        g4.SlotContent algorithmLabelBody = new g4.SlotContent(10);
        algorithmLabel = new u0.d_2(1557056284, false, algorithmLabelBody);
        g4.SlotContent hashLabelBody = new g4.SlotContent(11);
        hashLabel = new u0.d_2(-1431686957, false, hashLabelBody);
        ContentLambda addKeyfilesBody = new ContentLambda(0);
        addKeyfilesContent = new u0.d_2(-1718953911, false, addKeyfilesBody);
        ContentLambda removeKeyfileBody = new ContentLambda(1);
        removeKeyfileIcon = new u0.d_2(-1060678324, false, removeKeyfileBody);
        g4.SlotContent hiddenSizeLabelBody = new g4.SlotContent(12);
        hiddenSizeLabel = new u0.d_2(-666271681, false, hiddenSizeLabelBody);
        g4.SlotContent hiddenSizePlaceholderBody = new g4.SlotContent(13);
        hiddenSizePlaceholder = new u0.d_2(1010751646, false, hiddenSizePlaceholderBody);
        ContentLambda hiddenVolumeInfoBody = new ContentLambda(3);
        hiddenVolumeInfoCard = new u0.d_2(1423840151, false, hiddenVolumeInfoBody);
        ContentLambda unmountAllButtonBody = new ContentLambda(4);
        unmountAllButtonContent = new u0.d_2(-366132433, false, unmountAllButtonBody);
        ContentLambda helpPrimaryBody = new ContentLambda(5);
        helpPrimaryCard = new u0.d_2(58899249, false, helpPrimaryBody);
        ContentLambda helpSecondaryBody = new ContentLambda(6);
        helpSecondaryCard = new u0.d_2(1169678810, false, helpSecondaryBody);
        ContentLambda helpTertiaryBody = new ContentLambda(7);
        helpTertiaryCard = new u0.d_2(1643197753, false, helpTertiaryBody);
        ContentLambda helpWarningBody = new ContentLambda(8);
        helpWarningCard = new u0.d_2(2116716696, false, helpWarningBody);
        g4.SlotContent clearIconBody = new g4.SlotContent(15);
        clearIcon = new u0.d_2(-1738036618, false, clearIconBody);
        ContentLambda noVolumesBody = new ContentLambda(9);
        noVolumesContent = new u0.d_2(-837148308, false, noVolumesBody);
        ContentLambda volumeUnmountBody = new ContentLambda(10);
        volumeUnmountContent = new u0.d_2(-1610245275, false, volumeUnmountBody);
        ContentLambda volumeActionBody = new ContentLambda(11);
        volumeActionContent = new u0.d_2(2074955415, false, volumeActionBody);
        ContentLambda copyToFolderBody = new ContentLambda(12);
        copyToFolderContent = new u0.d_2(-1502505970, false, copyToFolderBody);
        ContentLambda copyCancelBody = new ContentLambda(13);
        copyCancelContent = new u0.d_2(-449191001, false, copyCancelBody);
        ContentLambda importFileBody = new ContentLambda(14);
        importFileContent = new u0.d_2(-554016241, false, importFileBody);
        ContentLambda firstDialogButtonBody = new ContentLambda(15);
        firstDialogButtonContent = new u0.d_2(394473488, false, firstDialogButtonBody);
        ContentLambda secondDialogButtonBody = new ContentLambda(16);
        secondDialogButtonContent = new u0.d_2(1342963217, false, secondDialogButtonBody);
        ContentLambda filesInfoBody = new ContentLambda(17);
        filesInfoContent = new u0.d_2(1500049808, false, filesInfoBody);
        g4.SlotContent firstDialogConfirmBody = new g4.SlotContent(18);
        firstDialogConfirm = new u0.d_2(-2125253563, false, firstDialogConfirmBody);
        ContentLambda firstDialogCancelBody = new ContentLambda(18);
        firstDialogCancelContent = new u0.d_2(-312038362, false, firstDialogCancelBody);
        g4.SlotContent firstDialogTitleBody = new g4.SlotContent(20);
        firstDialogTitle = new u0.d_2(-1563703615, false, firstDialogTitleBody);
        ContentLambda firstDialogUpBody = new ContentLambda(19);
        firstDialogUpContent = new u0.d_2(-2131170094, false, firstDialogUpBody);
        g4.SlotContent secondDialogConfirmBody = new g4.SlotContent(21);
        secondDialogConfirm = new u0.d_2(-548570564, false, secondDialogConfirmBody);
        ContentLambda secondDialogCancelBody = new ContentLambda(20);
        secondDialogCancelContent = new u0.d_2(-1805484579, false, secondDialogCancelBody);
        g4.SlotContent secondDialogTitleBody = new g4.SlotContent(23);
        secondDialogTitle = new u0.d_2(-2064949832, false, secondDialogTitleBody);
        ContentLambda secondDialogUpBody = new ContentLambda(21);
        secondDialogUpContent = new u0.d_2(-1939389559, false, secondDialogUpBody);
        ContentLambda folderPickerConfirmBody = new ContentLambda(22);
        folderPickerConfirmContent = new u0.d_2(2050817119, false, folderPickerConfirmBody);
        ContentLambda folderPickerCancelBody = new ContentLambda(23);
        folderPickerCancelContent = new u0.d_2(350273823, false, folderPickerCancelBody);
        ContentLambda noSubfoldersBody = new ContentLambda(25);
        noSubfoldersContent = new u0.d_2(-1485541325, false, noSubfoldersBody);
        g4.SlotContent openFolderIconBody = new g4.SlotContent(24);
        openFolderIcon = new u0.d_2(2080535864, false, openFolderIconBody);
    }

    /**
     * Draws the container creation form: path, size, password and confirmation, PIM, cipher and
     * hash menus, optional keyfiles, a collapsible hidden-volume section, the create button, a
     * status card and a settings summary card. All inputs sit in state objects made on the first
     * pass, and the create button's CreateVolumeAction receives every one of them. When composer.S
     * returns false the body is skipped through composer.V(). In both cases, if composer.u()
     * returns a scope, a ContainerPathLabelContent(changed, 2) is stored in its d field.
     */
    public static final void CreateVolumeScreen(int changed, m0.s_2 composer) {
        y0.i_2 centerVertically = y0.c_2.n;
        composer.b0(-1946401018);
        // The second argument is true whenever changed is non-zero. MainScreen passes 0, so for
        // that call the outcome depends on composer.S alone.
        if (composer.S(changed & 1, changed != 0)) {
            // Each state below follows one pattern. The slot comes back from composer.P(), and
            // only when it equals emptySlot is a fresh object built with its starting value and
            // handed to composer.k0. On every other pass the earlier object is reused, so typed
            // text, choices and flags carry over from pass to pass instead of being reset.
            Object pathSlot = composer.P();
            m0.a1_2 emptySlot = m0.l_2.a;
            if (pathSlot == emptySlot) {
                pathSlot = m0.a0_2.q("");
                composer.k0(pathSlot);
            }
            m0.f1_2 pathState = (m0.f1_2) pathSlot;
            b0.f_2 password = b0.i_2.e(composer);
            b0.f_2 confirmPassword = b0.i_2.e(composer);
            Object sizeSlot = composer.P();
            if (sizeSlot == emptySlot) {
                // The size field starts as the text "10", while path, PIM, status and hidden size
                // start empty. Size is kept as text; no number is parsed on this screen. Both the
                // create action and the hidden-volume section receive this same state object.
                sizeSlot = m0.a0_2.q("10");
                composer.k0(sizeSlot);
            }
            m0.f1_2 sizeState = (m0.f1_2) sizeSlot;
            Object pimSlot = composer.P();
            if (pimSlot == emptySlot) {
                pimSlot = m0.a0_2.q("");
                composer.k0(pimSlot);
            }
            m0.f1_2 pimState = (m0.f1_2) pimSlot;
            Object statusSlot = composer.P();
            if (statusSlot == emptySlot) {
                statusSlot = m0.a0_2.q("");
                composer.k0(statusSlot);
            }
            m0.f1_2 statusState = (m0.f1_2) statusSlot;
            Object creatingSlot = composer.P();
            if (creatingSlot == emptySlot) {
                // The creating flag starts false. While it is true, the cipher and hash fields
                // stop being clickable, the keyfile switch and the add and remove keyfile buttons
                // are disabled, and the create button is disabled.
                creatingSlot = m0.a0_2.q(Boolean.FALSE);
                composer.k0(creatingSlot);
            }
            m0.f1_2 creatingState = (m0.f1_2) creatingSlot;
            Object keyfilesSlot = composer.P();
            // One shared empty list is the starting value for two parallel lists. keyfilesState
            // holds the chosen Uris, and keyfileNamesState holds their display names as Strings at
            // the same indexes. The drawing loop below depends on that index pairing.
            List emptyList = d4.t_2.d;
            if (keyfilesSlot == emptySlot) {
                keyfilesSlot = m0.a0_2.q(emptyList);
                composer.k0(keyfilesSlot);
            }
            m0.f1_2 keyfilesState = (m0.f1_2) keyfilesSlot;
            Object keyfileNamesSlot = composer.P();
            if (keyfileNamesSlot == emptySlot) {
                keyfileNamesSlot = m0.a0_2.q(emptyList);
                composer.k0(keyfileNamesSlot);
            }
            m0.f1_2 keyfileNamesState = (m0.f1_2) keyfileNamesSlot;
            Object useKeyfilesSlot = composer.P();
            if (useKeyfilesSlot == emptySlot) {
                useKeyfilesSlot = m0.a0_2.q(Boolean.FALSE);
                composer.k0(useKeyfilesSlot);
            }
            m0.f1_2 useKeyfilesState = (m0.f1_2) useKeyfilesSlot;
            Object algorithmSlot = composer.P();
            if (algorithmSlot == emptySlot) {
                // The cipher choice starts at CipherAlgorithm.AES. The field shows the label of
                // whichever value the state currently holds.
                algorithmSlot = m0.a0_2.q(app.volume.CipherAlgorithm.AES);
                composer.k0(algorithmSlot);
            }
            m0.f1_2 algorithmState = (m0.f1_2) algorithmSlot;
            Object algorithmMenuSlot = composer.P();
            if (algorithmMenuSlot == emptySlot) {
                algorithmMenuSlot = m0.a0_2.q(Boolean.FALSE);
                composer.k0(algorithmMenuSlot);
            }
            m0.f1_2 algorithmMenuState = (m0.f1_2) algorithmMenuSlot;
            Object hashSlot = composer.P();
            if (hashSlot == emptySlot) {
                // The hash choice starts at CipherSpec.SHA512 and, like the cipher, is shown
                // through its label field.
                hashSlot = m0.a0_2.q(app.volume.CipherSpec.SHA512);
                composer.k0(hashSlot);
            }
            m0.f1_2 hashState = (m0.f1_2) hashSlot;
            Object hashMenuSlot = composer.P();
            if (hashMenuSlot == emptySlot) {
                hashMenuSlot = m0.a0_2.q(Boolean.FALSE);
                composer.k0(hashMenuSlot);
            }
            m0.f1_2 hashMenuState = (m0.f1_2) hashMenuSlot;
            Object hiddenEnabledSlot = composer.P();
            if (hiddenEnabledSlot == emptySlot) {
                hiddenEnabledSlot = m0.a0_2.q(Boolean.FALSE);
                composer.k0(hiddenEnabledSlot);
            }
            m0.f1_2 hiddenEnabledState = (m0.f1_2) hiddenEnabledSlot;
            // The hidden volume gets its own pair of password states, separate from the outer
            // password and confirmation. All four are passed to both HiddenVolumeSection and
            // CreateVolumeAction.
            b0.f_2 hiddenPassword = b0.i_2.e(composer);
            b0.f_2 hiddenConfirmPassword = b0.i_2.e(composer);
            Object hiddenSizeSlot = composer.P();
            if (hiddenSizeSlot == emptySlot) {
                hiddenSizeSlot = m0.a0_2.q("");
                composer.k0(hiddenSizeSlot);
            }
            m0.f1_2 hiddenSizeState = (m0.f1_2) hiddenSizeSlot;
            Object hiddenExpandedSlot = composer.P();
            if (hiddenExpandedSlot == emptySlot) {
                hiddenExpandedSlot = m0.a0_2.q(Boolean.FALSE);
                composer.k0(hiddenExpandedSlot);
            }
            m0.f1_2 hiddenExpandedState = (m0.f1_2) hiddenExpandedSlot;
            Context context = (Context) composer.j(w1.m0_2.b);
            Object scopeSlot = composer.P();
            if (scopeSlot == emptySlot) {
                scopeSlot = m0.a0_2.j(composer);
                composer.k0(scopeSlot);
            }
            z4.u_2 scope = (z4.u_2) scopeSlot;
            f.a_2 keyfileContract = new f.a_2(2);
            // The keyfile result handler is rebuilt when composer.h(context) reports true or when
            // the slot is empty. The handler built in mode 2 captures the context and both keyfile
            // list states, so a result it receives is applied to the same lists that the rows
            // below draw.
            boolean contextChanged = composer.h(context);
            Object keyfileCallback = composer.P();
            if (contextChanged || keyfileCallback == emptySlot) {
                keyfileCallback = new UriSelectionHandler(context, keyfilesState, keyfileNamesState, 2);
                composer.k0(keyfileCallback);
            }
            c.g_2 keyfileLauncher = s4.a_2.M(keyfileContract, (p4.l_2) keyfileCallback, composer);
            Object initEffectSlot = composer.P();
            if (initEffectSlot == emptySlot) {
                // DefaultContainerPathEffect is created once over pathState and then passed to
                // m0.a0_2.e with the constant key kotlin.Unit.INSTANCE. The key never differs
                // between passes, so nothing on this screen asks for the effect to be run again.
                initEffectSlot = new u2.DefaultContainerPathEffect(pathState, null, 1);
                composer.k0(initEffectSlot);
            }
            p4.p_2 initEffect = (p4.p_2) initEffectSlot;
            m0.a0_2.e(kotlin.Unit.INSTANCE, composer, initEffect);
            // The column starts from the modifier returned by j3.a_2.R and adds two padding steps
            // built from 16 and 80. HelpScreen and MountScreen build exactly the same chain, so
            // change all three together if the screens should stay alike. The same 16 is also the
            // spacing given to t.f_2 for the column policy.
            y0.r_2 scrollModifier = j3.a_2.R(androidx.compose.foundation.layout.b_2.b, j3.a_2.G(composer));
            float padding = 16;
            y0.r_2 columnModifier = androidx.compose.foundation.layout.a_2.h(
                    androidx.compose.foundation.layout.a_2.g(scrollModifier, padding, 0.0F, 2), 0.0F, padding, 0.0F,
                    80, 5);
            t.b_2 topArrangement = t.i_2.a;
            t.p_2 columnPolicy = t.o_2.a(new t.f_2(padding), y0.c_2.p, composer, 6);
            // This block opens a layout node, and the same sequence recurs for every column, row
            // and box in the file. First come the key and local map, then composer.d0(), then
            // either k(nodeFactory) when composer.S is true or n0() otherwise. After that the
            // measure policy, local map, key and modifier are applied, and the key is set only
            // when composer.S is true or the stored key differs. Each block is paired with a later
            // composer.q(true) or composer.s() after its children; keep those pairs balanced and
            // nested when you add or remove children.
            int compositeKey = Long.hashCode(composer.T);
            u0.h_2 localMap = composer.l();
            y0.r_2 materializedModifier = y0.a_2.c(composer, columnModifier);
            v1.h_2.c.getClass();
            v1.z_2 nodeFactory = v1.g_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            v1.f_2 setMeasurePolicy = v1.g_2.e;
            m0.a0_2.v(columnPolicy, composer, setMeasurePolicy);
            v1.f_2 setLocalMap = v1.g_2.d;
            m0.a0_2.v(localMap, composer, setLocalMap);
            v1.f_2 setCompositeKey = v1.g_2.f;
            if (composer.S || !q4.j_2.a(composer.P(), compositeKey)) {
                h2_2.m(compositeKey, composer, compositeKey, setCompositeKey);
            }
            v1.f_2 setModifier = v1.g_2.c;
            m0.a0_2.v(materializedModifier, composer, setModifier);
            // The heading text uses the style field e taken from i2_2.k(composer), the same style
            // field read from u3_2.a for the other screens' titles.
            r3_2.b("Create New Container", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, i2_2.k(composer).e, composer, 6, 0,
                    65534);
            String path = (String) pathState.getValue();
            FillElement fillWidth = androidx.compose.foundation.layout.b_2.a;
            Object pathChangeSlot = composer.P();
            m0.f1_2 pathAlias;
            if (pathChangeSlot == emptySlot) {
                // pathAlias ends up as pathState on both branches. The alias only lets later code,
                // such as CreateVolumeAction and the create button's enable check, name the same
                // state object. The StateUpdater in mode 1 is built once and reused.
                pathChangeSlot = new StateUpdater(pathAlias = pathState, 1);
                composer.k0(pathChangeSlot);
            } else {
                pathAlias = pathState;
            }
            w1_2.a(path, (p4.l_2) pathChangeSlot, fillWidth, false, false, null, containerPathLabel,
                    AppScreens.containerPathPlaceholder, null, null, null, null, 0, 0, null, null, composer, 14156208,
                    0, 8388408);
            String size = (String) sizeState.getValue();
            Object sizeChangeSlot = composer.P();
            m0.f1_2 sizeAlias;
            if (sizeChangeSlot == emptySlot) {
                sizeChangeSlot = new StateUpdater(sizeAlias = sizeState, 2);
                composer.k0(sizeChangeSlot);
            } else {
                sizeAlias = sizeState;
            }
            w1_2.a(size, (p4.l_2) sizeChangeSlot, fillWidth, false, false, null, sizeLabel, sizePlaceholder, null,
                    null, null, null, 0, 0, null, null, composer, 14156208, 0, 8388408);
            // The defaults mask 8 sets the enabledDefault bit inside PasswordField, so the false
            // passed here is replaced by true. The password field therefore stays enabled even
            // while a container is being created. The supporting text passes through unchanged,
            // because bit 16 is clear.
            PasswordField(password, "Password", fillWidth, false, "Can be empty if using keyfiles", composer, 25008, 8);
            // The defaults mask 24 is 8 plus 16. The field is enabled by default, and its
            // supporting text is reset to null inside PasswordField even though null is passed
            // here anyway.
            PasswordField(confirmPassword, "Confirm Password", fillWidth, false, null, composer, 432, 24);
            String pim = (String) pimState.getValue();
            Object pimChangeSlot = composer.P();
            m0.f1_2 pimAlias;
            if (pimChangeSlot == emptySlot) {
                pimChangeSlot = new StateUpdater(pimAlias = pimState, 3);
                composer.k0(pimChangeSlot);
            } else {
                pimAlias = pimState;
            }
            w1_2.a(pim, (p4.l_2) pimChangeSlot, fillWidth, false, false, null, pimLabel, pimPlaceholder, null, null,
                    null, null, 0, 0, null, null, composer, 14156208, 0, 8388408);
            // A box holds the read-only cipher field together with its drop-down menu. It is
            // closed by the composer.q(true) that follows the menu, and the hash box after it has
            // the same shape.
            y0.j_2 topStart = y0.c_2.d;
            t1.l0_2 algorithmBoxPolicy = t.l_2.d(topStart, false);
            int algorithmBoxKey = Long.hashCode(composer.T);
            u0.h_2 algorithmBoxLocalMap = composer.l();
            y0.r_2 algorithmBoxModifier = y0.a_2.c(composer, fillWidth);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            m0.a0_2.v(algorithmBoxPolicy, composer, setMeasurePolicy);
            m0.a0_2.v(algorithmBoxLocalMap, composer, setLocalMap);
            if (composer.S || !q4.j_2.a(composer.P(), algorithmBoxKey)) {
                h2_2.m(algorithmBoxKey, composer, algorithmBoxKey, setCompositeKey);
            }
            m0.a0_2.v(algorithmBoxModifier, composer, setModifier);
            String algorithmName = ((app.volume.CipherAlgorithm) algorithmState.getValue()).label;
            // The field is clickable only while no creation is running. A click runs the
            // StateResetAction built over algorithmMenuState in mode 3.
            boolean algorithmClickable = !isCreating(creatingState);
            Object algorithmToggleSlot = composer.P();
            m0.f1_2 algorithmMenuAlias;
            if (algorithmToggleSlot == emptySlot) {
                algorithmToggleSlot = new StateResetAction(algorithmMenuAlias = algorithmMenuState, 3);
                composer.k0(algorithmToggleSlot);
            } else {
                algorithmMenuAlias = algorithmMenuState;
            }
            y0.r_2 algorithmFieldModifier = androidx.compose.foundation.a_2.d(fillWidth, algorithmClickable, null,
                    (p4.a_2) algorithmToggleSlot, 6);
            p1_2 dropdownDefaults = p1_2.a;
            m3_2 algorithmColors = p1_2.c(i2_2.j(composer).q, i2_2.j(composer).A, i2_2.j(composer).s, composer);
            Object algorithmNoOpSlot = composer.P();
            if (algorithmNoOpSlot == emptySlot) {
                // The field's change callback is an IgnoredValueChange made once. The shown text
                // is read from algorithmState on every pass, so the field changes only when a menu
                // item updates algorithmState.
                algorithmNoOpSlot = new v0.IgnoredValueChange(3);
                composer.k0(algorithmNoOpSlot);
            }
            w1_2.a(algorithmName, (p4.l_2) algorithmNoOpSlot, algorithmFieldModifier, false, true, null,
                    AppScreens.algorithmLabel, null, null, null, null, null, 0, 0, null, algorithmColors, composer,
                    1600560, 0, 4194208);
            boolean algorithmMenuOpen = (Boolean) algorithmMenuAlias.getValue();
            Object algorithmDismissSlot = composer.P();
            m0.f1_2 algorithmMenuDismissAlias;
            if (algorithmDismissSlot == emptySlot) {
                algorithmDismissSlot = new StateResetAction(algorithmMenuDismissAlias = algorithmMenuAlias, 4);
                composer.k0(algorithmDismissSlot);
            } else {
                algorithmMenuDismissAlias = algorithmMenuAlias;
            }
            // The menu is open exactly when algorithmMenuState holds true. Its dismiss action, a
            // StateResetAction in mode 4, and its item content, EncryptionSettingsContent in mode
            // 2, share that same menu state, and the content also gets algorithmState so that a
            // choice can be written back.
            j0.r_2.a(algorithmMenuOpen, (p4.a_2) algorithmDismissSlot, null, 0L, null, null, null, 0L, 0.0F, 0.0F,
                    u0.i_2.d(-1143054873, new EncryptionSettingsContent(algorithmState, algorithmMenuDismissAlias, 2), composer),
                    composer, 48);
            composer.q(true);
            t1.l0_2 hashBoxPolicy = t.l_2.d(topStart, false);
            int hashBoxKey = Long.hashCode(composer.T);
            u0.h_2 hashBoxLocalMap = composer.l();
            y0.r_2 hashBoxModifier = y0.a_2.c(composer, fillWidth);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            m0.a0_2.v(hashBoxPolicy, composer, setMeasurePolicy);
            m0.a0_2.v(hashBoxLocalMap, composer, setLocalMap);
            if (composer.S || !q4.j_2.a(composer.P(), hashBoxKey)) {
                h2_2.m(hashBoxKey, composer, hashBoxKey, setCompositeKey);
            }
            m0.a0_2.v(hashBoxModifier, composer, setModifier);
            String hashName = ((app.volume.CipherSpec) hashState.getValue()).label;
            // This is the same check as isCreating, written inline. The hash field is clickable
            // only while creatingState is false.
            boolean hashClickable = !(Boolean) creatingState.getValue();
            Object hashToggleSlot = composer.P();
            m0.f1_2 hashMenuAlias;
            if (hashToggleSlot == emptySlot) {
                hashToggleSlot = new StateResetAction(hashMenuAlias = hashMenuState, 5);
                composer.k0(hashToggleSlot);
            } else {
                hashMenuAlias = hashMenuState;
            }
            y0.r_2 hashFieldModifier = androidx.compose.foundation.a_2.d(fillWidth, hashClickable, null,
                    (p4.a_2) hashToggleSlot, 6);
            m3_2 hashColors = p1_2.c(i2_2.j(composer).q, i2_2.j(composer).A, i2_2.j(composer).s, composer);
            Object hashNoOpSlot = composer.P();
            if (hashNoOpSlot == emptySlot) {
                hashNoOpSlot = new v0.IgnoredValueChange(4);
                composer.k0(hashNoOpSlot);
            }
            w1_2.a(hashName, (p4.l_2) hashNoOpSlot, hashFieldModifier, false, true, null, hashLabel, null, null,
                    null, null, null, 0, 0, null, hashColors, composer, 1600560, 0, 4194208);
            boolean hashMenuOpen = (Boolean) hashMenuAlias.getValue();
            Object hashDismissSlot = composer.P();
            m0.f1_2 hashMenuDismissAlias;
            if (hashDismissSlot == emptySlot) {
                hashDismissSlot = new StateResetAction(hashMenuDismissAlias = hashMenuAlias, 1);
                composer.k0(hashDismissSlot);
            } else {
                hashMenuDismissAlias = hashMenuAlias;
            }
            j0.r_2.a(hashMenuOpen, (p4.a_2) hashDismissSlot, null, 0L, null, null, null, 0L, 0.0F, 0.0F,
                    u0.i_2.d(-2078262050, new EncryptionSettingsContent(hashState, hashMenuDismissAlias, 0), composer), composer,
                    48);
            composer.q(true);
            // A row pairs the "Use keyfiles" switch with its label. The list of chosen keyfiles is
            // drawn after the row is closed, not inside it.
            t.i0_2 keyfileRowPolicy = t.h0.a(t.i_2.a, centerVertically, composer, 48);
            int keyfileRowKey = Long.hashCode(composer.T);
            u0.h_2 keyfileRowLocalMap = composer.l();
            y0.r_2 keyfileRowModifier = y0.a_2.c(composer, fillWidth);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            m0.a0_2.v(keyfileRowPolicy, composer, setMeasurePolicy);
            m0.a0_2.v(keyfileRowLocalMap, composer, setLocalMap);
            if (composer.S || !q4.j_2.a(composer.P(), keyfileRowKey)) {
                h2_2.m(keyfileRowKey, composer, keyfileRowKey, setCompositeKey);
            }
            m0.a0_2.v(keyfileRowModifier, composer, setModifier);
            boolean useKeyfiles = (Boolean) useKeyfilesState.getValue();
            Object useKeyfilesChangeSlot = composer.P();
            m0.f1_2 useKeyfilesAlias;
            if (useKeyfilesChangeSlot == emptySlot) {
                useKeyfilesChangeSlot = new StateUpdater(useKeyfilesAlias = useKeyfilesState, 0);
                composer.k0(useKeyfilesChangeSlot);
            } else {
                useKeyfilesAlias = useKeyfilesState;
            }
            // The switch shows useKeyfilesState and writes through a StateUpdater in mode 0. It is
            // disabled while creating. Turning the switch off only hides the keyfile list: the
            // chosen Uris stay in keyfilesState, so they still count toward the create button's
            // enable check.
            j0.l0_2.a(useKeyfiles, (p4.l_2) useKeyfilesChangeSlot, null, !(Boolean) creatingState.getValue(), null,
                    composer, 48);
            r3_2.b("Use keyfiles", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            composer.q(true);
            // Each branch opens with composer.a0 and its own integer and ends with composer.t(),
            // so each path leaves the same nesting. When the switch is off, the else branch opens
            // a group and the shared composer.t() after the if closes it.
            if ((Boolean) useKeyfilesAlias.getValue()) {
                composer.a0(-1188834841);
                boolean launcherChanged = composer.h(keyfileLauncher);
                Object selectKeyfilesSlot = composer.P();
                if (launcherChanged || selectKeyfilesSlot == emptySlot) {
                    selectKeyfilesSlot = new AcceptAllMimeTypes(keyfileLauncher, 0);
                    composer.k0(selectKeyfilesSlot);
                }
                i2_2.f((p4.a_2) selectKeyfilesSlot, fillWidth, !(Boolean) creatingState.getValue(), null, null, null,
                        null, addKeyfilesContent, composer, 805306416, 504);
                if (!((List) keyfilesState.getValue()).isEmpty()) {
                    composer.a0(-1188491113);
                    // The count is the size of the Uri list, so three Uris give "3 keyfile(s)
                    // selected". The name list's size plays no part here.
                    String selectedText = ((List) keyfilesState.getValue()).size() + " keyfile(s) selected";
                    f2.p0_2 bodySmall = i2_2.k(composer).k;
                    r3_2.b(selectedText, null, f1.s_2.c, 0L, 0L, 0L, 0, false, 0, 0, bodySmall, composer, 384, 0,
                            65530);
                    // The loop walks the Uri list and keeps index in step with each item. Each
                    // item gets its own row node, closed by composer.s() at the end of the loop
                    // body.
                    Iterator iterator = ((List) keyfilesState.getValue()).iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        int nextIndex = index + 1;
                        if (index < 0) {
                            n1.c_2.f0();
                            throw null;
                        }
                        Uri uri = (Uri) item;
                        FillElement rowWidth = androidx.compose.foundation.layout.b_2.a;
                        t.i0_2 itemRowPolicy = t.h0.a(t.i_2.a, centerVertically, composer, 48);
                        int itemKey = Long.hashCode(composer.T);
                        u0.h_2 itemLocalMap = composer.l();
                        y0.r_2 itemModifier = y0.a_2.c(composer, rowWidth);
                        v1.h_2.c.getClass();
                        v1.z_2 itemNodeFactory = v1.g_2.b;
                        composer.d0();
                        if (composer.S) {
                            composer.k(itemNodeFactory);
                        } else {
                            composer.n0();
                        }
                        m0.a0_2.v(itemRowPolicy, composer, v1.g_2.e);
                        m0.a0_2.v(itemLocalMap, composer, v1.g_2.d);
                        v1.f_2 itemSetKey = v1.g_2.f;
                        if (composer.S || !q4.j_2.a(composer.P(), itemKey)) {
                            h2_2.m(itemKey, composer, itemKey, itemSetKey);
                        }
                        m0.a0_2.v(itemModifier, composer, v1.g_2.c);
                        // The display name comes from the names list at the same index. If that
                        // list is shorter, the Uri's last path segment is used, and "keyfile" if
                        // that segment is null. For example, with two Uris and one saved name, the
                        // second row falls back to its Uri's last segment.
                        List names = (List) keyfileNamesState.getValue();
                        Object name;
                        if (index >= 0 && index < names.size()) {
                            name = names.get(index);
                        } else {
                            name = uri.getLastPathSegment();
                            if (name == null) {
                                name = "keyfile";
                            }
                        }
                        r3_2.b((String) name, t.j0_2.a(), 0L, 0L, 0L, 0L, 0, false, 0, 0,
                                ((t3_2) composer.j(u3_2.a)).l, composer, 0, 0, 65532);
                        // The remove action is rebuilt when composer.d(index) reports true or the
                        // slot is empty. Each ListItemRemover receives both list states together
                        // with this row's index, so one action has access to both parallel lists
                        // at that position.
                        boolean indexChanged = composer.d(index);
                        Object removeSlot = composer.P();
                        m0.f1_2 keyfilesAlias;
                        m0.f1_2 keyfileNamesAlias;
                        if (!indexChanged && removeSlot != emptySlot) {
                            keyfilesAlias = keyfilesState;
                            keyfileNamesAlias = keyfileNamesState;
                        } else {
                            removeSlot = new ListItemRemover(keyfilesAlias = keyfilesState, index,
                                    keyfileNamesAlias = keyfileNamesState, 0);
                            composer.k0(removeSlot);
                        }
                        // Remove buttons are disabled while a creation runs, so the keyfile lists
                        // do not change under a running CreateVolumeAction.
                        i2_2.g((p4.a_2) removeSlot, null, !isCreating(creatingState), null, null, null,
                                removeKeyfileIcon, composer, 805306368, 506);
                        composer.s();
                        keyfilesState = keyfilesAlias;
                        keyfileNamesState = keyfileNamesAlias;
                        index = nextIndex;
                    }
                    composer.t();
                } else {
                    composer.a0(-1222752282);
                    composer.t();
                }
            } else {
                composer.a0(-1222752282);
            }
            composer.t();
            // Dividers above and below the hidden-volume block use 4 as the value passed to a_2.g.
            // That same value is also used for the header row's padding.
            float dividerPadding = 4;
            y0.o_2 baseModifier = y0.o_2.d;
            i2_2.d(androidx.compose.foundation.layout.a_2.g(baseModifier, 0.0F, dividerPadding, 1), 0.0F, 0L,
                    composer, 6, 6);
            y0.r_2 hiddenHeaderWidth = androidx.compose.foundation.layout.b_2.b(baseModifier);
            Object hiddenToggleSlot = composer.P();
            m0.f1_2 hiddenExpandedAlias;
            if (hiddenToggleSlot == emptySlot) {
                // A click on the header row runs StateResetAction in mode 2 over
                // hiddenExpandedState. The false passed to a_2.d is a constant, so the header's
                // clickability does not depend on the creating flag.
                hiddenToggleSlot = new StateResetAction(hiddenExpandedAlias = hiddenExpandedState, 2);
                composer.k0(hiddenToggleSlot);
            } else {
                hiddenExpandedAlias = hiddenExpandedState;
            }
            y0.r_2 hiddenHeaderModifier = androidx.compose.foundation.layout.a_2.g(
                    androidx.compose.foundation.a_2.d(hiddenHeaderWidth, false, null, (p4.a_2) hiddenToggleSlot, 7),
                    0.0F, dividerPadding, 1);
            t.i0_2 headerRowPolicy = t.h0.a(t.i_2.e, centerVertically, composer, 54);
            int headerKey = m0.a0_2.m(composer);
            u0.h_2 headerLocalMap = composer.l();
            y0.r_2 headerMaterialized = y0.a_2.c(composer, hiddenHeaderModifier);
            v1.h_2.c.getClass();
            v1.z_2 headerNodeFactory = v1.g_2.b;
            composer.d0();
            if (composer.D()) {
                composer.k(headerNodeFactory);
            } else {
                composer.n0();
            }
            m0.a0_2.v(headerRowPolicy, composer, v1.g_2.e);
            m0.a0_2.v(headerLocalMap, composer, v1.g_2.d);
            v1.f_2 headerSetKey = v1.g_2.f;
            if (composer.D() || !q4.j_2.a(composer.P(), headerKey)) {
                h2_2.m(headerKey, composer, headerKey, headerSetKey);
            }
            m0.a0_2.v(headerMaterialized, composer, v1.g_2.c);
            f2.p0_2 titleStyle = ((t3_2) composer.j(u3_2.a)).i;
            y2 localColorScheme = j0.p0_2.a;
            long primaryColor = ((j0.n0_2) composer.j(localColorScheme)).a;
            x2 hiddenExpanded = hiddenExpandedAlias;
            r3_2.b("Hidden Volume", null, primaryColor, 0L, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 6, 0,
                    65530);
            // Both the icon and its description follow hiddenExpanded. True selects n1.c_2.F()
            // with "Collapse", and false selects a.a_2.s() with "Expand".
            j0.e1_2.a(((Boolean) hiddenExpanded.getValue()).booleanValue() ? n1.c_2.F() : a.a_2.s(),
                    ((Boolean) hiddenExpanded.getValue()).booleanValue() ? "Collapse" : "Expand", null,
                    ((j0.n0_2) composer.j(localColorScheme)).a, composer, 0, 4);
            composer.s();
            m0.f1_2 creatingAlias;
            m0.f1_2 hiddenSizeTargetAlias;
            b0.f_2 hiddenPasswordAlias;
            b0.f_2 hiddenConfirmAlias;
            m0.f1_2 hiddenSizeAlias;
            m0.f1_2 hiddenEnabledAlias;
            // The hidden-volume section is drawn through androidx.compose.animation.a_2.b with
            // hiddenExpanded as its first argument. HiddenVolumeSection gets the hidden password
            // pair, the enabled flag, the creating flag, the hidden size and, as its last
            // argument, the outer size state.
            androidx.compose.animation.a_2.b((Boolean) hiddenExpanded.getValue(), null, null, null, null,
                    u0.i_2.d(536933972,
                    new HiddenVolumeSection(hiddenPasswordAlias = hiddenPassword,
                            hiddenConfirmAlias = hiddenConfirmPassword, hiddenEnabledAlias = hiddenEnabledState,
                            creatingAlias = creatingState, hiddenSizeAlias = hiddenSizeState,
                            hiddenSizeTargetAlias = sizeAlias), composer), composer,
                    1572870);
            i2_2.d(androidx.compose.foundation.layout.a_2.g(baseModifier, 0.0F, dividerPadding, 1), 0.0F, 0L,
                    composer, 6, 6);
            // Only the four password states, the scope and the context are checked for changes.
            // The other states are the same objects on every pass, so a CreateVolumeAction built
            // earlier still sees their current values without being rebuilt.
            boolean createInputsChanged = composer.f(confirmPassword) | composer.f(password)
                    | composer.f(hiddenPasswordAlias) | composer.f(hiddenConfirmAlias) | composer.h(scope)
                    | composer.h(context);
            Object createSlot = composer.P();
            b0.f_2 passwordAlias;
            m0.f1_2 statusAlias;
            if (!createInputsChanged && createSlot != emptySlot) {
                passwordAlias = password;
                statusAlias = statusState;
            } else {
                m0.f1_2 creatingActionAlias;
                m0.f1_2 algorithmAlias;
                // CreateVolumeAction receives seventeen arguments: every input state, the scope,
                // the context and the creating and status states. The aliases assigned in this
                // call are the same objects that the enable check and status card read below.
                CreateVolumeAction createAction = new CreateVolumeAction(confirmPassword, passwordAlias = password,
                        hiddenPasswordAlias, hiddenConfirmAlias, scope, statusAlias = statusState, keyfilesState,
                        hiddenSizeTargetAlias, hiddenEnabledAlias, hiddenSizeAlias,
                        creatingActionAlias = creatingAlias, context, pimAlias, pathAlias, useKeyfilesAlias,
                        algorithmAlias = algorithmState, hashState);
                creatingAlias = creatingActionAlias;
                algorithmState = algorithmAlias;
                composer.k0(createAction);
                createSlot = createAction;
            }
            // The button is enabled when the path is non-empty, the password or the keyfile list
            // is non-empty, and no creation is running. For example, an empty password with one
            // keyfile and a non-empty path enables it. The confirmation field and the
            // hidden-volume fields take no part in this check.
            i2_2.b((p4.a_2) createSlot, androidx.compose.foundation.layout.b_2.b(baseModifier),
                    ((String) pathAlias.getValue()).length() > 0
                    && (passwordAlias.b().d.length() > 0 || !((List) keyfilesState.getValue()).isEmpty())
                    && !isCreating(creatingAlias), null, null, null,
                    null, null, u0.i_2.d(1973791084, new ContainerPanels(creatingAlias, 2), composer), composer,
                    805306416, 504);
            // The card appears only for a non-empty status. y4.f_2.b0 is checked against "success"
            // (ignoring case) first, which gives scheme color c. If the text does not match
            // "error" (ignoring case) or "!", color h is used; otherwise color y. Because
            // "success" is tested first, a text matching both "success" and "error" gets color c.
            if (((String) statusAlias.getValue()).length() > 0) {
                composer.a0(-1175547621);
                y0.r_2 statusModifier = androidx.compose.foundation.layout.b_2.b(baseModifier);
                long statusColor;
                if (y4.f_2.b0((String) statusAlias.getValue(), "success", true)) {
                    composer.a0(-2116123092);
                    statusColor = ((j0.n0_2) composer.j(localColorScheme)).c;
                    composer.t();
                } else if (!y4.f_2.b0((String) statusAlias.getValue(), "error", true)
                        && !y4.f_2.b0((String) statusAlias.getValue(), "!", false)) {
                    composer.a0(-2116113522);
                    statusColor = ((j0.n0_2) composer.j(localColorScheme)).h;
                    composer.t();
                } else {
                    composer.a0(-2116116406);
                    statusColor = ((j0.n0_2) composer.j(localColorScheme)).y;
                    composer.t();
                }
                i2_2.c(statusModifier, null, i2_2.h(statusColor, composer, 0), null,
                        u0.i_2.d(339632832, new ContainerPanels(statusAlias, 3), composer), composer, 196614);
            } else {
                composer.a0(-1222752282);
            }
            composer.t();
            // The summary card is drawn on every pass. It reads both the cipher and hash states
            // through EncryptionSettingsContent in mode 1, on the background color r.
            i2_2.c(androidx.compose.foundation.layout.b_2.b(baseModifier), null,
                    i2_2.h(((j0.n0_2) composer.j(localColorScheme)).r, composer, 0), null,
                    u0.i_2.d(1237076718, new EncryptionSettingsContent(algorithmState, hashState, 1), composer), composer, 196614);
            composer.s();
        } else {
            composer.V();
        }
        // Whether the body ran or was skipped, a scope returned by composer.u() gets
        // ContainerPathLabelContent(changed, 2), so it holds the same changed value this call
        // received.
        y1_2 scopeUpdate = composer.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ContainerPathLabelContent(changed, 2);
        }
    }

    /**
     * Returns the creating flag as a primitive boolean. The flag starts as Boolean.FALSE on the
     * create screen.
     */
    public static final boolean isCreating(m0.f1_2 creatingState) {
        return (Boolean) creatingState.getValue();
    }

    /**
     * Shows a folder chooser that starts at external storage and lists the current folder's
     * subfolders. Its confirm, dismiss, title and body pieces are all built over one shared
     * current-directory state. onFolderChosen goes to both the confirm content and the list body,
     * and onDismiss goes to the dialog and to d5.t_2 in mode 11.
     */
    public static final void FolderPickerDialog(p4.a_2 onDismiss, p4.l_2 onFolderChosen, m0.s_2 composer,
            int changed) {
        composer.b0(-1785611130);
        // Only onFolderChosen is checked: a true result adds 32, a false one adds 16. With changed
        // 6 and false this gives 22, and 22 & 0x13 is 18, so the second argument to composer.S is
        // false. With true it gives 38, whose masked value is 2, so the second argument is true.
        // onDismiss is not checked.
        int dirty = changed | (composer.h(onFolderChosen) ? 32 : 16);
        int fileIndex = 0;
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            Object directorySlot = composer.P();
            m0.a1_2 emptySlot = m0.l_2.a;
            if (directorySlot == emptySlot) {
                // The starting folder is Environment.getExternalStorageDirectory(), read once when
                // the slot is empty. After that, moving to another folder happens only through
                // writes to currentDirectoryState.
                directorySlot = m0.a0_2.q(Environment.getExternalStorageDirectory());
                composer.k0(directorySlot);
            }
            m0.f1_2 currentDirectoryState = (m0.f1_2) directorySlot;
            boolean directoryChanged = composer.f((File) currentDirectoryState.getValue());
            Object foldersSlot = composer.P();
            if (directoryChanged || foldersSlot == emptySlot) {
                // The listing is rebuilt when composer.f reports the directory changed or the slot
                // is empty. listFiles() returns null for an unreadable folder or a path that is
                // not a directory, and that case gives the shared empty list instead of failing.
                File[] files = ((File) currentDirectoryState.getValue()).listFiles();
                if (files != null) {
                    ArrayList list = new ArrayList<>();
                    int length = files.length;
                    for (; fileIndex < length; fileIndex++) {
                        File file = files[fileIndex];
                        if (file.isDirectory() && !file.isHidden()) {
                            list.add(file);
                        }
                    }
                    // Only entries that are directories and not hidden are kept, so files never
                    // appear in the chooser. The kept entries are sorted with FileSortComparator
                    // in mode 0 before they are stored.
                    foldersSlot = d4.m_2.x0(list, new FileSortComparator(0));
                } else {
                    foldersSlot = d4.t_2.d;
                }
                composer.k0(foldersSlot);
            }
            List folders = (List) foldersSlot;
            // All four lambdas are rebuilt on every pass over the current directory state. The
            // list body also receives the cached folder list, which stays the same until the
            // directory changes.
            i2_2.a(onDismiss, u0.i_2.d(1397697342, new m0.FolderPickerSlot(1, onFolderChosen, currentDirectoryState), composer),
                    null, u0.i_2.d(-444778372, new d5.t_2(11, onDismiss), composer),
                    u0.i_2.d(2007713210, new ContainerOptionsContent(currentDirectoryState, 2), composer),
                    u0.i_2.d(-1061008295, new FillLayoutLambda(folders, onFolderChosen, currentDirectoryState),
                            composer),
                    null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772598);
        } else {
            composer.V();
        }
        y1_2 scopeUpdate = composer.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new m0.FolderPickerSlot(onDismiss, onFolderChosen, changed);
        }
    }

    /**
     * Lists mounted volumes and, for the selected one, shows its status and size card plus buttons
     * to open it, copy it to a chosen folder, import a file, and open two in-volume browse
     * dialogs. Copy progress arrives from CopyService.jobState, observed through j3.a_2.p, and
     * drives the HiddenVolumeTask effect. While busyState is true, the copy, import and both
     * dialog buttons are disabled. The dialogs and the folder picker are drawn after the main
     * column, each only while its flag holds true.
     */
    public static final void FileManagerScreen(int changed, m0.s_2 composer) {
        // One boxed zero is the starting value for all three size states (used, free and total).
        // Any later values come from the effects that receive those states.
        Long zero = 0L;
        composer.b0(-1269753678);
        if (composer.S(changed & 1, changed != 0)) {
            Context context = (Context) composer.j(w1.m0_2.b);
            Object scopeSlot = composer.P();
            m0.a1_2 emptySlot = m0.l_2.a;
            if (scopeSlot == emptySlot) {
                scopeSlot = m0.a0_2.j(composer);
                composer.k0(scopeSlot);
            }
            z4.u_2 scope = (z4.u_2) scopeSlot;
            Object volumesSlot = composer.P();
            if (volumesSlot == emptySlot) {
                // The volume list starts from VolumeRegistry.getMountedVolumeIds(), read only when
                // the slot is empty. MountedVolumesEffect receives this state together with the
                // selected-volume state.
                volumesSlot = m0.a0_2.q(app.volume.VolumeRegistry.getMountedVolumeIds());
                composer.k0(volumesSlot);
            }
            m0.f1_2 volumesState = (m0.f1_2) volumesSlot;
            Object selectedVolumeSlot = composer.P();
            if (selectedVolumeSlot == emptySlot) {
                selectedVolumeSlot = m0.a0_2.q(null);
                composer.k0(selectedVolumeSlot);
            }
            m0.f1_2 selectedVolumeState = (m0.f1_2) selectedVolumeSlot;
            Object volumeInfoSlot = composer.P();
            if (volumeInfoSlot == emptySlot) {
                volumeInfoSlot = m0.a0_2.q(null);
                composer.k0(volumeInfoSlot);
            }
            m0.f1_2 volumeInfoState = (m0.f1_2) volumeInfoSlot;
            Object usedSizeSlot = composer.P();
            if (usedSizeSlot == emptySlot) {
                usedSizeSlot = m0.a0_2.q(zero);
                composer.k0(usedSizeSlot);
            }
            m0.f1_2 usedSizeState = (m0.f1_2) usedSizeSlot;
            Object freeSizeSlot = composer.P();
            if (freeSizeSlot == emptySlot) {
                freeSizeSlot = m0.a0_2.q(zero);
                composer.k0(freeSizeSlot);
            }
            m0.f1_2 freeSizeState = (m0.f1_2) freeSizeSlot;
            Object totalSizeSlot = composer.P();
            if (totalSizeSlot == emptySlot) {
                totalSizeSlot = m0.a0_2.q(zero);
                composer.k0(totalSizeSlot);
            }
            m0.f1_2 totalSizeState = (m0.f1_2) totalSizeSlot;
            Object statusSlot = composer.P();
            if (statusSlot == emptySlot) {
                statusSlot = m0.a0_2.q("");
                composer.k0(statusSlot);
            }
            m0.f1_2 statusState = (m0.f1_2) statusSlot;
            Object statusColorSlot = composer.P();
            if (statusColorSlot == emptySlot) {
                // Status color starts as f1.s_2.c wrapped in f1.s_2. The status card compares it
                // against f1.s_2.e and one fixed color to pick the card background.
                long unspecifiedColor = f1.s_2.c;
                statusColorSlot = m0.a0_2.q(new f1.s_2(unspecifiedColor));
                composer.k0(statusColorSlot);
            }
            m0.f1_2 statusColorState = (m0.f1_2) statusColorSlot;
            Object loadingSlot = composer.P();
            if (loadingSlot == emptySlot) {
                loadingSlot = m0.a0_2.q(Boolean.FALSE);
                composer.k0(loadingSlot);
            }
            m0.f1_2 loadingState = (m0.f1_2) loadingSlot;
            Object progressSlot = composer.P();
            if (progressSlot == emptySlot) {
                progressSlot = m0.a0_2.q("");
                composer.k0(progressSlot);
            }
            m0.f1_2 progressState = (m0.f1_2) progressSlot;
            Object busySlot = composer.P();
            if (busySlot == emptySlot) {
                busySlot = m0.a0_2.q(Boolean.FALSE);
                composer.k0(busySlot);
            }
            m0.f1_2 busyState = (m0.f1_2) busySlot;
            Object firstDialogSlot = composer.P();
            if (firstDialogSlot == emptySlot) {
                firstDialogSlot = m0.a0_2.q(Boolean.FALSE);
                composer.k0(firstDialogSlot);
            }
            m0.f1_2 firstDialogState = (m0.f1_2) firstDialogSlot;
            Object secondDialogSlot = composer.P();
            if (secondDialogSlot == emptySlot) {
                secondDialogSlot = m0.a0_2.q(Boolean.FALSE);
                composer.k0(secondDialogSlot);
            }
            m0.f1_2 secondDialogState = (m0.f1_2) secondDialogSlot;
            Object dialogEntriesSlot = composer.P();
            if (dialogEntriesSlot == emptySlot) {
                dialogEntriesSlot = m0.a0_2.q(d4.t_2.d);
                composer.k0(dialogEntriesSlot);
            }
            m0.f1_2 dialogEntriesState = (m0.f1_2) dialogEntriesSlot;
            Object dialogPathSlot = composer.P();
            if (dialogPathSlot == emptySlot) {
                // Both browse dialogs share the path state starting at "/" and the same entries
                // state. The second dialog therefore starts from whatever path value the first one
                // left.
                dialogPathSlot = m0.a0_2.q("/");
                composer.k0(dialogPathSlot);
            }
            m0.f1_2 dialogPathState = (m0.f1_2) dialogPathSlot;
            Object firstTargetSlot = composer.P();
            if (firstTargetSlot == emptySlot) {
                firstTargetSlot = m0.a0_2.q(null);
                composer.k0(firstTargetSlot);
            }
            m0.f1_2 firstTargetState = (m0.f1_2) firstTargetSlot;
            Object secondTargetSlot = composer.P();
            if (secondTargetSlot == emptySlot) {
                secondTargetSlot = m0.a0_2.q(null);
                composer.k0(secondTargetSlot);
            }
            m0.f1_2 secondTargetState = (m0.f1_2) secondTargetSlot;
            // Two pickers are built with the same contract type f.a_2(1). FilePickerCallback modes
            // 0 and 1 each get their own target state but share the busy, progress, status and
            // color states. Each handler is rebuilt when the scope or context changes.
            f.a_2 firstContract = new f.a_2(1);
            boolean firstInputsChanged = composer.h(scope) | composer.h(context);
            Object firstCallback = composer.P();
            if (firstInputsChanged || firstCallback == emptySlot) {
                FilePickerCallback firstHandler = new FilePickerCallback(scope, selectedVolumeState,
                        firstTargetState, busyState, progressState, statusState, context, statusColorState, 0);
                composer.k0(firstHandler);
                firstCallback = firstHandler;
            }
            c.g_2 firstPickLauncher = s4.a_2.M(firstContract, (p4.l_2) firstCallback, composer);
            f.a_2 secondContract = new f.a_2(1);
            boolean secondInputsChanged = composer.h(scope) | composer.h(context);
            Object secondCallback = composer.P();
            if (secondInputsChanged || secondCallback == emptySlot) {
                FilePickerCallback secondHandler = new FilePickerCallback(scope, selectedVolumeState,
                        secondTargetState, busyState, progressState, statusState, context, statusColorState, 1);
                composer.k0(secondHandler);
                secondCallback = secondHandler;
            }
            c.g_2 secondPickLauncher = s4.a_2.M(secondContract, (p4.l_2) secondCallback, composer);
            // The import picker uses contract f.a_2(0). Its handler captures the context, the
            // selected volume, and the busy, progress and status states, and it is rebuilt when
            // the context changes. Unlike the two pickers above, it receives no color state.
            f.a_2 importContract = new f.a_2(0);
            boolean contextChanged = composer.h(context);
            Object importCallback = composer.P();
            if (contextChanged || importCallback == emptySlot) {
                m0.f1_2 busyForImport;
                m0.f1_2 progressForImport;
                c.FilesTabLambda importHandler = new c.FilesTabLambda(context, selectedVolumeState, busyForImport = busyState,
                        progressForImport = progressState, statusState);
                progressState = progressForImport;
                busyState = busyForImport;
                composer.k0(importHandler);
                importCallback = importHandler;
            }
            c.g_2 importLauncher = s4.a_2.M(importContract, (p4.l_2) importCallback, composer);
            Object folderDialogSlot = composer.P();
            if (folderDialogSlot == emptySlot) {
                folderDialogSlot = m0.a0_2.q(Boolean.FALSE);
                composer.k0(folderDialogSlot);
            }
            m0.f1_2 folderDialogState = (m0.f1_2) folderDialogSlot;
            // jobState follows CopyService.jobState. The two other flows are also passed to
            // j3.a_2.p, but their results are not kept here.
            m0.f1_2 jobState = j3.a_2.p(CopyService.jobState, composer);
            j3.a_2.p(CopyService.progressMessages, composer);
            j3.a_2.p(CopyService.logMessages, composer);
            CopyState job = (CopyState) jobState.getValue();
            // HiddenVolumeTask is rebuilt when composer.f(jobState) or composer.h(scope) reports a
            // change, and is passed to m0.a0_2.e with the current job as its key. It writes the
            // busy, progress, status, color and size states.
            boolean jobChanged = composer.f(jobState) | composer.h(scope);
            Object jobEffectSlot = composer.P();
            Object jobEffect;
            m0.f1_2 busyAlias;
            z4.u_2 scopeAlias;
            if (!jobChanged && jobEffectSlot != emptySlot) {
                jobEffect = jobEffectSlot;
                busyAlias = busyState;
                scopeAlias = scope;
            } else {
                m0.f1_2 usedForJob;
                m0.f1_2 totalForJob;
                jobEffect = new HiddenVolumeTask(scopeAlias = scope, jobState, busyAlias = busyState, progressState,
                        statusState, statusColorState, selectedVolumeState, totalForJob = totalSizeState, freeSizeState,
                        usedForJob = usedSizeState, null);
                totalSizeState = totalForJob;
                usedSizeState = usedForJob;
                composer.k0(jobEffect);
            }
            m0.a0_2.e(job, composer, (kotlin.jvm.functions.Function2) jobEffect);
            Object volumesEffectSlot = composer.P();
            if (volumesEffectSlot == emptySlot) {
                // MountedVolumesEffect is built once over the volume list and the selection, and
                // is passed to m0.a0_2.e with the constant key kotlin.Unit.INSTANCE.
                volumesEffectSlot = new c0.MountedVolumesEffect(volumesState, selectedVolumeState, null);
                composer.k0(volumesEffectSlot);
            }
            p4.p_2 volumesEffect = (p4.p_2) volumesEffectSlot;
            m0.a0_2.e(kotlin.Unit.INSTANCE, composer, volumesEffect);
            String selectedVolume = (String) selectedVolumeState.getValue();
            Object volumeEffectSlot = composer.P();
            m0.f1_2 selectedAlias;
            m0.f1_2 volumeInfoAlias;
            x2 loading;
            m0.f1_2 usedSizeAlias;
            if (volumeEffectSlot == emptySlot) {
                m0.f1_2 freeSizeAlias;
                m0.f1_2 totalSizeAlias;
                m0.f1_2 loadingAlias;
                // The CopyFilesJob is made only when the slot is empty and is then passed to
                // m0.a0_2.e with the selected volume id as its key. It receives the selection, the
                // loading flag, the volume info and the three size states.
                volumeEffectSlot = new CopyFilesJob(selectedAlias = selectedVolumeState, loadingAlias = loadingState,
                        volumeInfoAlias = volumeInfoState, totalSizeAlias = totalSizeState,
                        freeSizeAlias = freeSizeState, usedSizeAlias = usedSizeState, null);
                loading = loadingAlias;
                totalSizeState = totalSizeAlias;
                freeSizeState = freeSizeAlias;
                composer.k0(volumeEffectSlot);
            } else {
                loading = loadingState;
                selectedAlias = selectedVolumeState;
                usedSizeAlias = usedSizeState;
                volumeInfoAlias = volumeInfoState;
            }
            m0.a0_2.e(selectedVolume, composer, (p4.p_2) volumeEffectSlot);
            y0.r_2 scrollModifier = j3.a_2.R(androidx.compose.foundation.layout.b_2.b, j3.a_2.G(composer));
            float padding = 16;
            // Unlike the create and mount screens, the column is padded by a single a_2.e call
            // with 16, and it has no separate 80 step.
            y0.r_2 columnModifier = androidx.compose.foundation.layout.a_2.e(scrollModifier, padding);
            t.b_2 topArrangement = t.i_2.a;
            t.p_2 columnPolicy = t.o_2.a(new t.f_2(padding), y0.c_2.p, composer, 6);
            int compositeKey = Long.hashCode(composer.T);
            u0.h_2 localMap = composer.l();
            y0.r_2 materializedModifier = y0.a_2.c(composer, columnModifier);
            v1.h_2.c.getClass();
            v1.z_2 nodeFactory = v1.g_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            v1.f_2 setMeasurePolicy = v1.g_2.e;
            m0.a0_2.v(columnPolicy, composer, setMeasurePolicy);
            v1.f_2 setLocalMap = v1.g_2.d;
            m0.a0_2.v(localMap, composer, setLocalMap);
            v1.f_2 setCompositeKey = v1.g_2.f;
            if (composer.S || !q4.j_2.a(composer.P(), compositeKey)) {
                h2_2.m(compositeKey, composer, compositeKey, setCompositeKey);
            }
            v1.f_2 setModifier = v1.g_2.c;
            m0.a0_2.v(materializedModifier, composer, setModifier);
            r3_2.b("File Manager", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, ((t3_2) composer.j(u3_2.a)).e, composer, 6,
                    0, 65534);
            m0.f1_2 statusColorAlias;
            m0.f1_2 statusAlias;
            // A status card appears only for a non-empty message. Its background follows the
            // stored color: equal to f1.s_2.e gives one fixed color, equal to the fixed color
            // 4283215696L gives another, and anything else gives scheme color h. MountScreen uses
            // the same mapping.
            if (((String) statusState.getValue()).length() > 0) {
                composer.a0(-99698452);
                FillElement fillWidth = androidx.compose.foundation.layout.b_2.a;
                long statusColorValue = ((f1.s_2) statusColorState.getValue()).a_3;
                long cardColor;
                if (f1.s_2.c(statusColorValue, f1.s_2.e)) {
                    composer.a0(1243715545);
                    composer.q(false);
                    cardColor = f1.h0.d(4294962158L);
                } else if (f1.s_2.c(statusColorValue, f1.h0.d(4283215696L))) {
                    composer.a0(1243717561);
                    composer.q(false);
                    cardColor = f1.h0.d(4293457385L);
                } else {
                    composer.a0(1243719994);
                    cardColor = ((j0.n0_2) composer.j(j0.p0_2.a)).h;
                    composer.q(false);
                }
                i2_2.c(fillWidth, null, i2_2.h(cardColor, composer, 0), null,
                        u0.i_2.d(2104262517, new EncryptionSettingsContent(statusAlias = statusState,
                                statusColorAlias = statusColorState, 4), composer), composer, 196614);
            } else {
                statusColorAlias = statusColorState;
                statusAlias = statusState;
                composer.a0(-170782630);
            }
            composer.q(false);
            // An empty volume list shows only the noVolumesContent card. Otherwise the loading
            // flag chooses between a box holding only g2_2.a and the full panel of cards and
            // buttons.
            if (((List) volumesState.getValue()).isEmpty()) {
                composer.a0(-98333026);
                i2_2.c(androidx.compose.foundation.layout.b_2.a, null,
                        i2_2.h(((j0.n0_2) composer.j(j0.p0_2.a)).h, composer, 0), null, noVolumesContent, composer,
                        196614);
                composer.q(false);
            } else {
                composer.a0(-96423147);
                if ((Boolean) loading.getValue()) {
                    composer.a0(-96881296);
                    FillElement fillWidth = androidx.compose.foundation.layout.b_2.a;
                    t1.l0_2 boxPolicy = t.l_2.d(y0.c_2.h, false);
                    int boxKey = Long.hashCode(composer.T);
                    u0.h_2 boxLocalMap = composer.l();
                    y0.r_2 boxModifier = y0.a_2.c(composer, fillWidth);
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    m0.a0_2.v(boxPolicy, composer, setMeasurePolicy);
                    m0.a0_2.v(boxLocalMap, composer, setLocalMap);
                    if (composer.S || !q4.j_2.a(composer.P(), boxKey)) {
                        h2_2.m(boxKey, composer, boxKey, setCompositeKey);
                    }
                    m0.a0_2.v(boxModifier, composer, setModifier);
                    g2_2.a(null, 0L, 0.0F, 0L, 0, composer, 0, 31);
                    composer.q(true);
                    composer.q(false);
                } else {
                    composer.a0(-96106327);
                    FillElement fillWidth = androidx.compose.foundation.layout.b_2.a;
                    m0.f1_2 statusForCard;
                    m0.f1_2 selectedForCard;
                    m0.f1_2 statusColorForCard;
                    // VolumeStatusContent gets nine arguments: the scope, the selection, the
                    // volume list, the info, the status and color states, and all three sizes.
                    i2_2.c(fillWidth, null, i2_2.h(f1.h0.d(4293457385L), composer, 6), null,
                            u0.i_2.d(276964505,
                            new VolumeStatusContent(scopeAlias, selectedForCard = selectedAlias, volumesState,
                                    volumeInfoAlias, statusForCard = statusAlias,
                                    statusColorForCard = statusColorAlias, totalSizeState, usedSizeAlias,
                                    freeSizeState),
                            composer), composer, 196614);
                    float spacing = 8;
                    y0.o_2 baseModifier = y0.o_2.d;
                    t.c_2.a(composer, androidx.compose.foundation.layout.b_2.c(baseModifier, spacing));
                    // OpenFilesAppAction is rebuilt when the context changes. It receives the
                    // selection and the status and color states, so it can report through the same
                    // card as the rest of the screen.
                    boolean volumeContextChanged = composer.h(context);
                    Object volumeActionSlot = composer.P();
                    if (!volumeContextChanged && volumeActionSlot != emptySlot) {
                        selectedAlias = selectedForCard;
                        statusAlias = statusForCard;
                    } else {
                        m0.f1_2 selectedForAction;
                        m0.f1_2 statusForAction;
                        OpenFilesAppAction volumeAction = new OpenFilesAppAction(context, selectedForAction = selectedForCard,
                                statusForAction = statusForCard, statusColorForCard, 0);
                        selectedAlias = selectedForAction;
                        statusAlias = statusForAction;
                        composer.k0(volumeAction);
                        volumeActionSlot = volumeAction;
                    }
                    i2_2.b((kotlin.jvm.functions.Function0) volumeActionSlot, fillWidth, false, null, null, null, null, null,
                            volumeActionContent, composer, 805306416, 508);
                    Object folderDialogOpenSlot = composer.P();
                    m0.f1_2 folderDialogAlias;
                    if (folderDialogOpenSlot == emptySlot) {
                        folderDialogOpenSlot = new StateResetAction(folderDialogAlias = folderDialogState, 9);
                        composer.k0(folderDialogOpenSlot);
                    } else {
                        folderDialogAlias = folderDialogState;
                    }
                    p4.a_2 openFolderDialog = (p4.a_2) folderDialogOpenSlot;
                    // The copy, import and both dialog buttons each read busyAlias for their
                    // enabled flag. They are all disabled together while a copy or import marks
                    // busyState true.
                    boolean copyEnabled = !(Boolean) busyAlias.getValue();
                    t.d0_2 buttonPadding = j0.t_2.a;
                    j0.s_2 copyColors = j0.t_2.a(f1.h0.d(4279592384L), composer);
                    u0.d_2 copyContent = copyToFolderContent;
                    folderDialogState = folderDialogAlias;
                    i2_2.b(openFolderDialog, fillWidth, copyEnabled, null, copyColors, null, null, null, copyContent,
                            composer, 805306422, 488);
                    m0.f1_2 progressAlias;
                    // The progress card appears only while busy and passes the context and
                    // progress state to o2.CopyProgressCard in mode 1.
                    if ((Boolean) busyAlias.getValue()) {
                        composer.a0(-86420098);
                        i2_2.c(fillWidth, null, i2_2.h(f1.h0.d(4293128957L), composer, 6), null,
                                u0.i_2.d(-977177932, new o2.CopyProgressCard(1, context, progressAlias = progressState), composer),
                                composer, 196614);
                    } else {
                        progressAlias = progressState;
                        composer.a0(-170782630);
                    }
                    composer.q(false);
                    // The import action is rebuilt when the launcher changes, using
                    // AcceptAllMimeTypes in mode 1 over importLauncher.
                    boolean importLauncherChanged = composer.h(importLauncher);
                    Object importSlot = composer.P();
                    if (importLauncherChanged || importSlot == emptySlot) {
                        importSlot = new AcceptAllMimeTypes(importLauncher, 1);
                        composer.k0(importSlot);
                    }
                    p4.a_2 launchImport = (p4.a_2) importSlot;
                    boolean importEnabled = !(Boolean) busyAlias.getValue();
                    j0.s_2 importColors = j0.t_2.a(f1.h0.d(4279592384L), composer);
                    progressState = progressAlias;
                    i2_2.b(launchImport, fillWidth, importEnabled, null, importColors, null, null, null,
                            importFileContent, composer, 805306416, 488);
                    t.c_2.a(composer, androidx.compose.foundation.layout.b_2.c(baseModifier, spacing));
                    // The two dialog buttons run StateResetAction in modes 10 and 6 over their
                    // flags. Both are built once, and both use the fixed color 4282557941L.
                    Object firstDialogOpenSlot = composer.P();
                    m0.f1_2 firstDialogAlias;
                    if (firstDialogOpenSlot == emptySlot) {
                        firstDialogOpenSlot = new StateResetAction(firstDialogAlias = firstDialogState, 10);
                        composer.k0(firstDialogOpenSlot);
                    } else {
                        firstDialogAlias = firstDialogState;
                    }
                    p4.a_2 openFirstDialog = (p4.a_2) firstDialogOpenSlot;
                    boolean firstEnabled = !(Boolean) busyAlias.getValue();
                    j0.s_2 firstColors = j0.t_2.a(f1.h0.d(4282557941L), composer);
                    u0.d_2 firstContent = firstDialogButtonContent;
                    firstDialogState = firstDialogAlias;
                    i2_2.b(openFirstDialog, fillWidth, firstEnabled, null, firstColors, null, null, null,
                            firstContent, composer, 805306422, 488);
                    Object secondDialogOpenSlot = composer.P();
                    m0.f1_2 secondDialogAlias;
                    if (secondDialogOpenSlot == emptySlot) {
                        secondDialogOpenSlot = new StateResetAction(secondDialogAlias = secondDialogState, 6);
                        composer.k0(secondDialogOpenSlot);
                    } else {
                        secondDialogAlias = secondDialogState;
                    }
                    p4.a_2 openSecondDialog = (p4.a_2) secondDialogOpenSlot;
                    boolean secondEnabled = !(Boolean) busyAlias.getValue();
                    j0.s_2 secondColors = j0.t_2.a(f1.h0.d(4282557941L), composer);
                    u0.d_2 secondContent = secondDialogButtonContent;
                    secondDialogState = secondDialogAlias;
                    i2_2.b(openSecondDialog, fillWidth, secondEnabled, null, secondColors, null, null, null,
                            secondContent, composer, 805306422, 488);
                    t.c_2.a(composer, androidx.compose.foundation.layout.b_2.c(baseModifier, padding));
                    i2_2.c(fillWidth, null, i2_2.h(((j0.n0_2) composer.j(j0.p0_2.a)).r, composer, 0), null,
                            filesInfoContent, composer, 196614);
                    composer.q(false);
                }
                composer.q(false);
            }
            composer.q(true);
            // The first dialog is drawn while its flag is true. A loader is set up only when the
            // selected id is non-null, VolumeRegistry.getVolume returns a volume, and
            // getFileSystem returns a file system. If any of these is missing, the dialog still
            // opens, showing whatever entries the state already holds.
            if ((Boolean) firstDialogState.getValue()) {
                composer.a0(-1423822174);
                String selectedPath = (String) selectedAlias.getValue();
                m0.f1_2 dialogPathAlias;
                m0.f1_2 dialogEntriesAlias;
                // The same selection is read twice, once here and again for the file-system
                // lookup. Both reads check for null first, so an empty selection never reaches
                // VolumeRegistry.
                if ((selectedPath != null ? app.volume.VolumeRegistry.getVolume(selectedPath) : null) != null) {
                    composer.a0(-1423791391);
                    String volumePath = (String) selectedAlias.getValue();
                    app.volume.Fat32Volume fileSystem;
                    if (volumePath != null) {
                        fileSystem = app.volume.VolumeRegistry.getFileSystem(volumePath);
                    } else {
                        fileSystem = null;
                    }
                    if (fileSystem != null) {
                        composer.a0(-1423659083);
                        String dialogPath = (String) dialogPathState.getValue();
                        // The loader is rebuilt when composer.h(fileSystem) reports a change, then
                        // passed to m0.a0_2.e with the current dialog path as its key. It writes
                        // the entries state that the browser content reads.
                        boolean fileSystemChanged = composer.h(fileSystem);
                        Object loaderSlot = composer.P();
                        if (!fileSystemChanged && loaderSlot != emptySlot) {
                            dialogPathAlias = dialogPathState;
                            dialogEntriesAlias = dialogEntriesState;
                        } else {
                            LoadKeyfilesCoroutine loader = new LoadKeyfilesCoroutine(fileSystem, dialogPathAlias = dialogPathState,
                                    dialogEntriesAlias = dialogEntriesState, null, 0);
                            composer.k0(loader);
                            loaderSlot = loader;
                        }
                        m0.a0_2.e(dialogPath, composer, (p4.p_2) loaderSlot);
                    } else {
                        dialogPathAlias = dialogPathState;
                        dialogEntriesAlias = dialogEntriesState;
                        composer.a0(-1515585584);
                    }
                    composer.q(false);
                } else {
                    dialogPathAlias = dialogPathState;
                    dialogEntriesAlias = dialogEntriesState;
                    composer.a0(-1515585584);
                }
                composer.q(false);
                Object closeSlot = composer.P();
                m0.f1_2 firstDialogAlias;
                if (closeSlot == emptySlot) {
                    // The close action, ResetSelectionAction in mode 0, is made once and receives
                    // the flag and the path state. The cancel content, CopyDialogHost, gets the
                    // same two states.
                    closeSlot = new ResetSelectionAction(firstDialogAlias = firstDialogState, dialogPathAlias, 0);
                    composer.k0(closeSlot);
                } else {
                    firstDialogAlias = firstDialogState;
                }
                p4.a_2 closeDialog = (p4.a_2) closeSlot;
                u0.d_2 cancelContent = u0.i_2.d(303005059, new CopyDialogHost(firstDialogAlias, dialogPathAlias, 0),
                        composer);
                // The browser content gets the first picker launcher, the shared path and entries
                // states, this dialog's target state and its flag. The second dialog differs only
                // in its launcher, its target and the mode 1.
                u0.d_2 browserContent = u0.i_2.d(1797909344,
                        new CopyScreenContent(firstPickLauncher, dialogPathState = dialogPathAlias,
                                dialogEntriesState = dialogEntriesAlias, firstTargetState, firstDialogAlias, 0),
                        composer);
                i2_2.a(closeDialog, firstDialogConfirm, null, cancelContent, firstDialogTitle, browserContent, null,
                        0L, 0L, 0L, 0L, 0.0F, null, composer, 1772598);
            } else {
                composer.a0(-1515585584);
            }
            composer.q(false);
            // This mirrors the first dialog with the second launcher, target and flag, and uses
            // modes 1 for the loader, the close action and the content. It shares the same path
            // and entries states with the first dialog.
            if ((Boolean) secondDialogState.getValue()) {
                composer.a0(-1420304077);
                String selectedPath = (String) selectedAlias.getValue();
                m0.f1_2 dialogEntriesAlias;
                if ((selectedPath != null ? app.volume.VolumeRegistry.getVolume(selectedPath) : null) != null) {
                    composer.a0(-1420280703);
                    String volumePath = (String) selectedAlias.getValue();
                    app.volume.Fat32Volume fileSystem;
                    if (volumePath != null) {
                        fileSystem = app.volume.VolumeRegistry.getFileSystem(volumePath);
                    } else {
                        fileSystem = null;
                    }
                    if (fileSystem != null) {
                        composer.a0(-1420148395);
                        String dialogPath = (String) dialogPathState.getValue();
                        boolean fileSystemChanged = composer.h(fileSystem);
                        Object loaderSlot = composer.P();
                        if (!fileSystemChanged && loaderSlot != emptySlot) {
                            dialogEntriesAlias = dialogEntriesState;
                        } else {
                            m0.f1_2 dialogPathAlias;
                            LoadKeyfilesCoroutine loader = new LoadKeyfilesCoroutine(fileSystem, dialogPathAlias = dialogPathState,
                                    dialogEntriesAlias = dialogEntriesState, null, 1);
                            dialogPathState = dialogPathAlias;
                            composer.k0(loader);
                            loaderSlot = loader;
                        }
                        m0.a0_2.e(dialogPath, composer, (p4.p_2) loaderSlot);
                    } else {
                        dialogEntriesAlias = dialogEntriesState;
                        composer.a0(-1515585584);
                    }
                    composer.q(false);
                } else {
                    dialogEntriesAlias = dialogEntriesState;
                    composer.a0(-1515585584);
                }
                composer.q(false);
                Object closeSlot = composer.P();
                m0.f1_2 secondDialogAlias;
                if (closeSlot == emptySlot) {
                    closeSlot = new ResetSelectionAction(secondDialogAlias = secondDialogState, dialogPathState, 1);
                    composer.k0(closeSlot);
                } else {
                    secondDialogAlias = secondDialogState;
                }
                p4.a_2 closeDialog = (p4.a_2) closeSlot;
                u0.d_2 cancelContent = u0.i_2.d(840723450, new CopyDialogHost(secondDialogAlias, dialogPathState, 1),
                        composer);
                u0.d_2 browserContent = u0.i_2.d(-1370302825, new CopyScreenContent(secondPickLauncher,
                        dialogPathState, dialogEntriesAlias, secondTargetState, secondDialogAlias, 1), composer);
                i2_2.a(closeDialog, secondDialogConfirm, null, cancelContent, secondDialogTitle, browserContent, null,
                        0L, 0L, 0L, 0L, 0.0F, null, composer, 1772598);
            } else {
                composer.a0(-1515585584);
            }
            composer.q(false);
            // The folder picker appears while folderDialogState is true. Its close action,
            // StateResetAction in mode 7, is made once.
            if ((Boolean) folderDialogState.getValue()) {
                composer.a0(-1416650293);
                Object closeSlot = composer.P();
                m0.f1_2 folderDialogAlias;
                if (closeSlot == emptySlot) {
                    closeSlot = new StateResetAction(folderDialogAlias = folderDialogState, 7);
                    composer.k0(closeSlot);
                } else {
                    folderDialogAlias = folderDialogState;
                }
                p4.a_2 closeFolderDialog = (p4.a_2) closeSlot;
                boolean folderContextChanged = composer.h(context);
                Object chosenSlot = composer.P();
                // CopyServiceLauncher is rebuilt when the context changes. It receives the folder
                // dialog flag, the selection and the busy, progress and status states, and it is
                // the callback FolderPickerDialog receives for a chosen folder.
                if (folderContextChanged || chosenSlot == emptySlot) {
                    chosenSlot = new CopyServiceLauncher(context, folderDialogAlias, selectedAlias, busyAlias,
                            progressState, statusAlias);
                    composer.k0(chosenSlot);
                }
                FolderPickerDialog(closeFolderDialog, (p4.l_2) chosenSlot, composer, 6);
            } else {
                composer.a0(-1515585584);
            }
            composer.q(false);
        } else {
            composer.V();
        }
        y1_2 scopeUpdate = composer.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ContainerPathLabelContent(changed, 5);
        }
    }

    /**
     * Wraps the raw long in f1.s_2 before storing it, because the status card reads the value back
     * as f1.s_2 and compares its a_3 field.
     */
    public static final void setStatusColor(androidx.compose.runtime.MutableState colorState, long color) {
        colorState.setValue(new f1.s_2(color));
    }

    /**
     * Stores the flag boxed as a Boolean, which matches how the screens read flags back with a
     * (Boolean) cast.
     */
    public static final void setFlag(androidx.compose.runtime.MutableState flagState, boolean value) {
        flagState.setValue(value);
    }

    /**
     * Draws a heading and four cards, each with fixed content. The card colors are scheme fields
     * c, h, l and y, in that order. The screen holds no state of its own.
     */
    public static final void HelpScreen(int changed, m0.s_2 composer) {
        composer.b0(336308761);
        if (composer.S(changed & 1, changed != 0)) {
            y0.r_2 scrollModifier = j3.a_2.R(androidx.compose.foundation.layout.b_2.b, j3.a_2.G(composer));
            float padding = 16;
            y0.r_2 columnModifier = androidx.compose.foundation.layout.a_2.h(
                    androidx.compose.foundation.layout.a_2.g(scrollModifier, padding, 0.0F, 2), 0.0F, padding, 0.0F,
                    80, 5);
            t.b_2 topArrangement = t.i_2.a;
            t.p_2 columnPolicy = t.o_2.a(new t.f_2(padding), y0.c_2.p, composer, 6);
            int compositeKey = Long.hashCode(composer.T);
            u0.h_2 localMap = composer.l();
            y0.r_2 materializedModifier = y0.a_2.c(composer, columnModifier);
            v1.h_2.c.getClass();
            v1.z_2 nodeFactory = v1.g_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            m0.a0_2.v(columnPolicy, composer, v1.g_2.e);
            m0.a0_2.v(localMap, composer, v1.g_2.d);
            v1.f_2 setCompositeKey = v1.g_2.f;
            if (composer.S || !q4.j_2.a(composer.P(), compositeKey)) {
                h2_2.m(compositeKey, composer, compositeKey, setCompositeKey);
            }
            m0.a0_2.v(materializedModifier, composer, v1.g_2.c);
            f2.p0_2 headlineStyle = ((t3_2) composer.j(u3_2.a)).e;
            r3_2.b("How to Use SolbeLio",
                    androidx.compose.foundation.layout.a_2.h(y0.o_2.d, 0.0F, 0.0F, 0.0F, 8, 7), 0L, 0L, 0L, 0L, 0,
                    false, 0, 0, headlineStyle, composer, 54, 0, 65532);
            FillElement fillWidth = androidx.compose.foundation.layout.b_2.a;
            y2 localColorScheme = j0.p0_2.a;
            // The four help cards differ only in color and content field. The last one pairs
            // helpWarningCard with scheme color y, the same color the create screen uses for error
            // status.
            i2_2.c(fillWidth, null, i2_2.h(((j0.n0_2) composer.j(localColorScheme)).c, composer, 0), null,
                    helpPrimaryCard, composer, 196614);
            i2_2.c(fillWidth, null, i2_2.h(((j0.n0_2) composer.j(localColorScheme)).h, composer, 0), null,
                    helpSecondaryCard, composer, 196614);
            i2_2.c(fillWidth, null, i2_2.h(((j0.n0_2) composer.j(localColorScheme)).l, composer, 0), null,
                    helpTertiaryCard, composer, 196614);
            i2_2.c(fillWidth, null, i2_2.h(((j0.n0_2) composer.j(localColorScheme)).y, composer, 0), null,
                    helpWarningCard, composer, 196614);
            composer.q(true);
        } else {
            composer.V();
        }
        y1_2 scopeUpdate = composer.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ContainerPathLabelContent(changed, 6);
        }
    }

    /**
     * Holds the selected tab as an integer starting at 0, draws the tab row, and below it the
     * screen for that index. A value outside 0 to 4 draws nothing beneath the tab row but still
     * opens and closes a group.
     */
    public static final void MainScreen(int changed, m0.s_2 composer) {
        composer.b0(1733874166);
        if (composer.S(changed & 1, changed != 0)) {
            Object tabSlot = composer.P();
            m0.a1_2 emptySlot = m0.l_2.a;
            if (tabSlot == emptySlot) {
                // The tab index starts at 0, so the mount screen is shown first. It is written by
                // the tab row's content and by the navigation callback given to MountScreen.
                tabSlot = m0.a0_2.q(0);
                composer.k0(tabSlot);
            }
            m0.f1_2 selectedTabState = (m0.f1_2) tabSlot;
            y0.r_2 insetsModifier = y0.a_2.a(y0.a_2.a(androidx.compose.foundation.layout.b_2.b, new t.s0_2(3, 1)),
                    new t.s0_2(3, 0));
            t.p_2 columnPolicy = t.o_2.a(t.i_2.c, y0.c_2.p, composer, 0);
            int compositeKey = Long.hashCode(composer.T);
            u0.h_2 localMap = composer.l();
            y0.r_2 materializedModifier = y0.a_2.c(composer, insetsModifier);
            v1.h_2.c.getClass();
            v1.z_2 nodeFactory = v1.g_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            m0.a0_2.v(columnPolicy, composer, v1.g_2.e);
            m0.a0_2.v(localMap, composer, v1.g_2.d);
            v1.f_2 setCompositeKey = v1.g_2.f;
            if (composer.S || !q4.j_2.a(composer.P(), compositeKey)) {
                h2_2.m(compositeKey, composer, compositeKey, setCompositeKey);
            }
            m0.a0_2.v(materializedModifier, composer, v1.g_2.c);
            // The tab row receives the current index and a ContainerOptionsContent in mode 0 built
            // over the tab state. That content therefore has the same state object this method
            // reads just below.
            k3_2.a(((Number) selectedTabState.getValue()).intValue(), null, 0L, 0L, 0.0F, null, null,
                    u0.i_2.d(-836556192, new ContainerOptionsContent(selectedTabState, 0), composer), composer, 12582912);
            // The index maps to screens as 0 Mount, 1 Create, 2 Files, 3 Utilities and 4 Help. For
            // example, the value 2 calls FileManagerScreen(0, composer). Each branch opens its own
            // composer.a0 group and closes it with composer.q(false).
            int selectedTab = ((Number) selectedTabState.getValue()).intValue();
            if (selectedTab != 0) {
                if (selectedTab != 1) {
                    if (selectedTab != 2) {
                        if (selectedTab != 3) {
                            if (selectedTab != 4) {
                                composer.a0(2065032802);
                            } else {
                                composer.a0(-1318620144);
                                HelpScreen(0, composer);
                            }
                            composer.q(false);
                        } else {
                            composer.a0(-1318621108);
                            UtilitiesScreen(0, composer);
                            composer.q(false);
                        }
                    } else {
                        composer.a0(-1318622285);
                        FileManagerScreen(0, composer);
                        composer.q(false);
                    }
                } else {
                    composer.a0(-1318623593);
                    CreateVolumeScreen(0, composer);
                    composer.q(false);
                }
            } else {
                composer.a0(-1318626021);
                // The navigation callback is a StateUpdater in mode 4 over the tab state, made
                // once. MountScreen and its help link therefore hold the same object on every
                // pass.
                Object navigateSlot = composer.P();
                if (navigateSlot == emptySlot) {
                    navigateSlot = new StateUpdater(selectedTabState, 4);
                    composer.k0(navigateSlot);
                }
                MountScreen((p4.l_2) navigateSlot, composer, 6);
                composer.q(false);
            }
            composer.q(true);
        } else {
            composer.V();
        }
        y1_2 scopeUpdate = composer.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ContainerPathLabelContent(changed, 4);
        }
    }

    /**
     * Draws the mount form: container picker and name, password, PIM, optional keyfiles,
     * hidden-volume options, then a mount or an unmount button depending on the mounted flag, a
     * status card and a help link. When the flag is true, the picker, password, PIM, keyfile
     * switch and keyfile buttons are disabled. Mount is handed to MountVolumeAction and unmount to
     * MultiStepTask, and both receive the status and color states that the card shows.
     */
    public static final void MountScreen(p4.l_2 onNavigate, m0.s_2 composer, int changed) {
        y0.i_2 centerVertically = y0.c_2.n;
        composer.b0(1769766693);
        // The second argument is true unless the low two bits of changed equal 2. MainScreen
        // passes 6, and 6 & 3 is 2, so that call passes false.
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            Object containerUriSlot = composer.P();
            m0.a1_2 emptySlot = m0.l_2.a;
            if (containerUriSlot == emptySlot) {
                containerUriSlot = m0.a0_2.q(null);
                composer.k0(containerUriSlot);
            }
            m0.f1_2 containerUriState = (m0.f1_2) containerUriSlot;
            Object containerNameSlot = composer.P();
            if (containerNameSlot == emptySlot) {
                containerNameSlot = m0.a0_2.q("");
                composer.k0(containerNameSlot);
            }
            m0.f1_2 containerNameState = (m0.f1_2) containerNameSlot;
            b0.f_2 password = b0.i_2.e(composer);
            Object pimSlot = composer.P();
            if (pimSlot == emptySlot) {
                pimSlot = m0.a0_2.q("");
                composer.k0(pimSlot);
            }
            m0.f1_2 pimState = (m0.f1_2) pimSlot;
            Object statusSlot = composer.P();
            if (statusSlot == emptySlot) {
                statusSlot = m0.a0_2.q("");
                composer.k0(statusSlot);
            }
            m0.f1_2 statusState = (m0.f1_2) statusSlot;
            Object statusColorSlot = composer.P();
            if (statusColorSlot == emptySlot) {
                long unspecifiedColor = f1.s_2.c;
                statusColorSlot = m0.a0_2.q(new f1.s_2(unspecifiedColor));
                composer.k0(statusColorSlot);
            }
            m0.f1_2 statusColorState = (m0.f1_2) statusColorSlot;
            Object mountedSlot = composer.P();
            if (mountedSlot == emptySlot) {
                mountedSlot = m0.a0_2.q(Boolean.FALSE);
                composer.k0(mountedSlot);
            }
            m0.f1_2 mountedState = (m0.f1_2) mountedSlot;
            Object mountedPathSlot = composer.P();
            if (mountedPathSlot == emptySlot) {
                mountedPathSlot = m0.a0_2.q(null);
                composer.k0(mountedPathSlot);
            }
            m0.f1_2 mountedPathState = (m0.f1_2) mountedPathSlot;
            Object mountingSlot = composer.P();
            if (mountingSlot == emptySlot) {
                mountingSlot = m0.a0_2.q(Boolean.FALSE);
                composer.k0(mountingSlot);
            }
            m0.f1_2 mountingState = (m0.f1_2) mountingSlot;
            Object keyfilesSlot = composer.P();
            List emptyList = d4.t_2.d;
            if (keyfilesSlot == emptySlot) {
                keyfilesSlot = m0.a0_2.q(emptyList);
                composer.k0(keyfilesSlot);
            }
            m0.f1_2 keyfilesState = (m0.f1_2) keyfilesSlot;
            Object keyfileNamesSlot = composer.P();
            if (keyfileNamesSlot == emptySlot) {
                keyfileNamesSlot = m0.a0_2.q(emptyList);
                composer.k0(keyfileNamesSlot);
            }
            m0.f1_2 keyfileNamesState = (m0.f1_2) keyfileNamesSlot;
            Object useKeyfilesSlot = composer.P();
            if (useKeyfilesSlot == emptySlot) {
                useKeyfilesSlot = m0.a0_2.q(Boolean.FALSE);
                composer.k0(useKeyfilesSlot);
            }
            m0.f1_2 useKeyfilesState = (m0.f1_2) useKeyfilesSlot;
            Object useHiddenSlot = composer.P();
            if (useHiddenSlot == emptySlot) {
                useHiddenSlot = m0.a0_2.q(Boolean.FALSE);
                composer.k0(useHiddenSlot);
            }
            m0.f1_2 useHiddenState = (m0.f1_2) useHiddenSlot;
            Object protectHiddenSlot = composer.P();
            if (protectHiddenSlot == emptySlot) {
                protectHiddenSlot = m0.a0_2.q(Boolean.FALSE);
                composer.k0(protectHiddenSlot);
            }
            m0.f1_2 protectHiddenState = (m0.f1_2) protectHiddenSlot;
            b0.f_2 hiddenPassword = b0.i_2.e(composer);
            Object hiddenExpandedSlot = composer.P();
            if (hiddenExpandedSlot == emptySlot) {
                hiddenExpandedSlot = m0.a0_2.q(Boolean.FALSE);
                composer.k0(hiddenExpandedSlot);
            }
            m0.f1_2 hiddenExpandedState = (m0.f1_2) hiddenExpandedSlot;
            Context context = (Context) composer.j(w1.m0_2.b);
            Object scopeSlot = composer.P();
            if (scopeSlot == emptySlot) {
                scopeSlot = m0.a0_2.j(composer);
                composer.k0(scopeSlot);
            }
            z4.u_2 scope = (z4.u_2) scopeSlot;
            // The container picker uses contract f.a_2(0) and UriSelectionHandler in mode 0, which
            // captures the container Uri and name states. Both the picker and the handler are
            // rebuilt when the context changes.
            f.a_2 containerContract = new f.a_2(0);
            boolean contextChanged = composer.h(context);
            Object containerCallback = composer.P();
            if (contextChanged || containerCallback == emptySlot) {
                containerCallback = new UriSelectionHandler(context, containerUriState, containerNameState, 0);
                composer.k0(containerCallback);
            }
            c.g_2 containerLauncher = s4.a_2.M(containerContract, (p4.l_2) containerCallback, composer);
            f.a_2 keyfileContract = new f.a_2(2);
            boolean keyfileContextChanged = composer.h(context);
            Object keyfileCallback = composer.P();
            if (keyfileContextChanged || keyfileCallback == emptySlot) {
                // Keyfiles use contract f.a_2(2) as on the create screen, but the handler here is
                // in mode 1 instead of mode 2.
                keyfileCallback = new UriSelectionHandler(context, keyfilesState, keyfileNamesState, 1);
                composer.k0(keyfileCallback);
            }
            c.g_2 keyfileLauncher = s4.a_2.M(keyfileContract, (p4.l_2) keyfileCallback, composer);
            Uri containerUri = (Uri) containerUriState.getValue();
            Object containerEffectSlot = composer.P();
            if (containerEffectSlot == emptySlot) {
                // ChosenContainerEffect is made once and passed to m0.a0_2.e with the current
                // container Uri as its key. It receives the Uri, the mounted flag and the mounted
                // path.
                containerEffectSlot = new ChosenContainerEffect(containerUriState, mountedState, mountedPathState, null);
                composer.k0(containerEffectSlot);
            }
            m0.a0_2.e(containerUri, composer, (p4.p_2) containerEffectSlot);
            Object initEffectSlot = composer.P();
            m0.f1_2 mountedAlias;
            m0.f1_2 containerUriAlias;
            if (initEffectSlot == emptySlot) {
                // MountedContainerEffect, built with 18, is made once and passed to m0.a0_2.e with
                // the constant key kotlin.Unit.INSTANCE. It shares the Uri, mounted flag and
                // mounted path states with the effect above.
                c0.MountedContainerEffect initEffect = new c0.MountedContainerEffect(containerUriAlias = containerUriState, mountedAlias = mountedState,
                        mountedPathState, null, 18);
                composer.k0(initEffect);
                initEffectSlot = initEffect;
            } else {
                mountedAlias = mountedState;
                containerUriAlias = containerUriState;
            }
            p4.p_2 initEffect = (p4.p_2) initEffectSlot;
            m0.a0_2.e(kotlin.Unit.INSTANCE, composer, initEffect);
            y0.r_2 scrollModifier = j3.a_2.R(androidx.compose.foundation.layout.b_2.b, j3.a_2.G(composer));
            float padding = 16;
            y0.r_2 columnModifier = androidx.compose.foundation.layout.a_2.h(
                    androidx.compose.foundation.layout.a_2.g(scrollModifier, padding, 0.0F, 2), 0.0F, padding, 0.0F,
                    80, 5);
            t.b_2 topArrangement = t.i_2.a;
            t.f_2 spacedArrangement = new t.f_2(padding);
            y0.h_2 startAlignment = y0.c_2.p;
            x2 containerName = containerNameState;
            t.p_2 columnPolicy = t.o_2.a(spacedArrangement, startAlignment, composer, 6);
            int compositeKey = Long.hashCode(composer.T);
            u0.h_2 localMap = composer.l();
            y0.r_2 materializedModifier = y0.a_2.c(composer, columnModifier);
            v1.h_2.c.getClass();
            v1.z_2 nodeFactory = v1.g_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            v1.f_2 setMeasurePolicy = v1.g_2.e;
            m0.a0_2.v(columnPolicy, composer, setMeasurePolicy);
            v1.f_2 setLocalMap = v1.g_2.d;
            m0.a0_2.v(localMap, composer, setLocalMap);
            v1.f_2 setCompositeKey = v1.g_2.f;
            if (composer.S || !q4.j_2.a(composer.P(), compositeKey)) {
                h2_2.m(compositeKey, composer, compositeKey, setCompositeKey);
            }
            v1.f_2 setModifier = v1.g_2.c;
            m0.a0_2.v(materializedModifier, composer, setModifier);
            y2 localTypography = u3_2.a;
            r3_2.b("Mount VeraCrypt Container", null, 0L, 0L, 0L, 0L, 0, false, 0, 0,
                    ((t3_2) composer.j(localTypography)).e, composer, 6, 0, 65534);
            String containerNameText = (String) containerName.getValue();
            FillElement fillWidth = androidx.compose.foundation.layout.b_2.a;
            Object containerNoOpSlot = composer.P();
            if (containerNoOpSlot == emptySlot) {
                containerNoOpSlot = new v0.IgnoredValueChange(5);
                composer.k0(containerNoOpSlot);
            }
            // The name field shows containerNameState and ignores edits through IgnoredValueChange
            // in mode 5. The name therefore changes only when a picker result updates that state.
            w1_2.a(containerNameText, (p4.l_2) containerNoOpSlot, fillWidth, false, false, null, mountPathLabel,
                    mountPathPlaceholder, null, null, null, null, 0, 0, null, null, composer, 14159280, 0, 8388400);
            boolean containerLauncherChanged = composer.h(containerLauncher);
            Object selectContainerSlot = composer.P();
            if (containerLauncherChanged || selectContainerSlot == emptySlot) {
                selectContainerSlot = new AcceptAllMimeTypes(containerLauncher, 2);
                composer.k0(selectContainerSlot);
            }
            // The select button uses AcceptAllMimeTypes in mode 2 and is disabled once a volume is
            // mounted.
            i2_2.f((p4.a_2) selectContainerSlot, fillWidth, !isMounted(mountedAlias), null, null, null, null,
                    AppScreens.selectContainerContent, composer, 805306416, 504);
            // The defaults mask 16 leaves the passed enabled flag in force, because 16 & 8 is 0,
            // so the field is disabled while mounted. The supporting text is reset to null,
            // because 16 & 16 is not 0.
            PasswordField(password, "Password", fillWidth, !(Boolean) mountedAlias.getValue(), null, composer, 432,
                    16);
            String pim = (String) pimState.getValue();
            boolean pimEnabled = !(Boolean) mountedAlias.getValue();
            Object pimChangeSlot = composer.P();
            m0.f1_2 pimAlias;
            if (pimChangeSlot == emptySlot) {
                pimChangeSlot = new StateUpdater(pimAlias = pimState, 5);
                composer.k0(pimChangeSlot);
            } else {
                pimAlias = pimState;
            }
            w1_2.a(pim, (p4.l_2) pimChangeSlot, fillWidth, pimEnabled, false, null, mountPimLabel,
                    mountPimPlaceholder, null, null, null, null, 0, 0, null, null, composer, 14156208, 0, 8388400);
            t.i0_2 keyfileRowPolicy = t.h0.a(t.i_2.a, centerVertically, composer, 48);
            int keyfileRowKey = Long.hashCode(composer.T);
            u0.h_2 keyfileRowLocalMap = composer.l();
            y0.r_2 keyfileRowModifier = y0.a_2.c(composer, fillWidth);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            m0.a0_2.v(keyfileRowPolicy, composer, setMeasurePolicy);
            m0.a0_2.v(keyfileRowLocalMap, composer, setLocalMap);
            if (composer.S || !q4.j_2.a(composer.P(), keyfileRowKey)) {
                h2_2.m(keyfileRowKey, composer, keyfileRowKey, setCompositeKey);
            }
            m0.a0_2.v(keyfileRowModifier, composer, setModifier);
            boolean useKeyfiles = (Boolean) useKeyfilesState.getValue();
            Object useKeyfilesChangeSlot = composer.P();
            m0.f1_2 useKeyfilesAlias;
            if (useKeyfilesChangeSlot == emptySlot) {
                useKeyfilesChangeSlot = new StateUpdater(useKeyfilesAlias = useKeyfilesState, 6);
                composer.k0(useKeyfilesChangeSlot);
            } else {
                useKeyfilesAlias = useKeyfilesState;
            }
            j0.l0_2.a(useKeyfiles, (p4.l_2) useKeyfilesChangeSlot, null, !(Boolean) mountedAlias.getValue(), null,
                    composer, 48);
            r3_2.b("Use keyfiles", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            composer.q(true);
            // This repeats the create screen's keyfile list, using the same name fallback and the
            // same index pairing. Here the rows are closed with composer.q(true), and the add and
            // remove buttons are disabled while mounted instead of while creating.
            if ((Boolean) useKeyfilesAlias.getValue()) {
                composer.a0(-1015605002);
                boolean keyfileLauncherChanged = composer.h(keyfileLauncher);
                Object selectKeyfilesSlot = composer.P();
                if (keyfileLauncherChanged || selectKeyfilesSlot == emptySlot) {
                    selectKeyfilesSlot = new AcceptAllMimeTypes(keyfileLauncher, 3);
                    composer.k0(selectKeyfilesSlot);
                }
                i2_2.f((p4.a_2) selectKeyfilesSlot, fillWidth, !(Boolean) mountedAlias.getValue(), null, null, null,
                        null, mountAddKeyfilesContent, composer, 805306416, 504);
                if (!((List) keyfilesState.getValue()).isEmpty()) {
                    composer.a0(-1015262235);
                    String selectedText = ((List) keyfilesState.getValue()).size() + " keyfile(s) selected";
                    f2.p0_2 bodySmall = ((t3_2) composer.j(localTypography)).k;
                    r3_2.b(selectedText, null, f1.s_2.c, 0L, 0L, 0L, 0, false, 0, 0, bodySmall, composer, 384, 0,
                            65530);
                    Iterator iterator = ((List) keyfilesState.getValue()).iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        int nextIndex = index + 1;
                        if (index < 0) {
                            n1.c_2.f0();
                            throw null;
                        }
                        Uri uri = (Uri) item;
                        FillElement rowWidth = androidx.compose.foundation.layout.b_2.a;
                        t.i0_2 itemRowPolicy = t.h0.a(t.i_2.a, centerVertically, composer, 48);
                        int itemKey = Long.hashCode(composer.T);
                        u0.h_2 itemLocalMap = composer.l();
                        y0.r_2 itemModifier = y0.a_2.c(composer, rowWidth);
                        v1.h_2.c.getClass();
                        v1.z_2 itemNodeFactory = v1.g_2.b;
                        composer.d0();
                        if (composer.S) {
                            composer.k(itemNodeFactory);
                        } else {
                            composer.n0();
                        }
                        m0.a0_2.v(itemRowPolicy, composer, v1.g_2.e);
                        m0.a0_2.v(itemLocalMap, composer, v1.g_2.d);
                        v1.f_2 itemSetKey = v1.g_2.f;
                        if (composer.S || !q4.j_2.a(composer.P(), itemKey)) {
                            h2_2.m(itemKey, composer, itemKey, itemSetKey);
                        }
                        m0.a0_2.v(itemModifier, composer, v1.g_2.c);
                        List names = (List) keyfileNamesState.getValue();
                        Object name;
                        if (index >= 0 && index < names.size()) {
                            name = names.get(index);
                        } else {
                            name = uri.getLastPathSegment();
                            if (name == null) {
                                name = "keyfile";
                            }
                        }
                        r3_2.b((String) name, t.j0_2.a(), 0L, 0L, 0L, 0L, 0, false, 0, 0,
                                ((t3_2) composer.j(u3_2.a)).l, composer, 0, 0, 65532);
                        boolean indexChanged = composer.d(index);
                        Object removeSlot = composer.P();
                        m0.f1_2 keyfilesAlias;
                        m0.f1_2 keyfileNamesAlias;
                        if (!indexChanged && removeSlot != emptySlot) {
                            keyfilesAlias = keyfilesState;
                            keyfileNamesAlias = keyfileNamesState;
                        } else {
                            removeSlot = new ListItemRemover(keyfilesAlias = keyfilesState, index,
                                    keyfileNamesAlias = keyfileNamesState, 1);
                            composer.k0(removeSlot);
                        }
                        // ListItemRemover is built in mode 1 here instead of mode 0 as on the
                        // create screen. It is rebuilt when composer.d(index) reports true, in the
                        // same way.
                        i2_2.g((p4.a_2) removeSlot, null, !(Boolean) mountedAlias.getValue(), null, null, null,
                                mountRemoveKeyfileIcon, composer, 805306368, 506);
                        composer.q(true);
                        keyfilesState = keyfilesAlias;
                        keyfileNamesState = keyfileNamesAlias;
                        index = nextIndex;
                    }
                    composer.q(false);
                } else {
                    composer.a0(-1029158605);
                    composer.q(false);
                }
            } else {
                composer.a0(-1029158605);
            }
            composer.q(false);
            float dividerPadding = 4;
            y0.o_2 baseModifier = y0.o_2.d;
            i2_2.d(androidx.compose.foundation.layout.a_2.g(baseModifier, 0.0F, dividerPadding, 1), 0.0F, 0L,
                    composer, 6, 6);
            FillElement buttonWidth = androidx.compose.foundation.layout.b_2.a;
            Object hiddenToggleSlot = composer.P();
            m0.f1_2 hiddenExpandedAlias;
            if (hiddenToggleSlot == emptySlot) {
                // The hidden header uses StateResetAction in mode 12 over hiddenExpandedState. Its
                // icon and description choice matches the create screen's.
                hiddenToggleSlot = new StateResetAction(hiddenExpandedAlias = hiddenExpandedState, 12);
                composer.k0(hiddenToggleSlot);
            } else {
                hiddenExpandedAlias = hiddenExpandedState;
            }
            y0.r_2 hiddenHeaderModifier = androidx.compose.foundation.layout.a_2.g(
                    androidx.compose.foundation.a_2.d(buttonWidth, false, null, (p4.a_2) hiddenToggleSlot, 7), 0.0F,
                    dividerPadding, 1);
            t.i0_2 headerRowPolicy = t.h0.a(t.i_2.e, centerVertically, composer, 54);
            int headerKey = Long.hashCode(composer.T);
            u0.h_2 headerLocalMap = composer.l();
            y0.r_2 headerMaterialized = y0.a_2.c(composer, hiddenHeaderModifier);
            v1.h_2.c.getClass();
            v1.z_2 headerNodeFactory = v1.g_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(headerNodeFactory);
            } else {
                composer.n0();
            }
            m0.a0_2.v(headerRowPolicy, composer, v1.g_2.e);
            m0.a0_2.v(headerLocalMap, composer, v1.g_2.d);
            v1.f_2 headerSetKey = v1.g_2.f;
            if (composer.S || !q4.j_2.a(composer.P(), headerKey)) {
                h2_2.m(headerKey, composer, headerKey, headerSetKey);
            }
            m0.a0_2.v(headerMaterialized, composer, v1.g_2.c);
            f2.p0_2 titleStyle = ((t3_2) composer.j(u3_2.a)).i;
            y2 localColorScheme = j0.p0_2.a;
            long primaryColor = ((j0.n0_2) composer.j(localColorScheme)).a;
            x2 hiddenExpanded = hiddenExpandedAlias;
            r3_2.b("Hidden Volume", null, primaryColor, 0L, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 6, 0,
                    65530);
            j0.e1_2.a(((Boolean) hiddenExpanded.getValue()).booleanValue() ? n1.c_2.F() : a.a_2.s(),
                    ((Boolean) hiddenExpanded.getValue()).booleanValue() ? "Collapse" : "Expand", null,
                    ((j0.n0_2) composer.j(localColorScheme)).a, composer, 0, 4);
            composer.q(true);
            m0.f1_2 protectHiddenAlias;
            m0.f1_2 mountedStateAlias;
            m0.f1_2 useHiddenAlias;
            b0.f_2 hiddenPasswordAlias;
            // HiddenVolumeContent gets the hidden password, the use-hidden and protect-hidden
            // flags and the mounted flag. The same password and flag states are later passed to
            // MountVolumeAction.
            androidx.compose.animation.a_2.b((Boolean) hiddenExpanded.getValue(), null, null, null, null,
                    u0.i_2.d(-1656710121, new HiddenVolumeContent(hiddenPasswordAlias = hiddenPassword,
                            useHiddenAlias = useHiddenState, protectHiddenAlias = protectHiddenState,
                            mountedStateAlias = mountedAlias), composer), composer,
                    1572870);
            i2_2.d(androidx.compose.foundation.layout.a_2.g(baseModifier, 0.0F, dividerPadding, 1), 0.0F, 0L,
                    composer, 6, 6);
            // Exactly one of the two buttons is drawn, chosen by the mounted flag. Each one lives
            // in its own composer.a0 group closed by composer.q(false).
            if (!(Boolean) mountedStateAlias.getValue()) {
                composer.a0(-1010554885);
                // MountVolumeAction is rebuilt when either password state, the scope or the
                // context changes. It receives sixteen arguments, among them onNavigate and the
                // mounted path and flag.
                boolean mountInputsChanged = composer.f(password) | composer.f(hiddenPasswordAlias) | composer.h(scope)
                        | composer.h(context);
                Object mountSlot = composer.P();
                m0.f1_2 mountingAlias;
                if (!mountInputsChanged && mountSlot != emptySlot) {
                    mountingAlias = mountingState;
                } else {
                    m0.f1_2 statusAlias;
                    m0.f1_2 statusColorAlias;
                    MountVolumeAction mountAction = new MountVolumeAction(password, hiddenPasswordAlias, scope, containerUriAlias,
                            statusAlias = statusState, statusColorAlias = statusColorState, keyfilesState,
                            protectHiddenAlias, useHiddenAlias, mountingAlias = mountingState, context, pimAlias,
                            useKeyfilesAlias, onNavigate, mountedPathState, mountedStateAlias);
                    statusState = statusAlias;
                    statusColorState = statusColorAlias;
                    composer.k0(mountAction);
                    mountSlot = mountAction;
                }
                // The mount button is disabled only while mountingState is true. The password and
                // the keyfile list are not checked here, unlike the create button's enable
                // condition.
                i2_2.b((p4.a_2) mountSlot, buttonWidth, !(Boolean) mountingAlias.getValue(), null, null, null, null,
                        null, u0.i_2.d(740688621, new ContainerPanels(mountingAlias, 4), composer), composer, 805306416,
                        504);
                composer.q(false);
            } else {
                composer.a0(-1005842203);
                boolean scopeChanged = composer.h(scope);
                Object unmountSlot = composer.P();
                // The unmount action, MultiStepTask in mode 0, is rebuilt when the scope changes.
                // It receives the Uri, the mounted flag and path, and the status and color states.
                // The button color is scheme field w.
                if (scopeChanged || unmountSlot == emptySlot) {
                    MultiStepTask unmountAction = new MultiStepTask(scope, containerUriAlias, mountedStateAlias,
                            mountedPathState, statusState, statusColorState, 0);
                    composer.k0(unmountAction);
                    unmountSlot = unmountAction;
                }
                p4.a_2 unmount = (p4.a_2) unmountSlot;
                t.d0_2 buttonPadding = j0.t_2.a;
                i2_2.b(unmount, buttonWidth, false, null,
                        j0.t_2.a(((j0.n0_2) composer.j(localColorScheme)).w, composer), null, null, null,
                        unmountButtonContent, composer, 805306416, 492);
                composer.q(false);
            }
            // The card color mapping is the same as in FileManagerScreen: f1.s_2.e gives one fixed
            // color, the fixed color 4283215696L gives another, and anything else gives scheme
            // color h.
            if (((String) statusState.getValue()).length() > 0) {
                composer.a0(-1004529477);
                long statusColorValue = ((f1.s_2) statusColorState.getValue()).a_3;
                long cardColor;
                if (f1.s_2.c(statusColorValue, f1.s_2.e)) {
                    composer.a0(-309492512);
                    composer.q(false);
                    cardColor = f1.h0.d(4294962158L);
                } else if (f1.s_2.c(statusColorValue, f1.h0.d(4283215696L))) {
                    composer.a0(-309490496);
                    composer.q(false);
                    cardColor = f1.h0.d(4293457385L);
                } else {
                    composer.a0(-309488063);
                    cardColor = ((j0.n0_2) composer.j(localColorScheme)).h;
                    composer.q(false);
                }
                i2_2.c(buttonWidth, null, i2_2.h(cardColor, composer, 0), null,
                        u0.i_2.d(-324460726, new EncryptionSettingsContent(statusState, statusColorState, 5), composer), composer,
                        196614);
            } else {
                composer.a0(-1029158605);
            }
            composer.q(false);
            Object helpSlot = composer.P();
            if (helpSlot == emptySlot) {
                // HelpLinkAction is built once in mode 8 and captures the first onNavigate it
                // sees. If a caller later passes a different callback, this action keeps the old
                // one. MainScreen passes one object that is made once, so the two stay the same
                // there.
                helpSlot = new HelpLinkAction(8, onNavigate);
                composer.k0(helpSlot);
            }
            p4.a_2 openHelp = (p4.a_2) helpSlot;
            y0.h_2 centerHorizontally = y0.c_2.q;
            i2_2.g(openHelp, new HorizontalAlignElement(centerHorizontally), false, null, null, null,
                    AppScreens.helpLinkContent, composer, 805306368, 508);
            composer.q(true);
        } else {
            composer.V();
        }
        y1_2 scopeUpdate = composer.u();
        if (scopeUpdate != null) {
            // MountScreen attaches d5.t_2(onNavigate, changed) instead of a
            // ContainerPathLabelContent, because it has a callback parameter that the other
            // screens lack.
            scopeUpdate.d = new d5.t_2(onNavigate, changed);
        }
    }

    /**
     * Same as setStatusColor but typed on m0.f1_2. It wraps the long in f1.s_2 so the mount
     * screen's card comparison reads a consistent type.
     */
    public static final void setMountStatusColor(m0.f1_2 colorState, long color) {
        colorState.setValue(new f1.s_2(color));
    }

    /**
     * Returns the mounted flag as a primitive. The flag starts as Boolean.FALSE.
     */
    public static final boolean isMounted(m0.f1_2 mountedState) {
        return (Boolean) mountedState.getValue();
    }

    /**
     * Draws a label, a bordered box holding a text field bound to state, and optional supporting
     * text under it. Bit 8 of defaults forces enabled to true, and bit 16 forces the supporting
     * text to null. The enabled flag dims both the label and the border to alpha 0.38 and is
     * passed on to the text field.
     */
    public static final void PasswordField(b0.f_2 state, String label, y0.r_2 modifier, boolean enabled,
            String supportingText, m0.s_2 composer, int changed, int defaults) {
        // Calling getClass() on state throws NullPointerException at once if state is null, before
        // any drawing starts.
        state.getClass();
        composer.b0(1520431490);
        // dirty collects change bits. Bit 4 or 2 records state, 0xC00 or 2048/1024 records
        // enabled, and 0x6000 or 16384/8192 records the supporting text. The supporting text is
        // checked through composer.f only when bit 16 is clear and changed does not already carry
        // 0x6000.
        int stateDirty = (composer.f(state) ? 4 : 2) | changed;
        int enabledDefault = defaults & 8;
        int dirty;
        if (enabledDefault != 0) {
            dirty = stateDirty | 0xc00;
        } else {
            dirty = stateDirty | (composer.g(enabled) ? 2048 : 1024);
        }
        int supportingDefault = defaults & 0x10;
        String supporting;
        if (supportingDefault != 0) {
            dirty |= 0x6000;
            supporting = supportingText;
        } else if ((changed & 0x6000) == 0) {
            supporting = supportingText;
            dirty |= composer.f(supportingText) ? 16384 : 8192;
        } else {
            supporting = supportingText;
        }
        // Example: the create screen's first call passes changed 25008 and defaults 8. If
        // composer.f(state) is false, dirty is 25010, which becomes 0x6DB2 after adding 0xC00.
        // Then 0x6DB2 & 0x2493 equals 0x2492, which is 9362, so the second argument to composer.S
        // is false.
        if (composer.S(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (supportingDefault != 0) {
                supporting = null;
            }
            t.p_2 columnPolicy = t.o_2.a(t.i_2.c, y0.c_2.p, composer, 0);
            int compositeKey = Long.hashCode(composer.T);
            u0.h_2 localMap = composer.l();
            y0.r_2 materializedModifier = y0.a_2.c(composer, modifier);
            v1.h_2.c.getClass();
            v1.z_2 nodeFactory = v1.g_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            v1.f_2 setMeasurePolicy = v1.g_2.e;
            m0.a0_2.v(columnPolicy, composer, setMeasurePolicy);
            v1.f_2 setLocalMap = v1.g_2.d;
            m0.a0_2.v(localMap, composer, setLocalMap);
            v1.f_2 setCompositeKey = v1.g_2.f;
            if (composer.S || !q4.j_2.a(composer.P(), compositeKey)) {
                h2_2.m(compositeKey, composer, compositeKey, setCompositeKey);
            }
            v1.f_2 setModifier = v1.g_2.c;
            m0.a0_2.v(materializedModifier, composer, setModifier);
            // The label uses scheme color a when enabled. When disabled it uses scheme color q at
            // alpha 0.38.
            f2.p0_2 labelStyle = i2_2.k(composer).n;
            long labelColor;
            if (enabled) {
                composer.a0(1773513267);
                labelColor = i2_2.j(composer).a;
                composer.q(false);
            } else {
                composer.a0(1773515487);
                labelColor = f1.s_2.b(0.38F, i2_2.j(composer).q);
                composer.q(false);
            }
            float spacing = 4;
            y0.o_2 baseModifier = y0.o_2.d;
            y0.r_2 labelModifier = androidx.compose.foundation.layout.a_2.h(baseModifier, spacing, 0.0F, 0.0F, spacing,
                    6);
            int shiftedDirty = dirty >> 3;
            r3_2.b(label, labelModifier, labelColor, 0L, 0L, 0L, 0, false, 0, 0, labelStyle, composer, 54, 0, 65528);
            y0.r_2 fillWidth = androidx.compose.foundation.layout.b_2.a;
            // The border is 1 wide and uses scheme color A, or A at alpha 0.38 when disabled. Its
            // shape comes from y.e_2.a with 4, and the box inside adds 16 on both axes through
            // a_2.f.
            float borderWidth = 1;
            long borderColor;
            if (enabled) {
                composer.a0(1773525171);
                borderColor = i2_2.j(composer).A;
                composer.q(false);
            } else {
                composer.a0(1773527583);
                borderColor = f1.s_2.b(0.38F, i2_2.j(composer).A);
                composer.q(false);
            }
            y.d_2 shape = y.e_2.a(spacing);
            f1.m0_2 borderBrush = new f1.m0_2(borderColor);
            y0.r_2 borderedModifier = fillWidth.f0(new BorderModifierNodeElement(borderWidth, borderBrush, shape));
            float innerPadding = 16;
            y0.r_2 boxModifier = androidx.compose.foundation.layout.a_2.f(borderedModifier, innerPadding, innerPadding);
            t1.l0_2 boxPolicy = t.l_2.d(y0.c_2.d, false);
            int boxKey = Long.hashCode(composer.T);
            u0.h_2 boxLocalMap = composer.l();
            y0.r_2 boxMaterialized = y0.a_2.c(composer, boxModifier);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            m0.a0_2.v(boxPolicy, composer, setMeasurePolicy);
            m0.a0_2.v(boxLocalMap, composer, setLocalMap);
            if (composer.S || !q4.j_2.a(composer.P(), boxKey)) {
                h2_2.m(boxKey, composer, boxKey, setCompositeKey);
            }
            m0.a0_2.v(boxMaterialized, composer, setModifier);
            // The field's text style copies the style read from r3_2.a with color set to scheme q,
            // and the cursor brush uses scheme a. Neither changes with the enabled flag.
            f2.p0_2 textStyle = f2.p0_2.a((f2.p0_2) composer.j(r3_2.a), i2_2.j(composer).q, 0L, null, null, 0L, 0L,
                    null, 16777214);
            f1.m0_2 cursorBrush = new f1.m0_2(i2_2.j(composer).a);
            // The flags passed to the text field keep dirty's low bits for state and move the
            // enabled bits down by three, so 0xC00 becomes 0x180 inside the 0x380 mask.
            z.y0_2.a(state, fillWidth, enabled, textStyle, new z.a1_2(-1, Boolean.FALSE, 7, -1, null, null),
                    cursorBrush, 0, '\0', composer, dirty & 0xe | 0x30 | shiftedDirty & 0x380);
            composer.q(true);
            // Supporting text is drawn only when non-null. Its flags take dirty >> 12 & 0xE, so
            // the 0x6000 bits arrive as 6.
            if (supporting != null) {
                composer.a0(-854454786);
                f2.p0_2 supportingStyle = i2_2.k(composer).l;
                long supportingColor = i2_2.j(composer).s;
                r3_2.b(supporting, androidx.compose.foundation.layout.a_2.h(baseModifier, spacing, spacing, 0.0F, 0.0F,
                        12), supportingColor, 0L, 0L, 0L, 0,
                        false, 0, 0, supportingStyle, composer, dirty >> 12 & 0xe | 0x30, 0, 65528);
            } else {
                composer.a0(-984954122);
            }
            composer.q(false);
            composer.q(true);
        } else {
            composer.V();
        }
        y1_2 scopeUpdate = composer.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new app.volume2.ContentLambda(state, label, modifier, enabled, supporting, changed, defaults);
        }
    }

    /**
     * Shows a utilities card and, when the message is non-empty, a message card.
     * VolumeManagementContent and the message card share one message state and one color state,
     * and a coroutine scope is made once.
     */
    public static final void UtilitiesScreen(int changed, m0.s_2 composer) {
        composer.b0(-1097097473);
        if (composer.S(changed & 1, changed != 0)) {
            Object messageSlot = composer.P();
            m0.a1_2 emptySlot = m0.l_2.a;
            if (messageSlot == emptySlot) {
                messageSlot = m0.a0_2.q("");
                composer.k0(messageSlot);
            }
            m0.f1_2 messageState = (m0.f1_2) messageSlot;
            Object messageColorSlot = composer.P();
            if (messageColorSlot == emptySlot) {
                long unspecifiedColor = f1.s_2.c;
                messageColorSlot = m0.a0_2.q(new f1.s_2(unspecifiedColor));
                composer.k0(messageColorSlot);
            }
            m0.f1_2 messageColorState = (m0.f1_2) messageColorSlot;
            Object scopeSlot = composer.P();
            if (scopeSlot == emptySlot) {
                scopeSlot = m0.a0_2.j(composer);
                composer.k0(scopeSlot);
            }
            z4.u_2 scope = (z4.u_2) scopeSlot;
            FillElement fillSize = androidx.compose.foundation.layout.b_2.b;
            float padding = 16;
            // The column is padded by a_2.e with 16 on fillSize directly, rather than on a
            // modifier wrapped by j3.a_2.R as the other screens do.
            y0.r_2 columnModifier = androidx.compose.foundation.layout.a_2.e(fillSize, padding);
            t.b_2 topArrangement = t.i_2.a;
            t.p_2 columnPolicy = t.o_2.a(new t.f_2(padding), y0.c_2.p, composer, 6);
            int compositeKey = Long.hashCode(composer.T);
            u0.h_2 localMap = composer.l();
            y0.r_2 materializedModifier = y0.a_2.c(composer, columnModifier);
            v1.h_2.c.getClass();
            v1.z_2 nodeFactory = v1.g_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            m0.a0_2.v(columnPolicy, composer, v1.g_2.e);
            m0.a0_2.v(localMap, composer, v1.g_2.d);
            v1.f_2 setCompositeKey = v1.g_2.f;
            if (composer.S || !q4.j_2.a(composer.P(), compositeKey)) {
                h2_2.m(compositeKey, composer, compositeKey, setCompositeKey);
            }
            m0.a0_2.v(materializedModifier, composer, v1.g_2.c);
            f2.p0_2 headlineStyle = ((t3_2) composer.j(u3_2.a)).e;
            r3_2.b("Utilities", androidx.compose.foundation.layout.a_2.h(y0.o_2.d, 0.0F, 0.0F, 0.0F, 8, 7), 0L, 0L,
                    0L, 0L, 0, false, 0, 0, headlineStyle, composer, 54, 0, 65532);
            FillElement fillWidth = androidx.compose.foundation.layout.b_2.a;
            y2 localColorScheme = j0.p0_2.a;
            m0.f1_2 messageAlias;
            m0.f1_2 messageColorAlias;
            // VolumeManagementContent receives the scope and both message states, so whatever it
            // writes into them appears in the message card drawn below.
            i2_2.c(fillWidth, null, i2_2.h(((j0.n0_2) composer.j(localColorScheme)).r, composer, 0), null,
                    u0.i_2.d(-1816724457, new VolumeManagementContent(scope, messageAlias = messageState,
                            messageColorAlias = messageColorState), composer), composer, 196614);
            // The message card appears only for non-empty text. Its background is scheme color r
            // at alpha 0.5, and EncryptionSettingsContent in mode 3 draws the text with the stored
            // color.
            if (((String) messageAlias.getValue()).length() > 0) {
                composer.a0(575309874);
                i2_2.c(fillWidth, null,
                        i2_2.h(f1.s_2.b(0.5F, ((j0.n0_2) composer.j(localColorScheme)).r), composer, 0), null,
                        u0.i_2.d(-1858929252, new EncryptionSettingsContent(messageAlias, messageColorAlias, 3), composer), composer,
                        196614);
            } else {
                composer.a0(523906201);
            }
            composer.q(false);
            composer.q(true);
        } else {
            composer.V();
        }
        y1_2 scopeUpdate = composer.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ContainerPathLabelContent(changed, 3);
        }
    }

    /** Compares the two password fields character by character. */
    public static final boolean passwordsMatch(b0.f_2 first, b0.f_2 second) {
        // Both getClass() calls throw NullPointerException for a null argument before any text is
        // read. The texts compared are the d fields of each b() result.
        first.getClass();
        second.getClass();
        CharSequence firstText = first.b().d;
        CharSequence secondText = second.b().d;
        // Different lengths return false before any character is read. Two empty texts skip the
        // loop and return true, and the loop returns false at the first mismatch it meets.
        if (firstText.length() != secondText.length()) {
            return false;
        }
        int length = firstText.length();
        for (int index = 0; index < length; index++) {
            if (firstText.charAt(index) != secondText.charAt(index)) {
                return false;
            }
        }
        return true;
    }

    /** Counts the files below the given directory of the volume, descending into subdirectories. */
    public static final int countFiles(app.volume.Fat32Volume fileSystem, String path) {
        // The listing is passed to s4.a_2.O, then used as a list of FileEntry. Directories add the
        // count returned for their own path and are not counted themselves. Example: a folder
        // holding one file and a subfolder with two files gives 1 + 2 = 3. The recursion depth
        // equals the folder nesting depth.
        Object listing = fileSystem.listEntries(path);
        s4.a_2.O(listing);
        int count = 0;
        // Each entry's isDirectory flag chooses recursion or a plain increment. Empty folders
        // therefore add 0.
        for (app.volume.FileEntry entry : (List<app.volume.FileEntry>) (List) listing) {
            if (entry.isDirectory) {
                count += countFiles(fileSystem, entry.path);
                continue;
            }
            count++;
        }
        return count;
    }

    /**
     * Recreates a volume directory under the given document tree, or reuses the folder of that name there, and
     * copies its files, skipping files that already exist in the target folder.
     */
    public static final void copyDirectory(Context context, app.volume.Fat32Volume fileSystem,
            app.volume.FileEntry directory, Uri treeUri, String parentDocumentId, z.w1_2 counter, StateUpdater progress)
            throws Exception {
        // The parent document Uri is built from the tree Uri and parentDocumentId. Subfolders
        // reuse the new folder's document id as their parent, so the copy mirrors the volume's
        // nesting under the tree.
        Uri parentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, parentDocumentId);
        ContentResolver contentResolver = context.getContentResolver();
        String directoryName = directory.name;
        // A child with the same display name is reused instead of creating a second folder.
        // Because of this, running the copy again over a folder left by an earlier copy keeps
        // filling that folder.
        Uri existingFolder = findChild(context, parentUri, directoryName);
        Uri createdUri = existingFolder != null ? existingFolder
                : DocumentsContract.createDocument(contentResolver, parentUri, "vnd.android.document/directory", directoryName);
        // A null result from createDocument stops the whole copy with an Exception naming the
        // folder. Files copied before that point stay in place.
        if (createdUri == null) {
            throw new Exception(h2_2.h("Failed to create folder: ", directoryName));
        }
        String documentId = DocumentsContract.getDocumentId(createdUri);
        Uri folderUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId);
        Object listing = fileSystem.listEntries(directory.path);
        s4.a_2.O(listing);
        // Entries are handled in listing order. A subfolder is copied completely before the next
        // sibling entry is handled.
        for (app.volume.FileEntry entry : (List<app.volume.FileEntry>) (List) listing) {
            boolean isDirectory = entry.isDirectory;
            String entryName = entry.name;
            if (isDirectory) {
                documentId.getClass();
                // The recursion passes the same counter and progress objects, so counter.b grows
                // across every level instead of restarting in each folder.
                copyDirectory(context, fileSystem, entry, treeUri, documentId, counter, progress);
                continue;
            }
            Context contextRef = context;
            app.volume.Fat32Volume fileSystemRef = fileSystem;
            Uri treeUriRef = treeUri;
            z.w1_2 counterRef = counter;
            StateUpdater progressRef = progress;
            folderUri.getClass();
            // A file whose display name already exists in the target folder is skipped without
            // comparing content. It still increments counter.b and reports a "Skipping" message
            // through progress.g.
            Uri existingUri = findChild(contextRef, folderUri, entryName);
            int copied = counterRef.b;
            if (existingUri != null) {
                copied++;
                counterRef.b = copied;
                progressRef.g("Skipping " + counterRef.c() + ": " + entryName + " (exists)");
            } else {
                copied++;
                counterRef.b = copied;
                progressRef.g("Copying " + counterRef.c() + ": " + entryName);
                // The whole file is read into one byte array by readFile and passed to s4.a_2.O
                // before the cast. Memory use therefore grows with the size of the largest file
                // copied.
                Serializable readResult = fileSystemRef.readFile(entry.path);
                s4.a_2.O(readResult);
                byte[] bytes = (byte[]) readResult;
                // Files are created with the MIME type application/octet-stream under their volume
                // name. A null Uri or a null output stream throws an Exception naming the file.
                Uri fileUri = DocumentsContract.createDocument(contextRef.getContentResolver(), folderUri,
                        "application/octet-stream", entryName);
                if (fileUri == null) {
                    throw new Exception(h2_2.h("Failed to create file: ", entryName));
                }
                OutputStream stream = contextRef.getContentResolver().openOutputStream(fileUri);
                if (stream == null) {
                    throw new Exception(h2_2.h("Failed to write to file: ", entryName));
                }
                // If write throws, the stream is passed with the error to k1.v_2.p and the error
                // is rethrown. On success the stream is closed directly afterwards.
                try {
                    stream.write(bytes);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        k1.v_2.p(stream, e);
                    }
                }
                stream.close();
            }
            context = contextRef;
            fileSystem = fileSystemRef;
            treeUri = treeUriRef;
            counter = counterRef;
            progress = progressRef;
        }
    }

    /** Looks up a child document by display name; returns null when there is none. */
    public static final Uri findChild(Context context, Uri folderUri, String displayName) throws IOException {
        // Lists the children of folderUri through its own document id and asks for two columns:
        // index 0 is document_id and index 1 is _display_name, in projection order. The rows are
        // scanned until q4.j_2.a matches the name, and the first match wins. Each call issues one
        // query, so copyDirectory queries once per folder and once per file.
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(folderUri,
                DocumentsContract.getDocumentId(folderUri));
        Cursor cursor = context.getContentResolver()
                .query(childrenUri, new String[]{"document_id", "_display_name"}, null, null, null);
        // A null cursor skips the scan and returns null, the same result as finding no match.
        if (cursor != null) {
            notFound: {
                Uri childUri;
                try {
                    // The loop moves to the next row until the display name matches, and breaks
                    // out to notFound when rows run out. Both the found path and the not-found
                    // path close the cursor.
                    do {
                        if (!cursor.moveToNext()) {
                            break notFound;
                        }
                    } while (!q4.j_2.a(cursor.getString(1), displayName));
                    childUri = DocumentsContract.buildDocumentUriUsingTree(folderUri, cursor.getString(0));
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        k1.v_2.p(cursor, e);
                    }
                }
                cursor.close();
                return childUri;
            }
            cursor.close();
        }
        return null;
    }

    /**
     * Picks binary units by threshold and formats with Locale.US, so the decimal mark is a dot.
     * Examples: 512 gives "512 B", 1536 gives "1.5 KB", 1048576 gives "1.0 MB" and 5368709120
     * gives "5.0 GB". Values below 1024, including negative ones, are printed as whole bytes.
     */
    public static final String formatSize(long bytes) {
        if (bytes < 1024L) {
            return bytes + " B";
        }
        if (bytes < 1048576L) {
            // Rounding to one decimal can show the next unit's size: 1023999 bytes is about
            // 999.999 KB and prints as "1000.0 KB", because the MB branch starts only at 1048576.
            return String.format(Locale.US, "%.1f KB", Arrays.copyOf(new Object[]{Double.valueOf(bytes / 1024.0)}, 1));
        }
        if (bytes < 1073741824L) {
            return String.format(Locale.US, "%.1f MB",
                    Arrays.copyOf(new Object[]{Double.valueOf(bytes / 1.048576E06)}, 1));
        }
        return String.format(Locale.US, "%.1f GB",
                Arrays.copyOf(new Object[]{Double.valueOf(bytes / 1.073741824E09)}, 1));
    }

    /**
     * Copies the text of passwordState.b().d into a new char array of the same length, one
     * character at a time. An empty field gives an empty array. The caller holds the only
     * reference to the returned array and can overwrite it when done with it.
     */
    public static final char[] passwordChars(b0.f_2 passwordState) {
        passwordState.getClass();
        CharSequence text = passwordState.b().d;
        char[] chars = new char[text.length()];
        int length = text.length();
        for (int index = 0; index < length; index++) {
            chars[index] = text.charAt(index);
        }
        return chars;
    }
}
