package event;

/**
 * An event that a touch element emits for the emulator.
 */
public interface TouchEvent {
}
