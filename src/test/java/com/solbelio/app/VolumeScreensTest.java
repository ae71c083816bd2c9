/*
 * End-to-end Robolectric tests that launch MainActivity and drive its Compose screen through
 * ComposeHost by visible text and field labels. They type into fields, click, and answer file
 * pickers with pick. Every click is followed by idling the main looper. Creating and mounting run
 * off the main thread, so await polls the screen until the result message appears. Volumes mounted
 * through the screens land in the static VolumeRegistry, keyed by the container's file URI string.
 * The tests inspect them there, and the @After step empties the registry.
 */
package com.solbelio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import app.volume.CipherAlgorithm;
import app.volume.CryptoVolume;
import app.volume.VolumeEngineTest;
import app.volume.VolumeRegistry;

import compose.host.ComposeHost;
import compose.host.Node;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Create, Mount, Utilities and Help tabs' jobs, run from the app's start as a user runs them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VolumeEngineTest.ShadowLinuxWithPwrite.class)
public class VolumeScreensTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void unmountLeftovers() {
        // Empties the static registry so a test that stops midway leaves no volume mounted for the
        // next one.
        VolumeRegistry.unmountAll();
    }

    @Test
    public void createsAContainerWithAHiddenVolumeThenMountsUnmountsAndUnmountsAll() throws Exception {
        // Each test starts from a fresh activity, and every later step works on this host.
        ComposeHost host = start();
        File container = new File(folder.getRoot(), "outer.hc");
        // Create: Serpent and HMAC-SHA-256 from the dropdowns, with a hidden volume.
        step(host, "Create");
        host.type("Container File Path", container.getPath());
        // A 4 MB outer volume holding the 1 MB hidden volume typed below, whose size later shows
        // up as hiddenProtectionSize.
        host.type("Container Size (MB)", "4");
        host.type("Password", "outer pass");
        host.type("Confirm Password", "outer pass");
        host.type("PIM (optional)", "1");
        step(host, "Encryption Algorithm");
        step(host, "Serpent");
        step(host, "Hash Algorithm");
        step(host, "HMAC-SHA-256");
        step(host, "Hidden Volume");
        step(host, "Create hidden volume inside this container");
        host.type("Hidden Volume Password", "hidden pass");
        host.type("Confirm Hidden Password", "hidden pass");
        host.type("Hidden Volume Size (MB)", "1");
        // Creating runs off the main thread, so await waits for its success message rather than
        // checking at once.
        step(host, "Create Container");
        await(host, "Hidden volume created successfully");
        assertTrue(container.isFile());

        // Mount, refused: a wrong password.
        String id = Uri.fromFile(container).toString();
        // The Mount tab starts with no container chosen, so the file picker comes next.
        step(host, "Mount");
        step(host, "Select Container File");
        // pick answers the picker that "Select Container File" launched.
        host.pick(Uri.fromFile(container));
        host.type("Password", "wrong pass");
        host.type("PIM (optional)", "1");
        step(host, "Mount Container");
        // The failure message, including its line break, must match the screen text exactly.
        await(host, "Failed to mount container:\nInvalid password or corrupted header");
        // A refused mount registers nothing.
        assertTrue(VolumeRegistry.volumes.isEmpty());

        // Mount: the created container opens with its password and the algorithm chosen; the app moves to Files.
        host.type("Password", "outer pass");
        host.type("PIM (optional)", "1");
        // click does not idle the looper, so the progress message can be found before the mount
        // job runs to the end.
        host.click("Mount Container");
        host.find("Mounting container...");
        await(host, "Volume Mounted");
        // The "Files" text's parent is the tab, and its selected flag shows the app has switched
        // tabs.
        assertTrue(host.find("Files").parent.selected);
        CryptoVolume outer = VolumeRegistry.getVolume(id);
        // The cipher chosen at creation is found at mount, and the outer password opens the outer
        // volume.
        assertEquals(CipherAlgorithm.SERPENT, outer.algorithm);
        assertFalse(outer.volumeInfo.isHiddenVolume);

        // Unmount from the Mount tab.
        step(host, "Mount");
        // Unmounting from the Mount tab removes the volume from the registry.
        step(host, "Unmount Container");
        await(host, "Volume unmounted successfully");
        assertTrue(VolumeRegistry.volumes.isEmpty());

        // The hidden volume, then the outer volume with hidden-volume protection.
        host.type("Password", "hidden pass");
        // The PIM is typed again with each password before every mount.
        host.type("PIM (optional)", "1");
        step(host, "Hidden Volume");
        step(host, "Mount hidden volume");
        host.click("Mount Container");
        host.find("Mounting hidden volume...");
        await(host, "Volume Mounted");
        // The hidden password with "Mount hidden volume" opens the hidden volume, not the outer
        // one.
        assertTrue("mounted as the hidden volume", VolumeRegistry.getVolume(id).volumeInfo.isHiddenVolume);
        step(host, "Mount");
        step(host, "Unmount Container");
        await(host, "Volume unmounted successfully");

        host.type("Password", "outer pass");
        host.type("PIM (optional)", "1");
        step(host, "Hidden Volume");
        // Protected mode needs both passwords: the outer one above and the hidden one in the extra
        // field.
        step(host, "Protect hidden volume while mounting outer");
        host.type("Hidden Volume Password (for protection)", "hidden pass");
        host.click("Mount Container");
        host.find("Mounting outer volume with hidden volume protection...");
        await(host, "Volume Mounted");
        // 1024 * 1024 bytes is the 1 MB hidden size chosen at creation.
        assertEquals("the hidden volume's bytes are protected", 1024 * 1024,
                VolumeRegistry.getVolume(id).volumeInfo.hiddenProtectionSize);

        // Unmount all from Utilities.
        step(host, "Utilities");
        // Unmount All on the Utilities tab leaves the registry empty.
        step(host, "Unmount All Volumes");
        await(host, "All volumes unmounted successfully");
        assertTrue(VolumeRegistry.volumes.isEmpty());
    }

    @Test
    public void aKeyfileContainersHiddenVolumeIsProtectedFromTheOuter() throws Exception {
        ComposeHost host = start();
        File keyfile = folder.newFile("key.bin");
        // Any readable file serves as a keyfile. Its contents take part in opening the header.
        Files.write(keyfile.toPath(), "the keyfile".getBytes());
        File container = new File(folder.getRoot(), "keyed-outer.hc");
        String id = Uri.fromFile(container).toString();
        step(host, "Create");
        host.type("Container File Path", container.getPath());
        host.type("Container Size (MB)", "4");
        host.type("Password", "outer pass");
        host.type("Confirm Password", "outer pass");
        host.type("PIM (optional)", "1");
        // The keyfile is added at creation, so both the outer and the hidden volume need it to
        // mount.
        useKeyfile(host, keyfile);
        step(host, "Hidden Volume");
        step(host, "Create hidden volume inside this container");
        host.type("Hidden Volume Password", "hidden pass");
        host.type("Confirm Hidden Password", "hidden pass");
        host.type("Hidden Volume Size (MB)", "1");
        step(host, "Create Container");
        await(host, "Hidden volume created successfully");

        // The hidden volume with the keyfile gets a file; then the outer volume, protected, refuses to reach it.
        step(host, "Mount");
        step(host, "Select Container File");
        host.pick(Uri.fromFile(container));
        host.type("Password", "hidden pass");
        host.type("PIM (optional)", "1");
        useKeyfile(host, keyfile);
        step(host, "Hidden Volume");
        step(host, "Mount hidden volume");
        step(host, "Mount Container");
        await(host, "Volume Mounted");
        // A successful write returns Unit. This file is later read back to show the outer volume's
        // writes left it intact.
        assertEquals(kotlin.Unit.INSTANCE, VolumeEngineTest.write(VolumeRegistry.getFileSystem(id), "/", "diary.txt", new byte[100]));
        step(host, "Mount");
        step(host, "Unmount Container");
        await(host, "Volume unmounted successfully");
        host.type("Password", "outer pass");
        host.type("PIM (optional)", "1");
        useKeyfile(host, keyfile);
        step(host, "Hidden Volume");
        step(host, "Protect hidden volume while mounting outer");
        host.type("Hidden Volume Password (for protection)", "hidden pass");
        step(host, "Mount Container");
        await(host, "Volume Mounted");
        assertEquals(1024 * 1024, VolumeRegistry.getVolume(id).volumeInfo.hiddenProtectionSize);
        // A 3 MiB write into the 4 MB container is sized to reach the protected 1 MiB. It must be
        // refused with a message starting "Write blocked", and String.valueOf(blocked) serves as
        // the assertion message.
        Object blocked = VolumeEngineTest.write(VolumeRegistry.getFileSystem(id), "/", "large.bin", new byte[3 * 1048576]);
        assertTrue(String.valueOf(blocked), ((c4.h_2) blocked).exception.getMessage().startsWith("Write blocked"));
        // Everything is unmounted before the hidden volume is opened directly.
        VolumeRegistry.unmountAll();

        CryptoVolume hidden = new CryptoVolume(RuntimeEnvironment.getApplication(), Uri.fromFile(container), id);
        // With the keyfile and true, where setup passes false, this mount opens the hidden volume,
        // and the diary file written earlier is still there.
        hidden.mount("hidden pass".toCharArray(), 1, List.of(Uri.fromFile(keyfile)), true, null);
        // getFileSystem looks volumes up only through the registry, so the directly mounted one is
        // put there.
        VolumeRegistry.volumes.put(id, hidden);
        assertEquals(100, ((byte[]) VolumeRegistry.getFileSystem(id).readFile("/diary.txt")).length);
    }

    @Test
    public void createRefusesUnconfirmedOrMismatchedPasswordsAndAnEmptyPath() {
        ComposeHost host = start();
        File container = new File(folder.getRoot(), "refused.hc");
        step(host, "Create");
        host.type("Container File Path", container.getPath());
        host.type("Container Size (MB)", "4");
        host.type("Password", "one");
        // The confirm field is still empty, so it does not match "one".
        step(host, "Create Container");
        host.find("Error: Passwords do not match!");
        host.type("Confirm Password", "two");
        step(host, "Create Container");
        host.find("Error: Passwords do not match!");
        // A hidden password left unconfirmed is refused too.
        host.type("Confirm Password", "one");
        step(host, "Hidden Volume");
        step(host, "Create hidden volume inside this container");
        host.type("Hidden Volume Password", "hidden");
        host.type("Hidden Volume Size (MB)", "1");
        step(host, "Create Container");
        host.find("Error: Hidden volume passwords do not match!");
        // With the passwords fixed, only the empty path is left to refuse.
        host.type("Container File Path", "");
        // click itself throws for the empty path, so step is not used, and no container file
        // appears.
        assertThrows(IllegalStateException.class, () -> host.click("Create Container"));
        assertFalse(container.exists());
    }

    @Test
    public void aKeyfileContainerMountsOnlyWithItsKeyfile() throws Exception {
        ComposeHost host = start();
        File keyfile = folder.newFile("key.bin");
        Files.write(keyfile.toPath(), "the keyfile".getBytes());
        File otherKeyfile = folder.newFile("other.bin");
        Files.write(otherKeyfile.toPath(), "another file".getBytes());
        File container = new File(folder.getRoot(), "keyed.hc");
        step(host, "Create");
        host.type("Container File Path", container.getPath());
        // No password is typed, so this container opens with its keyfile alone.
        host.type("Container Size (MB)", "3");
        host.type("PIM (optional)", "1");
        useKeyfile(host, keyfile);
        step(host, "Create Container");
        await(host, "Container created successfully");

        step(host, "Mount");
        step(host, "Select Container File");
        host.pick(Uri.fromFile(container));
        host.type("PIM (optional)", "1");
        // The other keyfile's contents differ, so the header fails to open just as with a wrong
        // password.
        useKeyfile(host, otherKeyfile);
        step(host, "Mount Container");
        await(host, "Failed to mount container:\nInvalid password or corrupted header");
        assertTrue(VolumeRegistry.volumes.isEmpty());
        // Remove drops the wrong keyfile first, so only the right one is used for the next mount.
        step(host, "Remove");
        step(host, "Select Keyfiles");
        host.pick(List.of(Uri.fromFile(keyfile)));
        step(host, "Mount Container");
        await(host, "Volume Mounted");
        // The registry is keyed by the container's file URI string.
        assertTrue(VolumeRegistry.volumes.containsKey(Uri.fromFile(container).toString()));
    }

    @Test
    public void helpTabShowsItsFourCardsAndTheMountTabLinksThere() {
        ComposeHost host = start();
        step(host, "How to Use");
        // The link on the Mount tab switches the app to the Help tab.
        assertTrue(host.find("Help").parent.selected);
        List<String> cards = new ArrayList<>();
        // The cards are siblings of the help title. Each card's title is the text of its first
        // child's first child.
        for (Node card : host.find("How to Use SolbeLio").parent.children) {
            if (card.kind.equals("Card")) {
                cards.add(card.children.get(0).children.get(0).text);
            }
        }
        assertEquals(List.of("Create a Container", "Mount a Container", "Work with Files", "Important"), cards);
    }

    private static ComposeHost start() {
        // setup() runs the activity through its lifecycle. Idling then lets the first composition
        // finish before any text is searched.
        ComposeHost host = Robolectric.buildActivity(MainActivity.class).setup().get().host;
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    private static void step(ComposeHost host, String textOrLabel) {
        // Idling after each click lets recomposition and posted work run before the next lookup.
        host.click(textOrLabel);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ticks "Use keyfiles" and hands the keyfile to the picker its "Select Keyfiles" button launches. */
    private static void useKeyfile(ComposeHost host, File keyfile) {
        step(host, "Use keyfiles");
        step(host, "Select Keyfiles");
        host.pick(List.of(Uri.fromFile(keyfile)));
    }

    /** Lets the main looper and the IO work run until the screen shows the text. */
    private static void await(ComposeHost host, String text) throws InterruptedException {
        // Polls every 20 ms for up to 60 s, idling the main looper each round so results posted
        // from IO work reach the screen. On timeout, the assertion shows the whole screen.
        for (long end = System.currentTimeMillis() + 60_000; !host.screen().contains(text); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("No \"" + text + "\" on the screen:\n" + host.screen());
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
