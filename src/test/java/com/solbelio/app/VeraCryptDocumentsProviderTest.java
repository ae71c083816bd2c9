/*
 * Robolectric tests that reach VeraCryptDocumentsProvider through a ContentResolver, the way
 * another app would, with a freshly created and mounted 2 MiB container behind it. Setup creates
 * and mounts the container, puts it in the static VolumeRegistry and attaches the provider.
 * Teardown empties the registry so no volume or cached preview carries over into the next test.
 * One test checks the root, the listing, reads, the preview cache's life and unmount. The other
 * creates, writes, moves and deletes documents through the provider and checks the volume
 * directly. The shadowed StorageManager makes proxy descriptors into temp files, so byte traffic
 * still passes through the provider's callback.
 */
package com.solbelio.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.ContentResolver;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.ProxyFileDescriptorCallback;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsContract.Root;
import android.system.ErrnoException;

import androidx.compose.runtime.SnapshotStateKt;

import app.volume.CipherAlgorithm;
import app.volume.CipherSpec;
import app.volume.CryptoVolume;
import app.volume.Fat32Volume;
import app.volume.VolumeEngineTest;
import app.volume.VolumeRegistry;
import app.volume2.VolumeCreationTask;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStorageManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {VolumeEngineTest.ShadowLinuxWithPwrite.class, VeraCryptDocumentsProviderTest.ShadowStorageManagerWithProxy.class})
public class VeraCryptDocumentsProviderTest {

    /**
     * Stand-in for the system's proxy file descriptors (AppFuse), which Robolectric lacks: a descriptor opened for
     * reading is a file filled through the callback's onRead; one opened for writing is a file whose bytes go to
     * onWrite when it is closed (on the main looper). Both end with onRelease.
     */
    @Implements(StorageManager.class)
    public static class ShadowStorageManagerWithProxy extends ShadowStorageManager {
        /**
         * Read-only mode pulls the whole document before returning. For a 300000-byte file that is
         * three onRead calls of 131072, 131072 and 36856 bytes, and a fourth call returning 0 ends
         * the loop. Every other mode returns a descriptor on the empty file whose close listener
         * later replays it to the callback.
         */
        @Implementation
        protected ParcelFileDescriptor openProxyFileDescriptor(int mode, ProxyFileDescriptorCallback callback, Handler handler)
                throws IOException {
            File file = Files.createTempFile("proxy", null).toFile();
            // The file must outlive this method, because the returned descriptor and the close
            // listener still use it.
            file.deleteOnExit();
            // The 128 KiB chunk size sets how many onRead and onWrite calls a document takes. The
            // close listener reuses this same buffer after the method has returned.
            byte[] buffer = new byte[131072];
            try (RandomAccessFile content = new RandomAccessFile(file, "rw")) {
                if (mode == ParcelFileDescriptor.MODE_READ_ONLY) {
                    // The offset is the file's current length because each chunk is appended. A
                    // result of 0 or less ends the loop.
                    for (int read; (read = callback.onRead(content.length(), buffer.length, buffer)) > 0; ) {
                        content.write(buffer, 0, read);
                    }
                    // Released before returning because a read-only descriptor never calls back
                    // again.
                    callback.onRelease();
                    return ParcelFileDescriptor.open(file, mode);
                }
            } catch (ErrnoException e) {
                // The method may only throw IOException, so the callback's ErrnoException is
                // wrapped.
                throw new IOException(e);
            }
            // The listener runs on the main looper. A test must idle that looper after closing an
            // output stream before the written bytes reach the volume.
            return ParcelFileDescriptor.open(file, mode, new Handler(Looper.getMainLooper()), closed -> {
                try (RandomAccessFile content = new RandomAccessFile(file, "r")) {
                    for (int read; (read = content.read(buffer)) > 0; ) {
                        // The file pointer after a read minus the count read is that chunk's
                        // start: 0 for the first chunk, 131072 for the second.
                        callback.onWrite(content.getFilePointer() - read, read, buffer);
                    }
                } catch (IOException | ErrnoException e) {
                    // The listener cannot throw checked exceptions, so a failing write fails the
                    // test instead.
                    throw new AssertionError(e);
                }
                // onRelease comes only after every chunk has been handed to onWrite.
                callback.onRelease();
            });
        }
    }

    // Holds the container and is deleted after each test.
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = app.getContentResolver();
    private CryptoVolume volume;
    private Fat32Volume fileSystem;
    // The root document ID is "veracrypt_", the hash of the volume path and ":/". A child's ID
    // appends its path, as in rootDocumentId + "photo.jpg".
    private String rootDocumentId;

