/*
 * Registers a marker binding at class load, starting from IntRule(1) and indexed with 2. encode
 * never completes: null gives NullPointerException and every other value gives ClassCastException.
 */
package unnamed;

public final class MarkerListConverter implements Converter
{
	public static final MarkerListConverter INSTANCE = new MarkerListConverter();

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
			ValueWriter out = (ValueWriter) writer;
			throw null;
		}
		throw new ClassCastException();
	}
}
