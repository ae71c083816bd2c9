package app.volume2;

import android.content.Context;

import java.io.File;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;

import androidx.compose.runtime.MutableState;
import c4.Result;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import i4.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.volume.CipherAlgorithm;
import app.volume.CipherSpec;
import app.volume.VolumeCrypto;

public final class VolumeCreationTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final char[] password;
   public final Long size;
   public final Context context;
   public final MutableState pimState;
   public final MutableState pathState;
   public final MutableState keyfilesUsed;
   public final MutableState keyfileList;
   public final MutableState algorithmState;
   public final MutableState hashState;

   public VolumeCreationTask(char[] password, Long size, Context context, MutableState pimState, MutableState pathState, MutableState keyfilesUsed,
                             MutableState keyfileList, MutableState algorithmState, MutableState hashState, Continuation continuation) {
      super(2, continuation);
      this.password = password;
      this.size = size;
      this.context = context;
      this.pimState = pimState;
      this.pathState = pathState;
      this.keyfilesUsed = keyfilesUsed;
      this.keyfileList = keyfileList;
      this.algorithmState = algorithmState;
      this.hashState = hashState;
   }

   public VolumeCreationTask(char[] password, Long size, Context context, MutableState pimState, MutableState pathState, MutableState keyfilesUsed,
                             MutableState keyfileList, MutableState algorithmState, MutableState hashState) {
      this(password, size, context, pimState, pathState, keyfilesUsed, keyfileList, algorithmState, hashState, null);
   }

   // CreateVolumeCoroutine runs the task as a plain call: its outcome as kotlin.Result.
   public final kotlin.Result<String> run() {
      return ((Result) invokeSuspend(Unit.INSTANCE)).toResult();
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      return ((VolumeCreationTask)this.l((Continuation)completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation l(Continuation continuation, Object value) {
      MutableState algorithm = this.algorithmState;
      MutableState hash = this.hashState;
      return new VolumeCreationTask(this.password, this.size, this.context, this.pimState, this.pathState, this.keyfilesUsed, this.keyfileList, algorithm, hash, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         s4.a_2.O(result);
         Integer parsedPim = y4.m_2.Z((String)this.pimState.getValue());
         int pim = parsedPim != null ? parsedPim.intValue() : 0;
         String path = (String)this.pathState.getValue();
         char[] password = this.password;
         long sizeMb = this.size;
         List keyfiles;
         if ((Boolean)this.keyfilesUsed.getValue()) {
            keyfiles = (List)this.keyfileList.getValue();
         } else {
            keyfiles = EmptyList.INSTANCE;
         }
         CipherAlgorithm algorithm = (CipherAlgorithm)this.algorithmState.getValue();
         CipherSpec cipherSpec = (CipherSpec)this.hashState.getValue();
         path.getClass();
         keyfiles.getClass();
         algorithm.getClass();
         int keyLength = algorithm.keySize;
         cipherSpec.getClass();
         Object outcome;
         try {
            create: {
               File file = new File(path);
               if (file.exists()) {
                  outcome = new Result.Failure(new Exception("File already exists"));
                  break create;
               }
               if (password.length == 0 && keyfiles.isEmpty()) {
                  outcome = new Result.Failure(new Exception("Password or keyfiles required"));
                  break create;
               }
               if (sizeMb < 1L) {
                  outcome = new Result.Failure(new Exception("Container size must be at least 1 MB"));
                  break create;
               }
               byte[] passwordBytes;
               Context context = this.context;
               if (!keyfiles.isEmpty() && context != null) {
                  Serializable processed = VolumeCrypto.processKeyfiles(password, keyfiles, context);
                  if (processed instanceof Result.Failure) {
                     Throwable error = Result.a(processed);
                     Throwable failure = error == null ? new Exception("Failed to process keyfiles") : error;
                     outcome = new Result.Failure(failure);
                     break create;
                  }
                  s4.a_2.O(processed);
                  passwordBytes = (byte[])processed;
               } else {
                  passwordBytes = VolumeCrypto.passwordBytes(password);
               }
               long sizeBytes = sizeMb * 1024L * 1024L;
               RandomAccessFile containerFile = new RandomAccessFile(file, "rw");
               try {
                  containerFile.setLength(sizeBytes);
                  byte[] salt = new byte[64];
                  new SecureRandom().nextBytes(salt);
                  byte[] headerKey = VolumeCrypto.deriveKey(passwordBytes, salt, cipherSpec.iterations(pim), cipherSpec, keyLength);
                  byte[] masterKey = new byte[keyLength];
                  new SecureRandom().nextBytes(masterKey);
                  try {
                     byte[] header = VolumeCrypto.buildHeader(salt, headerKey, masterKey, sizeBytes, algorithm);
                     containerFile.seek(0L);
                     containerFile.write(header);
                     containerFile.seek(sizeBytes - 131072L);
                     containerFile.write(header);
                     VolumeCrypto.formatVolume(containerFile, masterKey, sizeBytes, algorithm);
                  } finally {
                     Arrays.fill(passwordBytes, 0, passwordBytes.length, (byte)0);
                     Arrays.fill(headerKey, 0, headerKey.length, (byte)0);
                     Arrays.fill(masterKey, 0, keyLength, (byte)0);
                  }
               } catch (Throwable error) {
                  k1.v_2.p(containerFile, error);
                  file.delete();
                  throw error;
               }
               containerFile.close();
               outcome = "Container created successfully";
            }
         } catch (Exception error) {
            outcome = new Result.Failure(error);
         } finally {
            Arrays.fill(password, 0, password.length, '\u0000');
         }
         return new Result(outcome);
      } catch (Throwable undeclared) {
         throw throwUndeclaredException(undeclared);
      }
   }

   private static <T extends Throwable> RuntimeException throwUndeclaredException(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
