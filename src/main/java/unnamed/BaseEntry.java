/*
 * Abstract base with no members; subclasses inherit the Marker2 type.
 */
package unnamed;

public abstract class BaseEntry
	implements Marker2
{
}
