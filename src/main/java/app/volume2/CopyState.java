package app.volume2;

// The state of the copy job that CopyService publishes: idle, copying, completed or failed.
public abstract class CopyState {
}
