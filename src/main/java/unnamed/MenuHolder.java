package unnamed;

/** Provider type of a PeriodicScheduler constructor; nothing is read from it. */
public interface MenuHolder {
}
