/*
 * Drives the app's Files tab through its Compose screen under Robolectric, from MainActivity's
 * start to files moving in and out of a mounted volume. startAndMount creates a 10 MB container,
 * then clicks, picks and types through the Mount tab until the Files tab shows the free space.
 * Screen actions that start CopyService only queue a service intent, so runCopyService finds and
 * runs it, while other jobs finish on the IO dispatcher as await idles the main looper. Results
 * are read from the status card's text, from the volume's file system through VolumeRegistry, and
 * from FolderTreeProvider's directories.
 */
package app.volume2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import androidx.compose.runtime.SnapshotStateKt;

import app.volume.CipherAlgorithm;
import app.volume.CipherSpec;
import app.volume.Fat32Volume;
import app.volume.FileEntry;
import app.volume.VolumeEngineTest;
import app.volume.VolumeRegistry;

import com.solbelio.app.CopyService;
import com.solbelio.app.MainActivity;
import com.solbelio.app.VeraCryptDocumentsProvider;

import compose.host.ComposeHost;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Files tab's jobs from the app's start, with a container mounted through the Mount tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VolumeEngineTest.ShadowLinuxWithPwrite.class)
public class FilesTabTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MainActivity activity;
    /**
     * Set by startAndMount; host gives access to the screen's node tree for clicks, typing, picks
     * and text lookups.
     */
    private ComposeHost host;
    private String volumeId;

    @After
    public void unmountAll() {
        // VolumeRegistry keeps volumes in static state, so each test unmounts to leave none for
        // the next.
        VolumeRegistry.unmountAll();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, IO work finishing meanwhile. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            idle();
            Thread.sleep(20);
        }
        // A last idle lets work posted by the final state change run, whether the loop ended on
        // the condition or on the 60 second deadline.
        idle();
    }

    private boolean shows(String text) {
        // Text anywhere in the node tree counts as shown, including text on a screen that is not
        // in front.
        return host.root().find(text) != null;
    }

    /** Creates a 10 MB container, starts the app (in a fresh process) and mounts it through the Mount tab, which moves on to the Files tab. */
    private void startAndMount() throws InterruptedException {
        // jobState is static and outlives a test, so it is reset before the new activity first
        // reads it.
        CopyService.jobState.setValue(IdleVolumeState.INSTANCE);
        File container = new File(folder.getRoot(), "vault.hc");
        new VolumeCreationTask("secret".toCharArray(), 10L, RuntimeEnvironment.getApplication(), state("1"), state(container.getPath()),
                state(false), state(List.of()), state(CipherAlgorithm.AES), state(CipherSpec.SHA512)).run();
        // setup() takes the activity through create, start and resume, so its Compose content
        // exists before the first idle.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        host = activity.host;
        idle();
        host.click("Select Container File");
        // The container picker's result is handed in directly instead of through a file chooser.
        host.pick(Uri.fromFile(container));
        host.type("Password", "secret");
        host.type("PIM (optional)", "1");
        host.click("Mount Container");
        // The test takes the Free: line as the sign that the mount finished and the Files tab is
        // showing.
        await(() -> shows("Free: "));
        volumeId = Uri.fromFile(container).toString();
    }

    private static androidx.compose.runtime.MutableState<Object> state(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** Runs the CopyService start the screen asked for, as Android would (Robolectric starts no service by itself). */
    private static void runCopyService() {
        Intent intent;
        do {
            // Skips other services the screen started until the CopyService intent turns up;
            // getNextStartedService removes each intent it returns, so a later call sees only
            // newer starts.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!intent.getComponent().getClassName().equals(CopyService.class.getName()));
        // Runs onCreate and onStartCommand for the queued intent, which starts the job.
        Robolectric.buildService(CopyService.class, intent).create().startCommand(0, 1);
    }

    /** The status card's text once a job has ended (✓ or ✗). */
    private String finalStatus() throws InterruptedException {
        // Waits for either mark, then returns the whole text of the node holding it, for example
        // "✓ Imported 1 file(s)".
        await(() -> shows("\u2713") || shows("\u2717"));
        return (shows("\u2713") ? host.find("\u2713") : host.find("\u2717")).text;
    }

    private static byte[] bytes(String text, int repeat) {
        return String.join("", Collections.nCopies(repeat, text)).getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void volumeCardShowsTheVolumeOpensItInTheFilesAppAndUnmountsIt() throws Exception {
        startAndMount();
        // These are the values the volume card shows for the new 10 MB container, so they change
        // with its formatting or with the container's layout.
        assertTrue(shows("Volume Mounted"));
        assertTrue(shows("Total Size: 10 MB"));
        assertTrue(shows("Data Area: 9 MB"));
        assertTrue(shows("Used: 512 B"));
        assertTrue(shows("Free: 9.6 MB"));

        // The documents provider (as the manifest declares it) lists the volume, and the button opens the Files app at its root.
        ProviderInfo declared = new ProviderInfo();
        declared.authority = "com.solbelio.documents";
        declared.exported = declared.grantUriPermissions = true;
        declared.readPermission = declared.writePermission = "android.permission.MANAGE_DOCUMENTS";
        // create(declared) attaches the provider with the declared info, so queries on that
        // authority reach it.
        Robolectric.buildContentProvider(VeraCryptDocumentsProvider.class).create(declared);
        // The root document ID is "veracrypt_" plus the hash of the volume's URI string, then ":/"
        // for the volume's root path.
        String rootDocumentId = "veracrypt_" + volumeId.hashCode() + ":/";
        try (Cursor roots = activity.getContentResolver().query(DocumentsContract.buildRootsUri("com.solbelio.documents"), null, null, null)) {
            assertTrue(roots.moveToFirst());
            // The first root row must point at the mounted volume's root document.
            assertEquals(rootDocumentId, roots.getString(roots.getColumnIndexOrThrow(DocumentsContract.Root.COLUMN_DOCUMENT_ID)));
        }
        Uri root = DocumentsContract.buildDocumentUri("com.solbelio.documents", rootDocumentId);
        ResolveInfo filesApp = new ResolveInfo();
        filesApp.activityInfo = new ActivityInfo();
        filesApp.activityInfo.packageName = "com.android.documentsui";
        filesApp.activityInfo.name = "com.android.documentsui.files.FilesActivity";
        // Registers a Files app activity for viewing the root as a directory, so the button's
        // intent has an activity to resolve to.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW).setDataAndType(root, Document.MIME_TYPE_DIR), filesApp);
        host.click("Open in Files App");
        // The click must have started a view intent for exactly that root document.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(root, view.getData());

        host.click("Unmount");
        // After the card shows no volume, the registry must be empty too.
        await(() -> shows("No Volume Mounted"));
        assertTrue(VolumeRegistry.volumes.isEmpty());
        assertTrue(shows("Volume unmounted successfully"));
    }

    @Test
    public void filesGoIntoAndOutOfTheVolumeThroughTheFilesTab() throws Exception {
        startAndMount();
        Fat32Volume fileSystem = VolumeRegistry.getFileSystem(volumeId);
        FolderTreeProvider.root = folder.getRoot();
        Robolectric.setupContentProvider(FolderTreeProvider.class, FolderTreeProvider.AUTHORITY);

        // Import a file: the picker hands in a document; the job shows its progress, then the completed status.
        byte[] report = bytes("quarterly numbers\n", 2000);
        // newFolder creates Download below root, matching the document ID Download/report.txt the
        // picker hands in.
        Files.write(new File(folder.newFolder("Download"), "report.txt").toPath(), report);
        host.click("Import File");
        host.pick(DocumentsContract.buildDocumentUri(FolderTreeProvider.AUTHORITY, "Download/report.txt"));
        assertTrue(shows("Starting copy service..."));
        // While the job waits for CopyService, the Import File button's parent is disabled, which
        // blocks a second import.
        assertFalse(host.find("Import File").parent.enabled);
        runCopyService();
        assertEquals("\u2713 Imported 1 file(s)", finalStatus());
        // Once the job has ended the button is enabled again and the copying line is gone.
        assertTrue(host.find("Import File").parent.enabled);
        assertFalse(shows("Copying to volume..."));
        assertArrayEquals(report, (byte[]) fileSystem.readFile("/report.txt"));

        // Copy a device folder in: browse into DCIM and back up, choose DCIM; CopyService copies its tree.
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        File camera = new File(dcim, "Camera");
        new File(camera, "2020").mkdirs();
        new File(dcim.getParentFile(), "Music").mkdir();
        byte[] photo = bytes("0123456789abcdef", 9000);
        byte[] note = bytes("note", 1);
        Files.write(new File(camera, "2020/photo.jpg").toPath(), photo);
        Files.write(new File(dcim, "note.txt").toPath(), note);
        host.click("Copy Folder to Volume");
        idle();
        // The icon button beside DCIM browses into it rather than choosing it; the path then
        // shows, Camera is listed and Music is not.
        host.click(host.find("DCIM").near("IconButton"));
        assertTrue(shows(dcim.getPath()));
        assertTrue(shows("Camera"));
        assertFalse(shows("Music"));
        // ".." goes back up, where Music is listed again; tapping the DCIM name itself chooses it
        // for copying.
        host.click("..");
        assertTrue(shows("Music"));
        host.click("DCIM");
        assertFalse(shows("Tap to select"));
        assertTrue(shows("Starting copy service..."));
        runCopyService();
        // Two files are counted: photo.jpg under Camera/2020 and note.txt.
        assertEquals("\u2713 Folder copied successfully! (2 files)", finalStatus());
        assertEquals(List.of("Camera", "note.txt"), names(fileSystem, "/DCIM"));
        assertEquals(List.of("2020"), names(fileSystem, "/DCIM/Camera"));
        assertArrayEquals(photo, (byte[]) fileSystem.readFile("/DCIM/Camera/2020/photo.jpg"));
        assertArrayEquals(note, (byte[]) fileSystem.readFile("/DCIM/note.txt"));
        // The progress lines the busy card showed; the two files are copied at once, so either may log first, with either count
        List<String> log = CopyService.logMessages.getValue();
        assertEquals(List.of("Counting files...", "Copying 0/2 files..."), log.subList(0, 2));
        // The pattern's "." matches any count digit, so "Copying 1/2: photo.jpg" and "Copying 0/2:
        // note.txt" both reduce to the bare file name whichever came first.
        assertEquals(Set.of("note.txt", "photo.jpg"),
                Set.of(log.get(2).replaceAll("Copying ./2: ", ""), log.get(3).replaceAll("Copying ./2: ", "")));

        // Export a file: browse into DCIM and back up, pick report.txt, then the picked folder.
        File picked = folder.newFolder("picked");
        // Clear empties the status card so that finalStatus waits for this job's mark instead of
        // returning the previous one.
        host.click("Clear");
        host.click("Export File");
        idle();
        host.click("DCIM");
        idle();
        // The export browser shows paths inside the volume; Up returns to its root, where
        // report.txt is listed.
        assertTrue(shows("Current: /DCIM"));
        host.click("Up");
        idle();
        host.click("report.txt");
        // Picking the provider's tree sends the file into the picked directory.
        host.pick(FolderTreeProvider.treeUri());
        assertEquals("\u2713 File exported successfully!", finalStatus());
        assertArrayEquals(report, Files.readAllBytes(new File(picked, "report.txt").toPath()));

        // Export a folder: browse into the nested folder DCIM/Camera and choose it; its tree arrives in the picked folder.
        host.click("Clear");
        host.click("Export Folder");
        idle();
        host.click("DCIM");
        idle();
        host.click("Camera");
        idle();
        assertTrue(shows("Current: /DCIM/Camera"));
        host.click("Export This Folder");
        host.pick(FolderTreeProvider.treeUri());
        assertEquals("\u2713 Folder exported successfully!", finalStatus());
        // The chosen folder arrives as a Camera folder inside picked, with its 2020 subfolder.
        assertArrayEquals(photo, Files.readAllBytes(new File(picked, "Camera/2020/photo.jpg").toPath()));

        // A destination that refuses writes (a file where the folder should be) ends in the error status.
        Files.write(new File(folder.getRoot(), "full").toPath(), new byte[0]);
        host.click("Clear");
        host.click("Export File");
        idle();
        host.click("report.txt");
        host.pick(DocumentsContract.buildTreeDocumentUri(FolderTreeProvider.AUTHORITY, "full"));
        String failed = finalStatus();
        assertTrue(failed, failed.startsWith("\u2717 Export failed: "));
        // After the failure the button is enabled again.
        assertTrue(host.find("Export File").parent.enabled);
    }

    private static List<String> names(Fat32Volume fileSystem, String path) {
        List<String> names = new ArrayList<>();
        for (Object entry : (List<?>) fileSystem.listEntries(path)) {
            names.add(((FileEntry) entry).name);
        }
        // Sorting makes the assertions independent of the order entries are stored in the
        // directory.
        Collections.sort(names);
        return names;
    }
}