    /** A 2 MiB container (PIM 1, AES, SHA-512) mounted as MountVolumeCoroutine does, and the provider as another app reaches it. */
    @Before
    public void mountAndAttachProvider() {
        File container = new File(folder.getRoot(), "vault.hc");
        // Each creation setting is wrapped in a Compose MutableState, as the Create screen holds
        // them. "2" is the size and "1" the PIM.
        Object created = new VolumeCreationTask("secret".toCharArray(), 2L, app, state("1"), state(container.getPath()),
                state(false), state(List.of()), state(CipherAlgorithm.AES), state(CipherSpec.SHA512)).run();
        // The creation result is checked through its text form.
        assertEquals("Success(Container created successfully)", created.toString());
        Uri uri = Uri.fromFile(container);
        volume = new CryptoVolume(app, uri, uri.toString());
        // The PIM 1 passed here must match the one used at creation, or the header will not open.
        volume.mount("secret".toCharArray(), 1, List.of(), false, null);
        // The provider finds volumes only through VolumeRegistry, so the volume and the app
        // context are set there before the file system is fetched.
        VolumeRegistry.volumes.put(volume.path, volume);
        VolumeRegistry.appContext = app;
        fileSystem = VolumeRegistry.getFileSystem(volume.path);
        // This must equal the ID the provider reports, which the first test checks against the
        // roots cursor.
        rootDocumentId = "veracrypt_" + volume.path.hashCode() + ":/";

        // The authority and the MANAGE_DOCUMENTS permissions match those every URI and resolver
        // call below uses.
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.solbelio.documents";
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = info.writePermission = "android.permission.MANAGE_DOCUMENTS";
        // create(info) registers the provider under that authority, so the resolver calls in the
        // tests reach it.
        Robolectric.buildContentProvider(VeraCryptDocumentsProvider.class).create(info);
    }

    @After
    public void unmountAll() {
        // The first test shows that unmounting also empties the provider's video cache, so that
        // static state is reset here too.
        VolumeRegistry.unmountAll();
    }

