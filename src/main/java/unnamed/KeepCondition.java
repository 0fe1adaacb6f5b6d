package unnamed;

/** True while the splash has to stay. */
public interface KeepCondition {
    boolean shouldKeep();
}
