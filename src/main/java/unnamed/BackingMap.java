package unnamed;

import java.util.AbstractMap;

/**
 * The map behind a {@link MapViewSet}.
 */
public abstract class BackingMap extends AbstractMap {
}
