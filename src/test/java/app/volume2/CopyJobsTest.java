package app.volume2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import app.volume.CipherAlgorithm;
import app.volume.CipherSpec;
import app.volume.CryptoVolume;
import app.volume.Fat32Volume;
import app.volume.FileEntry;
import app.volume.VolumeEngineTest;
import app.volume.VolumeRegistry;

import com.solbelio.app.CopyService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
    private String volumeId;

    static MutableState state(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** Creates a 4 MB container with VolumeCreationTask and mounts it the way MountVolumeCoroutine does. */
    @Before
    public void mountVolume() throws Exception {
        File container = new File(folder.getRoot(), "volume.hc");
        new VolumeCreationTask("secret".toCharArray(), 4L, context, state("1"), state(container.getPath()), state(false),
                state(Collections.emptyList()), state(CipherAlgorithm.AES), state(CipherSpec.SHA512)).run();
        Uri uri = Uri.fromFile(container);
        volumeId = uri.toString();
        CryptoVolume volume = new CryptoVolume(context, uri, volumeId);
        assertTrue(volume.mount("secret".toCharArray(), 1, Collections.emptyList(), false, null) instanceof app.volume.MountedVolumeInfo);
        VolumeRegistry.volumes.put(volumeId, volume);
    }

    @After
    public void unmount() {
        VolumeRegistry.unmountAll();
    }

    private static byte[] bytes(String text, int repeat) {
        return String.join("", Collections.nCopies(repeat, text)).getBytes(StandardCharsets.UTF_8);
    }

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
        File source = folder.newFolder("photos");
        File nested = new File(source, "2020");
        nested.mkdir();
        Files.write(new File(source, "a.txt").toPath(), bytes("first file\n", 3));
        Files.write(new File(source, "empty.dat").toPath(), new byte[0]);
        Files.write(new File(nested, "b.bin").toPath(), bytes("0123456789abcdef", 9000));
        Files.write(new File(nested, "c.txt").toPath(), bytes("third", 1));

        CopyService.jobState.setValue(IdleVolumeState.INSTANCE);
        Intent intent = new Intent(context, CopyService.class).setAction("copy_folder_path_to_volume")
                .putExtra("source_path", source.getAbsolutePath()).putExtra("volume_path", volumeId);
        Robolectric.buildService(CopyService.class, intent).create().startCommand(0, 1);
        long deadline = System.currentTimeMillis() + 60000;
        while (!(CopyService.jobState.getValue() instanceof CompletedState || CopyService.jobState.getValue() instanceof ErrorState)
                && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(new CompletedState("Folder copied successfully! (4 files)"), CopyService.jobState.getValue());

        Fat32Volume fileSystem = VolumeRegistry.getFileSystem(volumeId);
        assertEquals(List.of("2020", "a.txt", "empty.dat"), names(fileSystem, "/photos"));
        assertEquals(List.of("b.bin", "c.txt"), names(fileSystem, "/photos/2020"));
        for (String path : new String[] {"a.txt", "empty.dat", "2020/b.bin", "2020/c.txt"}) {
            assertArrayEquals(path, Files.readAllBytes(new File(source, path).toPath()),
                    (byte[]) fileSystem.readFile("/photos/" + path));
        }
    }
}
