/*
 * Exercises the volume copy jobs end to end under Robolectric. Each test starts from a new 4 MB
 * container that mountVolume creates and mounts, then drives CopyService, FilePickerCallback or
 * HiddenVolumeTask and checks the ending job state and the bytes on both sides. Copies run on the
 * IO dispatcher while the test thread polls with await, which idles the main looper between checks
 * so that posted work runs. FolderTreeProvider serves local directories as picked documents and
 * trees, and its static root and onOpen hook carry over between tests, so unmount resets onOpen.
 * The volume is looked up again through VolumeRegistry by the container's file URI string.
 */
package app.volume2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import app.volume.CipherAlgorithm;
import app.volume.CipherSpec;
import app.volume.Fat32Volume;
import app.volume.FileEntry;
import app.volume.VolumeEngineTest;
import app.volume.VolumeRegistry;

import com.solbelio.app.CopyService;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = VolumeEngineTest.ShadowLinuxWithPwrite.class)
public class CopyJobsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The container's file URI as a string; the tests pass it to VolumeRegistry.getFileSystem and
     * as the volume_path extra to CopyService.
     */
    private String volumeId;

    /**
     * Wraps a value in a Compose mutable state with structural equality, the type the creation and
     * mount tasks take for their inputs.
     */
    static MutableState state(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** Creates a 4 MB container with VolumeCreationTask and mounts it with MountVolumeCoroutine. */
    @Before
    public void mountVolume() {
        // The container lives in the per-test temporary folder, so each test mounts a new, empty
        // volume.
        File container = new File(folder.getRoot(), "volume.hc");
        // run() is called directly on the test thread, so the container file is complete before
        // the mount below reads it.
        new VolumeCreationTask("secret".toCharArray(), 4L, context, state("1"), state(container.getPath()), state(false),
                state(Collections.emptyList()), state(CipherAlgorithm.AES), state(CipherSpec.SHA512)).run();
        Uri uri = Uri.fromFile(container);
        volumeId = uri.toString();
        Object mounted = new MountVolumeCoroutine(context, "secret".toCharArray(), null, state("1"), state(uri), state(false),
                state(Collections.emptyList()), state(false)).run();
        // The mount result is checked by its text, not its type; on failure the assertion message
        // shows what came back.
        assertTrue(mounted.toString(), mounted.toString().startsWith("Success(MountedVolumeInfo"));
    }

    @After
    public void unmount() {
        // Unmounting after every test keeps a registered volume from leaking into the next test,
        // which mounts a container at a different temporary path.
        VolumeRegistry.unmountAll();
        // onOpen is static, so a hook that counts or blocks opens in one test would otherwise keep
        // running in later ones.
        FolderTreeProvider.onOpen = () -> { };
    }

    /** Waits for work on the IO dispatcher, running the main looper meanwhile. */
    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Reaching the 60 second deadline ends the loop without failing; a job that never finishes
        // shows up in the assertion that follows.
        long deadline = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Work the job posts to the main looper only runs when the looper is idled here, since
            // the test thread owns it.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private static byte[] bytes(String text, int repeat) {
        // Repeats text and encodes it as UTF-8; for example bytes("third", 1) gives 5 bytes and
        // bytes("0123456789abcdef", 9000) gives 144000 bytes.
        return String.join("", Collections.nCopies(repeat, text)).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Sorting the names makes the assertions independent of the order entries are stored in the
     * directory.
     */
    private static List<String> names(Fat32Volume fileSystem, String path) {
        List<String> names = new ArrayList<>();
        for (Object entry : (List<?>) fileSystem.listEntries(path)) {
            names.add(((FileEntry) entry).name);
        }
        Collections.sort(names);
        return names;
    }

    @Test
    public void copyServiceCopiesLocalFolderTreeIntoVolume() throws Exception {
        // The tree mixes a nested folder, a zero-length file and a 144000-byte file, so the count
        // of 4 files covers both levels and the empty file.
        File source = folder.newFolder("photos");
        File nested = new File(source, "2020");
        nested.mkdir();
        Files.write(new File(source, "a.txt").toPath(), bytes("first file\n", 3));
        Files.write(new File(source, "empty.dat").toPath(), new byte[0]);
        Files.write(new File(nested, "b.bin").toPath(), bytes("0123456789abcdef", 9000));
        Files.write(new File(nested, "c.txt").toPath(), bytes("third", 1));

        // This action takes a local path; the folder's own name, photos, becomes a folder in the
        // volume's root.
        startCopy(new Intent(context, CopyService.class).setAction("copy_folder_path_to_volume")
                .putExtra("source_path", source.getAbsolutePath()).putExtra("volume_path", volumeId));
        await(CopyJobsTest::copyEnded);
        assertEquals(new CompletedState("Folder copied successfully! (4 files)"), CopyService.jobState.getValue());

        Fat32Volume fileSystem = VolumeRegistry.getFileSystem(volumeId);
        assertEquals(List.of("2020", "a.txt", "empty.dat"), names(fileSystem, "/photos"));
        assertEquals(List.of("b.bin", "c.txt"), names(fileSystem, "/photos/2020"));
        // Each file's bytes in the volume are compared with its source, which also checks that
        // empty.dat stays empty.
        for (String path : new String[] {"a.txt", "empty.dat", "2020/b.bin", "2020/c.txt"}) {
            assertArrayEquals(path, Files.readAllBytes(new File(source, path).toPath()),
                    (byte[]) fileSystem.readFile("/photos/" + path));
        }
    }

    /**
     * Runs an export through FilePickerCallback as if the picker had returned FolderTreeProvider's
     * picked tree; the tests pass kind 0 with a file entry and kind 1 with a folder entry.
     */
    private void export(int kind, FileEntry entry, String done) throws Exception {
        m0.f1_2 target = m0.a0_2.q(entry);
        m0.f1_2 status = m0.a0_2.q("");
        new FilePickerCallback(() -> Dispatchers.getIO(), m0.a0_2.q(volumeId), target, m0.a0_2.q(false), m0.a0_2.q(""), status, context,
                m0.a0_2.q(null), kind).g(FolderTreeProvider.treeUri());
        // The test treats target turning null as the sign that the export finished before it reads
        // status.
        await(() -> target.getValue() == null);
        assertEquals(done, status.getValue());
    }

    /**
     * The entry is created first and then written; the path join turns a file in the root into
     * "/name" rather than "//name". The progress callback ignores the count written.
     */
    private static void write(Fat32Volume fileSystem, String parent, String name, byte[] content) {
        fileSystem.createFile(parent, name);
        fileSystem.writeFile(parent.equals("/") ? "/" + name : parent + "/" + name,
                new BufferedInputStream(new ByteArrayInputStream(content)), content.length, written -> kotlin.Unit.INSTANCE);
    }

    @Test
    public void fileAndFolderExportToPickedFolderWithTheirBytes() throws Exception {
        Fat32Volume fileSystem = VolumeRegistry.getFileSystem(volumeId);
        byte[] report = bytes("quarterly numbers\n", 2000);
        byte[] note = bytes("note", 1);
        // 20000 repeats of ten digits give 200000 bytes for the most deeply nested file.
        byte[] deep = bytes("0123456789", 20000);
        fileSystem.createDirectory("/", "Docs");
        fileSystem.createDirectory("/Docs", "Old");
        write(fileSystem, "/", "report.txt", report);
        write(fileSystem, "/Docs", "note.txt", note);
        write(fileSystem, "/Docs/Old", "deep.bin", deep);
        // The provider resolves document IDs against root, so the tree ID "picked" maps to the
        // folder created below.
        FolderTreeProvider.root = folder.getRoot();
        File picked = folder.newFolder("picked");
        // Registers the provider under its authority so URIs built from treeUri resolve to it.
        Robolectric.setupContentProvider(FolderTreeProvider.class, FolderTreeProvider.AUTHORITY);

        export(0, (FileEntry) fileSystem.findEntry("/report.txt"), "\u2713 File exported successfully!");
        // The folder entry as OpenFilesAppAction builds it from the browse path
        export(1, new FileEntry("Docs", "/Docs", 0L, 96), "\u2713 Folder exported successfully!");

        // The file export lands directly in picked, and the folder export recreates Docs with its
        // nested Old folder.
        assertArrayEquals(report, Files.readAllBytes(new File(picked, "report.txt").toPath()));
        assertArrayEquals(note, Files.readAllBytes(new File(picked, "Docs/note.txt").toPath()));
        assertArrayEquals(deep, Files.readAllBytes(new File(picked, "Docs/Old/deep.bin").toPath()));

        // Exported again, the folder goes into the one already there, whose files are skipped.
        export(1, new FileEntry("Docs", "/Docs", 0L, 96), "\u2713 Folder exported successfully!");
        // After the second folder export picked still holds one Docs and one report.txt, so no
        // numbered copy such as "Docs (1)" from FolderTreeProvider.call was made.
        assertEquals(List.of("Docs", "report.txt"), List.of(picked.list()).stream().sorted().toList());
        // Docs likewise keeps only its two original children, with no numbered duplicate of
        // note.txt.
        assertEquals(List.of("Old", "note.txt"), List.of(new File(picked, "Docs").list()).stream().sorted().toList());
    }

    /** Starts CopyService with the intent, as Android would (Robolectric starts no service by itself). */
    private static org.robolectric.android.controller.ServiceController<CopyService> startCopy(Intent intent) {
        // jobState is static, so resetting it first keeps copyEnded from seeing the end state of
        // an earlier job.
        CopyService.jobState.setValue(IdleVolumeState.INSTANCE);
        // create() then startCommand(0, 1) runs onCreate and onStartCommand with flags 0 and start
        // ID 1; the controller is returned so a later command, such as the cancel, reaches the
        // same service instance.
        return Robolectric.buildService(CopyService.class, intent).create().startCommand(0, 1);
    }

    /**
     * A job counts as ended on either a completed or an error state; await polls this.
     */
    private static boolean copyEnded() {
        return CopyService.jobState.getValue() instanceof CompletedState || CopyService.jobState.getValue() instanceof ErrorState;
    }

    @Test
    public void copyServiceCopiesAPickedTreeWithAtMostItsParallelCopiesAtOnce() throws Exception {
        FolderTreeProvider.root = folder.getRoot();
        Robolectric.setupContentProvider(FolderTreeProvider.class, FolderTreeProvider.AUTHORITY);
        File source = folder.newFolder("src");
        // Four albums of three 1000-byte files give the 12 files the completed message counts.
        for (String album : new String[] {"a", "b", "c", "d"}) {
            new File(source, album).mkdir();
            for (int photo = 0; photo < 3; photo++) {
                Files.write(new File(source, album + "/" + photo + ".jpg").toPath(), bytes(album, 1000));
            }
        }
        java.util.concurrent.atomic.AtomicInteger open = new java.util.concurrent.atomic.AtomicInteger();
        java.util.concurrent.atomic.AtomicInteger most = new java.util.concurrent.atomic.AtomicInteger();
        // Each open raises the count of open documents, records the highest count seen, and holds
        // for 100 ms so concurrent copies really overlap before the count drops again.
        FolderTreeProvider.onOpen = () -> {
            most.accumulateAndGet(open.incrementAndGet(), Math::max);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            open.decrementAndGet();
        };

        // The tree URI names the src directory, while folder_name sets the folder created in the
        // volume, here /Photos.
        CopyService service = startCopy(new Intent(context, CopyService.class).setAction("copy_folder_uri_to_volume")
                .setData(DocumentsContract.buildTreeDocumentUri(FolderTreeProvider.AUTHORITY, "src"))
                .putExtra("volume_path", volumeId).putExtra("folder_name", "Photos")).get();
        await(CopyJobsTest::copyEnded);
        assertEquals(new CompletedState("Folder copied successfully! (12 files)"), CopyService.jobState.getValue());
        assertArrayEquals(bytes("d", 1000), (byte[]) VolumeRegistry.getFileSystem(volumeId).readFile("/Photos/d/2.jpg"));
        // The highest number of documents open at once must not exceed the service's reported
        // number of parallel copies.
        assertTrue("at most " + service.getParallelCopies() + " at once, not " + most.get(), most.get() <= service.getParallelCopies());
    }

    @Test
    public void cancelledImportStopsBeforeTheNextPickedFile() throws Exception {
        FolderTreeProvider.root = folder.getRoot();
        Robolectric.setupContentProvider(FolderTreeProvider.class, FolderTreeProvider.AUTHORITY);
        File download = folder.newFolder("Download");
        // Document URIs under Download, in the order one, two, three.
        ArrayList<Uri> picked = new ArrayList<>();
        for (String name : new String[] {"one.txt", "two.txt", "three.txt"}) {
            Files.write(new File(download, name).toPath(), bytes(name, 10));
            picked.add(DocumentsContract.buildDocumentUri(FolderTreeProvider.AUTHORITY, "Download/" + name));
        }
        // opened signals that the first file's open has begun; cancelled holds that open until the
        // cancel command is sent, so the cancel arrives during the first copy.
        java.util.concurrent.CountDownLatch opened = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.CountDownLatch cancelled = new java.util.concurrent.CountDownLatch(1);
        FolderTreeProvider.onOpen = () -> {
            opened.countDown();
            try {
                cancelled.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        };

        org.robolectric.android.controller.ServiceController<CopyService> service = startCopy(new Intent(context, CopyService.class)
                .setAction("copy_documents_to_volume").putExtra("volume_path", volumeId).putParcelableArrayListExtra("source_uris", picked));
        // Fails the test if the first open has not begun within 60 seconds.
        assertTrue(opened.await(60, java.util.concurrent.TimeUnit.SECONDS));
        // The notification's Cancel action, while the first file is being copied
        service.withIntent(new Intent(context, CopyService.class).setAction("cancel_copy")).startCommand(0, 2);
        // Releasing the open only after the cancel lets the first file finish, while the job must
        // then stop before opening two.txt.
        cancelled.countDown();
        await(CopyJobsTest::copyEnded);
        assertEquals(new ErrorState("Copy cancelled"), CopyService.jobState.getValue());
        Fat32Volume fileSystem = VolumeRegistry.getFileSystem(volumeId);
        // The file being copied when the cancel came in is kept whole.
        assertArrayEquals(bytes("one.txt", 10), (byte[]) fileSystem.readFile("/one.txt"));
        assertTrue(fileSystem.findEntry("/two.txt") instanceof c4.h_2);
    }

    @Test
    public void finishedCopyJobReportsAndRefreshesTheVolumeSizes() throws Exception {
        m0.f1_2 busy = m0.a0_2.q(true);
        m0.f1_2 status = m0.a0_2.q("");
        m0.f1_2 total = m0.a0_2.q(0L);
        // Given a completed job state and busy set to true, the task is expected to clear busy,
        // set the status with a check mark, and fill total from the mounted volume.
        new HiddenVolumeTask(() -> Dispatchers.getIO(), m0.a0_2.q(new CompletedState("Imported 1 file(s)")), busy, m0.a0_2.q("1/1"),
                status, m0.a0_2.q(null), m0.a0_2.q(volumeId), total, m0.a0_2.q(0L), m0.a0_2.q(0L), null).invoke(null, null);
        // total starts at 0, so a positive value shows the size refresh has run on the IO
        // dispatcher.
        await(() -> (Long) total.getValue() > 0L);
        assertEquals(false, busy.getValue());
        assertEquals("\u2713 Imported 1 file(s)", status.getValue());
        // The reported total is the mounted file system's capacity.
        assertEquals(VolumeRegistry.getFileSystem(volumeId).getCapacity(), total.getValue());
    }
}
