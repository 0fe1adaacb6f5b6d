/*
 * Mutable holder that pairs an image and a page with an index.
 */
package unnamed;

public final class ConfigSlot
{
	public Image image;

	public int index;

	public Page page;
}
