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
import tasks.IoStateTask;
import app.volume.CipherAlgorithm;
import app.volume.CipherSpec;
import app.volume.ColorTransform;
import app.volume.VolumeCrypto;

// classId 0 creates a hidden volume; any other classId applies the observed VolumeState to the screen states.
public final class HiddenVolumeTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final int $classId;
   public final Object $containerPassword;
   public final MutableState $pimValue$delegate;
   public final MutableState $containerPath$delegate;
   public final MutableState $hiddenSizeMb$delegate;
   public final MutableState $usedKeyfiles$delegate;
   public final MutableState $selectedKeyfiles$delegate;
   public final MutableState $selectedAlgorithm$delegate;
   public final MutableState $selectedHash$delegate;
   public final Object $hiddenPassword;
   public final Object $context;

   public HiddenVolumeTask(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3,
                           MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7,
                           MutableState mutableState8, MutableState mutableState9, Continuation continuation) {
      super(2, continuation);
      this.$classId = 1;
      this.$containerPassword = coroutineScope;
      this.$pimValue$delegate = mutableState;
      this.$containerPath$delegate = mutableState2;
      this.$hiddenSizeMb$delegate = mutableState3;
      this.$usedKeyfiles$delegate = mutableState4;
      this.$selectedKeyfiles$delegate = mutableState5;
      this.$selectedAlgorithm$delegate = mutableState6;
      this.$selectedHash$delegate = mutableState7;
      this.$hiddenPassword = mutableState8;
      this.$context = mutableState9;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      int classId = this.$classId;
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      Continuation continuation = (Continuation)completion;
      switch (classId) {
         case 0:
            return ((HiddenVolumeTask)this.l(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
         default:
            HiddenVolumeTask task = (HiddenVolumeTask)this.l(continuation, coroutineScope);
            Unit unit = Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
      }
   }

   @Override
   public final Continuation l(Continuation continuation, Object value) {
      switch (this.$classId) {
         case 0:
            char[] containerPassword = (char[])this.$containerPassword;
            char[] hiddenPassword = (char[])this.$hiddenPassword;
            Context context = (Context)this.$context;
            MutableState selectedAlgorithm = this.$selectedAlgorithm$delegate;
            MutableState selectedHash = this.$selectedHash$delegate;
            return new HiddenVolumeTask(containerPassword, hiddenPassword, context, this.$pimValue$delegate, this.$containerPath$delegate, this.$hiddenSizeMb$delegate, this.$usedKeyfiles$delegate, this.$selectedKeyfiles$delegate, selectedAlgorithm, selectedHash, continuation);
         default:
            CoroutineScope coroutineScope = (CoroutineScope)this.$containerPassword;
            MutableState state8 = (MutableState)this.$hiddenPassword;
            MutableState state9 = (MutableState)this.$context;
            return new HiddenVolumeTask(coroutineScope, this.$pimValue$delegate, this.$containerPath$delegate, this.$hiddenSizeMb$delegate, this.$usedKeyfiles$delegate, this.$selectedKeyfiles$delegate, this.$selectedAlgorithm$delegate, this.$selectedHash$delegate, state8, state9, continuation);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         switch (this.$classId) {
            case 0: {
               s4.a_2.O(result);
               Integer parsedPim = y4.m_2.Z((String)this.$pimValue$delegate.getValue());
               int pim = parsedPim != null ? parsedPim.intValue() : 0;
               String containerPath = (String)this.$containerPath$delegate.getValue();
               char[] containerPassword = (char[])this.$containerPassword;
               char[] hiddenPassword = (char[])this.$hiddenPassword;
               Long parsedSize = y4.m_2.a0((String)this.$hiddenSizeMb$delegate.getValue());
               long hiddenSizeMb;
               if (parsedSize != null) {
                  hiddenSizeMb = parsedSize;
               } else {
                  hiddenSizeMb = 0L;
               }
               List keyfiles;
               if ((Boolean)this.$usedKeyfiles$delegate.getValue()) {
                  keyfiles = (List)this.$selectedKeyfiles$delegate.getValue();
               } else {
                  keyfiles = EmptyList.INSTANCE;
               }
               Context context = (Context)this.$context;
               CipherAlgorithm algorithm = (CipherAlgorithm)this.$selectedAlgorithm$delegate.getValue();
               CipherSpec cipherSpec = (CipherSpec)this.$selectedHash$delegate.getValue();
               containerPath.getClass();
               keyfiles.getClass();
               algorithm.getClass();
               int keyLength = algorithm.keySize;
               cipherSpec.getClass();
               Object outcome;
               try {
                  create: {
                     File containerFile = new File(containerPath);
                     if (!containerFile.exists()) {
                        outcome = new Result.Failure(new Exception("Container file does not exist"));
                        break create;
                     }
                     if (hiddenPassword.length == 0) {
                        outcome = new Result.Failure(new Exception("Hidden volume password is required"));
                        break create;
                     }
                     if (hiddenSizeMb < 1L) {
                        outcome = new Result.Failure(new Exception("Hidden volume must be at least 1 MB"));
                        break create;
                     }
                     long containerLength = containerFile.length();
                     long hiddenBytes = hiddenSizeMb * 1024L * 1024L;
                     long reservedBytes;
                     if (containerLength < 2097152L) {
                        reservedBytes = 4096L;
                     } else {
                        reservedBytes = 131072L;
                     }
                     long maxHiddenBytes = containerLength - 262144L - reservedBytes;
                     if (hiddenBytes > maxHiddenBytes) {
                        String message = "Hidden volume too large. Maximum: "
                                + maxHiddenBytes / 1048576
                                + " MB for this container.";
                        outcome = new Result.Failure(new Exception(message));
                        break create;
                     }
                     byte[] passwordBytes;
                     if (!keyfiles.isEmpty() && context != null) {
                        Serializable processed = VolumeCrypto.processKeyfiles(hiddenPassword, keyfiles, context);
                        if (processed instanceof Result.Failure) {
                           Throwable error = Result.a(processed);
                           Throwable failure = error == null ? new Exception("Failed to process keyfiles") : error;
                           outcome = new Result.Failure(failure);
                           break create;
                        }
                        s4.a_2.O(processed);
                        passwordBytes = (byte[])processed;
                     } else {
                        passwordBytes = VolumeCrypto.passwordBytes(hiddenPassword);
                     }
                     int iterations = cipherSpec.iterations(pim);
                     byte[] salt = new byte[64];
                     new SecureRandom().nextBytes(salt);
                     byte[] headerKey = VolumeCrypto.deriveKey(passwordBytes, salt, iterations, cipherSpec, keyLength);
                     byte[] masterKey = new byte[keyLength];
                     new SecureRandom().nextBytes(masterKey);
                     long hiddenOffset = containerLength - 131072L - hiddenBytes;
                     long hiddenDataSize = hiddenBytes - reservedBytes;
                     try {
                        byte[] header = VolumeCrypto.buildHiddenHeader(salt, headerKey, masterKey, hiddenDataSize, hiddenOffset, algorithm);
                        RandomAccessFile file = new RandomAccessFile(containerFile, "rw");
                        try {
                           file.seek(65536L);
                           file.write(header);
                           file.seek(containerLength - 65536L);
                           file.write(header);
                           VolumeCrypto.formatHiddenVolume(file, masterKey, hiddenOffset, hiddenDataSize, algorithm);
                        } catch (Throwable error) {
                           k1.v_2.p(file, error);
                           throw error;
                        }
                        file.close();
                     } finally {
                        Arrays.fill(passwordBytes, 0, passwordBytes.length, (byte)0);
                        Arrays.fill(headerKey, 0, headerKey.length, (byte)0);
                        Arrays.fill(masterKey, 0, keyLength, (byte)0);
                     }
                     outcome = "Hidden volume created successfully";
                  }
               } catch (Exception error) {
                  outcome = new Result.Failure(error);
               } finally {
                  Arrays.fill(containerPassword, 0, containerPassword.length, '\u0000');
                  Arrays.fill(hiddenPassword, 0, hiddenPassword.length, '\u0000');
               }
               return new Result(outcome);
            }
            default: {
               s4.a_2.O(result);
               CopyState state = (CopyState)this.$pimValue$delegate.getValue();
               if (state instanceof CopyingState) {
                  AppScreens.setFlag(this.$containerPath$delegate, true);
                  this.$hiddenSizeMb$delegate.setValue(((CopyingState)state).progress);
               } else if (state instanceof CompletedState) {
                  AppScreens.setFlag(this.$containerPath$delegate, false);
                  this.$hiddenSizeMb$delegate.setValue("");
                  this.$usedKeyfiles$delegate.setValue("\u2713 ".concat(((CompletedState)state).message));
                  AppScreens.setStatusColor(this.$selectedKeyfiles$delegate, f1.h0.d(4283215696L));
                  if ((String)this.$selectedAlgorithm$delegate.getValue() != null) {
                     CoroutineScope coroutineScope = (CoroutineScope)this.$containerPassword;
                     g5.e_2 scheduler = z4.c0_2.a;
                     g5.d_2 dispatcher = g5.d_2.f;
                     MutableState state8 = (MutableState)this.$hiddenPassword;
                     MutableState state9 = (MutableState)this.$context;
                     z4.w_2.n(coroutineScope, dispatcher, new IoStateTask(this.$selectedAlgorithm$delegate, this.$selectedHash$delegate, state8, state9, null, 2), 2);
                  }
               } else if (state instanceof ErrorState) {
                  AppScreens.setFlag(this.$containerPath$delegate, false);
                  this.$hiddenSizeMb$delegate.setValue("");
                  this.$usedKeyfiles$delegate.setValue("\u2717 ".concat(((ErrorState)state).message));
                  AppScreens.setStatusColor(this.$selectedKeyfiles$delegate, f1.s_2.e);
               } else if (!(state instanceof IdleVolumeState)) {
                  ColorTransform.failUnsupported();
                  return null;
               }

               return Unit.INSTANCE;
            }
         }
      } catch (Throwable undeclared) {
         throw throwUndeclaredException(undeclared);
      }
   }

   public HiddenVolumeTask(char[] containerPassword, char[] hiddenPassword, Context context, MutableState pimValue, MutableState containerPath,
                           MutableState hiddenSizeMb, MutableState usedKeyfiles, MutableState selectedKeyfiles, MutableState selectedAlgorithm,
                           MutableState selectedHash, Continuation continuation) {
      super(2, continuation);
      this.$classId = 0;
      this.$containerPassword = containerPassword;
      this.$hiddenPassword = hiddenPassword;
      this.$context = context;
      this.$pimValue$delegate = pimValue;
      this.$containerPath$delegate = containerPath;
      this.$hiddenSizeMb$delegate = hiddenSizeMb;
      this.$usedKeyfiles$delegate = usedKeyfiles;
      this.$selectedKeyfiles$delegate = selectedKeyfiles;
      this.$selectedAlgorithm$delegate = selectedAlgorithm;
      this.$selectedHash$delegate = selectedHash;
   }

   public HiddenVolumeTask(char[] containerPassword, char[] hiddenPassword, Context context, MutableState pimValue, MutableState containerPath,
                           MutableState hiddenSizeMb, MutableState usedKeyfiles, MutableState selectedKeyfiles, MutableState selectedAlgorithm,
                           MutableState selectedHash) {
      this(containerPassword, hiddenPassword, context, pimValue, containerPath, hiddenSizeMb, usedKeyfiles, selectedKeyfiles, selectedAlgorithm, selectedHash, null);
   }

   // CreateVolumeCoroutine runs the create-hidden task (classId 0) as a plain call: its outcome as kotlin.Result.
   public final kotlin.Result<String> run() {
      return ((Result) invokeSuspend(Unit.INSTANCE)).toResult();
   }

   private static <T extends Throwable> RuntimeException throwUndeclaredException(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