    // Structural equality, so setting an equal value counts as no change.
    static androidx.compose.runtime.MutableState<Object> state(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    static Uri document(String documentId) {
        return DocumentsContract.buildDocumentUri("com.solbelio.documents", documentId);
    }

    // Display names come back in cursor order. The tests compare whole lists, so they depend on
    // the provider listing entries in the order they were created.
    List<String> children(String parentDocumentId) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = resolver.query(DocumentsContract.buildChildDocumentsUri("com.solbelio.documents", parentDocumentId),
                null, null, null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(cursor.getColumnIndexOrThrow(Document.COLUMN_DISPLAY_NAME)));
            }
        }
        return names;
    }

    /** Every task handed to the read-ahead executor so far has finished once both its threads run a barrier. */
    static void awaitReadAhead() throws InterruptedException {
        // Each task counts down and then waits for the other. Both can pass only once two threads
        // run them at the same time, which means the tasks queued earlier have finished. With a
        // single thread the first task would wait forever.
        CountDownLatch both = new CountDownLatch(2);
        for (int i = 0; i < 2; i++) {
            VeraCryptDocumentsProvider.readAheadExecutor.execute(() -> {
                both.countDown();
                try {
                    both.await();
                } catch (InterruptedException ignored) {
                }
            });
        }
        // The caller returns once both tasks have reached the barrier.
        both.await();
    }

    @Test
    public void mountedVolumeIsARootWhoseFilesReadBackAndWhichUnmountRemoves() throws Exception {
        // The 300000 random bytes span three 131072-byte proxy chunks. Because they are random, a
        // byte-for-byte comparison catches misplaced chunks.
        byte[] photo = new byte[300000];
        new SecureRandom().nextBytes(photo);
        fileSystem.createFile("/", "photo.jpg");
        // The progress callback ignores the written count and only returns Unit.
        fileSystem.writeFile("/photo.jpg", new BufferedInputStream(new ByteArrayInputStream(photo)), photo.length, written -> kotlin.Unit.INSTANCE);
        fileSystem.createDirectory("/", "Notes");

        try (Cursor roots = resolver.query(DocumentsContract.buildRootsUri("com.solbelio.documents"), null, null, null)) {
            // Only one volume is mounted, so exactly one root is listed.
            assertEquals(1, roots.getCount());
            roots.moveToFirst();
            assertEquals(rootDocumentId, roots.getString(roots.getColumnIndexOrThrow(Root.COLUMN_DOCUMENT_ID)));
            assertEquals("VeraCrypt Volume", roots.getString(roots.getColumnIndexOrThrow(Root.COLUMN_TITLE)));
            assertEquals(fileSystem.getCapacity(), roots.getLong(roots.getColumnIndexOrThrow(Root.COLUMN_CAPACITY_BYTES)));
        }
        // The document OpenFilesAppAction opens in the Files app is the root folder.
        assertEquals(Document.MIME_TYPE_DIR, resolver.getType(document(rootDocumentId)));
        // Entries are listed in creation order: the file first, then the folder.
        assertEquals(List.of("photo.jpg", "Notes"), children(rootDocumentId));
        try (InputStream in = resolver.openInputStream(document(rootDocumentId + "photo.jpg"))) {
            assertArrayEquals(photo, in.readAllBytes());
        }

        // The decrypted preview is cached under the volume's key, zeroed on memory pressure and dropped on unmount.
        awaitReadAhead();
        // The cache key is the volume path, ':', and the file's path inside the volume.
        String previewKey = volume.path + ":/photo.jpg";
        // The array reference is kept so the test can see after trimming that its contents were
        // overwritten in place.
        byte[] preview = (byte[]) ((c4.Pair) VeraCryptDocumentsProvider.videoCache.get(previewKey)).e;
        // TRIM_MEMORY_COMPLETE must empty the cache and leave the kept array all zeros, which is
        // why it is compared with a new 300000-byte array.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
        assertTrue(VeraCryptDocumentsProvider.videoCache.isEmpty());
        assertArrayEquals(new byte[photo.length], preview);
        // Reading after the trim still returns the plain bytes, and its read-ahead puts the
        // preview back under the same key.
        try (InputStream in = resolver.openInputStream(document(rootDocumentId + "photo.jpg"))) {
            assertArrayEquals(photo, in.readAllBytes());
        }
        awaitReadAhead();
        assertTrue(VeraCryptDocumentsProvider.videoCache.containsKey(previewKey));

        // Unmount must empty the cache, notify the roots URI so document pickers refresh, and
        // leave no roots to list.
        VolumeRegistry.unmount(volume.path);
        assertTrue(VeraCryptDocumentsProvider.videoCache.isEmpty());
        assertTrue(shadowOf(resolver).getNotifiedUris().stream()
                .anyMatch(notified -> notified.uri.equals(DocumentsContract.buildRootsUri("com.solbelio.documents"))));
        try (Cursor roots = resolver.query(DocumentsContract.buildRootsUri("com.solbelio.documents"), null, null, null)) {
            assertEquals(0, roots.getCount());
        }
    }

    @Test
    public void filesWrittenCreatedMovedAndDeletedThroughTheProviderChangeTheVolume() throws Exception {
        Uri root = document(rootDocumentId);
        // createDocument returns the new document's URI, which the output stream below writes to.
        Uri letter = DocumentsContract.createDocument(resolver, root, "text/plain", "letter.txt");
        byte[] text = "Dear diary, the provider wrote this.".getBytes("UTF-8");
        try (OutputStream out = resolver.openOutputStream(letter)) {
            out.write(text);
        }
        // The bytes reach the volume only when the close listener runs on the main looper, so it
        // is idled before readFile.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(text, (byte[]) fileSystem.readFile("/letter.txt"));

        Uri letters = DocumentsContract.createDocument(resolver, root, Document.MIME_TYPE_DIR, "Letters");
        assertEquals(List.of("letter.txt", "Letters"), children(rootDocumentId));
        // The moved document's ID is the target folder's ID, "/", and the file name.
        Uri moved = DocumentsContract.moveDocument(resolver, letter, root, letters);
        assertEquals(rootDocumentId + "Letters/letter.txt", DocumentsContract.getDocumentId(moved));
        assertEquals(List.of("Letters"), children(rootDocumentId));
        assertEquals(List.of("letter.txt"), children(rootDocumentId + "Letters"));
        // The move must notify the target folder's children URI so its listing refreshes.
        assertTrue(shadowOf(resolver).getNotifiedUris().stream().anyMatch(notified ->
                notified.uri.equals(DocumentsContract.buildChildDocumentsUri("com.solbelio.documents", rootDocumentId + "Letters"))));
        try (InputStream in = resolver.openInputStream(moved)) {
            assertArrayEquals(text, in.readAllBytes());
        }

        // deleteDocument returns true, and the folder is left empty.
        assertTrue(DocumentsContract.deleteDocument(resolver, moved));
        assertEquals(List.of(), children(rootDocumentId + "Letters"));
    }
}
