package unnamed;

import android.os.Bundle;

/** Gives the state to keep across a recreation. */
public interface StateProvider {
    Bundle saveState();
}
