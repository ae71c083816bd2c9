/*
 * Mounts an encrypted volume from UI state and records it in the shared VolumeRegistry. The
 * suspend body reads the PIM text, the URI, the keyfile list and the hidden-volume switch from
 * Compose states. It refuses a URI whose string is already a registry key, then asks
 * CryptoVolume.mount for a result. A non-Failure result registers the volume, tells each registry
 * listener, refreshes the document provider's roots and starts VolumeForegroundService; a Failure
 * closes the volume instead. run() lets callers use the same body without launching a coroutine.
 */
package app.volume2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;

import app.volume.CryptoVolume;
import app.volume.MountedVolumeInfo;
import app.volume.VolumeRegistry;

import c4.Failure;
import c4.Result;
import kotlin.Unit;

import com.solbelio.app.VolumeForegroundService;

import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

import i4.SuspendLambda;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MountVolumeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final char[] password;
    public final char[] protectionPassword;
    public final MutableState pimText;
    public final MutableState volumeUri;
    public final MutableState useKeyfiles;
    public final MutableState keyfiles;
    public final MutableState useHidden;

    public MountVolumeCoroutine(Context context, char[] password, char[] protectionPassword, MutableState pimText, MutableState volumeUri, MutableState useKeyfiles, MutableState keyfiles, MutableState useHidden, Continuation continuation) {
        // The arity 2 matches invoke(scope, continuation); the second constructor passes a null
        // continuation.
        super(2, continuation);
        this.context = context;
        this.password = password;
        this.protectionPassword = protectionPassword;
        this.pimText = pimText;
        this.volumeUri = volumeUri;
        this.useKeyfiles = useKeyfiles;
        this.keyfiles = keyfiles;
        this.useHidden = useHidden;
    }

    public MountVolumeCoroutine(Context context, char[] password, char[] protectionPassword, MutableState pimText, MutableState volumeUri, MutableState useKeyfiles, MutableState keyfiles, MutableState useHidden) {
        this(context, password, protectionPassword, pimText, volumeUri, useKeyfiles, keyfiles, useHidden, null);
    }

    // MountContainerCoroutine runs the mount as a plain call: the mounted volume's info as kotlin.Result.
    public final kotlin.Result<MountedVolumeInfo> run() {
        // Calls invokeSuspend directly on this instance, so the mount runs on the calling thread;
        // toResult converts the wrapper into a kotlin.Result.
        return ((Result) invokeSuspend(Unit.INSTANCE)).toResult();
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Each invocation builds a fresh copy through l and runs that copy, so one instance can be
        // launched repeatedly with new continuations.
        return ((MountVolumeCoroutine) l((Continuation) continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation l(Continuation continuation, Object value) {
        MutableState keyfiles = this.keyfiles;
        MutableState useHidden = this.useHidden;
        return new MountVolumeCoroutine(this.context, this.password, this.protectionPassword, this.pimText, this.volumeUri, this.useKeyfiles, keyfiles, useHidden, continuation);
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        Object result;
        s4.a_2.O(resumeValue);
        Integer pimOrNull = y4.m_2.Z((String) this.pimText.getValue());
        // A null from Z leaves pim at 0.
        int pim = pimOrNull != null ? pimOrNull.intValue() : 0;
        ConcurrentHashMap volumes = VolumeRegistry.volumes;
        Uri value = (Uri) this.volumeUri.getValue();
        // This getClass() call and the two below sit outside the try, so a null URI, context or
        // keyfile list throws NullPointerException to the caller instead of becoming a Failure;
        // unboxing a null Boolean state does the same.
        value.getClass();
        char[] password = this.password;
        // With keyfiles switched off the stored list is ignored and an empty list is passed to
        // mount.
        List keyfileList = ((Boolean) this.useKeyfiles.getValue()).booleanValue() ? (List) this.keyfiles.getValue() : EmptyList.INSTANCE;
        boolean useHidden = ((Boolean) this.useHidden.getValue()).booleanValue();
        char[] protectionPassword = this.protectionPassword;
        Context context = this.context;
        context.getClass();
        keyfileList.getClass();
        try {
            String uriKey = value.toString();
            uriKey.getClass();
            ConcurrentHashMap mountedVolumes = VolumeRegistry.volumes;
            // The URI string is the registry key, so a second mount of the same URI stops here
            // with "Volume already mounted", which the catch turns into a Failure.
            if (mountedVolumes.containsKey(uriKey)) {
                throw new Exception("Volume already mounted");
            }
            CryptoVolume cryptoVolume = new CryptoVolume(context, value, uriKey);
            result = cryptoVolume.mount(password, pim, keyfileList, useHidden, protectionPassword);
            if (!(result instanceof Failure)) {
                // Listeners run after the put, so they can already find the new key in the
                // registry.
                mountedVolumes.put(uriKey, cryptoVolume);
                for (Function1 listener : (CopyOnWriteArrayList<Function1>) VolumeRegistry.listeners) {
                    listener.invoke(uriKey);
                }
                try {
                    // Any exception from notifying the roots URI is swallowed, so a notification
                    // problem cannot turn a successful mount into a Failure.
                    context.getContentResolver().notifyChange(DocumentsContract.buildRootsUri("com.solbelio.documents"), null);
                } catch (Exception ignored) {
                }
                // appContext is set only by the first successful mount while it is null; later
                // mounts keep the stored value.
                if (VolumeRegistry.appContext == null) {
                    VolumeRegistry.appContext = context.getApplicationContext();
                }
                int serviceInit = VolumeForegroundService.initTrigger;
                Context applicationContext = context.getApplicationContext();
                applicationContext.getClass();
                Intent intent = new Intent(applicationContext, VolumeForegroundService.class);
                // API 26 and above go through z0.f_2.i; older releases call startService directly.
                if (Build.VERSION.SDK_INT >= 26) {
                    z0.f_2.i(applicationContext, intent);
                } else {
                    applicationContext.startService(intent);
                }
            } else {
                // A failed mount closes the CryptoVolume built above, which was never added to the
                // registry.
                cryptoVolume.closeVolume();
            }
        } catch (Exception e) {
            // Any exception inside the try, including the duplicate check, is returned as a
            // Failure rather than thrown.
            result = new Failure(e);
        }
        return new Result(result);
    }
}
