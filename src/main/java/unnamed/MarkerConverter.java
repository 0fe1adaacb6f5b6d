/*
 * Registers a two-level marker binding at class load, starting from IntRule(1). encode always
 * throws: NullPointerException for null and ClassCastException otherwise.
 */
package unnamed;

public final class MarkerConverter implements Converter
{
	public static final MarkerConverter INSTANCE = new MarkerConverter();

	static
	{
		ReflectUtils.register(ReflectUtils.bindMarker(
			MarkerClass.class,
			ReflectUtils.indexMarker(ReflectUtils.bindMarker(MarkerClass.class, new IntRule(1)), 2)));
	}

	@Override
	public void encode(Object value, Object writer)
	{
		if (value == null)
		{
			// The writer cast runs first, so a non-ValueWriter writer throws ClassCastException
			// even for null.
			ValueWriter out = (ValueWriter) writer;
			throw null;
		}
		throw new ClassCastException();
	}
}
