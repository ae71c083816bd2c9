package app.volume;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import app.volume2.VolumeCreationTask;

import com.solbelio.app.VolumeForegroundService;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLinux;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = VolumeEngineTest.ShadowLinuxWithPwrite.class)
public class VolumeEngineTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Robolectric's Linux reads with pread but has no pwrite: here it writes to the file like the device's. */
    @Implements(className = "libcore.io.Linux", isInAndroidSdk = false)
    public static class ShadowLinuxWithPwrite extends ShadowLinux {
        @Implementation
        protected int pwrite(FileDescriptor fd, byte[] bytes, int offset, int count, long position) throws IOException {
            return new FileOutputStream(fd).getChannel().write(ByteBuffer.wrap(bytes, offset, count), position);
        }
    }

    static MutableState<Object> state(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** Creates a container as the Create tab does: PIM 1, AES, HMAC-SHA-512 (tried first when mounting). */
    File create(String name, String password, long sizeMb, List<Uri> keyfiles) {
        File container = new File(folder.getRoot(), name);
        Object created = new VolumeCreationTask(password.toCharArray(), sizeMb, app, state("1"), state(container.getPath()),
                state(!keyfiles.isEmpty()), state(keyfiles), state(CipherAlgorithm.AES), state(CipherSpec.SHA512)).run();
        assertEquals("Success(Container created successfully)", created.toString());
        return container;
    }

    /** Mounts as MountVolumeCoroutine does: through the content resolver, keyed by the Uri's string. */
    CryptoVolume mount(File container, String password, List<Uri> keyfiles, boolean hiddenFirst, String protection) {
        Uri uri = Uri.fromFile(container);
        CryptoVolume volume = new CryptoVolume(app, uri, uri.toString());
        Object info = volume.mount(password.toCharArray(), 1, keyfiles, hiddenFirst,
                protection != null ? protection.toCharArray() : null);
        assertTrue(String.valueOf(info), info instanceof MountedVolumeInfo);
        return volume;
    }

    Fat32Volume register(CryptoVolume volume) {
        VolumeRegistry.volumes.put(volume.path, volume);
        VolumeRegistry.appContext = app;
        Fat32Volume fileSystem = VolumeRegistry.getFileSystem(volume.path);
        assertNotNull(fileSystem);
        return fileSystem;
    }

    public static Object write(Fat32Volume fileSystem, String parent, String name, byte[] content) {
        fileSystem.createFile(parent, name);
        return fileSystem.writeFile(parent + "/" + name, new BufferedInputStream(new ByteArrayInputStream(content)),
                content.length, written -> kotlin.Unit.INSTANCE);
    }

    static List<String> names(Object listing) {
        List<String> names = new ArrayList<>();
        for (Object entry : (List<?>) listing) {
            names.add(((FileEntry) entry).name);
        }
        return names;
    }

    @Test
    public void createdContainerMountsAndItsFileSystemWorks() {
        File container = create("work.hc", "correct horse", 2, List.of());
        Uri uri = Uri.fromFile(container);
        CryptoVolume wrong = new CryptoVolume(app, uri, uri.toString());
        Object refused = wrong.mount("wrong horse".toCharArray(), 1, List.of(), false, null);
        assertEquals("Invalid password or corrupted header", ((c4.h_2) refused).exception.getMessage());
        wrong.closeVolume();
        CryptoVolume volume = mount(container, "correct horse", List.of(), false, null);
        Fat32Volume fileSystem = register(volume);
        VolumeForegroundService service = Robolectric.buildService(VolumeForegroundService.class).create().startCommand(0, 1).get();
        assertEquals("1 VeraCrypt volume mounted",
                shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));

        byte[] photo = new byte[300000];
        new SecureRandom().nextBytes(photo);
        assertTrue(fileSystem.createDirectory("/", "Photos") instanceof FileEntry);
        assertTrue(fileSystem.createDirectory("/Photos", "Trips") instanceof FileEntry);
        assertEquals(kotlin.Unit.INSTANCE, write(fileSystem, "/Photos", "Summer at the lake.jpg", photo));
        assertArrayEquals(photo, (byte[]) fileSystem.readFile("/Photos/Summer at the lake.jpg"));
        assertEquals(List.of("Trips", "Summer at the lake.jpg"), names(fileSystem.listEntries("/Photos")));

        assertEquals("/Summer at the lake.jpg", fileSystem.moveEntry("/Photos/Summer at the lake.jpg", "/"));
        assertEquals("/Trips", fileSystem.moveEntry("/Photos/Trips", "/"));
        FileEntry trips = (FileEntry) fileSystem.findEntry("/Trips");
        BootSector boot = fileSystem.bootSector;
        long firstDataSector = boot.reservedSectors + boot.numberOfFats * boot.sectorsPerFat;
        byte[] tripsDirectory = (byte[]) volume.readSectors(1, firstDataSector + (trips.firstCluster - 2) * boot.sectorsPerCluster);
        assertArrayEquals("'..' of a folder in the root is cluster 0", new byte[4],
                new byte[] {tripsDirectory[52], tripsDirectory[53], tripsDirectory[58], tripsDirectory[59]});
        assertEquals(kotlin.Unit.INSTANCE, fileSystem.deleteEntry("/Photos"));
        assertEquals(List.of("Summer at the lake.jpg", "Trips"), names(fileSystem.listEntries("/")));

        assertEquals(kotlin.Unit.INSTANCE, VolumeRegistry.unmount(volume.path));
        assertTrue(VolumeRegistry.volumes.isEmpty());
        assertEquals(VolumeForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(VolumeRegistry.unmount(volume.path) instanceof c4.h_2);

        // What was written is on the disk: mounted again, the moved file reads back.
        CryptoVolume again = mount(container, "correct horse", List.of(), false, null);
        assertArrayEquals(photo, (byte[]) register(again).readFile("/Summer at the lake.jpg"));
        VolumeRegistry.unmountAll();
    }

    @Test
    public void movedFolderFailedStreamingWriteAndUnreadableFolderLeaveNoStaleEntries() throws Exception {
        CryptoVolume volume = mount(create("faults.hc", "pass", 2, List.of()), "pass", List.of(), false, null);
        Fat32Volume fileSystem = register(volume);

        // A moved folder's file, looked up before the move, is found under the new path only.
        fileSystem.createDirectory("/", "Inbox");
        fileSystem.createDirectory("/", "Archive");
        write(fileSystem, "/Inbox", "mail.txt", "hello".getBytes("UTF-8"));
        assertTrue(fileSystem.findEntry("/Inbox/mail.txt") instanceof FileEntry);
        assertEquals("/Archive/Inbox", fileSystem.moveEntry("/Inbox", "/Archive"));
        assertTrue(fileSystem.findEntry("/Inbox/mail.txt") instanceof c4.h_2);
        assertArrayEquals("hello".getBytes("UTF-8"), (byte[]) fileSystem.readFile("/Archive/Inbox/mail.txt"));

        // A streaming write whose source fails leaves the file empty, not pointing at the clusters it freed.
        byte[] notes = new byte[20000];
        Arrays.fill(notes, (byte) 1);
        write(fileSystem, "", "notes.txt", notes);
        InputStream failing = new InputStream() {
            int left = 5000;

            @Override
            public int read() throws IOException {
                if (left-- <= 0) {
                    throw new IOException("source gone");
                }
                return 2;
            }
        };
        Object failed = fileSystem.writeFileStreaming("/notes.txt", new BufferedInputStream(failing), written -> kotlin.Unit.INSTANCE);
        assertEquals("source gone", ((c4.h_2) failed).exception.getMessage());
        assertArrayEquals(new byte[0], (byte[]) fileSystem.readFile("/notes.txt"));

        // A folder that can't be read lists as a failure, not as an empty folder.
        fileSystem.createDirectory("/", "Later");
        volume.closeVolume();
        assertTrue(fileSystem.listEntries("/Later") instanceof c4.h_2);
        VolumeRegistry.unmountAll();
    }

    @Test
    public void keyfileOnlyContainerMountsWithItsKeyfile() throws IOException {
        File keyfile = folder.newFile("key.bin");
        Files.write(keyfile.toPath(), "any bytes will do as a keyfile".getBytes("UTF-8"));
        List<Uri> keyfiles = List.of(Uri.fromFile(keyfile));
        File container = create("keyed.hc", "", 1, keyfiles);
        mount(container, "", keyfiles, false, null).closeVolume();
    }

    @Test
    public void hiddenVolumeMountsWithItsPasswordAndIsProtectedFromTheOuter() throws Exception {
        File container = create("outer.hc", "outer secret", 4, List.of());
        // The hidden volume as HiddenVolumeTask (classId 0) lays it out: 1 MiB ending 128 KiB before the end.
        long length = container.length();
        long hiddenBytes = 1048576L;
        long hiddenOffset = length - 131072L - hiddenBytes;
        long hiddenDataSize = hiddenBytes - 131072L;
        byte[] salt = new byte[64];
        byte[] masterKey = new byte[CipherAlgorithm.AES.keySize];
        new SecureRandom().nextBytes(salt);
        new SecureRandom().nextBytes(masterKey);
        byte[] headerKey = VolumeCrypto.deriveKey(VolumeCrypto.passwordBytes("hidden secret".toCharArray()), salt,
                CipherSpec.SHA512.iterations(1), CipherSpec.SHA512, CipherAlgorithm.AES.keySize);
        byte[] header = VolumeCrypto.buildHiddenHeader(salt, headerKey, masterKey, hiddenDataSize, hiddenOffset, CipherAlgorithm.AES);
        try (RandomAccessFile file = new RandomAccessFile(container, "rw")) {
            file.seek(65536L);
            file.write(header);
            file.seek(length - 65536L);
            file.write(header);
            VolumeCrypto.formatHiddenVolume(file, masterKey, hiddenOffset, hiddenDataSize, CipherAlgorithm.AES);
        }

        CryptoVolume hidden = mount(container, "hidden secret", List.of(), true, null);
        assertTrue("mounted as the hidden volume", hidden.volumeInfo.isHiddenVolume);
        assertEquals(kotlin.Unit.INSTANCE, write(register(hidden), "/", "diary.txt", "dear diary".getBytes("UTF-8")));
        VolumeRegistry.unmount(hidden.path);

        CryptoVolume outer = mount(container, "outer secret", List.of(), false, "hidden secret");
        assertEquals(hiddenBytes, outer.volumeInfo.hiddenProtectionSize);
        Fat32Volume outerFiles = register(outer);
        assertEquals(kotlin.Unit.INSTANCE, write(outerFiles, "/", "decoy.txt", new byte[10000]));
        Object blocked = write(outerFiles, "/", "large.bin", new byte[3 * 1048576]);
        assertTrue(String.valueOf(blocked), ((c4.h_2) blocked).exception.getMessage().startsWith("Write blocked"));
        VolumeRegistry.unmount(outer.path);
    }
}
